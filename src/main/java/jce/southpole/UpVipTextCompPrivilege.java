/*
 * One row of three strings under tags 0 to 2 plus a flag under tag 3, encoded and decoded in that
 * tag order.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * One compared privilege row; show marks it with an arrow.
 */
public final class UpVipTextCompPrivilege extends JceStruct {
    public String desc = "";
    public String compareDesc = "";
    public String privilegeDesc = "";
    public boolean show = false;

    public UpVipTextCompPrivilege() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null references are left out, so they read back as absent (null).
        if (this.desc != null) {
            _os.write(this.desc, 0);
        }
        if (this.compareDesc != null) {
            _os.write(this.compareDesc, 1);
        }
        if (this.privilegeDesc != null) {
            _os.write(this.privilegeDesc, 2);
        }
        // The flag has no null case, so tag 3 is always written, false included.
        _os.write(this.show, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.desc = _is.readString(0, false);
        this.compareDesc = _is.readString(1, false);
        this.privilegeDesc = _is.readString(2, false);
        // Passing the current value as the default keeps it when tag 3 is missing, which is false
        // for a fresh instance.
        this.show = _is.read(this.show, 3, false);
    }
}
