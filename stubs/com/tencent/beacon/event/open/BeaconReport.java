// Stand-in for the Beacon reporting SDK's BeaconReport: starting it opens nothing, as the
// stand-in UserAction drops every event.
package com.tencent.beacon.event.open;

import android.content.Context;

public class BeaconReport {
    private static final BeaconReport INSTANCE = new BeaconReport();

    public static BeaconReport getInstance() {
        return INSTANCE;
    }

    public void setLogAble(boolean logAble) {
    }

    public void setChannelID(String channelId) {
    }

    public void start(Context context, String appKey, BeaconConfig config) {
    }
}
