/*
 * Gathers key/value pairs in a public map and turns them into the bytes of one JSON object; add
 * entries before calling toRequsetData.
 */
package com.tencent.halley.common.platform.handlers.http;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HttpCommonReq {
    private static final String TAG = "HttpCommonReq";
    public Map<String, Object> jsonMap = new HashMap();

    public byte[] toRequsetData() {
        JSONObject reqObj = new JSONObject();
        for (Map.Entry<String, Object> entry : this.jsonMap.entrySet()) {
            try {
                reqObj.put(entry.getKey(), entry.getValue());
            } catch (Exception e) {
                // entries that cannot be serialized are skipped
            }
        }
        String jsonString = reqObj.toString();
        // Encodes with the platform default charset.
        return jsonString.getBytes();
    }

    public void addReqObject(String key, Object value) {
        // A repeated key replaces the earlier value.
        this.jsonMap.put(key, value);
    }
}
