/*
 * Describes one app package as a JCE struct of sixteen fields: names, version, download count,
 * icon and apk URLs, size, checksum, channel and ids. writeTo and readFrom walk tags 0 to 15 in
 * the same order. That order follows the constructor's parameters rather than the order in which
 * the fields are declared. Every tag is optional on read, and a null string is left out on write.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SimpleAppInfo extends JceStruct {
    public String apkMd5 = "";
    public long apkId = 0;
    public String apkUrl = "";
    public int appchannel = 0;
    public long appId = 0;
    public String channelId = "";
    public int checked = 0;
    public String editoIntro = "";
    public long downloadTimes = 0;
    public long fileSize = 0;
    public String iconUrl = "";
    public String name = "";
    public String pkgName = "";
    public String rc = "";
    public long versionCode = 0;
    public String versionName = "";

    public SimpleAppInfo() {
    }

    /**
     * Arguments come in tag order: name is tag 0, versionCode is tag 2, apkMd5 is tag 9 and
     * appchannel is tag 15. So the argument list maps one to one onto the wire layout.
     */
    public SimpleAppInfo(String name, String pkgName, long versionCode, String versionName, long downloadTimes, String iconUrl, String apkUrl, String editoIntro, long fileSize, String apkMd5, int checked, String channelId, long appId, long apkId, String rc, int appchannel) {
        this.name = name;
        this.pkgName = pkgName;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.downloadTimes = downloadTimes;
        this.iconUrl = iconUrl;
        this.apkUrl = apkUrl;
        this.editoIntro = editoIntro;
        this.fileSize = fileSize;
        this.apkMd5 = apkMd5;
        this.checked = checked;
        this.channelId = channelId;
        this.appId = appId;
        this.apkId = apkId;
        this.rc = rc;
        this.appchannel = appchannel;
    }

    /**
     * Numeric fields are always written. Each string is written only when non-null. For example, a
     * null iconUrl leaves tag 5 absent, and the next value written is apkUrl at tag 6.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String name = this.name;
        if (name != null) {
            jceOutputStream.write(name, 0);
        }
        String pkgName = this.pkgName;
        if (pkgName != null) {
            jceOutputStream.write(pkgName, 1);
        }
        jceOutputStream.write(this.versionCode, 2);
        String versionName = this.versionName;
        if (versionName != null) {
            jceOutputStream.write(versionName, 3);
        }
        jceOutputStream.write(this.downloadTimes, 4);
        String iconUrl = this.iconUrl;
        if (iconUrl != null) {
            jceOutputStream.write(iconUrl, 5);
        }
        String apkUrl = this.apkUrl;
        if (apkUrl != null) {
            jceOutputStream.write(apkUrl, 6);
        }
        String editoIntro = this.editoIntro;
        if (editoIntro != null) {
            jceOutputStream.write(editoIntro, 7);
        }
        jceOutputStream.write(this.fileSize, 8);
        String apkMd5 = this.apkMd5;
        if (apkMd5 != null) {
            jceOutputStream.write(apkMd5, 9);
        }
        // checked and appchannel are ints while the other numbers are longs, and the write
        // overload chosen follows each field's Java type.
        jceOutputStream.write(this.checked, 10);
        String channelId = this.channelId;
        if (channelId != null) {
            jceOutputStream.write(channelId, 11);
        }
        jceOutputStream.write(this.appId, 12);
        jceOutputStream.write(this.apkId, 13);
        String rc = this.rc;
        if (rc != null) {
            jceOutputStream.write(rc, 14);
        }
        jceOutputStream.write(this.appchannel, 15);
    }

    /**
     * Each numeric read passes the field's current value as its default, so a missing tag leaves
     * it unchanged; for example, versionCode stays 0 on a fresh instance. Strings are read by tag
     * alone. Every tag number here must match writeTo, or a value lands in the wrong field.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.name = jceInputStream.readString(0, false);
        this.pkgName = jceInputStream.readString(1, false);
        this.versionCode = jceInputStream.read(this.versionCode, 2, false);
        this.versionName = jceInputStream.readString(3, false);
        this.downloadTimes = jceInputStream.read(this.downloadTimes, 4, false);
        this.iconUrl = jceInputStream.readString(5, false);
        this.apkUrl = jceInputStream.readString(6, false);
        this.editoIntro = jceInputStream.readString(7, false);
        this.fileSize = jceInputStream.read(this.fileSize, 8, false);
        this.apkMd5 = jceInputStream.readString(9, false);
        this.checked = jceInputStream.read(this.checked, 10, false);
        this.channelId = jceInputStream.readString(11, false);
        this.appId = jceInputStream.read(this.appId, 12, false);
        this.apkId = jceInputStream.read(this.apkId, 13, false);
        this.rc = jceInputStream.readString(14, false);
        this.appchannel = jceInputStream.read(this.appchannel, 15, false);
    }
}
