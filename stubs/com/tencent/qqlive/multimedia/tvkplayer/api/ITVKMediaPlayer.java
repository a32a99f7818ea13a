// Stand-in for the TVK player SDK's ITVKMediaPlayer: a player opened by video info or by URL,
// reporting through the listeners below (see TVKSystemMediaPlayer for the stand-in's player).
package com.tencent.qqlive.multimedia.tvkplayer.api;

import android.content.Context;

public interface ITVKMediaPlayer {
    void openMediaPlayer(Context context, TVKUserInfo userInfo, TVKPlayerVideoInfo videoInfo,
                         String definition, long startPositionMs, long skipEndMs);

    void openMediaPlayerByUrl(Context context, String url, long startPositionMs, long skipEndMs);

    void start();

    void pause();

    void stop();

    void release();

    void seekTo(int positionMs);

    void setOutputMute(boolean mute);

    boolean isPlaying();

    boolean isPausing();

    long getCurrentPosition();

    void setOnVideoPreparingListener(OnVideoPreparingListener listener);

    void setOnVideoPreparedListener(OnVideoPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnNetVideoInfoListener(OnNetVideoInfoListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    interface OnVideoPreparingListener {
        void onVideoPreparing(ITVKMediaPlayer player);
    }

    interface OnVideoPreparedListener {
        void onVideoPrepared(ITVKMediaPlayer player);
    }

    interface OnCompletionListener {
        void onCompletion(ITVKMediaPlayer player);
    }

    interface OnErrorListener {
        boolean onError(ITVKMediaPlayer player, int model, int what, int extra, String detailInfo, Object info);
    }

    interface OnInfoListener {
        boolean onInfo(ITVKMediaPlayer player, int what, Object info);
    }

    interface OnNetVideoInfoListener {
        void onNetVideoInfo(ITVKMediaPlayer player, TVKNetVideoInfo info);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(ITVKMediaPlayer player);
    }
}
