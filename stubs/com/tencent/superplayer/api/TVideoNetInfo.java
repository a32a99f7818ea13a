// Stand-in for SuperPlayer's TVideoNetInfo: length (ms) and file size of an online video.
package com.tencent.superplayer.api;

public class TVideoNetInfo {
    private final long videoDuration;
    private final long videoSize;

    public TVideoNetInfo(long videoDuration, long videoSize) {
        this.videoDuration = videoDuration;
        this.videoSize = videoSize;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public long getVideoSize() {
        return videoSize;
    }
}
