/*
 * Carries a result code, an error message and a PageContent payload at JCE tags 0, 1 and 2. Each
 * field is optional on read, and only the code is written when the other fields are null.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetTopPageResp extends JceStruct {
    /**
     * A static PageContent used as the type template when the reader decodes tag 2. readFrom
     * passes it in place of the possibly-null data field.
     */
    static PageContent cache_data = new PageContent();
    public PageContent data;
    public String errorMsg;
    public int ret;

    public GetTopPageResp() {
        this.ret = 0;
        this.errorMsg = "";
        this.data = null;
    }

    public GetTopPageResp(int ret, String errorMsg, PageContent data) {
        this.ret = 0;
        this.errorMsg = "";
        this.data = null;
        this.ret = ret;
        this.errorMsg = errorMsg;
        this.data = data;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (this.errorMsg != null) {
            _os.write(this.errorMsg, 1);
        }
        if (this.data != null) {
            _os.write(this.data, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // With tag 0 absent, ret falls back to its present value, 0 by default.
        this.ret = _is.read(this.ret, 0, false);
        this.errorMsg = _is.readString(1, false);
        this.data = (PageContent) _is.read(cache_data, 2, false);
    }
}
