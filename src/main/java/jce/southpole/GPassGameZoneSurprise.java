/*
 * Models a surprise box entry: common gift info, a box icon, a list of GiftItem prizes, and the
 * title and description of a dialog. writeTo puts them under tags 0 to 4 and leaves out any field
 * that is null; readFrom reads the same tags in the same order, all optional. The nested struct
 * and the list are decoded using static templates that name the expected types.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GPassGameZoneSurprise extends JceStruct {
    public GPassGameZoneGift commonInfo = null;
    public String boxIcon = "";
    public ArrayList<GiftItem> giftItems = null;
    public String dialogTitle = "";
    public String dialogDes = "";

    public GPassGameZoneSurprise() {
    }

    public GPassGameZoneSurprise(GPassGameZoneGift commonInfo, String boxIcon, ArrayList<GiftItem> giftItems, String dialogTitle, String dialogDes) {
        this.commonInfo = commonInfo;
        this.boxIcon = boxIcon;
        this.giftItems = giftItems;
        this.dialogTitle = dialogTitle;
        this.dialogDes = dialogDes;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        GPassGameZoneGift commonInfo = this.commonInfo;
        if (commonInfo != null) {
            jceOutputStream.write(commonInfo, 0);
        }
        String boxIcon = this.boxIcon;
        if (boxIcon != null) {
            jceOutputStream.write(boxIcon, 1);
        }
        ArrayList<GiftItem> giftItems = this.giftItems;
        if (giftItems != null) {
            jceOutputStream.write(giftItems, 2);
        }
        String dialogTitle = this.dialogTitle;
        if (dialogTitle != null) {
            jceOutputStream.write(dialogTitle, 3);
        }
        String dialogDes = this.dialogDes;
        if (dialogDes != null) {
            jceOutputStream.write(dialogDes, 4);
        }
    }

    /**
     * Template naming the struct type of tag 0 for the reader.
     */
    static GPassGameZoneGift cache_commonInfo;
    /**
     * The one GiftItem inside serves as the element sample when tag 2 is read.
     */
    static ArrayList<GiftItem> cache_giftItems;

    static {
        cache_commonInfo = new GPassGameZoneGift();
        cache_giftItems = new ArrayList<>();
        cache_giftItems.add(new GiftItem());
    }

    /**
     * Missing optional tags are not errors here; decoding carries on with the next tag.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.commonInfo = (GPassGameZoneGift) jceInputStream.read(cache_commonInfo, 0, false);
        this.boxIcon = jceInputStream.readString(1, false);
        this.giftItems = (ArrayList) jceInputStream.read(cache_giftItems, 2, false);
        this.dialogTitle = jceInputStream.readString(3, false);
        this.dialogDes = jceInputStream.readString(4, false);
    }
}
