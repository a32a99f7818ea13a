// Stand-in for the TPNS push SDK's XGVipPushService: the push service component the app enables.
// The stand-in keeps no push connection; a message the push channel hands it (a start intent with
// the extras msgId, title, content, custom_content, message_type and, for a notification, the
// intent a tap opens) is delivered as the SDK does:
// a notification message (TYPE_NOTIFICATION) goes to the app's notification callback
// (XGPushManager.setNotifactionCallback), which decides whether to show it by calling
// XGNotifaction.doNotify, or is shown at once when the app set none; a pass-through message
// (TYPE_TEXT) is broadcast to the app's XGPushBaseReceiver (onTextMessage).
package com.tencent.android.tpush.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.tencent.android.tpush.XGNotifaction;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.XGPushNotifactionCallback;

public class XGVipPushService extends Service {
    public static final String EXTRA_MESSAGE_TYPE = "message_type";
    public static final int TYPE_NOTIFICATION = 1;
    public static final int TYPE_TEXT = 2;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return START_NOT_STICKY;
        }
        if (intent.getIntExtra(EXTRA_MESSAGE_TYPE, TYPE_NOTIFICATION) == TYPE_TEXT) {
            Intent message = new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).putExtras(intent);
            message.setPackage(getPackageName());
            sendBroadcast(message);
            return START_NOT_STICKY;
        }
        XGNotifaction notifaction = new XGNotifaction(this, intent);
        XGPushNotifactionCallback callback = XGPushManager.getNotifactionCallback();
        if (callback != null) {
            callback.handleNotify(notifaction);
        } else {
            notifaction.doNotify();
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
