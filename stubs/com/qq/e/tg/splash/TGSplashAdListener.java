// Stand-in for the GDT/Tangram ad SDK's TGSplashAdListener: splash ad callbacks.
package com.qq.e.tg.splash;

import com.qq.e.comm.util.AdError;

public interface TGSplashAdListener {
    void onNoAD(AdError adError);

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADExposure();

    void onADSkip();

    void onADDismissed();

    void onADFetch();
}
