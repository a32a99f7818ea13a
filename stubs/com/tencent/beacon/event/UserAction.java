// Stand-in for the Beacon reporting SDK's UserAction: there is no report server, so events are
// accepted and dropped.
package com.tencent.beacon.event;

import java.util.Map;

public class UserAction {
    public static boolean onUserAction(String eventName, boolean isSuccess, long elapse, long size,
                                       Map<String, String> params, boolean isImmediate, boolean isRealTime) {
        return eventName != null;
    }
}
