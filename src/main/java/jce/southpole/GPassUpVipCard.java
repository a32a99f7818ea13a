/*
 * Serializes an upgrade card of gift info, a supplemental description, an int type and a show-data
 * string as JCE tags 0 to 3. The first two are optional and skipped when null, but type and
 * showData are always written and readFrom marks both as required, so a stream lacking tag 2 or 3
 * fails to decode.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GPassUpVipCard extends JceStruct {
    public GPassGameZoneGift commonInfo = null;
    public String supplementalDesc = "";
    public int type = 0;
    public String showData = "";

    public GPassUpVipCard() {
    }

    public GPassUpVipCard(GPassGameZoneGift commonInfo, String supplementalDesc, int type, String showData) {
        this.commonInfo = commonInfo;
        this.supplementalDesc = supplementalDesc;
        this.type = type;
        this.showData = showData;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        GPassGameZoneGift commonInfo = this.commonInfo;
        if (commonInfo != null) {
            jceOutputStream.write(commonInfo, 0);
        }
        String supplementalDesc = this.supplementalDesc;
        if (supplementalDesc != null) {
            jceOutputStream.write(supplementalDesc, 1);
        }
        jceOutputStream.write(this.type, 2);
        // Written without a null check, unlike the fields above, so showData should hold a string
        // before writeTo is called.
        jceOutputStream.write(this.showData, 3);
    }

    static GPassGameZoneGift cache_commonInfo;

    static {
        cache_commonInfo = new GPassGameZoneGift();
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.commonInfo = (GPassGameZoneGift) jceInputStream.read(cache_commonInfo, 0, false);
        this.supplementalDesc = jceInputStream.readString(1, false);
        this.type = jceInputStream.read(this.type, 2, true);
        this.showData = jceInputStream.readString(3, true);
    }
}
