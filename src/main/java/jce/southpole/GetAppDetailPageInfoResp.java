/*
 * Response carrying ret at tag 0, an optional error message at tag 1 and an optional
 * OperateAppDetail at tag 2. A null message or null payload is omitted on write, and every tag is
 * optional on read.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetAppDetailPageInfoResp extends JceStruct {
    public int ret = 0;
    public String errorMsg = "";
    public OperateAppDetail data = null;

    public GetAppDetailPageInfoResp() {
    }

    public GetAppDetailPageInfoResp(int ret, String errorMsg, OperateAppDetail data) {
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
     * Prototype passed to the reader for decoding the tag 2 struct.
     */
    static OperateAppDetail cache_data = new OperateAppDetail();

    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errorMsg = _is.readString(1, false);
        this.data = (OperateAppDetail) _is.read(cache_data, 2, false);
    }
}
