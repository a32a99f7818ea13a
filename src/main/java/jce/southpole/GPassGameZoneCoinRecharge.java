/*
 * Combines a shared GPassGameZoneGift header, a lock icon, a money string and a list of
 * GPassGameZoneCoinItem entries into one JCE struct under tags 0 to 3. The nested gift and the
 * coin list are each serialized through their own writeTo and readFrom.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GPassGameZoneCoinRecharge extends JceStruct {
    static GPassGameZoneGift cache_commonInfo;
    public GPassGameZoneGift commonInfo = null;
    public String lockIcon = "";
    public String money = "";
    static ArrayList<GPassGameZoneCoinItem> cache_coinItems;
    public ArrayList<GPassGameZoneCoinItem> coinItems = null;
    
    public GPassGameZoneCoinRecharge() {
        
    }
    
    public GPassGameZoneCoinRecharge(GPassGameZoneGift commonInfo, String lockIcon, String money, ArrayList<GPassGameZoneCoinItem> coinItems) {
        this.commonInfo = commonInfo;
        this.lockIcon = lockIcon;
        this.money = money;
        this.coinItems = coinItems;
    }
    
    
    @Override
    public void writeTo(JceOutputStream _os) {
        // Every member here is an object, so all four are omitted when null and none is mandatory
        // on read.
        if (commonInfo != null) {
            _os.write(commonInfo, 0);
        }
        if (lockIcon != null) {
            _os.write(lockIcon, 1);
        }
        if (money != null) {
            _os.write(money, 2);
        }
        if (coinItems != null) {
            _os.write(coinItems, 3);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        commonInfo = (GPassGameZoneGift) _is.read(cache_commonInfo, 0, false);
        lockIcon = _is.readString(1, false);
        money = _is.readString(2, false);
        coinItems = (ArrayList<GPassGameZoneCoinItem>) _is.read(cache_coinItems, 3, false);
    }
    
    static {
        // The gift template and the one-item coin list tell the decoder which struct types to
        // build for tags 0 and 3.
        cache_commonInfo = new GPassGameZoneGift();
        cache_coinItems = new ArrayList<GPassGameZoneCoinItem>();
        GPassGameZoneCoinItem item = new GPassGameZoneCoinItem();
        cache_coinItems.add(item);
    }
}
