/*
 * Decides what playback features this device can use by querying TPCapability and by matching the
 * device model, manufacturer, chip name or a video id against comma-separated lists read from
 * PlayerConfig. Decode capability flows from getDecLevel(codec) through getDecLevel(codec,
 * decType), which first finds the highest workable frame rate with getMaxFrameRate, then probes
 * resolutions from largest to smallest at that rate and maps the first success to a numeric level.
 * The Dolby level is computed once and cached in a static field. Most list checks share one
 * pattern: an empty config means no match, a whole-entry case-insensitive match returns true, and
 * any exception is logged and treated as no match. The remaining methods gate HDR, super
 * resolution, colour management and the default renderer on config flags, OS version and GL
 * version.
 */
package com.tencent.qqlive.tvkplayer.tpplayer.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.selrevo.method.call.lib.SensitiveInfoHookUtils;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig.PlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKVcSystemInfo;
import com.tencent.thumbplayer.api.TPNativeException;
import com.tencent.thumbplayer.api.capability.TPCapability;
import com.tencent.thumbplayer.api.capability.TPHDRVersionRange;

import java.util.ArrayList;

/**
 * 播放器cpu能力判断
 */
public class TVKCodecUtils
{
    private static final String TAG = "TVKPlayer[TVKCodecUtils.java]";
    /**
     * Threshold compared against ConfigurationInfo.reqGlEsVersion in
     * isSystemSupportSupperResolution; both values use the same packed integer form, so a plain >=
     * comparison is enough.
     */
    private static final int GL_VERSION_3_1 = 0x30001;
    /**
     * Each WIDTH/HEIGTH pair is passed together as one probe size to
     * TPCapability.isVCodecCapabilityCanSupport by getMaxFrameRate and the three-argument
     * getDecLevel.
     */
    public final static int UHD_WIDTH = 3840;
    public final static int UHD_HEIGTH = 2160;
    public final static int FHD_WIDTH = 1920;
    public final static int FHD_HEIGTH = 1080;
    public final static int SHD_WIDTH = 1280;
    public final static int SHD_HEIGTH = 720;
    public final static int HD_WIDTH = 848;
    public final static int HD_HEIGTH = 480;
    public final static int SD_WIDTH = 480;
    public final static int SD_HEIGTH = 270;

    /**
     * Candidate frame rates; mFrameRateList holds them in the order they are probed.
     */
    public final static int FRAME_RATE_30 = 30;
    public final static int FRAME_RATE_60 = 60;
    public final static int FRAME_RATE_120 = 120;

    private static int mPlayerHevcLevel = -1;
    /**
     * -1 is the "not yet computed" sentinel; getDolbyLevel fills it on first use through
     * initInvariableParams.
     */
    private static int sDolbyLevel = -1;
    /**
     * Kept in descending order so the first rate that passes a probe in getMaxFrameRate is also
     * the highest one.
     */
    private static ArrayList<Integer> mFrameRateList = new ArrayList<Integer>();
    static {
        // Insertion order is the probe order: 120, then 60, then 30.
        mFrameRateList.add(FRAME_RATE_120);
        mFrameRateList.add(FRAME_RATE_60);
        mFrameRateList.add(FRAME_RATE_30);
    }

    /**
     * 获取最大支持帧率
     * @param codec     视频编码id
     * @return 帧率
     */
    public static int getMaxFrameRate(int codec)
    {
        // Fallback returned when no probe succeeds, including when every probe throws.
        int ret = FRAME_RATE_30;
        // The configured definition picks the probe resolution; a null or unrecognised value keeps
        // the 1920x1080 default set just below, because equalsIgnoreCase on a literal returns
        // false for null.
        String definition = PlayerConfig.frame_rate_test_start_def.getValue();
        int mWidth = FHD_WIDTH;
        int mHeight = FHD_HEIGTH;
        if ("uhd".equalsIgnoreCase(definition))
        {
            mWidth = UHD_WIDTH;
            mHeight = UHD_HEIGTH;
        }
        else if ("fhd".equalsIgnoreCase(definition))
        {
            mWidth = FHD_WIDTH;
            mHeight = FHD_HEIGTH;
        }
        else if ("shd".equalsIgnoreCase(definition))
        {
            mWidth = SHD_WIDTH;
            mHeight = SHD_HEIGTH;
        }
        else if ("hd".equalsIgnoreCase(definition))
        {
            mWidth = HD_WIDTH;
            mHeight = HD_HEIGTH;
        }
        else if ("sd".equalsIgnoreCase(definition))
        {
            mWidth = SD_WIDTH;
            mHeight = SD_HEIGTH;
        }
        TVKLogUtil.i(TAG, "[getMaxFrameRate] width=" + mWidth + ", height=" + mHeight);
        // For each rate the decode type 102 is tried first, but only when hardware decoding is
        // enabled and is_use_mediacodec is true; type 101 is tried next, and the first success
        // returns. Example: a device that passes only the type 101 probe at 60 fails both probes
        // at 120, then passes the second probe at 60, so 60 is returned.
        for (Integer frameRate : mFrameRateList)
        {
            // A TPNativeException for one rate is logged and the loop moves on to the next lower
            // rate rather than aborting.
            try
            {
                TVKLogUtil.i(TAG, "[getMaxFrameRate] codecId=" + codec + ", frameRate=" + frameRate);
                if (TVKPlayerStrategy.isEnabledHWDec(TVKCommParams.getApplicationContext())
                        && PlayerConfig.is_use_mediacodec.getValue()
                        && TPCapability.isVCodecCapabilityCanSupport(
                        codec, mWidth, mHeight, 102, 0, frameRate)){
                    TVKLogUtil.i(TAG, "[getMaxFrameRate] mediacodec return frameRate=" + frameRate);
                    return frameRate;
                }
                if (TPCapability.isVCodecCapabilityCanSupport(
                        codec, mWidth, mHeight, 101, 0, frameRate)){
                    TVKLogUtil.i(TAG, "[getMaxFrameRate] mediacodec return frameRate=" + frameRate);
                    return frameRate;
                }
            }
            catch (TPNativeException e)
            {
                TVKLogUtil.e(TAG, "[getMaxFrameRate] codecId=" + codec + ", frameRate=" + frameRate + ", " + e.toString());
            }
        }

        return ret;
    }

    /**
     * 获取能力等级
     * @param codec     视频编码id
     * @return level
     */
    public static int getDecLevel(int codec)
    {
        // The result is the larger of two per-decode-type levels; a level that is never probed
        // stays 0 and cannot win the comparison.
        int level = 0;
        int softLevel = 0;
        int hardLevel = 0;
        try
        {
            // The type 102 level is only probed when both the hardware decoding strategy and the
            // is_use_mediacodec config allow it.
            if (TVKPlayerStrategy.isEnabledHWDec(TVKCommParams.getApplicationContext())   // 硬解配置打开
                    && PlayerConfig.is_use_mediacodec.getValue())
            {
                hardLevel = getDecLevel(codec, 102);
            }
            // For codec 172 with hevc_player set to "self_soft", the type 102 level is discarded,
            // so only the type 101 level counts; the probe above has still run by this point.
            if (codec == 172
                    && "self_soft".equals(PlayerConfig.hevc_player.getValue()))
            {
                hardLevel = 0;
            }

            // Any Throwable raised before this completes jumps to the catch, leaving every level
            // that was not yet assigned at 0.
            softLevel = getDecLevel(codec, 101);
        }
        catch (Throwable n)
        {
            TVKLogUtil.i(TAG, "[getDecLevel] codecType=" + codec + ", " + n.toString());
        }
        TVKLogUtil.i(TAG, "[getDecLevel] codecType=" + codec + ", softLevel=" + softLevel
                + ", hardwareLevel=" + hardLevel);
        // Example: softLevel 26 and hardLevel 33 give 33; with equal values either one is
        // returned, since they are the same number.
        level = softLevel > hardLevel ? softLevel : hardLevel;
        return level;
    }

    /**
     * 获取能力等级
     * @param codec     视频编码id
     * @return level
     */
    public static int getDecLevel(int codec, int decType)
    {
        int ret = 0;
        // Each call reruns the frame-rate probes, so getDecLevel(codec) repeats them once per
        // decode type it checks.
        int frameRate = getMaxFrameRate(codec);
        ret = getDecLevel(codec, decType, frameRate);
        return ret;
    }

    /**
     * 获取能力等级
     * @param codec     视频编码id
     * @return level
     */
    private static int getDecLevel(int codec, int decType, int frameRate)
    {
        TVKLogUtil.i(TAG, "[getDecLevel] codecType=" + codec + ", decType=" + decType
                + ", frameBate=" + frameRate);
        try
        {
            // Sizes are probed from largest to smallest at the given frame rate, and the first
            // supported size decides the level: 3840x2160 gives 33, 1920x1080 gives 26, 1280x720
            // gives 21, 848x480 gives 16 and 480x270 gives 11. Example: support for 1920x1080 but
            // not 3840x2160 at 60 returns 26.
            if(TPCapability.isVCodecCapabilityCanSupport(codec, UHD_WIDTH, UHD_HEIGTH, decType, 0, frameRate))
            {
                TVKLogUtil.i(TAG, "return level 33");
                return 33;
            }
            else if(TPCapability.isVCodecCapabilityCanSupport(codec, FHD_WIDTH, FHD_HEIGTH, decType, 0, frameRate))
            {
                TVKLogUtil.i(TAG, "return level 26");
                return 26;
            }
            else if(TPCapability.isVCodecCapabilityCanSupport(codec, SHD_WIDTH, SHD_HEIGTH, decType, 0, frameRate))
            {
                TVKLogUtil.i(TAG, "return level 21");
                return 21;
            }
            else if(TPCapability.isVCodecCapabilityCanSupport(codec, HD_WIDTH, HD_HEIGTH, decType, 0, frameRate))
            {
                TVKLogUtil.i(TAG, "return level 16");
                return 16;
            }
            else if(TPCapability.isVCodecCapabilityCanSupport(codec, SD_WIDTH, SD_HEIGTH, decType, 0, frameRate))
            {
                TVKLogUtil.i(TAG, "return level 11");
                return 11;
            }
        }
        catch (TPNativeException e)
        {
            // After an exception the method falls through to level 1, not 0, so a probed decode
            // type always reports at least 1.
            TVKLogUtil.e(TAG, e);
        }
        TVKLogUtil.i(TAG, "return level 1");
        return 1;
    }

    /**
     * Encodes the two capability flags as digits: DD+ contributes 1 and Dolby DS contributes 10,
     * giving 0, 1, 10 or 11. The four branches cover every combination, so sDolbyLevel is never
     * left at -1 once this has run.
     */
    private static void initInvariableParams()
    {
        boolean isSupportDD = TPCapability.isDDPlusSupported();
        boolean isSupportDOLBY = TPCapability.isDolbyDSSupported();
        if(!(isSupportDOLBY) && !(isSupportDD)) {
            sDolbyLevel = 0;
        } else if(isSupportDD && !(isSupportDOLBY)) {
            sDolbyLevel = 1;
        } else if(!(isSupportDD) && isSupportDOLBY) {
            sDolbyLevel = 10;
        } else if(isSupportDOLBY && isSupportDD) {
            sDolbyLevel = 11;
        }
    }

    // 获取Dolby能力级别
    public static int getDolbyLevel()
    {
        // Computed only on the first call; later calls return the cached value without querying
        // TPCapability again.
        if (sDolbyLevel == -1) {
            initInvariableParams();
        }
        return sDolbyLevel;
    }

    /**
     * 获取清晰度getDefinitionLevel
     * @param definition     清晰度
     * @return level
     */
    public static int getDefinitionLevel(String definition)
    {
        // Unrecognised non-empty strings fall back to 1, while null or empty returns 0. Matching
        // is case-sensitive, unlike getMaxFrameRate, so "FHD" yields 1 and not 26.
        int ret = 1;
        if(TextUtils.isEmpty(definition))
        {
            return 0;
        }
        if(definition.equals("uhd"))
        {
            ret = 28;
        }
        else if(definition.equals("fhd"))
        {
            ret = 26;
        }
        else if(definition.equals("shd"))
        {
            ret = 21;
        }
        else if(definition.equals("hd") || definition.equals("mp4"))
        {
            // "hd" and "mp4" share level 16.
            ret = 16;
        }
        else if(definition.equals("sd"))
        {
            ret = 11;
        }
        else if(definition.equals("msd"))
        {
            ret = 6;
        }
        return ret;
    }

    /**
     * True only when the is_dolby_on config flag and the Dolby DS capability are both true.
     */
    public static boolean isSupportDolby(Context context) {
        return PlayerConfig.is_dolby_on.getValue() && TPCapability.isDolbyDSSupported();
    }

    /**
     * 查看当前机型是否在黑名单中
     * @param blackStr
     * @return 在黑名单返回true，否则为false
     */
    public static boolean isInListForModelCommon(String blackStr) {
        // Entries are split on commas without trimming, so an entry with a leading space never
        // matches. Each entry must equal the whole model string, ignoring case, and the method
        // returns at the first match. If the model lookup yields null, equalsIgnoreCase throws and
        // the catch turns this into false.
        try {
            if (!TextUtils.isEmpty(blackStr)) {

                String[] blackStrList = blackStr.split(",");

                String modle = SensitiveInfoHookUtils.invokeGetDeviceModel("com.tencent.qqlive.tvkplayer.tpplayer.tools.TVKCodecUtils.isInListForModelCommon");// 当前机型，如：OPPO A37fw;

                TVKLogUtil.i(TAG, "机型名单：" + blackStr);

                for(int i=0; i<blackStrList.length; i++) {

                    if (modle.equalsIgnoreCase(blackStrList[i])) {

                        TVKLogUtil.i(TAG,"当前机型mode：" + modle + " is in blacklist");
                        return true; //当前机型在黑名单中
                    }
                }
            }

        } catch (Exception e) {
            TVKLogUtil.i(TAG,"isBlackListForCommon：" + e.toString());
        }
        return false;
    }

    public static boolean isInListForManufactureCommon(String blackStr)
    {
        // Same matching rules as isInListForModelCommon, but compared against Build.MANUFACTURER
        // instead of the model.
        try {
            if (!TextUtils.isEmpty(blackStr)) {

                String[] blackStrList = blackStr.split(",");

                String manufacture = Build.MANUFACTURER; // 当前机型，如：OPPO;

                TVKLogUtil.i(TAG, "机型名单：" + blackStr);

                for(int i=0; i<blackStrList.length; i++) {

                    if (manufacture.equalsIgnoreCase(blackStrList[i])) {

                        TVKLogUtil.i(TAG,"当前机型manufacture：" + manufacture + " is in list");
                        return true; //当前机型在黑名单中
                    }
                }
            }

        } catch (Exception e) {
            TVKLogUtil.i(TAG,"isInListForManufactureCommon：" + e.toString());
        }
        return false;
    }

    /**
     * 获取当前机型是否支持HDR无损播放
     * @return true 支持cuva-hdr
     *         false 不支持cuva-hdr
     */
    public static boolean isSupportCuvaHdr()
    {
        // Delegates entirely to TPCapability.isHDRsupport with fixed arguments; no config list is
        // consulted.
        return TPCapability.isHDRsupport(4, 0, 0);
    }

    /**
     * 获取当前机型支持cuva-hdr无损播放的版本范围
     * @return 版本范围，=null表示当前机型不支持cuva-hdr播放
     */
    public static TPHDRVersionRange getCuvaHdrSupportVersionRangeForWhiteList()
    {
        // null is returned both for an empty config and for a model with no valid entry, so
        // callers cannot tell those two cases apart.
        String whiteList = PlayerConfig.cuva_hdr_white_list.getValue();
        if (TextUtils.isEmpty(whiteList))
        {
            //white list string config empty, not support.
            return null;
        }
        TVKLogUtil.i(TAG, "cuva-hdr whitelist: " + whiteList);
        return parseCuvaSupportRangeFromListStr(whiteList, "WhiteList");
    }

    /**
     * 获取当前机型支持cuva-hdr无损播放的版本范围
     * @return 版本范围，=null表示当前机型不支持cuva-hdr播放
     */
    public static TPHDRVersionRange getCuvaHdrSupportVersionRangeForBlackList()
    {
        // Mirrors the white-list getter; only the config key and the log label differ.
        String blackList = PlayerConfig.cuva_hdr_black_list.getValue();
        if (TextUtils.isEmpty(blackList))
        {
            //black list string config empty
            return null;
        }
        TVKLogUtil.i(TAG, "cuva-hdr blacklist: " + blackList);
        return parseCuvaSupportRangeFromListStr(blackList, "BlackList");
    }

    /**
     * Entry format is model(a/b/c/d). The first entry that starts with the model and has a
     * well-formed parenthesised remainder decides the result; an entry that starts with the model
     * but has no parentheses is skipped.
     */
    private static TPHDRVersionRange parseCuvaSupportRangeFromListStr(String listStr, String which)
    {
        String[] whiteList = listStr.split(",");
        String curModel = SensitiveInfoHookUtils.invokeGetDeviceModel("com.tencent.qqlive.tvkplayer.tpplayer.tools.TVKCodecUtils.parseCuvaSupportRangeFromListStr");

        // 每项格式：机型(v1/v2/v3/v4)
        for (String s : whiteList)
        {
            // The prefix test is case-sensitive, unlike the other list checks. Example: for model
            // "X1", the entry "X10(1/2/3/4)" passes this test, but its remainder "0(1/2/3/4)"
            // fails the parenthesis check, so the loop moves on.
            if (s.startsWith(curModel))
            {
                String str = s.substring(curModel.length());
                if (!TextUtils.isEmpty(str) &&
                        str.startsWith("(") && str.endsWith(")"))
                {
                    TVKLogUtil.i(TAG, "your phone :" + curModel + " in cuva " + which
                            +", support version=" + str);
                    // Strips the surrounding parentheses. Example: "(3/5/1/2)" becomes "3/5/1/2",
                    // which splits into four parts.
                    String content = str.substring(1, str.length() - 1);
                    String[] versions = content.split("/");
                    // A matched entry with the wrong number of parts ends the search with null;
                    // later entries are not examined.
                    if (versions.length != 4)
                    {
                        TVKLogUtil.e(TAG, "getCuvaHdrSupportVersionRangeFor" + which
                                +", range define error=" + content);
                        return null;
                    }

                    try
                    {
                        // The four numbers map in order to prodStart, prodEnd, debugStart and
                        // debugEnd; a non-numeric part ends the search with null through the
                        // catch.
                        int prodStart = Integer.parseInt(versions[0]);
                        int prodEnd = Integer.parseInt(versions[1]);
                        int debugStart = Integer.parseInt(versions[2]);
                        int debugEnd = Integer.parseInt(versions[3]);

                        return new TPHDRVersionRange(prodStart, prodEnd, debugStart, debugEnd);
                    }
                    catch (NumberFormatException e)
                    {
                        TVKLogUtil.e(TAG, e, "getCuvaHdrSupportVersionRangeFor" + which);
                        return null;
                    }
                }
            }
        }

        return null;
    }

    public static boolean isBlackListForHdr10()
    {
        try {
            // The config value is read twice, once for the emptiness check and once for splitting;
            // the matching rules are those of isInListForModelCommon.
            if (!TextUtils.isEmpty(PlayerConfig.hdr_video_decode_black_list.getValue())) {
                String blackStr = PlayerConfig.hdr_video_decode_black_list.getValue();

                String[] blackStrList = blackStr.split(",");

                String modle = SensitiveInfoHookUtils.invokeGetDeviceModel("com.tencent.qqlive.tvkplayer.tpplayer.tools.TVKCodecUtils.isBlackListForHdr10");// 当前机型，如：OPPO A37fw;

                TVKLogUtil.i(TAG, "hdr10 黑名单：" + blackStr);

                for(int i=0; i<blackStrList.length; i++) {

                    if (modle.equalsIgnoreCase(blackStrList[i])) {
                        TVKLogUtil.i(TAG,"当前机型mode：" + modle + " is in hdr10 blacklist");
                        return true; //当前机型在黑名单中
                    }
                }
            }

        } catch (Exception e) {
            TVKLogUtil.i(TAG,"isBlackListForHdr10：" + e.toString());
        }
        return false;
    }

    public static boolean isManufacturerBlackListForHdr10()
    {
        try {
            // Same pattern as isBlackListForHdr10, but matched against Build.MANUFACTURER.
            if (!TextUtils.isEmpty(PlayerConfig.hdr_video_decode_manufacturer_black_list.getValue())) {
                String blackStr = PlayerConfig.hdr_video_decode_manufacturer_black_list.getValue();

                String[] blackStrList = blackStr.split(",");

                String manufacture = Build.MANUFACTURER; // 当前厂商，如：OPPO;

                TVKLogUtil.i(TAG, "hdr10 厂商黑名单：" + blackStr);

                for(int i=0; i<blackStrList.length; i++) {

                    if (manufacture.equalsIgnoreCase(blackStrList[i])) {
                        TVKLogUtil.i(TAG,"当前厂商是：" + manufacture + " is in hdr10 blacklist");
                        return true; //当前厂商在黑名单中
                    }
                }
            }

        } catch (Exception e) {
            TVKLogUtil.i(TAG,"isManufacturerBlackListForHdr10：" + e.toString());
        }
        return false;
    }

    public static boolean isManufacturerBlackListForCrop()
    {
        try {
            // Same manufacturer matching as isManufacturerBlackListForHdr10, using the crop
            // blacklist config.
            if (!TextUtils.isEmpty(PlayerConfig.crop_manufacturer_black_list.getValue())) {
                String blackStr = PlayerConfig.crop_manufacturer_black_list.getValue();

                String[] blackStrList = blackStr.split(",");

                String manufacture = Build.MANUFACTURER; // 当前厂商，如：OPPO;

                TVKLogUtil.i(TAG, "裁边的厂商黑名单：" + blackStr);

                for(int i=0; i<blackStrList.length; i++) {

                    if (manufacture.equalsIgnoreCase(blackStrList[i])) {
                        TVKLogUtil.i(TAG,"当前厂商是：" + manufacture + " is in crop manufacturer blacklist");
                        return true; //当前厂商在黑名单中
                    }
                }
            }

        } catch (Exception e) {
            TVKLogUtil.i(TAG,"isManufacturerBlackListForCrop：" + e.toString());
        }
        return false;
    }

    public static boolean isBlackListForZhenCaiShiTing()
    {
        try {
            // Whole-entry, case-insensitive model match against the zhencaishiting decode
            // blacklist.
            if (!TextUtils.isEmpty(PlayerConfig.zhencaishiting_video_decode_black_list.getValue())) {
                String blackStr = PlayerConfig.zhencaishiting_video_decode_black_list.getValue();

                String[] blackStrList = blackStr.split(",");

                String modle = SensitiveInfoHookUtils.invokeGetDeviceModel("com.tencent.qqlive.tvkplayer.tpplayer.tools.TVKCodecUtils.isBlackListForZhenCaiShiTing");// 当前机型，如：OPPO A37fw;

                TVKLogUtil.i(TAG, "臻彩视听 黑名单：" + blackStr);

                for(int i=0; i<blackStrList.length; i++) {

                    if (modle.equalsIgnoreCase(blackStrList[i])) {
                        TVKLogUtil.i(TAG,"当前机型mode：" + modle + " is in zhencaishiting blacklist");
                        return true; //当前机型在黑名单中
                    }
                }
            }

        } catch (Exception e) {
            TVKLogUtil.i(TAG,"isBlackListForZhenCaiShiTing：" + e.toString());
        }
        return false;
    }

    public static boolean isForceFrameRateForZhenCaiShiTing()
    {
        try {
            // Same model matching; a match returns true without logging, unlike the blacklist
            // checks above.
            if (!TextUtils.isEmpty(PlayerConfig.zhencaishiting_video_force_framerate__list.getValue())) {
                String blackStr = PlayerConfig.zhencaishiting_video_force_framerate__list.getValue();

                String[] blackStrList = blackStr.split(",");

                String modle = SensitiveInfoHookUtils.invokeGetDeviceModel("com.tencent.qqlive.tvkplayer.tpplayer.tools.TVKCodecUtils.isForceFrameRateForZhenCaiShiTing");// 当前机型，如：OPPO A37fw;

                TVKLogUtil.i(TAG, "臻彩视听强制使用请求帧率的机型：" + blackStr);

                for(int i=0; i<blackStrList.length; i++) {

                    if (modle.equalsIgnoreCase(blackStrList[i])) {
                        return true; // 强制使用帧率
                    }
                }
            }

        } catch (Exception e) {
            TVKLogUtil.i(TAG,"isForceFrameRateForZhenCaiShiTing：" + e.toString());
        }
        return false;
    }

    public static boolean isBlackListForVidHdr10Enhance(String videoVid)
    {
        try {
            // A null or empty vid returns false before any config is read.
            if(TextUtils.isEmpty(videoVid))
            {
                return false;
            }
            if (!TextUtils.isEmpty(PlayerConfig.hdr_enhance_video_vid_black_list.getValue())) {
                String blackStr = PlayerConfig.hdr_enhance_video_vid_black_list.getValue();

                String[] blackStrList = blackStr.split(",");

                TVKLogUtil.i(TAG, "hdr10 vid：" + blackStr);

                for(int i=0; i<blackStrList.length; i++) {

                    // The vid, not the device, is compared with each entry, ignoring case.
                    if (videoVid.equalsIgnoreCase(blackStrList[i])) {
                        return true; //在黑名单中
                    }
                }
            }

        } catch (Exception e) {
            TVKLogUtil.i(TAG,"isBlackListForHdr10：" + e.toString());
        }
        return false;
    }

    public static boolean isWhiteListForHdr10()
    {
        try {
            // A white list despite the local names; a matching model returns true and anything
            // else returns false.
            if (!TextUtils.isEmpty(PlayerConfig.hdr_video_decode_white_list.getValue())) {
                String blackStr = PlayerConfig.hdr_video_decode_white_list.getValue();

                String[] blackStrList = blackStr.split(",");

                String modle = SensitiveInfoHookUtils.invokeGetDeviceModel("com.tencent.qqlive.tvkplayer.tpplayer.tools.TVKCodecUtils.isWhiteListForHdr10");// 当前机型，如：OPPO A37fw;

                TVKLogUtil.i(TAG, "hdr10 白名单：" + blackStr);

                for(int i=0; i<blackStrList.length; i++) {

                    if (modle.equalsIgnoreCase(blackStrList[i])) {
                        return true; // 白名单
                    }
                }
            }

        } catch (Exception e) {
            TVKLogUtil.i(TAG,"isWhiteListForHdr10：" + e.toString());
        }
        return false;
    }

    public static boolean isBlackListForHdr10Enhance()
    {
        try {
            // Same model matching against the HDR enhance decode blacklist.
            if (!TextUtils.isEmpty(PlayerConfig.hdr_enhance_video_decode_black_list.getValue())) {
                String blackStr = PlayerConfig.hdr_enhance_video_decode_black_list.getValue();

                String[] blackStrList = blackStr.split(",");

                String modle = SensitiveInfoHookUtils.invokeGetDeviceModel("com.tencent.qqlive.tvkplayer.tpplayer.tools.TVKCodecUtils.isBlackListForHdr10Enhance");// 当前机型，如：OPPO A37fw;

                TVKLogUtil.i(TAG, "hdr10 黑名单：" + blackStr);

                for(int i=0; i<blackStrList.length; i++) {

                    if (modle.equalsIgnoreCase(blackStrList[i])) {
                        return true; //当前机型在黑名单中
                    }
                }
            }

        } catch (Exception e) {
            TVKLogUtil.i(TAG,"isBlackListForHdr10：" + e.toString());
        }
        return false;
    }

    public static boolean isWhiteListForHdr10Enhance()
    {
        try {
            // Same model matching against the HDR enhance decode white list.
            if (!TextUtils.isEmpty(PlayerConfig.hdr_enhance_video_decode_white_list.getValue())) {
                String blackStr = PlayerConfig.hdr_enhance_video_decode_white_list.getValue();

                String[] blackStrList = blackStr.split(",");

                String modle = SensitiveInfoHookUtils.invokeGetDeviceModel("com.tencent.qqlive.tvkplayer.tpplayer.tools.TVKCodecUtils.isWhiteListForHdr10Enhance");// 当前机型，如：OPPO A37fw;

                TVKLogUtil.i(TAG, "hdr10 白名单：" + blackStr);

                for(int i=0; i<blackStrList.length; i++) {

                    if (modle.equalsIgnoreCase(blackStrList[i])) {
                        return true; // 白名单
                    }
                }
            }

        } catch (Exception e) {
            TVKLogUtil.i(TAG,"isWhiteListForHdr10：" + e.toString());
        }
        return false;
    }

    private static boolean isSystemSupportSupperResolution()
    {
        try {
            // Any exception here, including a null service or context, is caught and reported as
            // unsupported.
            ActivityManager manager = (ActivityManager) TVKCommParams.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);

            // OpenGLES 版本号
            int glVersion = manager.getDeviceConfigurationInfo().reqGlEsVersion;

            // Android 系统版本号
            int AndroidSdk =  Build.VERSION.SDK_INT;

            // Both conditions are required: a GL ES version of at least GL_VERSION_3_1 and an SDK
            // level of at least 24.
            if (!(glVersion >= GL_VERSION_3_1 && AndroidSdk >= 24))
            {
                TVKLogUtil.e(TAG,"The phone dont support SuperResolution: (GLES-Version): " + Integer.toHexString(glVersion));
                return false;
            }
            TVKLogUtil.i(TAG,"isSystemSupportSupperResolution, GL version:" + glVersion);
        }
        catch (Exception e)
        {
            TVKLogUtil.e(TAG,"isSystemSupportSupperResolution :" + e.toString());
            return false;
        }
        return true ;


    }

    public static boolean isSupportSuperResolution()
    {
        try {
            // 校验 系统是否支持超分辨率;
            if (!isSystemSupportSupperResolution())
            {
                TVKLogUtil.i(TAG,"system not support super resolution.");
                return false;
            }

            // 校验黑名单;
            boolean checkBlackList = false;
            // The loop has no break, but that does not change the outcome: any match sets the
            // flag, and a blacklisted model returns false even when its chip is white-listed.
            if (!TextUtils.isEmpty(PlayerConfig.super_resolution_black_list.getValue())) {
                String[] blackStrList = PlayerConfig.super_resolution_black_list.getValue().split(",");
                String curModel       = SensitiveInfoHookUtils.invokeGetDeviceModel("com.tencent.qqlive.tvkplayer.tpplayer.tools.TVKCodecUtils.isSupportSuperResolution");
                for(int i=0; i<blackStrList.length; i++) {
                    if (curModel.equalsIgnoreCase(blackStrList[i])) {
                        checkBlackList = true;
                    }
                }
            }
            if(checkBlackList)
                return false;



            // 校验芯片白名单
            boolean checkChipWhiteList = false;
            // The chip name comes from TVKVcSystemInfo and must equal an entry exactly, ignoring
            // case. An empty chip white list means the result is false.
            if (!TextUtils.isEmpty(PlayerConfig.super_resolution_chip_white_list.getValue())) {
                String[] whiteStrList   = PlayerConfig.super_resolution_chip_white_list.getValue().split(",");
                String curChipHardWare           = TVKVcSystemInfo.getCpuHarewareName();
                for(int i=0; i<whiteStrList.length; i++) {
                    if (curChipHardWare.equalsIgnoreCase(whiteStrList[i])) {
                        checkChipWhiteList = true;
                    }
                }
            }

            if(checkChipWhiteList)
                return true;


        } catch (Exception e) {
            TVKLogUtil.i(TAG, "isSupportSuperResolution：" + e.toString());
            return false;
        }
        // Reached when the chip white list is empty or has no match.
        return false;
    }


    public static boolean isSupportColormanagement()
    {
        try {
            // True requires every step to pass: the enable flag, a model white-list hit, the
            // manufacturer substring check and a setting value of 0. Every other path ends in
            // false.
            if(!PlayerConfig.enable_color_management.getValue())
            {
                return false;
            }

            if (!TextUtils.isEmpty(PlayerConfig.color_management_whitelist.getValue())) {
                String[] whiteStrList = PlayerConfig.color_management_whitelist.getValue().split(",");
                String curModel       = SensitiveInfoHookUtils.invokeGetDeviceModel("com.tencent.qqlive.tvkplayer.tpplayer.tools.TVKCodecUtils.isSupportColormanagement");
                boolean checkWhiteList = false;
                for(int i=0; i<whiteStrList.length; i++) {
                    if (curModel.equalsIgnoreCase(whiteStrList[i])) {
                        checkWhiteList = true;
                        break;
                    }
                }

                if(checkWhiteList)
                {
                    String strManufacturer = Build.MANUFACTURER;
                    // contains is case-sensitive, so a manufacturer string in different
                    // capitalisation fails this check.
                    if(strManufacturer != null && strManufacturer.contains("vivo"))
                    {
                        TVKLogUtil.i(TAG,"Manufacturer: vivo, check color mode");
                        // A missing setting reads as the default 0 and therefore counts as
                        // supported.
                        int colorModel = Settings.Global.getInt(TVKCommParams.getApplicationContext().getContentResolver(), "colour_gamut_mode_value", 0);
                        TVKLogUtil.i(TAG,"vivo color mode" + colorModel);
                        if(colorModel == 0)
                        {
                            TVKLogUtil.i(TAG, "support vivo color management");
                            return true;
                        }
                    }
                }
            }

        } catch (Exception e) {
            TVKLogUtil.i(TAG, "isSupportColormanagement：" + e.toString());
            return false;
        }
        return false;
    }



    public static boolean useOpenGLAsDefaultRender() {

        // With the config flag off, the result is false whatever the SDK level.
        if(!PlayerConfig.enable_opengl_as_default_render.getValue())
        {
            return false;
        }

        // SDK 27（android8.1）及以上使用openGL作为默认渲染
        if(android.os.Build.VERSION.SDK_INT > 26)
        {
            return true;
        }

        return false;
    }
}
