/*
 * Describes a promoted app whose package, channel, byte-array recommendation id, type and source
 * are required on read, while prize, cost type, app id and the ad, time-window, image and link
 * strings are optional. writeTo emits tags 0 to 14 in order and readFrom decodes them in that same
 * order, so the two methods must change together.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PresentAppInfo extends JceStruct {
    /**
     * Prototype passed to the reader for tag 2 so it decodes a byte array.
     */
    static byte[] cache_recommendId;
    public String adText = "";
    public String adUrl = "";
    public long appId = 0;
    public String bigPicUrl = "";
    public String channelId = "";
    /**
     * costType, prize and source start at -1; readFrom keeps that value for prize and costType
     * when their optional tags are absent.
     */
    public int costType = -1;
    public String h5Link = "";
    public String pkgName = "";
    public int prize = -1;
    public String presentBeginTime = "";
    public String presentEndTime = "";
    public byte[] recommendId = null;
    public int source = -1;
    public String smallPicUrl = "";
    public int type = 0;

    static {
        byte[] defaultId = new byte[1];
        defaultId[0] = 0;
        cache_recommendId = defaultId;
    }

    public PresentAppInfo() {
    }

    public PresentAppInfo(String pkgName, String channelId, byte[] recommendId, int type, int source, int prize, int costType, long appId, String adUrl, String adText, String presentBeginTime, String presentEndTime, String smallPicUrl, String bigPicUrl, String h5Link) {
        this.pkgName = pkgName;
        this.channelId = channelId;
        this.recommendId = recommendId;
        this.type = type;
        this.source = source;
        this.prize = prize;
        this.costType = costType;
        this.appId = appId;
        this.adUrl = adUrl;
        this.adText = adText;
        this.presentBeginTime = presentBeginTime;
        this.presentEndTime = presentEndTime;
        this.smallPicUrl = smallPicUrl;
        this.bigPicUrl = bigPicUrl;
        this.h5Link = h5Link;
    }

    public void writeTo(JceOutputStream _os) {
        // Tags 0 to 7 are always written; readFrom requires tags 0 to 4, so a stream without them
        // cannot be decoded by this class.
        _os.write(this.pkgName, 0);
        _os.write(this.channelId, 1);
        _os.write(this.recommendId, 2);
        _os.write(this.type, 3);
        _os.write(this.source, 4);
        _os.write(this.prize, 5);
        _os.write(this.costType, 6);
        _os.write(this.appId, 7);
        if (this.adUrl != null) {
            _os.write(this.adUrl, 8);
        }
        if (this.adText != null) {
            _os.write(this.adText, 9);
        }
        if (this.presentBeginTime != null) {
            _os.write(this.presentBeginTime, 10);
        }
        if (this.presentEndTime != null) {
            _os.write(this.presentEndTime, 11);
        }
        if (this.smallPicUrl != null) {
            _os.write(this.smallPicUrl, 12);
        }
        if (this.bigPicUrl != null) {
            _os.write(this.bigPicUrl, 13);
        }
        if (this.h5Link != null) {
            _os.write(this.h5Link, 14);
        }
    }

    public void readFrom(JceInputStream _is) {
        // With isRequire true, a missing tag 0 to 4 makes the reader throw instead of keeping a
        // default, so every stream for this type must carry all five.
        this.pkgName = _is.readString(0, true);
        this.channelId = _is.readString(1, true);
        this.recommendId = _is.read(cache_recommendId, 2, true);
        this.type = _is.read(this.type, 3, true);
        this.source = _is.read(this.source, 4, true);
        // From tag 5 on, absent ints and the long keep their current values, which on a fresh
        // object are -1, -1 and 0.
        this.prize = _is.read(this.prize, 5, false);
        this.costType = _is.read(this.costType, 6, false);
        this.appId = _is.read(this.appId, 7, false);
        this.adUrl = _is.readString(8, false);
        this.adText = _is.readString(9, false);
        this.presentBeginTime = _is.readString(10, false);
        this.presentEndTime = _is.readString(11, false);
        this.smallPicUrl = _is.readString(12, false);
        this.bigPicUrl = _is.readString(13, false);
        this.h5Link = _is.readString(14, false);
    }
}
