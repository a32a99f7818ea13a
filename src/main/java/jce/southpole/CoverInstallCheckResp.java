/*
 * Response struct pairing a result code and message at tags 0 and 1 with an optional
 * ConverCheckResult at tag 2, encoded by writeTo and decoded by readFrom in the same tag order.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CoverInstallCheckResp extends JceStruct {
    public int ret;
    public String errorMsg;
    public ConverCheckResult data;
    /**
     * Shared prototype handed to the decoder so it knows which struct type to build for tag 2;
     * writeTo never writes it.
     */
    static ConverCheckResult cache_data = new ConverCheckResult();

    public CoverInstallCheckResp() {
        this.ret = 0;
        this.errorMsg = "";
        this.data = null;
    }

    public CoverInstallCheckResp(int ret, String errorMsg, ConverCheckResult data) {
        this.ret = 0;
        this.errorMsg = "";
        this.data = null;
        this.ret = ret;
        this.errorMsg = errorMsg;
        this.data = data;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (null != this.errorMsg) {
            _os.write(this.errorMsg, 1);
        }

        if (null != this.data) {
            _os.write(this.data, 2);
        }

    }

    /**
     * ret falls back to its current value if tag 0 is absent, and data is cast back from the
     * generic read.
     */
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errorMsg = _is.readString(1, false);
        this.data = (ConverCheckResult)_is.read(cache_data, 2, false);
    }
}
