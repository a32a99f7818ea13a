/*
 * Stateless helpers that return false or "none" on null or empty input instead of throwing.
 */
package com.tencent.mia.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers of the report code: installed-package check, device id checks, network type and the
 * report time stamp.
 */
public class Util {

    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that exception becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A serial number is valid when it is not empty, not "unknown" and not all zeros.
     */
    public static boolean isValidSn(String sn) {
        // The comparison ignores case, so "UNKNOWN" fails too, while "0000" already fails in
        // isValid.
        return isValid(sn) && !"unknown".equalsIgnoreCase(sn);
    }

    /**
     * An id is valid when it is not empty and not made only of zeros.
     */
    public static boolean isValid(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        // Returns true at the first character that is not '0': "000A" is valid, "000" and "" are
        // not, and "0.0" counts as valid.
        for (int i = 0; i < id.length(); i++) {
            if (id.charAt(i) != '0') {
                return true;
            }
        }
        return false;
    }

    /**
     * "wifi", "mobile", "ethernet", "other", or "none" without a connection.
     */
    public static String getLinkedWay(Context context) {
        if (context == null) {
            return "none";
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager, no active network and a network that is not yet connected all give
        // "none".
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
            case ConnectivityManager.TYPE_MOBILE:
                return "mobile";
            case ConnectivityManager.TYPE_ETHERNET:
                return "ethernet";
            default:
                // Any other connection type, such as VPN or Bluetooth, is reported as "other".
                return "other";
        }
    }

    public static String getCurrentTime() {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe. Locale.US
        // keeps ASCII digits, and the time uses the device's default zone and a 24-hour clock.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
