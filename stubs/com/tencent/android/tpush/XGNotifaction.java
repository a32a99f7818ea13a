// Stand-in for the TPNS push SDK's XGNotifaction: a notification message waiting to be shown;
// doNotify posts it as a plain system notification, then tells the app's XGPushBaseReceiver that
// it was shown (onNotificationShowedResult).
package com.tencent.android.tpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class XGNotifaction {
    private static final String CHANNEL_ID = "tpns";

    private final Context context;
    private final int id;
    private final String title;
    private final String content;
    private final String customContent;

    public XGNotifaction(Context context, int id, String title, String content, String customContent) {
        this.context = context.getApplicationContext();
        this.id = id;
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }

    public void doNotify() {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true);
        nm.notify(id, builder.build());
        Intent shown = new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(context.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_FEEDBACK_TYPE, XGPushBaseReceiver.FEEDBACK_NOTIFICATION_SHOWED)
                .putExtra(XGPushBaseReceiver.EXTRA_MSG_ID, (long) id)
                .putExtra(XGPushBaseReceiver.EXTRA_TITLE, title)
                .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, content)
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, customContent);
        context.sendBroadcast(shown);
    }
}
