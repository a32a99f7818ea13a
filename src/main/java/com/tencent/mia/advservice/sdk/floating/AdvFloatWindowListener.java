package com.tencent.mia.advservice.sdk.floating;

/**
 * 插屏广告监听器
 */
public interface AdvFloatWindowListener {

    void onADReceive();

    /**
     * The first parameter is named pos, unlike the errorCode used by the other listeners.
     */
    void onNoAD(int pos, String msg);

    void onADExposure();

    void onADClosed();

    void onADClicked(String url);

    void onADCloseOverlay();

    void onADOpenOverlay();
}
