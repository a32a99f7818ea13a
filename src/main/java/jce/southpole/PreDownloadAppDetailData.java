/*
 * Wraps a string-keyed map of PreDownloadDetail entries as one optional JCE field at tag 0.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class PreDownloadAppDetailData extends JceStruct {
    static Map<String, PreDownloadDetail> cache_details = new HashMap<>();
    public Map<String, PreDownloadDetail> details = null;

    static {
        // A sample entry is needed so the reader can see the key and value types; without it the
        // map prototype carries no element types.
        cache_details.put("", new PreDownloadDetail());
    }

    public PreDownloadAppDetailData() {
    }

    public PreDownloadAppDetailData(Map<String, PreDownloadDetail> details) {
        this.details = details;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.details != null) {
            _os.write(this.details, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.details = (Map) _is.read(cache_details, 0, false);
    }
}
