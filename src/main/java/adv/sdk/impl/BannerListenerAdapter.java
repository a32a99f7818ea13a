/*
 * Passes banner SDK callbacks on to an app-level banner listener and, for clicks, closes and
 * exposures, also reports the event to AdApiClient using the ad item's position id, context and
 * resource id. In each callback the listener is called first and the report is sent second. Either
 * step is skipped when its target is null, so an adapter built without an ad item only forwards
 * events.
 */
package adv.sdk.impl;

import com.qq.e.comm.util.AdError;
import com.qq.e.tg.banner2.UnifiedBannerADListener;
import com.tencent.mia.advservice.sdk.banner.AdvBannerListener;

import app.ad.model.AdItem;
import app.ad.net.AdApiClient;

public class BannerListenerAdapter implements UnifiedBannerADListener {
  public final AdvBannerListener listener;
  public final AdItem adInfo;

  /**
   * Only the listener and the ad item are kept, and both are fixed for the adapter's lifetime.
   */
  public BannerListenerAdapter(GdtAdvManager gdtAdvManager, AdvBannerListener adBannerListener, AdItem adItem) {
    listener = adBannerListener;
    adInfo = adItem;
  }

  @Override
  public void onADClicked() {
    if (listener != null) {
      listener.onADClicked("");
    }
    if (adInfo != null) {
      // The third argument separates the events: clicks send 3, closes 4 and exposures 1, while
      // the second argument is 2 in all three.
      AdApiClient.getInstance().reportPromData(adInfo.posId, 2,
          3, adInfo.adContext, adInfo.resourcesId);
    }
  }

  @Override
  public void onADClosed() {
    if (listener != null) {
      listener.onADClosed();
    }
    if (adInfo != null) {
      AdApiClient.getInstance().reportPromData(adInfo.posId, 2,
          4, adInfo.adContext, adInfo.resourcesId);
    }
  }

  @Override
  public void onADExposure() {
    if (listener != null) {
      listener.onADExposure();
    }
    if (adInfo != null) {
      AdApiClient.getInstance().reportPromData(adInfo.posId, 2,
          1, adInfo.adContext, adInfo.resourcesId);
    }
  }

  /**
   * The receive, no-ad, leave-application and overlay callbacks only forward and send no report.
   */
  @Override
  public void onADReceive() {
    if (listener != null) {
      listener.onADReceive();
    }
  }

  @Override
  public void onNoAD(AdError adError) {
    if (listener != null) {
      listener.onNoAD(adError.getErrorCode(), adError.getErrorMsg());
    }
  }

  @Override
  public void onADLeftApplication() {
    if (listener != null) {
      listener.onADLeftApplication();
    }
  }

  @Override
  public void onADOpenOverlay() {
    if (listener != null) {
      listener.onADOpenOverlay();
    }
  }

  @Override
  public void onADCloseOverlay() {
    if (listener != null) {
      listener.onADCloseOverlay();
    }
  }
}
