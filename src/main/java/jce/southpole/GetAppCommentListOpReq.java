/*
 * Paged request keyed by a package name at tag 0, with a page context at tag 1, a type at tag 2
 * and a page size at tag 3.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetAppCommentListOpReq extends JceStruct {
    public String pkgName = "";
    public String pageContext = "";
    public int type = 0;
    /**
     * Defaults to 10, which readFrom keeps on a freshly built instance when tag 3 is absent.
     */
    public int pageSize = 10;

    public GetAppCommentListOpReq() {
    }

    public GetAppCommentListOpReq(String pkgName, String pageContext, int type, int pageSize) {
        this.pkgName = pkgName;
        this.pageContext = pageContext;
        this.type = type;
        this.pageSize = pageSize;
    }

    public void writeTo(JceOutputStream _os) {
        // pkgName is written without a null check, and readFrom reads tag 0 as required, so the
        // field must be present on both sides.
        _os.write(this.pkgName, 0);
        if (this.pageContext != null) {
            _os.write(this.pageContext, 1);
        }
        _os.write(this.type, 2);
        _os.write(this.pageSize, 3);
    }

    public void readFrom(JceInputStream _is) {
        this.pkgName = _is.readString(0, true);
        this.pageContext = _is.readString(1, false);
        this.type = _is.read(this.type, 2, false);
        this.pageSize = _is.read(this.pageSize, 3, false);
    }
}
