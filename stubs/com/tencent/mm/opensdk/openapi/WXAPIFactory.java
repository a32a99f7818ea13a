// Stand-in for the WeChat open SDK's WXAPIFactory: makes the IWXAPI stand-in for an app id.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

/**
 * This stub ignores checkSignature; in the WeChat SDK it makes the API check WeChat's signing
 * certificate.
 */
public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new LocalWXAPI(context, appId);
    }
}
