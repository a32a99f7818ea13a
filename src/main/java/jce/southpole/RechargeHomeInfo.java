/*
 * JCE struct with the int status at tag 0, the long currAmount at tag 1 and five strings at tags 2
 * to 6; the two numbers are always written, each string only when non-null.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * The recharge home page: the amount so far, the current discount and its texts.
 */
public final class RechargeHomeInfo extends JceStruct {
    public int status = 0;
    public long currAmount = 0L;
    public String desc = "";
    public String currDiscName = "";
    public String totalQuota = "";
    public String validDesc = "";
    public String unBind = "";

    /**
     * With no all-field constructor, instances are filled field by field or by readFrom.
     */
    public RechargeHomeInfo() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null references are left out, so they read back as absent (null).
        _os.write(this.status, 0);
        _os.write(this.currAmount, 1);
        if (this.desc != null) {
            _os.write(this.desc, 2);
        }
        if (this.currDiscName != null) {
            _os.write(this.currDiscName, 3);
        }
        if (this.totalQuota != null) {
            _os.write(this.totalQuota, 4);
        }
        if (this.validDesc != null) {
            _os.write(this.validDesc, 5);
        }
        if (this.unBind != null) {
            _os.write(this.unBind, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.status = _is.read(this.status, 0, false);
        this.currAmount = _is.read(this.currAmount, 1, false);
        // The five string reads return null for absent tags, replacing the "" defaults, so callers
        // that show these texts may meet null.
        this.desc = _is.readString(2, false);
        this.currDiscName = _is.readString(3, false);
        this.totalQuota = _is.readString(4, false);
        this.validDesc = _is.readString(5, false);
        this.unBind = _is.readString(6, false);
    }
}
