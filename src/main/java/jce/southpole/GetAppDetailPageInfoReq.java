/*
 * Request with a package name at tag 0 and an rc string at tag 1, both optional: writeTo omits
 * null strings, and readFrom reads both tags as not required.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetAppDetailPageInfoReq extends JceStruct {
    public String pkgName = "";
    public String rc = "";

    public GetAppDetailPageInfoReq() {
    }

    public GetAppDetailPageInfoReq(String pkgName, String rc) {
        this.pkgName = pkgName;
        this.rc = rc;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.pkgName != null) {
            _os.write(this.pkgName, 0);
        }
        if (this.rc != null) {
            _os.write(this.rc, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.pkgName = _is.readString(0, false);
        this.rc = _is.readString(1, false);
    }
}
