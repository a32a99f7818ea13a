/*
 * Records landing-page timing for one ad and exports it as JSON or through a Parcel. The expected
 * order is startLoadLp when loading begins, endLoadLp when it finishes, and exit when the user
 * leaves. exit fills in the load time if loading never finished, and the stay time otherwise. The
 * Parcel carries index and the three reported values but not the start and end stamps, so a copy
 * rebuilt from a Parcel cannot continue timing.
 */
package com.tencent.ads.service;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class AdQuality implements Parcelable {

    // 广告在列表中的序号
    public int index;

    // 广告曝光的时间
    private long adDidShownTime;

    // 落地页加载时间
    private long lpLoadDuration;

    // 开始加载落地页的时间（不会给上报）
    private transient long startLoadLp;

    // 落地页加载完成的时间（不会给上报）
    private transient long endLoadLp;

    // 落地页展现时间
    private long lpStayDuration = -1;

    public AdQuality() {

    }

    /**
     * lpStayDuration starts at -1, so until exit sets it the sum is one less than the load time.
     */
    public long getShownDuration() {
        return lpLoadDuration + lpStayDuration;
    }

    public long getLpLoadDuration() {
        return lpLoadDuration;
    }

    public long getLpStayDuration() {
        return lpStayDuration;
    }

    public void setAdDidShownTime(long startPlayTime) {
        // Converts milliseconds to rounded seconds. Example: 1500 becomes 2.
        adDidShownTime = Math.round(startPlayTime / 1000d);
    }

    public void startLoadLp() {
        startLoadLp = System.currentTimeMillis();
    }

    public void endLoadLp() {
        // Only the first completion counts. A call before startLoadLp is ignored.
        if (lpLoadDuration > 0 || startLoadLp <= 0) {
            return;
        }

        endLoadLp = System.currentTimeMillis();
        lpLoadDuration = endLoadLp - startLoadLp;
    }

    public void exit() {
        // Example: if the user leaves while the page is still loading, the elapsed load time is
        // recorded. If the page loaded 5 s before leaving, lpStayDuration becomes about 5000.
        // Repeated calls don't overwrite either value.
        if (endLoadLp == 0 && startLoadLp > 0 && lpLoadDuration == 0) {
            lpLoadDuration = System.currentTimeMillis() - startLoadLp;
        } else if (endLoadLp > 0 && lpStayDuration <= 0) {
            lpStayDuration = System.currentTimeMillis() - endLoadLp;
        }
    }

    public JSONObject toJsonObject() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("adDidShownTime", adDidShownTime);
            jsonObject.put("lpLoadDuration", lpLoadDuration);
            jsonObject.put("lpStayDuration", lpStayDuration);
            return jsonObject;
        } catch (Throwable e) {
            // JSONException from put is thrown on unchecked.
            throw rethrow(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeLong(adDidShownTime);
        dest.writeLong(lpLoadDuration);
        dest.writeLong(lpStayDuration);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final Parcelable.Creator<AdQuality> CREATOR = new Parcelable.Creator<AdQuality>() {

        @Override
        public AdQuality[] newArray(int size) {
            return new AdQuality[size];
        }

        @Override
        public AdQuality createFromParcel(Parcel source) {
            // Fields are read in the same order writeToParcel writes them. The start and end
            // stamps stay 0, so endLoadLp and exit do nothing on a rebuilt copy.
            AdQuality adQuality = new AdQuality();
            adQuality.index = source.readInt();
            adQuality.adDidShownTime = source.readLong();
            adQuality.lpLoadDuration = source.readLong();
            adQuality.lpStayDuration = source.readLong();
            return adQuality;
        }
    };
}
