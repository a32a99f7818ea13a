/*
 * Answers a BSSID request by logging the caller tag and returning the value MatiCache holds for
 * the application context.
 */
package com.tencent.southpole.appstore.mati;

import android.net.wifi.WifiInfo;

import com.tencent.southpole.appstore.MainApplication;
import com.tencent.southpole.common.utils.log.Log;

public class MatiInvoker {
  private static final String TAG = "MatiInvoker";

  public static String invokeGetBSSID(WifiInfo wifiInfo, String from) {
    Log.d(TAG, "invokeGetBSSID, from " + from);
    return MatiCache.INSTANCE.getBssid(MainApplication.getApplication());
  }
}
