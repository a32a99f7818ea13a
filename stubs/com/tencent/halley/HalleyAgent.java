// Stand-in for Halley's HalleyAgent, the SDK entry point. init makes one Downloader per distinct
// init parameters (app id, app key, Halley id) and getDownloader returns it, so the app's separate
// users (app downloads, pre-downloads, ad files) keep separate task lists and histories. The
// logging and device-id switches are accepted and change nothing: this stand-in writes no log of
// its own and reads no device ids.
package com.tencent.halley;

import com.tencent.halley.downloader.Downloader;

import java.util.HashMap;
import java.util.Map;

public final class HalleyAgent {
    private static final Map<String, Downloader> sDownloaders = new HashMap<>();

    private HalleyAgent() {
    }

    public static synchronized void init(HalleyInitParam param) {
        String key = param.key();
        if (!sDownloaders.containsKey(key)) {
            sDownloaders.put(key, new Downloader(param.context.getApplicationContext(), key));
        }
    }

    public static synchronized Downloader getDownloader(HalleyInitParam param) {
        init(param);
        return sDownloaders.get(param.key());
    }

    public static void setFileLog(boolean fileLog, boolean printLog) {
    }

    public static void setCanGetWifiMac(boolean can) {
    }

    public static void setCanGetAndroidId(boolean can) {
    }

    public static void setCanGetImeiAndImsi(boolean can) {
    }
}
