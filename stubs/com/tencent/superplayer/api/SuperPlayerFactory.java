// Stand-in for SuperPlayer's SuperPlayerFactory: makes empty video views and players that cannot
// play online videos: opening one reports an error to OnErrorListener on the main thread, and the
// player stays idle.
package com.tencent.superplayer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.tencent.superplayer.view.ISPlayerVideoView;

public class SuperPlayerFactory {
    /** Error module of the stand-in player's only error: the video cannot be fetched. */
    public static final int ERROR_MODULE_NOT_AVAILABLE = 1;

    public static ISPlayerVideoView createPlayerVideoView(Context context) {
        return new VideoView(context);
    }

    public static ISuperPlayer createMediaPlayer(Context context, int sceneId, ISPlayerVideoView videoView) {
        return new UnavailablePlayer();
    }

    public static SuperPlayerVideoInfo createVideoInfoForTVideo(String vid) {
        return new SuperPlayerVideoInfo(vid);
    }

    private static final class VideoView extends FrameLayout implements ISPlayerVideoView {
        VideoView(Context context) {
            super(context);
        }
    }

    private static final class UnavailablePlayer implements ISuperPlayer {
        private final Handler main = new Handler(Looper.getMainLooper());
        private volatile OnErrorListener errorListener;
        private volatile boolean released;

        @Override
        public void setOnVideoPreparedListener(OnVideoPreparedListener listener) {
        }

        @Override
        public void setOnCompletionListener(OnCompletionListener listener) {
        }

        @Override
        public void setOnErrorListener(OnErrorListener listener) {
            errorListener = listener;
        }

        @Override
        public void setOnInfoListener(OnInfoListener listener) {
        }

        @Override
        public void setOnTVideoNetInfoUpdateListener(OnTVideoNetInfoUpdateListener listener) {
        }

        @Override
        public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        }

        @Override
        public void updatePlayerVideoView(ISPlayerVideoView videoView) {
        }

        @Override
        public void openMediaPlayer(Context context, SuperPlayerVideoInfo videoInfo, long startPositionMs,
                                    SuperPlayerOption option) {
            main.post(() -> {
                OnErrorListener listener = errorListener;
                if (!released && listener != null) {
                    listener.onError(this, ERROR_MODULE_NOT_AVAILABLE, 0, -1,
                            "video " + videoInfo.vid + " not available: no video service");
                }
            });
        }

        @Override
        public void start() {
        }

        @Override
        public void pause() {
        }

        @Override
        public void stop() {
        }

        @Override
        public void release() {
            released = true;
        }

        @Override
        public void seekTo(int positionMs, int mode) {
        }

        @Override
        public void setOutputMute(boolean mute) {
        }

        @Override
        public boolean isPlaying() {
            return false;
        }

        @Override
        public boolean isPausing() {
            return false;
        }

        @Override
        public long getCurrentPositionMs() {
            return 0;
        }
    }
}
