/*
 * Carries the key privileges as a list under tag 0 and the other privileges as one nested struct
 * under tag 1. readFrom relies on the static templates to know which element and struct types to
 * build.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * The privilege text of the GPass up-VIP card, parsed from JSON.
 */
public final class UpVipText extends JceStruct {
    /** Type templates for the reads; list and map ones hold one sample element. */
    static ArrayList<UpVipTextPrivilege> cache_keyPrivilege = new ArrayList<UpVipTextPrivilege>();
    static UpVipTextOthPrivilege cache_othPrivilege = new UpVipTextOthPrivilege();
    public ArrayList<UpVipTextPrivilege> keyPrivilege = null;
    public UpVipTextOthPrivilege othPrivilege = null;

    static {
        // The list template holds one sample element; the reader takes the element type from it,
        // so the template must not be left empty.
        cache_keyPrivilege.add(new UpVipTextPrivilege());
    }

    public UpVipText() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null references are left out, so they read back as absent (null).
        if (this.keyPrivilege != null) {
            _os.write(this.keyPrivilege, 0);
        }
        if (this.othPrivilege != null) {
            _os.write(this.othPrivilege, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The cast matches the template's element type.
        this.keyPrivilege = (ArrayList<UpVipTextPrivilege>) _is.read(cache_keyPrivilege, 0, false);
        this.othPrivilege = (UpVipTextOthPrivilege) _is.read(cache_othPrivilege, 1, false);
    }
}
