/*
 * Wraps a list of DetailPageExtraData that is written as one list at tag 0 and read back from the
 * same tag; a null list is not written.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class DetailPageExtraInfo extends JceStruct {
    /**
     * Static prototype list. The static block adds one DetailPageExtraData so the decoder can see
     * the element type, which an empty generic list cannot supply at runtime.
     */
    static ArrayList<DetailPageExtraData> cache_cards = new ArrayList();
    public ArrayList<DetailPageExtraData> cards = null;

    public DetailPageExtraInfo() {
        this.cards = null;
    }

    public DetailPageExtraInfo(ArrayList<DetailPageExtraData> cards) {
        this.cards = null;
        this.cards = cards;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.cards) {
            _os.write(this.cards, 0);
        }

    }

    public void readFrom(JceInputStream _is) {
        this.cards = (ArrayList)_is.read(cache_cards, 0, false);
    }

    static {
        DetailPageExtraData data = new DetailPageExtraData();
        cache_cards.add(data);
    }
}
