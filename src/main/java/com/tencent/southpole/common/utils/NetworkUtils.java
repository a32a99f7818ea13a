/*
 * Static checks on the active network. Most of them read NetworkInfo through ConnectivityManager
 * on the application context, while netConnected takes any context and isNetworkCapabilities
 * checks validation through NetworkCapabilities instead. Each check reads the system state afresh,
 * so results can change between calls.
 */
package com.tencent.southpole.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.tencent.southpole.common.ui.base.BaseApplication;

/**
 * Connection checks through ConnectivityManager, on the application context.
 */
public class NetworkUtils {

    /**
     * Coarse connection classes returned by getNetworkType. The mobile classes follow the radio
     * subtype, not measured speed.
     */
    public enum NetworkType {
        NETWORK_NO,
        NETWORK_WIFI,
        NETWORK_2G,
        NETWORK_3G,
        NETWORK_4G,
        NETWORK_UNKNOWN
    }

    private static ConnectivityManager manager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private static NetworkInfo activeInfo() {
        // Every check except netConnected goes through the application object, so none of them
        // needs a context argument.
        ConnectivityManager cm = manager(BaseApplication.getApplication());
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean netConnected(Context context) {
        ConnectivityManager cm = manager(context);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // The info is null when no network is active, which counts as not connected.
        return info != null && info.isConnected();
    }

    public static boolean isConnected() {
        return netConnected(BaseApplication.getApplication());
    }

    public static boolean isWifiConnected() {
        NetworkInfo info = activeInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isWifiOrEthernet() {
        NetworkInfo info = activeInfo();
        // Ethernet counts here but not in isWifiConnected, e.g. a wired device passes this check
        // and fails that one.
        return info != null && info.isConnected()
                && (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_ETHERNET);
    }

    /**
     * True when the connection runs on mobile data, which the app calls "4G" whatever the
     * generation.
     */
    public static boolean is4G() {
        NetworkInfo info = activeInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * True when the active network has been validated (it reaches the internet).
     */
    public static boolean isNetworkCapabilities() {
        ConnectivityManager cm = manager(BaseApplication.getApplication());
        if (cm == null) {
            return false;
        }
        // No active network and no capabilities both give false.
        Network network = cm.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        // Validated means the system's connectivity check reached the internet, and being
        // connected alone is not enough. For example, behind a captive portal this gives false.
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    public static NetworkType getNetworkType() {
        NetworkInfo info = activeInfo();
        // Absent or disconnected networks are handled first, so the subtype is only read for a
        // live connection.
        if (info == null || !info.isConnected()) {
            return NetworkType.NETWORK_NO;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.NETWORK_WIFI;
        }
        // Any connected type other than wifi or mobile, such as ethernet, gives NETWORK_UNKNOWN.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NetworkType.NETWORK_UNKNOWN;
        }
        // Mobile subtypes are mapped to generations, and any subtype not listed gives
        // NETWORK_UNKNOWN.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NetworkType.NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return NetworkType.NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            // IWLAN, which carries mobile data over wifi, is grouped with LTE.
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return NetworkType.NETWORK_4G;
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }
}
