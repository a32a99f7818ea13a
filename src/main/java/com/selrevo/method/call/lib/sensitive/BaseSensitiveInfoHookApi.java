/*
 * Sits between hooked calls to device-identifier and other privacy-relevant Android APIs and the
 * platform, logging each call together with the caller name it is given. The identifier getters
 * (android_id, device id, subscriber id, SIM serial, IMEI, model, MAC, serial) share one lookup
 * order. A blacklisted caller is answered from the MMKV store; any other caller gets the static
 * field, then the MMKV value, then the platform value, and the result is written back to both. The
 * static fields are shared by every instance, so a value read once serves every later caller in
 * the process. The remaining getters log and delegate unchanged, while the two reflection entry
 * points look up configured replacement methods in UserConfigManager maps and fall back to the
 * real member on any miss or exception.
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
import android.text.TextUtils;

import com.selrevo.method.call.lib.config.Type;
import com.selrevo.method.call.lib.config.UserConfigManager;
import com.selrevo.method.call.lib.sensitive.utils.LogUtils;
import com.selrevo.method.call.lib.sensitive.utils.MMKVHelper;
import com.selrevo.method.call.lib.sensitive.utils.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class BaseSensitiveInfoHookApi implements SensitiveInfoCallBack {

    /**
     * MMKV keys under which each identifier is persisted. The same key is used for reads on the
     * blacklist path and for writes after a platform lookup, so changing a value here orphans
     * whatever was stored under the old key.
     */
    public static final String MATI_ANDROID_ID = "mati_android_id";
    public static final String MATI_DEVICE_ID = "mati_device_id";
    public static final String MATI_SUBSCRIBER_ID = "mati_subscriber_id";
    public static final String MATI_SIM_SERIAL_NUMBER_ID = "mati_simSerialNumber_id";
    public static final String MATI_DEVICE_MODEL = "mati_device_model";
    public static final String MATI_SERIAL = "mati_serial";
    public static final String MATI_MAC_ADDRESS = "mati_mac_address";
    public static final String MATI_IMEI = "mati_imei";
    // Package name blacklist. When a caller matches an entry, the sensitive information in the cache will be used.
    protected static List<String> sPackageBlackList;
    // cache
    protected static String sAndroidID;
    /**
     * Each field starts null and is filled on the first non-blacklisted call of its getter. Once
     * non-empty, it short-circuits both MMKV and the platform for the rest of the process.
     */
    protected static String sDeviceId;
    protected static String sSubscriberId;
    protected static String sSimSerialNumber;
    protected static String sDeviceModel;
    protected static String sSerial;
    protected static String sMacAddress;
    protected static String sImei;
    // cache
    protected static String sDeviceUUID;

    /**
     * Every construction pushes whatever the static fields already hold into MMKV. A second
     * instance created after lookups have happened therefore re-persists those values.
     */
    public BaseSensitiveInfoHookApi() {
        restoreCacheSensitiveInfo();
    }

    /**
     * Despite its name, this writes the in-memory values into MMKV rather than reading them. Empty
     * values are skipped. "unknown" is also skipped for every field except device id and
     * subscriber id, whose getters substitute a UUID instead of "unknown". Nothing happens when
     * MMKV is unavailable.
     */
    private void restoreCacheSensitiveInfo() {
        if (MMKVHelper.getMMKV() != null) {
            if (!TextUtils.isEmpty(sAndroidID) && !"unknown".equals(sAndroidID)) {
                saveSensitiveInfoCache(MATI_ANDROID_ID, sAndroidID);
            }
            if (!TextUtils.isEmpty(sDeviceId)) {
                saveSensitiveInfoCache(MATI_DEVICE_ID, sDeviceId);
            }
            if (!TextUtils.isEmpty(sSubscriberId)) {
                saveSensitiveInfoCache(MATI_SUBSCRIBER_ID, sSubscriberId);
            }
            if (!TextUtils.isEmpty(sSimSerialNumber) && !"unknown".equals(sSimSerialNumber)) {
                saveSensitiveInfoCache(MATI_SIM_SERIAL_NUMBER_ID, sSimSerialNumber);
            }
            if (!TextUtils.isEmpty(sDeviceModel) && !"unknown".equals(sDeviceModel)) {
                saveSensitiveInfoCache(MATI_DEVICE_MODEL, sDeviceModel);
            }
            if (!TextUtils.isEmpty(sSerial) && !"unknown".equals(sSerial)) {
                saveSensitiveInfoCache(MATI_SERIAL, sSerial);
            }
            if (!TextUtils.isEmpty(sMacAddress) && !"unknown".equals(sMacAddress)) {
                saveSensitiveInfoCache(MATI_MAC_ADDRESS, sMacAddress);
            }
            if (!TextUtils.isEmpty(sImei) && !"unknown".equals(sImei)) {
                saveSensitiveInfoCache(MATI_IMEI, sImei);
            }
        }
    }

    /**
     * Shorthand for the two-argument lookup, with "" returned whenever the key is empty, MMKV is
     * missing or nothing is stored.
     */
    public static String getSensitiveInfoCache(String key) {
        return getSensitiveInfoCache(key, "");
    }

    /**
     * An empty key or a missing MMKV instance returns defaultSafeValue without touching storage.
     * Otherwise the stored string is returned, or defaultSafeValue if the key is absent.
     */
    public static String getSensitiveInfoCache(String key, String defaultSafeValue) {
        if (TextUtils.isEmpty(key)) {
            return defaultSafeValue;
        }
        if (MMKVHelper.getMMKV() == null) {
            LogUtils.e("get " + key + " from mmkv  failed because context is null return default value");
            return defaultSafeValue;
        }
        return MMKVHelper.getMMKV().decodeString(key, defaultSafeValue);
    }

    /**
     * Turns null into "", so the identifier getters that end with this call return "" rather than
     * null when nothing was found.
     */
    public static String getSafeSensitiveValue(String sensitive) {
        return TextUtils.isEmpty(sensitive) ? "" : sensitive;
    }

    /**
     * When MMKV is unavailable the write is dropped and only logged, and callers are not told
     * whether it succeeded. A null value is passed straight to encode.
     */
    public static void saveSensitiveInfoCache(String key, String sensitiveNeedCache) {
        if (MMKVHelper.getMMKV() == null) {
            LogUtils.e("save " + key + " in mmkv failed because context is null", true);
            return;
        }
        MMKVHelper.getMMKV().encode(key, sensitiveNeedCache);
        LogUtils.e("save " + key + " in mmkv success with value = " + sensitiveNeedCache, true);
    }


    /**
     * Stores the list reference as given, without copying it. checkBlackList reads it on every
     * call, so later changes to that list change which callers match.
     */
    public static void setPackageBlackList(List<String> packageBlacklist) {
        sPackageBlackList = packageBlacklist;
    }

    /**
     * Names are matched with equalsIgnoreCase, so "ANDROID_ID" is treated like "android_id". The
     * platform value is saved to MMKV before the "unknown" substitution, so that placeholder is
     * not persisted here. It does stay in sAndroidID, however, so later calls return "unknown"
     * without asking the platform again. Every other setting name is read straight from
     * Settings.Secure on each call, with no caching.
     */
    @Override
    public synchronized String invokeGetSecureString(ContentResolver resolver, String name, String callFrom) {
        // A blacklisted caller asking for android_id always gets it from cache and never reaches
        // the platform.
        if (checkBlackList(callFrom) && name != null && name.equalsIgnoreCase(Settings.Secure.ANDROID_ID)) {
            return getSensitiveInfoCache(MATI_ANDROID_ID, getSafeSensitiveValue(sAndroidID));
        }
        if (name != null && name.equalsIgnoreCase(Settings.Secure.ANDROID_ID)) {
            logStart("get android_id callFrom:" + callFrom);
            if (TextUtils.isEmpty(sAndroidID)) {
                sAndroidID = getSensitiveInfoCache(MATI_ANDROID_ID, "");
                if (TextUtils.isEmpty(sAndroidID)) {
                    sAndroidID = Settings.Secure.getString(resolver, name);
                    saveSensitiveInfoCache(MATI_ANDROID_ID, sAndroidID);
                }
                if (TextUtils.isEmpty(sAndroidID)) {
                    sAndroidID = "unknown";
                }
            }
            LogUtils.i("(getSecureString)getAndroidID:" + sAndroidID);
            return sAndroidID;
        }
        LogUtils.i("getSecureString:" + name);
        return Settings.Secure.getString(resolver, name);
    }

    /**
     * Mirrors the Secure variant but falls back to Settings.System. Both variants share sAndroidID
     * and MATI_ANDROID_ID, so whichever runs first fixes the android_id value returned by both.
     */
    @Override
    public synchronized String invokeGetSystemString(ContentResolver resolver, String name, String callFrom) {
        if (checkBlackList(callFrom) && name != null && name.equalsIgnoreCase(Settings.Secure.ANDROID_ID)) {
            return getSensitiveInfoCache(MATI_ANDROID_ID, getSafeSensitiveValue(sAndroidID));
        }
        if (name != null && name.equalsIgnoreCase(Settings.Secure.ANDROID_ID)) {
            logStart("get android_id callFrom:" + callFrom);
            if (TextUtils.isEmpty(sAndroidID)) {
                sAndroidID = getSensitiveInfoCache(MATI_ANDROID_ID, "");
                if (TextUtils.isEmpty(sAndroidID)) {
                    sAndroidID = Settings.System.getString(resolver, name);
                    saveSensitiveInfoCache(MATI_ANDROID_ID, sAndroidID);
                }
                if (TextUtils.isEmpty(sAndroidID)) {
                    sAndroidID = "unknown";
                }
            }
            LogUtils.i("(getSystemString)getAndroidID:" + sAndroidID);
            return sAndroidID;
        }
        LogUtils.i("getSystemString:" + name);
        return Settings.System.getString(resolver, name);
    }

    /**
     * The blacklist check runs before logStart, so blacklisted callers are not logged by this
     * getter, unlike the others. A null manager returns the current field value, or "" if it is
     * empty. An empty platform result is replaced by the device UUID, and that UUID is persisted
     * as the device id.
     */
    @Override
    public synchronized String invokeGetDeviceId(TelephonyManager telephonyManager, String callFrom) {
        if (checkBlackList(callFrom)) {
            return getSensitiveInfoCache(MATI_DEVICE_ID, getSafeSensitiveValue(sDeviceId));
        }
        logStart("getDeviceId callFrom:" + callFrom);
        if (telephonyManager == null) {
            LogUtils.e("invokeGetDeviceId  telephonyManager == null");
            return getSafeSensitiveValue(sDeviceId);
        }
        // The try covers the MMKV read, the platform call and the save. A permission failure from
        // getDeviceId therefore lands in the catch, which uses the UUID but does not store it
        // under MATI_DEVICE_ID.
        try {
            if (TextUtils.isEmpty(sDeviceId)) {
                sDeviceId = getSensitiveInfoCache(MATI_DEVICE_ID, "");
                if (TextUtils.isEmpty(sDeviceId)) {
                    sDeviceId = telephonyManager.getDeviceId();
                    if (TextUtils.isEmpty(sDeviceId)) {
                        sDeviceId = getDeviceUUID();
                    }
                    saveSensitiveInfoCache(MATI_DEVICE_ID, sDeviceId);
                }
                LogUtils.i("invokeGetDeviceId sDeviceId == " + sDeviceId);
            }
        } catch (Exception e) {
            LogUtils.e("", e);
            // Because sDeviceId is now non-empty, later calls in this process reuse the UUID
            // without retrying the platform.
            sDeviceId = getDeviceUUID();
            LogUtils.i("invokeGetDeviceId getDeviceUUID sDeviceId == " + sDeviceId);
        }
        return getSafeSensitiveValue(sDeviceId);
    }

    /**
     * Follows the same path as invokeGetDeviceId but logs first. Both fall back to getDeviceUUID,
     * so on a device where neither value is readable, getDeviceId and getSubscriberId return the
     * identical UUID string.
     */
    @Override
    public synchronized String invokeGetSubscriberId(TelephonyManager telephonyManager, String callFrom) {
        logStart("getSubscriberId callFrom:" + callFrom);
        if (checkBlackList(callFrom)) {
            return getSensitiveInfoCache(MATI_SUBSCRIBER_ID, getSafeSensitiveValue(sSubscriberId));
        }
        if (telephonyManager == null) {
            LogUtils.e("invokeGetSubscriberId telephonyManager == null");
            return getSafeSensitiveValue(sSubscriberId);
        }
        try {
            if (TextUtils.isEmpty(sSubscriberId)) {
                sSubscriberId = getSensitiveInfoCache(MATI_SUBSCRIBER_ID, "");
                if (TextUtils.isEmpty(sSubscriberId)) {
                    sSubscriberId = telephonyManager.getSubscriberId();
                    if (TextUtils.isEmpty(sSubscriberId)) {
                        sSubscriberId = getDeviceUUID();
                    }
                    saveSensitiveInfoCache(MATI_SUBSCRIBER_ID, sSubscriberId);
                }
                LogUtils.i("invokeGetSubscriberId  sSubscriberId == " + sSubscriberId);
            }
        } catch (Exception e) {
            LogUtils.e("", e);
            sSubscriberId = getDeviceUUID();
            LogUtils.i("invokeGetSubscriberId getDeviceUUID  sSubscriberId == " + sSubscriberId);
        }
        return getSafeSensitiveValue(sSubscriberId);
    }

    /**
     * Not synchronized, unlike the device id and subscriber id getters. Only a non-empty platform
     * serial is saved. An empty result or an exception leaves "unknown" in the field, unsaved, and
     * that placeholder is then returned for the rest of the process.
     */
    @Override
    public String invokeGetSimSerialNumber(TelephonyManager telephonyManager, String callFrom) {
        logStart("getSimSerialNumber callFrom:" + callFrom);
        if (checkBlackList(callFrom)) {
            return getSensitiveInfoCache(MATI_SIM_SERIAL_NUMBER_ID, getSafeSensitiveValue(sSimSerialNumber));
        }
        if (telephonyManager == null) {
            LogUtils.e("invokeGetSimSerialNumber telephonyManager or context == null");
            return getSafeSensitiveValue(sSimSerialNumber);
        }
        try {
            if (TextUtils.isEmpty(sSimSerialNumber)) {
                sSimSerialNumber = getSensitiveInfoCache(MATI_SIM_SERIAL_NUMBER_ID, "");
                if (TextUtils.isEmpty(sSimSerialNumber)) {
                    sSimSerialNumber = telephonyManager.getSimSerialNumber();
                    if (!TextUtils.isEmpty(sSimSerialNumber)) {
                        saveSensitiveInfoCache(MATI_SIM_SERIAL_NUMBER_ID, sSimSerialNumber);
                    }
                    if (TextUtils.isEmpty(sSimSerialNumber)) {
                        sSimSerialNumber = "unknown";
                    }
                }
                LogUtils.i("invokeGetSimSerialNumber  sSimSerialNumber == " + sSimSerialNumber);
            }
        } catch (Exception e) {
            LogUtils.e("", e);
            sSimSerialNumber = "unknown";
        }
        return getSafeSensitiveValue(sSimSerialNumber);
    }

    /**
     * The platform IMEI is saved even when it is empty, and only afterwards is "unknown"
     * substituted in memory. A non-empty MMKV value from an earlier run always wins over asking
     * the telephony manager.
     */
    @Override
    public String invokeGetImei(TelephonyManager telephonyManager, String callFrom) {
        logStart("getImei callFrom:" + callFrom);
        if (checkBlackList(callFrom)) {
            return getSensitiveInfoCache(MATI_IMEI, getSafeSensitiveValue(sImei));
        }
        if (TextUtils.isEmpty(sImei)) {
            sImei = getSensitiveInfoCache(MATI_IMEI, "");
            if (TextUtils.isEmpty(sImei)) {
                sImei = telephonyManager.getImei();
                saveSensitiveInfoCache(MATI_IMEI, sImei);
            }
            if (TextUtils.isEmpty(sImei)) {
                sImei = "unknown";
            }
        }
        LogUtils.i("invokeGetImei  sImei == " + sImei);
        return getSafeSensitiveValue(sImei);
    }

    /**
     * sImei is one field for all slots, so slotIndex matters only on the first uncached lookup.
     * For example, getImei(0) followed by getImei(1) returns slot 0's IMEI both times, and a
     * blacklisted caller gets the same cached value regardless of slot.
     */
    @Override
    public String invokeGetImei(TelephonyManager telephonyManager, int slotIndex, String callFrom) {
        logStart("getImei callFrom:" + callFrom + "\nwith params：\n   slotIndex = " + slotIndex);
        logStart("getImei callFrom:" + callFrom);
        if (checkBlackList(callFrom)) {
            return getSensitiveInfoCache(MATI_IMEI, getSafeSensitiveValue(sImei));
        }
        if (TextUtils.isEmpty(sImei)) {
            sImei = getSensitiveInfoCache(MATI_IMEI, "");
            if (TextUtils.isEmpty(sImei)) {
                sImei = telephonyManager.getImei(slotIndex);
                saveSensitiveInfoCache(MATI_IMEI, sImei);
            }
            if (TextUtils.isEmpty(sImei)) {
                sImei = "unknown";
            }
        }
        LogUtils.i("invokeGetImei  sImei == " + sImei);
        return getSafeSensitiveValue(sImei);
    }

    /**
     * Passed straight through, with no logging, blacklist check or caching.
     */
    @Override
    public String invokeGetLine1Number(TelephonyManager telephonyManager, String callFrom) {
        return telephonyManager.getLine1Number();
    }

    /**
     * Build.MODEL is a constant, so the cache mainly lets a blacklisted caller read the value from
     * MMKV. It also means a value stored in an earlier run is returned in place of the current
     * Build.MODEL.
     */
    @Override
    public synchronized String invokeGetDeviceModel(String callFrom) {
        logStart("model  callFrom:" + callFrom);
        if (checkBlackList(callFrom)) {
            return getSensitiveInfoCache(MATI_DEVICE_MODEL, getSafeSensitiveValue(sDeviceModel));
        }
        if (TextUtils.isEmpty(sDeviceModel)) {
            sDeviceModel = getSensitiveInfoCache(MATI_DEVICE_MODEL, "");
            if (TextUtils.isEmpty(sDeviceModel)) {
                sDeviceModel = Build.MODEL;
                saveSensitiveInfoCache(MATI_DEVICE_MODEL, sDeviceModel);
            }
            if (TextUtils.isEmpty(sDeviceModel)) {
                sDeviceModel = "unknown";
            }
        }

        LogUtils.i("invokeGetDeviceModel  sDeviceModel == " + sDeviceModel);
        return getSafeSensitiveValue(sDeviceModel);
    }

    /**
     * The MAC is read from the supplied WifiInfo only when neither the field nor MMKV has a value.
     * Whatever it returns is saved before the "unknown" substitution.
     */
    @Override
    public String invokeGetMacAddress(WifiInfo wifiInfo, String callFrom) {
        logStart("invokeGetMacAddress callFrom:" + callFrom);
        if (checkBlackList(callFrom)) {
            return getSensitiveInfoCache(MATI_MAC_ADDRESS, getSafeSensitiveValue(sMacAddress));
        }
        if (TextUtils.isEmpty(sMacAddress)) {
            sMacAddress = getSensitiveInfoCache(MATI_MAC_ADDRESS, "");
            if (TextUtils.isEmpty(sMacAddress)) {
                sMacAddress = wifiInfo.getMacAddress();
                saveSensitiveInfoCache(MATI_MAC_ADDRESS, sMacAddress);
            }
            if (TextUtils.isEmpty(sMacAddress)) {
                sMacAddress = "unknown";
            }
        }
        LogUtils.i("invokeGetMacAddress  sMacAddress == " + sMacAddress);
        return getSafeSensitiveValue(sMacAddress);
    }

    /**
     * Passed straight through, with no logging or caching.
     */
    @Override
    public String invokeGetSSID(WifiInfo wifiInfo, String callFrom) {
        return wifiInfo.getSSID();
    }

    /**
     * Build.getSerial is used from Android O on, and Build.SERIAL before that. Only a non-empty
     * serial is persisted. This value also backs the "sys.serialnumber" and "ril.serialnumber"
     * answers in invokeSystemPropertiesGet.
     */
    @Override
    public String invokeGetSerial(String callFrom) {
        logStart("Build.SERIAL or Build.getSerial  callFrom:" + callFrom);
        if (checkBlackList(callFrom)) {
            return getSensitiveInfoCache(MATI_SERIAL, getSafeSensitiveValue(sSerial));
        }
        if (TextUtils.isEmpty(sSerial)) {
            sSerial = getSensitiveInfoCache(MATI_SERIAL, "");
            if (TextUtils.isEmpty(sSerial)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        // getSerial can throw without the required permission. The exception is
                        // only logged, which leaves sSerial empty so that it becomes "unknown"
                        // below.
                        sSerial = Build.getSerial();
                    } catch (Exception e) {
                        LogUtils.e("", e);
                    }
                } else {
                    sSerial = Build.SERIAL;
                }
                if (!TextUtils.isEmpty(sSerial)) {
                    saveSensitiveInfoCache(MATI_SERIAL, sSerial);
                }
            }
            if (TextUtils.isEmpty(sSerial)) {
                sSerial = "unknown";
            }
        }

        LogUtils.i("invokeGetSerial sSerial == " + sSerial);
        return getSafeSensitiveValue(sSerial);
    }

    /**
     * The cell and scan getters below only log the caller and delegate, so their results are never
     * cached or filtered.
     */
    @Override
    public int invokeGetCid(GsmCellLocation gsmCellLocation, String callFrom) {
        logStart("getCid callFrom:" + callFrom);
        return gsmCellLocation.getCid();
    }

    @Override
    public int invokeGetBaseStationId(CdmaCellLocation cdmaCellLocation, String callFrom) {
        logStart("getBaseStationId  callFrom:" + callFrom);
        return cdmaCellLocation.getBaseStationId();
    }

    @Override
    public List<ScanResult> invokeGetScanResults(WifiManager wifiManager, String callFrom) {
        logStart("getScanResults  callFrom:" + callFrom);
        return wifiManager.getScanResults();
    }

    /**
     * Logs the intent and flags so the audit trail shows what was queried, then delegates
     * unchanged.
     */
    @Override
    public List<ResolveInfo> invokeQueryIntentActivities(PackageManager packageManager, Intent intent, int flags, String callFrom) {
        logStart("queryIntentActivities callFrom:" + callFrom + " \nwith params：\n   intent = " + intent + "\n   flags = " + flags);
        return packageManager.queryIntentActivities(intent, flags);
    }

    @Override
    public Intent invokeGetLaunchIntentForPackage(PackageManager packageManager, String packageName, String callFrom) {
        logStart("getLaunchIntentForPackage callFrom:" + callFrom + " \nwith params：\n   packageName = " + packageName);
        return packageManager.getLaunchIntentForPackage(packageName);
    }

    @Override
    public List<PackageInfo> invokeGetInstalledPackages(PackageManager packageManager, int flags, String callFrom) {
        logStart("invokeGetInstalledPackages callFrom:" + callFrom + "\nwith params：\n   flags = " + flags);
        return packageManager.getInstalledPackages(flags);
    }

    @Override
    public List<ApplicationInfo> invokeGetInstalledApplications(PackageManager packageManager, int flags, String callFrom) {
        logStart("invokeGetInstalledApplications callFrom:" + callFrom + "\nwith params：\n   flags = " + flags);
        return packageManager.getInstalledApplications(flags);
    }

    /**
     * The process and task queries log the caller and return the ActivityManager result unchanged;
     * maxNum and flags are forwarded as given.
     */
    @Override
    public List<ActivityManager.RunningAppProcessInfo> invokeGetRunningAppProcesses(ActivityManager activityManager, String callFrom) {
        logStart("getRunningAppProcesses callFrom:" + callFrom);
        return activityManager.getRunningAppProcesses();
    }

    @Override
    public List<ActivityManager.RecentTaskInfo> invokeGetRecentTasks(ActivityManager activityManager, int maxNum, int flags, String callFrom) {
        logStart("getRecentTasks callFrom:" + callFrom);
        return activityManager.getRecentTasks(maxNum, flags);
    }

    @Override
    public List<ActivityManager.RunningTaskInfo> invokeGetRunningTasks(ActivityManager activityManager, int maxNum, String callFrom) {
        logStart("getRunningTasks callFrom:" + callFrom);
        return activityManager.getRunningTasks(maxNum);
    }

    /**
     * The provider name is logged alongside the caller before the real location lookup.
     */
    @Override
    public Location invokeGetLastKnownLocation(LocationManager locationManager, String provider, String callFrom) {
        logStart("getLastKnownLocation callFrom:" + callFrom + " \nwith params：\n   provider = " + provider);
        return locationManager.getLastKnownLocation(provider);
    }

    /**
     * The SocketException from getHardwareAddress propagates to the caller unchanged.
     */
    @Override
    public byte[] invokeGetHardwareAddress(NetworkInterface networkInterface, String callFrom) throws SocketException {
        logStart("getHardwareAddress callFrom:" + callFrom);
        return networkInterface.getHardwareAddress();
    }

    /**
     * Both query overloads log the URI and every argument, with arrays rendered through
     * Arrays.toString, then forward to the resolver unchanged.
     */
    @Override
    public Cursor invokeQuery(ContentResolver contentResolver, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, String callFrom) {
        logStart("query(what information is obtained according to the URI)  callFrom:" + callFrom + "\nwith params：\n   uri = " + uri + "\n   projection = " + Arrays.toString(projection) + "\n   selection = " + selection + "\n   selectionArgs = " + Arrays.toString(selectionArgs) + "\n   sortOrder = " + sortOrder);
        return contentResolver.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public Cursor invokeQuery(ContentResolver resolver, Uri uri, String[] projection, Bundle queryArgs, CancellationSignal signal, String callFrom) {
        logStart("query(what information is obtained according to the URI)  callFrom:" + callFrom + "\nwith params：\n   uri = " + uri + "\n   projection = " + Arrays.toString(projection) + "\n   queryArgs = " + queryArgs + "\n   cancellationSignal = " + signal);
        return resolver.query(uri, projection, queryArgs, signal);
    }

    /**
     * Only the two serial keys are intercepted. Every other key is logged with a "[do nothing]"
     * prefix and read from the real system properties.
     */
    @Override
    public String invokeSystemPropertiesGet(String key, String defaultValue, String callFrom) {
        // Serial number keys are answered from the cache instead of the system properties.
        if ("sys.serialnumber".equals(key) || "ril.serialnumber".equals(key)) {
            logStart("SystemProperties.get   callFrom:" + callFrom + "\nwith params：\n   key = " + key + "\n   defaultValue = " + defaultValue);
            // sSerial is passed as the MMKV default, so without MMKV the in-memory serial is used.
            // If both are empty, the caller's defaultValue is returned.
            String serial = getSensitiveInfoCache(MATI_SERIAL, sSerial);
            if (!TextUtils.isEmpty(serial)) {
                return serial;
            } else {
                return defaultValue;
            }
        }
        logStart("[do nothing] SystemProperties.get()  callFrom:" + callFrom + "\nwith params：\n   key = " + key + "\n   defaultValue = " + defaultValue);
        String result = defaultValue;
        try {
            // SystemProperties is looked up reflectively and invoked statically. Any failure
            // (class or method not found, or an invocation error) leaves result at defaultValue.
            Class c = Class.forName("android.os.SystemProperties");
            result = (String) c.getMethod("get", new Class[]{String.class, String.class}).invoke(null, new Object[]{key, defaultValue});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The listener is registered directly; only the registration is logged.
     */
    @Override
    public void invokeAddPrimaryClipChangedListener(ClipboardManager clipboardManager, ClipboardManager.OnPrimaryClipChangedListener listener, String callFrom) {
        logStart("addPrimaryClipChangedListener callFrom:" + callFrom);
        clipboardManager.addPrimaryClipChangedListener(listener);
    }

    /**
     * Looks up a replacement for a field read in replaceFieldInvokeMap. The key is the declaring
     * class name with dots turned into slashes, then ".", the field name, ".", and the descriptor
     * from Type.getDescriptor; for example, a field of android.os.Build starts with
     * "android/os/Build.". The map value must hold exactly three strings: the replacement class,
     * the method name and the method descriptor.
     */
    @Override
    public Object invokeGetField(Field field, Object instance, String callFrom) throws IllegalAccessException {
        // Made accessible before any lookup, so the plain field.get fallbacks also work on private
        // fields.
        if (field != null) {
            field.setAccessible(true);
        }
        // An empty or missing map skips key building entirely and returns the real field value.
        if (UserConfigManager.replaceFieldInvokeMap == null || UserConfigManager.replaceFieldInvokeMap.size() == 0) {
            return field.get(instance);
        }
        try {
            StringBuilder fieldKeyBuilder = new StringBuilder();
            fieldKeyBuilder.append(field.getDeclaringClass().getName().replaceAll("\\.", "/")).append(".").
                    append(field.getName()).append(".").append(Type.getDescriptor(field.getType()));
            String fieldKey = fieldKeyBuilder.toString();
            if (UserConfigManager.replaceFieldInvokeMap.containsKey(fieldKey)) {
                List<String> replacement = UserConfigManager.replaceFieldInvokeMap.get(fieldKey);
                if (replacement != null && replacement.size() == 3) {
                    LogUtils.d("-------->>>>>>the sensitive info called by reflection is :" + field);
                    String replaceClz = replacement.get(0);
                    String replaceMethod = replacement.get(1);
                    String replaceMethodDesc = replacement.get(2);
                    if (replaceClz != null && replaceMethod != null && replaceMethodDesc != null) {
                        // Config names use slashes; converting "com/x/Y" to "com.x.Y" gives the
                        // form Class.forName expects.
                        Class t = Class.forName(replaceClz.replace("/", "."));
                        // Get the corresponding method in the configuration file
                        // Here we need to pay attention to the type of replacement method parameters and the incoming parameter type matching.
                        Type[] methodArgumentTypes = Type.getArgumentTypes(replaceMethodDesc);
                        List<Class<?>> paramTypes = new ArrayList<>();
                        // Each parameter type in the descriptor is loaded by its class name. The
                        // resolved list must match the replacement method's declared parameters
                        // exactly for getDeclaredMethod to find it.
                        for (Type type : methodArgumentTypes) {
                            String className = type.getClassName();
                            paramTypes.add(Class.forName(className));
                        }
                        Method replaceMethodObj = t.getDeclaredMethod(replaceMethod,
                                paramTypes.toArray(new Class[0]));
                        replaceMethodObj.setAccessible(true);
                        LogUtils.d(" -------->>>>>>Mati automatically replace with:" + replaceMethodObj);
                        // A static field's replacement receives only callFrom. An instance field's
                        // replacement receives the instance followed by callFrom, and the instance
                        // is also passed as the receiver.
                        if (Modifier.isStatic(field.getModifiers())) {
                            return replaceMethodObj.invoke(null, callFrom);
                        } else {
                            return replaceMethodObj.invoke(instance, instance, callFrom);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Class loading, method lookup and invocation failures all end here, and the real
            // field value is returned below.
            LogUtils.e("Mati An exception occurred in the replace reflection call (cancel replacement):" + field + "  error is:" + e.getMessage());
            e.printStackTrace();
        }
        // If no settings or cancellation of replacement, return to normal method operation
        return field.get(instance);
    }

    /**
     * Looks up a replacement for a reflective method call. The key is the slash-form class name,
     * ".", the method name, then "(", each parameter descriptor, ")" and the return descriptor.
     * The map is checked first for the declaring class, then for each superclass up to Object,
     * then for the declaring class's direct interfaces. The first match wins.
     */
    @Override
    public Object invokeMethod(Method method, Object instance, Object[] args, String callFrom) throws InvocationTargetException, IllegalAccessException {
        if (method != null) {
            method.setAccessible(true);
        }
        // With no configured replacements, the real method is invoked directly with no key
        // building.
        if (UserConfigManager.replaceMethodInvokeMap == null || UserConfigManager.replaceMethodInvokeMap.size() == 0) {
            return method.invoke(instance, args);
        }
        try {
            Class<?>[] parameterTypes = method.getParameterTypes();
            StringBuilder methodDescBuilder = new StringBuilder();
            // clzName is kept separately so the superclass and interface checks can swap just the
            // class part of the key.
            String clzName = method.getDeclaringClass().getName().replaceAll("\\.", "/");
            methodDescBuilder.append(clzName).append(".").append(method.getName()).append("(");
            for (Class<?> type : parameterTypes) {
                methodDescBuilder.append(Type.getDescriptor(type));
            }
            methodDescBuilder.append(")").append(Type.getDescriptor(method.getReturnType()));
            String methodKey = methodDescBuilder.toString();
            boolean isMethodMatch = UserConfigManager.replaceMethodInvokeMap.containsKey(methodKey);
            // If it is not matched and is called by the subclass. For example, a custom class extends the TelephonyManager class and then calls.
            if (!isMethodMatch) {
                Class clazz = method.getDeclaringClass();
                Class superClass = clazz.getSuperclass();
                // Walk up the superclasses until Object is reached
                while (superClass != null && superClass != Object.class) {
                    // replace with superclass key to check
                    String superMethodKey = methodKey.replaceFirst(clzName, superClass.getName().replaceAll("\\.", "/"));
                    if (UserConfigManager.replaceMethodInvokeMap.containsKey(superMethodKey)) {
                        methodKey = superMethodKey;
                        LogUtils.e("reflect calls through subclasses current key:" + methodDescBuilder.toString() + "\n"
                                + " use the reflection configuration of the parent class:" + superMethodKey);
                        // flag to tell upside that superclass key matched
                        isMethodMatch = true;
                        break;
                    }
                    // Move to parent class for judgment
                    superClass = superClass.getSuperclass();
                }
            }
            // Only interfaces declared directly on the declaring class are checked, not those of
            // its superclasses or superinterfaces. A superclass match skips this step.
            if (!isMethodMatch) {
                // Check if an interface key matches.
                Class<?>[] interfaces = method.getDeclaringClass().getInterfaces();
                for (Class inf : interfaces) {
                    String superMethodKey = methodKey.replaceFirst(clzName, inf.getName().replaceAll("\\.", "/"));
                    if (UserConfigManager.replaceMethodInvokeMap.containsKey(superMethodKey)) {
                        methodKey = superMethodKey;
                        LogUtils.e("reflect calls through subclasses current key:" + methodDescBuilder.toString() + "\n"
                                + " use the reflection configuration of the parent class:" + superMethodKey);
                        isMethodMatch = true;
                        break;
                    }
                }
            }
            if (isMethodMatch) {
                // methodKey may now hold the superclass or interface key that matched, so the
                // replacement configured for the parent type is used.
                List<String> replacement = UserConfigManager.replaceMethodInvokeMap.get(methodKey);
                if (replacement != null && replacement.size() == 3) {
                    LogUtils.d("-------->>>>>>the sensitive info called by reflection is :" + method);
                    String replaceClz = replacement.get(0);
                    String replaceMethod = replacement.get(1);
                    String replaceMethodDesc = replacement.get(2);
                    if (replaceClz != null && replaceMethod != null && replaceMethodDesc != null) {
                        Class t = Class.forName(replaceClz.replace("/", "."));
                        // Get the corresponding method in the configuration file
                        // Here we need to pay attention to the type of replacement method parameters and the incoming parameter type matching.
                        Type[] methodArgumentTypes = Type.getArgumentTypes(replaceMethodDesc);

                        List<Class<?>> paramTypes = new ArrayList<>();
                        for (Type type : methodArgumentTypes) {
                            // Each argument type is resolved through Utils.getClassFromDesc, not
                            // through Class.forName as in invokeGetField.
                            Class<?> c = Utils.getClassFromDesc(type);
                            paramTypes.add(c);
                        }
                        Method replaceMethodObj = t.getDeclaredMethod(replaceMethod, paramTypes.toArray(new Class[0]));
                        replaceMethodObj.setAccessible(true);
                        LogUtils.d(" -------->>>>>>Mati automatically replace with:" + replaceMethodObj);
                        List<Object> invokeArgs = new ArrayList<>();
                        // Argument layout example: a call foo("x") to a static method invokes the
                        // replacement with ("x", callFrom). The same call on an instance method
                        // passes (instance, "x", callFrom), so the replacement's parameter list
                        // must follow that order.
                        if (Modifier.isStatic(method.getModifiers())) {
                            invokeArgs.addAll(Arrays.asList(args));
                            invokeArgs.add(callFrom);
                            return replaceMethodObj.invoke(null, invokeArgs.toArray(new Object[0]));
                        } else {
                            invokeArgs.add(instance);
                            invokeArgs.addAll(Arrays.asList(args));
                            invokeArgs.add(callFrom);
                            return replaceMethodObj.invoke(instance, invokeArgs.toArray(new Object[0]));
                        }
                    }
                }
            }

        } catch (Exception e) {
            // An exception thrown inside the replacement is also caught here. In that case the
            // original method still runs below, after any work the replacement already did.
            LogUtils.e("Mati An exception occurred in the replace reflection call (cancel replacement):" + method + "  error is:" + e.getMessage());
            e.printStackTrace();
        }
        // If no settings or cancellation of replacement, return to normal method operation
        return method.invoke(instance, args);
    }

    /**
     * Common prefix for call logs; the two true flags are passed to LogUtils.d as given.
     */
    private static void logStart(String logContent) {
        LogUtils.d(" \n>>>>>>the sensitive info now get is " + logContent, true, true);
    }

    /**
     * Lazily creates one random UUID and stores it under "mati_device_uuid". When MMKV is
     * available, later process runs reuse the stored value; without MMKV, each process generates a
     * new one. The device id and subscriber id fallbacks share it.
     */
    protected static String getDeviceUUID() {
        if (TextUtils.isEmpty(sDeviceUUID)) {
            sDeviceUUID = getSensitiveInfoCache("mati_device_uuid", "");
            if (TextUtils.isEmpty(sDeviceUUID)) {
                sDeviceUUID = UUID.randomUUID().toString();
                saveSensitiveInfoCache("mati_device_uuid", sDeviceUUID);
            }
        }
        return getSafeSensitiveValue(sDeviceUUID);
    }

    /**
     * Returns false for a null or empty list or an empty callFrom, so those callers always go
     * through the normal lookup path.
     */
    private boolean checkBlackList(String callFrom) {
        if (sPackageBlackList != null && sPackageBlackList.size() > 0 && !TextUtils.isEmpty(callFrom)) {
            boolean isInBlackList = false;
            for (String blacklistPackageName : sPackageBlackList) {
                // The rule is that callFrom must start with the blacklist entry. For example, entry
                // "com.a" matches callFrom "com.a.b", but entry "com.a.b" does not match callFrom
                // "com.a".
                if (!TextUtils.isEmpty(blacklistPackageName) && callFrom.startsWith(blacklistPackageName)) {
                    isInBlackList = true;
                    break;
                }
            }
            return isInBlackList;
        }
        return false;
    }

}
