/*
 * Contract for a native feed ad. It covers loading the ad and reading its text, image and type
 * fields. It also covers binding the ad into a container and a media view, controlling video
 * playback, and the pause, resume and destroy lifecycle.
 */
package com.tencent.mia.advservice.interfaces;

import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.tg.nativ.MediaView;
import com.qq.e.tg.nativ.widget.NativeAdContainer;
import com.tencent.mia.advservice.sdk.feeds.AdvMediaListener;

import java.util.List;
import java.util.Map;

public interface AFDI {

    void loadAd();

    void setVideoMute(boolean mute);

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImgUrl();

    List<String> getImgList();

    int getAdPatternType();

    int getAppStatus();

    int getAdShowType();

    int getVideoDuration();

    void pause();

    void resume();

    void destroy();

    /**
     * clickViews maps each view that should take clicks to an integer value.
     */
    void bindAdToView(NativeAdContainer container, FrameLayout.LayoutParams layoutParams, Map<View, Integer> clickViews);

    void bindMediaView(MediaView mediaView, AdvMediaListener listener);

    void setRenderPosition(int position);

    int getVideoCurrentPosition();

    void startVideo();

    void pauseVideo();

    void resumeVideo();

    void stopVideo();

    int getProgress();

    boolean isAppAd();
}
