// Stand-in for the TVK player SDK's ITVKVideoViewBase: the video view a player draws into. The
// views made by the stand-in's factory are TVKPlayerVideoView, a View to add to a layout.
package com.tencent.qqlive.multimedia.tvkplayer.api;

public interface ITVKVideoViewBase {
}
