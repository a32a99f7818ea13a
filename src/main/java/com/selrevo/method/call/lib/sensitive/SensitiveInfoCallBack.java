/*
 * Callback contract that mirrors every SensitiveApiUtils wrapper. Each method has the same name,
 * receiver and arguments plus a trailing stackMsg string, and the same return type and checked
 * exceptions. Because each method returns a value of the wrapped call's type, an implementation
 * can supply the result itself, for example by delegating to the matching SensitiveApiUtils
 * method. stackMsg is an extra string passed alongside the original arguments.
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
import android.os.Bundle;
import android.os.CancellationSignal;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.List;

public interface SensitiveInfoCallBack {
    String invokeGetSecureString(ContentResolver resolver, String name, String stackMsg);

    String invokeGetSystemString(ContentResolver resolver, String name, String stackMsg);

    String invokeGetDeviceId(TelephonyManager telephonyManager, String stackMsg);

    String invokeGetLine1Number(TelephonyManager telephonyManager, String stackMsg);

    String invokeGetSubscriberId(TelephonyManager telephonyManager, String stackMsg);

    /**
     * Uses the same key and default order as SensitiveApiUtils.invokeSystemPropertiesGet. An
     * implementation that delegates there gets the default back when the lookup fails.
     */
    String invokeSystemPropertiesGet(String key, String defaultVale, String stackMsg);

    String invokeGetSimSerialNumber(TelephonyManager telephonyManager, String stackMsg);

    String invokeGetImei(TelephonyManager telephonyManager, String stackMsg);

    /**
     * index selects the slot passed on to TelephonyManager.getImei(int).
     */
    String invokeGetImei(TelephonyManager telephonyManager, int index, String stackMsg);

    int invokeGetCid(GsmCellLocation gsmCellLocation, String stackMsg);

    int invokeGetBaseStationId(CdmaCellLocation cdmaCellLocation, String stackMsg);

    List<ScanResult> invokeGetScanResults(WifiManager wifiManager, String stackMsg);

    List<ResolveInfo> invokeQueryIntentActivities(PackageManager packageManager, Intent intent, int flags, String stackMsg);

    List<PackageInfo> invokeGetInstalledPackages(PackageManager packageManager, int flag, String stackMsg);

    List<ApplicationInfo> invokeGetInstalledApplications(PackageManager packageManager, int flag, String stackMsg);

    List<ActivityManager.RunningAppProcessInfo> invokeGetRunningAppProcesses(ActivityManager activityManager, String stackMsg);

    Location invokeGetLastKnownLocation(LocationManager locationManager, String provider, String stackMsg);

    /**
     * Declares SocketException like NetworkInterface.getHardwareAddress, so an implementation may
     * let it propagate.
     */
    byte[] invokeGetHardwareAddress(NetworkInterface networkInterface, String stackMsg) throws SocketException;

    Cursor invokeQuery(ContentResolver contentResolver, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, String stackMsg);

    /**
     * Bundle-based overload; the form above matches the selection-string query.
     */
    Cursor invokeQuery(ContentResolver contentResolver, Uri uri, String[] projection, Bundle queryArgs, CancellationSignal cancellationSignal, String stackMsg);

    /**
     * Takes only stackMsg, since the wrapped value is a static Build field.
     */
    String invokeGetSerial(String stackMsg);

    String invokeGetDeviceModel(String stackMsg);

    Object invokeGetField(Field field, Object target, String stackMsg) throws IllegalAccessException;

    /**
     * args is the array handed to Method.invoke. An implementation may throw the same three
     * exceptions that call does.
     */
    Object invokeMethod(Method method, Object target, Object[] args, String stackMsg) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException;

    String invokeGetMacAddress(WifiInfo wifiInfo, String stackMsg);

    String invokeGetSSID(WifiInfo wifiInfo, String stackMsg);

    /**
     * Returns void like the clipboard call it mirrors, so there is no result to substitute.
     */
    void invokeAddPrimaryClipChangedListener(ClipboardManager clipboardManager, ClipboardManager.OnPrimaryClipChangedListener listener, String stackMsg);

    List<ActivityManager.RecentTaskInfo> invokeGetRecentTasks(ActivityManager activityManager, int maxNum, int flags, String stackMsg);

    List<ActivityManager.RunningTaskInfo> invokeGetRunningTasks(ActivityManager activityManager, int maxNum, String stackMsg);

    Intent invokeGetLaunchIntentForPackage(PackageManager packageManager, String packageName, String stackMsg);
}
