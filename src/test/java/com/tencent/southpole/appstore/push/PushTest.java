package com.tencent.southpole.appstore.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.service.XGVipPushService;
import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.TestHost;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PushTest extends AppTest {

    @Test
    public void aPushedNotificationIsPostedWithTheMessagesTitleAndText() throws Exception {
        Application app = app();
        start(null);

        // The push channel hands a notification message to the push service the app enabled.
        Intent message = new Intent(app, XGVipPushService.class)
                .putExtra(XGVipPushService.EXTRA_MESSAGE_TYPE, XGVipPushService.TYPE_NOTIFICATION)
                .putExtra(XGPushBaseReceiver.EXTRA_MSG_ID, 4711L)
                .putExtra(XGPushBaseReceiver.EXTRA_TITLE, "Dragon Realm is out")
                .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, "The game you booked can be downloaded now")
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, "{\"key\":\"booking\"}");
        Robolectric.buildService(XGVipPushService.class, message).create().startCommand(0, 1);
        TestHost.settle();

        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(4711);
        assertEquals("Dragon Realm is out", shadowOf(posted).getContentTitle().toString());
        assertEquals("The game you booked can be downloaded now", shadowOf(posted).getContentText().toString());
    }
}
