// Stand-in for the GDT/Tangram ad SDK's TGSplashAD: every fetch answers "no ad" through the
// listener's onNoAD, posted to the main thread; nothing is shown.
package com.qq.e.tg.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;

public class TGSplashAD {
    private final TGSplashAdListener listener;
    private LoadAdParams loadAdParams;

    public TGSplashAD(Context context, View skipContainer, String appId, String posId,
                      TGSplashAdListener listener, int fetchDelay, View preloadContainer) {
        this.listener = listener;
    }

    public void setLoadAdParams(LoadAdParams params) {
        loadAdParams = params;
    }

    public void setPreloadView(View view) {
    }

    public void setAdLogoView(View view) {
    }

    public void fetchAndShowIn(ViewGroup container) {
        answerNoAd();
    }

    public void fetchAdOnly() {
        answerNoAd();
    }

    /** Shows a fetched ad; none is ever fetched, so there is nothing to show. */
    public void showAd(ViewGroup container) {
    }

    private void answerNoAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNoAD(AdError.noAd());
            }
        });
    }
}
