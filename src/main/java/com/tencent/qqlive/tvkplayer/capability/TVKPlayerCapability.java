/*
 * Reports what the playback stack on this device can do, using local config values, the Android
 * API level and codec helper checks, all behind one lazily created shared instance. Callers get
 * the instance through getInstance and then ask about sync video track support, color management,
 * HEVC level or a suggested video format. None of the query methods keeps any state of its own.
 */
package com.tencent.qqlive.tvkplayer.capability;

import android.os.Build;

import com.tencent.qqlive.tvkplayer.api.ITVKPlayerCapability;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tpplayer.tools.TVKCodecUtils;
import com.tencent.qqlive.tvkplayer.tpplayer.tools.TVKPlayerUtils;
import com.tencent.qqlive.tvkplayer.vinfo.TVKVideoInfoHelper;
import com.tencent.thumbplayer.core.common.TPNativeLibraryLoader;

public class TVKPlayerCapability implements ITVKPlayerCapability {

    /**
     * Created on the first getInstance call; the synchronized getter ensures that concurrent first
     * calls build only one instance.
     */
    private static ITVKPlayerCapability mInstance;

    private TVKPlayerCapability() {

    }

    /**
     * 获取单例实例
     */
    public synchronized static ITVKPlayerCapability getInstance() {
        if (null == mInstance) {
            mInstance = new TVKPlayerCapability();
        }
        return mInstance;
    }

    /**
     * The model blacklist is checked only when the native library has loaded and the API level
     * meets the configured minimum. A listed model can turn a true result into false, but it can
     * never turn false into true.
     */
    @Override
    public boolean isSyncVideoTrackSupport() {
        // 需要本地库已加载，且系统版本不低于配置的最低版本
        boolean isSupportSyncFlag = TPNativeLibraryLoader.isLibLoaded()
                && Build.VERSION.SDK_INT >= TVKMediaPlayerConfig.PlayerConfig.sync_player_low_api.getValue();
        // 配置中列出的机型不支持同步
        if (isSupportSyncFlag
                && TVKCodecUtils.isInListForModelCommon(
                        TVKMediaPlayerConfig.PlayerConfig.sync_no_support_modle.getValue())) {
            isSupportSyncFlag = false;
        }
        return isSupportSyncFlag;
    }

    @Override
    public boolean isSupportRenderColorManagement() {
        return TVKCodecUtils.isSupportColormanagement();
    }

    @Override
    public int getHevcLv() {
        // Calls the shared HEVC helper with a fresh TVKPlayerVideoInfo, an empty string and false,
        // rather than with data from a real playback request.
        return TVKPlayerUtils.dealHevcLv(new TVKPlayerVideoInfo(), "", false);
    }

    /**
     * Maps the config-center format for the play type to a result code. For play type 2, config 1,
     * 3 and 4 give 1, 2 and 3. For play type 1, config 1 and 2 give 4 and 5. For example, playType
     * 1 with config 2 returns 5, while any other pair, such as playType 2 with config 2, falls
     * through to 0.
     */
    @Override
    public int getSuggestVideoFormat(int playType) {
        // 只处理播放类型 1 和 2
        if (playType == 2 || playType == 1) {
            TVKPlayerVideoInfo playerVideoInfo = new TVKPlayerVideoInfo();
            playerVideoInfo.setPlayType(playType);
            // 获取配置中心下发的格式
            int configVideoInfoFormat = TVKVideoInfoHelper.configVideoInfoFormat(playerVideoInfo);
            switch (playType) {
                case 2:
                    switch (configVideoInfoFormat) {
                        case 1:
                            return 1;
                        case 3:
                            return 2;
                        case 4:
                            return 3;
                    }
                    break;
                case 1:
                    switch (configVideoInfoFormat) {
                        case 1:
                            return 4;
                        case 2:
                            return 5;
                    }
                    break;
            }
        }

        return 0;
    }
}
