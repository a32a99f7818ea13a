// Stand-in for the TVK player SDK's TVKSDKMgr: hands out the factory. Its views are
// TVKPlayerVideoView (a TextureView inside), its players TVKSystemMediaPlayer over
// android.media.MediaPlayer. Its cache manager preloads nothing: the system player streams the
// video when it is opened.
package com.tencent.qqlive.multimedia;

import android.content.Context;

import com.tencent.qqlive.multimedia.tvkcommon.api.ITVKProxyFactory;
import com.tencent.qqlive.multimedia.tvkplayer.api.ITVKCacheMgr;
import com.tencent.qqlive.multimedia.tvkplayer.api.ITVKMediaPlayer;
import com.tencent.qqlive.multimedia.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.multimedia.tvkplayer.player.TVKSystemMediaPlayer;
import com.tencent.qqlive.multimedia.tvkplayer.player.a_2;
import com.tencent.qqlive.multimedia.tvkplayer.renderview.TVKPlayerVideoView;

public class TVKSDKMgr {
    private static final ITVKProxyFactory FACTORY = new ITVKProxyFactory() {
        @Override
        public ITVKCacheMgr createCacheMgr() {
            return (context, userInfo, videoInfo, definition) -> {
            };
        }

        @Override
        public ITVKVideoViewBase createVideoView(Context context) {
            return new TVKPlayerVideoView(context, true);
        }

        @Override
        public ITVKMediaPlayer createMediaPlayer(Context context, ITVKVideoViewBase videoView) {
            return new TVKSystemMediaPlayer(context, videoView instanceof a_2 ? (a_2) videoView : null);
        }
    };

    public static ITVKProxyFactory getProxyFactory() {
        return FACTORY;
    }
}
