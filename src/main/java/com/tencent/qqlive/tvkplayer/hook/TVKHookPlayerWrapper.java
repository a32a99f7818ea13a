/*
 * Extends the player wrapper so that playback commands and a chosen subset of player events are
 * also reported to an optional hook callback. Each overridden command runs the base implementation
 * and then the hook, except start, where the hook runs first. setTVKPlayerWrapperListener gives
 * the base class the inner HookVideoListener and keeps the caller's listener in
 * mOutWrapperListener. The inner listener notifies the hook for prepared, completion, permission
 * timeout, error and net video info events, then forwards every event to the caller's listener.
 * The caller's listener must be registered before the base class fires any event, because it is
 * dereferenced without a null check.
 */
package com.tencent.qqlive.tvkplayer.hook;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKProperties;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.TVKPlayerWrapper;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.api.ITVKPlayerWrapper;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.common.TVKPlayerWrapperException;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.state.TVKPlayerState;
import com.tencent.qqlive.tvkplayer.view.TVKPlayerVideoView;
import com.tencent.thumbplayer.api.TPSubtitleData;

public class TVKHookPlayerWrapper extends TVKPlayerWrapper {

    /**
     * The listener actually registered with the base class. It reads mHookCallback and
     * mOutWrapperListener from this object at call time, so any instance of it behaves the same.
     */
    private HookVideoListener mInListener = new HookVideoListener();
    /**
     * The caller's listener, which receives every forwarded event. It is null until
     * setTVKPlayerWrapperListener runs, and each HookVideoListener method calls it
     * unconditionally.
     */
    private ITVKPlayerWrapper.ITVKPlayerWrapperListener mOutWrapperListener;
    /**
     * Optional receiver of mirrored commands and events. Null turns mirroring off, and it is
     * checked before each use.
     */
    private ITVKPlayerWrapperHookCallback mHookCallback;

    public TVKHookPlayerWrapper(Context context, TVKPlayerVideoView mVideoView, Looper looperPlayer) {
        super(context, mVideoView, looperPlayer);
    }

    /**
     * Replaces the inner listener with a new instance, but the base class keeps the instance
     * passed in the last setTVKPlayerWrapperListener call until that method runs again. Because
     * HookVideoListener holds no state of its own, the new callback still takes effect through the
     * older instance.
     */
    public void setHookCallback(ITVKPlayerWrapperHookCallback hookCallback) {
        this.mHookCallback = hookCallback;
        this.mInListener = new HookVideoListener();
    }

    @Override
    public void openMediaPlayer(Context context, TVKUserInfo vplayerUserInfo, TVKPlayerVideoInfo videoInfo, String picInPicView, long playStartMs, long playEndMs) {
        super.openMediaPlayer(context, vplayerUserInfo, videoInfo, picInPicView, playStartMs, playEndMs);
        // Copies the field into a local so that the null check and the call use the same reference
        // even if setHookCallback swaps it in between. Each command override repeats this pattern.
        ITVKPlayerWrapperHookCallback hookCallback = mHookCallback;
        if (hookCallback != null) {
            hookCallback.openMediaPlayer(context, vplayerUserInfo, videoInfo, picInPicView, playStartMs, playEndMs);
        }
    }

    @Override
    public void openMediaPlayerByUrl(Context context, String drmReportInfo, String playUrl, long playStartMs, long playEndMs,
                                     TVKUserInfo vplayerUserInfo, TVKPlayerVideoInfo videoInfo) throws TVKPlayerWrapperException {
        super.openMediaPlayerByUrl(context, drmReportInfo, playUrl, playStartMs, playEndMs, vplayerUserInfo, videoInfo);
        ITVKPlayerWrapperHookCallback hookCallback = mHookCallback;
        if (hookCallback != null) {
            hookCallback.openMediaPlayerByUrl(context, drmReportInfo, playUrl, playStartMs, playEndMs, vplayerUserInfo, videoInfo);
        }
    }

    @Override
    public void setFlowId(String step) {
        super.setFlowId(step);
        ITVKPlayerWrapperHookCallback hookCallback = mHookCallback;
        if (hookCallback != null) {
            hookCallback.setFlowId(step);
        }
    }

    @Override
    public void prepare() {
        super.prepare();
        ITVKPlayerWrapperHookCallback hookCallback = mHookCallback;
        if (hookCallback != null) {
            hookCallback.prepare();
        }
    }

    @Override
    public void start() {
        // Unlike the other commands, the hook is notified before the base class handles start
        // rather than after it.
        ITVKPlayerWrapperHookCallback hookCallback = mHookCallback;
        if (hookCallback != null) {
            hookCallback.start();
        }
        super.start();
    }

    @Override
    public void pause() {
        super.pause();
        ITVKPlayerWrapperHookCallback hookCallback = mHookCallback;
        if (hookCallback != null) {
            hookCallback.pause();
        }
    }

    @Override
    public void stop() {
        super.stop();
        ITVKPlayerWrapperHookCallback hookCallback = mHookCallback;
        if (hookCallback != null) {
            hookCallback.stop();
        }
    }

    @Override
    public void updateReportParam(TVKProperties reportProperty) {
        super.updateReportParam(reportProperty);
        ITVKPlayerWrapperHookCallback hookCallback = mHookCallback;
        if (hookCallback != null) {
            hookCallback.updateReportParam(reportProperty);
        }
    }

    @Override
    public void setTVKPlayerWrapperListener(ITVKPlayerWrapper.ITVKPlayerWrapperListener listener) {
        // Registers the internal listener with the base class instead of the caller's, so every
        // event passes through HookVideoListener first. mInListener is created with this object
        // and replaced in setHookCallback, so the base class never receives null.
        super.setTVKPlayerWrapperListener(this.mInListener);
        mOutWrapperListener = listener;
    }

    /**
     * As an inner class, it reads the enclosing wrapper's current fields on every event rather
     * than copies taken when it was created.
     */
    private class HookVideoListener implements ITVKPlayerWrapper.ITVKPlayerWrapperListener {

        @Override
        public void onVideoPrepared() {
            // The hook sees the event before the caller's listener, which is the same order used
            // for completion, permission timeout, error and net video info.
            if (mHookCallback != null) {
                mHookCallback.onPrepared();
            }
            mOutWrapperListener.onVideoPrepared();
        }

        @Override
        public void onCompletion() {
            if (mHookCallback != null) {
                mHookCallback.onComplete();
            }
            mOutWrapperListener.onCompletion();
        }

        @Override
        public void onPermissionTimeout() {
            if (mHookCallback != null) {
                mHookCallback.onPermissionTimeout();
            }
            mOutWrapperListener.onPermissionTimeout();
        }

        @Override
        public boolean onError(int errorType, int errorCode, int extraCode, String errorMsg,
                Object extraInfo) {
            // The hook learns only that an error occurred, without the codes or message. The
            // boolean returned to the base class comes only from the caller's listener.
            if (mHookCallback != null) {
                mHookCallback.onError();
            }
            return mOutWrapperListener.onError(errorType, errorCode, extraCode, errorMsg, extraInfo);
        }

        /**
         * Events that do not call the hook, from here on except onNetVideoInfo, are forwarded
         * unchanged, and their return values pass straight back to the base class.
         */
        @Override
        public void onVideoCGIed(TVKNetVideoInfo videoInfo) {
            mOutWrapperListener.onVideoCGIed(videoInfo);
        }

        @Override
        public void onVideoPreparing() {
            mOutWrapperListener.onVideoPreparing();
        }

        @Override
        public void onNetVideoInfo(TVKNetVideoInfo tvkNetVideoInfo) {
            if (mHookCallback != null) {
                mHookCallback.onNetVideoInfo(tvkNetVideoInfo);
            }
            mOutWrapperListener.onNetVideoInfo(tvkNetVideoInfo);
        }

        @Override
        public boolean onInfo(int what, long extra1, long extra2, Object extraInfo) {
            return mOutWrapperListener.onInfo(what, extra1, extra2, extraInfo);
        }

        @Override
        public void onLoopBackChanged() {
            mOutWrapperListener.onLoopBackChanged();
        }

        @Override
        public void onSeekComplete() {
            mOutWrapperListener.onSeekComplete();
        }

        @Override
        public void onCaptureImageSucceed(int picInPicType, int width, int height,
                Bitmap bitmap) {
            mOutWrapperListener.onCaptureImageSucceed(picInPicType, width, height, bitmap);
        }

        @Override
        public void onCaptureImageFailed(int picInPicType, int timeMs) {
            mOutWrapperListener.onCaptureImageFailed(picInPicType, timeMs);
        }

        /**
         * The user info handed to the base class is supplied only by the caller's listener; the
         * hook is not consulted.
         */
        @Override
        public TVKUserInfo onGetUserInfo() {
            return mOutWrapperListener.onGetUserInfo();
        }

        @Override
        public void onOriginalLogoPosition(int x, int y, int w, int h, boolean show) {
            mOutWrapperListener.onOriginalLogoPosition(x, y, w, h, show);
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
            mOutWrapperListener.onVideoSizeChanged(width, height);
        }

        @Override
        public void onVideoOutputFrame(byte[] frame, int format, int width, int height, int rotation,
                long timestamp) {
            // Frame and PCM buffers are passed on as the same array references, with no copy made
            // at this layer.
            mOutWrapperListener.onVideoOutputFrame(frame, format, width, height, rotation, timestamp);
        }

        @Override
        public void onAudioPcmData(byte[] pcmData, int channelCount, int byteCount, long timestamp) {
            mOutWrapperListener.onAudioPcmData(pcmData, channelCount, byteCount, timestamp);
        }

        @Override
        public void onSubtitleData(TPSubtitleData data) {
            mOutWrapperListener.onSubtitleData(data);
        }

        @Override
        public void onStateChange(TVKPlayerState currentState) {
            mOutWrapperListener.onStateChange(currentState);
        }

        @Override
        public long getAdvRemainTimeMs() {
            // The value reported to the base class comes only from the caller's listener, so the
            // hook has no effect on it.
            return mOutWrapperListener.getAdvRemainTimeMs();
        }

        @Override
        public void onVideoViewChanged(int newPlayType, int oldPlayType) {
            mOutWrapperListener.onVideoViewChanged(newPlayType, oldPlayType);
        }

        @Override
        public void onVideoViewCreated() {
            mOutWrapperListener.onVideoViewCreated();
        }

        @Override
        public void onVideoViewDestroyed() {
            mOutWrapperListener.onVideoViewDestroyed();
        }
    }
}
