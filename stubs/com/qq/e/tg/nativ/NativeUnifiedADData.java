// Stand-in for the GDT/Tangram ad SDK's NativeUnifiedADData: one loaded native ad. The stand-in SDK
// never loads one, so nothing implements this.
package com.qq.e.tg.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.tg.cfg.VideoOption;
import com.qq.e.tg.nativ.widget.NativeAdContainer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface NativeUnifiedADData {
    /** Extra values of the last clicked ad, such as "clickUrl". */
    Map<String, String> ext = new HashMap<>();

    int getAdPatternType();

    int getAdShowType();

    int getAppStatus();

    int getProgress();

    boolean isAppAd();

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImgUrl();

    List<String> getImgList();

    String getLeftButtonText();

    String getElementStructContent();

    int getVideoCurrentPosition();

    int getVideoDuration();

    void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params,
                      Map<View, Integer> clickViews);

    void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener);

    void setNativeAdEventListener(NativeADEventListener listener);

    void preloadVideo(VideoPreloadListener listener);

    void setRenderPosition(int position);

    void setVideoMute(boolean mute);

    void startVideo();

    void pauseVideo();

    void resumeVideo();

    void stopVideo();

    void pause();

    void resume();

    void destroy();
}
