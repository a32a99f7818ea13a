// Stand-in for the QQ mini-game SDK's MiniSDK: there is no mini-game engine, so init and preload do
// nothing, starting a mini app answers false ("not available") and logs why, and the login info
// handed over is kept in memory.
package com.tencent.qqmini.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.tencent.qqmini.sdk.launcher.model.AccountInfo;
import com.tencent.qqmini.sdk.launcher.model.OpenSdkLoginInfo;

public class MiniSDK {
    private static final String TAG = "MiniSDK";

    private static volatile AccountInfo accountInfo;
    private static volatile OpenSdkLoginInfo loginInfo;

    public static void init(Context context) {
    }

    public static void preloadMiniApp(Context context) {
    }

    public static boolean startMiniAppById(Activity activity, String appId) {
        Log.w(TAG, "mini app " + appId + " not available: no mini-game engine");
        return false;
    }

    public static boolean startMiniAppByLink(Activity activity, String link) {
        Log.w(TAG, "mini app link " + link + " not available: no mini-game engine");
        return false;
    }

    public static void stopAllMiniApp(Context context, boolean killProcess) {
    }

    public static void setLoginInfo(Context context, AccountInfo account, OpenSdkLoginInfo info) {
        accountInfo = account;
        loginInfo = info;
    }
}
