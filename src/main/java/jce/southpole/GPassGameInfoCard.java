/*
 * Describes a card with a name, a description text and a list of EntranceItem banners, stored
 * under JCE tags 0, 1 and 2.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GPassGameInfoCard extends JceStruct {
    public String name = "";
    public String desText = "";
    static ArrayList<EntranceItem> cache_bannerList;
    public ArrayList<EntranceItem> bannerList = null;
    
    public GPassGameInfoCard() {
        
    }
    
    public GPassGameInfoCard(String name, String desText, ArrayList<EntranceItem> bannerList) {
        this.name = name;
        this.desText = desText;
        this.bannerList = bannerList;
    }
    
    
    @Override
    public void writeTo(JceOutputStream _os) {
        // Null members are skipped, so writing a default-constructed card emits both empty strings
        // and no banner list.
        if (name != null) {
            _os.write(name, 0);
        }
        if (desText != null) {
            _os.write(desText, 1);
        }
        if (bannerList != null) {
            _os.write(bannerList, 2);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        // All three tags are optional when reading.
        name = _is.readString(0, false);
        desText = _is.readString(1, false);
        bannerList = (ArrayList<EntranceItem>) _is.read(cache_bannerList, 2, false);
    }
    
    static {
        // The list holds one empty EntranceItem so the decoder can build each banner as that
        // struct type.
        cache_bannerList = new ArrayList<EntranceItem>();
        EntranceItem item = new EntranceItem();
        cache_bannerList.add(item);
    }
}
