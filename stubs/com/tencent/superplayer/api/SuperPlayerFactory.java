// Stand-in for SuperPlayer's SuperPlayerFactory: SuperPlayer plays online video ids over the TVK
// player, so its video views hold the TVK stand-in's video view and its players drive the TVK
// stand-in's player (TVKSDKMgr's factory, over android.media.MediaPlayer, which plays a video id
// that is a URL).
package com.tencent.superplayer.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.qqlive.multimedia.TVKSDKMgr;
import com.tencent.qqlive.multimedia.tvkplayer.api.ITVKMediaPlayer;
import com.tencent.qqlive.multimedia.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.multimedia.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.multimedia.tvkplayer.api.TVKUserInfo;
import com.tencent.superplayer.view.ISPlayerVideoView;

public class SuperPlayerFactory {
    public static ISPlayerVideoView createPlayerVideoView(Context context) {
        return new VideoView(context);
    }

    public static ISuperPlayer createMediaPlayer(Context context, int sceneId, ISPlayerVideoView videoView) {
        return new TVKPlayer(context, ((VideoView) videoView).tvkView);
    }

    public static SuperPlayerVideoInfo createVideoInfoForTVideo(String vid) {
        return new SuperPlayerVideoInfo(vid);
    }

    private static final class VideoView extends FrameLayout implements ISPlayerVideoView {
        final ITVKVideoViewBase tvkView;

        VideoView(Context context) {
            super(context);
            tvkView = TVKSDKMgr.getProxyFactory().createVideoView(context);
            addView((View) tvkView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** A player drawing on the TVK view it was made with. */
    private static final class TVKPlayer implements ISuperPlayer {
        private final ITVKMediaPlayer player;

        TVKPlayer(Context context, ITVKVideoViewBase videoView) {
            player = TVKSDKMgr.getProxyFactory().createMediaPlayer(context, videoView);
        }

        @Override
        public void setOnVideoPreparedListener(OnVideoPreparedListener listener) {
            player.setOnVideoPreparedListener(listener == null ? null : p -> listener.onVideoPrepared(this));
        }

        @Override
        public void setOnCompletionListener(OnCompletionListener listener) {
            player.setOnCompletionListener(listener == null ? null : p -> listener.onCompletion(this));
        }

        @Override
        public void setOnErrorListener(OnErrorListener listener) {
            player.setOnErrorListener(listener == null ? null
                    : (p, model, what, extra, detail, info) -> listener.onError(this, model, what, extra, detail));
        }

        @Override
        public void setOnInfoListener(OnInfoListener listener) {
            player.setOnInfoListener(listener == null ? null : (p, what, info) -> listener.onInfo(this, what, 0, 0, info));
        }

        /** The length comes from the player once prepared; the file size is not known to it (0). */
        @Override
        public void setOnTVideoNetInfoUpdateListener(OnTVideoNetInfoUpdateListener listener) {
            player.setOnNetVideoInfoListener(listener == null ? null
                    : (p, info) -> listener.onTVideoNetInfoUpdate(this, new TVideoNetInfo(info.getDuration(), 0)));
        }

        @Override
        public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
            player.setOnSeekCompleteListener(listener == null ? null : p -> listener.onSeekComplete(this));
        }

        /**
         * Empty in this stub, so the player keeps drawing on the TVK view it was made with;
         * SuperPlayer's updatePlayerVideoView moves rendering to the view it is given.
         */
        @Override
        public void updatePlayerVideoView(ISPlayerVideoView videoView) {
        }

        @Override
        public void openMediaPlayer(Context context, SuperPlayerVideoInfo videoInfo, long startPositionMs,
                                    SuperPlayerOption option) {
            // The option is not read in this stub, unlike SuperPlayer, which applies its settings,
            // such as enableCodecReuse, when opening the video.
            player.openMediaPlayer(context, new TVKUserInfo("", ""), new TVKPlayerVideoInfo(2, videoInfo.vid, ""),
                    videoInfo.requestDefinition, startPositionMs, 0);
        }

        @Override
        public void start() {
            player.start();
        }

        @Override
        public void pause() {
            player.pause();
        }

        @Override
        public void stop() {
            player.stop();
        }

        /**
         * Only stops the TVK player in this stub; SuperPlayer's release frees the player and its
         * resources for good.
         */
        @Override
        public void release() {
            player.stop();
        }

        /** The system player seeks to the nearest position it can; the mode is not used. */
        @Override
        public void seekTo(int positionMs, int mode) {
            player.seekTo(positionMs);
        }

        @Override
        public void setOutputMute(boolean mute) {
            player.setOutputMute(mute);
        }

        @Override
        public boolean isPlaying() {
            return player.isPlaying();
        }

        @Override
        public boolean isPausing() {
            return player.isPausing();
        }

        @Override
        public long getCurrentPositionMs() {
            return player.getCurrentPosition();
        }
    }
}
