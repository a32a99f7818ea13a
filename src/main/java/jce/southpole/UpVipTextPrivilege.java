/*
 * Two strings under tags 0 and 1, each written only when non-null and read back in the same order.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * One privilege: desc1 is HTML text, desc2 HTML text or an image URL (when it starts with http).
 */
public final class UpVipTextPrivilege extends JceStruct {
    public String desc1 = "";
    /**
     * Which form desc2 holds is decided by its own prefix, with no separate flag field.
     */
    public String desc2 = "";

    public UpVipTextPrivilege() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null references are left out, so they read back as absent (null).
        if (this.desc1 != null) {
            _os.write(this.desc1, 0);
        }
        if (this.desc2 != null) {
            _os.write(this.desc2, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is read first, matching writeTo.
        this.desc1 = _is.readString(0, false);
        this.desc2 = _is.readString(1, false);
    }
}
