/*
 * Static helpers for an Android SDK: byte/int conversion and hex dumps, URL and string encoding
 * for reports, number clamping, IP literal checks, host replacement in URLs, process and
 * app-version lookups, and cached device identifiers. The identifier getters share the static flag
 * fields below and per-identifier cache fields; each getter queries the system only while its flag
 * is true and its cache is empty, so the flags must be set before the first call for a real value
 * to be fetched. Several lookups go through SensitiveInfoHookUtils with a caller tag string rather
 * than calling the platform API directly.
 */
package com.tencent.halley.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.selrevo.method.call.lib.SensitiveInfoHookUtils;
import com.tencent.halley.common.SDKBaseInfo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class Utils {

    /**
     * Defaults to false, in which case getIMEI and getIMSI only return whatever is already cached
     * (initially empty) and never query the system.
     */
    public static boolean sIsCanGetImeiAndImsi;

    /**
     * Same gate as above, for getWifiMac.
     */
    public static boolean sIsCanGetWifiMac;

    /**
     * Same gate as above, for getAndroidId.
     */
    public static boolean sIsCanGetAndroidId;

    /**
     * 异常栈的前两行
     */
    public static String exceptionStackTop(Throwable tr) {
        // Lines are joined with no separator, e.g. "java.io.IOException: x" and "\tat
        // A.b(A.java:1)" become one string; a null or empty trace gives "".
        String stackStr = Log.getStackTraceString(tr);
        if (!TextUtils.isEmpty(stackStr)) {
            String[] exceptionTop = stackStr.split("\n");
            if (exceptionTop.length >= 2) {
                return exceptionTop[0] + exceptionTop[1];
            } else if (exceptionTop.length == 1) {
                return exceptionTop[0];
            }
        }
        return "";
    }

    public static String getStringDate(long timeMillis, String format) {
        String stringDate = "";
        try {
            // An invalid pattern throws here; the catch turns that into an empty result.
            SimpleDateFormat dateFormat = new SimpleDateFormat(format);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeMillis);
            stringDate = dateFormat.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return stringDate;
    }

    public static boolean isEmpty(String src) {
        if (src == null) {
            return true;
        }
        // Whitespace-only strings count as empty, which the identifier caches rely on when
        // deciding whether to query again.
        if (src.trim().length() == 0) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isEmpty(byte[] src) {
        if (src == null) {
            return true;
        }
        if (src.length > 0) {
            return false;
        } else {
            return true;
        }
    }

    public static int buf_to_int32(byte[] bytes, int offset) {
        // Each byte is masked after shifting because Java bytes sign-extend; without the masks a
        // byte like 0x80 would set every higher bit. Big-endian: {0x12,0x34,0x56,0x78} gives
        // 0x12345678. Needs four readable bytes from offset.
        return bytes[offset] << 24 & 0xff000000 | bytes[1 + offset] << 16 & 0xff0000 | bytes[2 + offset] << 8
                & 0xff00 | bytes[3 + offset] << 0 & 0xff;
    }

    public static byte[] int32_to_buf(int val) {
        // Big-endian inverse of buf_to_int32: 0x12345678 gives {0x12,0x34,0x56,0x78}; the byte
        // casts keep only the low eight bits of each shifted value.
        byte[] buf = new byte[4];
        buf[0] = (byte) ((val & 0xff000000) >> 24);
        buf[1] = (byte) ((val & 0xff0000) >> 16);
        buf[2] = (byte) ((val & 0xff00) >> 8);
        buf[3] = (byte) ((val & 0xff) >> 0);
        return buf;
    }

    public static byte[] short_to_buf(short val) {
        byte[] buf = new byte[2];
        buf[0] = (byte) ((val & 0xff00) >> 8);
        buf[1] = (byte) ((val & 0xff) >> 0);
        return buf;
    }

    public static String buf_to_string(byte[] buffer) {
        if (buffer == null) {
            return "null";
        } else {
            return buf_to_string(buffer, 0, buffer.length);
        }
    }

    public static String buf_to_string(byte[] buffer, int offset, int length) {
        if (buffer == null)
            return "null";
        else {
            // Length is clamped so the loop never runs past the array end. Output is two lowercase
            // hex digits per byte, e.g. {0x0A,(byte)0xFF} gives "size:2,content:0aff".
            length = Math.min(length, buffer.length - offset);
            StringBuffer sbuf = new StringBuffer("size:" + length + ",content:");
            for (int index = offset; index < offset + length; ++index) {
                sbuf.append(Integer.toHexString(buffer[index] >> 4 & 0x0f));
                sbuf.append(Integer.toHexString(buffer[index] & 0x0f));
            }
            return sbuf.toString();
        }
    }

    /**
     * Cached device model filled lazily by getBuildModel; volatile so other threads see the stored
     * value.
     */
    private static volatile String sBuildModel = "";

    public static boolean isExternalStorageReady() {
        boolean isReady = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        return isReady;
    }

    public static int getRadomInt() {
        // Math.random is in [0,1) and the cast truncates, so the result is in
        // 0..Integer.MAX_VALUE-1, never negative.
        double d = Math.random() * Integer.MAX_VALUE;
        int rInt = (int) d;
        return rInt;
    }

    public static String changeUrlToReport(String sUrl, boolean bStat) {
        if (TextUtils.isEmpty(sUrl)) {
            return "";
        }

        try {
            // Truncation happens before encoding, so a 30-character input can still encode to a
            // longer string when it holds characters that need escaping.
            if (bStat && sUrl.length() > 30) {
                sUrl = sUrl.substring(0, 30);
            }
            sUrl = URLEncoder.encode(sUrl, "UTF-8");

        } catch (Throwable th) {
            // Any encoding failure reports an empty string rather than the raw value.
            sUrl = "";
        }
        return sUrl;
    }

    public static String changeStrToReport(String sUrl) {
        if (TextUtils.isEmpty(sUrl)) {
            return "";
        }
        try {
            sUrl = URLEncoder.encode(sUrl, "UTF-8");
        } catch (Throwable th) {
            sUrl = "";
        }
        return sUrl;
    }

    private static String sImei = "";

    public static String getIMEI() {
        if (!sIsCanGetImeiAndImsi) {
            return sImei;
        }
        // Once filled, the cache is returned even if the flag is later switched off.
        if (isEmpty(sImei)) {
            String imei = "";

            try {
                TelephonyManager telManager = (TelephonyManager) SDKBaseInfo.getAppContext().getSystemService(
                        Context.TELEPHONY_SERVICE);
                imei = SensitiveInfoHookUtils.invokeGetDeviceId(telManager,
                        "com.tencent.halley.common.utils.Utils.getIMEI");
            } catch (Throwable ignored) {
            }
            if (!TextUtils.isEmpty(imei)) {
                // With masking on, the raw value is replaced by "M_" plus MD5.toMD5 of it; if that
                // call throws, the cache stays empty and becomes "UNKNOWN" below.
                if (SDKBaseInfo.maskDeviceInfo) {
                    try {
                        sImei = "M_" + MD5.toMD5(imei);
                    } catch (Throwable ignored) {
                    }
                } else {
                    sImei = imei;
                }
            }

            // Storing "UNKNOWN" makes the cache non-empty, so a failed lookup is not retried on
            // later calls.
            if (TextUtils.isEmpty(sImei)) {
                sImei = "UNKNOWN";
            }
        }
        return sImei;
    }

    private static String sImsi = "";

    public static String getIMSI() {
        if (!sIsCanGetImeiAndImsi) {
            return sImsi;
        }
        // Same lazy query, masking and "UNKNOWN" fallback as getIMEI, but for the subscriber id.
        if (isEmpty(sImsi)) {
            String imsi = "";
            try {
                TelephonyManager telManager = (TelephonyManager) SDKBaseInfo.getAppContext().getSystemService(
                        Context.TELEPHONY_SERVICE);
                imsi = SensitiveInfoHookUtils.invokeGetSubscriberId(telManager,
                        "com.tencent.halley.common.utils.Utils.getIMSI");
            } catch (Throwable ignored) {
            }

            if (!TextUtils.isEmpty(imsi)) {
                if (SDKBaseInfo.maskDeviceInfo) {
                    try {
                        sImsi = "M_" + MD5.toMD5(imsi);
                    } catch (Throwable ignored) {
                    }
                } else {
                    sImsi = imsi;
                }
            }
            if (TextUtils.isEmpty(sImsi)) {
                sImsi = "UNKNOWN";
            }
        }
        return sImsi;
    }

    private static String sMac = "";

    public static String getWifiMac() {
        if (!sIsCanGetWifiMac) {
            return sMac;
        }
        // Same lazy query, masking and "UNKNOWN" fallback as getIMEI, reading the address from the
        // current Wi-Fi connection info.
        if (isEmpty(sMac)) {
            String mac = "";
            try {
                WifiManager wiManager = (WifiManager) SDKBaseInfo.getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wiManager.getConnectionInfo();
                mac = SensitiveInfoHookUtils.invokeGetMacAddress(wifiInfo,
                        "com.tencent.halley.common.utils.Utils.getWifiMac");
            } catch (Throwable ignored) {
            }

            if (!TextUtils.isEmpty(mac)) {
                if (SDKBaseInfo.maskDeviceInfo) {
                    try {
                        sMac = "M_" + MD5.toMD5(mac);
                    } catch (Throwable ignored) {
                    }
                } else {
                    sMac = mac;
                }
            }

            if (TextUtils.isEmpty(sMac)) {
                sMac = "UNKNOWN";
            }
        }
        return sMac;
    }

    /**
     * 获取宿主包名
     * @return 包名
     */
    public static String getPackageName() {
        Context context = SDKBaseInfo.getAppContext();
        if (context == null) {
            return null;
        }
        return context.getPackageName();
    }

    /**
     * 获取宿主版本号
     * @return 宿主版本号
     */
    public static String getAppVersionName() {
        Context context = SDKBaseInfo.getAppContext();
        if (context == null) {
            return null;
        }

        String appPackageName = getPackageName();
        String versionName = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            // Flag 0 requests no extra package details; a missing package or null name lands in
            // the catch and leaves null.
            PackageInfo packageInfo = packageManager.getPackageInfo(appPackageName, 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取宿主的版本信息
     * @return 宿主的版本信息
     */
    public static int getAppVersionCode() {
        Context context = SDKBaseInfo.getAppContext();
        if (context == null) {
            return 0;
        }

        String appPackageName = getPackageName();
        // Holds the version code despite its name; stays 0 when there is no context or the lookup
        // fails.
        int versionName = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(appPackageName, 0);
            versionName = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取进程名，根据进程ID
     * @param context Context
     * @param pid 进程ID
     * @return 返回进程名
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = null;
        // The cast sits in a try so an unexpected service object yields null instead of throwing.
        Object amObj = context.getSystemService(Context.ACTIVITY_SERVICE);
        try {
            if (amObj != null) {
                am = (ActivityManager) amObj;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (am == null) {
            return null;
        }
        String processName = null;
        List<ActivityManager.RunningAppProcessInfo> runningApps = SensitiveInfoHookUtils.invokeGetRunningAppProcesses(am,
                "com.tencent.halley.common.utils.Utils.getProcessName");
        if (runningApps == null || runningApps.size() <= 0) {
            return processName;
        }
        // Linear scan of the running processes; returns null when no entry has the given pid.
        for (int i = 0, len = runningApps.size(); i < len; i++) {
            ActivityManager.RunningAppProcessInfo procInfo = runningApps.get(i);
            if (procInfo != null && procInfo.pid == pid) {
                processName = procInfo.processName;
                break;
            }
        }
        return processName;
    }

    public static String getProcessName(int pid) {
        String processName = null;
        // The kernel stores the command line with NUL bytes between arguments; trim strips NULs at
        // the ends, since it removes every character at or below U+0020.
        String fileName = "/proc/" + pid + "/cmdline";
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader(fileName));
            processName = in.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        return processName;
    }

    /*修正数值范围*/
    public static int LimitValue(int iVal, int iMin, int iMax, int iDef) {
        // The default is used only when the value is out of range and the default itself is in
        // range; otherwise the value is clamped. With range 0..10: (7,def 5) gives 7, (15,def 5)
        // gives 5, (15,def 20) gives 10.
        if ((iVal >= iMin && iVal <= iMax) || iDef < iMin || iDef > iMax) {
            return LimitValue(iVal, iMin, iMax);
        } else {
            return iDef;
        }
    }

    /*修正数值范围*/
    public static int LimitValue(int iVal, int iMin, int iMax) {

        // Clamps into [iMin, iMax]; with iMin greater than iMax the result is always iMax.
        return Math.min(Math.max(iVal, iMin), iMax);
    }

    /**
     * 生成唯一Id 算法 MD5 ( imei +mac+time+random )
     * @return String
     */
    public static String generateUniqueId() {
        String s;
        try {
            String imei = getIMEI();
            String mac = getWifiMac();
            // Timestamp and random number make repeated calls differ even when both identifiers
            // are "UNKNOWN" or empty.
            s = imei + mac + System.currentTimeMillis() + getRadomInt();
            String newQQUniqueid = MD5.toMD5(s);
            return newQQUniqueid;
        } catch (Throwable ex) {
            ex.printStackTrace();
            // Fallback when hashing fails: the current time in milliseconds as a string.
            return "" + System.currentTimeMillis();

        }
    }

    public static String getDNSIP(String domain) {
        String ip = "";
        try {
            // Blocking name lookup; any failure leaves the empty string.
            InetAddress inetAddress = InetAddress.getByName(domain);
            ip = inetAddress.getHostAddress();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return ip;
    }

    /**
     * Encode a byte array into a String.
     */
    public static final String encodeByteArrayToString(byte[] data) {
        try {
            String result = new String(data, "UTF-8");
            return result;
        } catch (UnsupportedEncodingException e) {
        }

        // Falls back to the platform default charset only if UTF-8 is reported unsupported.
        return new String(data);
    }

    /* 获取Android id */
    private static String sAndroidId = "";

    public static String getAndroidId() {
        if (!sIsCanGetAndroidId) {
            return sAndroidId;
        }
        try {
            // Unlike the other identifiers there is no "UNKNOWN" fallback, so an empty or null
            // result is queried again on the next call.
            if (isEmpty(sAndroidId)) {
                sAndroidId = SensitiveInfoHookUtils.invokeGetSecureString(SDKBaseInfo.getAppContext().getContentResolver(), "android_id", "com.tencent.halley.common.utils.Utils.getAndroidId");
            }
        } catch (Throwable ignored) {
            // On failure the cache is left unchanged and the caller gets an empty string.
            return "";
        }
        return sAndroidId;
    }

    /**
     * 获取伪造id
     * @return 伪造id
     */
    public static String getPseudoId() {
        try {
            // "35" followed by thirteen single digits, each a build field's length mod 10, giving
            // a 15-character string; a null field throws and the catch returns "".
            String m_szDevIDShort = "35" +
                    Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.CPU_ABI.length() % 10
                    + Build.DEVICE.length() % 10 + Build.DISPLAY.length() % 10 + Build.HOST.length() % 10
                    + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 + getBuildModel().length() % 10
                    + Build.PRODUCT.length() % 10 + Build.TAGS.length() % 10 + Build.TYPE.length() % 10
                    + Build.USER.length() % 10;
            return m_szDevIDShort;
        } catch (Throwable e) {
        }
        return "";
    }

    /**
     * 获取手机型号
     */
    public static String getBuildModel() {
        if (isEmpty(sBuildModel)) {
            // Fetched once and cached; an empty result is fetched again next time.
            sBuildModel = SensitiveInfoHookUtils.invokeGetDeviceModel("com.tencent.halley.common.utils.Utils.getBuildModel");
        }
        return sBuildModel;
    }

    public static boolean judgeScheIp(String scheIp) {
        if (TextUtils.isEmpty(scheIp)) {
            return false;
        }

        // A colon means an IPv6 literal; surrounding brackets, as in "[::1]", are stripped before
        // validation, and a bracketed invalid address falls through to false.
        if (scheIp.contains(":")) {
            if ((scheIp.charAt(0) == '[') && (scheIp.charAt(scheIp.length() - 1) == ']')) {
                if (InetUtils.isValidInet6Address(scheIp.substring(1, scheIp.length() - 1))) {
                    return true;
                }
            } else {
                return InetUtils.isValidInet6Address(scheIp);
            }
        } else {
            String[] portarray = scheIp.split("\\.");

            if (portarray.length != 4) {

                return false;

            }

            for (String str : portarray) {
                try {
                    int parseInt = Integer.parseInt(str);
                    if ((parseInt < 0) || (parseInt > 255)) {
                        return false;
                    }
                } catch (NumberFormatException e) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static String replaceHost(String url, String newHost) {
        try {
            URL oldURL = new URL(url);
            StringBuilder targetUrlBuilder = new StringBuilder();
            targetUrlBuilder.append(oldURL.getProtocol()).append("://");
            targetUrlBuilder.append(newHost);
            if (oldURL.getPort() != -1) {
                targetUrlBuilder.append(":" + oldURL.getPort());
            }
            targetUrlBuilder.append(oldURL.getPath());
            if (!TextUtils.isEmpty(oldURL.getQuery())) {
                targetUrlBuilder.append("?" + oldURL.getQuery());
            }
            if (!TextUtils.isEmpty(oldURL.getRef())) {
                targetUrlBuilder.append("#" + oldURL.getRef());
            }
            return targetUrlBuilder.toString();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return url;
        }
    }
}
