/*
 * Builds the extra query parameters of a video-info request from player settings in
 * TVKMediaPlayerConfig, device capability checks and per-request switches, and writes them into
 * the extra request map of a TVKPlayerVideoInfo. configVideoInfoRequestParam is the main entry: it
 * copies a fixed set of config-map keys first, then runs a set sequence of steps, each of which
 * adds, replaces or removes keys. The "spvideo" key is shared state: four steps read it, change
 * one bit and write it back, and the frame-rate step reads its HDR bit. Separate public helpers
 * choose the stream format id, lower the requested definition and set ad-segment parameters. Apart
 * from a read-only key table, the class keeps no state of its own.
 */
package com.tencent.qqlive.tvkplayer.vinfo;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.strategy.TVKPlayerWrapperPlayerStrategy;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKVersion;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKUtils;
import com.tencent.qqlive.tvkplayer.tpplayer.tools.TVKCodecUtils;
import com.tencent.qqlive.tvkplayer.tpplayer.tools.TVKPlayerStrategy;
import com.tencent.qqlive.tvkplayer.tpplayer.tools.TVKPlayerUtils;
import com.tencent.qqlive.tvkplayer.vinfo.api.TVKRequestInfo;
import com.tencent.thumbplayer.api.TPPlayerMgr;
import com.tencent.thumbplayer.api.capability.TPCapability;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Static-only helper. Each method changes the video info it is given, and reads global switches
 * from TVKMediaPlayerConfig.
 */
public class TVKVideoInfoHelper {
    /**
     * Each CLEAR mask is 4095 minus its flag, for example 4031 = 4095 - 64. ANDing with it drops
     * that flag and keeps the other bits below 4096. Any bits from 4096 upward are dropped as
     * well.
     */
    private static final int SPVIDEO_CLEAR_DOLBYVISION = 4031; // 清除dolbyvision标志(64)的掩码
    private static final int SPVIDEO_CLEAR_HDR10_ENHANCE = 3967; // 清除hdr10增强标志(128)的掩码
    /**
     * The flag values are ORed into "spvideo". HDR10 uses 4, Dolby Vision 64, HDR10 enhance 128
     * and CUVA 1024, so they occupy separate bits and can be combined.
     */
    private static final int SPVIDEO_HDR10_ENHANCE = 128;  // 0x0080 hdr10增强 +128
    private static final int SPVIDEO_DOLBYVISION = 64;  // 0x0040 dolbyvision +64
    private static final int SPVIDEO_CUVA_HDR = 1024;  // 0x0400 cuvahdr +1024
    private static final int SPVIDEO_CLEAR_CUVA_HDR = 3071;  // 清除cuvahdr标志(1024)的掩码
    private static final int SPVIDEO_CLEAR_HDR = 4091;  // 清除HDR标志(4)的掩码
    private static final int SPVIDEO_HDR = 4; // 0x0004 HDR视频 +4

    /**
     * Maps each config-map key that may pass through verbatim to the request parameter name it
     * becomes. Only these seven keys are copied by configVideoInfoMapToExtralMap.
     */
    private static Map<String, String> mGetVInfoKeyMap = new HashMap<String, String>();

    static {
        mGetVInfoKeyMap.put("vinfo_key_previd", "previd");
        mGetVInfoKeyMap.put("vinfo_key_toushe", "toushe");
        mGetVInfoKeyMap.put("vinfo_key_from_platform", "from_platform");
        mGetVInfoKeyMap.put("vinfo_key_sptest", "sptest");
        mGetVInfoKeyMap.put("vinfo_key_drm", "drm");
        mGetVInfoKeyMap.put("vinfo_key_spvideo", "spvideo");
        mGetVInfoKeyMap.put("vinfo_key_spaudio", "spaudio");
        // After this assignment the field refers to a read-only view. Any later put on it throws
        // UnsupportedOperationException, so new keys must be added above this line.
        mGetVInfoKeyMap = Collections.unmodifiableMap(mGetVInfoKeyMap);
    }

    /**
     * Only videoInfo's extra request map is written here; requestInfo only supplies switches and
     * values. dolbyTaskStartTime feeds both the multi-track step and the Dolby Vision step.
     */
    public static void configVideoInfoRequestParam(String logTag, Context context,
                                                   TVKPlayerVideoInfo videoInfo, TVKRequestInfo requestInfo,
                                                   boolean isUseHevcAudio, long dolbyTaskStartTime) {
        // Order matters. The HDR10, HDR10-enhance, CUVA and Dolby Vision steps each read the
        // current "spvideo", set or clear only their own bit (4, 128, 1024, 64), then rewrite the
        // key, so bits build up across these calls. Any step placed before
        // configVideoInfoMapToExtralMap can have its "spvideo" overwritten by a configured
        // "vinfo_key_spvideo".
        // Copies configured values verbatim into the request map. It runs before the HDR10 step,
        // so a configured spvideo is the base that step and the later spvideo steps adjust.
        configVideoInfoMapToExtralMap(videoInfo);
        configVideoInfoHdr10Params(logTag, context, videoInfo, isUseHevcAudio, requestInfo.h265Enable(),
                requestInfo.hdr10Enable());
        configVideoInfoMultiAudioTrack(videoInfo, requestInfo.audioTrack(), dolbyTaskStartTime);  //多音轨
        configVideoInfoPlaybackTime(videoInfo);
        configVideoInfoHdrEnhanceParams(videoInfo);
        configVideoInfoM3U8tag(videoInfo);
        // The frame-rate step must follow the HDR10 step, because isSupportZhenCaiShiTing reads
        // bit 4 of "spvideo". It runs before configVideoInfoHEVCLevel, so getCodeId only sees a
        // "hevclv" key that is already in the map at that point.
        configVideoInfoFPSLevel(logTag, videoInfo);
        configVideoInfoSubtitle(videoInfo);
        configVideoInfoPreplay(videoInfo);
        configVideoInfoLogo(videoInfo);
        configVideoInfoVersion(videoInfo);
        configVideoInfoPcdn(videoInfo);
        configVideoInfoCuvaHdrParam(logTag, videoInfo, requestInfo.cuvaHdrEnable());
        configVideoInfoHEVCLevel(videoInfo, requestInfo.definition(), requestInfo.h265Enable());
        configVideoInfoAVS3Level(logTag, videoInfo, requestInfo.isAvs3Enable());
        // The flow id is passed through unchanged from requestInfo.
        videoInfo.addExtraRequestParamsMap("flowid",
                requestInfo.flowId());
        configVideoInfoDolbyVision(videoInfo, requestInfo.dolbyEnable(), dolbyTaskStartTime);
        configVideoInfoDolbyAudio(videoInfo, requestInfo.dolbyEnable());
        configVideoInfoDRM(logTag, videoInfo, requestInfo.drmCap());
        configVideoInfoRichMedia(logTag, videoInfo, requestInfo.richMediaEnable());
    }

    /**
     * Does nothing when videoInfo is null or its config map is empty. Otherwise each matching key
     * is written under its mapped name, with the value unchanged.
     */
    private static void configVideoInfoMapToExtralMap(TVKPlayerVideoInfo videoInfo) {
        if (videoInfo == null) {
            return;
        }
        Map<String, String> configMap = videoInfo.getConfigMap();
        Map<String, String> extraRequestMap = videoInfo.getExtraRequestParamsMap();
        if (configMap.isEmpty()) {
            return;
        }
        // The intersection is built on a new set. Calling retainAll directly on
        // mGetVInfoKeyMap.keySet() would try to remove entries from the read-only map, and on
        // configMap.keySet() it would delete the caller's config entries.
        Set<String> keys = new HashSet<String>();
        keys.addAll(mGetVInfoKeyMap.keySet());
        keys.retainAll(configMap.keySet());
        for (String key : keys) {
            extraRequestMap.put(mGetVInfoKeyMap.get(key), configMap.get(key));
        }
    }

    /**
     * Adjusts requestInfo's definition in place. Either the forced definition replaces a higher
     * requested one, or an "hd" request for mp4 is renamed; no other case changes it.
     */
    public static void configVideoInfoDefinition(TVKPlayerVideoInfo videoInfo, TVKRequestInfo netVideoInfo) {
        if (isInvalidParam(videoInfo, netVideoInfo)) {
            return;
        }

        String botDef = TVKMediaPlayerConfig.PlayerConfig.force_definition.getValue();
        // A null setting is treated as empty, so TextUtils.isEmpty below skips the cap.
        if (botDef == null) {
            botDef = "";
        }
        String vInfoDef = netVideoInfo.definition();
        // The forced value applies only when TVKUtils.defLevelCompare ranks the requested
        // definition above it. The method then returns, so the "hd" rule below is not applied to
        // the forced value.
        if (!TextUtils.isEmpty(botDef) && TVKUtils.defLevelCompare(vInfoDef, botDef) > 0) {
            netVideoInfo.definition(botDef);
            return;
        }

        if (TextUtils.isEmpty(vInfoDef)) {
            return;
        }
        // Play type 2 is on-demand and 3 is offline; play type 1 (live) never reaches the rename
        // below.
        boolean isVod = videoInfo.getPlayType() == 2;
        boolean isOffline = videoInfo.getPlayType() == 3;
        // Format id 1 is plain mp4 in getFormatByConfig. For that format an "hd" request is sent
        // as "mp4", and the comparison ignores case.
        if ((isVod || isOffline) &&
                vInfoDef.equalsIgnoreCase("hd")
                && netVideoInfo.formatId() == 1) {
            netVideoInfo.definition("mp4");
        }
    }

    private static void configVideoInfoSubtitle(TVKPlayerVideoInfo videoInfo) {
        if (TVKMediaPlayerConfig.PlayerConfig.is_use_subtitle.getValue()) {//字幕开关控制
            videoInfo.addExtraRequestParamsMap("spsrt", String.valueOf(1));
        }
    }

    /**
     * Decides the format id in this order. Live streams use getLiveStreamingFormat. The
     * system-player rules come next. Cached playback without segment caching gets 1. Otherwise the
     * vod_fmt setting decides.
     */
    public static int  configVideoInfoFormat(TVKPlayerVideoInfo videoInfo) {
        if (videoInfo.getPlayType() == 1) { //直播流
            return getLiveStreamingFormat(TVKCommParams.getApplicationContext(), videoInfo);
        }
        String configVodFmt = TVKMediaPlayerConfig.PlayerConfig.vod_fmt.getValue();
        if (configVodFmt == null) {
            configVodFmt = "";
        }
        // -1 means the system-player rules do not apply. Any other value is final.
        int systemFormatId = configFormatForSystem(configVodFmt);
        if (systemFormatId != -1) {
            return systemFormatId;
        }
        boolean isCacheVideoFenpian = TVKMediaPlayerConfig.PlayerConfig.is_cache_video_fenpian.getValue();
        // Both cache playmodes count. The lookup falls back to "", so a missing key means not
        // cached.
        boolean isVodPanel = videoInfo.getConfigMapValue("playmode", "")
                .equals("cache_extend_video")
                || videoInfo.getConfigMapValue("playmode", "")
                .equals("cache_video");//离线缓存播放

        // For example, playmode "cache_video" with is_cache_video_fenpian false returns 1 even
        // when vod_fmt is "hls".
        if (isVodPanel && !isCacheVideoFenpian) { //缓存播放且不缓存分片时，只拉取普通mp4格式
            return 1; // 普通mp4
        }
        return getFormatByConfig(configVodFmt);
    }

    /**
     * Starts at 2. The "hls" setting keeps 2. "flv" gives 1 only if the self-developed player is
     * available and live_player is not "system". Any other setting, or "flv" with live_player
     * "system", gives 0 when the self-developed player is available and stays 2 when it is not.
     */
    private static int getLiveStreamingFormat(Context context, TVKPlayerVideoInfo videoInfo) {
        int liveFmt = 2;

        if (!TVKMediaPlayerConfig.PlayerConfig.live_fmt.getValue().equalsIgnoreCase("hls")){
            //如果flv，则取决于是否系统播放器还是自研播放器
            if (TVKMediaPlayerConfig.PlayerConfig.live_fmt.getValue().equalsIgnoreCase("flv") && TVKPlayerStrategy.isSelfPlayerAvailable(context) && !TVKMediaPlayerConfig.PlayerConfig.live_player.getValue().equalsIgnoreCase("system")) {
                liveFmt = 1;//flv
            } else if(TVKPlayerStrategy.isSelfPlayerAvailable(context)){
                liveFmt = 0;
            }
        }
        return liveFmt;
    }

    /**
     * "hls" gives 3, "mp4" gives 1, "5min_mp4" gives 4 and "20min_mp4" gives 5, all ignoring case.
     * Empty, "auto" or any other text gives 0.
     */
    private static int getFormatByConfig(String configVodFmt) {
        if (!TextUtils.isEmpty(configVodFmt)) {
            if ("hls".equalsIgnoreCase(configVodFmt)) {
                return 3; // HLS m3u8格式
            }else if ("mp4".equalsIgnoreCase(configVodFmt)) {
                return 1; // mp4
            }else if ("5min_mp4".equalsIgnoreCase(configVodFmt)) {
                return 4;
            } else if ("20min_mp4".equalsIgnoreCase(configVodFmt)) {
                return 5;
            }
        }
        return 0;
    }

    /**
     * The system player is used when ThumbPlayer is disabled or vod_player is "system". Only then
     * does this return a format (1 or 3); otherwise it returns -1.
     */
    private static int configFormatForSystem(String configVodFmt){
        // 使用系统播放器
        boolean tpUsable = TPPlayerMgr.isThumbPlayerEnable();
        boolean bUseSysPlayer = !tpUsable || TVKMediaPlayerConfig.PlayerConfig.vod_player.getValue().equals("system");
        // This is false only when ThumbPlayer is disabled and the SDK is below 14. In that case
        // the system player always gets mp4 (1), whatever vod_fmt says.
        boolean bUseHlsPlayer = TPPlayerMgr.isThumbPlayerEnable() || Build.VERSION.SDK_INT >= 14;
        boolean bFormatHls = "hls".equalsIgnoreCase(configVodFmt) || "auto".equalsIgnoreCase(configVodFmt);
        if (bUseSysPlayer && !bUseHlsPlayer) {
            return 1;//1 = mp4 格式
        }
        if (bUseSysPlayer && bFormatHls) {//系统播放器且配置为hls或auto
            return 3;//3 = HLS(m3u8)格式
        }
        if (bUseSysPlayer) {
            return 1;//1 = mp4 格式
        }
        return -1;
    }

    /**
     * 音频
     */
    public static String configVideoInfoAudio(TVKPlayerVideoInfo videoInfo) {
        // Returns the "track" config value, or "" when it is absent.
        String audio= videoInfo.getConfigMapValue("track", "");
        return audio;
    }

    /**
     * 杜比视界
     */
    public static void configVideoInfoDolbyVision(TVKPlayerVideoInfo videoInfo, boolean runTimeEnable, long atime) {
        // "sppreviewtype" is always set to 1. "atime" is added only when Dolby preview is enabled,
        // and it is the raw start time, not divided by 1000.
        videoInfo.addExtraRequestParamsMap("sppreviewtype", String.valueOf(1));
        if (TVKMediaPlayerConfig.PlayerConfig.enable_dolby_preview.getValue()) {
            videoInfo.addExtraRequestParamsMap("atime", String.valueOf(atime));
        }
        if (TVKMediaPlayerConfig.PlayerConfig.is_support_dolby_vision.getValue()) {
            videoInfo.addExtraRequestParamsMap("defnpayver", String.valueOf(5));
        } else {
            videoInfo.addExtraRequestParamsMap("defnpayver", String.valueOf(1));
        }
        // "spvideo" is missing or non-numeric until earlier steps write it; both cases read as 0.
        // For example, "1156" (4 | 128 | 1024) with Dolby Vision supported becomes 1220, and
        // without support it stays 1156.
        String spvideoString = videoInfo.getExtraRequestParamValue("spvideo", String.valueOf(0));
        int spvideoValue = TVKUtils.optInt(spvideoString, 0);
        boolean isSupportDobyVision = TVKPlayerStrategy.isDolbyVisionSupport()
                && TVKMediaPlayerConfig.PlayerConfig.is_use_hevc.getValue()
                && runTimeEnable;
        if (isSupportDobyVision) {
            spvideoValue = spvideoValue | SPVIDEO_DOLBYVISION;// +64
        } else {
            spvideoValue = spvideoValue & SPVIDEO_CLEAR_DOLBYVISION;
        }
        videoInfo.getExtraRequestParamsMap().remove("spvideo");
        videoInfo.addExtraRequestParamsMap("spvideo",
                String.valueOf(spvideoValue));
    }

    /**
     * 杜比音效
     */
    public static void configVideoInfoDolbyAudio(TVKPlayerVideoInfo videoInfo, boolean runTimeEnable) {
        // Built fresh rather than read from the map, so any configured "spaudio" copied earlier is
        // replaced. Audio-only support adds 1 and Dolby audio adds 2 | 4 | 8 = 14, so both
        // together give 15.
        int spaudio = 0;
        if (TVKMediaPlayerConfig.PlayerConfig.is_only_audio_support.getValue()) {
            spaudio = spaudio | 1;// +1
        }
        if (TVKMediaPlayerConfig.PlayerConfig.is_support_dolby_audio.getValue()) {
            spaudio = spaudio |2| 4 | 8;// +2 +4  +8
        }
        videoInfo.addExtraRequestParamsMap("spaudio", String.valueOf(spaudio));
        // The key is written first and then removed, so a runtime switch that is off leaves no
        // "spaudio" at all, not even a configured one.
        if (!runTimeEnable) {
            videoInfo.getExtraRequestParamsMap().remove("spaudio");
        }
        if (videoInfo.getPlayType() == 1
                && !TVKMediaPlayerConfig.PlayerConfig.live_dolbyaudio_enable.getValue()) {//是否直播支持杜比
            videoInfo.getExtraRequestParamsMap().remove("spaudio");
        }
    }

    /**
     * 多音轨
     */
    public static void configVideoInfoMultiAudioTrack(TVKPlayerVideoInfo videoInfo, String trackStr, long dolbyTaskStartTime) {
        // When multi-track is off, nothing is written, including "spau".
        if (!TVKMediaPlayerConfig.PlayerConfig.is_support_mutli_audiotrack.getValue()) {//是否支持多音轨
            return;
        }
        videoInfo.addExtraRequestParamsMap("spau", String.valueOf(1));
        if (!TextUtils.isEmpty(trackStr)) {
            // Here "atime" is the start time divided by 1000, for example 5000 becomes "5". It and
            // "track" are set only when a track id was requested.
            videoInfo.addExtraRequestParamsMap("atime", String.valueOf(dolbyTaskStartTime / 1000));
            videoInfo.addExtraRequestParamsMap("track", trackStr);//传音轨id

        }
    }

    /**
     * Returns the final capability written as "drm", or the value that led to the key being
     * removed when it is 0 or less.
     */
    public static int  configVideoInfoDRM(String logTag, TVKPlayerVideoInfo videoInfo, int runtimeDrmCap) {
        int drm = configVideoInfoDrmForAPhone(logTag, videoInfo, runtimeDrmCap);
        return drm;
    }

    private  static int configVideoInfoDrmForTV(String logTag, TVKPlayerVideoInfo videoInfo, int runtimeDrmCap) {
        String cgiDrmValue = videoInfo.getExtraRequestParamValue("drm", String.valueOf(0));
        int drmCap = TVKUtils.optInt(cgiDrmValue, 0);
        if (TPPlayerMgr.isProxyEnable()) {
            drmCap = drmCap | 8;//叠加代理标志+8
        }
        if (runtimeDrmCap != -1) {//运行时指定的能力优先
            drmCap = runtimeDrmCap;
        }
        if (drmCap > 0) {
            videoInfo.addExtraRequestParamsMap("drm",
                    String.valueOf(drmCap));
        } else {
            videoInfo.getExtraRequestParamsMap().remove("drm");
        }
        TVKLogUtil.i(logTag, "CGI :drm capability : app drmCap :" + TVKUtils.optInt(cgiDrmValue, 0));
        TVKLogUtil.i(logTag, "CGI :drm capability : proxy drmCap :" + (TPPlayerMgr.isProxyEnable() ? 8 : 0));
        TVKLogUtil.i(logTag, "CGI :drm capability : runTime drmCap :" + runtimeDrmCap);
        TVKLogUtil.i(logTag, "CGI :drm capability : final drmCap :" + drmCap);
        return drmCap;
    }

    /**
     * Combines the flags with OR: proxy 8, widevine 32 and chinaDrm 64. Widevine and chinaDrm each
     * need both the config switch and TPCapability support. For example, a non-live stream with
     * the proxy on and widevine supported gives 40.
     */
    private static int buildDrmCap(String logTag,TVKPlayerVideoInfo videoInfo, int runtimeDrmCap) {
        boolean proxyEnable = TPPlayerMgr.isProxyEnable();
        boolean runTime = false;
        int drmCap = 0;
        if (runtimeDrmCap != -1) {
            runTime = true;
        }
        boolean widevineEnable = false;
        if (TVKMediaPlayerConfig.PlayerConfig.widevine_drm_enable.getValue()
                && TPCapability.isDRMsupport(0)) {
            widevineEnable = true;
        }
        boolean drmEnable = false;
        if (TVKMediaPlayerConfig.PlayerConfig.self_chinadrm_enable.getValue()
                && TPCapability.isDRMsupport(3)) {
            drmEnable = true;
        }
        boolean CachaEnable = TPPlayerMgr.isProxyEnable()
                && TVKMediaPlayerConfig.PlayerConfig.live_chacha20_enable.getValue()
                && TVKPlayerWrapperPlayerStrategy.isNeedUseProxyWithCgiRequest(videoInfo);
        // For live streams, the proxy bit also needs the chacha20 switch and the proxy-with-CGI
        // check. For any other play type only proxy availability counts.
        if (videoInfo.getPlayType() != 1) {//非直播只取决于代理是否可用
            CachaEnable = proxyEnable;
        }
        if (CachaEnable) {
            drmCap = drmCap | 8;//叠加代理标志+8
        }
        if (widevineEnable) {
            drmCap = drmCap | 32;//叠加widevine标志+32
        }
        if (drmEnable) {
            drmCap = drmCap | 64;//叠加chinaDrm标志+64
        }
        // Any runtime value other than -1 replaces the combined flags entirely, including 0 and
        // other negative values.
        if (runTime) {
            drmCap = runtimeDrmCap;
        }
        dumpDrmLog(logTag, runtimeDrmCap, CachaEnable, widevineEnable, drmEnable, drmCap);
        return drmCap;
    }
    /**
     * drm解密能力：代理 8，widevine 32，chinaDrm 64；运行时指定的能力优先
     */
    private static int  configVideoInfoDrmForAPhone(String logTag, TVKPlayerVideoInfo videoInfo, int runtimeDrmCap) {
        // The existing "drm" entry is not read on this path, so a configured "vinfo_key_drm"
        // copied earlier is overwritten, or removed when the result is 0 or less.
        int drmCap = buildDrmCap(logTag, videoInfo, runtimeDrmCap);
        if (drmCap > 0) {
            videoInfo.addExtraRequestParamsMap("drm",String.valueOf(drmCap));
        } else {
            videoInfo.getExtraRequestParamsMap().remove("drm");
        }
        return drmCap;
    }
    private static void dumpDrmLog(String logTag, int runtimeDrmCap, boolean CachaEnable, boolean widevineEnable, boolean drmEnable, int drmCap) {
        TVKLogUtil.i(logTag, "drm capability : proxy drmCap    :" + (CachaEnable ? 8 : 0));
        TVKLogUtil.i(logTag, "drm capability : widevine drmCap :" + (widevineEnable ? 32 : 0));
        TVKLogUtil.i(logTag, "drm capability : chinaDrm drmCap :" + (drmEnable ? 64 : 0));
        TVKLogUtil.i(logTag, "drm capability : runTime drmCap  :" + runtimeDrmCap);
        TVKLogUtil.i(logTag, "drm capability : final drmCap    :" + (drmCap));
    }

    /**
     * 预加载ID
     */
    private static void configVideoInfoPreplay(TVKPlayerVideoInfo videoInfo) {
        // Writes "previd" only when the config key exists; a missing key adds nothing rather than
        // an empty value.
        if (videoInfo.configMapContainsKey("vinfo_key_previd")) {
            videoInfo.addExtraRequestParamsMap("previd",
                    videoInfo.getConfigMapValue("vinfo_key_previd", ""));
        }
    }

    private static void configVideoInfoPlaybackTime(TVKPlayerVideoInfo videoInfo) {
        if (videoInfo == null) {
            return;
        }
        if (videoInfo.getPlayType() != 1) {
            return;
        }
        if (!videoInfo.configMapContainsKey("live_playbacktime")) {
            return;
        }
        String livePlaybackTimeStr = videoInfo.getConfigMapValue("live_playbacktime", "");
        // Values longer than 10 characters are read as milliseconds and cut to seconds, for
        // example "1234567890123" becomes "1234567890". Long.parseLong throws
        // NumberFormatException if such a value is not all digits.
        if (livePlaybackTimeStr.length() > 10) {
            livePlaybackTimeStr = String.valueOf(Long.parseLong(livePlaybackTimeStr) / 1000);
        }
        videoInfo.getExtraRequestParamsMap().remove("playbacktime");
        videoInfo.addExtraRequestParamsMap("playbacktime",
                livePlaybackTimeStr);
        // The config entry is consumed, so a repeated call returns early at the containsKey check
        // and leaves the existing "playbacktime" as it is.
        videoInfo.removeConfigMap("live_playbacktime");
    }

    /**
     * Sets or clears bit 128 of "spvideo". Every other bit is carried over from the current value.
     */
    private static void configVideoInfoHdrEnhanceParams(TVKPlayerVideoInfo videoInfo) {
        //HDR Enhance播放开关
        boolean isEnable = TVKMediaPlayerConfig.PlayerConfig.hdr_enable.getValue()
                && TVKMediaPlayerConfig.PlayerConfig.hdr_enhance_decode_enable.getValue()
                && !TVKCodecUtils.isBlackListForHdr10Enhance()
                && !TVKCodecUtils.isBlackListForVidHdr10Enhance(videoInfo.getVid())
                && (Build.VERSION.SDK_INT >= 23);
        // A whitelisted device turns the flag on even when the switches, the blacklists or the SDK
        // check (below 23) would turn it off.
        if (!isEnable && TVKCodecUtils.isWhiteListForHdr10Enhance()) {//白名单设备直接开启
            isEnable = true;
        }
        // This runs after the HDR10 step, so the value read here already contains that step's bit
        // 4.
        String configSpvideoString = videoInfo.getExtraRequestParamValue("spvideo", String.valueOf(0));
        int configSpvideoValue = TVKUtils.optInt(configSpvideoString, 0);
        int spvideoValue = 0;
        if (isEnable) {
            spvideoValue = configSpvideoValue | SPVIDEO_HDR10_ENHANCE;
        } else {
            spvideoValue = configSpvideoValue & SPVIDEO_CLEAR_HDR10_ENHANCE;
        }
        videoInfo.getExtraRequestParamsMap().remove("spvideo");
        videoInfo.getExtraRequestParamsMap().put("spvideo", String.valueOf(spvideoValue));
    }

    //获取hdr10能力
    private static boolean getHDR10Cap(WindowManager wm) {
        boolean isSupportHdr10 = false;
        // Without API 24 there is no HdrCapabilities, so the result stays false. A null
        // capabilities object also means no HDR10.
        Display display = wm.getDefaultDisplay();
        if (Build.VERSION.SDK_INT >= 24) {
            Display.HdrCapabilities hdrCapabilities = display.getHdrCapabilities();
            if (hdrCapabilities == null) {
                return false;
            }
            int[] hdrTypes = hdrCapabilities.getSupportedHdrTypes();
            for (int i : hdrTypes) {
                // Type 2 is Display.HdrCapabilities.HDR_TYPE_HDR10; the loop stops at the first
                // match.
                if (i == 2) {//HDR10
                    isSupportHdr10 = true;
                    break;
                }
            }
        }
        return isSupportHdr10;
    }

    /**
     * HDR相关参数配置
     */
    public static  void configVideoInfoHdr10Params(String logTag, Context context,
                                                   TVKPlayerVideoInfo videoInfo,
                                                   boolean definitionExist, boolean hevcDefinitionSwitch,//是否有要请求的清晰度,h265定义开关
                                                   boolean runTimeEnable) {
        // Every path writes "spvideo" back with only bit 4 changed. The checks run in order: the
        // switch checks, then the whitelist, then the window manager, and finally the display,
        // blacklist, codec and hardware-decode checks.
        int spvideoValue = 0;
        String configCsvideoString = videoInfo.getExtraRequestParamValue("spvideo", String.valueOf(0));
        int configSpvideoValue = TVKUtils.optInt(configCsvideoString, 0);

        // When the switch checks fail, bit 4 is cleared even on whitelisted devices, because the
        // whitelist is checked after them.
        if (!isSupportHdr10(definitionExist, hevcDefinitionSwitch, runTimeEnable)) {//不支持,清除4的标记
            spvideoValue = configSpvideoValue & SPVIDEO_CLEAR_HDR;
            videoInfo.getExtraRequestParamsMap().remove("spvideo");
            videoInfo.getExtraRequestParamsMap().put("spvideo", String.valueOf(spvideoValue));
            return;
        }
        if (TVKCodecUtils.isWhiteListForHdr10()) {//如果白名单允许
            spvideoValue = configSpvideoValue | SPVIDEO_HDR;
            videoInfo.getExtraRequestParamsMap().remove("spvideo");
            videoInfo.getExtraRequestParamsMap().put("spvideo", String.valueOf(spvideoValue));
            return;
        }
        // Needs a non-null Context. Without a window manager the display cannot be queried, so bit
        // 4 is cleared.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            spvideoValue = configSpvideoValue & SPVIDEO_CLEAR_HDR;
            videoInfo.getExtraRequestParamsMap().remove("spvideo");
            videoInfo.getExtraRequestParamsMap().put("spvideo", String.valueOf(spvideoValue));
            return;
        }
        //屏幕支持HDR10且不在黑名单
        boolean canReadHdr10Cap = getHDR10Cap(wm) && !TVKCodecUtils.isBlackListForHdr10();
        //厂商不在黑名单
        boolean canManufactureHdr10Dec = !TVKCodecUtils.isManufacturerBlackListForHdr10();
        boolean resultHD10Cap = canReadHdr10Cap && canManufactureHdr10Dec;
        // TPCapability.isHDRsupport(0, 0, 0) is called twice, once for the log and once for the
        // result, so both reflect separate calls.
        TVKLogUtil.i(logTag, "HDR is support:" + TPCapability.isHDRsupport(0, 0, 0));
        resultHD10Cap = resultHD10Cap && TPCapability.isHDRsupport(0, 0, 0);
        TVKLogUtil.i(logTag, "HDR isEnabledHWDec:" + TVKPlayerStrategy.isEnabledHWDec(context));
        resultHD10Cap = resultHD10Cap && TVKPlayerStrategy.isEnabledHWDec(context);//需要开启硬解
        if (resultHD10Cap) {//支持
            spvideoValue = configSpvideoValue | SPVIDEO_HDR;
        } else {
            spvideoValue = configSpvideoValue & SPVIDEO_CLEAR_HDR;
        }
        videoInfo.getExtraRequestParamsMap().remove("spvideo");
        videoInfo.getExtraRequestParamsMap().put("spvideo", String.valueOf(spvideoValue));
    }

    /**
     * 检测是否支持HDR10播放
     *
     * @param definitionExist         是否有要请求的清晰度
     * @param hevcDefinitionSwitch    h265定义开关
     * @param runTimeEnableForNetWork 运行时开关
     */
    private static boolean isSupportHdr10(boolean definitionExist, boolean hevcDefinitionSwitch, boolean runTimeEnableForNetWork) {
        // All conditions must hold: API 24 or above, the HDR and HDR-decode switches, both HEVC
        // switches, definitionExist, and the runtime switch. A single false value gives false.
        boolean isSupport = true;
        isSupport = isSupport && Build.VERSION.SDK_INT >= 24;
        isSupport = isSupport &&
                TVKMediaPlayerConfig.PlayerConfig.hdr_enable
                        .getValue();//播放器hdr总开关
        //hdr硬解总开关
        isSupport = isSupport && TVKMediaPlayerConfig.PlayerConfig.hdr_decode_enable.getValue();
        isSupport = isSupport && hevcDefinitionSwitch;//h265定义开关
        isSupport = isSupport && TVKMediaPlayerConfig.PlayerConfig.is_use_hevc.getValue();//hevc总开关
        isSupport = isSupport && definitionExist;//是否有要请求的清晰度
        isSupport = isSupport && runTimeEnableForNetWork;
        return isSupport;
    }



    /**
     * 参数设置是否开启CuvaHdr
     */

    public static void configVideoInfoCuvaHdrParam(String logTag, TVKPlayerVideoInfo videoInfo, boolean runTimeEnable) {
        // When the global switch is off, "spvideo" is left untouched, so a 1024 bit from a
        // configured value stays set. Only an enabled switch can clear it.
        if (!TVKMediaPlayerConfig.PlayerConfig.cuva_hdr_enable.getValue()) {
            TVKLogUtil.w(logTag, "configVideoInfoCuvaHdrParam, cuva_hdr_enable == false, return");
            return;
        }
        String configCsvideoString = videoInfo.getExtraRequestParamValue("spvideo",
                String.valueOf(0));
        int configSpvideoValue = TVKUtils.optInt(configCsvideoString, 0);
        boolean supportCuva = false;
        if (TVKMediaPlayerConfig.PlayerConfig.cuva_hdr_enable.getValue()
                && TVKCodecUtils.isSupportCuvaHdr())//设备是否支持CuvaHdr
        {
            supportCuva = true;
        }
        TVKLogUtil.i(logTag, "configVideoInfoCuvaHdrParam, before & runTimeEnable supportCuva=" + supportCuva + " runtimeEnable=" + runTimeEnable);
        int spvideoValue = 0;
        // Bit 1024 is set only when the device supports CUVA and the runtime switch is on;
        // otherwise it is cleared.
        if (supportCuva && runTimeEnable) {
            spvideoValue = configSpvideoValue | SPVIDEO_CUVA_HDR;
        } else {//清除1024
            spvideoValue = configSpvideoValue & SPVIDEO_CLEAR_CUVA_HDR;
        }
        videoInfo.getExtraRequestParamsMap().remove("spvideo");
        videoInfo.getExtraRequestParamsMap().put("spvideo",
                String.valueOf(spvideoValue));
    }


    /**
     * Reads bit 4 as written by the HDR10 step. For example, "spvideo" "68" (4 | 64) qualifies
     * unless the device is on the blacklist.
     */
    private static boolean isSupportZhenCaiShiTing(TVKPlayerVideoInfo videoInfo) {
        String configCsvideoString = videoInfo.getExtraRequestParamValue("spvideo", String.valueOf(0));
        int configSpvideoValue = TVKUtils.optInt(configCsvideoString, 0);
        return ((configSpvideoValue & 4) != 0) && !TVKCodecUtils.isBlackListForZhenCaiShiTing();
    }

    private static int getCodeId(TVKPlayerVideoInfo videoInfo) {
        // The result depends only on whether "hevclv" is present at call time; it is passed to
        // TVKCodecUtils.getMaxFrameRate.
        return videoInfo.getExtraRequestParamsMap().containsKey("hevclv") ? 172 : 26;
    }


    /**
     * 云控参数配置-帧率等级设置
     */
    public static void configVideoInfoFPSLevel(String logTag, TVKPlayerVideoInfo videoInfo) {
        // The requested rate comes from the config map; a missing or non-numeric value reads as 0,
        // which the filter maps to 30.
        int codeId = getCodeId(videoInfo);
        String requestFrameRateString = videoInfo.getConfigMapValue("vinfo_key_request_frame_rate", "");
        int requestFrameRate = TVKUtils.optInt(requestFrameRateString, 0);
        TVKLogUtil.i(logTag, "请求帧率：" + requestFrameRate);
        // The rate is then capped by the device maximum. For example, request 100 becomes 120, and
        // with a device maximum of 60 the capped rate is 60.
        int requestFrameRateForRequestLevel = requestFrameRateFilter(requestFrameRate);
        TVKLogUtil.i(logTag, "处理后帧率：" + requestFrameRateForRequestLevel);

        //设备硬解能力-最大支持帧率
        int maxFrameRate = TVKCodecUtils.getMaxFrameRate(codeId);
        TVKLogUtil.i(logTag, "最大帧率：" + maxFrameRate);

        //取设备最大帧率与请求帧率中的较小者
        maxFrameRate = maxFrameRate >= requestFrameRateForRequestLevel ? requestFrameRateForRequestLevel : maxFrameRate;

        //高帧率开关
        boolean isHighFps = TVKMediaPlayerConfig.PlayerConfig.high_fps_enable.getValue();
        // "spvfps" carries the capped rate. For example, request 0 on a device with maximum 60
        // gives 30.
        if (isHighFps){
            videoInfo.getExtraRequestParamsMap().put("spvfps", String.valueOf(maxFrameRate));
        }

        //臻彩视听
        boolean zhenCaiShiTing = TVKMediaPlayerConfig.PlayerConfig.zhencaishiting_enable.getValue();
        if (zhenCaiShiTing) {
            //是否支持臻彩视听点播
            boolean isSupportVodZhenCai = videoInfo.getPlayType() == 2
                    && TVKMediaPlayerConfig.PlayerConfig.zhencaishiting_vod_enable.getValue();
            //是否支持臻彩视听直播
            boolean isSupportLiveZhenCai = videoInfo.getPlayType() == 1
                    && TVKMediaPlayerConfig.PlayerConfig.zhencaishiting_live_enable.getValue();
            boolean isSupport = isSupportZhenCaiShiTing(videoInfo);
            TVKLogUtil.i(logTag,"是否支持臻彩：" + isSupport);

            int actualRequest = 0;
            // With forcing on, the filtered request is used without the device cap. Otherwise the
            // capped rate is used. Without HDR support the value is 0, which becomes parameter 0.
            if (isSupport) {
                boolean enableForceFrameForZhenCai = TVKCodecUtils.isForceFrameRateForZhenCaiShiTing();
                if (enableForceFrameForZhenCai) {
                    actualRequest = requestFrameRateForRequestLevel;
                    TVKLogUtil.i(logTag,"强制使用请求帧率：" + actualRequest);
                } else {
                    actualRequest = maxFrameRate;
                }
            } else {
                actualRequest = 0;
            }

            // "spsfrhdr" is written only for on-demand or live streams whose own switch is on. A
            // capped rate outside 30, 60, 90 and 120, such as a device maximum of 50, becomes 0.
            if (isSupportVodZhenCai || isSupportLiveZhenCai) {
                actualRequest = frameRateTransformToParam(actualRequest);
                videoInfo.getExtraRequestParamsMap().put("spsfrhdr", String.valueOf(actualRequest));
            }
        }
    }

    private static void configVideoInfoLogo(TVKPlayerVideoInfo videoInfo) {
        // The "spwm" value is always 2.
        videoInfo.addExtraRequestParamsMap("spwm", String.valueOf(2));
    }


    /**
     * 确定版本号
     */
    private static void configVideoInfoVersion(TVKPlayerVideoInfo videoInfo) {
        final String version = TVKVersion.getPlayerVersion();
        if (!TextUtils.isEmpty(version)) {
            // The "[.]" pattern matches a literal dot. For example, "1.2.3" gives "3", and text
            // with no dot is sent whole.
            String[] versionSplit = version.split("[.]");

            // split drops trailing empty pieces, so an all-dot string gives an empty array and no
            // "incver" is added.
            if (versionSplit.length > 0) {
                videoInfo.addExtraRequestParamsMap("incver",
                        versionSplit[versionSplit.length - 1]);
            }
        }
    }
    /**
     * 设置HEVC能力
     */
    private static void configVideoInfoHEVCLevel(TVKPlayerVideoInfo netVideoInfo,String requestDefinition,boolean  h265Enable) {
        // The h265 switch is inverted before it is passed to TVKPlayerUtils.dealHevcLv.
        TVKPlayerUtils.dealHevcLv(netVideoInfo,requestDefinition,!h265Enable);
    }
    public static void configVideoInfoAVS3Level(String logTag, TVKPlayerVideoInfo videoInfo, boolean isAvs3Enable) {
        int avs3Value = 0;
        if (TVKMediaPlayerConfig.PlayerConfig.is_use_asv3_codec.getValue()) {
            if (isAvs3Enable) {
                int avs3Level = TVKPlayerUtils.getAVS3MaxLevel();
                TVKLogUtil.i(logTag, "configVideoInfoAVS3Level avs3Level=" + avs3Level);
                // The level maps to a growing set of low bits: 11 gives 1, 16 gives 3, 21 gives 7,
                // and 26 or more gives 15. Any other level, such as 12, gives 0.
                if (avs3Level == 11) {
                    avs3Value = 1;
                } else if (avs3Level == 16) {
                    avs3Value = 3;
                } else if (avs3Level == 21) {
                    avs3Value = 7;
                } else if (avs3Level >= 26) {
                    avs3Value = 15;
                }
            }
            TVKLogUtil.i(logTag, "configVideoInfoAVS3Level spavs3=" + avs3Value + ", isAVS3Enable=" + isAvs3Enable);
            // When the codec switch is on, "spavs3" is always written, with 0 if the runtime flag
            // is off. When the switch is off, the key is not touched.
            videoInfo.addExtraRequestParamsMap("spavs3", String.valueOf(avs3Value));
        }else {
            TVKLogUtil.i(logTag, "configVideoInfoAVS3Level is_use_asv3_codec is close");
        }
    }

    private static void configVideoInfoM3U8tag(TVKPlayerVideoInfo videoInfo) {
        if (TVKMediaPlayerConfig.PlayerConfig.m3u8tag_enable.getValue()
                && TVKMediaPlayerConfig.PlayerConfig.use_proxy.getValue()
                && TPPlayerMgr.isThumbPlayerEnable()) {
            // The value 3 is sent only when the tag switch, the proxy switch and ThumbPlayer are
            // all on.
            videoInfo.addExtraRequestParamsMap("spm3u8tag",
                    String.valueOf(3));
        }
    }

    /**
     * spadseg 广告片段能力标记
     * adpinfo 广告信息
     */
    public static void configVideoInfoAdInfos(TVKPlayerVideoInfo videoInfo,
                                              TVKNetVideoInfo netVideoInfo) {
        // Bit 1 means the proxy is enabled, and bit 2 additionally requires the HLS ad-plugin
        // switch. So the mask is 0, 1 or 3, never 2.
        int segMask = TPPlayerMgr.isProxyEnable() ? 1 : 0;
        if (TPPlayerMgr.isProxyEnable()
                && TVKMediaPlayerConfig.PlayerConfig.enable_hls_plugin_ad.getValue()) {
            segMask |= 0x2;
        }
        // With mask 0 both ad keys are removed, so parameters left from an earlier call do not
        // remain.
        if (segMask <= 0) {
            videoInfo.getExtraRequestParamsMap().remove("spadseg");
            videoInfo.getExtraRequestParamsMap().remove("adpinfo");
            return;
        }
        videoInfo.addExtraRequestParamsMap("spadseg", String.valueOf(segMask));
        // A null netVideoInfo keeps "spadseg" and drops only "adpinfo".
        if (netVideoInfo == null) {
            videoInfo.getExtraRequestParamsMap().remove("adpinfo");
            return;
        }
        if (netVideoInfo.getAdInfo() == null || netVideoInfo.getAdInfo().getPAdInfos() == null
                || netVideoInfo.getAdInfo().getPAdInfos().isEmpty()) {
            videoInfo.getExtraRequestParamsMap().remove("adpinfo");
        } else {
            videoInfo.addExtraRequestParamsMap("adpinfo",
                    netVideoInfo.getAdInfo().getPAdInfosJson());
        }
    }

    /**
     * pcdn
     */
    private static void configVideoInfoPcdn(TVKPlayerVideoInfo videoInfo){
        // Adds "sppcdn" = 1 only when the switch is on. A value left from earlier is not removed
        // when the switch is off.
        if (TVKMediaPlayerConfig.PlayerConfig.enable_pcdn.getValue()){//是否支持pcdn
            videoInfo.getExtraRequestParamsMap().put("sppcdn", String.valueOf(1));
        }
    }
    private static void configVideoInfoRichMedia(String logTag, TVKPlayerVideoInfo videoInfo, boolean isRichMediaEnable) {
        // Stays "" unless both the rich-media switch and the runtime flag are on. "sprichtype" is
        // written in either case, together with a fixed "sprichver".
        String requestFeature = "";
        if (TVKMediaPlayerConfig.PlayerConfig.enable_vod_rich_media.getValue()
                && isRichMediaEnable) {
            requestFeature = "all";
        }
        TVKLogUtil.i(logTag, "configVideoInfoRichMedia, richMediaEnable=" + isRichMediaEnable + " requestFeature=" + requestFeature);
        videoInfo.addExtraRequestParamsMap("sprichtype", requestFeature);
        videoInfo.addExtraRequestParamsMap("sprichver", "2.0.0");

    }

    private static void configVideoInfoHdcp(TVKPlayerVideoInfo videoInfo) {
        if (TVKMediaPlayerConfig.PlayerConfig.hdcp_capability.getValue()) {//是否支持hdcp
            videoInfo.addExtraRequestParamsMap("hdcp", String.valueOf(1));
        }
    }

    /**
     * Only the exact rates 120, 90, 60 and 30 map to 300, 250, 200 and 100. Every other input,
     * including 0, gives 0.
     */
    private static int frameRateTransformToParam(int frameRate) {
        int param = 0;
        if (frameRate == 120) {
            param = 300;
        } else if (frameRate == 90) {
            param = 250;
        } else if (frameRate == 60) {
            param = 200;
        } else if (frameRate == 30) {
            param = 100;
        }
        return param;
    }


    private static boolean isInvalidParam(TVKPlayerVideoInfo videoInfo, TVKRequestInfo netVideoInfo) {
        return videoInfo == null || netVideoInfo == null;
    }

    /**
     * The ranges are: 100 or more gives 120, 81 to 99 gives 90, 48 to 80 gives 60, and anything
     * below 48, including 0 and negative values, gives 30.
     */
    private static int requestFrameRateFilter(int requestFrameRate) {
        int requestFrameRateForRequestLevel = 0;

        if (requestFrameRate >= 100) {
            requestFrameRateForRequestLevel = 120;
        } else if (requestFrameRate > 80) {
            requestFrameRateForRequestLevel = 90;
        } else if (requestFrameRate >= 48) {
            requestFrameRateForRequestLevel = 60;
        } else {
            requestFrameRateForRequestLevel = 30;
        }
        return requestFrameRateForRequestLevel;
    }

}
