/*
 * Describes a recharge entry made of shared gift info, a lock icon, a money string and a list of
 * coin items, each carried in an optional JCE tag from 0 to 3. writeTo drops any null field, and
 * readFrom fetches the tags in the same ascending order. The static templates tell the reader
 * which types to build for the nested struct and for the list. The list elements are
 * GPassGameZoneRechargeItem structs, which carry their own tagged fields.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GPassGameZoneRecharge extends JceStruct {
    public GPassGameZoneGift commonInfo = null;
    public String lockIcon = "";
    public String money = "";
    public ArrayList<GPassGameZoneRechargeItem> coinItems = null;

    public GPassGameZoneRecharge() {
    }

    public GPassGameZoneRecharge(GPassGameZoneGift commonInfo, String lockIcon, String money, ArrayList<GPassGameZoneRechargeItem> coinItems) {
        this.commonInfo = commonInfo;
        this.lockIcon = lockIcon;
        this.money = money;
        this.coinItems = coinItems;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        GPassGameZoneGift commonInfo = this.commonInfo;
        if (commonInfo != null) {
            jceOutputStream.write(commonInfo, 0);
        }
        String lockIcon = this.lockIcon;
        if (lockIcon != null) {
            jceOutputStream.write(lockIcon, 1);
        }
        String money = this.money;
        if (money != null) {
            jceOutputStream.write(money, 2);
        }
        ArrayList<GPassGameZoneRechargeItem> coinItems = this.coinItems;
        if (coinItems != null) {
            jceOutputStream.write(coinItems, 3);
        }
    }

    /**
     * Template naming the struct type the reader decodes for tag 0.
     */
    static GPassGameZoneGift cache_commonInfo;
    /**
     * Its single default element is the sample the reader decodes each entry of tag 3 against.
     */
    static ArrayList<GPassGameZoneRechargeItem> cache_coinItems;

    static {
        cache_commonInfo = new GPassGameZoneGift();
        cache_coinItems = new ArrayList<>();
        cache_coinItems.add(new GPassGameZoneRechargeItem());
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.commonInfo = (GPassGameZoneGift) jceInputStream.read(cache_commonInfo, 0, false);
        this.lockIcon = jceInputStream.readString(1, false);
        this.money = jceInputStream.readString(2, false);
        this.coinItems = (ArrayList) jceInputStream.read(cache_coinItems, 3, false);
    }
}
