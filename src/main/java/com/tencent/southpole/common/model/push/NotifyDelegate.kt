/*
 * Builds a notification for another installed app from a PushDetail and hands it to a notification
 * service for display. The public sendNotification does the setup. It opens a package context for
 * the target app, derives a channel from the reminder bits and custom sound, and builds a tap
 * intent from the action type. When an image URL is set, an AsyncTask downloads the bitmap first,
 * and both of its callbacks finish in the internal sendNotification overload. That overload fills
 * a NotificationMessage and passes it to INotifyServiceInterface. Exceptions are caught and
 * printed at each stage, so a failed push produces no notification and no error to the caller.
 */
package com.tencent.southpole.common.model.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.core.app.NotificationCompat
import com.selrevo.method.call.lib.SensitiveInfoHookUtils
import com.tencent.android.tpush.XGPushClickedResult
import com.tencent.android.tpush.XGPushShowedResult
import com.tencent.mia.tms.AntarcticContext
import com.tencent.southpole.common.utils.ModelUtils
import com.tencent.southpole.common.utils.SupportManufacturer
import com.tencent.southpole.notifyservice.api.INotifyServiceInterface
import com.tencent.southpole.notifyservice.api.NotificationMessage
import java.io.BufferedInputStream
import java.io.IOException
import java.net.URL

object NotifyDelegate {


    fun sendNotification(
        context: Context,
        pushDetail: PushDetail?,
        customContent: Any?
    ) {

        Log.d("MessageReceiver", "onNotificationShow ")

        // Both packageName and action must be non-null, even though action type 1 and the default
        // case never read action; otherwise nothing is shown.
        if (pushDetail?.packageName != null && pushDetail.action != null) {

            try {
                val notificationMessage = NotificationMessage()
                notificationMessage.notifyId = pushDetail.notifyId
                notificationMessage.packageName = pushDetail.packageName
                // The flags are only recorded on the message; no PendingIntent is created in this
                // code.
                notificationMessage.pendingIntentFlag = PendingIntent.FLAG_IMMUTABLE or
                        PendingIntent.FLAG_UPDATE_CURRENT
                // The package context makes the icon, label resource and raw sounds resolve
                // against the target app. If that package is not installed, this throws and the
                // outer catch ends the call.
                var remoteContext = context.createPackageContext(
                    pushDetail.packageName!!,
                    Context.CONTEXT_INCLUDE_CODE or Context.CONTEXT_IGNORE_SECURITY
                )
                        ?: return
                val appInfo = getAppInfo(remoteContext)

                // Each reminder/sound combination gets its own channel id. For example, package
                // "com.example.app", reminders "3" and no custom sound give
                // "com.example.app3null", because Kotlin concatenates null as "null".
                val channelId =
                    pushDetail.packageName + pushDetail.reminders + pushDetail.customSound
                // Null or non-numeric reminders become 0, which means no sound, no vibration and
                // no lights.
                val reminder = (pushDetail.reminders)?.toIntOrNull() ?: 0

                val notificationChannel = getNotificationChannel(
                    pushDetail.packageName,
                    pushDetail.customSound,
                    remoteContext,
                    channelId,
                    reminder
                )

               val actionIntent = getActionIntent(
                    remoteContext,
                    pushDetail.packageName!!,
                    pushDetail.actionType,
                    pushDetail.action,
                    customContent
                )

                val builder =
                    NotificationCompat.Builder(remoteContext, channelId).setSmallIcon(appInfo.icon)
                        .setWhen(System.currentTimeMillis())
                        .setContentTitle(pushDetail.title).setContentText(pushDetail.content)
                        .setAutoCancel(true)
                // On devices whose manufacturer matches this SupportManufacturer entry, extras
                // carry the target app's name, icon flag and package.
                if (SupportManufacturer.NUBIA === ModelUtils.getManufacturer()) {
                    val appName = remoteContext.getString(appInfo.labelRes)
                    val extras = Bundle()
                    extras.putString("use_custom_appName", appName)
                    extras.putBoolean("use_custom_icon", true)
                    extras.putString("use_custom_pkg", appInfo.packageName)
                    builder.addExtras(extras)
                }
                // A null or empty URL posts at once. Otherwise posting waits for the download, and
                // the listener keeps the message, channel, intent and builder.
                if (TextUtils.isEmpty(pushDetail.imageUrl)) {
                    sendNotification(notificationMessage, notificationChannel, actionIntent, builder)
                } else {
                    loadImage(pushDetail.imageUrl, object : ImageLoadListener {
                        override fun loadSuccess(bitmap: Bitmap) {
                            Log.d("MessageReceiver", "loadSuccess")
                            val bitmapStyle: NotificationCompat.Style = NotificationCompat.BigPictureStyle().bigPicture(
                                bitmap
                            )
                            builder.setStyle(bitmapStyle)
                            sendNotification(
                                notificationMessage,
                                notificationChannel,
                                actionIntent,
                                builder
                            )
                        }

                        // A failed download still posts the notification, just without the big
                        // picture.
                        override fun loadFail() {
                            Log.d("MessageReceiver", "loadFail")
                            sendNotification(notificationMessage, notificationChannel, actionIntent, builder)
                        }
                    })

                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    /**
     * Only logs the custom content; null arguments are ignored.
     */
    fun onNotificationShowedResult(
        context: Context?,
        xgPushShowedResult: XGPushShowedResult?
    ) {
        if (context == null || xgPushShowedResult == null) {
            return
        }
        Log.d(
            "MessageReceiver",
            "xgPushShowedResult.getCustomContent = " + xgPushShowedResult.customContent
        )
    }

    fun onNotificationClickedResult(
        context: Context?,
        xgPushClickedResult: XGPushClickedResult?
    ) {
    }

    /**
     * 根据包名获取启动intent
     */
    private fun getStartApplicationIntentWithPackageName(
        context: Context,
        packagename: String
    ): Intent? {
        var packageinfo: PackageInfo?
        packageinfo = try {
            // An uninstalled package is logged and turned into a null intent.
            context.packageManager.getPackageInfo(packagename, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
        if (packageinfo == null) {
            return null
        }

        // 创建一个类别为CATEGORY_LAUNCHER的该包名的Intent
        val resolveIntent = Intent(Intent.ACTION_MAIN, null)
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        resolveIntent.setPackage(packageinfo.packageName)

        // 通过getPackageManager()的queryIntentActivities方法遍历
        val resolveinfoList =
            SensitiveInfoHookUtils.invokeQueryIntentActivities(
                context.packageManager, resolveIntent, 0,
                "com.tencent.southpole.common.model.push.NotifyDelegate.getStartApplicationIntentWithPackageName"
            )
        // Only the first resolved launcher activity is used.
        val resolveinfo = resolveinfoList.firstOrNull()
        if (resolveinfo != null) {
            // packagename = 参数packname
            val packageName = resolveinfo.activityInfo.packageName
            // 这个就是我们要找的该APP的LAUNCHER的Activity[组织形式：packagename.mainActivityname]
            val className = resolveinfo.activityInfo.name
            // LAUNCHER Intent
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)

            // 设置ComponentName参数1:packagename参数2:MainActivity路径
            val cn = ComponentName(packageName, className)
            // Setting an explicit component makes the intent start exactly that activity.
            intent.component = cn
            return intent
        }
        // When no launcher activity resolves, the implicit package-scoped MAIN/LAUNCHER intent is
        // returned instead.
        return resolveIntent
    }

    /**
     * Both the immediate path and the image callbacks end here.
     */
    internal fun sendNotification(
        msg: NotificationMessage,
        channel: NotificationChannel?,
        intent: Intent?,
        builder: NotificationCompat.Builder
    ) {

        try {
            msg.notificationChannel = channel
            // The builder is built only at this point, so a style set in loadSuccess is included.
            msg.notification = builder.build()
            msg.pendingIntent = intent
            val iServer = AntarcticContext.get().getAntarcticServer(
                INotifyServiceInterface::class.java
            )

            // The safe cast means a missing or mismatched service skips show() silently.
            val iNotifyServiceInterface = iServer as? INotifyServiceInterface
            Log.d("MessageReceiver", "iNotifyServiceInterface = $iNotifyServiceInterface")

            iNotifyServiceInterface?.show(msg)
        } catch (error: java.lang.Exception) {
            error.printStackTrace()
        }
    }

    /**
     * Maps the numeric action type to a tap intent, then copies any custom content map onto it as
     * string extras.
     */
    private fun getActionIntent(
        context: Context,
        packageName: String,
        actionTypeStr: String?,
        action: String?,
        customContent: Any?
    ): Intent? {
        var result: Intent?
        val actionType = actionTypeStr?.toIntOrNull() ?: 0
        result = when (actionType) {
            1 -> getStartApplicationIntentWithPackageName(
                context,
                packageName
            )
            // Type 2 treats action as an activity class name in the target package. For example,
            // action "com.example.app.DetailActivity" gives component (packageName, that class).
            2 -> {
                if (action != null) {
                    val intent = Intent(Intent.ACTION_MAIN)
                    intent.addCategory(Intent.CATEGORY_LAUNCHER)
                    val cn =
                        ComponentName(packageName, action)
                    intent.component = cn
                    intent
                } else {
                    getStartApplicationIntentWithPackageName(
                        context,
                        packageName
                    )
                }
            }
            // Type 3 opens action as a URI, restricted to the one browser package named below.
            3 -> {
                if (action != null) {
                    val browse =
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                action
                            )
                        )
                    browse.setPackage("com.android.browser")
                    browse.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    browse
                } else {
                    getStartApplicationIntentWithPackageName(
                        context,
                        packageName
                    )
                }
            }
            // Type 4 opens action as a URI with any matching handler, in a new task placed over
            // the home screen.
            4 -> {
                val i =
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            action
                        )
                    )
                i.addFlags(/* flags = */ Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
                i
            }
            else -> getStartApplicationIntentWithPackageName(
                context,
                packageName
            )
        }
        // Any other customContent type is ignored. Map entries with null values are skipped, and
        // keys and values are stringified, so {"id" to 42} becomes the extra "id" = "42".
        if (customContent is Map<*, *>) {
            for (key in customContent.keys) {
                val value = customContent[key]
                if (value != null) {
                    result!!.putExtra(key.toString(), value.toString())
                    Log.d("MessageReceiver", "addExtra $key, value $value")
                }
            }
        }

        return result
    }

    private fun getNotificationChannel(
        packageName: String?,
        customSound: String?,
        remoteContext: Context,
        channelId: String?,
        reminder: Int
    ): NotificationChannel {
        // Every channel gets the literal name "text" and default importance. Its behaviour comes
        // entirely from the reminder bits and custom sound below.
        val notificationChannel = NotificationChannel(
            channelId, "text",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        // reminder bits: 1 = sound, 2 = vibration, 4 = lights
        if (reminder and 2 > 0) {
            notificationChannel.enableVibration(true)
        } else {
            notificationChannel.enableVibration(false)
        }
        // For example, reminder 5 (bits 1 and 4) gives no vibration, lights on, and leaves the
        // default channel sound.
        if (reminder and 4 > 0) {
            notificationChannel.enableLights(true)
        } else {
            notificationChannel.enableLights(false)
        }
        // Clearing the sound bit removes the channel's default sound.
        if (reminder and 1 == 0) {
            notificationChannel.setSound(null, null)
        }
        // A custom sound overrides the result above, even when the sound bit is clear.
        if (!TextUtils.isEmpty(customSound)) {
            // The sound is looked up as a raw resource of the target app. getIdentifier returns 0
            // when no resource has that name, giving a URI that ends in "/0".
            val soundId = remoteContext.resources.getIdentifier(customSound, "raw", packageName)
            notificationChannel.setSound(
                Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + packageName + "/" + soundId),
                Notification.AUDIO_ATTRIBUTES_DEFAULT
            )
        }
        return notificationChannel
    }

    private fun loadImage(imageUrl: String?, listener: ImageLoadListener) {

        val myTask = ImageAsyncTask(listener)
        // Each call starts a new task. AsyncTask.execute runs tasks one at a time on its serial
        // executor, and onPostExecute reports back on the main thread.
        myTask.execute(imageUrl)
    }

    class ImageAsyncTask(private var imageLoadListener: ImageLoadListener) :
        AsyncTask<String?, Void?, Bitmap?>() {
        override fun onPostExecute(result: Bitmap?) {
            super.onPostExecute(result)
            // A null bitmap, whether from a network error or undecodable data, reports loadFail.
            if (result != null) {
                imageLoadListener.loadSuccess(result)
            } else {
                imageLoadListener.loadFail()
            }
        }


        /**
         * Only the first parameter is read as the image URL.
         */
        override fun doInBackground(vararg params: String?): Bitmap? {

            var bitmap: Bitmap? = null
            try {
                // A malformed URL throws MalformedURLException, which is an IOException and is
                // caught below.
                val url = URL(params[0])
                val conn = url.openConnection()
                val inputStream = conn.getInputStream()
                val bufInputStream = BufferedInputStream(inputStream)
                // decodeStream returns null for data it cannot decode, so the result stays null.
                bitmap = BitmapFactory.decodeStream(bufInputStream)
                bufInputStream.close()
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
                Log.d("MessageReceiver", "printStackTrace = $e")

                imageLoadListener.loadFail()

            }

            return bitmap
        }
    }

    /**
     * Called with the remote context, so the icon and labelRes belong to the target app rather
     * than this one.
     */
    private fun getAppInfo(context: Context): ApplicationInfo {
        return context.applicationInfo
    }

    /**
     * Implemented inline by sendNotification; ImageAsyncTask calls it when a download ends.
     */
    interface ImageLoadListener {
        fun loadSuccess(bitmap: Bitmap)
        fun loadFail()
    }
}
