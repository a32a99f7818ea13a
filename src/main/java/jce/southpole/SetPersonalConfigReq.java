/*
 * Request struct carrying one optional map of int keys to int values under tag 0. A null map is
 * left out of the stream when writing.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SetPersonalConfigReq extends JceStruct {
    static Map<Integer, Integer> cache_config = new HashMap();
    public Map<Integer, Integer> config = null;

    static {
        // The single 0-to-0 entry gives the stream a sample key and value, from which it learns
        // the Integer types used to decode the map.
        cache_config.put(Integer.valueOf(0), Integer.valueOf(0));
    }

    public SetPersonalConfigReq() {
    }

    public SetPersonalConfigReq(Map<Integer, Integer> map) {
        this.config = map;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        Map<Integer, Integer> map = this.config;
        if (map != null) {
            jceOutputStream.write(map, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.config = (Map) jceInputStream.read(cache_config, 0, false);
    }
}
