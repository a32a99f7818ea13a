// Stand-in for the TGPA pre-download SDK's GameHelper: there is no TGPA service, so version queries
// answer ret 1 (network unavailable) with no data, combining a package fails with -1, and reports
// are dropped.
package com.tencent.tgpa.vendorpd;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

public class GameHelper {
    /** Answer to every version query: {"ret":1,...} means the service could not be reached. */
    static final String NOT_AVAILABLE = "{\"ret\":1,\"msg\":\"TGPA service not available\",\"data\":{}}";

    public static void enableDebug(boolean enable) {
    }

    public static void init(String appId, String appKey, GamePredownloader.LibLoader loader) {
    }

    public static void getGameVersionUpdateInfo(Context context, String channel, ArrayList<String> pkgList,
                                                GameCallback callback) {
        if (callback != null) {
            callback.getPreDownloadVersionInfo(NOT_AVAILABLE);
        }
    }

    public static int combinePackage(Context context, String channel, String appUrl, String appPath,
                                     String resPath, String resMd5, String pkgName) {
        return -1;
    }

    public static void reportPreDownladInfo(HashMap<String, String> info) {
    }
}
