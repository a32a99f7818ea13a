/*
 * Pairs a GPassGameZoneGift header (tag 0) with a list of GiftItem entries (tag 1) as a JCE
 * struct; either part is skipped on write when null and optional on read.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GPassGameZoneIdentity extends JceStruct {
    static GPassGameZoneGift cache_commonInfo;
    public GPassGameZoneGift commonInfo = null;
    static ArrayList<GiftItem> cache_giftItems;
    public ArrayList<GiftItem> giftItems = null;
    
    public GPassGameZoneIdentity() {
        
    }
    
    public GPassGameZoneIdentity(GPassGameZoneGift commonInfo, ArrayList<GiftItem> giftItems) {
        this.commonInfo = commonInfo;
        this.giftItems = giftItems;
    }
    
    
    @Override
    public void writeTo(JceOutputStream _os) {
        if (commonInfo != null) {
            _os.write(commonInfo, 0);
        }
        if (giftItems != null) {
            _os.write(giftItems, 1);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        // Both fields are reassigned from the decoder's return value on each call.
        commonInfo = (GPassGameZoneGift) _is.read(cache_commonInfo, 0, false);
        giftItems = (ArrayList<GiftItem>) _is.read(cache_giftItems, 1, false);
    }
    
    static {
        // Static templates shared by all instances: a default gift and a list whose one GiftItem
        // marks the element type for the decoder.
        cache_commonInfo = new GPassGameZoneGift();
        cache_giftItems = new ArrayList<GiftItem>();
        GiftItem item = new GiftItem();
        cache_giftItems.add(item);
    }
}
