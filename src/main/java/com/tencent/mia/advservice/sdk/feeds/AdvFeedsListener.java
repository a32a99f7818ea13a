package com.tencent.mia.advservice.sdk.feeds;

/**
 * Listener for AdvFeeds, which renders the ad itself, so onADReceive carries no ad data.
 */
public interface AdvFeedsListener {
  /**
   * when performed under NO ADs
   * @param errorCode error code
   * @param message error message
   */
  void onNoAD(int errorCode, String message);

  /**
   * 广告曝光(ad show)
   */
  void onADExposure();
  /**
   * 广告成功收到(ad receive success)
   */
  void onADReceive();
  /**
   * 用户点击了广告(user click ad)
   */
  void onADClicked(String params);

  /**
   * 落地页将要打开
   */
  void onADOpenOverlay();

  /**
   * 广告详情页或跳转已经关闭
   */
  void onADCloseOverlay();

  /**
   * 广告已经点击关闭按钮被关闭时回调
   */
  void onADClosed();
}
