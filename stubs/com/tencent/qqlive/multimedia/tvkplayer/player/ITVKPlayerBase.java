// Stand-in for the TVK player SDK's ITVKPlayerBase: the low-level player, reporting through one
// callback. Events (what): 0 playback completed, 1 seek completed, 2 prepared, 3 error (arg1, arg2:
// MediaPlayer's what and extra), 4 info (arg1, arg2: MediaPlayer's what and extra).
package com.tencent.qqlive.multimedia.tvkplayer.player;

import java.util.Map;

public interface ITVKPlayerBase {
    int EVENT_COMPLETED = 0;
    int EVENT_SEEK_COMPLETED = 1;
    int EVENT_PREPARED = 2;
    int EVENT_ERROR = 3;
    int EVENT_INFO = 4;

    void setPlayerCallBack(IPlayerBaseCallBack callBack);

    /** headers: extra HTTP request headers, or null. */
    void openPlayerByURL(String url, Map<String, String> headers, long startPositionMs, long skipEndMs);

    void start();

    void stop();

    boolean isPlaying();

    void setOutputMute(boolean mute);

    void forcedToSoftwareDecoder();

    interface IPlayerBaseCallBack {
        void onEvent(int what, int arg1, int arg2, Object obj);
    }
}
