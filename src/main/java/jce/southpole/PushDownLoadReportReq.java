/*
 * Sends a single string, pushTaskInfo, as optional JCE tag 0; a null value is not written.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PushDownLoadReportReq extends JceStruct {
    public String pushTaskInfo = "";

    public PushDownLoadReportReq() {
    }

    public PushDownLoadReportReq(String pushTaskInfo) {
        this.pushTaskInfo = pushTaskInfo;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.pushTaskInfo != null) {
            _os.write(this.pushTaskInfo, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The string read takes no fallback argument, unlike the int reads in this package, which
        // pass the current value.
        this.pushTaskInfo = _is.readString(0, false);
    }
}
