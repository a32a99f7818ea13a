/*
 * Holds a card id, a key-value map, a second id and a title under tags 0 to 3. The ints are always
 * written, the map and title only when non-null, and readFrom learns the map's key and value types
 * from the template.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * One server-driven card: viewCardId picks the view, data holds its values by key.
 */
public final class ViewCardData extends JceStruct {
    /** Type templates for the reads; list and map ones hold one sample element. */
    static Map<String, String> cache_data = new HashMap<String, String>();
    public int viewCardId = 0;
    public Map<String, String> data = null;
    public int cardId = 0;
    public String title = "";

    static {
        // One sample entry gives the reader its String key and value types; an empty template
        // would give it none.
        cache_data.put("", "");
    }

    public ViewCardData() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null references are left out, so they read back as absent (null).
        _os.write(this.viewCardId, 0);
        if (this.data != null) {
            _os.write(this.data, 1);
        }
        _os.write(this.cardId, 2);
        if (this.title != null) {
            _os.write(this.title, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.viewCardId = _is.read(this.viewCardId, 0, false);
        // The cast holds because the template's entry maps String to String.
        this.data = (Map<String, String>) _is.read(cache_data, 1, false);
        this.cardId = _is.read(this.cardId, 2, false);
        this.title = _is.readString(3, false);
    }
}
