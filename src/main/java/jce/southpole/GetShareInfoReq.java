/*
 * Pairs a package name and a document id as JCE tags 0 and 1, and both are mandatory. writeTo
 * emits them without null checks, and readFrom reads them with the required flag set, so a stream
 * missing either tag fails to decode.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetShareInfoReq extends JceStruct {
    public String docId;
    public String pkgName;

    public GetShareInfoReq() {
        this.pkgName = "";
        this.docId = "";
    }

    public GetShareInfoReq(String pkgName, String docId) {
        this.pkgName = "";
        this.docId = "";
        this.pkgName = pkgName;
        this.docId = docId;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // There is no null guard here, so both fields must be set before this struct is
        // serialized.
        _os.write(this.pkgName, 0);
        _os.write(this.docId, 1);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.pkgName = _is.readString(0, true);
        this.docId = _is.readString(1, true);
    }
}
