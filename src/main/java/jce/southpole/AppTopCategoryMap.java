/*
 * Wraps a string-keyed map of AppTopCategoryData as a single optional JCE field on tag 0, written
 * only when the map is non-null.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class AppTopCategoryMap extends JceStruct {
    static Map<String, AppTopCategoryData> cache_categorys;
    public Map<String, AppTopCategoryData> categorys = null;

    static {
        // The one-entry map is a type template that lets the reader build string keys and
        // AppTopCategoryData values.
        cache_categorys = new HashMap();
        AppTopCategoryData data = new AppTopCategoryData();
        cache_categorys.put("", data);
    }

    public AppTopCategoryMap(Map<String, AppTopCategoryData> categorys) {
        this.categorys = categorys;
    }

    public AppTopCategoryMap() {
    }

    public void writeTo(JceOutputStream os) {
        if (this.categorys != null) {
            os.write(this.categorys, 0);
        }

    }

    public void readFrom(JceInputStream is) {
        this.categorys = (Map)is.read(cache_categorys, 0, false);
    }
}
