/*
 * Runs SDK start-up on whatever thread executes it: first the GDT plugin and then
 * TangramAdManager, both using the stored application context and the same app id. Plugin success
 * and Tangram success are logged for debugging, and a Tangram failure is logged as an error along
 * with its code.
 */
package adv.sdk.impl;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.qq.e.tg.cfg.GDTAD;
import com.qq.e.tg.tangram.TangramAdManager;
import com.qq.e.tg.tangram.TangramManagerListener;

import app.logging.LogHelper;

public class SdkInitTask implements Runnable {

  public final Context appContext;

  public SdkInitTask(GdtAdvManager manager, Context appCtx) {
    appContext = appCtx;
  }

  @Override
  public void run() {
    // The plugin init listener handles only success, so a plugin failure produces no log entry
    // here.
    GDTAD.initSDK(appContext,"YOUR_GDT_APP_ID", new GDTAD.InitListener() {
      @Override
      public void onSuccess() {
        Logger.t("AdvManagerGdt").d("init plugin onSuccess ");
      }
    });

    TangramAdManager.getInstance().init(appContext,"YOUR_GDT_APP_ID", new TangramManagerListener() {
      @Override
      public void onSuccess() {
        Logger.t("AdvManagerGdt").d("init TangramAdManager onSuccess ");
      }
      @Override
      public void onError(int errCode) {
        LogHelper.logError("AdvManagerGdt","init TangramAdManager error " + errCode);
      }
    });
  }
}
