// Stand-in for the TVK player SDK's TVKPlayerStrategy: only the system player exists here, so the
// self-developed player is never available.
package com.tencent.qqlive.multimedia.tvkplayer.logic;

import android.content.Context;

public class TVKPlayerStrategy {
    public static boolean isSelfPlayerAvailable(Context context) {
        return false;
    }
}
