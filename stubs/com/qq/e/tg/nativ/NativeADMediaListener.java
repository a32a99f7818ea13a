// Stand-in for the GDT/Tangram ad SDK's NativeADMediaListener: video events of a native ad.
package com.qq.e.tg.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADMediaListener {
    void onVideoInit();

    void onVideoLoading();

    void onVideoReady();

    void onVideoLoaded(int videoDuration);

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoCompleted();

    void onVideoError(AdError error);

    void onVideoStop();

    void onVideoClicked();
}
