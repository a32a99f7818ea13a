// Stand-in for the phone's TMS core (package com.tencent.mia.tms), the system service the store
// binds through AntarcticContext. It offers the two sub-services the store's jobs reach. The install
// service: the device's TMS id (issued once and kept), installs and uninstalls handed to the
// platform's PackageInstaller (the session's events go to the store's install callback, a refused
// commit as onFailed with 500 + the installer's status), the top package and app usage from
// UsageStatsManager, and an app's size as the size of its APK. The notify service: a pushed
// notification posted through NotificationManager under its id, in its channel, its intent as the
// content intent. Written in Kotlin because stubs/ Java
// compiles before the app's AIDL interfaces it implements.
package com.tencent.mia.tms

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.usage.UsageEvents
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInstaller
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.tencent.mia.tms.api.IAntarcticManagerService
import com.tencent.southpole.installservice.api.IInstallCallback
import com.tencent.southpole.installservice.api.IInstallServiceInterface
import com.tencent.southpole.installservice.api.InstallInfo
import com.tencent.southpole.notifyservice.api.INotifyServiceInterface
import com.tencent.southpole.notifyservice.api.NotificationMessage
import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class AntarcticManagerService : Service() {

    private val installService = InstallService()

    private val notifyService = NotifyService()

    private val manager = object : IAntarcticManagerService.Stub() {
        override fun getSupportService(): List<String> =
            listOf(IInstallServiceInterface::class.java.name, INotifyServiceInterface::class.java.name)

        override fun getService(name: String?): IBinder? = when (name) {
            IInstallServiceInterface::class.java.name -> installService
            INotifyServiceInterface::class.java.name -> notifyService
            else -> null
        }
    }

    override fun onCreate() {
        super.onCreate()
        packageManager.packageInstaller.registerSessionCallback(installService.sessions, Handler(Looper.getMainLooper()))
        val filter = IntentFilter(ACTION_STATUS)
        registerReceiver(installService.status, filter, Context.RECEIVER_NOT_EXPORTED)
    }

    override fun onBind(intent: Intent?): IBinder = manager

    private inner class InstallService : IInstallServiceInterface.Stub() {
        @Volatile private var callback: IInstallCallback? = null
        private val packages = ConcurrentHashMap<Int, String>()

        /** The platform's session events, for the sessions this service made, as the store's callback. */
        val sessions = object : PackageInstaller.SessionCallback() {
            override fun onCreated(sessionId: Int) {
                packages[sessionId]?.let { callback?.onCreated(it) }
            }

            override fun onBadgingChanged(sessionId: Int) {
                packages[sessionId]?.let { callback?.onBadgingChanged(it) }
            }

            override fun onActiveChanged(sessionId: Int, active: Boolean) {
                packages[sessionId]?.let { callback?.onActiveChanged(it, active) }
            }

            override fun onProgressChanged(sessionId: Int, progress: Float) {
                packages[sessionId]?.let { callback?.onProgressChanged(it, progress) }
            }

            override fun onFinished(sessionId: Int, success: Boolean) {
                packages.remove(sessionId)?.let { callback?.onFinished(it, success) }
            }
        }

        /** The installer's answer to a commit or an uninstall: a refusal goes to the callback. */
        val status = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val code = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS)
                val pkg = intent.getStringExtra(PackageInstaller.EXTRA_PACKAGE_NAME)
                if (code > PackageInstaller.STATUS_SUCCESS && pkg != null) {
                    callback?.onFailed(pkg, 500 + code, intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE))
                }
            }
        }

        override fun setInstallCallback(callback: IInstallCallback?) {
            this.callback = callback
        }

        override fun installPackage(info: InstallInfo) {
            val installer = packageManager.packageInstaller
            val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
            params.setAppPackageName(info.packageName)
            val id = installer.createSession(params)
            packages[id] = info.packageName
            installer.openSession(id).use { session ->
                val apk = File(info.path)
                apk.inputStream().use { input ->
                    session.openWrite(apk.name, 0, apk.length()).use { output ->
                        input.copyTo(output)
                        session.fsync(output)
                    }
                }
                session.commit(statusReceiver(id, info.packageName))
            }
        }

        override fun uninstallPackage(packageName: String) {
            packageManager.packageInstaller.uninstall(packageName, statusReceiver(0, packageName))
        }

        override fun getTopActivity(): String {
            val now = System.currentTimeMillis()
            val events = usage().queryEvents(now - 60_000, now)
            val event = UsageEvents.Event()
            var top = ""
            while (events.hasNextEvent()) {
                events.getNextEvent(event)
                if (event.eventType == UsageEvents.Event.ACTIVITY_RESUMED) {
                    top = event.packageName
                }
            }
            return top
        }

        override fun getTmsId(): String {
            val prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            return prefs.getString(KEY_ID, null) ?: UUID.randomUUID().toString().also {
                prefs.edit().putString(KEY_ID, it).apply()
            }
        }

        override fun getAllUsageStas(): List<UsageStats> =
            usage().queryUsageStats(UsageStatsManager.INTERVAL_BEST, 0, System.currentTimeMillis()) ?: emptyList()

        override fun getAppStorage(packageName: String): Long = try {
            File(packageManager.getApplicationInfo(packageName, 0).sourceDir).length()
        } catch (e: Exception) {
            0
        }

        override fun getAppLastTime(packageName: String): Long =
            getAllUsageStas().filter { it.packageName == packageName }.maxOfOrNull { it.lastTimeUsed } ?: 0

        private fun usage() = getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager

        private fun statusReceiver(requestCode: Int, pkg: String) = PendingIntent.getBroadcast(
            this@AntarcticManagerService, requestCode,
            Intent(ACTION_STATUS).setPackage(packageName).putExtra(PackageInstaller.EXTRA_PACKAGE_NAME, pkg),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        ).intentSender
    }

    private inner class NotifyService : INotifyServiceInterface.Stub() {
        override fun show(message: NotificationMessage) {
            val notifications = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            message.notificationChannel?.let { notifications.createNotificationChannel(it) }
            message.pendingIntent?.let {
                message.notification.contentIntent =
                    PendingIntent.getActivity(this@AntarcticManagerService, message.notifyId, it, message.pendingIntentFlag)
            }
            notifications.notify(message.notifyId, message.notification)
        }
    }

    companion object {
        private const val ACTION_STATUS = "com.tencent.mia.tms.INSTALL_STATUS"
        private const val PREFS = "tms_core"
        private const val KEY_ID = "tms_id"
    }
}
