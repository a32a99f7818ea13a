/*
 * Pairs a GPassGameZoneGift header (tag 0) with a list of GPassGameZoneLuxuryItem gifts (tag 1);
 * it has the same layout as GPassGameZoneIdentity except for the list element type.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GPassGameZoneLuxury extends JceStruct {
    static GPassGameZoneGift cache_commonInfo;
    public GPassGameZoneGift commonInfo = null;
    static ArrayList<GPassGameZoneLuxuryItem> cache_gifts;
    public ArrayList<GPassGameZoneLuxuryItem> gifts = null;
    
    public GPassGameZoneLuxury() {
        
    }
    
    public GPassGameZoneLuxury(GPassGameZoneGift commonInfo, ArrayList<GPassGameZoneLuxuryItem> gifts) {
        this.commonInfo = commonInfo;
        this.gifts = gifts;
    }
    
    
    @Override
    public void writeTo(JceOutputStream _os) {
        // Null members are left out of the output, so a default instance writes no tags at all.
        if (commonInfo != null) {
            _os.write(commonInfo, 0);
        }
        if (gifts != null) {
            _os.write(gifts, 1);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        commonInfo = (GPassGameZoneGift) _is.read(cache_commonInfo, 0, false);
        gifts = (ArrayList<GPassGameZoneLuxuryItem>) _is.read(cache_gifts, 1, false);
    }
    
    static {
        // The one-element list is the decoder's template for reading each gift as a
        // GPassGameZoneLuxuryItem.
        cache_commonInfo = new GPassGameZoneGift();
        cache_gifts = new ArrayList<GPassGameZoneLuxuryItem>();
        GPassGameZoneLuxuryItem item = new GPassGameZoneLuxuryItem();
        cache_gifts.add(item);
    }
}
