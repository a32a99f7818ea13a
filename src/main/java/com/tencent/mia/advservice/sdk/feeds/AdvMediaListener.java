/*
 * One callback per video state, from init and loading through start, pause, resume and completion;
 * onVideoLoaded passes the duration, and onVideoError passes a code and a message.
 */
package com.tencent.mia.advservice.sdk.feeds;

/**
 * Video callbacks of a feeds ad bound to a media view.
 */
public interface AdvMediaListener {
    void onVideoInit();

    void onVideoLoading();

    void onVideoReady();

    void onVideoLoaded(int videoDuration);

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoCompleted();

    void onVideoStop();

    void onVideoClicked();

    void onVideoError(int errorCode, String errorMsg);
}
