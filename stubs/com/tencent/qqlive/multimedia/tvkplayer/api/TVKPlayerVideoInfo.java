// Stand-in for the TVK player SDK's TVKPlayerVideoInfo: what to play (play type, video id,
// cover id). The stand-in's player plays a video id that is a URL.
package com.tencent.qqlive.multimedia.tvkplayer.api;

public class TVKPlayerVideoInfo {
    private final int playType;
    private final String vid;
    private final String cid;

    public TVKPlayerVideoInfo(int playType, String vid, String cid) {
        this.playType = playType;
        this.vid = vid;
        this.cid = cid;
    }

    public String getVid() {
        return vid;
    }
}
