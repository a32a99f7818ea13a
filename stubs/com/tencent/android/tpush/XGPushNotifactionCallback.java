// Stand-in for the TPNS push SDK's XGPushNotifactionCallback: lets the app decide whether a
// notification message is shown (by calling XGNotifaction.doNotify).
package com.tencent.android.tpush;

public interface XGPushNotifactionCallback {
    void handleNotify(XGNotifaction notifaction);
}
