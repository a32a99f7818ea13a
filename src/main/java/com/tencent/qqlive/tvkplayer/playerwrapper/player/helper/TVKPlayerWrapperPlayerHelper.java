/*
 * Stateless static helpers that turn ThumbPlayer (TP) results into wrapper types and back. Decoder
 * codes, track names and indices read from TPTrackInfo arrays, audio frames, and CGI request
 * parameters are translated here. Null or empty subtitle and audio track names are replaced by the
 * ORIGINAL_* sentinel strings, so callers compare non-null names. The track lookups take those
 * wrapped names, and reWrapperAudioTrackName maps the audio sentinel back to an empty string. The
 * helpers also check the preview time limit against a play position and pull HLS tags from SEI
 * data.
 */
package com.tencent.qqlive.tvkplayer.playerwrapper.player.helper;

import android.text.TextUtils;
import android.view.SurfaceView;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.TVKPlayerWrapperInfo;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.TVKPlayerWrapperParam;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.common.TVKWrapperMsgMap;
import com.tencent.qqlive.tvkplayer.postprocess.api.TVKSonaAudioFrame;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKUtils;
import com.tencent.qqlive.tvkplayer.tpplayer.api.TVKPlayerCommonEnum;
import com.tencent.qqlive.tvkplayer.tpplayer.tools.TVKCodecUtils;
import com.tencent.qqlive.tvkplayer.vinfo.TVKLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.vinfo.api.TVKCGIRequestParams;
import com.tencent.thumbplayer.api.TPCommonEnum;
import com.tencent.thumbplayer.api.TPPlayerMsg;
import com.tencent.thumbplayer.api.TPPostProcessFrameBuffer;
import com.tencent.thumbplayer.api.TPTrackInfo;

import java.util.Arrays;

/**
 * 播放器Wrapper播放器层相关的辅助类
 */
public class TVKPlayerWrapperPlayerHelper {


    /**
     * Stands in for a null or empty subtitle name, and also serves as the fallback when a subtitle
     * has no language or name.
     */
    public static final String ORIGINAL_SUBTITLE_TRACK_NAME = "tvk_original_subtitle_track_name";

    /**
     * Stands in for a null or empty audio name, and for a selected internal audio track;
     * reWrapperAudioTrackName turns it back into "".
     */
    public static final String ORIGINAL_AUDIO_TRACK_NAME = "tvk_original_audio_track_name";

    /**
     * 将视频解码方式类型转换为内部类型定义
     *
     * @param videoDecoderType 视频解码方式
     * @return 内部对应的视频解码方式
     */
    public static int convertVideoDecoderType(@TPCommonEnum.TP_VIDEO_DECODER_TYPE int videoDecoderType) {
        // 101 maps to FFMPEG and 102 to MEDIACODEC; any other value becomes -1 and is then
        // reported as UNKNOWN.
        int type = 101 == videoDecoderType
                ? TVKPlayerCommonEnum.PLAYER_VIDEO_DECODER_FFMPEG
                : (102 == videoDecoderType
                    ? TVKPlayerCommonEnum.PLAYER_VIDEO_DECODER_MEDIACODEC : -1);
        return -1 == type ? TVKPlayerCommonEnum.PLAYER_DECODER_UNKNOWN : type;
    }


    /**
     * 将音频解码方式类型转换为内部类型定义
     *
     * @param audioDecoderType 音频解码方式
     * @return 内部对应的音频解码方式
     */
    public static int convertAudioDecoderType(@TPCommonEnum.TP_AUDIO_DECODER_TYPE int audioDecoderType) {
        // Same scheme with 1 and 2 as the recognised inputs.
        int type = 1 == audioDecoderType
                ? TVKPlayerCommonEnum.PLAYER_AUDIO_DECODER_FFMPEG
                : (2 == audioDecoderType
                    ? TVKPlayerCommonEnum.PLAYER_AUDIO_DECODER_MEDIACODEC : -1);
        return -1 == type ? TVKPlayerCommonEnum.PLAYER_DECODER_UNKNOWN : type;
    }

    /**
     * 检查是否是重复设置的字幕
     *
     * @param subtitleEx 需要切换的字幕
     * @param playerInfo 当前播放器wrapper对象信息
     * @return 是否是重复设置的字幕
     */
    public static boolean isRequestSameSubtitleTrack(TVKNetVideoInfo.SubTitle subtitleEx, TVKPlayerWrapperInfo playerInfo) {

        // The name is chosen in steps: the sentinel when subtitleEx is null or its lang is empty,
        // else lang, then replaced by the name if that is non-empty. Example: lang "en", name ""
        // gives "en"; lang "en", name "English" gives "English". playerInfo must be non-null.
        String subtitleTrackName = subtitleEx == null || TextUtils.isEmpty(subtitleEx.getmLang()) ? ORIGINAL_SUBTITLE_TRACK_NAME
                : subtitleEx.getmLang();

        subtitleTrackName = subtitleEx == null || TextUtils.isEmpty(subtitleEx.getmName()) ?
                subtitleTrackName : subtitleEx.getmName();
        String currentSubtitleName = playerInfo.currentSubtitleTrack();
        return subtitleTrackName.equals(currentSubtitleName);
    }

    /**
     * 将字幕名称进行封装,确保没有播放器传入null字符串
     *
     * @param subtitleName
     * @return 字幕名称
     */
    public static String wrapperSubTitleTrackName(String subtitleName) {
        // Both null and "" give the sentinel; any other string passes through unchanged.
        if (subtitleName == null) {
            return ORIGINAL_SUBTITLE_TRACK_NAME;
        }
        return "".equals(subtitleName) ?
                ORIGINAL_SUBTITLE_TRACK_NAME : subtitleName;
    }

    /**
     * 是否原始的字幕轨道名称
     *
     * @param subtitleTrackName 字幕轨道名称
     * @return 是否是原始的字幕轨道名称
     */
    public static boolean isWrappedOriginalSubtitleName(String subtitleTrackName) {
        return ORIGINAL_SUBTITLE_TRACK_NAME.equals(subtitleTrackName);
    }

    /**
     * 用来后播放器返回的轨道信息中,寻找已经选择的字幕轨道索引
     *
     * @param trackInfos 播放器返回的多种播放轨道信息
     * @return 字幕轨道索引，如果没找到，则为-1
     */
    public static int getPlayerSelectedSubTitleTrackId(TPTrackInfo[] trackInfos) {
        // Returns the index of the first type-3 track that is selected; entries with a null name
        // are skipped even if selected. Null, empty or no match gives -1.
        if (trackInfos == null || trackInfos.length == 0) {
            return -1;
        }
        for (int index = 0; index < trackInfos.length; index++) {
            if (trackInfos[index] == null || trackInfos[index].getName() == null) {
                continue;
            }
            if (trackInfos[index].getTrackType() == 3
                    && trackInfos[index].isSelected) {
                return index;
            }
        }
        return -1;
    }

    /**
     * 用来后播放器返回的轨道信息中,寻找已经选择的字幕轨道名称
     *
     * @param trackInfos 播放器返回的多种播放轨道信息
     * @return 字幕轨道名称
     */
    public static String getPlayerSelectedSubTitleTrackName(TPTrackInfo[] trackInfos) {
        // Same scan as the index lookup, returning the track's name field, or "" when none
        // matches.
        if (trackInfos == null || trackInfos.length == 0) {
            return "";
        }
        for (int index = 0; index < trackInfos.length; index++) {
            if (trackInfos[index] == null || trackInfos[index].getName() == null) {
                continue;
            }
            if (trackInfos[index].getTrackType() == 3
                    && trackInfos[index].isSelected) {
                return trackInfos[index].name;
            }
        }
        return "";
    }

    /**
     * 用来后播放器返回的轨道信息中,寻找已经选择的音频轨道名称
     *
     * @return 音频轨道名称 {@link String}
     */
    public static String getPlayerSelectedAudioTrackName(TPTrackInfo[] trackInfos) {
        // Looks at type-2 tracks in order: the first selected one decides, giving the sentinel if
        // it is internal, else its name. Null, empty or nothing selected also gives the sentinel.
        if (trackInfos == null || trackInfos.length == 0) {
            return ORIGINAL_AUDIO_TRACK_NAME;
        }
        for (int index = 0; index < trackInfos.length; index++) {
            if (trackInfos[index] == null || trackInfos[index].getName() == null) {
                continue;
            }
            if (trackInfos[index].getTrackType() == 2) {
                if (trackInfos[index].isSelected && trackInfos[index].isInternal) {
                    return ORIGINAL_AUDIO_TRACK_NAME;
                }
                if (trackInfos[index].isSelected) {
                    return trackInfos[index].getName();
                }
            }
        }
        return ORIGINAL_AUDIO_TRACK_NAME;
    }

    /**
     * When the net video info is a pre-play, or the passed duration is zero or negative, the net
     * video info duration is used, scaled by 1000; otherwise the passed value is used as is.
     * Example: getDuration 120 with an argument of 0 gives 120000. Both fallback branches need
     * netVideoInfo to be non-null.
     */
    public static void dealMediaInfoDuration(TVKPlayerWrapperInfo mediaPlayerWarp, long netVideoInfoDuration) {
        TVKPlayerWrapperNetVideoInfoHelper.isNetVideoInfoPrePlay(mediaPlayerWarp.netVideoInfo());
        if (TVKPlayerWrapperNetVideoInfoHelper.isNetVideoInfoPrePlay(mediaPlayerWarp.netVideoInfo())) {
            mediaPlayerWarp.mediaInfo().duration(mediaPlayerWarp.netVideoInfo().getDuration() * 1000);
        } else if (netVideoInfoDuration <= 0) {
            mediaPlayerWarp.mediaInfo().duration(mediaPlayerWarp.netVideoInfo().getDuration() * 1000);
        } else {
            mediaPlayerWarp.mediaInfo().duration(netVideoInfoDuration);
        }
    }

    /**
     * 获得指定字幕轨道的索引
     *
     * @param subtitleTrackName
     * @param iTPMediaTrackInfos
     * @return 字幕轨道索引，如果没找到，则为-1
     */
    public static int getSubtitleTrackIdByName(String subtitleTrackName, TPTrackInfo[] iTPMediaTrackInfos) {
        // Exact, case-sensitive match on type-3 track names; tracks with null names are skipped,
        // and a null subtitleTrackName never matches.
        if (iTPMediaTrackInfos == null || iTPMediaTrackInfos.length == 0) {
            return -1;
        }
        for (int index = 0; index < iTPMediaTrackInfos.length; index++) {
            if (iTPMediaTrackInfos[index] == null || iTPMediaTrackInfos[index].getName() == null) {
                continue;
            }
            if (iTPMediaTrackInfos[index].getTrackType() == 3 &&
                    iTPMediaTrackInfos[index].getName().equals(subtitleTrackName)) {
                return index;
            }
        }
        return -1;
    }

    /**
     * 检查是否是重复设置的音轨
     *
     * @param audioTrackName 需要切换的音轨
     * @param playerInfo     当前播放器信息
     * @return 是否是重复设置的音轨
     */
    public static boolean isRequestSameAudioTrackName(String audioTrackName, TVKPlayerWrapperInfo playerInfo) {

        // audioTrackName must be non-null; compare wrapped names so that the sentinel matches the
        // sentinel.
        String currentTrackName = playerInfo.currentAudioTrack();
        if (audioTrackName.equals(currentTrackName)) {
            // 与当前播放器设置的音轨相同
            return true;
        }
        return false;
    }

    /**
     * 根据音轨名称获取对应音轨索引
     *
     * @param audioTrackName 音轨名称
     * @param infos    整体音轨信息。
     * @return 音轨索引
     */
    public static int getAudioTrackIdByName(String audioTrackName, TPTrackInfo[] infos) {
        // Each type-2 track is first tested for an exact name match; if the sentinel was
        // requested, the first internal track also matches. Example: sentinel requested, tracks
        // [internal "und", external "x"] gives 0.
        if (infos == null || infos.length == 0) {
            return -1;
        }
        for (int index = 0; index < infos.length; index++) {
            if (infos[index] == null || infos[index].getName() == null) {
                continue;
            }
            if (infos[index].getTrackType() == 2) {
                if (infos[index].getName().equals(audioTrackName)) {
                    return index;
                }
                if (isWrappedOriginalAudioTrackName(audioTrackName) && infos[index].isInternal) {
                    return index;
                }
            }
        }
        return -1;
    }

    /**
     * 获取原始的音频轨道名称
     *
     * @return 音频轨道名称如果找不到，则为空字符串
     */
    public static String getOriginalAudioTrackNameWhenPrepared(TPTrackInfo[] infos) {
        //这里原始的音轨名称需在播放器prepare（出现内置音轨）的时候获取
        if (infos == null || infos.length == 0) {
            // Returns the first internal type-2 track's name. Unlike the other scans this one does
            // not skip null names, so it can return null.
            return "";
        }
        for (TPTrackInfo iTPMediaTrackInfo : infos) {
            if (iTPMediaTrackInfo == null) {
                continue;
            }
            //返回第一个内置音轨的名称
            if (iTPMediaTrackInfo.getTrackType() == 2 &&
                    iTPMediaTrackInfo.isInternal) {
                return iTPMediaTrackInfo.name;
            }
        }
        return "";
    }

    /**
     * 将音轨名称进行封装,确保没有播放器传入null字符串
     *
     * @param audioTrackName 音轨名称
     * @return 封装后的名称
     */
    public static String wrapperAudioTrackName(String audioTrackName) {
        // Mirrors wrapperSubTitleTrackName with the audio sentinel.
        if (audioTrackName == null) {
            return ORIGINAL_AUDIO_TRACK_NAME;
        }
        return "".equals(audioTrackName) ?
                ORIGINAL_AUDIO_TRACK_NAME : audioTrackName;
    }


    /**
     * 将经过Wrapper包装后的音轨名称重新逆包装回去 主要是在于对ORIGINAL_AUDIO_TRACK_NAME的处理
     *
     * @param audioTrackName 经过Wrapper包装的音轨名称
     * @return 逆包装后的的音轨名称
     */
    public static String reWrapperAudioTrackName(String audioTrackName) {
        // Inverts wrapperAudioTrackName for non-null input; null passes through unchanged.
        if (ORIGINAL_AUDIO_TRACK_NAME.equals(audioTrackName)) {
            return "";
        }
        return audioTrackName;
    }

    public static boolean isWrappedOriginalAudioTrackName(String audioTrackName) {
        return ORIGINAL_AUDIO_TRACK_NAME.equals(audioTrackName);
    }

    /**
     * Unmapped TP codes come back as 0.
     */
    public static int convertPlayerMsg(int msg) {
        return TVKWrapperMsgMap.convertToWrapperMsg(msg);
    }

    /**
     * 检测当前视频是否超过权限设置的时间
     *
     * @param playerInfo     播放器信息对象
     * @param videoCurrentTimeMs 当前播放视频时间,单位:毫秒
     * @return 如果超过权限设置的时间，返回true，否则返回false
     */
    public static boolean permissionTimeoutByPos(TVKPlayerWrapperInfo playerInfo, long videoCurrentTimeMs) {

        // Without net video info the position is never treated as past the limit.
        TVKNetVideoInfo netVideoInfo = playerInfo.netVideoInfo();
        if (netVideoInfo == null) {
            return false;
        }
        // Live preview is timed by the wall clock: for example, a start 31 seconds ago against a
        // 30-second preview gives true. Integer division drops partial seconds.
        if (playerInfo.isPrePlay() && netVideoInfo instanceof TVKLiveVideoInfo) {
            //直播试看的时间判断通过开始播放的时间戳来简单判断
            long previewTime = (System.currentTimeMillis() - playerInfo.liveStartPlayTime()) / 1000;
            return previewTime >= netVideoInfo.getPreviewDurationSec();
        }
        // With this exem/st combination the position is never treated as past the limit.
        if (netVideoInfo.getExem() != 3
                && 2 == netVideoInfo.getSt()) {
            return false;
        }
        //播放位置在容错后的试看区间之外，视为超过试看时间
        int toleranceDurationSec = TVKMediaPlayerConfig.PlayerConfig.preview_pre_fault_tolerance_duration_sec.getValue();// 容错时长，单位秒
        // The allowed window is [start - tolerance, start + duration] in ms. Example: start 60,
        // tolerance 5, duration 300 gives [55000, 360000]; a position of 50000 returns true and
        // 100000 returns false.
        long toleranceStartPositionMillisSec = (long)(netVideoInfo.getPreviewStartPositionSec() - toleranceDurationSec) * 1000;
        long videoPlayEndTimeMillisSec = (long)(netVideoInfo.getPreviewStartPositionSec() + netVideoInfo.getPreviewDurationSec()) * 1000;
        return videoCurrentTimeMs < toleranceStartPositionMillisSec
                || videoCurrentTimeMs > videoPlayEndTimeMillisSec;
    }

    public static TVKSonaAudioFrame convertToSonaAudioFrame(TPPostProcessFrameBuffer buffer) {
        if (null == buffer) {
            return null;
        }
        // The fields are copied one to one; only the timestamp is converted, ms ×1000 to µs, so 40
        // becomes 40000.
        TVKSonaAudioFrame audioFrame = new TVKSonaAudioFrame();
        audioFrame.data = buffer.data;
        audioFrame.linesize = buffer.size;
        audioFrame.sampleRate = buffer.sampleRate;
        audioFrame.channelLayout = buffer.channelLayout;
        audioFrame.channels = buffer.channels;
        audioFrame.format = buffer.format;
        audioFrame.nbSamples = buffer.nbSamples;
        audioFrame.ptsUs = buffer.ptsMs * 1000L;
        audioFrame.perfData = buffer.perfData;
        return audioFrame;
    }

    public static TPPostProcessFrameBuffer convertToPostProcessFrame(TVKSonaAudioFrame audioFrame) {
        if (null == audioFrame) {
            return null;
        }
        TPPostProcessFrameBuffer res = new TPPostProcessFrameBuffer();
        res.data = audioFrame.data;
        res.size = audioFrame.linesize;
        res.sampleRate = audioFrame.sampleRate;
        res.channelLayout = audioFrame.channelLayout;
        res.channels = audioFrame.channels;
        res.format = audioFrame.format;
        res.nbSamples = audioFrame.nbSamples;
        // Integer division truncates, so 40999 µs becomes 40 ms; mediaType is set only in this
        // direction.
        res.ptsMs = audioFrame.ptsUs / 1000L;
        res.perfData = audioFrame.perfData;
        res.mediaType = 1;
        return res;
    }

    /**
     *  解析得到hls的tag值
     * @param seiInfo 回调的sei信息
     * @return 解析出hls tag
     */
    public static String parseHLSTagFromVideoSeiInfo(TPPlayerMsg.TPVideoSeiInfo seiInfo) {
        if (null == seiInfo) {
            return null;
        }
        // Only data that passes isUserSeiData is parsed; anything else gives null.
        if (!isUserSeiData(seiInfo)) {
            return null;
        }
        try {
            // 跳过前16字节
            byte[] seiBytes = Arrays.copyOfRange(seiInfo.seiData,16,seiInfo.seiDataSize);
            String data = new String(seiBytes,"UTF-8");
            if (TextUtils.isEmpty(data)) {
                return null;
            }
            // The configured string is a comma-separated list of prefixes; the whole decoded text,
            // prefix included, is returned for the first prefix it starts with.
            String tagStr = TVKMediaPlayerConfig.PlayerConfig.live_hls_tag_array_list.getValue();
            String[] tagArr = TVKUtils.getStringToArray(tagStr, ",");
            if (tagArr == null || tagArr.length == 0) {
                return null;
            }
            for (String tag : tagArr) {
                if (data.startsWith(tag)) {
                    return data;
                }
            }
        } catch (Exception e) {
            TVKLogUtil.e("TVKPlayer", "getSeiInfo has exception:" + e.toString());
        }
        return null;
    }

    // 按编码类型与SEI类型判断是否为用户SEI数据
    private static boolean isUserSeiData(TPPlayerMsg.TPVideoSeiInfo info) {
        return (info.videoCodecType == 26 && info.videoSeiType == 5) ||
                (info.videoCodecType == 172 && info.videoSeiType == 5);
    }

    public static TVKCGIRequestParams convertCGIRequestParams(TVKPlayerWrapperParam param, TVKPlayerWrapperInfo info) {
        // && binds tighter than ||, so HDR10 is reported when there is no video view, or when its
        // current display view is a SurfaceView. Example: a TextureView gives false.
        boolean isSupportHdr = null == param.videoView() || null != param.videoView()
                && null != param.videoView().getCurrentDisplayView()
                && param.videoView().getCurrentDisplayView() instanceof SurfaceView;
        TVKCGIRequestParams iotVinfoParam = new TVKCGIRequestParams();
        iotVinfoParam.context(param.context());
        iotVinfoParam.viewSupportHDR10(isSupportHdr);
        iotVinfoParam.userInfo(param.userInfo());
        iotVinfoParam.videoInfo(param.videoInfo());
        iotVinfoParam.netVideoInfo(info.netVideoInfo());
        iotVinfoParam.requestInfo(info.requestInfo());
        iotVinfoParam.startPosition(param.startPosition());
        iotVinfoParam.liveBackPlayTimeMs(param.livePlayBackTimeSec());
        // Dolby support is queried from the codec utilities using the caller's context.
        iotVinfoParam.liveSupportDolbyAudio(TVKCodecUtils.isSupportDolby(param.context()));
        return iotVinfoParam;
    }

    /**
     * 1 and 2 pass through unchanged; every other value becomes 0.
     */
    public static int convertPlayerType(int playerType) {
        switch (playerType) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 0;
        }

    }

    /**
     * True only for the codes 206 and 207.
     */
    public static boolean isPlayerInfoRejectLogPrint(int what) {
        return what == 206 || what == 207;
    }
}
