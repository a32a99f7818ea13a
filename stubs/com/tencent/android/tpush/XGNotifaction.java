// Stand-in for the TPNS push SDK's XGNotifaction: a notification message waiting to be shown;
// doNotify posts it as a plain system notification, then tells the app's XGPushBaseReceiver that
// it was shown (onNotificationShowedResult). A tap on it opens XGPushActivity with the message,
// which hands the click to the app's receiver and opens what the message names.
package com.tencent.android.tpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class XGNotifaction extends XGPushMessage {
    private static final String CHANNEL_ID = "tpns";

    private final Context context;
    private final int id;
    private final String intentUri;

    /** The message the push service was handed (its extras, see XGPushBaseReceiver). */
    public XGNotifaction(Context context, Intent message) {
        super(message);
        this.context = context.getApplicationContext();
        this.id = (int) getMsgId();
        this.intentUri = message.getStringExtra(XGPushBaseReceiver.EXTRA_INTENT);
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
        Intent click = putExtras(new Intent(context, XGPushActivity.class))
                .putExtra(XGPushBaseReceiver.EXTRA_INTENT, intentUri)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(getTitle())
                .setContentText(getContent())
                .setContentIntent(PendingIntent.getActivity(context, id, click,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
                .setAutoCancel(true);
        nm.notify(id, builder.build());
        Intent shown = putExtras(new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(context.getPackageName()))
                .putExtra(XGPushBaseReceiver.EXTRA_FEEDBACK_TYPE, XGPushBaseReceiver.FEEDBACK_NOTIFICATION_SHOWED);
        context.sendBroadcast(shown);
    }
}
