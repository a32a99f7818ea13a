/*
 * Wraps a SplashPreloaderImpl, built for one ad position or a list of them, behind Preloadable and
 * forwards preload to it, logging each step.
 */
package com.tencent.mia.advservice.sdk.splash;

import adv.sdk.impl.SplashPreloaderImpl;
import app.ad.view.Preloadable;
import app.logging.LogHelper;

import android.content.Context;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class AdvSplashPreloader implements Preloadable {
    public final static String TAG = "AdvSplashPreloader";

    /**
     * Volatile, which makes a write to it visible to preload on any thread; because it is public
     * and reassignable, it is checked for null.
     */
    public volatile Preloadable asppi;

    public AdvSplashPreloader(Context context, AdvSplashPreloadListener listener, int advPositionId) {
        this.asppi = new SplashPreloaderImpl(context, listener, advPositionId);
        Logger.t(TAG).d("init");
    }

    public AdvSplashPreloader(Context context, AdvSplashPreloadListener listener, ArrayList<Integer> advPositionlist) {
        this.asppi = new SplashPreloaderImpl(context, listener, advPositionlist);
        Logger.t(TAG).d("init list ok");
    }

    /**
     * 预加载广告
     */
    @Override
    public void preload() {
        Logger.t(TAG).d("preload");
        if (asppi != null) {
            this.asppi.preload();
        } else {
            // A null reference is logged as an error instead of being skipped silently as in the
            // other wrappers.
            LogHelper.logError(TAG, "SplashPreloader is null");
        }
    }

}
