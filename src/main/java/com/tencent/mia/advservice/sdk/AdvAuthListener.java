package com.tencent.mia.advservice.sdk;

/**
 * Callback for the authentication outcome; it is handed to AppConfig during AdvSdk.init.
 */
public interface AdvAuthListener {

    /**
     * 鉴权结果
     * @param isOk 是否鉴权成功
     */
    void onAuthReady(boolean isOk);
}
