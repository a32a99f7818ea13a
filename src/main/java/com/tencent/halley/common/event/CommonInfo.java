/*
 * Collects device and app descriptors into static fields, which hold empty strings and platformId
 * -1 until init runs with a Context. init builds hardware_os from the model, Android release and
 * API level, sets platformId to 1, and uses the package name as productId. It derives
 * productVersion from the package's versionName and versionCode, then reads brand and model. Each
 * helper catches Throwable and returns a fallback value instead of failing.
 */
package com.tencent.halley.common.event;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.tencent.halley.common.utils.Utils;

public class CommonInfo {
    public static String hardware_os = "";
    public static String productVersion = "";
    public static String brand = "";
    public static String model = "";
    public static String productId = "";
    public static byte platformId = -1;

    public static void init(Context context) {
        hardware_os = getPlatform();
        platformId = 1;
        productVersion = getVersionName(context);
        productId = context.getPackageName();
        brand = getBrand();
        model = getDeviceName();
    }

    private static String getVersionName(Context context) {
        String packageName = context.getPackageName();
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            String version = packageInfo.versionName;
            int versionInt = packageInfo.versionCode;
            // A null or blank versionName falls back to the versionCode alone, for example "42".
            if (version == null || version.trim().length() <= 0) {
                return versionInt + "";
            }
            // Line breaks become spaces and '|' is escaped as "%7C", so the result never contains
            // those characters.
            version = version.trim()
                    .replace('\n', ' ')
                    .replace('\r', ' ')
                    .replace("|", "%7C");
            char[] versionChars = version.toCharArray();
            int dotCount = 0;
            for (int i = 0; i < versionChars.length; i++) {
                if (versionChars[i] == '.') {
                    dotCount++;
                }
            }
            if (dotCount < 3) {
                version = version + "." + versionInt;
            }
            return version;
        } catch (Throwable e) {
        }
        // Reached when the package lookup throws.
        return "";
    }

    private static String getPlatform() {
        // Gives, for example, "M1;Android 13,level 33".
        return (new StringBuffer())
                .append(getDeviceName())
                .append(";Android ").append(getVersion())
                .append(",level ").append(getApiLevel())
                .toString();
    }


    private static String getDeviceName() {
        try {
            return Utils.getBuildModel();
        } catch (Throwable e) {
        }
        return "null";
    }

    private static String getVersion() {
        try {
            return Build.VERSION.RELEASE;
        } catch (Throwable e) {
        }
        return "null";
    }

    private static String getApiLevel() {
        try {
            return Build.VERSION.SDK;
        } catch (Throwable e) {
        }
        return "null";
    }

    private static String getBrand() {
        try {
            return Build.BRAND;
        } catch (Throwable e) {
        }
        // Returns a real null on failure, unlike the "null" string the other helpers return.
        return null;
    }


}
