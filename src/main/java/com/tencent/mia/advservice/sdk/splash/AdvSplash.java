/*
 * Creates a SplashAdImpl and exposes it as a FeedAd, forwarding fetch, show, lifecycle and
 * view-setup calls and logging the main ones under the AdvSplash tag. The constructors form a
 * chain that fills missing arguments with defaults before the last one builds the implementation,
 * so only that constructor writes the wrapped field.
 */
package com.tencent.mia.advservice.sdk.splash;

import adv.sdk.impl.SplashAdImpl;
import app.ad.view.FeedAd;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.orhanobut.logger.Logger;

import java.util.Map;

public class AdvSplash implements FeedAd {
   public static final String TAG = "AdvSplash";
   /**
    * Set once by the last constructor; it is public and non-final, and every method skips its call
    * when it is null.
    */
   public FeedAd aspi ;


   /**
    * Shortest form: for example AdvSplash(ctx, 5, l, true) walks the chain to (ctx, null, 5, l, 0,
    * null, null, true), meaning no skip container, zero fetch delay and no float view.
    */
   public AdvSplash(Context context, int pos, AdvSplashListener listener,boolean hotStart) {
       this(context,pos,listener,0,hotStart);
   }


   public AdvSplash(Context context, int pos, AdvSplashListener listener, int fetchDelay, boolean hotStart) {
        this(context,null,pos,listener,fetchDelay,hotStart);
    }

   public AdvSplash(Context context, View skipContainer, int advPos, AdvSplashListener advSplashListener, int fetchDelay,boolean hotStart) {
       // The null here fills the floatView slot of the next constructor.
       this(context,skipContainer,advPos,advSplashListener,fetchDelay,null,hotStart);
    }

    public AdvSplash(Context context, View skipContainer, int advPos, AdvSplashListener advSplashListener, int fetchDelay, View floatView, boolean hotStart) {
        this(context,skipContainer,advPos,advSplashListener,fetchDelay,null,floatView,hotStart);
    }



   public AdvSplash(Context context, View skipContainer, int pos, AdvSplashListener listener, int timeoutDelay, Map options,View floatView,boolean hotStart) {
        Logger.t(TAG).d("AdvSplash create");
        this.aspi = new SplashAdImpl(context,skipContainer,pos,listener,timeoutDelay,floatView,hotStart);
    }



    @Override
    public void fetchAdOnly() {
        Logger.t(TAG).d("AdvSplash fetchAdOnly");
        if (aspi!=null)aspi.fetchAdOnly();
    }

    @Override
    public final void fetchAndShowIn(ViewGroup container) {
        Logger.t(TAG).d("AdvSplash fetchAndShowIn");
        if (aspi!=null)aspi.fetchAndShowIn(container);
    }

    @Override
    public void pause() {
        if (aspi!=null)aspi.pause();
    }

    @Override
    public void resume() {
        if (aspi!=null)aspi.resume();
    }

    @Override
    public void destroy() {
        if (aspi!=null)aspi.destroy();
    }

    @Override
    public void showAd(ViewGroup container) {
        Logger.t(TAG).d("AdvSplash showAd");
        if (aspi!=null)aspi.showAd(container);
    }

    @Override
    public void setFetchDelay(int fetchDelay) {
        // Forwards a new delay after construction, separate from the one given to the constructor.
        if (aspi!=null)aspi.setFetchDelay(fetchDelay);
    }

    @Override
    public void setFloatView(View floatView) {
        if (aspi!=null)aspi.setFloatView(floatView);
    }

    @Override
    public void setAdLogoView(View logo) {
        if (aspi!=null)aspi.setAdLogoView(logo);
    }

    @Override
    public void setSkipView(View skipView) {
        if (aspi!=null)aspi.setSkipView(skipView);
    }

    @Override
    public void preload() {
        if (aspi!=null)aspi.preload();
    }

    @Override
    public void setPreloadView(View preloadView) {
        if (aspi!=null)aspi.setPreloadView(preloadView);
    }

    @Override
    public void setAdLogoMargin(int marginX, int marginY) {
        if (aspi!=null)aspi.setAdLogoMargin(marginX,marginY);

    }
}
