// Stand-in for the GDT/Tangram ad SDK's VideoPreloadListener: result of caching a native ad video.
package com.qq.e.tg.nativ;

public interface VideoPreloadListener {
    void onVideoCached();

    void onVideoCacheFailed(int errorCode, String msg);
}
