/*
 * Holds the common fields of a game-zone gift block: an int playid, text and icon strings, a gift
 * group id and an int status, under JCE tags 0 to 7. GPassGameZoneCoinRecharge,
 * GPassGameZoneIdentity and GPassGameZoneLuxury embed it as their commonInfo at tag 0.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GPassGameZoneGift extends JceStruct {
    public int playid = 0;
    public String icon = "";
    public String mainTitle = "";
    public String subTitle = "";
    public String giftGroupId = "";
    public int status = 0;
    public String btnText = "";
    public String recDesc = "";
    
    public GPassGameZoneGift() {
        
    }
    
    public GPassGameZoneGift(int playid, String icon, String mainTitle, String subTitle, String giftGroupId, int status, String btnText, String recDesc) {
        this.playid = playid;
        this.icon = icon;
        this.mainTitle = mainTitle;
        this.subTitle = subTitle;
        this.giftGroupId = giftGroupId;
        this.status = status;
        this.btnText = btnText;
        this.recDesc = recDesc;
    }
    
    
    @Override
    public void writeTo(JceOutputStream _os) {
        // playid and status are primitives and always written; the six strings drop out of the
        // stream when null.
        _os.write(playid, 0);
        if (icon != null) {
            _os.write(icon, 1);
        }
        if (mainTitle != null) {
            _os.write(mainTitle, 2);
        }
        if (subTitle != null) {
            _os.write(subTitle, 3);
        }
        if (giftGroupId != null) {
            _os.write(giftGroupId, 4);
        }
        _os.write(status, 5);
        if (btnText != null) {
            _os.write(btnText, 6);
        }
        if (recDesc != null) {
            _os.write(recDesc, 7);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        // A missing tag is not an error here; the ints keep their current values, so playid stays
        // 0 on a fresh instance.
        playid = _is.read(playid, 0, false);
        icon = _is.readString(1, false);
        mainTitle = _is.readString(2, false);
        subTitle = _is.readString(3, false);
        giftGroupId = _is.readString(4, false);
        status = _is.read(status, 5, false);
        btnText = _is.readString(6, false);
        recDesc = _is.readString(7, false);
    }
}
