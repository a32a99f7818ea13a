/*
 * Wraps a FeedsAdImpl, built from the context, position and listener, behind the SplashAd type and
 * forwards destroy, fetchAndShow, pause and resume to it.
 */
package com.tencent.mia.advservice.sdk.feeds;

import app.ad.view.SplashAd;

import adv.sdk.impl.FeedsAdImpl;

import android.content.Context;
import android.view.ViewGroup;

public class AdvFeeds implements SplashAd {
  /**
   * Public and mutable; if it is set to null, every method below does nothing.
   */
  public   SplashAd afsi = null  ;

  public AdvFeeds(Context context, int pos , AdvFeedsListener listener) {
    afsi = new FeedsAdImpl(context,pos,listener);
  }


  public void destroy() {
     if (afsi !=null)afsi.destroy();
  }


  public void fetchAndShow(ViewGroup container){
    if (afsi !=null)afsi.fetchAndShow(container);
  }


  public void pause() {
    if (afsi !=null)afsi.pause();
  }

  public void resume() {
    if (afsi !=null)afsi.resume();
  }
}
