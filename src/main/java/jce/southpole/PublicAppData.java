/*
 * Holds a list and a string-keyed map of InnerAppInfo entries as optional JCE fields at tags 0 and
 * 1.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class PublicAppData extends JceStruct {
    static ArrayList<InnerAppInfo> cache_pubAppList = new ArrayList<>();
    static Map<String, InnerAppInfo> cache_mpRes;
    public Map<String, InnerAppInfo> mpRes = null;
    public ArrayList<InnerAppInfo> pubAppList = null;

    static {
        // Each prototype gets one sample element so the reader knows the list element type and the
        // map key and value types; all instances share both prototypes.
        cache_pubAppList.add(new InnerAppInfo());
        cache_mpRes = new HashMap<>();
        cache_mpRes.put("", new InnerAppInfo());
    }

    public PublicAppData() {
    }

    public PublicAppData(ArrayList<InnerAppInfo> pubAppList, Map<String, InnerAppInfo> mpRes) {
        this.pubAppList = pubAppList;
        this.mpRes = mpRes;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.pubAppList != null) {
            _os.write(this.pubAppList, 0);
        }
        if (this.mpRes != null) {
            // Either collection may be null; each is written only when set, independently of the
            // other.
            _os.write(this.mpRes, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.pubAppList = (ArrayList) _is.read(cache_pubAppList, 0, false);
        this.mpRes = (Map) _is.read(cache_mpRes, 1, false);
    }
}
