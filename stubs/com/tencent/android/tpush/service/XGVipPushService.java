// Stand-in for the TPNS push SDK's XGVipPushService: the push service component the app enables.
// The stand-in keeps no push connection, so it does nothing.
package com.tencent.android.tpush.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class XGVipPushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
