/*
 * onNoAD reports a failed load with a code and a message; the other callbacks report receive,
 * exposure, click, close, leaving the app and overlay events.
 */
package com.tencent.mia.advservice.sdk.banner;

/**
 * Banner ad callbacks.
 */
public interface AdvBannerListener {
    void onNoAD(int errorCode, String errorMsg);

    void onADReceive();

    void onADExposure();

    void onADClicked(String params);

    void onADClosed();

    void onADLeftApplication();

    void onADOpenOverlay();

    void onADCloseOverlay();
}
