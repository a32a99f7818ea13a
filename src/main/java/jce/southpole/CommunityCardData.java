/*
 * Describes a community card by view card id, a string-to-string data map, card id and app name,
 * using JCE tags 0 to 3, all of them optional when read.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class CommunityCardData extends JceStruct {
    static Map<String, String> cache_data = new HashMap();
    public String appName = "";
    public int cardId = 0;
    public Map<String, String> data = null;
    public int viewCardId = 0;

    static {
        // This single empty key/value entry is only a type template telling readFrom to decode tag
        // 1 as a map of strings to strings.
        cache_data.put("", "");
    }

    public CommunityCardData() {
    }

    public CommunityCardData(int viewCardId, Map<String, String> data, int cardId, String appName) {
        this.viewCardId = viewCardId;
        this.data = data;
        this.cardId = cardId;
        this.appName = appName;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.viewCardId, 0);
        if (this.data != null) {
            jceOutputStream.write(this.data, 1);
        }
        jceOutputStream.write(this.cardId, 2);
        if (this.appName != null) {
            jceOutputStream.write(this.appName, 3);
        }
    }

    /**
     * Absent int tags 0 and 2 keep their current values, while absent tags 1 and 3 set data and
     * appName to null, replacing the "" default of appName.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.viewCardId = jceInputStream.read(this.viewCardId, 0, false);
        this.data = (Map) jceInputStream.read(cache_data, 1, false);
        this.cardId = jceInputStream.read(this.cardId, 2, false);
        this.appName = jceInputStream.readString(3, false);
    }
}
