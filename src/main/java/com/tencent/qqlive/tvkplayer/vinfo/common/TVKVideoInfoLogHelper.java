/*
 * Turns video-info request data and integer codes into readable strings for logging.
 * printVideoInfoRequestUrl flattens the parameter and header maps into key=value& text and writes
 * four info lines through TVKLogUtil under the caller's tag. The dump methods map request,
 * media-format and play-type codes to labels, falling back to a default label when a code is
 * unknown. The only shared state is the static request-type table, filled once when the class
 * loads and only read afterwards.
 */
package com.tencent.qqlive.tvkplayer.vinfo.common;

import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class TVKVideoInfoLogHelper
{
    /**
     * Codes 10 to 15 have no entry, so dumpRequestType reports them with its fallback label.
     */
    private static final Map<Integer, String> REQUEST_TYPE_MAP = new HashMap<Integer, String>();

    static {
        REQUEST_TYPE_MAP.put(0, "normal request");
        REQUEST_TYPE_MAP.put(1, "switch definition request");
        REQUEST_TYPE_MAP.put(2,
                "switch definition re open request");
        REQUEST_TYPE_MAP.put(3, "switch audio track request");
        REQUEST_TYPE_MAP.put(4, "loop play request");
        REQUEST_TYPE_MAP.put(5, "high rail request");
        REQUEST_TYPE_MAP.put(6, "error retry request");
        REQUEST_TYPE_MAP.put(7, "live back play request");
        REQUEST_TYPE_MAP.put(8, "video key expire request");
        REQUEST_TYPE_MAP.put(9, "video reopen");
        REQUEST_TYPE_MAP.put(16, "no more data");
        REQUEST_TYPE_MAP.put(17, "xml parser");
    }

    public static void printVideoInfoRequestUrl(final String mTAG, final String url,
            final Map<String, String> params, final Map<String, String> requestHeader, final int requestCount) {
        // The full-url line always adds "?", so with null or empty params it logs as "url?".
        final String paramsStr = convertRequestParams(params);
        final String requestHeaderStr = convertRequestHeader(requestHeader);

        TVKLogUtil.i(mTAG, "CGI : http params : request count :" + requestCount);
        TVKLogUtil.i(mTAG, "CGI : http params : url :" + url);
        TVKLogUtil.i(mTAG, "CGI : http params : headers :" + requestHeaderStr);
        TVKLogUtil.i(mTAG, "CGI : http params : full url :" + url + "?" + paramsStr);
    }

    /**
     * Entries with a null key are skipped and null values become empty text; the trailing "&" is
     * kept, so {a=1, b=null} gives "a=1&b=&" (pair order follows the map's iteration order).
     */
    private static String convertRequestHeader(final Map<String, String> requestHeader) {
        StringBuilder stringBuilder = new StringBuilder();
        if (requestHeader != null && !requestHeader.isEmpty()) {
            Set<Entry<String, String>> entries = requestHeader.entrySet();
            for (Entry<String, String> entry : entries) {
                if (entry.getKey() == null) {
                    continue;
                }
                String key = entry.getKey();
                String value = entry.getValue() == null ? "" : entry.getValue();
                stringBuilder.append(key).append("=").append(value).append("&");
            }
        } else {
            // Appending "" leaves the builder empty, so a null or empty map yields "".
            stringBuilder.append("");
        }
        return stringBuilder.toString();
    }

    /**
     * Same flattening as the header helper; the result is logged as the query part of the full
     * url.
     */
    private static String convertRequestParams(Map<String, String> requestParams) {
        StringBuilder stringBuilder = new StringBuilder();
        if (requestParams != null && !requestParams.isEmpty()) {
            Set<Entry<String, String>> entries = requestParams.entrySet();
            for (Entry<String, String> entry : entries) {
                if (entry.getKey() == null) {
                    continue;
                }
                String key = entry.getKey();
                String value = entry.getValue() == null ? "" : entry.getValue();
                stringBuilder.append(key).append("=").append(value).append("&");
            }
        } else {
            stringBuilder.append("");
        }
        return stringBuilder.toString();
    }

    // 获取 请求类型string
    public static String dumpRequestType(final int requestType)
    {
        // An unknown code gets the same label as code 0, so the log cannot tell them apart.
        if (REQUEST_TYPE_MAP.containsKey(requestType)) {
            return REQUEST_TYPE_MAP.get(requestType);
        }
        return "normal request";
    }


    // 获取 格式类型string
    public static String dumpMediaFormat(int sourceType ,int requestType) {
        // The code tables differ by source: (1, 2) gives "hls", while (0, 2) falls to "auto"
        // because the non-1 table uses 3 for hls.
        if (sourceType == 1) {
            switch(requestType) {
            case 1:
                return "flv";
            case 2:
                return "hls";
            default:
                return "auto";
            }
        } else {
            switch(requestType) {
                case 1:
                    return "http";
                case 3:
                    return "hls";
                case 4:
                    return "5min_mp4";
                case 5:
                    return "20min_mp4";
                default:
                    return "auto";
            }
        }
    }

    // 获取 播放类型string
    public static String dumpPlayType(final int playType)
    {
        // Any code other than 1, 2 or 8, including 0, logs as "unknown".
        switch (playType) {
        case 2:
            return "online_vod";
        case 1:
            return "online_live";
        case 8:
            return "loop_vod";
        default:
            return "unknown";
        }
    }
}
