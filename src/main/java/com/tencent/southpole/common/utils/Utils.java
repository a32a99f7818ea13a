/*
 * Static helpers: install checks delegated to InstallUtils for a few fixed package names, a
 * version lookup through PackageManager, a network check delegated to NetworkUtils, sp-to-pixel
 * conversion, file deletion and moving, and formatting of durations and money amounts. The helpers
 * are independent of each other. The only stored state is sApplication, which init sets.
 */
package com.tencent.southpole.common.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.TypedValue;

import com.tencent.southpole.common.model.download.utils.InstallUtils;
import com.tencent.southpole.common.utils.log.Log;

import java.io.File;
import java.util.Locale;

/**
 * General helpers: installed-app checks, files, units and display texts.
 */
public class Utils {
    private static final String TAG = "Utils";
    private static final String TMS_CORE_PACKAGE = "com.tencent.mia.tms";
    private static final String WEIXIN_PACKAGE = "com.tencent.mm";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    /**
     * Null until init is called.
     */
    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        // Each of the check helpers below passes a fixed package name through this one method.
        return InstallUtils.isPackageInstalled(context, packageName);
    }

    public static boolean isTmsCoreInstalled(Context context) {
        return isPackageInstalled(context, TMS_CORE_PACKAGE);
    }

    public static boolean isWeixinAvailable(Context context) {
        return isPackageInstalled(context, WEIXIN_PACKAGE);
    }

    public static boolean isQQAvailable(Context context) {
        return isPackageInstalled(context, QQ_PACKAGE);
    }

    /**
     * The versionName of an installed package, or "" when it is not installed.
     */
    public static String getAppVersion(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            // A package installed without a versionName also gives "".
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isNetworkConnected(Context context) {
        return NetworkUtils.netConnected(context);
    }

    public static float sp2px(Context context, float sp) {
        // Scales by the display's scaled density, so the result follows the user's font size
        // setting. For example, with scaledDensity 3, 14sp gives 42px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static boolean deleteFileOrDir(String path) {
        // A null or empty path is refused without touching the file system.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return deleteRecursively(new File(path));
    }

    /**
     * Deletes depth first, children before their folder, since a folder must be empty to be
     * deleted. A child's failure is ignored; the result only tells whether the top file or folder
     * itself went away. A missing path returns false.
     */
    private static boolean deleteRecursively(File file) {
        if (!file.exists()) {
            return false;
        }
        // listFiles can return null on an I/O error. In that case only the delete of the folder
        // itself is tried.
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // Only regular files are deleted; a folder or a missing path gives false.
        boolean deleted = file.isFile() && file.delete();
        Log.d(TAG, "deleteFile " + path + " deleted = " + deleted);
        return deleted;
    }

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * Moves src to dst, replacing dst only when overwrite is set; copies and deletes when a rename
     * across file systems fails.
     */
    public static boolean moveFile(String src, String dst, boolean overwrite) {
        File from = new File(src);
        File to = new File(dst);
        // The source must be an existing regular file.
        if (!from.isFile()) {
            return false;
        }
        if (to.exists()) {
            // An existing destination blocks the move unless overwrite is set and the destination
            // can be deleted.
            if (!overwrite || !to.delete()) {
                return false;
            }
        }
        File parent = to.getParentFile();
        if (parent != null) {
            // Parent folders are created so the rename or copy has somewhere to land. A failed
            // mkdirs shows up later as a failed rename and copy.
            parent.mkdirs();
        }
        if (from.renameTo(to)) {
            return true;
        }
        try {
            // Files.copy without options fails if dst already exists. Here dst was removed above,
            // so the copy only fails on I/O errors.
            java.nio.file.Files.copy(from.toPath(), to.toPath());
            return from.delete();
        } catch (java.io.IOException e) {
            Log.e(TAG, "moveFile " + src + " -> " + dst, e);
            return false;
        }
    }

    /**
     * Seconds as "mm:ss", or "h:mm:ss" from one hour on.
     */
    public static String convertTimeToString(int seconds) {
        // Example: 3725 gives h 1, m 2, s 5, so "1:02:05"; 125 gives "02:05". Hours are taken out
        // first, so m stays within 0 to 59.
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }

    /**
     * An amount in fen shown in yuan with two decimals, e.g. 1250 gives "12.50".
     */
    public static String getPayAccountStr(long amount) {
        // Divides by 100.0 in double. Locale.US keeps "." as the decimal separator whatever the
        // device locale.
        return String.format(Locale.US, "%.2f", amount / 100.0);
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }
}
