/*
 * Callbacks for a float-window ad's receive, failure, exposure, click, close and overlay events.
 */
package com.tencent.mia.advservice.sdk.floating;

/**
 * 插屏广告监听器
 */
public interface AdvFloatWindowListener {

    void onADReceive();

    void onNoAD(int errorCode, String msg);

    void onADExposure();

    void onADClosed();

    void onADClicked(String url);

    void onADCloseOverlay();

    void onADOpenOverlay();
}
