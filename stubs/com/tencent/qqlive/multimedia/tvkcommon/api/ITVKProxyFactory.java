// Stand-in for the TVK player SDK's ITVKProxyFactory: makes the cache manager, video views and
// players (TVKSDKMgr.getProxyFactory gives the stand-in's factory).
package com.tencent.qqlive.multimedia.tvkcommon.api;

import android.content.Context;

import com.tencent.qqlive.multimedia.tvkplayer.api.ITVKCacheMgr;
import com.tencent.qqlive.multimedia.tvkplayer.api.ITVKMediaPlayer;
import com.tencent.qqlive.multimedia.tvkplayer.api.ITVKVideoViewBase;

public interface ITVKProxyFactory {
    ITVKCacheMgr createCacheMgr();

    ITVKVideoViewBase createVideoView(Context context);

    ITVKMediaPlayer createMediaPlayer(Context context, ITVKVideoViewBase videoView);
}
