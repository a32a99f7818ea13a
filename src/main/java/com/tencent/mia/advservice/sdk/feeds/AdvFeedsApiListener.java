package com.tencent.mia.advservice.sdk.feeds;

import com.tencent.mia.advservice.interfaces.AFDI;

/**
 * Unlike AdvFeedsListener, onADReceive here passes the loaded ad as an AFDI, so the caller can
 * read its data and bind it to views.
 */
public interface AdvFeedsApiListener {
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
    void onADReceive(AFDI nativeAdDataRef);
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
