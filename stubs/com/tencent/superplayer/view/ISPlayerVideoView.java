// Stand-in for SuperPlayer's ISPlayerVideoView: the view a player renders into (the factory's
// views are Android Views).
package com.tencent.superplayer.view;

public interface ISPlayerVideoView {
}
