// Stand-in for the TVK player SDK's ITVKCacheMgr: preloading of a video before it is played.
package com.tencent.qqlive.multimedia.tvkplayer.api;

import android.content.Context;

public interface ITVKCacheMgr {
    void preLoadVideoById(Context context, TVKUserInfo userInfo, TVKPlayerVideoInfo videoInfo, String definition);
}
