/*
 * Holds a result code, an error message and a TencentAppInfoList as JCE tags 0 to 2. The code is
 * always written, and the message and list are written only when non-null. readFrom reads each tag
 * as optional, so a reply with only tag 0 decodes with the other two fields null.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetTencentAppInfoResp extends JceStruct {
    /**
     * A static instance used only as a type template, so the reader knows to build a
     * TencentAppInfoList at tag 2.
     */
    static TencentAppInfoList cache_data = new TencentAppInfoList();
    public TencentAppInfoList data;
    public String errorMsg;
    public int ret;

    public GetTencentAppInfoResp() {
        this.ret = 0;
        this.errorMsg = "";
        this.data = null;
    }

    public GetTencentAppInfoResp(int ret, String errorMsg, TencentAppInfoList data) {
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
        // The existing ret is the fallback when tag 0 is absent, which leaves 0 on a new object.
        this.ret = _is.read(this.ret, 0, false);
        this.errorMsg = _is.readString(1, false);
        this.data = (TencentAppInfoList) _is.read(cache_data, 2, false);
    }
}
