/*
 * Reports splash preload progress: request start, success, or failure with a code and message.
 */
package com.tencent.mia.advservice.sdk.splash;

public interface AdvSplashPreloadListener {

    /**
     * 预加载失败
     */
    void onError(int errorCode, String msg);

    /**
     * 开始请求
     *
     */
    void onInit();

    /**
     * 预加载成功
     */
    void onLoadSuccess();
}
