/*
 * Builds a low-priority, ongoing notification from a title and text, posts it under a fixed id and
 * returns it to the caller. Each later call replaces that same entry instead of adding a new one,
 * and cancelNotify removes it by the same id. A single lazily created instance is used, and the
 * system NotificationManager is fetched from the application on every call.
 */
package com.tencent.southpole.common.model.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.tencent.southpole.common.R;
import com.tencent.southpole.common.ui.base.BaseApplication;

/**
 * The ongoing "downloading" notification of the download service: one silent notification that is
 * replaced on each progress update and also serves as the service's foreground notification.
 */
public class DownloadNotify {
    // Same id the download service passes to startForeground, so both refer to one notification.
    private static final int NOTIFY_ID = 25;
    /**
     * The channel is created with low importance and no sound. Android keeps the settings of a
     * channel that already exists, so changing the importance or sound here does not reach devices
     * where the channel was created before.
     */
    private static final String CHANNEL_ID = "channel_download";
    private static final String CHANNEL_NAME = "下载";

    /**
     * Holder class: INSTANCE is built when getInstance first touches SINGLE, and class
     * initialisation makes that thread-safe without locking.
     */
    private static final class SINGLE {
        private static final DownloadNotify INSTANCE = new DownloadNotify();
    }

    public static DownloadNotify getInstance() {
        return SINGLE.INSTANCE;
    }

    private DownloadNotify() {
    }

    private NotificationManager getManager() {
        return (NotificationManager) BaseApplication.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Posts (or replaces) the download notification and returns it.
     */
    public Notification sendDownloadNotify(String title, String content) {
        NotificationManager manager = getManager();
        // Channels exist only from Android 8.0. Creating one that already exists, as happens on
        // every call, only refreshes its name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_LOW);
            channel.setSound(null, null);
            manager.createNotificationChannel(channel);
        }
        // Ongoing keeps the user from swiping the notification away, and only-alert-once stops
        // each progress update from alerting again.
        Notification notification = new NotificationCompat.Builder(BaseApplication.getApplication(), CHANNEL_ID)
                .setSmallIcon(R.drawable.notify_icon)
                .setContentTitle(title)
                .setContentText(content)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
        // The same id is used on every call, so each progress update replaces the notification
        // already shown.
        manager.notify(NOTIFY_ID, notification);
        return notification;
    }

    public void cancelNotify() {
        getManager().cancel(NOTIFY_ID);
    }
}
