/*
 * Loads player configuration from local storage and a remote config endpoint, or from JSON the app
 * supplies, and copies matching keys into the static TVKConfigField fields of
 * TVKMediaPlayerConfig.PlayerConfig by reflection. asynGetPlayerConfig throttles requests and
 * hands off to syncGetPlayerConfig on a pool thread. That method applies the stored copy, builds a
 * request URL with UrlBuilder, then downloads, saves and applies the response. Every source ends
 * in setPlayerConfig, which updates the guid, runs the reflective parse at a config level (1 for
 * stored or downloaded data, 2 for app data), parses host config and reapplies global codec, DRM
 * and HDR limits. The throttle timestamp is shared static state.
 */
package com.tencent.qqlive.tvkplayer.common;

import android.os.Build;
import android.text.TextUtils;

import com.selrevo.method.call.lib.SensitiveInfoHookUtils;
import com.tencent.qqlive.tvkplayer.report.common.TVKHttpReporter;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKVersion;
import com.tencent.qqlive.tvkplayer.tools.config.TVKConfigFetch;
import com.tencent.qqlive.tvkplayer.tools.config.TVKConfigField;
import com.tencent.qqlive.tvkplayer.tools.config.TVKConfigStorage;
import com.tencent.qqlive.tvkplayer.tools.config.TVKConfigUrl;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKThreadPool;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKVcSystemInfo;
import com.tencent.qqlive.tvkplayer.tpplayer.tools.TVKCodecUtils;
import com.tencent.thumbplayer.api.capability.TPCapability;
import com.tencent.thumbplayer.api.capability.TPHDRVersionRange;
import com.tencent.thumbplayer.config.TPPlayerConfig;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本地配置信息处理
 */

public class TVKConfigProcess {

    private static final String TAG = "TVKPlayer[TVKConfigProcess.java]";
    private static final int GET_PLAYER_CONFIG = 243;
    /**
     * Code passed to TVKHttpReporter.reportException when handling the downloaded player config
     * throws a JSONException.
     */
    private static final int GET_PLAYER_CONFIG_JSON_EXCEPTION = 244;
    private static final int GET_AD_CONFIG = 309;
    private static final int GET_AD_CONFIG_JSON_EXCEPTION = 310;

    private static long lastGetRemoteConfigTime = 0;
    /**
     * Time in milliseconds of the last accepted asynGetPlayerConfig call. Calls within
     * PLAYER_CONFIG_UPDATE_INTERVAL of it are dropped.
     */
    private static long lastGetPlayerConfigTime = 0;
    private static boolean isAdConfigInit = false;
    private static final long PLAYER_CONFIG_UPDATE_INTERVAL = 8 * 1000; // Player配置拉取间隔，8秒
    private static final long AD_CONFIG_UPDATE_INTERVAL = 8 * 1000; // 广告SDK拉取间隔，8秒

    /**
     * Builds the GET URL for the player config request from app version, device, screen, network
     * and CPU details.
     */
    private static class UrlBuilder {
        private static final String CMD_CGI_AD_CONFIG = "36";
        private static final String CMD_CGI_AD_CONFIG_SDK = "50";
        private static final String OS_CGI_AD_CONFIG = "2";
        private static final String ANDROID_PLATFORM = "2";
        private static final String CMD_ANDROID_FOMAT = "get_android_fomat";

        private static String makeGetPlayerConfigUrl() {
            // Refreshes the cached guid from storage first, so the guid parameter added below
            // carries the stored value, including one written earlier by setPlayerConfig.
            TVKCommParams.setStaGuid(TVKVcSystemInfo.getGuidFromStorage(TVKCommParams.getApplicationContext()), false);
            HashMap<String, String> paramMap = new HashMap<>();
            paramMap.put("appver", TVKVersion.getPlayerVersion());
            paramMap.put("platform", "aphone");
            paramMap.put("cmd", CMD_ANDROID_FOMAT);
            paramMap.put("uin", TVKCommParams.getQQ());
            paramMap.put("submodel", SensitiveInfoHookUtils.invokeGetDeviceModel(
                    "com.tencent.qqlive.tvkplayer.common.TVKConfigProcess$UrlBuilder.makeGetPlayerConfigUrl"));
            paramMap.put("model", SensitiveInfoHookUtils.invokeGetDeviceModel(
                    "com.tencent.qqlive.tvkplayer.common.TVKConfigProcess$UrlBuilder.makeGetPlayerConfigUrl"));
            paramMap.put("sysver", Build.VERSION.RELEASE);
            paramMap.put("osver", Build.VERSION.RELEASE);
            paramMap.put("otype", "json");
            paramMap.put("width", Integer.toString(TVKVcSystemInfo.getScreenWidth(
                    TVKCommParams.getApplicationContext())));
            paramMap.put("height", Integer.toString(TVKVcSystemInfo.getScreenHeight(
                    TVKCommParams.getApplicationContext())));
            paramMap.put("guid", TVKCommParams.getStaGuid());
            paramMap.put("qqlog", TVKCommParams.getQQ());
            // Concatenating with an empty string turns the install time into text, because the map
            // holds only strings.
            paramMap.put("install_time", ""
                    + TVKVcSystemInfo.getAppInstallTime(TVKCommParams.getApplicationContext()));
            paramMap.put("market_id", String.valueOf(TVKVcSystemInfo.getMarketId(
                    TVKCommParams.getApplicationContext())));
            paramMap.put("network_type", Integer.toString(TVKVcSystemInfo.getNetworkType(
                    TVKCommParams.getApplicationContext())));

            paramMap.put("device_id", TVKVcSystemInfo.getDeviceID(TVKCommParams.getApplicationContext()));
            paramMap.put("imsi", TVKVcSystemInfo.getDeviceIMSI(TVKCommParams.getApplicationContext()));
            paramMap.put("mac", TVKVcSystemInfo.getDeviceMacAddr(TVKCommParams.getApplicationContext()));
            paramMap.put("numofcpucore", String.valueOf(TVKVcSystemInfo.getNumCores()));
            paramMap.put("cpufreq", String.valueOf(TVKVcSystemInfo.getCurrentCpuFreq() / 1000));
            paramMap.put("cpuarch", String.valueOf(TVKVcSystemInfo.getCpuArchitecture()));
            paramMap.put("player_channel_id", TVKVersion.getPlayerChannelId());

            paramMap.put("cpuname", TVKVcSystemInfo.getCpuHarewareName());

            // A new random value on every call makes each request URL distinct.
            paramMap.put("randnum", String.valueOf(Math.random()));

            String url = TVKConfigUrl.sdk_config_cgi_host + "?";
            StringBuilder sb = new StringBuilder();
            // HashMap iteration order is unspecified, so parameter order in the query can differ
            // between builds of the URL. Each key and value is URL-encoded as UTF-8.
            for (Map.Entry<String, String> param : paramMap.entrySet()) {
                if (sb.length() != 0) {
                    // 第一个参数前不加 '&'
                    sb.append('&');
                }
                Object key = param.getKey();
                Object value = param.getValue();
                // A null value is still sent with an empty value. For example, if getQQ returns
                // null, the query carries uin= and qqlog= with nothing after the sign.
                if (value == null) {
                    value = "";
                }
                try {
                    sb.append(URLEncoder.encode(key.toString(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(value.toString(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    TVKLogUtil.i(TAG, "[makeGetPlayerConfigUrl] " + e.toString());
                }
            }
            return (url + sb.toString());
        }

    }

    /**
     * 异步获取播放器配置项
     */
    public static void asynGetPlayerConfig() {
        // Example: if the last call was accepted at t=10000 ms, a call at 17000 ms returns at once
        // (7000 <= 8000), while one at 18001 ms proceeds.
        long now = System.currentTimeMillis();
        if ((now - lastGetPlayerConfigTime) <= PLAYER_CONFIG_UPDATE_INTERVAL) {
            return;
        }
        // The timestamp is recorded before the task is queued, so even if submission fails, new
        // calls are still blocked until the interval passes.
        lastGetPlayerConfigTime = now;

        try {
            // Runs the local read and the blocking network download off the caller's thread.
            // Submission errors are logged, not rethrown.
            TVKThreadPool.getInstance().obtainThreadExcutor().execute(new Runnable() {
                public void run() {
                    syncGetPlayerConfig();
                }
            });
        } catch (Exception e) {
            TVKLogUtil.e(TAG, e);
        }
    }


    /**
     * APP设置的播放器配置项
     *
     * @param json - 播放器配置项内容
     */
    public static void appSetSDKConfig(final String json) {
        // Applies app-supplied JSON at level 2 on a pool thread, with no throttle. Level 2 is
        // higher than the level 1 used for stored and downloaded data. Once a field accepts an app
        // value, later level 1 updates skip that field because of the level check in the item
        // parsers.
        try {
            TVKThreadPool.getInstance().obtainThreadExcutor().execute(new Runnable() {
                public void run() {
                    try {
                        setPlayerConfig(json, 2);
                    } catch (JSONException e) {
                        TVKLogUtil.e(TAG, e);
                    }

                }
            });
        } catch (Exception e) {
            TVKLogUtil.e(TAG, e);
        }
    }

    /**
     * 同步获取播放器配置项
     */
    private static void syncGetPlayerConfig() {
        // 从本地读取配置信息
        String localPlayerConfig = TVKConfigStorage.getPlayerConfig(TVKCommParams
                .getApplicationContext());
        TVKLogUtil.i(TAG, "[PlayerConfig]localPlayerConfig = " + localPlayerConfig);
        // The stored copy is applied before the download, so the values from the last saved
        // response are in effect while the network request runs. An empty store skips this step.
        if (!TextUtils.isEmpty(localPlayerConfig)) {
            try {
                setPlayerConfig(localPlayerConfig, 1);
            } catch (JSONException e) {
                TVKLogUtil.e(TAG, e);
            }
        }

        // 从配置中心读取配置信息
        String playerConfigUrl = TVKConfigProcess.UrlBuilder.makeGetPlayerConfigUrl();
        TVKLogUtil.i(TAG, "playerConfigUrl = " + playerConfigUrl);
        try {
            // Exceptions from the download, the save or setPlayerConfig all land in the outer
            // catch. Only a JSONException is reported over HTTP; other exceptions are just logged.
            String result = TVKConfigFetch.downloadConfig(playerConfigUrl);
            TVKLogUtil.i(TAG, "playerConfigUrl result= " + result);

            if (!TextUtils.isEmpty(result)) {
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(result);
                } catch (Exception e) {
                    TVKLogUtil.i(TAG,
                            "playerConfigUrl result is not a legal json object, "
                                    + e.toString());
                }

                // A body that does not parse as a JSON object is logged and dropped, so only
                // parseable text replaces the stored copy. Saving happens before applying.
                if (jsonObj != null) {
                    // save result to local.
                    if (TVKCommParams.getApplicationContext() != null) {
                        TVKConfigStorage.setPlayerConfig(
                                TVKCommParams.getApplicationContext(), result);
                    }

                    setPlayerConfig(result, 1);
                }
            }
        } catch (Exception e) {
            if (e instanceof JSONException) {
                TVKHttpReporter.reportException(GET_PLAYER_CONFIG_JSON_EXCEPTION, playerConfigUrl, e,
                        true, 1);
            }
            TVKLogUtil.w(TAG, "throw exception while update player config. playerConfigUrl = "
                    + playerConfigUrl);
        }
    }

    /**
     * 设置播放器配置项
     */
    private static void setPlayerConfig(String playerConfigStr, int configLevel) throws JSONException {
        // Throws JSONException for text that is not a JSON object; every caller catches it. Fields
        // are updated before host parsing and initGlobalConfig, so the global step reads the model
        // lists this call has just applied.
        JSONObject jsonObj = new JSONObject(playerConfigStr);
        // 获取guid
        if (jsonObj.has("guid")) {
            String guidStr = jsonObj.getString("guid");
            // A guid from the config that differs from the current one replaces it in memory and
            // in storage. The next makeGetPlayerConfigUrl reads it back from storage.
            if (!guidStr.equals(TVKCommParams.getStaGuid())) {
                TVKCommParams.setStaGuid(guidStr, false);
                TVKVcSystemInfo.writeGuidToStorage(TVKCommParams.getApplicationContext(), guidStr);
                TVKLogUtil.i(TAG, "[synGetPlayerConfig] guid = " + guidStr);
            }
        }

        // 解析播放器配置项
        parsePlayerConfig(jsonObj, configLevel);

        // 处理域名配置项
        TVKConfigUrl.parseHostConfig(playerConfigStr);

        // 处理全局配置项
        initGlobalConfig();
    }

    /**
     * 初始化全局配置
     */
    public static void initGlobalConfig() {
        // Reads model lists from PlayerConfig, so it only sees new values after parsing. It has no
        // branch that undoes a limit when the model is not listed, so a limit set by an earlier
        // call is not reversed here.
        if (TVKCodecUtils.isInListForModelCommon(
                TVKMediaPlayerConfig.PlayerConfig.media_codec_multi_instance_black_list.getValue())) {
            // A listed model is capped at one coexisting video MediaCodec instance.
            TPPlayerConfig.setVideoMediaCodecCoexistMaxCnt(1);
        }

        if (TVKCodecUtils.isInListForModelCommon(
                TVKMediaPlayerConfig.PlayerConfig.widevine_l1_model_black_list.getValue())) {
            TPCapability.addDRMLevel1Blacklist(0);
        }

        // CUVA HDR 白名单版本的设置
        final TPHDRVersionRange mTPHDRVersionRange = TVKCodecUtils
                .getCuvaHdrSupportVersionRangeForWhiteList();
        // The CUVA range helpers may return null, and then no HDR list entry is added. The
        // whitelist and blacklist calls both pass 4 as their first argument.
        if (mTPHDRVersionRange != null) {
            TPCapability.addHDRWhiteList(4, mTPHDRVersionRange);
        }

        // 黑名单版本的设置
        final TPHDRVersionRange mTPHDRVersionRange2 = TVKCodecUtils
                .getCuvaHdrSupportVersionRangeForBlackList();
        if (mTPHDRVersionRange2 != null) {
            TPCapability.addHDRBlackList(4, mTPHDRVersionRange2);
        }
    }

    /**
     * 判断数据是否合法
     */
    private static boolean isValidJsonData(String recvJson) {
        // Strips any QZOutputJson= text before parsing. The data counts as valid when it parses
        // and either lacks ret or has ret equal to 0. For example, {} and {"ret":0} pass, while
        // {"ret":-1} and non-JSON text fail. A null input throws inside the try and also yields
        // false.
        try {
            String curJsonStr = recvJson;
            if (curJsonStr.startsWith("QZOutputJson=")) {
                curJsonStr = curJsonStr.replace("QZOutputJson=", "");
            }

            JSONObject jsonObj = new JSONObject(curJsonStr);
            if (!jsonObj.has("ret")) {
                return true;
            }

            if (jsonObj.getInt("ret") == 0) {
                return true;
            }
        } catch (Exception e) {
            TVKLogUtil.e(TAG, "isValidJsonData json exception: " + e.toString());
        }

        return false;
    }

    /**
     * Only logs the source level and forwards to parsePlayerConfJson.
     */
    private static void parsePlayerConfig(JSONObject resultJsonObj, int type) {
        TVKLogUtil.i(TAG, "ParsePlayerConfig, type:" + type);
        // 解析播放器配置项
        parsePlayerConfJson(resultJsonObj, type);
    }

    /**
     * Returns null when the key is absent, or when optJSONObject finds a value that is not a JSON
     * object. The caller then stops without touching any field.
     */
    private static JSONObject getPlayerConfig(JSONObject resultJsonObj) {
        // 检查数据
        if (!resultJsonObj.has("player_config")) {
            // 不包含该节点
            return null;
        }
        if (!resultJsonObj.has("player_config")) {
            // 不包含该节点
            return null;
        }
        JSONObject playerConfigJson = resultJsonObj.optJSONObject("player_config");

        return playerConfigJson;
    }

    private static void parsePlayerConfJson(JSONObject resultJsonObj, int configLevel) {
        // Treats each static, generically typed public field of PlayerConfig whose name equals a
        // key in player_config as a config entry. JSON keys with no matching field are ignored.
        JSONObject playerConfigJson = getPlayerConfig(resultJsonObj);
        if (null == playerConfigJson) {
            return;
        }

        TVKLogUtil.i(TAG, "parsePlayerConf:" + playerConfigJson.toString());
        try {
            final String configClassName =
                    "com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig$PlayerConfig";
            // getFields returns only public fields, including inherited ones, so non-public fields
            // are never updated from JSON.
            Field[] fields = Class.forName(configClassName).getFields();
            if ((null == fields) || (fields.length <= 0)) {
                return;
            }
            for (int i = 0; i < fields.length; i++) {
                Type type = fields[i].getGenericType();
                String name = fields[i].getName();
                fields[i].setAccessible(true);
                if (!playerConfigJson.has(name)) {
                    continue;
                }
                // Instance fields and non-generic fields are skipped, because the item parsers
                // read the field with get(null) and dispatch on its type argument.
                if (!Modifier.isStatic(fields[i].getModifiers())) {
                    continue;
                }
                if (!(type instanceof ParameterizedType)) {
                    continue;
                }

                parsePlayerConfJsonItem(playerConfigJson, fields[i], type, name, configLevel);
            }
        } catch (Exception e) {
            TVKLogUtil.e(TAG, "parsePlayerConfig()" + e.toString());
        }
    }

    private static void parsePlayerConfJsonItem(JSONObject playerConfigJson, Field fields, Type type,
                                                String name, int configLevel) throws Exception {
        // The caller has already confirmed the type is a ParameterizedType. Dispatch uses the
        // first type argument: for example, TVKConfigField<Integer> goes to the int parser, and
        // other argument types are only logged.
        Type[] arg = ((ParameterizedType) type).getActualTypeArguments();
        if (arg[0].equals(Long.class)) {
            parsePlayerConfJsonItemForLong(playerConfigJson, fields, name, configLevel);
        } else if (arg[0].equals(Integer.class)) {
            parsePlayerConfJsonItemForInt(playerConfigJson, fields, name, configLevel);
        } else if (arg[0].equals(Boolean.class)) {
            parsePlayerConfJsonItemForBoolean(playerConfigJson, fields, name, configLevel);
        } else if (arg[0].equals(String.class)) {
            parsePlayerConfJsonItemForString(playerConfigJson, fields, name, configLevel);
        } else if (arg[0].equals(Double.class)) {
            parsePlayerConfJsonItemForDouble(playerConfigJson, fields, name, configLevel);
        } else {
            TVKLogUtil.i(TAG, "ParsePlayerConfig this type is not parsed:" + type);
        }
    }

    private static void
    parsePlayerConfJsonItemForLong(JSONObject playerConfigJson, Field fields, String name,
                                   int configLevel) throws Exception {
        // Two gates decide whether this source may write. The field's privilege bitmask must share
        // a bit with configLevel, and configLevel must be at least the level the field last
        // accepted. For example, privilege 3 with level 2 passes the first gate (3 & 2 = 2), while
        // privilege 1 with level 2 fails (1 & 2 = 0).
        Object value = fields.get(null);
        TVKConfigField<Long> configField = (TVKConfigField<Long>) value;
        int privilege = configField.getConfigPrivilege();
        if ((privilege & configLevel) == 0) {
            return;
        }
        if (configLevel < configField.getConfigLevel()) {
            return;
        }
        // The level is recorded before the value is read. A source that passes the gates raises
        // the field's level even when its JSON value cannot be converted and the current value is
        // kept.
        configField.setConfigLevel(configLevel);
        long def = configField.getValue();
        // optLong falls back to the current value when the entry cannot be converted to a number,
        // so bad data leaves the field unchanged.
        long data = playerConfigJson.optLong(name, def);
        configField.setValue(data);
    }


    private static void
    parsePlayerConfJsonItemForInt(JSONObject playerConfigJson, Field fields, String name,
                                  int configLevel) throws Exception {
        // Uses the same privilege and level gates as the Long parser, applied to an integer field.
        Object value = fields.get(null);
        TVKConfigField<Integer> configField = (TVKConfigField<Integer>) value;
        int privilege = configField.getConfigPrivilege();
        if ((privilege & configLevel) == 0) {
            return;
        }
        if (configLevel < configField.getConfigLevel()) {
            return;
        }
        configField.setConfigLevel(configLevel);
        int def = configField.getValue();
        // optInt truncates a fractional JSON number, so 2.9 is stored as 2. Text it cannot convert
        // leaves the current value in place.
        int data = playerConfigJson.optInt(name, def);
        configField.setValue(data);
    }

    private static void
    parsePlayerConfJsonItemForBoolean(JSONObject playerConfigJson, Field fields, String name,
                                      int configLevel) throws Exception {
        // Uses the same privilege and level gates as the Long parser, applied to a boolean field.
        Object value = fields.get(null);
        TVKConfigField<Boolean> configField = (TVKConfigField<Boolean>) value;
        int privilege = configField.getConfigPrivilege();
        if ((privilege & configLevel) == 0) {
            return;
        }
        if (configLevel < configField.getConfigLevel()) {
            return;
        }
        configField.setConfigLevel(configLevel);
        boolean def = configField.getValue();
        // optBoolean keeps the current value for anything it cannot read as a boolean, such as the
        // number 1.
        boolean data = playerConfigJson.optBoolean(name, def);
        configField.setValue(data);
    }

    private static void
    parsePlayerConfJsonItemForString(JSONObject playerConfigJson, Field fields, String name,
                                     int configLevel) throws Exception {
        // Uses the same privilege and level gates as the Long parser, applied to a string field.
        Object value = fields.get(null);
        TVKConfigField<String> configField = (TVKConfigField<String>) value;
        int privilege = configField.getConfigPrivilege();
        if ((privilege & configLevel) == 0) {
            return;
        }
        if (configLevel < configField.getConfigLevel()) {
            return;
        }
        configField.setConfigLevel(configLevel);
        String def = configField.getValue();
        // optString turns other JSON types into text, so a number 5 is stored as the string "5".
        String data = playerConfigJson.optString(name, def);
        configField.setValue(data);
    }


    private static void
    parsePlayerConfJsonItemForDouble(JSONObject playerConfigJson, Field fields, String name,
                                     int configLevel) throws Exception {
        // Uses the same privilege and level gates as the Long parser, applied to a double field.
        Object value = fields.get(null);
        TVKConfigField<Double> configField = (TVKConfigField<Double>) value;
        int privilege = configField.getConfigPrivilege();
        if ((privilege & configLevel) == 0) {
            return;
        }
        if (configLevel < configField.getConfigLevel()) {
            return;
        }
        configField.setConfigLevel(configLevel);
        double def = configField.getValue();
        // optDouble keeps the current value when the entry cannot be converted to a number.
        double data = playerConfigJson.optDouble(name, def);
        configField.setValue(data);
    }


}
