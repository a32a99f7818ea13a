/*
 * Uses the same layout as PushAppReportResp: a required int retCode at tag 0, optional error text
 * at tag 1 and an int data value at tag 2.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PushDownLoadReportResp extends JceStruct {
    public int data = 0;
    public String errMsg = "";
    public int retCode = 0;

    public PushDownLoadReportResp() {
    }

    public PushDownLoadReportResp(int retCode, String errMsg, int data) {
        this.retCode = retCode;
        this.errMsg = errMsg;
        this.data = data;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.retCode, 0);
        if (this.errMsg != null) {
            _os.write(this.errMsg, 1);
        }
        // data is always written, even when 0, so every stream this class produces carries tag 2.
        _os.write(this.data, 2);
    }

    public void readFrom(JceInputStream _is) {
        this.retCode = _is.read(this.retCode, 0, true);
        this.errMsg = _is.readString(1, false);
        this.data = _is.read(this.data, 2, false);
    }
}
