/*
 * A flag under tag 0 and an encoded string under tag 1. The flag decides which shape the string
 * decodes to, so both must be set together.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * The other privileges of UpVipText: privilege is Base64 JSON of an UpVipTextCompModule when
 * compare is set, else of an UpVipTextUnComp.
 */
public final class UpVipTextOthPrivilege extends JceStruct {
    public boolean compare = false;
    public String privilege = "";

    public UpVipTextOthPrivilege() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null references are left out, so they read back as absent (null).
        _os.write(this.compare, 0);
        if (this.privilege != null) {
            _os.write(this.privilege, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads the flag first, in the same tag order writeTo uses.
        this.compare = _is.read(this.compare, 0, false);
        this.privilege = _is.readString(1, false);
    }
}
