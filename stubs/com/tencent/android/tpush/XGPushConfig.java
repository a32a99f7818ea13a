// Stand-in for the TPNS push SDK's XGPushConfig: keeps the heartbeat interval (there is no push
// connection to apply it to).
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    private static volatile int heartbeatIntervalSeconds;

    public static void setHeartbeatInterval(Context context, int seconds) {
        heartbeatIntervalSeconds = seconds;
    }
}
