// Stand-in for Halley's HalleyInitParam: the parameters a caller initialises the SDK with. The
// context gives the downloader its files folder; app id, app key and Halley id together name the
// downloader that HalleyAgent hands out for them.
package com.tencent.halley;

import android.content.Context;

public class HalleyInitParam {
    final Context context;
    final int appId;
    final String appKey;
    final String halleyId;

    public HalleyInitParam(Context context, int appId, String appKey, String halleyId) {
        this.context = context;
        this.appId = appId;
        this.appKey = appKey;
        this.halleyId = halleyId;
    }

    String key() {
        return appId + "_" + Integer.toHexString((appKey + "/" + halleyId).hashCode());
    }
}
