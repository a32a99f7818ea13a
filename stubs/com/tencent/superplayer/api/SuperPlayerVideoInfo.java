// Stand-in for SuperPlayer's SuperPlayerVideoInfo: what to play (an online video id) and at which
// definition.
package com.tencent.superplayer.api;

public class SuperPlayerVideoInfo {
    public final String vid;
    public String requestDefinition;

    SuperPlayerVideoInfo(String vid) {
        this.vid = vid;
    }
}
