// Stand-in for the TVK player SDK's TVKNetVideoInfo: facts about the opened video, here its
// duration in milliseconds as the player reports it once prepared.
package com.tencent.qqlive.multimedia.tvkplayer.api;

public class TVKNetVideoInfo {
    private final long duration;

    public TVKNetVideoInfo(long durationMs) {
        this.duration = durationMs;
    }

    public long getDuration() {
        return duration;
    }
}
