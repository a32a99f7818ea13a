// Stand-in for SuperPlayer's ISuperPlayer: the media player interface and its listener types.
package com.tencent.superplayer.api;

import android.content.Context;

import com.tencent.superplayer.view.ISPlayerVideoView;

public interface ISuperPlayer {
    interface OnVideoPreparedListener {
        void onVideoPrepared(ISuperPlayer player);
    }

    interface OnCompletionListener {
        void onCompletion(ISuperPlayer player);
    }

    interface OnErrorListener {
        boolean onError(ISuperPlayer player, int module, int errorType, int errorCode, String extraInfo);
    }

    interface OnInfoListener {
        boolean onInfo(ISuperPlayer player, int what, long arg1, long arg2, Object extra);
    }

    interface OnTVideoNetInfoUpdateListener {
        void onTVideoNetInfoUpdate(ISuperPlayer player, TVideoNetInfo netInfo);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(ISuperPlayer player);
    }

    void setOnVideoPreparedListener(OnVideoPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnTVideoNetInfoUpdateListener(OnTVideoNetInfoUpdateListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void updatePlayerVideoView(ISPlayerVideoView videoView);

    void openMediaPlayer(Context context, SuperPlayerVideoInfo videoInfo, long startPositionMs, SuperPlayerOption option);

    void start();

    void pause();

    void stop();

    void release();

    void seekTo(int positionMs, int mode);

    void setOutputMute(boolean mute);

    boolean isPlaying();

    boolean isPausing();

    long getCurrentPositionMs();
}
