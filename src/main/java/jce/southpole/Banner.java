/*
 * Describes a banner: image URL, type, a long id, action URL, and optional package name, small
 * image URL and channel. Unlike most structs here, readFrom marks tags 0 to 3 as required, so
 * input without any of them fails to decode, while tags 4 to 6 may be absent.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class Banner extends JceStruct {
    public String picUrl = "";
    public int bannerType = 0;
    public long bannerId = 0L;
    public String actionUrl = "";
    public String pkgName = "";
    public String smallPicUrl = "";
    public String channelId = "";

    public Banner(String picUrl, int bannerType, long bannerId, String actionUrl, String pkgName, String smallPicUrl, String channelId) {
        this.picUrl = picUrl;
        this.bannerType = bannerType;
        this.bannerId = bannerId;
        this.actionUrl = actionUrl;
        this.pkgName = pkgName;
        this.smallPicUrl = smallPicUrl;
        this.channelId = channelId;
    }

    public Banner() {
    }

    public void writeTo(JceOutputStream os) {
        // The first four fields are written without a null check, matching their required status
        // on read, while the remaining strings are guarded.
        os.write(this.picUrl, 0);
        os.write(this.bannerType, 1);
        os.write(this.bannerId, 2);
        os.write(this.actionUrl, 3);
        if (this.pkgName != null) {
            os.write(this.pkgName, 4);
        }

        if (this.smallPicUrl != null) {
            os.write(this.smallPicUrl, 5);
        }

        if (this.channelId != null) {
            os.write(this.channelId, 6);
        }

    }

    public void readFrom(JceInputStream is) {
        this.picUrl = is.readString(0, true);
        this.bannerType = is.read(this.bannerType, 1, true);
        // bannerId is a long, so the long overload of read returns it with the field as its
        // default.
        this.bannerId = is.read(this.bannerId, 2, true);
        this.actionUrl = is.readString(3, true);
        this.pkgName = is.readString(4, false);
        this.smallPicUrl = is.readString(5, false);
        this.channelId = is.readString(6, false);
    }
}
