/*
 * Wraps a single string-to-string map of configuration items as JCE tag 0, optional in both
 * directions. The empty entry in cache_items only tells readFrom the key and value types.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class ConfigItemList extends JceStruct {
    static Map<String, String> cache_items = new HashMap();
    public Map<String, String> items = null;

    static {
        cache_items.put("", "");
    }

    public ConfigItemList() {
    }

    public ConfigItemList(Map<String, String> items) {
        this.items = items;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.items != null) {
            jceOutputStream.write(this.items, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // An absent tag 0 leaves items null.
        this.items = (Map) jceInputStream.read(cache_items, 0, false);
    }
}
