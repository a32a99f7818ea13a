/*
 * Wraps a ThumbPlayer ITPPlayer and exposes it as an ITVKTPPlayer, forwarding almost every call
 * unchanged to that one player instance. The constructor picks a TPPlayerFactory overload based on
 * a config flag and then creates a single inner listener object. prepareAsync registers that
 * object for eleven event types before starting preparation, and captureVideo passes it as the
 * capture callback. Each event it receives is handed to whichever ITVKTPPlayerListener is stored
 * at that moment. Because the relay uses that field directly, setTVKTPPlayerListener must be
 * called before prepareAsync or captureVideo can produce callbacks.
 */
package com.tencent.qqlive.tvkplayer.tpplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.Surface;

import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.log.TVKPlayerLogContext;
import com.tencent.qqlive.tvkplayer.tpplayer.api.ITVKTPPlayer;
import com.tencent.thumbplayer.api.ITPPlayer;
import com.tencent.thumbplayer.api.ITPPlayerListener;
import com.tencent.thumbplayer.api.ITPSurface;
import com.tencent.thumbplayer.api.TPAudioFrameBuffer;
import com.tencent.thumbplayer.api.TPCaptureCallBack;
import com.tencent.thumbplayer.api.TPCaptureParams;
import com.tencent.thumbplayer.api.TPOptionalParam;
import com.tencent.thumbplayer.api.TPPlayerFactory;
import com.tencent.thumbplayer.api.TPPostProcessFrameBuffer;
import com.tencent.thumbplayer.api.TPProgramInfo;
import com.tencent.thumbplayer.api.TPSubtitleData;
import com.tencent.thumbplayer.api.TPTrackInfo;
import com.tencent.thumbplayer.api.TPVideoFrameBuffer;
import com.tencent.thumbplayer.api.TPVideoInfo;
import com.tencent.thumbplayer.api.composition.ITPMediaAsset;
import com.tencent.thumbplayer.api.proxy.ITPPlayerProxy;
import com.tencent.thumbplayer.api.proxy.TPDownloadParamData;
import com.tencent.thumbplayer.api.report.ITPBusinessReportManager;
import com.tencent.thumbplayer.api.richmedia.ITPRichMediaSynchronizer;
import com.tencent.thumbplayer.log.TPLoggerContext;

import java.io.IOException;
import java.util.Map;

public class TVKTPPlayer implements ITVKTPPlayer {
    private static final String TAG = "TVKPlayer[TVKTPPlayer]";

    /**
     * The delegate for every operation here. It is assigned once in the constructor and never
     * replaced, so it shares its lifetime with this wrapper, up to release().
     */
    private ITPPlayer mTPPlayer;
    /**
     * One object serves as the listener for all registered event types and as the capture
     * callback. It is created in init and reused across repeated prepareAsync calls.
     */
    private TPPlayerListeners mTPListeners;
    /**
     * Target of every relayed callback. It is read when each event fires, so replacing it later
     * sends subsequent events to the new listener.
     */
    private ITVKTPPlayerListener mListeners;

    public TVKTPPlayer(Context context, Looper looper) {
        // When the flag is set, the four-argument factory overload receives the same looper for
        // both looper parameters and null for the last one. Otherwise the two-argument overload is
        // used.
        if (TVKMediaPlayerConfig.PlayerConfig.is_support_tpplayer_callbackloop.getValue()) {
            mTPPlayer = TPPlayerFactory.createTPPlayer(context, looper, looper, null);
        } else {
            mTPPlayer = TPPlayerFactory.createTPPlayer(context, looper);
        }
        // Runs after mTPPlayer is assigned. It only creates the relay object, and the context
        // argument goes unused.
        init(context);
    }


    /**
     * Converts the TVK logging context into ThumbPlayer's type and pushes it to the player. A null
     * context reaches the player as null.
     */
    @Override
    public void logContext(TVKPlayerLogContext loggerContext) {
        TPLoggerContext tpLoggerContext = convertLoggerContext(loggerContext);
        mTPPlayer.updateLoggerContext(tpLoggerContext);
    }

    /**
     * Copies the tag prefix, life-cycle id, play-task id and model name into a new
     * TPLoggerContext, in that constructor order. It returns null for null input instead of
     * throwing.
     */
    private TPLoggerContext convertLoggerContext(TVKPlayerLogContext loggerContext) {
        return loggerContext != null ?
                new TPLoggerContext(loggerContext.tagPrefix(), loggerContext.lifeCycleId(),
                        loggerContext.playTaskId(), loggerContext.modelName())
                : null;
    }

    private void init(Context context) {
        mTPListeners = new TPPlayerListeners();
    }

    @Override
    public void setPlayerOptionalParam(TPOptionalParam optionalParam) {
        mTPPlayer.setPlayerOptionalParam(optionalParam);
    }

    @Override
    public ITPPlayerProxy getPlayerProxy() {
        return mTPPlayer.getPlayerProxy();
    }

    @Override
    public ITPBusinessReportManager getReportManager() {
        return mTPPlayer.getReportManager();
    }

    @Override
    public void setTVKTPPlayerListener(ITVKTPPlayerListener listener) {
        this.mListeners = listener;
    }

    @Override
    public void setSurface(Surface surface) {
        mTPPlayer.setSurface(surface);
    }

    @Override
    public void setTPSurface(ITPSurface tpSurface) {
        mTPPlayer.setTPSurface(tpSurface);
    }

    @Override
    public void setDataSource(String path)
            throws IOException, IllegalArgumentException, SecurityException,
            IllegalStateException {
        mTPPlayer.setDataSource(path);
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers)
            throws IOException, IllegalArgumentException, SecurityException,
            IllegalStateException {
        mTPPlayer.setDataSource(path, headers);
    }

    @Override
    public void setDataSource(ParcelFileDescriptor fd)
            throws IOException, IllegalArgumentException, SecurityException,
            IllegalStateException {
        mTPPlayer.setDataSource(fd);
    }

    @Override
    public void setDataSource(ITPMediaAsset mediaAsset) throws IOException,
            IllegalArgumentException, SecurityException, IllegalStateException {
        mTPPlayer.setDataSource(mediaAsset);
    }

    /**
     * Both this method and updateTpVideoInfo call the same setVideoInfo, so the wrapper makes no
     * distinction between an initial set and an update.
     */
    @Override
    public void setTPVideoInfo(TPVideoInfo tpVideoInfo) {
        mTPPlayer.setVideoInfo(tpVideoInfo);
    }

    @Override
    public void updateTpVideoInfo(TPVideoInfo tpVideoInfo) {
        mTPPlayer.setVideoInfo(tpVideoInfo);
    }

    /**
     * Only urls[0] is forwarded, and any further entries are ignored. An empty array throws
     * ArrayIndexOutOfBoundsException, and a null array throws NullPointerException.
     */
    @Override
    public void addSubtitleSource(String[] urls, String name, String mimeType) {
        mTPPlayer.addSubtitleSource(urls[0], name, mimeType);
    }

    /**
     * Like addSubtitleSource, this passes only the first URL. The download parameters are
     * forwarded as given.
     */
    @Override
    public void addAudioTrackSource(String[] urls, String name,
                                    TPDownloadParamData tpDownloadParamData) {
        mTPPlayer.addAudioTrackSource(urls[0], name, tpDownloadParamData);
    }

    @Override
    public void pauseDownload() {
        mTPPlayer.pauseDownload();
    }

    @Override
    public void resumeDownload() {
        mTPPlayer.resumeDownload();
    }

    @Override
    public void selectTrack(int caseType, long trackId) {
        mTPPlayer.selectTrack(caseType, trackId);
    }

    @Override
    public void deselectTrack(int caseType, long trackId) {
        mTPPlayer.deselectTrack(caseType, trackId);
    }

    /**
     * Listeners are attached here rather than in the constructor. Every attachment uses the same
     * mTPListeners object, so calling this again simply re-registers it.
     */
    @Override
    public void prepareAsync() throws IllegalStateException, IOException {
        mTPPlayer.setOnPreparedListener(mTPListeners);
        mTPPlayer.setOnCompletionListener(mTPListeners);
        mTPPlayer.setOnInfoListener(mTPListeners);
        mTPPlayer.setOnErrorListener(mTPListeners);
        mTPPlayer.setOnSeekCompleteListener(mTPListeners);
        mTPPlayer.setOnVideoSizeChangedListener(mTPListeners);
        mTPPlayer.setOnSubtitleDataListener(mTPListeners);
        mTPPlayer.setOnVideoFrameOutListener(mTPListeners);
        mTPPlayer.setOnAudioFrameOutputListener(mTPListeners);
        mTPPlayer.setOnAudioProcessFrameOutputListener(mTPListeners);
        mTPPlayer.setOnVideoProcessFrameOutputListener(mTPListeners);

        // Preparation starts only after all listeners are attached, so events raised during
        // preparation, such as onPrepared or an early error, reach the relay.
        mTPPlayer.prepareAsync();
    }

    @Override
    public void start() throws IllegalStateException {
        mTPPlayer.start();
    }

    @Override
    public void pause() throws IllegalStateException {
        mTPPlayer.pause();
    }

    @Override
    public void stop() throws IllegalStateException {
        mTPPlayer.stop();
    }

    @Override
    public void reset() throws IllegalStateException {
        mTPPlayer.reset();
    }

    /**
     * Releases the underlying player. The reference is kept afterwards, so later calls still go to
     * the released instance.
     */
    @Override
    public void release() {
        mTPPlayer.release();
    }

    @Override
    public void seekTo(int msec) throws IllegalStateException {
        mTPPlayer.seekTo(msec);
    }

    @Override
    public void seekTo(int msec, int seekMode) throws IllegalStateException {
        mTPPlayer.seekTo(msec, seekMode);
    }

    @Override
    public void setOutputMute(boolean outputMute) {
        mTPPlayer.setOutputMute(outputMute);
    }

    @Override
    public void setAudioGainRatio(float volumeRatio) {
        mTPPlayer.setAudioGainRatio(volumeRatio);
    }

    @Override
    public void setPlaySpeedRatio(float speedRatio) {
        mTPPlayer.setPlaySpeedRatio(speedRatio);
    }

    @Override
    public void setLoopback(boolean isLoopback) {
        mTPPlayer.setLoopback(isLoopback);
    }

    @Override
    public void setLoopback(boolean isLoopback, long startPosMs, long endPosMs) throws IllegalStateException, IllegalArgumentException {
        mTPPlayer.setLoopback(isLoopback, startPosMs, endPosMs);
    }

    /**
     * The four switchDefinition overloads differ only by source type (path or media asset) and the
     * optional option value. Each passes its arguments through untouched.
     */
    @Override
    public void switchDefinition(String path, long switchDefinitionStartPosMs, TPVideoInfo TPVideoInfo) throws IllegalStateException {
        mTPPlayer.switchDefinition(path, switchDefinitionStartPosMs, TPVideoInfo);
    }

    @Override
    public void switchDefinition(ITPMediaAsset mediaAsset, long switchDefinitionStartPosMs, TPVideoInfo TPVideoInfo) throws IllegalStateException {
        mTPPlayer.switchDefinition(mediaAsset, switchDefinitionStartPosMs, TPVideoInfo);
    }

    @Override
    public void switchDefinition(String path, long switchDefinitionStartPosMs, TPVideoInfo tpVideoInfo, int option) throws IllegalStateException {
        mTPPlayer.switchDefinition(path, switchDefinitionStartPosMs, tpVideoInfo, option);
    }

    @Override
    public void switchDefinition(ITPMediaAsset mediaAsset, long switchDefinitionStartPosMs, TPVideoInfo tpVideoInfo, int option) throws IllegalStateException {
        mTPPlayer.switchDefinition(mediaAsset, switchDefinitionStartPosMs, tpVideoInfo, option);
    }

    /**
     * Property ids are interpreted by ThumbPlayer. This wrapper does no mapping or caching of
     * them.
     */
    @Override
    public long getPropertyLong(int property) throws IllegalStateException {
        return mTPPlayer.getPropertyLong(property);
    }

    @Override
    public String getPropertyString(int property) throws IllegalStateException {
        return mTPPlayer.getPropertyString(property);
    }

    @Override
    public long getDurationMs() {
        return mTPPlayer.getDurationMs();
    }

    @Override
    public long getCurrentPositionMs() {
        return mTPPlayer.getCurrentPositionMs();
    }

    @Override
    public int getBufferPercent() {
        return mTPPlayer.getBufferPercent();
    }

    @Override
    public int getVideoWidth() {
        return mTPPlayer.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return mTPPlayer.getVideoHeight();
    }

    @Override
    public TPTrackInfo[] getTrackInfo() {
        return mTPPlayer.getTrackInfo();
    }

    /**
     * mTPListeners doubles as the capture callback. The result therefore arrives later through
     * onCaptureVideoSuccess or onCaptureVideoFailed and is relayed to mListeners, not returned
     * from this method.
     */
    @Override
    public void captureVideo(TPCaptureParams tpCaptureParams) {
        mTPPlayer.captureVideo(tpCaptureParams, mTPListeners);
    }

    @Override
    public void setRichMediaSynchronizer(ITPRichMediaSynchronizer synchronizer) {
        mTPPlayer.setRichMediaSynchronizer(synchronizer);
    }

    @Override
    public TPProgramInfo[] getProgramInfo() {
        return mTPPlayer.getProgramInfo();
    }

    @Override
    public void selectProgram(int programId, long effectiveTimeMs) {
        mTPPlayer.selectProgram(programId, effectiveTimeMs);
    }

    /**
     * A non-static inner class, so each callback reads the enclosing wrapper's current mListeners.
     * Each handler drops the ITPPlayer argument, so receivers cannot tell which player raised the
     * event, only that it came through this wrapper.
     */
    public class TPPlayerListeners implements ITPPlayerListener.IOnPreparedListener,
            ITPPlayerListener.IOnCompletionListener,
            ITPPlayerListener.IOnInfoListener,
            ITPPlayerListener.IOnErrorListener,
            ITPPlayerListener.IOnSeekCompleteListener,
            ITPPlayerListener.IOnVideoSizeChangedListener,
            ITPPlayerListener.IOnSubtitleDataListener,
            ITPPlayerListener.IOnVideoFrameOutListener,
            ITPPlayerListener.IOnAudioFrameOutputListener,
            ITPPlayerListener.IOnAudioProcessFrameOutputListener,
            ITPPlayerListener.IOnVideoProcessFrameOutputListener,
            TPCaptureCallBack {

        @Override
        public void onPrepared(ITPPlayer mp) {
            // Called only after prepareAsync has attached this object. At that point mListeners
            // must already be set.
            mListeners.onPrepared();
        }

        @Override
        public void onCompletion(ITPPlayer mp) {
            mListeners.onCompletion();
        }

        @Override
        public void onInfo(ITPPlayer mp, int what, long extra1, long extra2, Object object) {
            // The what code and its two long extras plus the object payload pass through
            // unchanged. Their meaning depends on what.
            mListeners.onInfo(what, extra1, extra2, object);
        }

        @Override
        public void onError(ITPPlayer mp, int what, int extra, long extra1, long extra2) {
            // Passes the error code, its int detail and two long extras through unchanged.
            mListeners.onError(what, extra, extra1, extra2);
        }

        @Override
        public void onSeekComplete(ITPPlayer mp) {
            mListeners.onSeekComplete();
        }

        @Override
        public void onVideoSizeChanged(ITPPlayer mp, long width, long height) {
            // Width and height arrive as long and are forwarded without narrowing.
            mListeners.onVideoSizeChanged(width, height);
        }

        @Override
        public void onVideoFrameOut(ITPPlayer mp, TPVideoFrameBuffer videoFrameBuffer) {
            // Frame buffers are passed by reference to the listener on whatever thread ThumbPlayer
            // uses for callbacks.
            mListeners.onVideoFrameOut(videoFrameBuffer);
        }

        @Override
        public void onCaptureVideoSuccess(Bitmap bitmap) {
            // Fires only for captures started through captureVideo, because that is the only place
            // this object is passed as the capture callback.
            mListeners.onCaptureVideoSuccess(bitmap);
        }

        @Override
        public void onCaptureVideoFailed(int error) {
            // Forwards the capture failure code as an int without translation.
            mListeners.onCaptureVideoFailed(error);
        }

        @Override
        public void onAudioFrameOut(ITPPlayer mp, TPAudioFrameBuffer audioFrameBuffer) {
            mListeners.onAudioFrameOut(audioFrameBuffer);
        }

        @Override
        public void onSubtitleData(ITPPlayer mp, TPSubtitleData subtitleData) {
            mListeners.onSubtitleData(subtitleData);
        }

        @Override
        public TPPostProcessFrameBuffer onVideoProcessFrameOut(ITPPlayer mp, TPPostProcessFrameBuffer tpPostProcessFrameBuffer) {
            // Whatever buffer the listener returns is handed back to the player as this callback's
            // result. This lets the listener replace or modify the post-processed video frame.
            return mListeners.onVideoProcessFrameOut(tpPostProcessFrameBuffer);
        }

        @Override
        public TPPostProcessFrameBuffer onAudioProcessFrameOut(ITPPlayer mp, TPPostProcessFrameBuffer tpPostProcessFrameBuffer) {
            // Same contract as the video variant. The listener's returned buffer goes back to the
            // player as the processed audio frame.
            return mListeners.onAudioProcessFrameOut(tpPostProcessFrameBuffer);
        }
    }
}
