/*
 * Encodes one recharge tier as eight JCE tags: a money amount, open and closed box icons, a gift
 * group id, a gift list, a status, button text and a coin amount. The three ints are always
 * written, while the string and list fields are written only when non-null; on reading, every tag
 * is optional. Tags 0 to 7 appear in ascending order in both writeTo and readFrom, and the two
 * must keep the same numbers for a round trip to restore the object.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GPassGameZoneRechargeItem extends JceStruct {
    public int money = 0;
    public String boxOpenIcon = "";
    public String boxCloseIcon = "";
    public String giftGroupId = "";
    public ArrayList<GiftItem> giftItems = null;
    public int status = 0;
    public String btnText = "";
    public int coinMoney = 0;

    public GPassGameZoneRechargeItem() {
    }

    public GPassGameZoneRechargeItem(int money, String boxOpenIcon, String boxCloseIcon, String giftGroupId, ArrayList<GiftItem> giftItems, int status, String btnText, int coinMoney) {
        this.money = money;
        this.boxOpenIcon = boxOpenIcon;
        this.boxCloseIcon = boxCloseIcon;
        this.giftGroupId = giftGroupId;
        this.giftItems = giftItems;
        this.status = status;
        this.btnText = btnText;
        this.coinMoney = coinMoney;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.money, 0);
        String boxOpenIcon = this.boxOpenIcon;
        if (boxOpenIcon != null) {
            jceOutputStream.write(boxOpenIcon, 1);
        }
        String boxCloseIcon = this.boxCloseIcon;
        if (boxCloseIcon != null) {
            jceOutputStream.write(boxCloseIcon, 2);
        }
        String giftGroupId = this.giftGroupId;
        if (giftGroupId != null) {
            jceOutputStream.write(giftGroupId, 3);
        }
        ArrayList<GiftItem> giftItems = this.giftItems;
        if (giftItems != null) {
            jceOutputStream.write(giftItems, 4);
        }
        jceOutputStream.write(this.status, 5);
        String btnText = this.btnText;
        if (btnText != null) {
            jceOutputStream.write(btnText, 6);
        }
        jceOutputStream.write(this.coinMoney, 7);
    }

    /**
     * One-entry template so the reader knows tag 4 holds GiftItem structs.
     */
    static ArrayList<GiftItem> cache_giftItems;

    static {
        cache_giftItems = new ArrayList<>();
        cache_giftItems.add(new GiftItem());
    }

    public void readFrom(JceInputStream jceInputStream) {
        // For the int tags the current field value is passed as the fallback, so an absent tag 0,
        // 5 or 7 keeps the 0 default or whatever value was set before the read.
        this.money = jceInputStream.read(this.money, 0, false);
        this.boxOpenIcon = jceInputStream.readString(1, false);
        this.boxCloseIcon = jceInputStream.readString(2, false);
        this.giftGroupId = jceInputStream.readString(3, false);
        this.giftItems = (ArrayList) jceInputStream.read(cache_giftItems, 4, false);
        this.status = jceInputStream.read(this.status, 5, false);
        this.btnText = jceInputStream.readString(6, false);
        this.coinMoney = jceInputStream.read(this.coinMoney, 7, false);
    }
}
