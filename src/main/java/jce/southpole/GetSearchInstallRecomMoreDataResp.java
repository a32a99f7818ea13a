/*
 * Holds a status code, an error message and a ViewCardData payload as JCE tags 0, 1 and 2. writeTo
 * always emits the code and emits the other two only when non-null. readFrom treats all three as
 * optional, so it decodes a stream that carries only tag 0.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetSearchInstallRecomMoreDataResp extends JceStruct {
    /**
     * A shared static template that tells the JCE reader which struct type to build for tag 2.
     * readFrom passes this object in, not this.data, so it works while data is still null.
     */
    static ViewCardData cache_data = new ViewCardData();
    public ViewCardData data;
    public String errorMsg;
    public int ret;

    public GetSearchInstallRecomMoreDataResp() {
        this.ret = 0;
        this.errorMsg = "";
        this.data = null;
    }

    public GetSearchInstallRecomMoreDataResp(int ret, String errorMsg, ViewCardData data) {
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
        // The current ret is passed as the fallback, so a stream without tag 0 keeps the existing
        // value, which is 0 on a fresh instance.
        this.ret = _is.read(this.ret, 0, false);
        this.errorMsg = _is.readString(1, false);
        this.data = (ViewCardData) _is.read(cache_data, 2, false);
    }
}
