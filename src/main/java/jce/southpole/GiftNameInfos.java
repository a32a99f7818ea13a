/*
 * Wraps a list of GiftName entries at tag 0. The list is omitted on write when null and optional
 * on read. The static cache list provides the element template the decoder needs.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

// 礼包名列表
public final class GiftNameInfos extends JceStruct {

    static ArrayList<GiftName> cache_giftNames = new ArrayList<GiftName>();

    public ArrayList<GiftName> giftNames = null;

    public GiftNameInfos() {
    }

    public GiftNameInfos(ArrayList<GiftName> giftNames) {
        this.giftNames = giftNames;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.giftNames) {

            jceOutputStream.write(this.giftNames, 0);
        }


    }

    public void readFrom(JceInputStream jceInputStream) {

        this.giftNames
                = (ArrayList<GiftName>) jceInputStream.read(cache_giftNames, 0,
                false);


    }

    static {

        // Adds the single template element at class load, ahead of any readFrom call.
        GiftName giftName = new GiftName();
        cache_giftNames.add(giftName);

    }
}
