// Stand-in for the TGPA pre-download SDK's GameHelper, the games' pre-download service on the phone.
// A version query answers from what the games reported (gameReports, called where a game runs:
// here the tests): {"ret":0,"msg":"","data":{package: {"path", "pkgList": [{"pkg", "md5", "index",
// "status"}]}}} for each asked package whose game reported resources, or ret 4 (nothing to
// download) when none did. Combining a package fails with -1, and reports are dropped.
package com.tencent.tgpa.vendorpd;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GameHelper {
    /** Answer to a query for games that reported nothing: {"ret":4,...}, no resources to download. */
    static final String NOTHING = "{\"ret\":4,\"msg\":\"no resources to pre-download\",\"data\":{}}";

    private static final Map<String, JSONObject> REPORTS = new ConcurrentHashMap<>();

    /**
     * A game reports a resource of its next version: the folder it reads resources from, the
     * resource's name and MD5, and whether it may be downloaded now (status 0) or not (1).
     */
    public static void gameReports(String pkgName, String path, String resName, String md5, int status) {
        try {
            JSONObject report = REPORTS.computeIfAbsent(pkgName, k -> new JSONObject());
            report.put("path", path);
            JSONArray resources = report.optJSONArray("pkgList");
            if (resources == null) {
                resources = new JSONArray();
                report.put("pkgList", resources);
            }
            resources.put(new JSONObject().put("pkg", resName).put("md5", md5)
                    .put("index", resources.length()).put("status", status));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static void enableDebug(boolean enable) {
    }

    public static void init(String appId, String appKey, GamePredownloader.LibLoader loader) {
    }

    public static void getGameVersionUpdateInfo(Context context, String channel, ArrayList<String> pkgList,
                                                GameCallback callback) {
        JSONObject data = new JSONObject();
        try {
            for (String pkg : pkgList) {
                if (REPORTS.containsKey(pkg)) {
                    data.put(pkg, REPORTS.get(pkg));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (callback != null) {
            callback.getPreDownloadVersionInfo(data.length() == 0 ? NOTHING
                    : "{\"ret\":0,\"msg\":\"\",\"data\":" + data + "}");
        }
    }

    public static int combinePackage(Context context, String channel, String appUrl, String appPath,
                                     String resPath, String resMd5, String pkgName) {
        return -1;
    }

    public static void reportPreDownladInfo(HashMap<String, String> info) {
    }
}
