/*
 * Returns a result code, optional error text and an int data value under JCE tags 0, 1 and 2.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PushAppReportResp extends JceStruct {
    public int data = 0;
    public String errMsg = "";
    public int retCode = 0;

    public PushAppReportResp() {
    }

    public PushAppReportResp(int retCode, String errMsg, int data) {
        this.retCode = retCode;
        this.errMsg = errMsg;
        this.data = data;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.retCode, 0);
        if (this.errMsg != null) {
            _os.write(this.errMsg, 1);
        }
        _os.write(this.data, 2);
    }

    public void readFrom(JceInputStream _is) {
        // Only retCode is required: a stream without tag 0 makes the reader throw, while missing
        // tags 1 and 2 are tolerated.
        this.retCode = _is.read(this.retCode, 0, true);
        this.errMsg = _is.readString(1, false);
        this.data = _is.read(this.data, 2, false);
    }
}
