/*
 * Exposes a feeds ad as AFDI by holding a FeedsAdDelegate created in the constructor and
 * forwarding every overridden call to it. Callers bind the ad to a NativeAdContainer and an
 * optional MediaView, drive video playback and the lifecycle, and read the ad's text, image and
 * status fields. No state is kept besides the delegate reference.
 */
package com.tencent.mia.advservice.sdk.feeds;

import adv.sdk.impl.FeedsAdDelegate;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.tg.nativ.MediaView;
import com.qq.e.tg.nativ.widget.NativeAdContainer;
import com.tencent.mia.advservice.interfaces.AFDI;

import java.util.List;
import java.util.Map;

public class AdvFeedsApi implements AFDI {
  /**
   * Public and reassignable, so each method checks it; when it is null, void calls do nothing and
   * getters fall back to 0, null or false.
   */
  public AFDI afdi = null;

  public AdvFeedsApi(Context context, int pos , AdvFeedsApiListener listener) {
    this.afdi = new FeedsAdDelegate(context,pos,listener);
  }

  @Override
  public void bindAdToView(NativeAdContainer container, FrameLayout.LayoutParams layoutParams, Map<View, Integer> clickViews) {
    // The map from each click view to an Integer is passed to the delegate as is.
    if (afdi!=null) afdi.bindAdToView(container, layoutParams, clickViews);
  }



  @Override
  public void bindMediaView(MediaView mediaView, AdvMediaListener listener ) {
    if (afdi!=null) afdi.bindMediaView(mediaView, listener);
  }

  @Override
  public void resumeVideo() {
    if (afdi!=null) afdi.resumeVideo();
  }

  @Override
  public void pauseVideo() {
    if (afdi!=null) afdi.pauseVideo();
  }

  @Override
  public void startVideo() {
    if (afdi!=null) afdi.startVideo();
  }

  @Override
  public void stopVideo() {
    if (afdi!=null) afdi.stopVideo();
  }

  @Override
  public void setVideoMute(boolean isMute) {
    if (afdi!=null) afdi.setVideoMute(isMute);
  }

  @Override
  public int getProgress() {
    // Progress, duration and position all read 0 when there is no delegate, which callers cannot
    // tell apart from a real zero.
    return afdi!=null ? afdi.getProgress() :0;
  }

  @Override
  public int getVideoDuration() {
    return afdi!=null ? afdi.getVideoDuration() :0;
  }

  @Override
  public int getVideoCurrentPosition() {
    return afdi!=null ? afdi.getVideoCurrentPosition() :0;
  }

  @Override
  public String getDesc() {
    // Text getters return null without a delegate, so callers must null-check the result.
    return afdi!=null ? afdi.getDesc() :null;
  }

  @Override
  public List<String> getImgList() {
    return afdi!=null ? afdi.getImgList() :null;
  }

  @Override
  public int getAdPatternType() {
    return afdi!=null? afdi.getAdPatternType():0;
  }

  @Override
  public int getAdShowType() {
    return afdi!=null? afdi.getAdShowType():0;
  }

  @Override
  public int getAppStatus() {
    return afdi!=null? afdi.getAppStatus():0;
  }

  @Override
  public String getTitle() {
    return afdi!=null? afdi.getTitle():null;
  }

  @Override
  public String getIconUrl() {
    return afdi!=null? afdi.getIconUrl():null;
  }

  @Override
  public String getImgUrl() {
    return afdi!=null? afdi.getImgUrl():null;
  }

  @Override
  public boolean isAppAd() {
    // Without a delegate the ad is reported as not an app ad.
    return afdi!=null? afdi.isAppAd():false;
  }

  @Override
  public void loadAd() {
    if (afdi!=null) afdi.loadAd();
  }

  @Override
  public void pause() {
    if (afdi!=null) afdi.pause();
  }

  @Override
  public void resume() {
    if (afdi!=null) afdi.resume();
  }

  @Override
  public void destroy() {
    if (afdi!=null) afdi.destroy();
  }


  @Override
  public void setRenderPosition(int pos) {
    // The position goes straight to the delegate; no range check happens here.
    if (afdi!=null)afdi.setRenderPosition( pos );
  }
}
