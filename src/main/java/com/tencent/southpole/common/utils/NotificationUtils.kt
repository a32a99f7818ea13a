/*
 * Builds and posts notifications from a NotificationItem, choosing a sounding channel or a silent
 * one depending on whether the local time falls in a nightly quiet window. sendNotification drives
 * the flow: getNotification creates the matching channel on Android O and later, then fills in
 * title, text, icon and a tap action from initPendingIntent. It then applies either high-priority
 * alerting or silent settings. The cancel helpers remove posted notifications by id, and
 * openNotificationSettingsForApp sends the user to the system notification settings, with a
 * fallback screen.
 */
package com.tencent.southpole.common.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import com.tencent.southpole.common.R
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.log.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object NotificationUtils {

    const val NOTIFY_ID_UPDATE = 3000
    /**
     * When true, the quiet window switches to the test range, which covers nearly the whole day.
     */
    private const val NOTIFY_TEST = false

    private val TAG = "NotificationUtils"

    //静默升级通知的时段 22:30:00(晚) - 7:30:00(早)
    private val SILENCE_NOTIFY_PERIOD = "22:30:00<07:30:00";
    /**
     * Both period strings use the form start<end and are split on "<" by isTimeInSilencePeriod;
     * the start may be later than the end so that the window wraps past midnight.
     */
    private val SILENCE_NOTIFY_PERIOD_TEST = "00:00:00<23:59:59"
    /**
     * Used only by the no-argument cancelNotification; sendNotification posts under item.id
     * instead.
     */
    private val NOTIFICATION_ID = 1
    private val CHANNEL_ID = "channel_1"
    /**
     * A separate channel id is kept for quiet hours because Android fixes a channel's sound once
     * the channel is created, so one id cannot be switched between sounding and silent.
     */
    private val CHANNEL_ID_SILENCE = "channel_1_silence"

    /**
     * Both variants use IMPORTANCE_HIGH; the silent one differs only in having its sound cleared.
     * Creating a channel whose id already exists does not fail, so this can run for every
     * notification. Channels need API 26, which getNotification checks before calling this.
     */
    fun createNotificationChannel(item: NotificationItem) {
        val notificationChannel: NotificationChannel
        if (!isTimeInSilencePeriod()) {
            //4表示importance,会有提示声音
            notificationChannel = NotificationChannel(CHANNEL_ID, item.channelName, NotificationManager.IMPORTANCE_HIGH)
        } else {
            notificationChannel = NotificationChannel(CHANNEL_ID_SILENCE, item.channelName, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.setSound(null, null)
        }
        notificationChannel.enableLights(true)
        notificationChannel.lightColor = Color.RED
        notificationChannel.setShowBadge(true)
        val notificationManager = BaseApplication.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(notificationChannel)
    }


    /**
     * The quiet-window check runs here, inside createNotificationChannel, and again further down.
     * The channel, the builder and the alert settings are therefore each chosen from the clock at
     * their own moment.
     */
    private fun getNotification(item: NotificationItem): NotificationCompat.Builder {

        Log.d(TAG, "getNotification, SDK_INT =  ${Build.VERSION.SDK_INT}")

        val notification: NotificationCompat.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.d(TAG, "sdk > O, create channel")
            createNotificationChannel(item)
            if (!isTimeInSilencePeriod()) {
                notification = NotificationCompat.Builder(BaseApplication.getApplication(), CHANNEL_ID)
            } else {
                notification = NotificationCompat.Builder(BaseApplication.getApplication(), CHANNEL_ID_SILENCE)
            }
        } else {
            // Before O there are no channels, so this builder takes no channel id, and the
            // priority and defaults set below control alerting.
            notification = NotificationCompat.Builder(BaseApplication.getApplication())
        }

        notification.setContentTitle(item.title)
        notification.setSmallIcon(R.drawable.notify_icon)
        notification.setWhen(System.currentTimeMillis())
        notification.setAutoCancel(true)
        notification.setContentIntent(initPendingIntent(BaseApplication.getApplication(), item))
        // Only the SHARK manufacturer gets expandable big text and a large app icon; all others
        // show plain content text.
        if (ModelUtils.getManufacturer() == SupportManufacturer.SHARK) {
            notification.setStyle(NotificationCompat.BigTextStyle().bigText(item.content))
            notification.setContentText(item.content)
            val bitmap = BitmapFactory.decodeResource(BaseApplication.getApplication().getResources(), R.drawable.about_appicon_240)
            notification.setLargeIcon(bitmap)
        } else {
            notification.setContentText(item.content)
        }

        // Outside quiet hours this applies high priority, default sound and vibration, and public
        // lock-screen visibility. These settings govern alerting on pre-O devices, which have no
        // channels.
        if (!isTimeInSilencePeriod()) {
            notification.setPriority(NotificationCompat.PRIORITY_HIGH)
            notification.setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
            notification.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        } else {
            // In quiet hours the silent channel id is set again, and setOnlyAlertOnce stops a
            // repost under the same id from alerting a second time.
            notification.setChannelId(CHANNEL_ID_SILENCE)
            notification.setOnlyAlertOnce(true)
        }

        return notification
    }

    /**
     * Picks the target in fixed precedence: url (as ACTION_VIEW with urlWithSource), then
     * activity, then a ready-made intent. If none is set it returns null, and the notification has
     * no tap action. A non-null flag replaces all of the intent's existing flags.
     */
    fun initPendingIntent(context: Context?, item: NotificationItem): PendingIntent? {
        var intent: Intent? = null

        if (item.url != null) {
            intent = Intent(Intent.ACTION_VIEW)
            intent.data = item.urlWithSource
        } else if (item.activity != null) {
            intent = Intent(context, item.activity)
        } else if (item.intent != null) {
            intent = item.intent
        }

        var pendingIntent: PendingIntent? = null
        if (intent != null) {
            val flag = item.flag
            if (flag != null) {
                intent.setFlags(flag)
            }

            Log.d(TAG, "intent.getData = ${intent.data}")
            // The request code is always 0, so with FLAG_UPDATE_CURRENT, intents that compare
            // equal share one PendingIntent, and its extras are overwritten by the latest call.
            // FLAG_IMMUTABLE states the mutability that Android 12 and later require.
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE
                    or PendingIntent.FLAG_UPDATE_CURRENT)
        }
        return pendingIntent
    }

    fun sendNotification(item: NotificationItem) {
        val notification = getNotification(item).build()
        val notificationManager = BaseApplication.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Posting again with the same item.id replaces the earlier notification.
        notificationManager.notify(item.id, notification)
    }

    fun cancelNotification() {
        val manager = BaseApplication.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Deletes only the sounding channel; the silent channel and notifications posted under
        // other ids remain.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val id = CHANNEL_ID
            manager.deleteNotificationChannel(id)
        }
        manager.cancel(NOTIFICATION_ID)
    }

    fun cancelNotification(id: Int) {
        val notificationManager =
            BaseApplication.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(id)
    }

    /**
     * Zero-padded HH:mm:ss strings compare lexicographically in clock order, and Locale.US keeps
     * the digits ASCII. Because the window wraps midnight, matching either bound is enough:
     * "23:10:00" >= "22:30:00" gives true, "07:30:00" <= "07:30:00" gives true, and "12:00:00"
     * fails both and gives false. A period string without exactly one "<" gives false.
     */
    private fun isTimeInSilencePeriod(): Boolean {
        val patternOut = "HH:mm:ss"
        val sdf = SimpleDateFormat(patternOut, Locale.US)
        val silentPeriod = if (NOTIFY_TEST) SILENCE_NOTIFY_PERIOD_TEST else SILENCE_NOTIFY_PERIOD
        val result: Boolean
        val now = sdf.format(Date())
        Log.d(TAG, "now = $now")
        val periods = silentPeriod.split("<")
        if (periods.size == 2) {
            result = (now >= periods[0] || now <= periods[1])
        } else {
            result = false
        }
        Log.d(TAG, "isTimeInSilencePeriod $result")
        return result
    }

    /**
     * 打开应用的通知设置页面
     *
     * @param context 上下文
     */
    fun openNotificationSettingsForApp(context: Context) {
        // Links to this app's notification settings
        try {
            // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen. The
            // app_package and app_uid extras are the older way of naming the target app.
            val intent = Intent()
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
            //Android 8.0以上
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // If the notification settings screen cannot be started, this opens the app's details
            // page through a package: uri. An exception thrown here is not caught and reaches the
            // caller.
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(intent)
        }
    }
}
