/*
 * Reads device state (screen, a system property, battery) and keeps a cached list of installed
 * non-system packages, which getRemovableApps turns into UninstallInfo items.
 * getAppListExcludeSystem is the only writer of the shared sUserApps cache. It is synchronized on
 * the class, so a build or refresh never overlaps another, and callers always get their own copy.
 * getRemovableApps and getBattery use the application from BaseApplication instead of a passed
 * context.
 */
package com.tencent.southpole.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.PowerManager;

import com.selrevo.method.call.lib.SensitiveInfoHookUtils;
import com.tencent.southpole.common.model.vo.UninstallInfo;
import com.tencent.southpole.common.ui.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Device state and the list of apps the user installed.
 */
public class SystemUtils {
    /**
     * Null until the first getAppListExcludeSystem call. After that it is replaced whole on each
     * build and never edited in place.
     */
    private static List<PackageInfo> sUserApps;

    public static boolean isScreenOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager counts as screen off.
        return pm != null && pm.isInteractive();
    }

    /**
     * A system property such as ro.build.type, or "" when it is unset or cannot be read.
     */
    public static String getProperty(String key) {
        try {
            // SystemProperties is reached by reflection because it is a hidden platform class. Any
            // failure in lookup or invoke lands in the catch and gives the empty default.
            Class<?> c = Class.forName("android.os.SystemProperties");
            return (String) c.getMethod("get", String.class, String.class).invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Battery level in percent.
     */
    public static int getBattery() {
        BatteryManager bm = (BatteryManager) BaseApplication.getApplication().getSystemService(Context.BATTERY_SERVICE);
        // Without a BatteryManager the level is reported as 0.
        return bm == null ? 0 : bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    public static List<PackageInfo> getAppListExcludeSystem(Context context) {
        // Uses the cached list when there is one.
        return getAppListExcludeSystem(context, false);
    }

    /**
     * The installed apps that are not system apps. The list is read once and kept; refresh reads
     * it again.
     */
    public static synchronized List<PackageInfo> getAppListExcludeSystem(Context context, boolean refresh) {
        if (sUserApps == null || refresh) {
            // Queried with flags 0 through SensitiveInfoHookUtils, which also gets the caller name
            // as a string. The result may be null.
            List<PackageInfo> all = SensitiveInfoHookUtils.invokeGetInstalledPackages(context.getPackageManager(), 0,
                    "com.tencent.southpole.common.utils.SystemUtils.getAppListExcludeSystem");
            List<PackageInfo> user = new ArrayList<>();
            // A null result leaves an empty list, and that empty list is still cached until the
            // next refresh.
            if (all != null) {
                for (PackageInfo info : all) {
                    // Packages with a null applicationInfo are skipped. FLAG_SYSTEM marks system
                    // apps, including updated system apps, so those are left out too.
                    if (info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                        user.add(info);
                    }
                }
            }
            sUserApps = user;
        }
        // Returns a fresh copy each time, so callers can change their list without touching the
        // cache.
        return new ArrayList<>(sUserApps);
    }

    /**
     * The apps the user can uninstall: installed non-system apps other than this one.
     */
    public static List<UninstallInfo> getRemovableApps(boolean refresh) {
        Context context = BaseApplication.getApplication();
        List<UninstallInfo> result = new ArrayList<>();
        for (PackageInfo info : getAppListExcludeSystem(context, refresh)) {
            // Drops this app's own package, compared against the application's package name.
            if (!context.getPackageName().equals(info.packageName)) {
                UninstallInfo item = new UninstallInfo();
                item.setPackageInfo(info);
                result.add(item);
            }
        }
        return result;
    }
}
