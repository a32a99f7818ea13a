/*
 * Receives the SDK's load results for one GdtFeedsView, clears its loading flag and forwards
 * outcomes to the feeds listener. On success it keeps the first ad on the view and calls
 * onADReceive. It then shows the ad only if fetchAndShow had asked for display. Failures go to
 * onNoAD with the SDK's code and message.
 */
package app.ad.view2;

import com.orhanobut.logger.Logger;
import com.qq.e.comm.util.AdError;
import com.qq.e.tg.nativ.NativeADUnifiedListener;
import com.qq.e.tg.nativ.NativeUnifiedADData;
import com.tencent.mia.advservice.sdk.feeds.AdvFeedsListener;

import java.util.List;

/**
 * 腾讯广告监听类
 */
public class GdtLoadListener implements NativeADUnifiedListener {
  /**
   * listener
   */
  public final AdvFeedsListener listener;


  /**
   * 外部对象
   */
  public final GdtFeedsView owner;

  /**
   * 构造函数
   * @param owner 外部view
   * @param listener 广告listener
   */
  public GdtLoadListener(GdtFeedsView owner, AdvFeedsListener listener) {
    this.owner = owner;
    this.listener = listener;
  }


  @Override
  public void onADLoaded(List<NativeUnifiedADData> list) {
    // Loading is cleared first, even for an empty list, so a later fetchAndShow can start a new
    // request.
    GdtFeedsView.setLoading(owner, false);
    Logger.t("AdvGdtFeedsView").d("onADLoaded ");
    // Only the first ad is used; a null or empty list changes nothing beyond the loading flag.
    if (list != null && list.size() > 0) {
      owner.adData = list.get(0);
      if (listener != null) {
        listener.onADReceive();
      }

      // 需要显示
      if (owner.pendingLoad) {
        NativeUnifiedADData result = owner.adData;
        if (result != null) {
          // pendingLoad is cleared once showNativeAd returns, even if a video ad is still waiting
          // for its cache.
          owner.showNativeAd(result);

          // 加载完毕
          GdtFeedsView.setPendingLoad(owner, false);
        }
      }
    }
  }

  @Override
  public void onNoAD(AdError adError) {
    GdtFeedsView.setLoading(owner, false);
    String msg = "onNoAd error code: " + adError.getErrorCode() + ", error msg: " + adError.getErrorMsg();
    Logger.t("AdvGdtFeedsView").d(msg);

    if (listener != null) {
      listener.onNoAD(adError.getErrorCode(), adError.getErrorMsg());
    }
  }
}
