// Stand-in for the GDT/Tangram ad SDK's SplashADPreloadListener: result of a splash preload.
package com.qq.e.tg.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADPreloadListener {
    void onLoadSuccess();

    void onError(AdError adError);
}
