/*
 * Keeps, per video id, the time an ad was last played there and the ticker list shown with it, so
 * callers can tell whether that video's ad-free window is still running. The singleton fills a
 * ConcurrentHashMap from a private SharedPreferences file on first getInstance. Each stored value
 * is an AdPlayInfo, Java-serialized and written as an uppercase hex string. updateLastPlayedInfo
 * stamps the current time and then calls saveVideoInfo, which drops stale entries and rewrites the
 * file. AdService reads the same map through getLastPlayedInfo to refuse repeat ad requests.
 */
package com.tencent.ads.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.tencent.ads.data.AdTickerInfo;
import com.tencent.ads.utility.SLog;
import com.tencent.ads.utility.Utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdPlayController {

    private static final String TAG = "AdFreeVideoController";
    private static AdPlayController mAdPlayController;
    /**
     * Assigned only in initAdPlayedInfo, so saveVideoInfo relies on getInstance having run first.
     */
    private static SharedPreferences mPreferences;

    private static final String adFreeVideoList = "adFreeInterval";

    /**
     * Keyed by video id. A ConcurrentHashMap lets saveVideoInfo remove entries while iterating
     * keySet without a ConcurrentModificationException.
     */
    private ConcurrentHashMap<String, AdPlayInfo> mConMap;

    /**
     * The lock makes creation and loading happen once. Loading needs Utils.CONTEXT to be non-null
     * at the first call.
     */
    public static synchronized AdPlayController getInstance() {
        if (mAdPlayController == null) {
            mAdPlayController = new AdPlayController();
            mAdPlayController.initAdPlayedInfo();
        }
        return mAdPlayController;
    }

    private AdPlayController() {

    }

    /**
     * An entry is loaded only if its value is a String that decodes to a record with a date. Other
     * types, undecodable strings (decodePlayInfo returns null) and undated records are skipped.
     */
    private void initAdPlayedInfo() {
        mPreferences = Utils.CONTEXT.getSharedPreferences(adFreeVideoList, Context.MODE_PRIVATE);
        mConMap = new ConcurrentHashMap<String, AdPlayInfo>();
        Map<String, ?> map = mPreferences.getAll();
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                Object obj = entry.getValue();
                if (obj != null && obj instanceof String) {
                    AdPlayInfo info = decodePlayInfo((String) obj);
                    if (info != null && info.getLastPlayedDate() != null) {
                        String key = entry.getKey();
                        SLog.d(TAG, "initVideoInfo: vid: " + key + " expDate: "
                                + info.getLastPlayedDate() + " tickerinfo: "
                                + (info.getTickerInfoList() == null ? "" : info.getTickerInfoList().toString()));
                        mConMap.put(key, info);
                    }
                }
            }
        }
    }

    /**
     * Record of one play, persisted with Java serialization. writeObject and readObject handle
     * exactly two objects, the date and then the list, and must keep that order.
     */
    public class AdPlayInfo implements Serializable {

        private static final long serialVersionUID = -5125245652847538773L;
        private Date lastPlayedDate;
        private List<AdTickerInfo> tickerInfoList;

        public AdPlayInfo(Date date, List<AdTickerInfo> tickerInfoList) {
            this.lastPlayedDate = date;
            this.tickerInfoList = tickerInfoList;
        }

        public Date getLastPlayedDate() {
            return lastPlayedDate;
        }

        public List<AdTickerInfo> getTickerInfoList() {
            return tickerInfoList;
        }

        private void writeObject(java.io.ObjectOutputStream out) {
            try {
                out.writeObject(lastPlayedDate);
                out.writeObject(tickerInfoList);
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        private void readObject(java.io.ObjectInputStream in) {
            try {
                lastPlayedDate = (Date) in.readObject();
                // The stored list must be an ArrayList, or this cast throws. decodePlayInfo
                // catches that and returns null, so the entry is dropped on load.
                tickerInfoList = (ArrayList<AdTickerInfo>) in.readObject();
            } catch (Throwable e) {
                throw rethrow(e);
            }
        }

        // Rethrows checked exceptions without declaring them
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public AdPlayInfo getLastPlayedInfo(String vid) {
        return mConMap == null ? null : mConMap.get(vid);
    }

    /**
     * Returns true when the last play is at least freeDuration seconds old, and false for an
     * unknown vid. Example: with freeDuration 60, a play 30 s ago is newer than now minus 60 s, so
     * the result is false; a play 90 s ago gives true.
     */
    public boolean isLastPlayExpired(String vid, int freeDuration) {
        boolean isExpired = false;

        AdPlayInfo info = getLastPlayedInfo(vid);
        if (info == null) {
            return isExpired;
        }

        isExpired = info.getLastPlayedDate().compareTo(
                new Date(System.currentTimeMillis() - (freeDuration) * 1000)) <= 0;

        return isExpired;
    }

    /**
     * A null or empty vid is ignored. Each call overwrites the vid's record with the current time
     * and saves at once, which also prunes old entries.
     */
    public void updateLastPlayedInfo(String vid, List<AdTickerInfo> tickerInfoList) {
        if (vid == null || vid.isEmpty()) {
            return;
        }

        if (mConMap == null) {
            mConMap = new ConcurrentHashMap<String, AdPlayInfo>();
        }

        Date expDate = new Date(System.currentTimeMillis());

        SLog.d(TAG, "updateVideoInfo: vid: " + vid + " expDate: " + expDate + " tickerinfo: "
                + (tickerInfoList == null ? "" : tickerInfoList.toString()));

        mConMap.put(vid, new AdPlayInfo(expDate, tickerInfoList));
        saveVideoInfo();
    }

    /**
     * The prune threshold is getMaxExpDuration seconds. Example: with a threshold of 600 s, an
     * entry 700 s old is removed from the map, while one 100 s old is written back.
     */
    private void saveVideoInfo() {
        SharedPreferences.Editor editor = mPreferences.edit();
        int expDuration = getMaxExpDuration();
        for (String vidKey : mConMap.keySet()) {
            AdPlayInfo info = mConMap.get(vidKey);
            if (info == null) {
                continue;
            }

            Date date = info.getLastPlayedDate();
            if (date == null) {
                continue;
            }

            if (date.compareTo(new Date(System.currentTimeMillis() - expDuration * 1000)) <= 0) {
                mConMap.remove(vidKey);
            } else {
                SLog.d(TAG, "saveVideoInfo: vid: " + vidKey + " expDate: "
                        + info.getLastPlayedDate() + " tickerinfo: "
                        + (info.getTickerInfoList() == null ? "" : info.getTickerInfoList().toString()));
                editor.putString(vidKey, encodePalyInfo(info));
            }
        }
        // SharedPreferences applies clear before the puts on commit, whatever the call order. The
        // file therefore ends up holding exactly the entries put above, and no removed ones.
        editor.clear();
        editor.commit();
    }

    /**
     * Takes the larger of the regular and live intervals, so neither kind of entry is pruned
     * before its own window ends. Example: 300 and 600 give 600.
     */
    private int getMaxExpDuration() {
        int cachePeriod = AdConfig.getInstance()
                .getVidPlayInterval();
        int liveCachePeriod = AdConfig.getInstance().getLiveVidPlayInterval();
        return cachePeriod < liveCachePeriod ? AdConfig.getInstance()
                .getLiveVidPlayInterval() : cachePeriod;
    }

    /**
     * Serializes the record, then writes each byte as two hex digits. A byte below 0x10 gets a
     * leading '0', so 0x0A becomes "0A" and every byte takes two characters. Returns null if
     * serialization throws.
     */
    private String encodePalyInfo(AdPlayInfo info) {
        if (info == null) {
            return null;
        }
        String strKey = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream os;
        try {
            os = new ObjectOutputStream(bos);
            os.writeObject(info);
        } catch (Exception e) {
            SLog.d(TAG, Log.getStackTraceString(e));
            return strKey;
        }

        StringBuilder sb = new StringBuilder(bos.toByteArray().length * 2);

        for (byte b : bos.toByteArray()) {
            int value = b & 0xff;
            if (value < 0x10) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(value));
        }
        strKey = sb.toString().toUpperCase();
        return strKey;
    }

    /**
     * Reverses encodePalyInfo by turning each pair of hex digits back into a byte. An odd length
     * makes charAt throw. Any exception from parsing or deserialization is logged, and null is
     * returned.
     */
    private AdPlayInfo decodePlayInfo(String name) {
        AdPlayInfo info = null;
        ObjectInputStream ois;
        try {
            int len = name.length();
            byte[] bytes = new byte[len / 2];
            for (int i = 0; i < len; i += 2) {
                bytes[i / 2] = (byte) ((Character.digit(name.charAt(i), 16) << 4) + Character
                        .digit(name.charAt(i + 1), 16));
            }
            ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
            ois = new ObjectInputStream(bis);
            info = (AdPlayInfo) ois.readObject();
        } catch (Exception e) {
            SLog.d(TAG, Log.getStackTraceString(e));
        }

        return info;
    }
}
