/*
 * Static gate in front of a replaceable BaseSensitiveInfoHookApi delegate: each invoke method
 * takes the receiver of the platform call plus an invoker string and forwards them to the
 * delegate. Several String-returning methods first check whether the user has consented to the
 * privacy policy, and if not they log an error and return "" without calling the delegate. The
 * consent flag is cached in volatile sUserAllowed and stored in MMKV under MATI_IS_AGREE_POLICY;
 * isEnableSensitiveInfo loads it lazily and enableGetSensitiveInfo writes it. The methods for
 * IMEI, cell ids, lists, locations, cursors, reflection and the clipboard have no check here and
 * leave any policy to the delegate.
 */
package com.selrevo.method.call.lib;

import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.selrevo.method.call.lib.sensitive.BaseSensitiveInfoHookApi;
import com.selrevo.method.call.lib.sensitive.utils.LogUtils;
import com.selrevo.method.call.lib.sensitive.utils.MMKVHelper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.List;

/**
 * 普通android敏感api调用
 */
public class SensitiveInfoHookUtils {
    /**
     * MMKV key for the stored consent boolean. Code here only ever writes true to it, so nothing
     * in this class withdraws consent once it is given.
     */
    public static final String MATI_IS_AGREE_POLICY = "mati_is_agree_policy";
    /**
     * Default delegate, used until init is given a non-null replacement.
     */
    private static BaseSensitiveInfoHookApi sSensitiveInfoHookApi = new BaseSensitiveInfoHookApi();
    /**
     * Volatile so that a true written by one thread is seen by the others. Once it is true nothing
     * here sets it back to false for the life of the process.
     */
    private static volatile boolean sUserAllowed = false;

    /**
     * The context is not used here. A null delegate leaves the current one in place, so calling
     * init(context, null) after a custom delegate was installed does not restore the default.
     */
    public static void init(Context context, BaseSensitiveInfoHookApi baseSensitiveInfoHookApi) {
        if (baseSensitiveInfoHookApi != null) sSensitiveInfoHookApi = baseSensitiveInfoHookApi;
    }

    public static String invokeGetSecureString(ContentResolver resolver, String name, String invoker) {
        // The name is matched with equalsIgnoreCase, so "ANDROID_ID" is blocked as well as
        // "android_id". Before consent, any other setting name still reaches the delegate.
        if (!isEnableSensitiveInfo() && name != null && name.equalsIgnoreCase(Settings.Secure.ANDROID_ID)) {
            LogUtils.e("get android_id tips:you have not agreed to the privacy agreement. Return a empty value");
            return "";
        }
        return sSensitiveInfoHookApi.invokeGetSecureString(resolver, name, invoker);
    }

    public static String invokeGetSystemString(ContentResolver resolver, String name, String invoker) {
        // Uses the same check as the Secure lookup, including the comparison against the
        // Settings.Secure.ANDROID_ID constant, but applies it to System settings.
        if (!isEnableSensitiveInfo() && name != null && name.equalsIgnoreCase(Settings.Secure.ANDROID_ID)) {
            LogUtils.e("get android_id tips:you have not agreed to the privacy agreement. Return a empty value");
            return "";
        }
        return sSensitiveInfoHookApi.invokeGetSystemString(resolver, name, invoker);
    }

    public static String invokeGetDeviceId(TelephonyManager telephonyManager, String invoker) {
        // The check comes before the delegate call, so before consent the delegate never sees this
        // request. The "" result cannot be told apart from a real empty value.
        if (!isEnableSensitiveInfo()) {
            LogUtils.e("get device_id tips:you have not agreed to the privacy agreement. Return a empty value");
            return "";
        }
        return sSensitiveInfoHookApi.invokeGetDeviceId(telephonyManager, invoker);
    }

    public static String invokeGetSubscriberId(TelephonyManager telephonyManager, String invoker) {
        if (!isEnableSensitiveInfo()) {
            LogUtils.e("get subscriberId tips:you have not agreed to the privacy agreement. Return a empty value");
            return "";
        }
        return sSensitiveInfoHookApi.invokeGetSubscriberId(telephonyManager, invoker);
    }

    public static String invokeGetSerial(String invoker) {
        // Like the device id gate, this one has no name condition, so every call is blocked until
        // consent is given.
        if (!isEnableSensitiveInfo()) {
            LogUtils.e("get serial tips:you have not agreed to the privacy agreement. Return a empty value");
            return "";
        }
        return sSensitiveInfoHookApi.invokeGetSerial(invoker);
    }

    public static String invokeSystemPropertiesGet(String key, String def, String invoker) {
        // Only these two exact keys are blocked, and the match is case-sensitive. A blocked call
        // returns "" and ignores def: key "sys.serialnumber" with def "x" and no consent gives "",
        // not "x".
        if (!isEnableSensitiveInfo() && ("sys.serialnumber".equals(key) || "ril.serialnumber".equals(key))) {
            LogUtils.e("get " + key + " tips:you have not agreed to the privacy agreement. Return a empty value");
            return "";
        }
        return sSensitiveInfoHookApi.invokeSystemPropertiesGet(key, def, invoker);
    }

    public static String invokeGetSimSerialNumber(TelephonyManager telephonyManager, String invoker) {
        if (!isEnableSensitiveInfo()) {
            LogUtils.e("get simSerialNumber tips:you have not agreed to the privacy agreement. Return a empty value");
            return "";
        }
        return sSensitiveInfoHookApi.invokeGetSimSerialNumber(telephonyManager, invoker);
    }

    public static String invokeGetDeviceModel(String invoker) {
        // Device model is gated like the other device ids, so before consent callers get "".
        if (!isEnableSensitiveInfo()) {
            LogUtils.e("get deviceModel tips:you have not agreed to the privacy agreement. Return a empty value");
            return "";
        }
        return sSensitiveInfoHookApi.invokeGetDeviceModel(invoker);
    }

    public static String invokeGetMacAddress(WifiInfo wifiInfo, String invoker) {
        // The WifiInfo is not touched before consent; the delegate gets it only afterwards.
        if (!isEnableSensitiveInfo()) {
            LogUtils.e("get macAddress tips:you have not agreed to the privacy agreement. Return a empty value");
            return "";
        }
        return sSensitiveInfoHookApi.invokeGetMacAddress(wifiInfo, invoker);
    }

    public static String invokeGetSSID(WifiInfo wifiInfo, String invoker) {
        if (!isEnableSensitiveInfo()) {
            LogUtils.e("get ssid tips:you have not agreed to the privacy agreement. Return a empty value");
            return "";
        }
        return sSensitiveInfoHookApi.invokeGetSSID(wifiInfo, invoker);
    }

    public static String invokeGetImei(TelephonyManager telephonyManager, String invoker) {
        // There is no consent check here; both IMEI overloads pass straight to the delegate.
        return sSensitiveInfoHookApi.invokeGetImei(telephonyManager, invoker);
    }

    public static String invokeGetImei(TelephonyManager telephonyManager, int slotIndex, String invoker) {
        // slotIndex is passed on unchanged.
        return sSensitiveInfoHookApi.invokeGetImei(telephonyManager, slotIndex, invoker);
    }

    public static String invokeGetLine1Number(TelephonyManager telephonyManager, String invoker) {
        if (!isEnableSensitiveInfo()) {
            LogUtils.e("get line1Number tips:you have not agreed to the privacy agreement. Return a empty value");
            return "";
        }
        return sSensitiveInfoHookApi.invokeGetLine1Number(telephonyManager, invoker);
    }

    public static int invokeGetCid(GsmCellLocation gsmCellLocation, String invoker) {
        // The int-returning methods have no empty fallback at this level; the delegate alone
        // decides the value.
        return sSensitiveInfoHookApi.invokeGetCid(gsmCellLocation, invoker);
    }

    public static int invokeGetBaseStationId(CdmaCellLocation cdmaCellLocation, String invoker) {
        return sSensitiveInfoHookApi.invokeGetBaseStationId(cdmaCellLocation, invoker);
    }

    public static List<ScanResult> invokeGetScanResults(WifiManager wifiManager, String invoker) {
        // This and the other list-returning methods return whatever the delegate returns,
        // including any filtering it applies.
        return sSensitiveInfoHookApi.invokeGetScanResults(wifiManager, invoker);
    }

    public static List<ResolveInfo> invokeQueryIntentActivities(PackageManager packageManager, Intent intent, int flags, String invoker) {
        return sSensitiveInfoHookApi.invokeQueryIntentActivities(packageManager, intent, flags, invoker);
    }

    public static List<PackageInfo> invokeGetInstalledPackages(PackageManager packageManager, int flags, String invoker) {
        return sSensitiveInfoHookApi.invokeGetInstalledPackages(packageManager, flags, invoker);
    }

    public static List<ApplicationInfo> invokeGetInstalledApplications(PackageManager packageManager, int flags, String invoker) {
        return sSensitiveInfoHookApi.invokeGetInstalledApplications(packageManager, flags, invoker);
    }

    public static Intent invokeGetLaunchIntentForPackage(PackageManager packageManager, String packageName, String invoker) {
        return sSensitiveInfoHookApi.invokeGetLaunchIntentForPackage(packageManager, packageName, invoker);
    }

    public static List<ActivityManager.RunningAppProcessInfo> invokeGetRunningAppProcesses(ActivityManager activityManager, String invoker) {
        return sSensitiveInfoHookApi.invokeGetRunningAppProcesses(activityManager, invoker);
    }

    public static List<ActivityManager.RecentTaskInfo> invokeGetRecentTasks(ActivityManager activityManager, int maxNum, int flags, String invoker) {
        return sSensitiveInfoHookApi.invokeGetRecentTasks(activityManager, maxNum, flags, invoker);
    }

    public static List<ActivityManager.RunningTaskInfo> invokeGetRunningTasks(ActivityManager activityManager, int maxNum, String invoker) {
        return sSensitiveInfoHookApi.invokeGetRunningTasks(activityManager, maxNum, invoker);
    }

    public static Location invokeGetLastKnownLocation(LocationManager locationManager, String provider, String invoker) {
        return sSensitiveInfoHookApi.invokeGetLastKnownLocation(locationManager, provider, invoker);
    }

    public static byte[] invokeGetHardwareAddress(NetworkInterface networkInterface, String invoker) throws SocketException {
        // A SocketException thrown by the delegate propagates to the caller unchanged.
        return sSensitiveInfoHookApi.invokeGetHardwareAddress(networkInterface, invoker);
    }

    public static void invokeAddPrimaryClipChangedListener(ClipboardManager clipboardManager, ClipboardManager.OnPrimaryClipChangedListener listener, String invoker) {
        // The listener is registered through the delegate, so the delegate decides whether it is
        // actually added.
        sSensitiveInfoHookApi.invokeAddPrimaryClipChangedListener(clipboardManager, listener, invoker);
    }

    public static Cursor invokeQuery(ContentResolver contentResolver, Uri uri, String[] projection, String selection, String[] selectionArgs,
                                     String sortOrder, String invoker) {
        // This overload and the next one match the two ContentResolver.query signatures and
        // forward every argument as given.
        return sSensitiveInfoHookApi.invokeQuery(contentResolver, uri, projection, selection, selectionArgs, sortOrder, invoker);
    }

    public static Cursor invokeQuery(ContentResolver contentResolver, Uri uri, String[] projection, Bundle queryArgs, CancellationSignal cancellationSignal, String invoker) {
        return sSensitiveInfoHookApi.invokeQuery(contentResolver, uri, projection, queryArgs, cancellationSignal, invoker);
    }

    public static Object invokeGetField(Field field, Object object, String invoker) throws IllegalAccessException {
        // The reflective field and method paths pass the checked exceptions from the delegate on
        // to the caller.
        return sSensitiveInfoHookApi.invokeGetField(field, object, invoker);
    }

    public static Object invokeMethod(Method method, Object object, Object[] parameter, String invoker) throws InvocationTargetException, IllegalAccessException {
        return sSensitiveInfoHookApi.invokeMethod(method, object, parameter, invoker);
    }

    public static boolean isEnableSensitiveInfo() {
        // Storage is read only while the flag is false, so after the first true result no more
        // reads happen. Without MMKV the result is false. On a fresh install decodeBool returns
        // the default false, so storage is read again on every call until consent is given. If
        // consent was saved in an earlier run, the first call loads true and caches it.
        if (!sUserAllowed && MMKVHelper.getMMKV() != null) {
            sUserAllowed = MMKVHelper.getMMKV().decodeBool(MATI_IS_AGREE_POLICY, false);
        }
        return sUserAllowed;
    }

    public static void enableGetSensitiveInfo() {
        // Throwing before any write means the in-memory flag is never set true unless it can also
        // be stored.
        if (MMKVHelper.getMMKV() == null)
            throw new RuntimeException("please call initSensitiveInfoHookApi first");
        // Storage is written before the cached flag is set. If encode throws, sUserAllowed stays
        // false.
        MMKVHelper.getMMKV().encode(MATI_IS_AGREE_POLICY, true);
        sUserAllowed = true;
        LogUtils.d("-------------->>>>> users have agreed to the privacy agreement to obtain sensitive info");
    }
}
