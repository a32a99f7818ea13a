package com.tencent.qqlive.tvkplayer.playerwrapper.player;

import android.graphics.SurfaceTexture;
import android.text.TextUtils;

import com.selrevo.method.call.lib.SensitiveInfoHookUtils;
import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKVideoFxProcessor;
import com.tencent.qqlive.tvkplayer.api.postprocess.effect.video.ITVKVideoFx;
import com.tencent.qqlive.tvkplayer.api.postprocess.effect.video.TVKVideoFxType;
import com.tencent.qqlive.tvkplayer.postprocess.api.ITVKVideoFxProcessorInternal;
import com.tencent.qqlive.tvkplayer.postprocess.api.TVKPostProcessorFactory;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tpplayer.api.ITVKTPPlayer;
import com.tencent.qqlive.tvkplayer.tpplayer.tools.TVKCodecUtils;
import com.tencent.qqlive.tvkplayer.view.ITVKRenderSurface;

public class TVKVideoPostProcessorWrapper implements ITVKVideoFxProcessor {
    private static final String TAG = "TVKVideoPostProcessorWrapper";

    private ITVKVideoFxProcessorInternal mVideoFxProcessor;
    private ITVKVideoFx mSREffect;
    private ITVKVideoFx mSDREnhanceEffect;
    private boolean mIsVideoProcessorConnected;

    /**
     * A DRM type equal to this value marks unencrypted content; only that content may go through
     * post-processing.
     */
    private static final int NO_ENCRYTION_MODE = -1;

    public TVKVideoPostProcessorWrapper() {
        // On listed models no processor is created, and every method below then becomes a no-op or
        // returns null/false.
        if (!inMonetV2BlackList()) {
            mVideoFxProcessor = TVKPostProcessorFactory.createVideoFxProcessor();
        }
    }

    public ITVKVideoFxProcessorInternal getVideoFxProcessor() {
        return mVideoFxProcessor;
    }

    /**
     * 判断当前机型是否在 monet_v2 黑名单中
     */
    private boolean inMonetV2BlackList() {
        String model = SensitiveInfoHookUtils.invokeGetDeviceModel("com.tencent.qqlive.tvkplayer.playerwrapper.player.TVKVideoPostProcessorWrapper.inMonetV2BlackList");
        String blackListString = TVKMediaPlayerConfig.PlayerConfig.is_in_new_monet_blacklist.getValue();
        if (TextUtils.isEmpty(model) || TextUtils.isEmpty(blackListString)) {
            return false;
        }

        // The config is a comma-separated model list matched without case, e.g. "ModelA,ModelB";
        // entries are not trimmed, so "ModelA, ModelB" never matches "ModelB".
        String[] blackListArray = blackListString.split(",");
        for (int i = 0; i < blackListArray.length; i++) {
            if (model.equalsIgnoreCase(blackListArray[i])) {
                TVKLogUtil.i(TAG, "当前机型model：" + model + " in monet_v2 blacklist");
                return true;
            }
        }
        return false;
    }

    public void setRenderSurface(ITVKRenderSurface surface) {
        if (!mIsVideoProcessorConnected || mVideoFxProcessor == null) {
            TVKLogUtil.w(TAG, "setRenderSurface, not connect");
            return;
        }
        if (surface != null && surface.isSurfaceReady()) {
            mVideoFxProcessor.setRenderSurface(surface.getRenderObject());
        } else {
            mVideoFxProcessor.setRenderSurface(null);
        }
    }

    /**
     * 是否需要开启后置处理
     */
    public boolean isNeedEnablePostProcess(TVKPlayerWrapperParam createInfo, TVKPlayerWrapperInfo wrapInfo) {
        boolean isNeedConnectPostProcess = isNeedConnectPostProcess(createInfo, wrapInfo);
        boolean isSupportPostProcess = isSupportPostProcess(createInfo, wrapInfo);
        // Once connected this stays true whatever the stream, so the effects are only added or
        // removed later, without a reconnect.
        return isVideoProcessorConnected() || (isNeedConnectPostProcess && isSupportPostProcess && getRenderObject() != null);
    }

    public boolean isSupportPostProcess(TVKPlayerWrapperParam createInfo, TVKPlayerWrapperInfo wrapInfo) {
        return !createInfo.isVideoCaptureMode() && (wrapInfo.getDrmType() == NO_ENCRYTION_MODE) && !wrapInfo.isHDR10() && !wrapInfo.isCuvaHDR();
    }

    /**
     * Besides answering, this adds or removes effects on the processor, so calling it changes
     * state.
     */
    public boolean isNeedConnectPostProcess(TVKPlayerWrapperParam createInfo, TVKPlayerWrapperInfo wrapInfo) {
        if (!isSupportPostProcess(createInfo, wrapInfo) || mVideoFxProcessor == null) {
            TVKLogUtil.w(TAG, "isNeedConnectPostProcess, not support");
            return false;
        }
        // Super resolution wins: once it is added the method returns before SDR enhancement is
        // looked at.
        if (wrapInfo.needSuperResolution() && TVKCodecUtils.isSupportSuperResolution()) {
            boolean isInitSuc = mVideoFxProcessor.init();
            if (isInitSuc) {
                if (mSREffect == null) {
                    mSREffect = TVKPostProcessorFactory.createVideoFx(TVKVideoFxType.EFFECT_SUPER_RESOLUTION);
                }
                mVideoFxProcessor.addFxModel(mSREffect);
                TVKLogUtil.i(TAG, "isNeedConnectPostProcess, add sr effect");
                return true;
            } else {
                TVKLogUtil.w(TAG, "isNeedConnectPostProcess, mVideoFxProcessor init fail");
            }
        } else if (mIsVideoProcessorConnected) {
            mVideoFxProcessor.removeFx(mSREffect);
            mSREffect = null;
            TVKLogUtil.w(TAG, "isNeedConnectPostProcess, remove sr");
            return false;
        }
        // Only the value 1 turns enhancement on; any other value removes it while connected.
        if (wrapInfo.enableHDREnhance() == 1) {
            if (mVideoFxProcessor.init()) {
                if (mSDREnhanceEffect == null) {
                    mSDREnhanceEffect = TVKPostProcessorFactory.createVideoFx(TVKVideoFxType.EFFECT_SDR_ENHANCE);
                }
                mVideoFxProcessor.addFxModel(mSDREnhanceEffect);
                TVKLogUtil.i(TAG, "isNeedConnectPostProcess, add sdr enhance");
                return true;
            }
        } else if (mIsVideoProcessorConnected) {
            mVideoFxProcessor.removeFx(mSDREnhanceEffect);
            mSDREnhanceEffect = null;
            TVKLogUtil.w(TAG, "isNeedConnectPostProcess, remove sdr enhance");
        }
        return false;
    }

    public SurfaceTexture getRenderObject() {
        if (mVideoFxProcessor == null) {
            TVKLogUtil.e(TAG, "processor is null.");
            return null;
        }
        return mVideoFxProcessor.getRenderObject();
    }

    public void connectPlayer(ITVKTPPlayer player, ITVKRenderSurface surface) {
        if (mVideoFxProcessor == null) {
            TVKLogUtil.e(TAG, "processor is null.");
            return;
        }
        final SurfaceTexture oesSurfaceTexture = mVideoFxProcessor.getRenderObject();
        if (oesSurfaceTexture == null) {
            TVKLogUtil.e(TAG, "video post process surfaceTexture is null");
            return;
        }
        // The texture buffer is sized to the decoded video so frames reach the effects at their
        // native resolution.
        oesSurfaceTexture.setDefaultBufferSize(player.getVideoWidth(), player.getVideoHeight());
        player.setTPSurface(new TVKSurface(oesSurfaceTexture).getTPSurface());
        // Set before setRenderSurface, which does nothing until the processor counts as connected.
        mIsVideoProcessorConnected = true;
        setRenderSurface(surface);
        TVKLogUtil.i(TAG, "connectPlayer");
    }

    public void disConnectPlayer(ITVKTPPlayer player, ITVKRenderSurface surface) {
        if (!mIsVideoProcessorConnected || mVideoFxProcessor == null) {
            TVKLogUtil.w(TAG, "no connect");
            return;
        }
        // While any effect is still active the player stays routed through the processor.
        if (!mVideoFxProcessor.currentFxs().isEmpty()) {
            TVKLogUtil.i(TAG, "has other effect, no need disconnect");
            return;
        }
        // Tears down the processor before handing the player back its direct surface, so frames
        // stop going to the post-process texture.
        destroy();
        if (surface != null) {
            player.setSurface(surface.getRenderObject());
        } else {
            player.setSurface(null);
        }
        mIsVideoProcessorConnected = false;
        TVKLogUtil.i(TAG, "disConnectPlayer");
    }

    public boolean isVideoProcessorConnected() {
        return mIsVideoProcessorConnected;
    }

    public void setFixSize(long width, long height) {
        if (!mIsVideoProcessorConnected || mVideoFxProcessor == null) {
            TVKLogUtil.w(TAG, "no connect");
            return;
        }
        if (mVideoFxProcessor.getRenderObject() != null) {
            // The long sizes are narrowed to int; values above the int range wrap.
            mVideoFxProcessor.getRenderObject().setDefaultBufferSize((int) width, (int) height);
        }
    }

    public void destroy() {
        if (mVideoFxProcessor == null) {
            TVKLogUtil.e(TAG, "processor is null.");
            return;
        }
        // 置空surface
        mVideoFxProcessor.setRenderSurface(null);
        // Also clears the effect fields and the connected flag, so the next connect starts with no
        // effects.
        mVideoFxProcessor.destroy();

        mSDREnhanceEffect = null;
        mSREffect = null;
        mIsVideoProcessorConnected = false;
    }

    @Override
    public void addFxModel(ITVKVideoFx model) throws IllegalStateException {
        if (mVideoFxProcessor == null) {
            TVKLogUtil.e(TAG, "processor is null.");
            return;
        }
        mVideoFxProcessor.addFxModel(model);
    }

    @Override
    public void removeFx(ITVKVideoFx fx) {
        if (mVideoFxProcessor == null) {
            TVKLogUtil.e(TAG, "processor is null.");
            return;
        }
        mVideoFxProcessor.removeFx(fx);
    }

}
