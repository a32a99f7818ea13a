// Stand-in for SuperPlayer's SuperPlayerOption: options of one openMediaPlayer call.
package com.tencent.superplayer.api;

public class SuperPlayerOption {
    public boolean enableCodecReuse;

    public static SuperPlayerOption obtain() {
        return new SuperPlayerOption();
    }
}
