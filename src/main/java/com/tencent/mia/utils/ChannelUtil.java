/*
 * Reads and rewrites a channel value stored as properties in the comment of an installed package's
 * APK file, found through PackageInfo sourceDir. The write only happens when the stored value
 * differs from the wanted one.
 */
package com.tencent.mia.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.tgclub_apkchannel_tools.apkchannel.ApkChannelTool;
import com.tencent.tgclub_apkchannel_tools.apkchannel.XYComment;

public class ChannelUtil {
    private static final String TAG = "ChannelUtil";

    /**
     * Returns null for null info, for an APK with no readable comment, or when reading throws. A
     * null or empty key falls back to "channelId".
     */
    public static String getAppChannelInfoByInfo(PackageInfo info, String key) {
        if(info == null)
            return null;
        try
        {
            if(key == null || TextUtils.isEmpty(key))
                key = "channelId";
            XYComment xycomment = ApkChannelTool.readXYComment(info.applicationInfo.sourceDir);
            if(xycomment != null)
                return xycomment.p.getProperty(key);
        }
        catch (Exception e)
        {
            Log.e(TAG, "get app channel info", e);
        }
        return null;
    }

    public static void updateAppChannelId(Context context, String packageName, String key, String channelId)
    {
        try
        {
            PackageManager pm = context.getPackageManager();
            PackageInfo pkgInfo = pm.getPackageInfo(packageName, 0);
            // Equal values, including both null, skip the rewrite. A missing package is logged,
            // and nothing is written.
            if(pkgInfo != null && !TextUtils.equals(getAppChannelInfoByInfo(pkgInfo, key), channelId))
            {
                Log.d(TAG, "ApkChannelTool.updateChannel " + channelId);
                ApkChannelTool.updateChannel(pkgInfo.applicationInfo.sourceDir, channelId);
            }
        }
        catch(android.content.pm.PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
    }
}
