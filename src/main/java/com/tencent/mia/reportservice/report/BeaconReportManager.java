/*
 * Builds analytics events and sends them through the Beacon UserAction API. uploadUserAction
 * passes the caller's map through as it is. onSysUserAction adds a fixed set of device fields to
 * the caller's event id, params and app version: model, product, build display, IMEI, serial,
 * network type and time. IMEI and serial are taken from the first onSysUserAction call. When that
 * value is invalid and the TMS package is installed, it is fetched from the TMS content provider
 * instead. setContext must run first, because it supplies the context for those lookups and
 * decides whether TMS lookups happen at all.
 */
package com.tencent.mia.reportservice.report;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.selrevo.method.call.lib.SensitiveInfoHookUtils;
import com.tencent.beacon.event.UserAction;
import app.lazy.LazyHolder;
import com.tencent.mia.utils.Util;
import com.tencent.southpole.common.utils.log.Log;

import java.util.HashMap;
import java.util.Map;

public class BeaconReportManager {
    private final static String TAG = "BeaconReportManager";
    /**
     * Stays false until setContext runs, so every TMS lookup is skipped before then.
     */
    private boolean isTmsInstalled = false;
    private String mSn = "";
    private String mImei = "";
    /**
     * Once these flags are set, later onSysUserAction calls ignore their sn and imei arguments.
     */
    private boolean isSnSet = false;
    private boolean isTmsIdSet = false;
    private Context mContext;

    /**
     * Built on the first getInstance call through LazyHolder; the private constructor keeps this
     * the only instance.
     */
    private static LazyHolder<BeaconReportManager> singleton = new LazyHolder<BeaconReportManager>() {
        @Override
        public BeaconReportManager create() {
            return new BeaconReportManager();
        }
    };

    static public BeaconReportManager getInstance() {
        return singleton.get();
    }

    private BeaconReportManager() {
    }

    public void setContext(Context context) {
        mContext = context;
        isTmsInstalled = Util.isPackageInstalled(mContext, "com.tencent.mia.tms");
    }

    /**
     * @param eventName    事件名称。
     * @param eventParams  事件自定义参数
     * @return 函数调用的成功或失败
     */
    public boolean uploadUserAction(String eventName, Map eventParams) {
        Log.d(TAG, "uploadUserAction");
        if (eventParams != null) {
            for (Object key : eventParams.keySet()) {
                Log.d(TAG, "eventParams ：key= " + key + " and value= " + eventParams.get(key));
            }
        }
        // Both trailing flags are fixed at true here, unlike onSysUserAction, where they come from
        // the strategy code.
        return UserAction.onUserAction(eventName, true, -1, -1, eventParams, true, true);
    }

    public boolean onSysUserAction(String eventName, String eid, String params, int strategy, String imei, String sn, String av, String ac) {
        boolean reportSuccess = false;
        boolean instantReport = false;
        // Maps strategy to the last two onUserAction flags: INSTANT gives true/true, BATCH
        // false/false and WIFI_ONLY reportSuccess false with instantReport true. Any other value
        // keeps both false, the same as BATCH.
        switch (strategy) {
            case Constant.Strategy.INSTANT:
                instantReport = true;
                reportSuccess = true;
                break;
            case Constant.Strategy.BATCH:
                instantReport = false;
                reportSuccess = false;
                break;
            case Constant.Strategy.WIFI_ONLY:
                instantReport = true;
                reportSuccess = false;
                break;
            default:
                break;
        }
        if (!isSnSet) {
            // Example: a first call with an invalid sn while TMS is installed stores the
            // provider's serial; with TMS absent, the invalid sn is stored unchanged.
            if (!Util.isValidSn(sn) && isTmsInstalled) {
                mSn = getTmsInfo("sn");
            } else {
                mSn = sn;
            }
            isSnSet = true;
        }
        if (!isTmsIdSet) {
            if (!Util.isValid(imei) && isTmsInstalled) {
                mImei = getTmsInfo("imei");
            } else {
                mImei = imei;
            }
            isTmsIdSet = true;
        }
        Map<String, String> eventParams = updateSysParamsMap(eid, params, av, ac);
        Log.d(TAG, "onSysUserAction eventName=" + eventName + " reportMap=" + eventParams);
        return UserAction.onUserAction(eventName, true, -1, -1, eventParams, reportSuccess, instantReport);
    }

    private HashMap<String, String> updateSysParamsMap(String eid, String ps, String av, String ac) {
        HashMap<String, String> map = new HashMap<>();
        map.put(Constant.BaseParams.MODEL, SensitiveInfoHookUtils.invokeGetDeviceModel("com.tencent.mia.reportservice.report.BeaconReportManager.updateSysParamsMap"));
        map.put(Constant.BaseParams.PRODUCT, Build.PRODUCT);
        map.put(Constant.BaseParams.SYSTEM_VERSION, Build.DISPLAY);
        // Queries the provider again on every event while the stored value is still invalid, so a
        // TMS value that was missing at the first call can be picked up later.
        if (!Util.isValid(mImei) && isTmsInstalled) {
            mImei = getTmsInfo("imei");
            map.put(Constant.BaseParams.IMEI, mImei);
        } else {
            map.put(Constant.BaseParams.IMEI, mImei);
        }
        if (!Util.isValidSn(mSn) && isTmsInstalled) {
            mSn = getTmsInfo("sn");
            map.put(Constant.BaseParams.SN, mSn);
        } else {
            map.put(Constant.BaseParams.SN, mSn);
        }
        map.put(Constant.BaseParams.NETWORK_TYPE, Util.getLinkedWay(mContext));
        map.put(Constant.BaseParams.REPORT_TIME, Util.getCurrentTime());
        map.put(Constant.BaseParams.EVENT_ID, eid);
        map.put(Constant.BaseParams.PARAMS, ps);
        map.put(Constant.BaseParams.APP_VERSION, av);
        map.put(Constant.BaseParams.APP_VERSION_CODE, ac);
        return map;
    }

    /**
     * Calls the TMS provider's query_unique_info method with key. Any exception, including a
     * NullPointerException when the returned bundle is null, is swallowed and yields an empty
     * string.
     */
    private String getTmsInfo(String key) {
        Bundle bundle;
        try {
            Uri uri = Uri.parse("content://com.tencent.mia.tms.provider.authority");
            bundle = mContext.getContentResolver().call(uri, "query_unique_info", key, null);
            Log.d(TAG, "getTmsId " + bundle.get(key));
            return bundle.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
