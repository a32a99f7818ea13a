/*
 * Response wrapping a GetGPassPage in data at tag 2, with ret at tag 0 and errorMsg at tag 1.
 * Decoding data calls GetGPassPage.readFrom, so that struct's own required ret tag also applies
 * inside the nested payload.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetGPassPageRsp extends JceStruct {
    public int ret;
    public String errorMsg;
    public GetGPassPage data;
    public GetGPassPageRsp() {
        this.ret = 0;
        this.errorMsg = "";
        this.data = null;
    }

    public GetGPassPageRsp(int ret, String errorMsg, GetGPassPage data) {
        this.ret = ret;
        this.errorMsg = errorMsg;
        this.data = data;
    }

    @Override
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
     * Template instance that sets the nested struct type for tag 2.
     */
    static GetGPassPage cache_data;
    static {
        cache_data = new GetGPassPage();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is required; the remaining tags may be absent.
        this.ret = _is.read(this.ret, 0, true);
        this.errorMsg = _is.readString(1, false);
        this.data = (GetGPassPage) _is.read(cache_data, 2, false);
    }
}
