/*
 * Response holding a return code, an error message and an AdData payload at tags 0, 1 and 2.
 * writeTo skips a null message or payload. readFrom treats all three tags as optional and passes
 * the current ret as its default.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetAdDataResp extends JceStruct {
    public int ret = 0;
    public String errorMsg = "";
    public AdData data = null;

    public GetAdDataResp() {
    }

    public GetAdDataResp(int ret, String errorMsg, AdData data) {
        this.ret = ret;
        this.errorMsg = errorMsg;
        this.data = data;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (this.errorMsg != null) {
            _os.write(this.errorMsg, 1);
        }
        if (this.data != null) {
            _os.write(this.data, 2);
        }
    }

    /**
     * Prototype the reader uses to decode the tag 2 struct.
     */
    static AdData cache_data = new AdData();

    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errorMsg = _is.readString(1, false);
        this.data = (AdData) _is.read(cache_data, 2, false);
    }
}
