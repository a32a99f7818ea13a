/*
 * Keeps a small persistent map from an operator key to a wifi-info string, stored under a key that
 * includes the app id. The singleton loads the saved string when it is built; setOper updates one
 * entry and rewrites storage when the value changes; getOper reads an entry; operStrToMap replaces
 * the whole map from a serialized string. Records are written as key, "h,l", value, "h;l", and all
 * map access synchronizes on operMap.
 */
package com.tencent.halley.common.platform.handlers.common;

import com.tencent.halley.common.SDKBaseInfo;
import com.tencent.halley.common.platform.PlatformUtil;
import com.tencent.halley.common.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OperMgr {
    /**
     * String.split treats both separators as regular expressions; they hold no special characters,
     * so they match literally.
     */
    private static final String SPLIT_MAP_KEY_VALUE = "h,l";
    private static final String SPLIT_ONE_RECORD = "h;l";
    private static final String OperInfoPrefix = "HalleyOperInfo_";

    private static OperMgr sInstance = new OperMgr();

    public static OperMgr getInstance() {
        return sInstance;
    }

    private static final int KeepApnNum = 8;

    // Access-ordered map that keeps only the most recently used entries
    private Map<String, String> operMap = new LinkedHashMap<String, String>(KeepApnNum, 1.0F, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, String> eldest) {
            // When a ninth entry is put, the least recently accessed one is evicted, so at most
            // eight remain.
            return this.size() > KeepApnNum;
        }
    };

    private OperMgr() {
        // An empty saved value leaves the map empty, and the false flag avoids writing the loaded
        // string back.
        String value = PlatformUtil.getSavedHalleyString(getSaveKey(), "", true);
        operStrToMap(value, false);
    }

    public void operStrToMap(String str, boolean save2Cache) {
        try {
            if (!Utils.isEmpty(str)) {
                synchronized (operMap) {
                    operMap.clear();
                    String[] entries = str.split(SPLIT_ONE_RECORD);
                    if (entries != null) {
                        for (String entry : entries) {
                            String[] keyAndValue = entry.split(SPLIT_MAP_KEY_VALUE);
                            // Pieces that do not split into exactly two parts, such as a key with
                            // no value, are skipped.
                            if (keyAndValue.length == 2) {
                                String key = keyAndValue[0];
                                String value = keyAndValue[1];
                                operMap.put(key, value);
                            }
                        }
                    }

                }
                if (save2Cache) {
                    PlatformUtil.saveHalleyString(getSaveKey(), str, true);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private String getSaveKey() {
        String key = OperInfoPrefix + SDKBaseInfo.getAppId();
        return key;
    }

    public void setOper(String currOper, String wifiInfo) {
        if (Utils.isEmpty(currOper) || "unknown".equals(currOper) || Utils.isEmpty(wifiInfo) || "unknown".equals(wifiInfo)) {
            return;
        }
        synchronized (operMap) {
            String savedValue = operMap.get(currOper);
            // The get above already refreshes this key's recency; storage is rewritten only when
            // the value differs.
            if (!wifiInfo.equals(savedValue)) {
                operMap.put(currOper, wifiInfo);
                String str = operMapToString();
                PlatformUtil.saveHalleyString(getSaveKey(), str, true);
            }
        }
    }

    public String operMapToString() {
        StringBuilder sb = new StringBuilder();
        synchronized (operMap) {
            // Both lists are read under the lock in the same iteration order, so index i pairs a
            // key with its value; {cm=a} becomes "cmh,lah;l".
            List<String> keys = new ArrayList(operMap.keySet());
            List<String> values = new ArrayList(operMap.values());
            for (int i = 0; i < keys.size(); i++) {
                String key = keys.get(i);
                String value = values.get(i);
                sb.append(key).append(SPLIT_MAP_KEY_VALUE).append(value).append(SPLIT_ONE_RECORD);
            }
        }
        return sb.toString();
    }

    public String getOper(String currOper) {
        if (Utils.isEmpty(currOper) || "unknown".equals(currOper)) {
            return "";
        }
        synchronized (operMap) {
            String val = operMap.get(currOper);
            return Utils.isEmpty(val)?"":val;
        }
    }

    public static String getOperByType(int operType) {
        // Returns "cm" for 1, "uni" for 2, "ct" for 3, and an empty string for any other value.
        return operType == 1 ? "cm" : (operType == 3 ? "ct" : (operType == 2 ? "uni" : ""));
    }
}
