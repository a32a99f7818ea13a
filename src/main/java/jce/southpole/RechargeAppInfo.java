/*
 * JCE struct of nine fields at tags 0 to 8 in declaration order: five strings written only when
 * non-null, and fileSize as a long plus three ints always written. Only the no-argument
 * constructor exists, so instances are filled field by field or by readFrom.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * An app offered on the recharge page, with what its download needs.
 */
public final class RechargeAppInfo extends JceStruct {
    public String name = "";
    public String pkgName = "";
    public String iconUrl = "";
    public String apkUrl = "";
    public long fileSize = 0L;
    public int versionCode = 0;
    public String channelId = "";
    public int betaSubStatus = 0;
    public int isBooking = 0;

    public RechargeAppInfo() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null references are left out, so they read back as absent (null).
        if (this.name != null) {
            _os.write(this.name, 0);
        }
        if (this.pkgName != null) {
            _os.write(this.pkgName, 1);
        }
        if (this.iconUrl != null) {
            _os.write(this.iconUrl, 2);
        }
        if (this.apkUrl != null) {
            _os.write(this.apkUrl, 3);
        }
        // The primitives carry no null check and go out even at 0.
        _os.write(this.fileSize, 4);
        _os.write(this.versionCode, 5);
        if (this.channelId != null) {
            _os.write(this.channelId, 6);
        }
        _os.write(this.betaSubStatus, 7);
        _os.write(this.isBooking, 8);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Strings read back as null, not "", for any of tags 0, 1, 2, 3 or 6 missing from the
        // stream; the numbers keep their current values.
        this.name = _is.readString(0, false);
        this.pkgName = _is.readString(1, false);
        this.iconUrl = _is.readString(2, false);
        this.apkUrl = _is.readString(3, false);
        this.fileSize = _is.read(this.fileSize, 4, false);
        this.versionCode = _is.read(this.versionCode, 5, false);
        this.channelId = _is.readString(6, false);
        this.betaSubStatus = _is.read(this.betaSubStatus, 7, false);
        this.isBooking = _is.read(this.isBooking, 8, false);
    }
}
