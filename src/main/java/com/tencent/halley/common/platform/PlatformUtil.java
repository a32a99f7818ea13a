/*
 * Static helpers for the platform layer. It picks the gateway host and port from the app/platform
 * choice and SDKBaseInfo's test mode. It caches the process name and device id in static fields.
 * It finds other installed packages that declare the activate service with a positive appid in
 * their manifest meta-data. It reads and writes typed values in SharedPreferences files named from
 * the SDK appid, test mode and, optionally, a process suffix. Every preference helper goes through
 * getPrefName, so a value is read back only from the file it was saved to with the same byProcess
 * flag.
 */
package com.tencent.halley.common.platform;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.halley.common.SDKBaseInfo;
import com.tencent.halley.common.utils.FileLog;
import com.tencent.halley.common.utils.Utils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PlatformUtil {
    private static final String TAG = "halley-cloud-PlatformUtil";

    // ################# 聚生网元数据 #################
    // 主要网元id
    public final static int PlatformAppid = 0;// 平台自己
    public final static int TestAppid = 1;// 平台测试号
    public final static int JSLAppid = 101;// 精彩锁屏

    // 自监控上报和资源下载的appid
    public final static int SelfReportAppid = 2;// 自监控上报
    public final static int ResourceAppid = 3;// 资源下载

    /**
     * Application meta-data key that getAppid reads with Bundle.getInt.
     */
    private static final String Meta_Key_Appid = "halley_appid";
    public static final String Meta_Key_Security_Version = "security_version";

    // ############################################# Access
    // #############################################
    public static final String AccessDomainForApp = "app-gateway.example";
    public static final String AccessDomainForApp_Test = "app-gateway-staging.example";
    public static final String AccessDomainForPlatform = "platform-gateway.example";
    public static final String AccessDomainForPlatform_Test = "platform-gateway-staging.example";

    /**
     * All four ports share one value, so test mode changes only the host chosen by
     * getAccessDomain.
     */
    public static final int AccessPortForApp = 18080;
    public static final int AccessPortForApp_Test = 18080;
    public static final int AccessPortForPlatform = 18080;
    public static final int AccessPortForPlatform_Test = 18080;

    public static final String HalleyServiceIsPushOn = "pushon";
    public static final String HalleyServiceDeviceId = "deviceid";
    public static final String HalleyProxyDomains = "proxydomains";
    public static final String HalleyApnRecords = "apnrecords";
    public static final String HalleyDetectNextReportTime = "next_detect_report_time";

    public static final String HalleyAppHandledMsgIds = "handledmsgids";// 已经被App拉起的msgid

    /**
     * Empty means not yet resolved; getProcessName fills it on first use.
     */
    private static String sProcessName = "";

    /**
     * getAllActivateService matches resolved services against this name and then looks the
     * component up again in each package.
     */
    public static final String ActivateServiceClassName = "com.tencent.halley.common.platform.service.ActivateService";
    public static final String PlatformServiceClassName = "com.tencent.halley.common.platform.service.PlatformService";
    public static final String WakeReceiverClassName = "com.tencent.halley.common.channel.tcp.connection.monitor.WakeReceiver";
    public static final String ActivateServiceAction = "com.tencent.halley.Action.Activate";
    public static final String MsgReceiverAction = "com.tencent.halley.Action.ReceiveMessage";
    public static final String MsgClickAction = "com.tencent.halley.Action.NotificationClick";

    /**
     * In-memory copy of the saved device id; empty means it still has to be read from preferences.
     */
    private static String sDeviceId = "";

    /**
     * Example: isForApp false in test mode returns AccessDomainForPlatform_Test; outside test mode
     * it returns AccessDomainForPlatform.
     */
    public static final String getAccessDomain(boolean isForApp) {
        if (isForApp) {
            return SDKBaseInfo.isTestMode() ? AccessDomainForApp_Test : AccessDomainForApp;
        } else {
            return SDKBaseInfo.isTestMode() ? AccessDomainForPlatform_Test : AccessDomainForPlatform;
        }
    }

    public static final int getAccessPort(boolean isForApp) {
        if (isForApp) {
            return SDKBaseInfo.isTestMode() ? AccessPortForApp_Test : AccessPortForApp;
        } else {
            return SDKBaseInfo.isTestMode() ? AccessPortForPlatform_Test : AccessPortForPlatform;
        }
    }

    public static String getProcessName(Context context) {
        // The cached name is reused; if lookup yielded an empty name it stays empty and is
        // resolved again on the next call.
        if (!TextUtils.isEmpty(sProcessName)) {
            return sProcessName;
        }
        String pkgName = context.getPackageName();
        int pid = android.os.Process.myPid();
        String procName = Utils.getProcessName(pid);
        // The pid-based name is taken only when it begins with the package name, e.g. "com.a:push"
        // for package "com.a"; otherwise the Context-based lookup decides.
        if (!TextUtils.isEmpty(procName) && procName.startsWith(pkgName)) {
            sProcessName = procName;
        } else {
            sProcessName = Utils.getProcessName(context, pid);
        }
        return sProcessName;
    }

    /**
     * Builds one BaseServiceInfo per other installed package that answers ActivateServiceAction
     * with ActivateServiceClassName, has a positive appid and declares that service enabled and
     * exported. It returns an empty list when nothing qualifies.
     */
    public static List<BaseServiceInfo> getAllActivateService() {
        List<BaseServiceInfo> rspServices = new ArrayList<PlatformUtil.BaseServiceInfo>();
        List<ResolveInfo> result = SDKBaseInfo.getAppContext().getPackageManager()
                .queryIntentServices(new Intent(ActivateServiceAction), PackageManager.GET_META_DATA);
        if (result != null && result.size() > 0) {
            Iterator<ResolveInfo> it = result.iterator();
            while (it.hasNext()) {
                ResolveInfo resolveInfo = it.next();
                // The own package, the value of SDKBaseInfo.getBundle that isSelf also compares
                // against, is left out.
                if (ActivateServiceClassName.equals(resolveInfo.serviceInfo.name)
                        && !resolveInfo.serviceInfo.packageName.equals(SDKBaseInfo.getBundle())) {
                    int tmpAppid = getAppid(SDKBaseInfo.getAppContext(), resolveInfo.serviceInfo.packageName);
                    // getAppid returns a negative code for a missing package or a missing or
                    // non-positive appid, so only a real appid gets past this check.
                    if (tmpAppid <= 0) {// appid must exists
                        continue;
                    }
                    BaseServiceInfo rspService = getBaseServiceInfo(tmpAppid, SDKBaseInfo.getAppContext(), resolveInfo.serviceInfo.packageName, ActivateServiceClassName);
                    // Disabled or unexported services are dropped, yet the log below still runs
                    // for them, and prints null when no service info was found.
                    if (rspService != null && rspService.enabled && rspService.exported) {
                        rspServices.add(rspService);
                    }
                    FileLog.d(TAG, "getAllActivateService add:" + rspService);
                }
            }
        }
        return rspServices;
    }

    /**
     * Returns null when pkgName is empty or when the package manager throws NameNotFoundException
     * for that component. Otherwise it copies the enabled, exported, process name and meta-data
     * fields of the ServiceInfo.
     */
    public static BaseServiceInfo getBaseServiceInfo(int appid, Context context, String pkgName,
                                                     String clsName) {
        if (TextUtils.isEmpty(pkgName)) {
            return null;
        }
        BaseServiceInfo rspService = null;
        try {
            ServiceInfo serviceInfo = context.getPackageManager()
                    .getServiceInfo(new ComponentName(pkgName, clsName), PackageManager.GET_META_DATA);
            if (serviceInfo != null) {
                rspService = new BaseServiceInfo(appid, pkgName, serviceInfo.enabled, serviceInfo.exported,
                        serviceInfo.processName, serviceInfo.metaData);
            }
        } catch (PackageManager.NameNotFoundException e) {// 抛出此异常就是没安装或者没声明xml
        }
        return rspService;
    }

    private static String getPrefName(boolean byProcessName) {
        // Example: for an appid of 5 in test mode the name is "HalleyServicePreferences_5_test";
        // with byProcessName it becomes "HalleyServicePreferences_5_test_" followed by the process
        // suffix.
        String prefName = "HalleyServicePreferences_" + new StringBuilder().append(SDKBaseInfo.getAppId())
                .append(SDKBaseInfo.isTestMode() ? "_test" : "").toString();
        if (byProcessName) {
            prefName += "_" + SDKBaseInfo.getProcessNameSubfix();
        }
        return prefName;
    }

    public static void saveDeviceId(String deviceid) {
        // Written to the file shared by all processes (byProcess false), then cached so later
        // reads skip preferences.
        saveHalleyString(HalleyServiceDeviceId, deviceid, false);
        sDeviceId = deviceid;
    }

    public static String getSavedDeviceId() {
        // When nothing was ever saved the read returns "", so the cache stays empty and every call
        // reads preferences again.
        if (!TextUtils.isEmpty(sDeviceId)) {
            return sDeviceId;
        }
        sDeviceId = getSavedHalleyString(HalleyServiceDeviceId, "", false);
        return sDeviceId;
    }

    /**
     * commit() writes to disk synchronously on the calling thread, and its boolean result is
     * discarded; the typed save helpers below follow the same pattern.
     */
    public static void saveHalleyString(String key, String value, boolean byProcess) {
        SDKBaseInfo.getAppContext()
                .getSharedPreferences(getPrefName(byProcess), Context.MODE_PRIVATE)
                .edit()
                .putString(key, value)
                .commit();
    }

    /**
     * Returns defValue when the key is missing from the file chosen by byProcess.
     */
    public static String getSavedHalleyString(String key, String defValue, boolean byProcess) {
        return SDKBaseInfo.getAppContext()
                .getSharedPreferences(getPrefName(byProcess), Context.MODE_PRIVATE)
                .getString(key, defValue);
    }

    public static void saveHalleyLong(String key, long value, boolean byProcess) {
        SDKBaseInfo.getAppContext()
                .getSharedPreferences(getPrefName(byProcess), Context.MODE_PRIVATE)
                .edit()
                .putLong(key, value)
                .commit();
    }

    public static long getSavedHalleyLong(String key, long defValue, boolean byProcess) {
        return SDKBaseInfo.getAppContext()
                .getSharedPreferences(getPrefName(byProcess), Context.MODE_PRIVATE)
                .getLong(key, defValue);
    }

    public static void saveHalleyInt(String key, int value, boolean byProcess) {
        SDKBaseInfo.getAppContext()
                .getSharedPreferences(getPrefName(byProcess), Context.MODE_PRIVATE)
                .edit()
                .putInt(key, value)
                .commit();
    }

    public static int getSavedHalleyInt(String key, int defValue, boolean byProcess) {
        return SDKBaseInfo.getAppContext()
                .getSharedPreferences(getPrefName(byProcess), Context.MODE_PRIVATE)
                .getInt(key, defValue);
    }

    public static void saveHalleyBool(String key, boolean value, boolean byProcess) {
        SDKBaseInfo.getAppContext()
                .getSharedPreferences(getPrefName(byProcess), Context.MODE_PRIVATE)
                .edit()
                .putBoolean(key, value)
                .commit();
    }

    public static boolean getSavedHalleyBool(String key, boolean defValue, boolean byProcess) {
        return SDKBaseInfo.getAppContext()
                .getSharedPreferences(getPrefName(byProcess), Context.MODE_PRIVATE)
                .getBoolean(key, defValue);
    }

    /**
     * Returns the positive "halley_appid" meta-data value of packageName. It returns -407 when the
     * package is unknown or has no application info, and -408 when meta-data is absent or the
     * value is not positive.
     */
    public static int getAppid(Context context, String packageName) {
        int appid = 0;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                    packageName, PackageManager.GET_META_DATA);
            if (appInfo == null) {
                FileLog.w(TAG, "getAppid not found packageName:" + packageName);
                return -407;
            }
            if (appInfo.metaData == null) {
                FileLog.w(TAG, "getAppid not found metaData of packageName:" + packageName);
                return -408;
            }
            // Bundle.getInt falls back to 0 when the key is missing or holds a non-int value; that
            // 0 then becomes -408 below.
            appid = appInfo.metaData.getInt(Meta_Key_Appid, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return -407;
        }
        if (appid <= 0) {
            return -408;
        }
        return appid;
    }

    /**
     * Captures the full printed stack trace, including causes, as one string.
     */
    public static String throwableToString(Throwable t) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        t.printStackTrace(printWriter);
        return stringWriter.toString();
    }

    /**
     * Maps 1 to "wifi" and 2, 3, 4 to "2g", "3g", "4g"; any other value, such as 0 or 5, gives an
     * empty string.
     */
    public static String getStateNetType(int type) {
        return ((type == 2) ? "2g" :
                ((type == 3) ? "3g" :
                        ((type == 4) ? "4g" :
                                ((type == 1) ? "wifi" : ""))));
    }

    /**
     * True for PlatformAppid (0), SelfReportAppid (2) and ResourceAppid (3); TestAppid and
     * JSLAppid return false.
     */
    public static boolean isCommonAppid(int appid) {
        return appid == PlatformAppid || appid == SelfReportAppid || appid == ResourceAppid;
    }

    /**
     * Data holder filled by getBaseServiceInfo with the package's appid and fields copied from its
     * ServiceInfo.
     */
    public static class BaseServiceInfo {
        public int appid;
        public String pkg;
        public Bundle metaData;
        public boolean enabled = false;
        public boolean exported = false;
        public String processName = "";

        public BaseServiceInfo(int appid, String pkg, boolean enabled, boolean exported, String processName, Bundle metaData) {
            this.appid = appid;
            this.pkg = pkg;
            this.enabled = enabled;
            this.exported = exported;
            this.processName = processName;
            this.metaData = metaData;
        }

        /**
         * Compares pkg with the same SDKBaseInfo.getBundle value that getAllActivateService uses
         * to skip the own package.
         */
        public boolean isSelf() {
            return SDKBaseInfo.getBundle().equals(pkg);
        }

        @Override
        public String toString() {
            // Example output: "appid:5,com.a,true,true,com.a:svc", the fields in declaration order
            // without labels after the appid; metaData is left out.
            return "appid:" + appid + "," +
                    pkg + "," +
                    enabled + "," +
                    exported + "," +
                    processName;
        }
    }
}
