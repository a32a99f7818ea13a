/*
 * Reports a notification id and a package name, written as int tag 0 and string tag 1.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PushAppReportReq extends JceStruct {
    public String packageName = "";
    public int notifyId = 0;

    public PushAppReportReq() {
    }

    /**
     * notifyId comes first in the parameters, matching tag order rather than the field declaration
     * order.
     */
    public PushAppReportReq(int notifyId, String packageName) {
        this.notifyId = notifyId;
        this.packageName = packageName;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.notifyId, 0);
        if (this.packageName != null) {
            _os.write(this.packageName, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // A missing tag 0 keeps notifyId's prior value.
        this.notifyId = _is.read(this.notifyId, 0, false);
        this.packageName = _is.readString(1, false);
    }
}
