// Stand-in for the GDT/Tangram ad SDK's TGSplashPreloader: a preload finds no ad and reports it
// through onError, posted to the main thread.
package com.qq.e.tg.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;

public class TGSplashPreloader {
    public TGSplashPreloader(Context context, String appId, String posId, LoadAdParams params) {
    }

    public void execute(SplashADPreloadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(AdError.noAd());
            }
        });
    }
}
