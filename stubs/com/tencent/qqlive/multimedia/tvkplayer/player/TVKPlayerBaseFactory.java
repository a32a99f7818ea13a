// Stand-in for the TVK player SDK's TVKPlayerBaseFactory. The system player is
// TVKSystemMediaPlayer over android.media.MediaPlayer; the SDK's own (self-developed) player is
// native code that the stand-in does not have, so asking for it throws.
package com.tencent.qqlive.multimedia.tvkplayer.player;

import android.content.Context;

public class TVKPlayerBaseFactory {
    public static ITVKPlayerBase CreateSystemMediaPlayer(Context context, a_2 videoView) {
        return new TVKSystemMediaPlayer(context, videoView);
    }

    public static ITVKPlayerBase CreateSelfDevelopedMediaPlayer(Context context) throws Exception {
        throw new Exception("self-developed player is not available");
    }
}
