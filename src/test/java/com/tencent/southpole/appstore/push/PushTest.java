package com.tencent.southpole.appstore.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.service.XGVipPushService;
import com.tencent.southpole.appstore.AppTest;
import com.tencent.southpole.appstore.TestHost;
import com.tencent.southpole.appstore.activity.AppDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PushTest extends AppTest {

    @Test
    public void aPushedNotificationShowsTheMessageAndATapOpensItsLink() throws Exception {
        Application app = app();
        start(null);

        // The push channel hands a notification message to the push service the app enabled.
        Intent message = new Intent(app, XGVipPushService.class)
                .putExtra(XGVipPushService.EXTRA_MESSAGE_TYPE, XGVipPushService.TYPE_NOTIFICATION)
                .putExtra(XGPushBaseReceiver.EXTRA_MSG_ID, 4711L)
                .putExtra(XGPushBaseReceiver.EXTRA_TITLE, "QuickNotes 2 is out")
                .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, "Checklists can now be shared")
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, "{\"key\":\"update\"}")
                .putExtra(XGPushBaseReceiver.EXTRA_INTENT, "sppage://appdetail?pkgName=com.example.quicknotes");
        Robolectric.buildService(XGVipPushService.class, message).create().startCommand(0, 1);
        TestHost.settle();

        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(4711);
        assertEquals("QuickNotes 2 is out", shadowOf(posted).getContentTitle().toString());
        assertEquals("Checklists can now be shared", shadowOf(posted).getContentText().toString());

        // A tap sends the notification's content intent; the screens it starts open as Android opens them.
        posted.contentIntent.send();
        Intent tapped = shadowOf(app).getNextStartedActivity();
        Activity push = Robolectric.buildActivity(
                Class.forName(tapped.getComponent().getClassName()).asSubclass(Activity.class), tapped).setup().get();
        Activity detail = TestHost.next(TestHost.next(push));
        assertEquals(AppDetailActivity.class, detail.getClass());
        String shown = shown(detail);
        assertTrue(shown, shown.contains("QuickNotes is a fast notebook with checklists, reminders and folders"));
    }
}
