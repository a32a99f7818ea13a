/*
 * Adapts the SDK's splash preload callbacks to the app's preload listener and logs both outcomes.
 * The listener is read from the manager each time a callback fires rather than copied at
 * construction, so a listener set later by initSplashPreload is still used, and a null listener
 * means the event is only logged.
 */
package adv.sdk.impl;

import com.qq.e.comm.util.AdError;
import com.qq.e.tg.splash.SplashADPreloadListener;
import com.tencent.mia.advservice.sdk.splash.AdvSplashPreloadListener;

import app.logging.LogHelper;

public class SplashPreloadAdapter implements SplashADPreloadListener {

  public final GdtAdvManager manager;

  public SplashPreloadAdapter(GdtAdvManager manager) {
    this.manager = manager;
  }

  @Override
  public void onLoadSuccess() {
    LogHelper.logInfo("AdvManagerGdt","onLoadSuccess");
    AdvSplashPreloadListener preloadListener = manager.preloadListener;
    if (preloadListener != null) {
      preloadListener.onLoadSuccess();
    }
  }

  @Override
  public void onError(AdError adError) {
    // The failure is logged at info level with its code and message before it is forwarded.
    LogHelper.logInfo("AdvManagerGdt", String.format("Init preloader fail, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMsg()));
    AdvSplashPreloadListener preloadListener = manager.preloadListener;
    if (preloadListener != null) {
      preloadListener.onError(adError.getErrorCode(), adError.getErrorMsg());
    }
  }
}
