/*
 * JCE request carrying two strings, pkgName at tag 0 and docId at tag 1, each written only when
 * non-null.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Asks for the content of one community document of a package.
 */
public final class GetContentDetailReq extends JceStruct {
    public String pkgName = "";
    public String docId = "";

    public GetContentDetailReq() {
    }

    public GetContentDetailReq(String pkgName, String docId) {
        this.pkgName = pkgName;
        this.docId = docId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null references are left out, so they read back as absent (null).
        if (this.pkgName != null) {
            _os.write(this.pkgName, 0);
        }
        if (this.docId != null) {
            _os.write(this.docId, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // A stream missing either tag leaves that field null after reading, not the empty string
        // it started with.
        this.pkgName = _is.readString(0, false);
        this.docId = _is.readString(1, false);
    }
}
