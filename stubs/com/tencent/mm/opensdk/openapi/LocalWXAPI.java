// Stand-in for the WeChat open SDK's IWXAPI implementation, without network or WeChat app:
// isWXAppInstalled asks the PackageManager whether the WeChat package (com.tencent.mm) is installed
// with an activity to open; sendReq hands nothing over (logged, answers false), so sign-in falls back
// to the QR page where WeChat is not there; handleIntent finds no WeChat answer in an intent.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;

class LocalWXAPI implements IWXAPI {
    private static final String TAG = "LocalWXAPI";
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private final Context context;
    private String appId;

    LocalWXAPI(Context context, String appId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        this.appId = appId;
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        return context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE) != null;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        Log.d(TAG, "sendReq " + req.getClass().getName() + " for " + appId + ": no WeChat to hand it to");
        return false;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        return false;
    }
}
