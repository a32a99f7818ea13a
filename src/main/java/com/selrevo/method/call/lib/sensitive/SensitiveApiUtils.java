/*
 * Static pass-through wrappers around Android and Java calls. They read device identifiers,
 * telephony and cell data, location, Wi-Fi, installed packages, running tasks and content
 * providers, register clipboard listeners, and perform reflective field and method access. Each
 * wrapper takes the receiver of the original instance call as its first parameter, followed by the
 * original arguments. It returns the result of that same call unchanged. Exceptions from the
 * underlying call propagate, except in invokeSystemPropertiesGet, which catches them.
 */
package com.selrevo.method.call.lib.sensitive;

import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.ContentResolver;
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
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.List;

public class SensitiveApiUtils {
    /**
     * This one is a static method, like the rest, so a redirected static call can reach
     * it.
     */
    public static String invokeGetSecureString(ContentResolver resolver, String name) {
        // Returns the Settings value directly; nothing is logged or cached here.
        return Settings.Secure.getString(
                resolver,
                name);
    }

    public static String invokeGetSystemString(ContentResolver resolver, String name) {
        return Settings.System.getString(
                resolver,
                name);
    }

    /**
     * The receiver becomes an explicit first argument, matching the operand order of an instance
     * call. That lets a virtual call on TelephonyManager be replaced by a static call with the
     * same stack layout.
     */
    public static String invokeGetDeviceId(TelephonyManager telephonyManager) {
        return telephonyManager.getDeviceId();
    }

    public static String invokeGetLine1Number(TelephonyManager telephonyManager) {
        return telephonyManager.getLine1Number();
    }

    public static String invokeGetSubscriberId(TelephonyManager telephonyManager) {
        return telephonyManager.getSubscriberId();
    }

    public static String invokeSystemPropertiesGet(String key, String defaultValue) {

        // Starts as defaultValue. A lookup failure, such as the class or method not being found or
        // the invocation throwing, then still returns the caller's default after the stack trace
        // is printed.
        String string = defaultValue;

        try {
            // SystemProperties is reached through reflection because it is not part of the public
            // Android SDK.
            Class SystemProperties = Class
                    .forName("android.os.SystemProperties");

            Method get = SystemProperties.getMethod("get", String.class, String.class);

            // Passing null as the receiver works because SystemProperties.get is static.
            string = (String) get.invoke(null, key, defaultValue);

            return string;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return string;
    }

    public static String invokeGetSimSerialNumber(TelephonyManager telephonyManager) {
        return telephonyManager.getSimSerialNumber();
    }

    public static String invokeGetImei(TelephonyManager telephonyManager) {
        return telephonyManager.getImei();
    }

    /**
     * This overload keeps the slot index, so both getImei forms have a matching wrapper.
     */
    public static String invokeGetImei(TelephonyManager telephonyManager, int index) {
        return telephonyManager.getImei(index);
    }

    public static int invokeGetCid(GsmCellLocation gsmCellLocation) {
        return gsmCellLocation.getCid();
    }

    public static int invokeGetBaseStationId(CdmaCellLocation cdmaCellLocation) {
        return cdmaCellLocation.getBaseStationId();
    }

    public static List<ScanResult> invokeGetScanResults(WifiManager wifiManager) {
        return wifiManager.getScanResults();
    }

    public static List<ResolveInfo> invokeQueryIntentActivities(PackageManager packageManager, Intent intent, int flags) {
        return packageManager.queryIntentActivities(intent, flags);
    }

    public static List<PackageInfo> invokeGetInstalledPackages(PackageManager packageManager, int flags) {
        return packageManager.getInstalledPackages(flags);
    }

    public static List<ApplicationInfo> invokeGetInstalledApplications(PackageManager packageManager, int flags) {
        return packageManager.getInstalledApplications(flags);
    }

    public static List<ActivityManager.RunningAppProcessInfo> invokeGetRunningAppProcesses(ActivityManager activityManager) {
        return activityManager.getRunningAppProcesses();
    }

    public static Location invokeGetLastKnownLocation(LocationManager locationManager, String provider) {
        return locationManager.getLastKnownLocation(provider);
    }

    /**
     * Declares SocketException because getHardwareAddress does, so a caller's existing exception
     * handling still fits.
     */
    public static byte[] invokeGetHardwareAddress(NetworkInterface networkInterface) throws SocketException {
        return networkInterface.getHardwareAddress();
    }


    /**
     * Selection-string form of ContentResolver.query; the next overload takes a Bundle and a
     * CancellationSignal instead.
     */
    public static Cursor invokeQuery(ContentResolver contentResolver, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return contentResolver.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    public static Cursor invokeQuery(ContentResolver contentResolver, Uri uri, String[] projection, Bundle queryArgs, CancellationSignal cancellationSignal) {
        return contentResolver.query(uri, projection, queryArgs, cancellationSignal);
    }

    /**
     * Takes no arguments because Build.SERIAL is a static field; the wrapper returns its current
     * value.
     */
    public static String invokeGetSerial() {
        return Build.SERIAL;
    }

    public static String invokeGetDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Wraps Field.get, so reflective field reads also go through this class. A null target is used
     * for static fields.
     */
    public static Object invokeGetField(Field field, Object target) throws IllegalAccessException {
        return field.get(target);
    }

    /**
     * Throws the same checked exceptions as Method.invoke, so a caller's catch blocks stay valid.
     */
    public static Object invokeMethod(Method method, Object target, Object[] args) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        return method.invoke(target, args);
    }

    public static String invokeGetMacAddress(WifiInfo wifiInfo) {
        return wifiInfo.getMacAddress();
    }

    public static String invokeGetSSID(WifiInfo wifiInfo) {
        return wifiInfo.getSSID();
    }

    /**
     * Only registers the listener; there is no result to return.
     */
    public static void invokeAddPrimaryClipChangedListener(ClipboardManager clipboardManager, ClipboardManager.OnPrimaryClipChangedListener listener) {
        clipboardManager.addPrimaryClipChangedListener(listener);
    }

    public static List<ActivityManager.RecentTaskInfo> invokeGetRecentTasks(ActivityManager activityManager, int maxNum, int flags) {
        return activityManager.getRecentTasks(maxNum, flags);
    }

    public static List<ActivityManager.RunningTaskInfo> invokeGetRunningTasks(ActivityManager activityManager, int maxNum) {
        return activityManager.getRunningTasks(maxNum);
    }

    public static Intent invokeGetLaunchIntentForPackage(PackageManager packageManager, String packageName) {
        return packageManager.getLaunchIntentForPackage(packageName);
    }

}
