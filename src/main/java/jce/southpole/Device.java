/*
 * Struct of a phone GUID, a device name and a backup time, written at tags 0 to 2 and read back
 * from the same tags.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class Device extends JceStruct {
    public String phoneGuid;
    public String deviceName;
    public long backupTime;

    public Device() {
        this.phoneGuid = "";
        this.deviceName = "";
        this.backupTime = 0L;
    }

    public Device(String phoneGuid, String deviceName, long backupTime) {
        this.phoneGuid = "";
        this.deviceName = "";
        this.backupTime = 0L;
        this.phoneGuid = phoneGuid;
        this.deviceName = deviceName;
        this.backupTime = backupTime;
    }

    public void writeTo(JceOutputStream _os) {
        // The two strings are written without a null check, and readFrom marks tags 0 and 1 as
        // required. A decoder of this layout therefore expects both tags to be present.
        _os.write(this.phoneGuid, 0);
        _os.write(this.deviceName, 1);
        _os.write(this.backupTime, 2);
    }

    public void readFrom(JceInputStream _is) {
        this.phoneGuid = _is.readString(0, true);
        this.deviceName = _is.readString(1, true);
        // backupTime is optional and keeps its current value when tag 2 is absent.
        this.backupTime = _is.read(this.backupTime, 2, false);
    }
}
