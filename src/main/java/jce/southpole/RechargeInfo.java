/*
 * JCE struct of three strings at tags 0 to 2 and two ints, groupId and busId, at tags 3 and 4.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * One row of the recharge list.
 */
public final class RechargeInfo extends JceStruct {
    public String icon = "";
    public String name = "";
    public String tagText = "";
    public int groupId = 0;
    public int busId = 0;

    public RechargeInfo() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null references are left out, so they read back as absent (null).
        if (this.icon != null) {
            _os.write(this.icon, 0);
        }
        if (this.name != null) {
            _os.write(this.name, 1);
        }
        if (this.tagText != null) {
            _os.write(this.tagText, 2);
        }
        // Both ints are written unconditionally, so a row always carries them, 0 when unset.
        _os.write(this.groupId, 3);
        _os.write(this.busId, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reading a stream without tags 0 to 2 sets those strings to null; the ints keep their
        // current values.
        this.icon = _is.readString(0, false);
        this.name = _is.readString(1, false);
        this.tagText = _is.readString(2, false);
        this.groupId = _is.read(this.groupId, 3, false);
        this.busId = _is.read(this.busId, 4, false);
    }
}
