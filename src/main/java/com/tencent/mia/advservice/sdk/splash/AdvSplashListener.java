/*
 * Callbacks a splash ad reports: fetch, presentation, no-ad with code and message, exposure,
 * dismissal, click with a URL, and countdown ticks.
 */
package com.tencent.mia.advservice.sdk.splash;

public interface AdvSplashListener {
    /**
     * 广告拉取返回
     */
    void onADFetch();


    /**
     * 广告展示时的回调
     */
    void onADPresent();


    /**
     * 没有广告
     */
    void onNoAD(int errorCode ,String msg);

    /**
     * 广告曝光回调
     */
    void onADExposure();

    /**
     * 广告消失回调
     */
    void onADDismissed();

    /**
     * 广告点击回调
     */
    void onADClicked(String url);

    /**
     * 广告倒计时回调
     */
    void onADTick(long millisUtilFinished);



}
