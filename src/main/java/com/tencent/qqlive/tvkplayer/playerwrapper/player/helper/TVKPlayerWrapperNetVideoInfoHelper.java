/*
 * Turns a CGI video-info result into the state a player wrapper needs. The result is a
 * TVKNetVideoInfo, either the on-demand TVKVideoInfo or the live TVKLiveVideoInfo, and the outputs
 * are the TVKMediaSource to open, the DRM type, media format, duration, preview and pay flags,
 * audio and subtitle track entries, and TPDownloadParamData lists for the download proxy. Results
 * are written into the passed TVKPlayerWrapperInfo or TVKNetVideoInfo, or returned.
 * dealNetVideoInfoUpdateUrls and drmSourceConstruct read the media format stored by
 * dealNetVideoInfoConvertMediaFormat and the DRM type stored by dealNetVideoInfoDRM, so a fresh
 * CGI result needs both applied before URLs are rebuilt. Source building tries external sources,
 * then live, then DRM, then a single URL, then composed MP4 clips, and stops at the first one that
 * builds a source.
 */
package com.tencent.qqlive.tvkplayer.playerwrapper.player.helper;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKTrackInfo;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKCGIVideoInfo;
import com.tencent.qqlive.tvkplayer.logic.TVKTrackInfoWithAudio;
import com.tencent.qqlive.tvkplayer.logic.TVKTrackInfoWithSubtitle;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.TVKMediaSource;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.TVKPlayerWrapperInfo;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.TVKPlayerWrapperParam;
import com.tencent.qqlive.tvkplayer.tools.auth.TVKAppKeyManager;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKVersion;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogReporter;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKVcSystemInfo;
import com.tencent.qqlive.tvkplayer.vinfo.TVKLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.vinfo.TVKVideoInfo;
import com.tencent.thumbplayer.api.composition.ITPMediaDRMAsset;
import com.tencent.thumbplayer.api.composition.ITPMediaTrack;
import com.tencent.thumbplayer.api.composition.ITPMediaTrackClip;
import com.tencent.thumbplayer.api.composition.TPMediaCompositionFactory;
import com.tencent.thumbplayer.api.proxy.TPDownloadParamData;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds no state of its own; every helper is static and touches only the objects passed in, so
 * calls affect each other only through values they leave on TVKPlayerWrapperInfo or the CGI
 * result.
 */
public class TVKPlayerWrapperNetVideoInfoHelper
{
    /**
     * Builds a DRM asset source for a single-URL on-demand video. It returns null and leaves the
     * wrapper untouched for MP4 clip formats or when the stored DRM type is -1. It reads the
     * mapped type that dealNetVideoInfoDRM stored, 0, 2 or 3 from getDrmType, not the raw CGI drm
     * field. The unchecked cast to TVKVideoInfo relies on the caller having checked the result
     * type, as dealNetVideoInfoUpdateUrls does.
     */
    public static TVKMediaSource drmSourceConstruct(TVKPlayerWrapperInfo wrapperInfo, TVKPlayerWrapperParam param)
    {
        // 媒体格式4/5为MP4分片
        boolean isMp4Clip = wrapperInfo.mediaFormat() == 4 ||
                wrapperInfo.mediaFormat() == 5;
        int drmType = wrapperInfo.getDrmType();
        if (!isMp4Clip && drmType != -1) {
            TVKVideoInfo videoInfo = (TVKVideoInfo) wrapperInfo.netVideoInfo();
            ITPMediaDRMAsset drmAsset = TPMediaCompositionFactory.createMediaDRMAsset(drmType,
                    videoInfo.getPlayUrl());
            // The license URL is the ckc string with its final character dropped; an empty ckc
            // does not reach here when the stored type came from dealNetVideoInfoDRM, which maps
            // that case to -1.
            drmAsset.setDrmProperty("drm_property_license_url",
                    videoInfo.getCkc().substring(0, videoInfo.getCkc().length() - 1));
            drmAsset.setDrmProperty("drm_property_provision_url",
                    TVKMediaPlayerConfig.PlayerConfig.provision_url.getValue());
            // Type 0 (CGI drm 5 with widevine_drm_enable on) gets the L1 property, and type 3 (CGI
            // drm 6 with self_chinadrm_enable on) gets the device and user properties below. Type
            // 2 adds nothing beyond the license and provision URLs.
            if (drmType == 0) {
                drmAsset.setDrmProperty("drm_property_use_l1", "1");
            } else if (drmType == 3) {
                Context context = TVKCommParams.getApplicationContext();
                // Without an application context the save path is an empty string, so the property
                // is still set, never to null.
                String chinaDrmPath = context != null ? context.getCacheDir() +
                        File.separator + "chinadrm" : "";
                drmAsset.setDrmProperty("drm_property_save_path", chinaDrmPath);
                drmAsset.setDrmProperty("drm_property_guid",
                        TVKCommParams.getStaGuid());
                drmAsset.setDrmProperty("drm_property_platform",
                        TVKVersion.getPlatform());
                drmAsset.setDrmProperty("drm_property_app_ver",
                        TVKVcSystemInfo.getAppVersionName(TVKCommParams.getApplicationContext()));
                String cookie = param.userInfo().getLoginCookie();
                // An empty or null login cookie is passed on as an empty string.
                drmAsset.setDrmProperty("drm_property_cookie",
                        TextUtils.isEmpty(cookie) ? "" : cookie);
            }
            // Carries the same headers, backup URLs and TP video info as the plain-URL path in
            // dealNetVideoInfoUpdateUrls, so only the DRM asset differs between the two sources.
            TVKMediaSource outerMediaSource = new TVKMediaSource(drmAsset, param.mediaSource().httpHeaders());
            outerMediaSource.setBackupUrls(videoInfo.getBackPlayUrl());
            outerMediaSource.setTpVideoInfo(param.videoInfo(), param.userInfo(), videoInfo,
                    param.definition(), param.startPosition(), param.skipEndPosition());
            wrapperInfo.mediaSource(outerMediaSource);
            return outerMediaSource;
        }
        return null;
    }

    // 外部自己传入了播放地址
    public static TVKMediaSource commonUrlConstruct(TVKPlayerWrapperInfo wrapperInfo,
                                                     TVKPlayerWrapperParam param)
    {
        // Handles caller-supplied sources that bypass the CGI URL: type 1 is a URL, type 2 a file
        // descriptor and type 3 a media asset. Any other type, including the vid type 0, returns
        // null so dealNetVideoInfoUpdateUrls carries on. The definition prefers the CGI current
        // definition and falls back to param.definition() when there is no CGI result or no
        // current definition.
        boolean isHSRTest = TVKPlayerWrapperDealVideoInfoHelper.isHighSpeedRail(param.videoInfo());
        String curDefinition = wrapperInfo.netVideoInfo() != null &&
                wrapperInfo.netVideoInfo().getCurDefinition() != null ?
                wrapperInfo.netVideoInfo().getCurDefinition().getDefn() : param.definition();
        // This branch must come before the generic type 1 branch, since both match type 1; in
        // high-speed-rail mode the source carries vid, definition and server time instead of URL
        // and file id.
        if (param.mediaSource().type() == 1 && isHSRTest) {
            // 高铁模式：使用外部url，同时带上vid和清晰度
            TVKMediaSource outerMediaSource = new TVKMediaSource(param.mediaSource().url(),
                    param.mediaSource().httpHeaders());
            outerMediaSource.setTpVideoInfo(param.videoInfo().getVid(), curDefinition,
                    param.mediaSource().serverTime());
            wrapperInfo.mediaSource(outerMediaSource);
            return outerMediaSource;
        }
        if (param.mediaSource().type() == 1) {
            TVKMediaSource outerMediaSource = new TVKMediaSource(param.mediaSource().url(),
                    param.mediaSource().httpHeaders());
            outerMediaSource.setTpVideoInfo(param.mediaSource().url(), param.mediaSource().getFileId());
            wrapperInfo.mediaSource(outerMediaSource);
            return outerMediaSource;
        }
        if (param.mediaSource().type() == 2) {
            // File-descriptor sources take no HTTP headers and no TP video info.
            TVKMediaSource outerMediaSource = new TVKMediaSource(param.mediaSource().fileDescriptor());
            wrapperInfo.mediaSource(outerMediaSource);
            return outerMediaSource;
        }
        // Media-asset sources keep the caller's headers but get no TP video info.
        if (param.mediaSource().type() == 3) {
            TVKMediaSource outerMediaSource = new TVKMediaSource(param.mediaSource().mediaAsset(),
                    param.mediaSource().httpHeaders());
            wrapperInfo.mediaSource(outerMediaSource);
            return outerMediaSource;
        }
        return null;
    }


    /**
     * Live back-play, as reported by isLiveBackPlay, rewrites the CGI URL to start at
     * param.livePlayBackTimeSec(); plain live uses the CGI URL directly. Returns null when the CGI
     * result is not live, which lets the caller try the on-demand builders.
     */
    private static TVKMediaSource liveSourceConstruct(TVKPlayerWrapperInfo wrapperInfo, TVKPlayerWrapperParam param)
    {
        if (wrapperInfo.netVideoInfo() instanceof TVKLiveVideoInfo && wrapperInfo.isLiveBackPlay()) {
            TVKLiveVideoInfo liveVideoInfo = (TVKLiveVideoInfo) wrapperInfo.netVideoInfo();
            long playbackTimeSec = param.livePlayBackTimeSec();
            String playBackUrl =
                    dealNetVideoInfoLivePlayBackUrl(liveVideoInfo.getPlayUrl(),
                            playbackTimeSec);
            String capturePlayBackUrl =
                    dealNetVideoInfoLivePlayBackUrl(liveVideoInfo.getPlayUrl(),
                            playbackTimeSec);
            // The back-play source sets no backup URLs and no TP video info, unlike the plain live
            // branch below.
            TVKMediaSource outerMediaSource = new TVKMediaSource(playBackUrl, param.mediaSource().httpHeaders());
            outerMediaSource.setCaptureUrl(capturePlayBackUrl);
            wrapperInfo.mediaSource(outerMediaSource);
            return outerMediaSource;
        }

        if (wrapperInfo.netVideoInfo() instanceof TVKLiveVideoInfo) {
            TVKLiveVideoInfo liveVideoInfo = (TVKLiveVideoInfo) wrapperInfo.netVideoInfo();
            // Plain live uses the CGI URL as both the play and the capture URL and adds the backup
            // URLs.
            TVKMediaSource outerMediaSource = new TVKMediaSource(liveVideoInfo.getPlayUrl(), param.mediaSource().httpHeaders());
            outerMediaSource.setCaptureUrl(liveVideoInfo.getPlayUrl());
            outerMediaSource.setBackupUrls(liveVideoInfo.getBackPlayUrl());
            outerMediaSource.setTpVideoInfo(param.videoInfo(), param.userInfo(), liveVideoInfo,
                    param.definition(), param.startPosition(), param.skipEndPosition());
            wrapperInfo.mediaSource(outerMediaSource);
            return outerMediaSource;
        }
        return null;
    }

    // 更新参数里面的播放地址
    public static void dealNetVideoInfoUpdateUrls(String tag,
            TVKPlayerWrapperInfo wrapperInfo, TVKPlayerWrapperParam param)
    {
        // Rebuilds the wrapper's media source from the parameters and the current CGI result,
        // trying each builder in a fixed order and stopping at the first that produces a source.
        // Every early return leaves the previously stored source in place. External sources must
        // win over CGI data, live must be tried before the TVKVideoInfo check, and the DRM builder
        // casts without checking, so it must come after that check.
        if (!isMediaSourceValid(wrapperInfo, param)) {
            TVKLogUtil.e(tag, "dealNetVideoInfoUpdateUrls mediaSource is null, return");
            return;
        }

        // 非vid参数的播放地址参数，直接用外部参数调用播放接口
        if (commonUrlConstruct(wrapperInfo, param) != null) {
            TVKLogUtil.i(tag, "dealNetVideoInfoUpdateUrls commonUrlConstruct is not null, return");
            return;
        }

        // Reached only for types that commonUrlConstruct rejected; only type 0 (play by vid) goes
        // on to the CGI-based builders.
        if (param.mediaSource().type() != 0) {
            TVKLogUtil.e(tag, "dealNetVideoInfoUpdateUrls is not vid, return");
            return;
        }

        if (wrapperInfo.netVideoInfo() == null) {
            TVKLogUtil.e(tag, "dealNetVideoInfoUpdateUrls netVideoInfo is null, return");
            return;
        }

        // 直播（含回看）更新播放地址
        if (liveSourceConstruct(wrapperInfo, param) != null) {
            TVKLogUtil.i(tag, "dealNetVideoInfoUpdateUrls liveSourceConstruct, return");
            return;
        }

        if (!(wrapperInfo.netVideoInfo() instanceof TVKVideoInfo)) {
            TVKLogUtil.e(tag, "dealNetVideoInfoUpdateUrls is not TVKVideoInfo, return");
            return;
        }

        TVKVideoInfo videoInfo = (TVKVideoInfo) wrapperInfo.netVideoInfo();
        if (drmSourceConstruct(wrapperInfo, param) != null) {
            TVKLogUtil.i(tag, "dealNetVideoInfoUpdateUrls drmSourceConstruct, return");
            return;
        }

        // Media format mirrors the CGI download type (see dealNetVideoInfoConvertMediaFormat), so
        // formats 4 and 5 go to the clip composer and every other format plays the single play
        // URL.
        boolean isMp4Clip = wrapperInfo.mediaFormat() == 4 ||
                wrapperInfo.mediaFormat() == 5;
        if (!isMp4Clip) {
            TVKMediaSource outerMediaSource = new TVKMediaSource(videoInfo.getPlayUrl(), param.mediaSource().httpHeaders());
            outerMediaSource.setCaptureUrl(videoInfo.getPlayUrl());
            outerMediaSource.setBackupUrls(videoInfo.getBackPlayUrl());
            outerMediaSource.setTpVideoInfo(param.videoInfo(), param.userInfo(), videoInfo,
                    param.definition(), param.startPosition(), param.skipEndPosition());
            wrapperInfo.mediaSource(outerMediaSource);
            return;
        }
        dealTrackClipUpdateUrls(tag, wrapperInfo, param, videoInfo);
    }

    /**
     * True only when both objects exist and the media source reports itself valid; a false result
     * makes dealNetVideoInfoUpdateUrls log and return without touching the wrapper.
     */
    private static boolean isMediaSourceValid(TVKPlayerWrapperInfo wrapperInfo, TVKPlayerWrapperParam param)
    {
        return wrapperInfo != null && param != null &&
                param.mediaSource() != null && param.mediaSource().isValid();
    }

    /**
     * Composes one media track from the CGI section list, one clip per section in list order. The
     * track is installed as the wrapper's source only when every needed section was added; any
     * failure returns early and keeps the old source.
     */
    private static void dealTrackClipUpdateUrls(String tag, TVKPlayerWrapperInfo wrapperInfo,
                                         TVKPlayerWrapperParam param, TVKVideoInfo videoInfo)
    {

        // MP4分片拼接播放
        if (videoInfo.getClipUrl() == null || videoInfo.getClipUrl().length == 0) {
            TVKLogUtil.e(tag, "dealNetVideoInfoUpdateUrls clip is null");
            return;
        }

        ITPMediaTrack mediaTrack = TPMediaCompositionFactory.createMediaTrack(1);
        try {
            // A missing or empty section list is logged together with the raw CGI XML and
            // force-reported with code 800012 before giving up.
            if (videoInfo.getSectionList() == null || videoInfo.getSectionList().size() <= 0) {
                if (videoInfo.getSectionList() == null) {
                    TVKLogUtil.e(tag, "dealNetVideoInfoUpdateUrls section is null");
                } else {
                    TVKLogUtil.e(tag, "dealNetVideoInfoUpdateUrls section size is 0");
                }
                TVKLogUtil.i(tag, "dealNetVideoInfoUpdateUrls xml is " +
                        videoInfo.getXml());
                TVKLogReporter tvkLogReporter = new TVKLogReporter();
                tvkLogReporter.logReportForce("800012", "hd");
                return;
            }
            // 试看时只拼接可预览的分片，否则拼接全部分片
            int previewClipCount = isNetVideoInfoPrePlay(videoInfo) ?
                    videoInfo.getCGIVideoInfo().getPreviewClipCount() : videoInfo.getSectionList().size();
            for (int index = 0; index < previewClipCount; ++index) {
                TVKVideoInfo.Section section = videoInfo.getSectionList().get(index);
                // 分片地址为空时不更新
                if (TextUtils.isEmpty(section.getUrl())) {
                    TVKLogUtil.i(tag, "dealNetVideoInfoUpdateUrls section url is empty ");
                    return;
                }
                ITPMediaTrackClip trackClip = TPMediaCompositionFactory.createMediaTrackClip(section.getUrl(),
                        1, 0, 0);
                // The section duration is multiplied by 1000 and truncated to whole milliseconds,
                // so 12.3456 becomes 12345.
                trackClip.setOriginalDurationMs((long) (section.getDuration() * 1000.0));
                mediaTrack.addTrackClip(trackClip);
            }
        } catch (NullPointerException exception) {
            TVKLogUtil.e(tag, "dealNetVideoInfoUpdateUrls NullPointerException");
            TVKLogReporter tvkLogReporter = new TVKLogReporter();
            tvkLogReporter.logReportForce("800011", "hd");
            return;
        }

        TVKMediaSource outerMediaSource = new TVKMediaSource(mediaTrack, param.mediaSource().httpHeaders());
        outerMediaSource.setBackupUrls(videoInfo.getBackPlayUrl());
        outerMediaSource.setTpVideoInfo(param.videoInfo(), param.userInfo(), videoInfo,
                param.definition(), param.startPosition(), param.skipEndPosition());
        wrapperInfo.mediaSource(outerMediaSource);
    }

    // 处理HDR10增强
    public static void dealNetVideoInfoHDREnhance(TVKPlayerWrapperInfo wrapperInfo, TVKNetVideoInfo netVideoInfo)
    {
        // Enhancement is turned on only for an hdr10 current definition whose codec is not 3 and
        // whose hdr10 enhance flag is 1, and that flag value is passed through. Every other case,
        // including a missing current definition, explicitly resets it to 0, so a setting left by
        // an earlier result does not persist.
        if (netVideoInfo.getCurDefinition() != null &&
                netVideoInfo.getCurDefinition().getDefn().equals("hdr10") &&
                netVideoInfo.getCurDefinition().getVideoCodec() != 3 &&
                netVideoInfo.getCurDefinition().getHdr10EnHance() == 1) {
            wrapperInfo.enableHDREnhance(netVideoInfo.getCurDefinition().getHdr10EnHance());
        } else {
            wrapperInfo.enableHDREnhance(0);
        }
    }

    // 处理预设字幕语言
    public static void dealNetVideoInfoPresetSubtitle(TVKPlayerVideoInfo videoInfo, TVKNetVideoInfo netVideoInfo)
    {
        // Applies only to play types 2 and 3 with a non-empty subtitle list. The first subtitle is
        // made current right away, so it stays current if no preset language is configured, the
        // language is not found, or the chosen subtitle fails validation.
        if (isUnableToUsePresetSubtitle(videoInfo, netVideoInfo)) {
            return;
        }
        TVKNetVideoInfo.SubTitle subTitle = netVideoInfo.getSubTitleList().get(0);
        netVideoInfo.setCurSubtitle(subTitle);
        String presetSubtitleLanguage = videoInfo.getConfigMapValue("subtitle_language", "");
        if (!TextUtils.isEmpty(presetSubtitleLanguage)) {
            // A null from getSubIndex for the configured subtitle_language keeps the first entry
            // as the candidate.
            TVKNetVideoInfo.SubTitle presetSubtitle = netVideoInfo.getSubIndex(presetSubtitleLanguage);
            if (presetSubtitle != null) {
                subTitle = presetSubtitle;
            }
        }
        if (dealNetVideoInfoValidSubtitle(subTitle)) {
            netVideoInfo.setCurSubtitle(subTitle);
        }
    }

    // 播放类型不是2/3或没有字幕列表时，不使用预设字幕
    private static boolean isUnableToUsePresetSubtitle(TVKPlayerVideoInfo videoInfo,
                                                       TVKNetVideoInfo netVideoInfo)
    {
        return videoInfo == null || netVideoInfo == null ||
                (videoInfo.getPlayType() != 2 &&
                        videoInfo.getPlayType() != 3) ||
                (netVideoInfo.getSubTitleList() == null ||
                        netVideoInfo.getSubTitleList().size() == 0);
    }

    // 字幕名称和语言至少一个不为空，且第一个url不为空
    public static boolean dealNetVideoInfoValidSubtitle(TVKNetVideoInfo.SubTitle subTitle)
    {
        // A subtitle is usable when it has a name or a language, and a URL list whose first
        // element is non-empty; for example, an empty name, a set language and URLs [""] fails on
        // the first URL.
        if (subTitle == null) {
            return false;
        }
        return !(TextUtils.isEmpty(subTitle.getmName())
                && TextUtils.isEmpty(subTitle.getmLang()))
                && !(subTitle.getUrlList() == null ||
                subTitle.getUrlList().size() == 0)
                && !TextUtils.isEmpty(subTitle.getUrlList().get(0));
    }

    // 处理是否是drm加密视频
    public static void dealNetVideoInfoDRM(TVKPlayerWrapperInfo wrapperInfo, TVKNetVideoInfo netVideoInfo)
    {
        // Stores the mapped DRM type on the wrapper, or -1 for no DRM. -1 is written for a missing
        // CGI result, a missing current definition, drm 0 or an empty ckc. ckc is only read from
        // an on-demand TVKVideoInfo, so a live result with non-zero drm also ends up at -1. A null
        // wrapper is ignored.
        if (wrapperInfo == null) {
            return;
        }

        if (netVideoInfo == null) {
            wrapperInfo.setDrmType(-1);
            return;
        }

        if (netVideoInfo.getCurDefinition() == null) {
            wrapperInfo.setDrmType(-1);
            return;
        }

        int drm = netVideoInfo.getCurDefinition().getDrm();
        String ckc = null;
        if (netVideoInfo instanceof TVKVideoInfo) {
            ckc = ((TVKVideoInfo) netVideoInfo).getCkc();
        }

        if (drm == 0) {
            wrapperInfo.setDrmType(-1);
            return;
        }

        if (TextUtils.isEmpty(ckc)) {
            wrapperInfo.setDrmType(-1);
            return;
        }
        int drmType = getDrmType(drm);
        wrapperInfo.setDrmType(drmType);
    }


    /**
     * Maps the CGI drm value to the player DRM type: 2 stays 2, 5 becomes 0 and 6 becomes 3, the
     * last two only when their config switch is on. Anything else, including 5 or 6 with the
     * switch off, yields -1, which drmSourceConstruct treats as no DRM.
     */
    private static int getDrmType(int drm)
    {
        int drmType = -1;
        if (drm == 2) {
            drmType = 2;
        } else if (TVKMediaPlayerConfig.PlayerConfig.widevine_drm_enable.getValue() && drm == 5) {
            drmType = 0;
        } else if (TVKMediaPlayerConfig.PlayerConfig.self_chinadrm_enable.getValue() && drm == 6) {
            drmType = 3;
        }
        return drmType;
    }

    /**
     * Merges the CGI audio tracks and subtitles into the wrapper's track list, subtitles first.
     * When the new result has none of a kind, CGI-sourced entries of that kind left by an earlier
     * result are dropped first, so they do not stay in the list.
     */
    public static void dealMediaTrack(String tag, TVKNetVideoInfo netVideoInfo, TVKPlayerWrapperInfo wrapperInfo)
    {
        // CGI没有返回音轨或字幕时，清理之前CGI返回的对应轨道
        if (netVideoInfo.getAudioTrackList() == null || netVideoInfo.getAudioTrackList().isEmpty()) {
            clearCGIMediaTrack(wrapperInfo, 2);
        }

        if (netVideoInfo.getSubTitleList() == null || netVideoInfo.getSubTitleList().isEmpty()) {
            clearCGIMediaTrack(wrapperInfo, 3);
        }

        dealSubtitleMediaTrack(tag, netVideoInfo, wrapperInfo);
        dealAudioMediaTrack(tag, netVideoInfo, wrapperInfo);
    }

    /**
     * 清空原先CGI返回的音轨或字幕信息
     */
    private static void clearCGIMediaTrack(TVKPlayerWrapperInfo wrapperInfo, int type)
    {

        // Removes only entries of the given type whose sourceType marks them as coming from the
        // CGI; entries from other sources stay. Removal goes through the iterator so the list can
        // be changed while it is being walked.
        for (Iterator<TVKTrackInfo> it = wrapperInfo.getTrackInfoList().iterator(); it.hasNext(); ) {
            TVKTrackInfo trackInfo = it.next();
            if (trackInfo.trackType == type) {
                if (trackInfo instanceof TVKTrackInfoWithSubtitle
                        && ((TVKTrackInfoWithSubtitle) trackInfo).sourceType == TVKTrackInfoWithSubtitle.GETVINFO_SUBTITLE) {
                    it.remove();
                } else if (trackInfo instanceof TVKTrackInfoWithAudio
                        && ((TVKTrackInfoWithAudio) trackInfo).sourceType == TVKTrackInfoWithAudio.GETVINFO_AUDIOTRACK) {
                    it.remove();
                }
            }
        }
    }

    /**
     * 处理getVinfo返回字幕
     */
    private static void dealSubtitleMediaTrack(String tag, TVKNetVideoInfo netVideoInfo, TVKPlayerWrapperInfo wrapperInfo)
    {
        // A null subtitle list is treated as empty. Subtitles without a name are skipped because
        // entries are keyed by name: an existing type 3 entry with that name just gets the new
        // subtitle object, otherwise a new CGI-sourced entry is appended.
        for (TVKNetVideoInfo.SubTitle subTitle : netVideoInfo.getSubTitleList() != null ?
                netVideoInfo.getSubTitleList() : new ArrayList<TVKNetVideoInfo.SubTitle>()) {
            if (TextUtils.isEmpty(subTitle.getmName())) {
                TVKLogUtil.w(tag,"subtitile name is empty.");
                continue;
            }

            TVKTrackInfo existTrackInfo = getExistTrack(wrapperInfo,
                    subTitle.getmName(), 3);
            if (existTrackInfo != null) {
                ((TVKTrackInfoWithSubtitle) existTrackInfo).subTitle = subTitle;
            } else {
                TVKTrackInfoWithSubtitle addTrackInfo = new TVKTrackInfoWithSubtitle();
                addTrackInfo.sourceType = TVKTrackInfoWithSubtitle.GETVINFO_SUBTITLE;
                addTrackInfo.trackType = 3;
                addTrackInfo.name = subTitle.getmName();
                addTrackInfo.subTitle = subTitle;
                wrapperInfo.addTrackInfo(addTrackInfo);
            }
        }

        // 还没有选中的字幕时，选中CGI返回的当前字幕
        boolean isHasCGISelectedSubtitle = isSelectedTrack(
                wrapperInfo, 3);

        TVKNetVideoInfo.SubTitle subTitle = netVideoInfo.getCurSubtitle();

        // When no type 3 entry is selected yet, the entry holding the exact CGI current-subtitle
        // object is selected. The match is by reference, so it relies on the merge above having
        // stored that same object. An existing selection is kept.
        if (!isHasCGISelectedSubtitle && subTitle != null) {
            for (TVKTrackInfo trackInfoItem : wrapperInfo.getTrackInfoList()) {
                if (trackInfoItem.trackType != 3) {
                    continue;
                }

                TVKTrackInfoWithSubtitle trackInfoWithSubtitle = (TVKTrackInfoWithSubtitle) trackInfoItem;
                if (((TVKTrackInfoWithSubtitle) trackInfoItem).subTitle == subTitle) {
                    trackInfoWithSubtitle.isSelected = true;
                }
            }
        }
    }

    /**
     * 处理getVinfo返回音轨信息
     */
    private static void dealAudioMediaTrack(String tag, TVKNetVideoInfo netVideoInfo, TVKPlayerWrapperInfo wrapperInfo)
    {
        // The same merge as for subtitles, keyed by audio track name with type 2; a null list is
        // treated as empty and unnamed tracks are skipped.
        for (TVKNetVideoInfo.AudioTrackInfo audioTrackInfo : netVideoInfo.getAudioTrackList() != null ?
                netVideoInfo.getAudioTrackList() : new ArrayList<TVKNetVideoInfo.AudioTrackInfo>()) {
            if (TextUtils.isEmpty(audioTrackInfo.getAudioTrack())) {
                TVKLogUtil.w(tag, "audio name is empty.");
                continue;
            }
            TVKTrackInfo existTrackInfo = getExistTrack(wrapperInfo,
                    audioTrackInfo.getAudioTrack(), 2);
            if (existTrackInfo != null) {
                ((TVKTrackInfoWithAudio) existTrackInfo).audioTrack = audioTrackInfo;
            } else {
                TVKTrackInfoWithAudio mediaTrackInfo = new TVKTrackInfoWithAudio();
                mediaTrackInfo.sourceType = TVKTrackInfoWithAudio.GETVINFO_AUDIOTRACK;
                mediaTrackInfo.trackType = 2;
                mediaTrackInfo.name = audioTrackInfo.getAudioTrack();
                mediaTrackInfo.audioTrack = audioTrackInfo;
                wrapperInfo.addTrackInfo(mediaTrackInfo);
            }
        }

        // 还没有选中的音轨时，根据CGI返回的当前音轨选中
        boolean isHasSelectedAudioTrack = isSelectedTrack(
                wrapperInfo, 2);
        boolean isHasCGISelectAudioTrack = dealSelectAudioMediaTrack(isHasSelectedAudioTrack,
                netVideoInfo, wrapperInfo);

        // 添加原始音轨
        boolean isHasOriginAudioTrack = false;
        // The synthetic entry named tvk_original_audio_track_name is added only when no type 2
        // entry carries that name, so repeated calls keep a single one.
        for (TVKTrackInfo mediaTrackInfoItem : wrapperInfo.getTrackInfoList()) {
            if (mediaTrackInfoItem.trackType == 2 &&
                    mediaTrackInfoItem.name.equals("tvk_original_audio_track_name")) {
                isHasOriginAudioTrack = true;
                break;
            }
        }

        if (!isHasOriginAudioTrack) {
            TVKTrackInfoWithAudio originalAudioTrackInfo = new TVKTrackInfoWithAudio();
            originalAudioTrackInfo.sourceType = TVKTrackInfoWithAudio.GETVINFO_AUDIOTRACK;
            originalAudioTrackInfo.trackType = 2;
            originalAudioTrackInfo.name = "tvk_original_audio_track_name";
            originalAudioTrackInfo.audioTrack = null;
            // The original track is selected only when no CGI current track was selected in this
            // call; for example, a CGI current track matched above leaves it unselected. It ends
            // up holding an empty AudioTrackInfo rather than null.
            originalAudioTrackInfo.isSelected = !isHasCGISelectAudioTrack;
            originalAudioTrackInfo.audioTrack = new TVKNetVideoInfo.AudioTrackInfo();
            wrapperInfo.addTrackInfo(originalAudioTrackInfo);
        }
    }

    /**
     * Returns true only if it selected a type 2 entry whose AudioTrackInfo is the same object as
     * the CGI current track. It does nothing and returns false when some audio entry is already
     * selected or the CGI has no current track.
     */
    private static boolean dealSelectAudioMediaTrack(boolean isHasSelectedAudioTrack,
                                                     TVKNetVideoInfo netVideoInfo,
                                                     TVKPlayerWrapperInfo wrapperInfo)
    {
        boolean isHasCGISelectAudioTrack = false;
        TVKNetVideoInfo.AudioTrackInfo audioTrackInfo = netVideoInfo.getCurAudioTrack();
        if (!isHasSelectedAudioTrack && audioTrackInfo != null) {
            for (TVKTrackInfo trackInfoItem : wrapperInfo.getTrackInfoList()) {
                if (trackInfoItem.trackType != 2) {
                    continue;
                }
                TVKTrackInfoWithAudio trackInfoWithAudio = (TVKTrackInfoWithAudio) trackInfoItem;
                if (((TVKTrackInfoWithAudio) trackInfoItem).audioTrack == audioTrackInfo) {
                    trackInfoWithAudio.isSelected = true;
                    isHasCGISelectAudioTrack = true;
                }
            }
        }
        return isHasCGISelectAudioTrack;
    }

    /**
     * Returns the first entry with the same type and an exact, case-sensitive name, or null.
     */
    private static TVKTrackInfo getExistTrack(TVKPlayerWrapperInfo wrapperInfo, String name, int type)
    {
        for (TVKTrackInfo trackInfo : wrapperInfo.getTrackInfoList()) {
            if (trackInfo.trackType == type && trackInfo.name.equals(name)) {
                return trackInfo;
            }
        }
        return null;
    }

    /**
     * True if any entry of the given type is selected; the scan does not stop early, but the
     * result is the same.
     */
    private static boolean isSelectedTrack(TVKPlayerWrapperInfo wrapperInfo, int type)
    {
        boolean isSelected = false;
        for (TVKTrackInfo trackInfo : wrapperInfo.getTrackInfoList()) {
            if (trackInfo.trackType == type && trackInfo.isSelected) {
                isSelected = true;
            }
        }
        return isSelected;
    }

    // 构造下载代理参数的入参
    public static class DealNetVideoInfoBuildDownloadParams
    {
        /**
         * Plain holder read field by field by dealNetVideoInfoBuildDownloadParams; the two
         * positions are milliseconds and are narrowed to int when copied into each
         * TPDownloadParamData.
         */
        public TVKPlayerVideoInfo mVideoInfo;
        public TVKUserInfo mUserInfo;
        public TVKNetVideoInfo mNetVideoInfo;
        public String mPlayDefinition;
        public long mStartPositionMs;
        public long mSkipEndPositionMs;
    }

    /**
     * Builds the download-proxy parameter list for the current CGI result. Live gives one entry;
     * HLS (download types 3 and 8) and every other single-file on-demand type give one entry;
     * types 4 and 5 give one entry per MP4 clip. A result that is neither live nor TVKVideoInfo
     * yields an empty list, never null.
     */
    public static ArrayList<TPDownloadParamData> dealNetVideoInfoBuildDownloadParams(String tag,
            DealNetVideoInfoBuildDownloadParams params)
    {

        TVKPlayerVideoInfo videoInfo = params.mVideoInfo;
        TVKUserInfo userInfo = params.mUserInfo;
        TVKNetVideoInfo netVideoInfo = params.mNetVideoInfo;
        String playDefinition = params.mPlayDefinition;
        long startPositionMs = params.mStartPositionMs;
        long skipEndPositionMs = params.mSkipEndPositionMs;

        ArrayList<TPDownloadParamData> downloadParamList = new ArrayList<>();

        // A live result fills the list with its single entry and returns early, before the
        // on-demand cast below.
        if (dealLiveParamListForDownloadProxy(videoInfo, netVideoInfo,
                playDefinition, downloadParamList)) {
            return downloadParamList;
        }

        if (!(netVideoInfo instanceof TVKVideoInfo)) {
            TVKLogUtil.e(tag, "info instanceof TVKVideoInfo failed.");
            return downloadParamList;
        }

        TVKVideoInfo mTVKVideoInfo = (TVKVideoInfo) netVideoInfo;

        // HLS
        if (mTVKVideoInfo.getDownloadType() == 3 ||
                mTVKVideoInfo.getDownloadType() == 8) {

            TPDownloadParamData dlParam = dealNetVideoInfoBuildCommonParamData(videoInfo,
                    userInfo, netVideoInfo, playDefinition);
            dlParam.setDlType(3);
            ArrayList<String> list = mTVKVideoInfo.getCGIVideoInfo().getUrlList();
            dlParam.setUrlCdnidList(list);
            dlParam.setPlayDefinition(playDefinition);
            // Start and skip-end positions are cast to int milliseconds, which holds values up to
            // Integer.MAX_VALUE, about 24.8 days.
            dlParam.setStarTimeMS((int) startPositionMs);
            dlParam.setEndTimeMS((int) skipEndPositionMs);
            downloadParamList.add(dlParam);
        } else if (mTVKVideoInfo.getDownloadType() == 4 ||
                mTVKVideoInfo.getDownloadType() == 5) {

            // MP4分片，每个分片一个下载参数
            int clipCount = mTVKVideoInfo.getCGIVideoInfo().getMp4ClipInfos().size();
            // Each clip entry repeats the common fields and then overrides the file size and
            // download file id with the clip's own size and key id. It also adds the duration
            // (times 1000, truncated), index, MD5 and URL list. Clip count is the total, e.g. 5 on
            // every entry of a five-clip video.
            for (TVKCGIVideoInfo.TVKCGIVideoMp4ClipInfo clip : mTVKVideoInfo.getCGIVideoInfo().getMp4ClipInfos()) {
                TPDownloadParamData dlParam = dealNetVideoInfoBuildCommonParamData(videoInfo,
                        userInfo, netVideoInfo, playDefinition);
                dlParam.setDlType(2);
                dlParam.setPlayDefinition(playDefinition);
                dlParam.setFileSize(clip.getSize());
                dlParam.setFileDuration((long) (clip.getDuration() * 1000.0));
                dlParam.setClipNo(clip.getIdx());
                dlParam.setClipCount(clipCount);
                dlParam.setFileMD5(clip.getCmd5());
                ArrayList<String> list = clip.getUrlList();
                dlParam.setUrlCdnidList(list);
                dlParam.setDownloadFileID(clip.getKeyid());
                dlParam.setStarTimeMS((int) startPositionMs);
                dlParam.setEndTimeMS((int) skipEndPositionMs);
                downloadParamList.add(dlParam);
            }
        } else {
            // Any other download type gets one entry with download type 1 and the CGI URL list.
            TPDownloadParamData dlParam = dealNetVideoInfoBuildCommonParamData(videoInfo,
                    userInfo, netVideoInfo, playDefinition);
            dlParam.setPlayDefinition(playDefinition);
            dlParam.setDlType(1);
            ArrayList<String> list = mTVKVideoInfo.getCGIVideoInfo().getUrlList();
            dlParam.setUrlCdnidList(list);
            dlParam.setStarTimeMS((int) startPositionMs);
            dlParam.setEndTimeMS((int) skipEndPositionMs);
            downloadParamList.add(dlParam);
        }
        return downloadParamList;
    }

    /**
     * Returns true and appends one entry when the result is live; stream 1 uses download type 12
     * and any other stream uses 5. The expected delay is multiplied by 1000, so 3 becomes 3000.
     * The flowid extra request parameter is passed on only when it is non-empty. Unlike the
     * on-demand path, this does not use the common CGI fields.
     */
    private static boolean dealLiveParamListForDownloadProxy(TVKPlayerVideoInfo videoInfo,
                                             TVKNetVideoInfo netVideoInfo,
                                             String playDefinition,
                                             ArrayList<TPDownloadParamData> downloadParamList)
    {

        TPDownloadParamData dlParam;
        if (netVideoInfo instanceof TVKLiveVideoInfo) {
            dlParam = new TPDownloadParamData();
            TVKLiveVideoInfo liveVideoInfo = (TVKLiveVideoInfo) netVideoInfo;
            if (liveVideoInfo.getStream() == 1) {
                dlParam.setDlType(12);
            } else {
                dlParam.setDlType(5);
            }
            dlParam.setDownloadFileID(liveVideoInfo.getProgId());
            dlParam.setPlayDefinition(playDefinition);
            dlParam.setExpectDelay(liveVideoInfo.getExpectDelay() * 1000);
            String flowId = null;
            if (videoInfo != null) {
                flowId = videoInfo.getExtraRequestParamValue("flowid", "");
                if (!TextUtils.isEmpty(flowId)) {
                    dlParam.setFlowId(flowId);
                }
            }
            dlParam.setDecKey(liveVideoInfo.getDecKey());
            dlParam.setRandoms(liveVideoInfo.getRandoms());
            dlParam.setNonce(liveVideoInfo.getNonce());
            downloadParamList.add(dlParam);
            return true;
        } else {
            return false;
        }
    }


    /**
     * Builds a common param data.
     *
     * @param netVideoInfo the net video info
     * @param playDefinition the play definition
     * @return the param data
     */
    public static TPDownloadParamData dealNetVideoInfoBuildCommonParamData(
            TVKPlayerVideoInfo videoInfo, TVKUserInfo userInfo,
            TVKNetVideoInfo netVideoInfo, String playDefinition)
    {

        // Fills the fields shared by every on-demand entry built above; callers then set the
        // download type and any per-clip overrides. The file id comes from
        // dealNetVideoInfoBuildFileId with the same definition, and the file duration is the CGI
        // td value times 1000, cast to long. netVideoInfo and its CGI info must be non-null.
        TPDownloadParamData dlParam = new TPDownloadParamData();
        dlParam.setCurrentFormat(netVideoInfo.getCGIVideoInfo().getSelectedFormat());
        dlParam.setCurrentFormatID(netVideoInfo.getCGIVideoInfo().getSelectedFormatID());
        dlParam.setDownloadFileID(dealNetVideoInfoBuildFileId(netVideoInfo, playDefinition));
        dlParam.setVid(netVideoInfo.getCGIVideoInfo().getVid());
        dlParam.setExtraParam(netVideoInfo.getCGIVideoInfo().isExtraParam());
        dlParam.setFileSize(netVideoInfo.getCGIVideoInfo().getSelectedFilesize());
        dlParam.setFileDuration((long) (netVideoInfo.getCGIVideoInfo().getTd() * 1000));
        dlParam.setUrlExpireTime(netVideoInfo.getCGIVideoInfo().getCt());
        dlParam.setBase(netVideoInfo.getCGIVideoInfo().getBase());
        dlParam.setM3u8(netVideoInfo.getCGIVideoInfo().getM3u8());
        dlParam.setLinkVid(netVideoInfo.getCGIVideoInfo().getLnk());
        dlParam.setFp2p(netVideoInfo.getCGIVideoInfo().getFp2p());
        dlParam.setTestid(netVideoInfo.getCGIVideoInfo().getTstid());
        dlParam.setTm(netVideoInfo.getCGIVideoInfo().getTm());
        dlParam.setVInfoRequestPlatform(TVKAppKeyManager.getPlatform());
        dealNetVideoInfoBuildParamDataDefList(userInfo, netVideoInfo, dlParam);

        // Self adaption is on only when the self_adaptive config value equals true, ignoring case;
        // a null videoInfo turns it off.
        if (videoInfo != null && videoInfo.getConfigMapValue("self_adaptive", "false").equalsIgnoreCase("true")) {
            dlParam.setSelfAdaption(true);
        } else {
            dlParam.setSelfAdaption(false);
        }

        String flowid = null;
        if (videoInfo != null) {
            // 透传flowid
            flowid = videoInfo.getExtraRequestParamValue("flowid", "");
            if (!TextUtils.isEmpty(flowid)) {
                dlParam.setFlowId(flowid);
            }
        }

        // PCDN entries become two parallel lists, so index i of the vt list and of the URL list
        // describe the same entry; both are left unset when the CGI has none.
        if (netVideoInfo.getCGIVideoInfo().getPcdnInfos() != null &&
                !netVideoInfo.getCGIVideoInfo().getPcdnInfos().isEmpty()) {
            ArrayList<Integer> vts = new ArrayList<>();
            ArrayList<String> urls = new ArrayList<>();
            for (TVKCGIVideoInfo.TVKCGIVideoPcdnInfo pcdnInfo :
                    netVideoInfo.getCGIVideoInfo().getPcdnInfos()) {
                vts.add(pcdnInfo.getVt());
                urls.add(pcdnInfo.getUrl());
            }
            dlParam.setPcdnVtList(vts);
            dlParam.setPcdnUrlList(urls);
        }

        return dlParam;
    }

    private static void dealNetVideoInfoBuildParamDataDefList(TVKUserInfo userInfo,
                                            TVKNetVideoInfo netVideoInfo,
                                            TPDownloadParamData dlParam)
    {

        // Lists the selectable definitions with an estimated bitrate, but only when the duration
        // is positive, which keeps the division below from dividing by zero, and user info exists.
        // Otherwise an empty list is still set. Empty names, the definition named audio and VIP
        // definitions for non-VIP users are skipped.
        List<Map<String, String>> defInfoList = new ArrayList<>();
        if (netVideoInfo.getDuration() > 0 && userInfo != null) {
            for (TVKNetVideoInfo.DefnInfo defnInfo : netVideoInfo.getDefinitionList()) {
                if (TextUtils.isEmpty(defnInfo.getDefn())) {
                    continue;
                }
                if (defnInfo.getDefn().equalsIgnoreCase("audio")) {
                    continue;
                }
                if (defnInfo.isVip() == 1 && !userInfo.isVip()) {
                    continue;
                }
                Map<String, String> item = new HashMap<>();
                item.put("dl_param_name", defnInfo.getDefn());
                // The bitrate is file size divided by duration, times 8, truncated to int; a file
                // size of 100,000,000 over a duration of 400 gives 2,000,000.
                item.put("dl_param_bitrate", String.valueOf((int) (defnInfo.getFileSize() / netVideoInfo.getDuration() * 8)));
                defInfoList.add(item);
            }
        }
        dlParam.setDefInfoList(defInfoList);
    }

    /**
     * 构造文件id
     */
    public static String dealNetVideoInfoBuildFileId(TVKNetVideoInfo netVideoInfo, String playDefinition)
    {
        // Builds the id the download proxy uses for the resource. Live uses the program id;
        // on-demand picks by CGI dltype: HLS for 3 and 8, HTTP for 1, and vid.formatID otherwise,
        // so vid abc with format id 10203 gives abc.10203. Null input gives an empty string, as
        // does a result that is neither live nor TVKVideoInfo.
        if (netVideoInfo == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();

        if (netVideoInfo instanceof TVKLiveVideoInfo) {
            sb.append(((TVKLiveVideoInfo) netVideoInfo).getProgId());
            return sb.toString();
        }

        if (!(netVideoInfo instanceof TVKVideoInfo)) {
            return sb.toString();
        }

        if (3 == netVideoInfo.getCGIVideoInfo().getDltype() ||
                8 == netVideoInfo.getCGIVideoInfo().getDltype()) {
            buildHlsProxyResId(netVideoInfo, sb);
        } else if (1 == netVideoInfo.getCGIVideoInfo().getDltype()) {
            buildHttpProxyResId(netVideoInfo, playDefinition, sb);
        } else {
            sb.append(netVideoInfo.getCGIVideoInfo().getVid());
            sb.append(".");
            sb.append(netVideoInfo.getCGIVideoInfo().getSelectedFormatID());
        }

        return sb.toString();
    }

    /**
     * When fc is positive the id is vid.selectedFormat. Otherwise a given playDefinition replaces
     * the format, e.g. abc.shd, and during preview the current time in milliseconds is appended,
     * as abc.shd.<millis>, so ids built at different times differ.
     */
    private static void buildHttpProxyResId(TVKNetVideoInfo info, String playDefinition, StringBuilder sb)
    {
        if (info.getCGIVideoInfo().getFc() > 0) {
            sb.append(info.getCGIVideoInfo().getVid());
            sb.append(".");
            sb.append(info.getCGIVideoInfo().getSelectedFormat());
        } else {
            sb.append(info.getCGIVideoInfo().getVid());
            sb.append(".");
            if (TextUtils.isEmpty(playDefinition)) {
                sb.append(info.getCGIVideoInfo().getSelectedFormat());
            } else {
                sb.append(playDefinition);
            }
            if (isNetVideoInfoPrePlay(info)) {
                sb.append(".");
                sb.append(System.currentTimeMillis());
            }
        }
    }

    /**
     * An HLS id is the key id plus .hls when a key id exists, otherwise vid.formatID.hls, e.g.
     * abc.10203.hls.
     */
    private static void buildHlsProxyResId(TVKNetVideoInfo netVideoInfo, StringBuilder sb)
    {
        if (TextUtils.isEmpty(netVideoInfo.getCGIVideoInfo().getKeyid())) {
            sb.append(netVideoInfo.getCGIVideoInfo().getVid());
            sb.append(".");
            sb.append(netVideoInfo.getCGIVideoInfo().getSelectedFormatID());
            sb.append(".hls");
        } else {
            sb.append(netVideoInfo.getCGIVideoInfo().getKeyid());
            sb.append(".hls");
        }
    }

    /**
     * 构造直播回看地址
     *
     * @param playUrl         直播播放地址
     * @param playbackTimeSec 回看时间，单位s
     * @return 去掉原有wsStreamTimeABS参数并追加新值后的回看地址
     */
    public static String dealNetVideoInfoLivePlayBackUrl(String playUrl, long playbackTimeSec)
    {

        // Drops every query segment after the first that contains wsStreamTimeABS, then appends a
        // fresh one; url?a=1&wsStreamTimeABS=5&b=2 with 100 gives url?a=1&b=2&wsStreamTimeABS=100.
        // The first segment is kept unchecked, and an empty input skips the filtering, so the
        // parameter is appended to it directly.
        if (!TextUtils.isEmpty(playUrl)) {
            String[] playUrls = playUrl.split("&");
            String newPlayUrl = playUrls[0];
            for (int i = 1; i < playUrls.length; i++) {
                if (!playUrls[i].contains("wsStreamTimeABS")) {
                    newPlayUrl = newPlayUrl + "&" + playUrls[i];
                }
            }
            playUrl = newPlayUrl;
        }

        return playUrl + "&wsStreamTimeABS=" + String.valueOf(playbackTimeSec);
    }

    /**
     * 是否是直播flv流
     *
     * @param videoInfo    播放信息
     * @param netVideoInfo 直播CGI返回信息
     * @return 是否是直播flv流
     */
    public static boolean liveStreamingFlv(TVKPlayerVideoInfo videoInfo, TVKNetVideoInfo netVideoInfo)
    {
        // True only for play type 1 with a live result whose stream is 1; for such streams with
        // drm 3, isValidCgiResponse returns the live_flv_use_proxy switch.
        return videoInfo != null && videoInfo.getPlayType() == 1 &&
                netVideoInfo instanceof TVKLiveVideoInfo &&
                ((TVKLiveVideoInfo) netVideoInfo).getStream() == 1;
    }

    /**
     * Live play type 1 whose current definition has a drm value of 3.
     */
    private static boolean isLiveChacha20(TVKPlayerVideoInfo videoInfo, TVKNetVideoInfo netVideoInfo)
    {
        return videoInfo != null &&
                videoInfo.getPlayType() == 1 &&
                netVideoInfo instanceof TVKLiveVideoInfo &&
                netVideoInfo.getCurDefinition() != null &&
                netVideoInfo.getCurDefinition().getDrm() == 3;
    }

    /**
     * 判断CGI返回数据是否可用
     *
     * @param videoInfo 基本信息
     * @return false表示不可用
     */
    public static boolean isValidCgiResponse(TVKPlayerVideoInfo videoInfo,
                                             TVKNetVideoInfo netVideoInfo)
    {
        // Rejects a missing input or, for live play type 1, a stream whose current definition has
        // drm 3 while live_chacha20_enable is off. A drm 3 stream with stream type 1 is accepted
        // exactly when live_flv_use_proxy is on. Everything else, including every on-demand
        // result, is accepted.
        if (netVideoInfo == null) {
            return false;
        }

        if (videoInfo == null) {
            return false;
        }

        // 直播chacha20加密流需要开启对应配置，flv流还需要走代理
        if (1 == videoInfo.getPlayType() &&
                netVideoInfo instanceof TVKLiveVideoInfo) {
            boolean isLiveChacha20 = isLiveChacha20(videoInfo, netVideoInfo);
            if (!TVKMediaPlayerConfig.PlayerConfig.live_chacha20_enable.getValue() && isLiveChacha20) {
                return false;
            }
            if (liveStreamingFlv(videoInfo, netVideoInfo) && isLiveChacha20) {
                return TVKMediaPlayerConfig.PlayerConfig.live_flv_use_proxy.getValue();
            }
        }

        return true;
    }

    /**
     * Applies only to preview: anything not in preview, or missing input, returns false. On-demand
     * is rejected for play types 2, 3 and 9 when there is no positive preview duration. Live is
     * rejected when play type is 1 with no positive preview duration, or whenever the per-day
     * preview count is zero or less, because && binds tighter than || here.
     */
    public static boolean isNetVideoInfoPrePlayReject(TVKPlayerVideoInfo videoInfo,
                                               TVKNetVideoInfo netVideoInfo)
    {
        if (isInvalidParamForPrePlayReject(videoInfo, netVideoInfo)) return false;
        if (netVideoInfo instanceof TVKVideoInfo) {
            // 点播类型且没有试看时长时拒绝
            int playType = videoInfo.getPlayType();
            return (playType == 2 || playType == 3 || playType == 9) &&
                    netVideoInfo.getPreviewDurationSec() <= 0;
        } else if (netVideoInfo instanceof TVKLiveVideoInfo) {
            // 直播没有试看时长，或当天试看次数用完时拒绝
            return videoInfo.getPlayType() == 1 &&
                    netVideoInfo.getPreviewDurationSec() <= 0 ||
                    netVideoInfo.getPrePlayCountPerDay() <= 0;
        } else {
            return false;
        }
    }

    /**
     * True when the reject check should not apply: missing input or a result that is not in
     * preview.
     */
    private static boolean isInvalidParamForPrePlayReject(TVKPlayerVideoInfo videoInfo, TVKNetVideoInfo netVideoInfo)
    {
        if (netVideoInfo == null){
            return true;
        }
        if (videoInfo == null){
            return true;
        }

        if (!isNetVideoInfoPrePlay(netVideoInfo)) {
            return true;
        }
        return false;
    }

    /**
     * Moves the resume position past ad slots that come before it. Nothing changes for results
     * that are not on-demand, when there are no ads, or when the last position is 0.
     */
    public static void dealStartPosWhenHasPAd(String tag, TVKNetVideoInfo netVideoInfo,
                                              TVKPlayerWrapperInfo wrapperInfo)
    {
        if (!(netVideoInfo instanceof TVKVideoInfo)) {
            return;
        }
        // 有贴片时，起播位置需要加上它之前的贴片时长
        boolean no_pad_scene = netVideoInfo.getAdInfo() == null || netVideoInfo.getAdInfo().getSessionId() == null ||
                netVideoInfo.getAdInfo().getPAdInfos().isEmpty();
        if (no_pad_scene) {
            return;
        }
        if (wrapperInfo.lastPosition() == 0) {
            TVKLogUtil.i(tag, "deal with start position : last position = 0 , start position = 0");
            return;
        }
        long totalAdDurMS = 0;
        long startPositionMS = wrapperInfo.lastPosition();

        // Each ad start time is multiplied by 1000 and shifted by the ad time already passed. With
        // ads at 0 for 15 and at 600 for 30 and a last position of 300000 ms, the first ad raises
        // it to 315000; that is not past 600000 + 15000, so the loop stops at 315000.
        for (TVKNetVideoInfo.PAdInfo padInfo : netVideoInfo.getAdInfo().getPAdInfos()) {
            // 起播位置在该贴片之前时停止累加
            if (startPositionMS <= padInfo.getStartTime() * 1000.0 + totalAdDurMS) {
                wrapperInfo.lastPosition(startPositionMS);
                break;
            }
            totalAdDurMS += padInfo.getDuration() * 1000.0;
            startPositionMS += padInfo.getDuration() * 1000.0;
        }
        TVKLogUtil.i(tag, "deal with start position : last position = " + wrapperInfo.lastPosition()
                + " , start position = " + startPositionMS);
        wrapperInfo.lastPosition(startPositionMS);
    }

    // 贴片处理
    public static void dealMediaDurationWhenHasPAd(TVKNetVideoInfo netVideoInfo,
                                                   TVKPlayerWrapperInfo wrapperInfo)
    {
        // Adds each ad slot's duration, times 1000, to the stored media duration, so 3600000 ms
        // plus two 15 s ads gives 3630000 ms. It adds to whatever is stored, so each call
        // increases it again. Results that are not on-demand, and results without ads, leave it
        // unchanged.
        if (!(netVideoInfo instanceof TVKVideoInfo)) {
            return;
        }
        // 媒体总时长加上全部贴片时长
        long mediaDuration = wrapperInfo.mediaInfo().duration();
        if (netVideoInfo.getAdInfo() != null && netVideoInfo.getAdInfo().getPAdInfos() != null
                && !netVideoInfo.getAdInfo().getPAdInfos().isEmpty()) {
            for (TVKNetVideoInfo.PAdInfo padInfo : netVideoInfo.getAdInfo().getPAdInfos()) {
                mediaDuration += padInfo.getDuration() * 1000.0;
                wrapperInfo.mediaInfo().duration(mediaDuration);
            }
        }
    }

    /**
     * Only ever sets the preview flag to true and never clears it, so a true value set earlier
     * stays even for a later non-preview result.
     */
    public static void dealNetVideoInfoPrePlay(TVKPlayerVideoInfo videoInfo,
                                               TVKNetVideoInfo netVideoInfo,
                                               TVKPlayerWrapperInfo wrapperInfo)
    {
        if (videoInfo == null) {
            return;
        }

        if (netVideoInfo == null) {
            return;
        }

        if (isNetVideoInfoPrePlay(netVideoInfo)) {
            wrapperInfo.isPreplay(true);
        }
    }

    /**
     * On-demand counts as preview when exem is positive or st is 8. Live counts when getIsPay() is
     * not 1 and getNeedPay() is 1. Any other type, including null, is not preview.
     */
    public static boolean isNetVideoInfoPrePlay(TVKNetVideoInfo netVideoInfo)
    {
        if (netVideoInfo instanceof TVKVideoInfo) {
            TVKVideoInfo mVideoInfo = (TVKVideoInfo) netVideoInfo;

            // 试看
            if (mVideoInfo.getExem() > 0 || mVideoInfo.getSt() == 8) {
                return true;
            }
        } else if (netVideoInfo instanceof TVKLiveVideoInfo) {
            TVKLiveVideoInfo liveVideoInfo = (TVKLiveVideoInfo) netVideoInfo;
            return liveVideoInfo.getIsPay() != 1 &&
                    liveVideoInfo.getNeedPay() == 1;
        }

        return false;
    }

    /**
     * Sets the wrapper's pay type for on-demand results only, using the JCE mapping when a JCE
     * response is present and the XML mapping otherwise; live results and null input leave it
     * unchanged.
     */
    public static void dealNetVideoInfoPayType(TVKNetVideoInfo videoInfo, TVKPlayerWrapperInfo wrapperInfo)
    {
        if (videoInfo == null || wrapperInfo == null) {
            return;
        }

        if (!(videoInfo instanceof TVKVideoInfo)) {
            return;
        }

        TVKVideoInfo mTVKVideoInfo = (TVKVideoInfo) videoInfo;
        wrapperInfo.mediaPayType(1);
        if (mTVKVideoInfo.getJceResponse() != null) {
            wrapperInfo.mediaPayType(getPayTypeForJceRes(mTVKVideoInfo));
        } else {
            wrapperInfo.mediaPayType(getPayTypeForXmlRes(mTVKVideoInfo));
        }
    }

    /**
     * Status 8 maps limit 1 to 1, limit 0 to 2 and any other limit to 9; any status other than 8
     * gives 0.
     */
    private static int getPayTypeForJceRes(TVKVideoInfo videoInfo)
    {
        if (videoInfo.getStatus() == 8) {
            if (videoInfo.getLimit() == 1) {
                return 1;
            } else if (videoInfo.getLimit() == 0) {
                return 2;
            } else {
                return 9;
            }
        }
        return 0;
    }

    /**
     * st 8 gives 1 whatever payCh is; st 2 gives 2 when payCh is positive and 0 when payCh is 0;
     * everything else, such as st 2 with a negative payCh, gives 9.
     */
    private static int getPayTypeForXmlRes(TVKVideoInfo videoInfo)
    {
        int payCh = videoInfo.getPayCh();
        int st = videoInfo.getSt();
        if (8 == st) {
            return 1;
        } else if (payCh > 0 && 2 == st) {
            return 2;
        } else if (payCh == 0 && 2 == st) {
            return 0;
        } else {
            return 9;
        }
    }

    /**
     * The media format is the download type for on-demand and the stream type for live, so its
     * values follow those two numbering schemes; drmSourceConstruct and dealNetVideoInfoUpdateUrls
     * test it for 4 and 5.
     */
    public static void dealNetVideoInfoConvertMediaFormat(TVKNetVideoInfo netVideoInfo, TVKPlayerWrapperInfo playInfoManager)
    {
        if (netVideoInfo == null || playInfoManager == null) {
            return;
        }
        if (netVideoInfo instanceof TVKVideoInfo) {
            playInfoManager.mediaFormat(((TVKVideoInfo) netVideoInfo).getDownloadType());
        }

        if (netVideoInfo instanceof TVKLiveVideoInfo) {
            playInfoManager.mediaFormat(((TVKLiveVideoInfo) netVideoInfo).getStream());
        }
    }

    public static void dealNetVideoMediaInfoDuration(TVKNetVideoInfo info, TVKPlayerWrapperInfo wrapperInfo)
    {
        // 使用CGI返回的时长，秒转毫秒
        if (info == null) {
            return;
        }

        // A duration of 120 becomes 120000; only info is null-checked, so wrapperInfo and its
        // media info must exist.
        wrapperInfo.mediaInfo().duration(info.getDuration() * 1000);
        isNetVideoInfoPrePlay(info);
    }

    /**
     * Trims the definition list when force_definition is configured: each entry for which
     * defLevelCompare against that value is positive is removed in place. Returns true if anything
     * was removed; an empty config, null input or an empty list returns false and changes nothing.
     */
    public static boolean dealNetVideoInfoDefinitionList(TVKNetVideoInfo netVideoInfo)
    {
        if (netVideoInfo == null) {
            return false;
        }
        if (TextUtils.isEmpty(TVKMediaPlayerConfig.PlayerConfig.force_definition.getValue())) {
            return false;
        }
        boolean hasForcedDefinition = false;
        if (netVideoInfo.getDefinitionList() != null && !netVideoInfo.getDefinitionList().isEmpty()) {
            Iterator<TVKNetVideoInfo.DefnInfo> it = netVideoInfo.getDefinitionList().iterator();
            while (it.hasNext()) {
                TVKNetVideoInfo.DefnInfo defnInfo = it.next();
                if (TVKUtils.defLevelCompare(defnInfo.getDefn(), TVKMediaPlayerConfig.PlayerConfig.force_definition.getValue()) > 0) {
                    hasForcedDefinition = true;
                    it.remove();
                }
            }
        }
        return hasForcedDefinition;
    }

    /**
     * True when the current definition is hdr10 with codec 19; the result is logged on each call.
     */
    public static boolean isCuvaDefinition(String tag, TVKNetVideoInfo netVideoInfo)
    {
        boolean isCUVA = false;
        if (netVideoInfo == null) {
            return false;
        }

        if (netVideoInfo.getCurDefinition() == null) {
            return false;
        }

        if ("hdr10".equals(netVideoInfo.getCurDefinition().getDefn()) &&
                netVideoInfo.getCurDefinition().getVideoCodec() == 19) {
            isCUVA = true;
        }
        TVKLogUtil.i(tag, "isCuvaDefinition=" + isCUVA);
        return isCUVA;
    }

    /**
     * Requires a current definition named dolby with codec 4, 6 or 7; a null result or a missing
     * current definition gives false.
     */
    public static boolean isDolbyVision(TVKNetVideoInfo netVideoInfo)
    {
        if (netVideoInfo == null) {
            return false;
        }

        TVKNetVideoInfo.DefnInfo defnInfo = netVideoInfo.getCurDefinition();
        if (defnInfo == null) {
            return false;
        }

        boolean isDolbyVision = "dolby".equals(defnInfo.getDefn()) &&
                (defnInfo.getVideoCodec() == 4 ||
                defnInfo.getVideoCodec() == 6 ||
                defnInfo.getVideoCodec() == 7);
        return isDolbyVision;
    }

    public static boolean isHDR10(TVKNetVideoInfo netVideoInfo)
    {
        if (netVideoInfo == null) {
            return false;
        }

        TVKNetVideoInfo.DefnInfo defnInfo = netVideoInfo.getCurDefinition();
        if (defnInfo == null) {
            return false;
        }

        // Requires codec 3 as well as the hdr10 name, so hdr10 with codec 19 counts for
        // isCuvaDefinition and not here, and dealNetVideoInfoHDREnhance enables enhancement for
        // hdr10 only when the codec is not 3.
        boolean isHDR10 = "hdr10".equals(defnInfo.getDefn()) &&
                defnInfo.getVideoCodec() == 3;
        return isHDR10;
    }
}
