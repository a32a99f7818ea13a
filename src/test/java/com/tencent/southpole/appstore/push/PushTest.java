/*
 * Drives the push service XGVipPushService with two messages and checks what the app posts. A
 * notification-type message with id 4711 must appear as a notification under that id with the
 * given title and text. Sending its content intent starts a screen that, after two hops taken with
 * TestHost.next, reaches AppDetailActivity showing the QuickNotes description. A text-type message
 * whose JSON content has type notification and notifyId 4712 must be posted under 4712 once
 * QuickNotes is installed.
 */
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
        // The second argument to startCommand is the start id; each message uses its own, 1 here
        // and 2 later, while the notification is looked up by the message id, not the start id.
        Robolectric.buildService(XGVipPushService.class, message).create().startCommand(0, 1);
        TestHost.settle();

        // getNotification takes the id given as EXTRA_MSG_ID; if the notification were posted
        // under another id it would return null and the next line would throw.
        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(4711);
        assertEquals("QuickNotes 2 is out", shadowOf(posted).getContentTitle().toString());
        assertEquals("Checklists can now be shared", shadowOf(posted).getContentText().toString());

        // A tap sends the notification's content intent; the screens it starts open as Android opens them.
        posted.contentIntent.send();
        // The application shadow records the activity that sending the PendingIntent starts;
        // Class.forName loads the named component so it can be built with that same intent and its
        // extras.
        Intent tapped = shadowOf(app).getNextStartedActivity();
        Activity push = Robolectric.buildActivity(
                Class.forName(tapped.getComponent().getClassName()).asSubclass(Activity.class), tapped).setup().get();
        // Two hops lie between the tapped screen and the detail page; a change in how many screens
        // sit between them breaks this chain.
        Activity detail = TestHost.next(TestHost.next(push));
        assertEquals(AppDetailActivity.class, detail.getClass());
        String shown = shown(detail);
        assertTrue(shown, shown.contains("QuickNotes is a fast notebook with checklists, reminders and folders"));

        // A pass-through message of type "notification" is posted for its app through the phone's TMS core.
        TestHost.install(app, "com.example.quicknotes", "QuickNotes", 1);
        // All of this message is JSON inside EXTRA_CONTENT: the detail object names the package,
        // title, content, an action link and notifyId 4712, the id the notification is looked up
        // by below. QuickNotes was installed just before, so the package the detail names is on
        // the device.
        Intent passThrough = new Intent(app, XGVipPushService.class)
                .putExtra(XGVipPushService.EXTRA_MESSAGE_TYPE, XGVipPushService.TYPE_TEXT)
                .putExtra(XGPushBaseReceiver.EXTRA_MSG_ID, 4712L)
                .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, "{\"type\":\"notification\",\"detail\":{\"packageName\":"
                        + "\"com.example.quicknotes\",\"title\":\"Your notes are synced\",\"content\":\"3 notes were updated\","
                        + "\"actionType\":\"4\",\"action\":\"sppage://appdetail?pkgName=com.example.quicknotes\",\"notifyId\":4712}}");
        Robolectric.buildService(XGVipPushService.class, passThrough).create().startCommand(0, 2);
        TestHost.settle();

        Notification synced = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(4712);
        // Only the title is checked for this second notification.
        assertEquals("Your notes are synced", shadowOf(synced).getContentTitle().toString());
    }
}
