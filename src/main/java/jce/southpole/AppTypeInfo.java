/*
 * Bundles a string-to-integer type map with a list of AppAtmosphereCardData, encoded as optional
 * JCE fields on tags 0 and 1. Each collection is written only when non-null, and readFrom decodes
 * both against static one-element templates.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AppTypeInfo extends JceStruct {
    static Map<String, Integer> cache_types;
    static ArrayList<AppAtmosphereCardData> cache_atmosphereCardData;
    public Map<String, Integer> types = null;
    public ArrayList<AppAtmosphereCardData> atmosphereCardData = null;

    public AppTypeInfo(Map<String, Integer> types, ArrayList<AppAtmosphereCardData> atmosphereCardData) {
        this.types = types;
        this.atmosphereCardData = atmosphereCardData;
    }

    public AppTypeInfo() {
    }

    public void writeTo(JceOutputStream os) {
        if (this.types != null) {
            os.write(this.types, 0);
        }

        if (this.atmosphereCardData != null) {
            os.write(this.atmosphereCardData, 1);
        }

    }

    public void readFrom(JceInputStream is) {
        this.types = (Map)is.read(cache_types, 0, false);
        this.atmosphereCardData = (ArrayList)is.read(cache_atmosphereCardData, 1, false);
    }

    static {
        // Although placed after the methods, this block runs at class initialisation, so both
        // templates are filled before any readFrom call can use them.
        cache_types = new HashMap();
        cache_types.put("", 0);
        cache_atmosphereCardData = new ArrayList();
        AppAtmosphereCardData data = new AppAtmosphereCardData();
        cache_atmosphereCardData.add(data);
    }
}
