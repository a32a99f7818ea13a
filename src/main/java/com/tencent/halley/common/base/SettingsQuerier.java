/*
 * Looks up settings as strings or bounded ints from a cached JSON config, using a key plus the
 * caller's context: app id, package, app version, carrier code and network type. A lookup for the
 * current app id that comes back empty is retried with app id 0. querySetting gathers the carrier
 * and network codes and passes them with the key to the platform's settings client. ParamContent
 * holds one JSON object of the form {"data": {...}, "version": ...}, merges newer versions into it
 * and answers queries by picking, among dash-separated condition keys, the fitting one whose
 * matched fields rank highest. Every ParamContent method synchronizes on the instance, so updates
 * and queries may come from different threads.
 */
package com.tencent.halley.common.base;

import android.text.TextUtils;

import com.tencent.halley.common.SDKBaseInfo;
import com.tencent.halley.common.platform.PlatformMgr;
import com.tencent.halley.common.platform.PlatformUtil;
import com.tencent.halley.common.platform.handlers.common.OperMgr;
import com.tencent.halley.common.utils.FileLog;
import com.tencent.halley.common.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class SettingsQuerier {
    private static final String TAG = "halley-cloud-SettingsQuerier";

    /**
     * Each constant holds the literal setting name used for lookup, and some values differ from
     * their constant names: K_app_direct_https_use_sche is "direct_https_use_sche" and
     * K_security_req_succ_denominator_value carries a "report_" prefix, so lookups depend on the
     * values, not the names.
     */
    public static final String K_active_keepalive_period = "active_keepalive_period";

    public static final String K_black_list_outofdate = "black_list_outofdate";
    public static final String K_black_list_refresh_gap = "black_list_refresh_gap";
    public static final String K_detect_dns_costtime_abandon_limit = "detect_dns_costtime_abandon_limit";
    public static final String K_self_report_succ_denominator_value = "self_report_succ_denominator_value";
    public static final String K_self_report_fail_denominator_value = "self_report_fail_denominator_value";
    public static final String K_report_ease_download_denominator_value = "report_ease_download_denominator_value";
    public static final String K_report_mass_download_denominator_value = "report_mass_download_denominator_value";
    public static final String K_report_msg_push_succ_denominator_value = "report_msg_push_succ_denominator_value";
    public static final String K_report_msg_push_fail_denominator_value = "report_msg_push_fail_denominator_value";
    public static final String K_report_req_succ_denominator_value = "report_req_succ_denominator_value";
    public static final String K_report_req_nonet_fail_denominator_value = "report_req_nonet_fail_denominator_value";
    public static final String K_report_req_ssl_first_denominator_value = "report_req_ssl_first_denominator_value";
    public static final String K_report_req_other_fail_denominator_value = "report_req_other_fail_denominator_value";
    public static final String K_report_conn_nonet_fail_denominator_value =
            "report_conn_nonet_fail_denominator_value";
    public static final String K_report_conn_succ_denominator_value = "report_conn_succ_denominator_value";
    public static final String K_report_conn_other_fail_denominator_value =
            "report_conn_other_fail_denominator_value";
    public static final String K_report_disconn_denominator_value = "report_disconn_denominator_value";
    public static final String K_report_detect_succ_denominator_value = "report_detect_succ_denominator_value";
    public static final String K_report_detect_fail_denominator_value = "report_detect_fail_denominator_value";
    public static final String K_report_heartbeat_succ_denominator_value =
            "report_heartbeat_succ_denominator_value";
    public static final String K_report_heartbeat_fail_denominator_value =
            "report_heartbeat_fail_denominator_value";
    public static final String K_security_req_succ_denominator_value =
            "report_security_req_succ_denominator_value";
    public static final String K_security_req_fail_denominator_value =
            "report_security_req_fail_denominator_value";
    public static final String K_detect_only_in_ipv6_on = "detect_only_in_ipv6_on";
    public static final String K_detect_use_http_platform_on = "detect_use_http_platform_on";
    public static final String K_detect_use_http_platform_timer = "detect_use_http_platform_timer";
    public static final String K_report_timer_interval = "report_timer_interval";
    public static final String K_report_real_timer_interval = "report_real_timer_interval";
    public static final String K_report_using_traffic_limit = "report_using_traffic_limit";
    public static final String K_report_interval_forbid_limit = "report_interval_forbid_limit";
    public static final String K_report_max_report_count = "report_max_report_count";
    public static final String K_report_all_events = "report_all_events";
    public static final String K_detect_when_start = "detect_when_start";
    public static final String K_detect_num_limit = "detect_num_limit";
    public static final String K_detect_send_traffic_limit = "detect_send_traffic_limit";
    public static final String K_detect_total_traffic_limit = "detect_total_traffic_limit";
    public static final String K_detect_traffic_clear_interval = "detect_traffic_clear_interval";
    public static final String K_detect_received_interval = "detect_received_interval";
    public static final String K_platform_svr_timeout = "platform_svr_timeout";
    public static final String K_platform_use_schedule = "platform_use_schedule";
    public static final String K_platform_auto_switch_http = "platform_auto_switch_http";
    public static final String K_platform_req_timeout = "platform_req_timeout";
    public static final String K_platform_reconn_interval = "platform_reconn_interval";
    public static final String K_platform_reconn_interval_back = "platform_reconn_interval_back";
    public static final String K_platform_heart_interval = "platform_heart_interval";
    public static final String K_platform_heart_interval_back = "platform_heart_interval_back";
    public static final String K_platform_keepalive_mode = "platform_keepalive_mode";
    public static final String K_platform_keepalive_mode_back = "platform_keepalive_mode_back";
    public static final String K_platform_use_wake_alarm = "platform_use_wake_alarm";
    public static final String K_platform_ip_short_interval = "platform_ip_short_interval";
    public static final String K_platform_receive_pack_size = "platform_receive_pack_size";
    public static final String K_app_auto_switch_http = "app_auto_switch_http";
    public static final String K_app_http_proxy_timeout = "app_http_proxy_timeout";
    public static final String K_app_ip_short_interval = "app_ip_short_interval";
    public static final String K_app_use_schedule = "app_use_schedule";
    public static final String K_app_schdule_use_ipv6 = "app_schdule_use_ipv6";
    public static final String K_app_http_use_proxy = "app_http_use_proxy";
    public static final String K_app_direct_https_use_sche = "direct_https_use_sche";
    public static final String K_app_direct_https_reuse_conn = "direct_https_reuse_conn";
    public static final String K_app_direct_access_time_out = "direct_access_time_out";
    public static final String K_app_direct_fail_to_report_dns_ip = "direct_fail_to_report_dns_ip";
    public static final String K_app_direct_access_conn_time_out = "direct_access_conn_time_out";
    public static final String K_app_direct_access_domain_try_times = "direct_access_domain_try_times";
    public static final String K_app_direct_nonet_retry_gap = "direct_nonet_retry_gap";
    public static final String K_platform_obtain_location = "platform_obtain_location";
    public static final String K_detect_obtain_ip_type_interval = "detect_obtain_ip_type_interval";
    public static final String K_ipcontainer_combine_type = "ipcontainer_combine_type";
    public static final String K_down_use_halley_schedule = "down_use_halley_schedule";
    public static final String K_down_use_jump_schedule = "down_use_jump_schedule";
    public static final String K_down_use_multi_thread = "down_use_multi_thread";
    public static final String K_down_conn_timeout = "down_conn_timeout";
    public static final String K_down_read_timeout = "down_read_timeout";
    public static final String K_down_report_detail = "down_report_detail";
    public static final String K_access_report_detail = "access_report_detail";
    public static final String K_report_dev_log_settings = "report_dev_log_settings";
    public static final String K_down_save_service_thread_timeout = "down_save_service_thread_timeout";
    public static final String K_report_new_record_num = "report_new_record_num";
    public static final String K_report_push_denominator_value = "report_push_denominator_value";
    public static final String K_report_clear_db_num = "report_clear_db_num";
    public static final String K_app_req_timeout = "app_req_timeout";
    public static final String K_app_reconn_interval = "app_reconn_interval";
    public static final String K_app_heart_interval = "app_heart_interval";
    public static final String K_app_keepalive_mode = "app_keepalive_mode";
    public static final String K_app_receive_pack_size = "app_receive_pack_size";
    public static final String K_app_ipc_timertask_gap = "app_ipc_timertask_gap";
    public static final String K_report_insert_new_record_num_limit = "report_insert_new_record_num_limit";
    public static final String K_report_insert_devlog_new_record_num_limit = "report_insert_devlog_new_record_num_limit";

    public static final String K_heartbeat_double_timeout = "heartbeat_double_timeout";

    public static final String K_app_direct_access_use_schedule = "direct_access_use_schedule";
    public static final String K_apn_cache_num = "apn_cache_num";

    public static final String K_hllb_svr_timeout = "hllb_svr_timeout";
    public static final String K_res_client_shutdown_wait_time = "res_client_shutdown_wait_time";
    public static final String K_do_report_before_request = "do_report_before_request";
    public static final String K_http_platform_start_update_on = "http_platform_start_update_on";
    public static final String K_http_platform_update_interval_succ = "http_platform_update_interval_succ";
    public static final String K_http_platform_update_interval_nonet =
            "http_platform_update_interval_nonet";
    public static final String K_http_platform_update_interval_fail = "http_platform_update_interval_fail";
    public static final String K_http_platform_req_only_in_ipv6 = "http_platform_req_only_in_ipv6";
    public static final String K_detect_platform_update_random_interval =
            "detect_platform_update_random_interval";
    public static final String K_down_use_https = "down_use_https";
    public static final String K_down_hijack_feature_enable = "down_hijack_feature_enable";
    public static final String K_down_hijack_use_per_if_less = "down_hijack_use_per_if_less";
    public static final String K_down_hijack_size_enable = "down_hijack_size_enable";
    public static final String K_down_hijack_force_feature = "down_hijack_force_feature";
    public static final String K_down_hijack_max_back_percent = "down_hijack_max_back_percent";
    public static final String K_down_hijack_max_back_length = "down_hijack_max_back_length";
    public static final String K_down_res_sche_timeout = "down_res_sche_timeout";
    public static final String K_down_report_exception = "down_report_exception";
    public static final String K_down_hijack_failed_cnt_switch_https = "hijack_failed_cnt_switch_https";
    public static final String K_platform_report_quality_succ_denominator_value =
            "platform_report_quality_succ_denominator_value";
    public static final String K_platform_report_quality_fail_denominator_value =
            "platform_report_quality_fail_denominator_value";

    /**
     * An absent, empty or non-numeric setting makes Integer.parseInt throw. The exception is
     * swallowed and defaultValue is kept, so callers never see a parse failure. The result, parsed
     * or default, then goes through Utils.LimitValue with min, max and defaultValue.
     */
    public static int queryInt(String key, int min, int max, int defaultValue) {
        int result = defaultValue;
        try {
            result = Integer.parseInt(querySetting(key));
        } catch (Throwable e) {
        }
        return Utils.LimitValue(result, min, max, defaultValue);
    }

    /**
     * An app-specific entry shadows the shared one. App id 0 is consulted only when the lookup for
     * the current app id yields null or an empty string, and the result can still be empty if
     * neither finds anything.
     */
    public static String querySetting(String key) {
        String value = doQuerySetting(key, SDKBaseInfo.getAppId());
        if (TextUtils.isEmpty(value)) {
            value = doQuerySetting(key, 0);
        }
        FileLog.v(TAG, "querySetting " + key + ":" + value);
        return value;
    }

    /**
     * The context is rebuilt on every call. The carrier code comes from OperMgr via the APN name
     * held in ApnInfo, and the network type is converted by PlatformUtil, so a network change
     * between two calls can select a different conditional value for the same key.
     */
    private static String doQuerySetting(String key, int appId) {
        String oper = OperMgr.getInstance().getOper (ApnInfo.getDbApnName ());
        String netType = PlatformUtil.getStateNetType(ApnInfo.getNetType());
        return PlatformMgr.getInstance().getSettingsClient().queryParam(key, appId, SDKBaseInfo.getBundle(),
                SDKBaseInfo.appVersionName, oper, netType);
    }

    /**
     * Caches the settings JSON. Under "data", each setting name maps to an object whose keys are
     * condition strings and whose values are the setting values; "version" tags the whole cache. A
     * cleared or never-updated instance answers every query, version and JSON request with an
     * empty string.
     */
    public static class ParamContent {
        private static final String Key_Data = "data";
        private static final String Key_Version = "version";
        private static final String Key_Deviceid = "deviceid";

        /**
         * Null until the first successful update and again after clear; each reader checks for
         * null before using it.
         */
        private JSONObject paramObj;

        /**
         * 获取缓存的json字符串
         *
         * @return json 字符串
         */
        public synchronized String getJsonString() {
            if (paramObj == null) {
                return "";
            }
            return paramObj.toString();
        }

        public synchronized void clear() {
            paramObj = null;
        }

        /**
         * 接收到代表新版本的json，更新本地缓存
         *
         * @param newStr json 字符串
         */
        public synchronized void update(String newStr) {
            FileLog.i(TAG, "received new json data:" + newStr);
            FileLog.i(TAG, "old json data:" + paramObj);

            // Empty input is ignored and leaves the cache untouched.
            if (TextUtils.isEmpty(newStr)) {
                return;
            }

            try {
                JSONObject newObj = new JSONObject(newStr);
                // The first object received is stored whole, with no check for data or version, so
                // it may lack both; later updates are merged into it.
                if (paramObj == null) {
                    paramObj = newObj;
                } else {
                    JSONObject newData = newObj.optJSONObject(Key_Data);
                    String newVersion = newObj.optString(Key_Version);
                    // A later update is applied only when it carries both a data object and a
                    // non-empty version; otherwise it is dropped and the old data and version
                    // stay.
                    if ((newData == null) || (TextUtils.isEmpty(newVersion))) {
                        return;
                    }

                    JSONObject oldData = paramObj.optJSONObject(Key_Data);
                    // Merging works per setting name. A setting object in the new data replaces
                    // the old one for that name entirely, without combining their condition
                    // entries, and settings absent from the update are kept. Example: old
                    // {a:{all:1}, b:{all:2}} plus new {a:{100:3}} gives {a:{100:3}, b:{all:2}}.
                    if (oldData == null) {
                        paramObj.putOpt(Key_Data, newData);
                    } else {
                        Iterator<String> keys = newData.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            if (TextUtils.isEmpty(key))
                                continue;

                            // Entries whose value is not a JSON object, such as a bare string or
                            // number, are skipped, since queryParam only reads setting objects.
                            JSONObject subObj = newData.optJSONObject(key);
                            if (subObj != null) {
                                oldData.putOpt(key, subObj);
                            }
                        }
                    }
                    // The version is replaced only after the data merge, so getVersion reports the
                    // version whose data is now held.
                    paramObj.putOpt(Key_Version, newVersion);
                    FileLog.i(TAG, "updated json data:" + paramObj);
                }
            } catch (Throwable e) {
                // A malformed string makes the JSONObject constructor throw before the cache is
                // touched; the error is only logged.
                FileLog.w(TAG, e);
            }
        }

        /**
         * 获取缓存的当前版本字符串
         *
         * @return 版本字符串
         */
        public synchronized String getVersion() {
            // Returns an empty string both when nothing is cached and when the cached object has
            // no version.
            if (paramObj != null) {
                return paramObj.optString(Key_Version);
            }

            return "";
        }

        /**
         * 根据各个条件返回对应的 config 字段的值
         *
         * @param key        配置项名称
         * @param appId      应用 id
         * @param packName   应用包名
         * @param version    应用版本
         * @param oper       运营商代码
         * @param stateNet   网络类型代码
         * @return 配置项的值
         */
        public synchronized String queryParam(String key, int appId, String packName, String version,
                                              String oper, String stateNet) {
            // A missing cache, an empty key, a missing data object and a missing setting all
            // return an empty string, which callers cannot tell apart from an empty stored value.
            if ((paramObj == null) || (TextUtils.isEmpty(key))) {
                return "";
            }

            JSONObject dataObj = paramObj.optJSONObject(Key_Data);
            if (dataObj == null) {
                return "";
            }

            JSONObject subObj = dataObj.optJSONObject(key);
            if (subObj == null) {
                return "";
            }

            // Collects every condition key of this setting that fits the given context; a key with
            // a literal field that differs from the context is discarded.
            List<MatchElement> matchList = new ArrayList<>();
            Iterator<String> subKeys = subObj.keys();
            while (subKeys.hasNext()) {
                String subKey = subKeys.next();
                if (TextUtils.isEmpty(subKey))
                    continue;

                // A sub-key equal to "deviceid" short-circuits matching. Its value is returned as
                // soon as iteration reaches it, whatever the context, and condition keys already
                // collected are ignored.
                if (subKey.equals(Key_Deviceid)) {
                    return subObj.optString(Key_Deviceid);
                }

                MatchElement keyElement =
                        new MatchElement(subKey, appId, packName, version, oper, stateNet);
                if (keyElement.isMatch) {
                    matchList.add(keyElement);
                }
            }

            // No fitting condition gives an empty string; a single one is returned without
            // ranking.
            if (matchList.size() == 0) {
                return "";
            } else if (matchList.size() == 1) {
                return subObj.optString(matchList.get(0).key);
            }

            // With several candidates, a linear scan keeps the best one by isBetterThan. Because
            // isBetterThan also returns true on a full tie, the last of equally ranked candidates
            // in key iteration order wins.
            MatchElement maxEle = matchList.get(0);
            for (int i = 1; i < matchList.size(); i++) {
                MatchElement current = matchList.get(i);
                if (current.isBetterThan(maxEle)) {
                    maxEle = current;
                }
            }

            return subObj.optString(maxEle.key);
        }

        /**
         * Parsed form of one condition key "appid-package-version-oper-net". Each field is either
         * a literal that must equal the context value or "all", which accepts any value but earns
         * no credit in ranking.
         */
        private final class MatchElement {
            public String key;

            /**
             * Starts true, so a key made only of "all" fields fits every context. It is cleared as
             * soon as one field holds a literal that differs from the context.
             */
            public boolean isMatch = true;

            /**
             * Each is…Match flag is true only when its field equalled the context value literally;
             * isBetterThan compares these flags.
             */
            public boolean isAppidMatch = false;

            public boolean isPackNameMatch = false;

            public boolean isVersionMatch = false;

            public boolean isOperMatch = false;

            public boolean isNetTypeMatch = false;

            /**
             * Used only while the constructor runs and set to null at its end.
             */
            private String[] segs;

            public MatchElement(String key, int appId, String packName, String version, String oper,
                                String netType) {
                this.key = key;
                // A key with fewer than five parts is padded with "all". Example: "100-com.a"
                // becomes [100, com.a, all, all, all], so version, carrier and network type accept
                // anything.
                String[] keyElements = key.split("-");
                segs = new String[5];
                if (keyElements.length < 5) {
                    segs[0] = "all";
                    segs[1] = "all";
                    segs[2] = "all";
                    segs[3] = "all";
                    segs[4] = "all";
                    for (int i = 0; i < keyElements.length; i++) {
                        segs[i] = keyElements[i];
                    }
                } else {
                    // Five or more parts are used as they are; parts past the fifth are never
                    // read.
                    segs = keyElements;
                }

                // The app id is compared as its decimal string, so key field "100" matches appId
                // 100 but "0100" does not.
                isAppidMatch = matchSeg(0, appId + "");
                isPackNameMatch = matchSeg(1, packName);
                isVersionMatch = matchSeg(2, version);
                isOperMatch = matchSeg(3, oper);
                isNetTypeMatch = matchSeg(4, netType);

                segs = null;
            }

            /**
             * Returns true only for an exact literal match. A field of "all" returns false without
             * rejecting the key. Any other mismatch, including a null context value against a
             * literal field, marks the whole key as not fitting. The length check always passes
             * because segs has at least five entries.
             */
            private boolean matchSeg(int index, String value) {
                if (segs.length >= (index + 1)) {
                    if (segs[index].equals(value)) {
                        return true;
                    } else if (segs[index].equals("all")) {
                        return false;
                    } else {
                        isMatch = false;
                        return false;
                    }
                }

                return false;
            }

            /**
             * Ranks two fitting conditions lexicographically over their match flags in the order
             * app id, package, version, carrier, network type; the first field where they differ
             * decides. Example with appId 100, package com.a on wifi: "100-all-all-all-all" beats
             * "all-com.a-all-all-wifi", because app id is compared first, even though the second
             * key matches two fields.
             */
            public boolean isBetterThan(MatchElement otherEle) {
                // Any element beats one that does not fit.
                if (!otherEle.isMatch) {
                    return true;
                }

                if (isAppidMatch != otherEle.isAppidMatch) {
                    return isAppidMatch;
                }

                if (isPackNameMatch != otherEle.isPackNameMatch) {
                    return isPackNameMatch;
                }

                if (isVersionMatch != otherEle.isVersionMatch) {
                    return isVersionMatch;
                }

                if (isOperMatch != otherEle.isOperMatch) {
                    return isOperMatch;
                }

                if (isNetTypeMatch != otherEle.isNetTypeMatch) {
                    return isNetTypeMatch;
                }

                // A full tie counts as better, so the caller's scan settles on the later
                // candidate.
                return true;
            }
        }
    }
}
