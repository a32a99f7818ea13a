/*
 * Describes one app event for reporting: identifiers, package and channel strings, version
 * numbers, network and click types, and two free strings. writeTo puts the ten fields on tags 0 to
 * 9 in declaration order, omitting any null string while always writing the four ints. readFrom
 * reads every tag as optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AppReportItem extends JceStruct {
    public String appId = "";
    public String apkId = "";
    public String pkgName = "";
    public String channelId = "";
    public int versionCode = 0;
    public int hostVersionCode = 0;
    public int netType = 0;
    public int clickType = 0;
    public String rc = "";
    public String extra = "";

    public AppReportItem(String appId, String apkId, String pkgName, String channelId, int versionCode, int hostVersionCode, int netType, int clickType, String rc, String extra) {
        this.appId = appId;
        this.apkId = apkId;
        this.pkgName = pkgName;
        this.channelId = channelId;
        this.versionCode = versionCode;
        this.hostVersionCode = hostVersionCode;
        this.netType = netType;
        this.clickType = clickType;
        this.rc = rc;
        this.extra = extra;
    }

    public AppReportItem() {
    }

    public void writeTo(JceOutputStream os) {
        // Skipping null strings keeps writeTo from passing null to the stream, so on read such a
        // tag is simply absent.
        if (this.appId != null) {
            os.write(this.appId, 0);
        }

        if (this.apkId != null) {
            os.write(this.apkId, 1);
        }

        if (this.pkgName != null) {
            os.write(this.pkgName, 2);
        }

        if (this.channelId != null) {
            os.write(this.channelId, 3);
        }

        os.write(this.versionCode, 4);
        os.write(this.hostVersionCode, 5);
        os.write(this.netType, 6);
        os.write(this.clickType, 7);
        if (this.rc != null) {
            os.write(this.rc, 8);
        }

        if (this.extra != null) {
            os.write(this.extra, 9);
        }

    }

    public void readFrom(JceInputStream is) {
        this.appId = is.readString(0, false);
        this.apkId = is.readString(1, false);
        this.pkgName = is.readString(2, false);
        this.channelId = is.readString(3, false);
        // For an absent int tag the reader is given the current field value, so the field keeps
        // its previous or default value rather than being reset.
        this.versionCode = is.read(this.versionCode, 4, false);
        this.hostVersionCode = is.read(this.hostVersionCode, 5, false);
        this.netType = is.read(this.netType, 6, false);
        this.clickType = is.read(this.clickType, 7, false);
        this.rc = is.readString(8, false);
        this.extra = is.readString(9, false);
    }
}
