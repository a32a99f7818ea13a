/*
 * Carries one game's record: identity, display images, package and version, file size, download
 * and scheme links, a checksum string, gift and booking counters, tags, an expiry and a palette
 * string, as JCE tags 0 to 21. gid, name, iconUrl and bannerUrl are written without null checks
 * and are the only required tags in readFrom, so every decoded GameInfo must carry them. All other
 * strings are skipped when null and read as optional, while the numeric and boolean fields are
 * always written. Both methods walk the tags in ascending order and must keep the same numbering.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GameInfo extends JceStruct {
    public int gid = 0;
    public String name = "";
    public String iconUrl = "";
    public String bannerUrl = "";
    public String packagename = "";
    public String version = "";
    public long fileSize = 0;
    public String downloadUrl = "";
    public long bookNum = 0;
    public String schemeUrl = "";
    public String apkMd5 = "";
    public String gpassUrl = "";
    public String desc = "";
    public int source = 0;
    public int giftNum = 0;
    public boolean isGpass = false;
    public String levelTag = "";
    public String sortTag = "";
    public int giftSource = 0;
    public long expire = 0;
    public int betaSubStatus = 0;
    public String palette = "";

    public GameInfo() {
    }

    /**
     * Takes all 22 fields positionally in tag order; several adjacent parameters share a type, so
     * swapping two of them still compiles.
     */
    public GameInfo(int gid, String name, String iconUrl, String bannerUrl, String packagename, String version, long fileSize, String downloadUrl, long bookNum, String schemeUrl, String apkMd5, String gpassUrl, String desc, int source, int giftNum, boolean isGpass, String levelTag, String sortTag, int giftSource, long expire, int betaSubStatus, String palette) {
        this.gid = gid;
        this.name = name;
        this.iconUrl = iconUrl;
        this.bannerUrl = bannerUrl;
        this.packagename = packagename;
        this.version = version;
        this.fileSize = fileSize;
        this.downloadUrl = downloadUrl;
        this.bookNum = bookNum;
        this.schemeUrl = schemeUrl;
        this.apkMd5 = apkMd5;
        this.gpassUrl = gpassUrl;
        this.desc = desc;
        this.source = source;
        this.giftNum = giftNum;
        this.isGpass = isGpass;
        this.levelTag = levelTag;
        this.sortTag = sortTag;
        this.giftSource = giftSource;
        this.expire = expire;
        this.betaSubStatus = betaSubStatus;
        this.palette = palette;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags 0 to 3 go out unconditionally, so these four fields need non-null values before
        // writeTo; readFrom likewise requires them.
        jceOutputStream.write(this.gid, 0);
        jceOutputStream.write(this.name, 1);
        jceOutputStream.write(this.iconUrl, 2);
        jceOutputStream.write(this.bannerUrl, 3);
        String packagename = this.packagename;
        if (packagename != null) {
            jceOutputStream.write(packagename, 4);
        }
        String version = this.version;
        if (version != null) {
            jceOutputStream.write(version, 5);
        }
        // Long and int fields such as fileSize, bookNum, source and expire are written on every
        // call, including zeros.
        jceOutputStream.write(this.fileSize, 6);
        String downloadUrl = this.downloadUrl;
        if (downloadUrl != null) {
            jceOutputStream.write(downloadUrl, 7);
        }
        jceOutputStream.write(this.bookNum, 8);
        String schemeUrl = this.schemeUrl;
        if (schemeUrl != null) {
            jceOutputStream.write(schemeUrl, 9);
        }
        String apkMd5 = this.apkMd5;
        if (apkMd5 != null) {
            jceOutputStream.write(apkMd5, 10);
        }
        String gpassUrl = this.gpassUrl;
        if (gpassUrl != null) {
            jceOutputStream.write(gpassUrl, 11);
        }
        String desc = this.desc;
        if (desc != null) {
            jceOutputStream.write(desc, 12);
        }
        jceOutputStream.write(this.source, 13);
        jceOutputStream.write(this.giftNum, 14);
        // isGpass goes out as a boolean under tag 15 and is read back into the same type.
        jceOutputStream.write(this.isGpass, 15);
        String levelTag = this.levelTag;
        if (levelTag != null) {
            jceOutputStream.write(levelTag, 16);
        }
        String sortTag = this.sortTag;
        if (sortTag != null) {
            jceOutputStream.write(sortTag, 17);
        }
        jceOutputStream.write(this.giftSource, 18);
        jceOutputStream.write(this.expire, 19);
        jceOutputStream.write(this.betaSubStatus, 20);
        String palette = this.palette;
        if (palette != null) {
            jceOutputStream.write(palette, 21);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The required flag on tags 0 to 3 means a stream missing any of them fails here instead
        // of yielding a partial game.
        this.gid = jceInputStream.read(this.gid, 0, true);
        this.name = jceInputStream.readString(1, true);
        this.iconUrl = jceInputStream.readString(2, true);
        this.bannerUrl = jceInputStream.readString(3, true);
        this.packagename = jceInputStream.readString(4, false);
        this.version = jceInputStream.readString(5, false);
        // Optional numeric tags pass the current field value as the fallback, so on a fresh object
        // an absent fileSize stays 0, and on a reused object it keeps whatever was there.
        this.fileSize = jceInputStream.read(this.fileSize, 6, false);
        this.downloadUrl = jceInputStream.readString(7, false);
        this.bookNum = jceInputStream.read(this.bookNum, 8, false);
        this.schemeUrl = jceInputStream.readString(9, false);
        this.apkMd5 = jceInputStream.readString(10, false);
        this.gpassUrl = jceInputStream.readString(11, false);
        this.desc = jceInputStream.readString(12, false);
        this.source = jceInputStream.read(this.source, 13, false);
        this.giftNum = jceInputStream.read(this.giftNum, 14, false);
        // An absent tag 15 leaves isGpass unchanged, false for a new instance.
        this.isGpass = jceInputStream.read(this.isGpass, 15, false);
        this.levelTag = jceInputStream.readString(16, false);
        this.sortTag = jceInputStream.readString(17, false);
        this.giftSource = jceInputStream.read(this.giftSource, 18, false);
        this.expire = jceInputStream.read(this.expire, 19, false);
        this.betaSubStatus = jceInputStream.read(this.betaSubStatus, 20, false);
        this.palette = jceInputStream.readString(21, false);
    }
}
