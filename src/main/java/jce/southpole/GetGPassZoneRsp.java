/*
 * Response wrapping a GetGPassZone payload at tag 2, beside ret at tag 0 and errorMsg at tag 1.
 * Only ret is required on read. The nested payload is decoded by GetGPassZone.readFrom, which in
 * turn requires its own tag 0.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetGPassZoneRsp extends JceStruct {
    public int ret;
    public String errorMsg;
    public GetGPassZone data;
    public GetGPassZoneRsp() {
        this.ret = 0;
        this.errorMsg = "";
        this.data = null;
    }

    public GetGPassZoneRsp(int ret, String errorMsg, GetGPassZone data) {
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
     * Shared template naming the payload type; it is created at class load, so it exists before
     * any readFrom runs.
     */
    static GetGPassZone cache_data;
    static {
        cache_data = new GetGPassZone();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, true);
        this.errorMsg = _is.readString(1, false);
        this.data = (GetGPassZone) _is.read(cache_data, 2, false);
    }
}
