/*
 * Runs one automatic-update check for installed apps and stops the owning service when that check
 * ends. handleServiceCreate resets the delivery counter, asks UpdateRepository to request updates
 * and attaches MyObserver to its update list. Each delivery is split into the app store's own
 * package and all other packages, and each part goes to the download queue only if its own gate
 * (shouldUpdateAppStore or shouldUpdate) passes. If either gate fails, at most one reminder
 * notification a day is sent instead. The isUpdatingRequest flag links handleUpdate to
 * stopUpdateService, so the service is stopped only after the observer has ended the cycle.
 */
package com.tencent.southpole.appstore.service

import android.content.Context
import android.content.Intent
import android.os.BatteryManager

import androidx.lifecycle.Observer

import com.tencent.southpole.appstore.activity.UpdateActivity
import com.tencent.southpole.appstore.report.Auto_download_update
import com.tencent.southpole.appstore.utils.PreferenceHelper
import com.tencent.southpole.common.model.config.AppStoreConfigManager
import com.tencent.southpole.common.model.download.DataBaseManager
import com.tencent.southpole.common.model.download.DownloadManager
import com.tencent.southpole.common.model.download.callback.DownloadStatus
import com.tencent.southpole.common.model.repositories.UpdateRepository
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.model.vo.protocol.AppUpdateInfo
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.report.reportBeacon
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.ModelUtils
import com.tencent.southpole.common.utils.NetworkUtils
import com.tencent.southpole.common.utils.NotificationItem
import com.tencent.southpole.common.utils.NotificationUtils
import com.tencent.southpole.common.utils.PermissionUtils
import com.tencent.southpole.common.utils.SettingUtils
import com.tencent.southpole.common.utils.SupportManufacturer
import com.tencent.southpole.common.utils.SystemUtils
import com.tencent.southpole.common.utils.log.Log

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.ConcurrentHashMap

import org.greenrobot.eventbus.EventBus

class AutoUpdateManager(val service: AutoUpdateService? = null) {

    private val context = BaseApplication.getApplication()
    /**
     * Number of update-list deliveries seen since the last handleServiceCreate; it decides when
     * the observer may detach.
     */
    private var count = 0
    private var updates: ConcurrentHashMap<String, AppUpdateInfo>? = null

    /**
     * True from handleUpdate until the observer ends the cycle; while true, stopUpdateService
     * leaves the service running.
     */
    private var isUpdatingRequest = false

    private val myObserver = MyObserver()

    /**
     * Posted by checkNotification with showDialog left false.
     */
    data class UpdateNotifyEvent(val showDialog: Boolean = false)

    /**
     * Only one instance (myObserver) is ever registered, so the same object can be passed to
     * removeObserver to detach it.
     */
    inner class MyObserver : Observer<List<AppUpdateInfo>> {
        override fun onChanged(t: List<AppUpdateInfo>?) {
            count++
            if (!t.isNullOrEmpty()) {
                // 自动更新
                if (shouldUpdateAppStore()) {
                    // The store's own package needs only screen-off and Wi-Fi, not the user's
                    // auto-update setting, so it is split out and queued on its own.
                    val selfUpdates = t?.filter {
                        it.packageName == "com.tencent.southpole.appstore"
                    }
                    autoUpdataList(selfUpdates)
                }

                if (shouldUpdate()) {
                    val otherUpdates = t?.filter {
                        it.packageName != "com.tencent.southpole.appstore"
                    }
                    autoUpdataList(otherUpdates)
                }

                // Non-short-circuit or: the reminder is sent when either gate is closed, and it
                // gives the whole list size, including any entries that were just queued.
                if (!shouldUpdateAppStore() or !shouldUpdate()) {
                    sendUpdateNotification(t?.size ?: 0)
                }
            }

            UserActionReport.reportStats(true, false)

            Log.d("AutoUpdateManager", "count = $count")
            // An empty first delivery is waited past. A second delivery of any kind, or any
            // non-empty one, ends the cycle. For example, an empty list followed by an empty list
            // ends it on count 2.
            if (count > 1 || !t.isNullOrEmpty()) {
                isUpdatingRequest = false
                UserActionReport.reportAutoUpdateDetect(t?.size ?: 0, shouldUpdate())
                // Detaching here keeps later list changes from queuing downloads again after the
                // service has stopped.
                UpdateRepository.getInstance().getUpdates()?.removeObserver(myObserver)
                stopUpdateService()
            }
        }
    }

    /**
     * Sets the flag before observing, so a delivery that arrives at once still clears it before
     * stopUpdateService runs.
     */
    fun handleUpdate() {
        Log.d(TAG, "handleUpdate")
        isUpdatingRequest = true
        UpdateRepository.getInstance().loadIgnoreAndRequestUpdate()
        UpdateRepository.getInstance().getUpdates()?.observeForever(myObserver)
        checkNotification()
    }

    private fun checkNotification() {
        val oldTime = PreferenceHelper.getInstance().getNotificationUpdateTime()
        // 14 days is 1,209,600,000 ms. The event is posted only when the stored notification time
        // is at least that old.
        if (System.currentTimeMillis() - oldTime >= 14 * 24 * 60 * 60 * 1000.toLong()) {
            EventBus.getDefault().post(UpdateNotifyEvent())
        }
    }

    /**
     * Called from the observer after isUpdatingRequest is cleared; a call made while a request is
     * pending only logs.
     */
    fun stopUpdateService() {
        if (!isUpdatingRequest) {
            service?.stopSelf()
        } else {
            Log.d(TAG, "not satisfy so not stop")
        }
    }

    /**
     * Runs the loop on an io-scheduler thread, so startDownload and the database lookups stay off
     * the caller's thread; the emitted list is not consumed.
     */
    private fun autoUpdataList(list: List<AppUpdateInfo>?) {
        if (!list.isNullOrEmpty()) {
            Log.d(TAG, "update size = ${list.size}")
            Observable.create<List<AppUpdateInfo>> { emitter ->
                var downloadCount = 0
                for (appUpdateInfo in list) {
                    val appInfo = appUpdateInfo.toAppInfo()
                    var downloadItem = DataBaseManager.getInstance().getDownloadItem(appUpdateInfo.packageName)
                    Log.d(TAG, "will update status = ${downloadItem?.status}")
                    // A missing download record also lands here, because both inequalities hold
                    // for null, so apps never downloaded before are always queued.
                    when {
                        (downloadItem?.status != DownloadStatus.STATUS_DOWNLOAD_PAUSED &&
                                downloadItem?.status != DownloadStatus.STATUS_INSTALLING) -> {

                            Log.d(TAG, "handleUpdate add ${appUpdateInfo.packageName}")
                            appInfo.reason = 2
                            DownloadManager.getInstance().startDownload(appInfo)
                            downloadCount++
                            reportBeacon(Auto_download_update()
                                    .withPkgName(appInfo.pkgName)
                                    .withVersion("${appInfo.versionCode}")
                                    .withStatus("download"))
                        }

                        // A pause with autostop set to 1 is only restarted when the failure code
                        // is -10 and the stored URL differs from the new apkUrl; otherwise it is
                        // just reported.
                        downloadItem != null && downloadItem.status == DownloadStatus.STATUS_DOWNLOAD_PAUSED && downloadItem.autostop == 1 -> {

                            if (downloadItem.halleyFailCode != -10 || downloadItem.url == appUpdateInfo.apkUrl) {
                                // The status is always paused in this branch, so the result is
                                // always "pause".
                                val status = when (downloadItem.status) {
                                    DownloadStatus.STATUS_DOWNLOAD_PAUSED -> "pause"
                                    DownloadStatus.STATUS_INSTALLING -> "installing"
                                    else -> ""
                                }
                                reportBeacon(Auto_download_update()
                                        .withPkgName(appInfo.pkgName)
                                        .withVersion("${appInfo.versionCode}")
                                        .withStatus(status))
                            } else {
                                Log.d(TAG, "handleUpdate add ${appUpdateInfo.packageName}")
                                appInfo.reason = 2
                                DownloadManager.getInstance().startDownload(appInfo)
                                downloadCount++
                                reportBeacon(Auto_download_update()
                                        .withPkgName(appInfo.pkgName)
                                        .withVersion("${appInfo.versionCode}")
                                        .withStatus("download"))
                            }
                        }

                        else -> {
                            // Reached for installing items and for pauses without autostop 1.
                            // Nothing is queued, and only the status is reported.
                            val status = when (downloadItem?.status) {
                                DownloadStatus.STATUS_DOWNLOAD_PAUSED -> "pause"
                                DownloadStatus.STATUS_INSTALLING -> "installing"
                                else -> ""
                            }
                            reportBeacon(Auto_download_update()
                                    .withPkgName(appInfo.pkgName)
                                    .withVersion("${appInfo.versionCode}")
                                    .withStatus(status))
                        }
                    }
                    // On the one manufacturer checked here, the loop stops once a third download
                    // has started, so at most three are queued per call.
                    if (ModelUtils.getManufacturer() == SupportManufacturer.NUBIA && downloadCount > 2) {
                        Log.d(TAG, "downloadCount > 2 return")
                        break
                    }
                }
                emitter.onNext(list)
            }.subscribeOn(Schedulers.io()).subscribe()
        }
    }

    /**
     * Both gates first require the granted permissions and an accepted agreement; this one then
     * needs the screen off and Wi-Fi.
     */
    private fun shouldUpdateAppStore(): Boolean {
        if (!PermissionUtils.checkPermissions(context, PermissionUtils.perms)) {
            Log.d(TAG, "[AppStore] not has permission so return false []")
            return false
        }
        if (PreferenceHelper.getInstance().getCtaAgreement().value != true) {
            Log.d(TAG, "[AppStore] not agree so return false ")
            return false
        }

        // 应用仓库自更新要加上息屏条件
        val screenOff = !SystemUtils.isScreenOn(context)
        Log.d(TAG, "[AppStore] screenOff = $screenOff")
        val wifi = NetworkUtils.isWifiConnected()
        Log.d(TAG, "[AppStore] wifi Connect = $wifi")
        val shouldAutoUpdate = screenOff and wifi
        Log.d(TAG, "[AppStore] shouldAutoUpdate = $shouldAutoUpdate")
        return shouldAutoUpdate
    }

    /**
     * Adds the user's auto-update setting to the shared checks, and on one manufacturer also
     * requires charging.
     */
    private fun shouldUpdate(): Boolean {
        if (!PermissionUtils.checkPermissions(context, PermissionUtils.perms)) {
            Log.d(TAG, "not has permission so return false")
            return false
        }
        if (PreferenceHelper.getInstance().getCtaAgreement().value != true) {
            Log.d(TAG, "not agree so return false")
            return false
        }
        val canAutoUpdate = SettingUtils.getInstance().isAutoUpdate()
        Log.d(TAG, "autoUpdate = $canAutoUpdate")
        var shouldAutoUpdate = false
        if (canAutoUpdate) {
            val screenOff = !SystemUtils.isScreenOn(context)
            Log.d(TAG, "screenOff = $screenOff")
            val wifi = NetworkUtils.isWifiConnected()
            Log.d(TAG, "wifi Connect = $wifi")
            val battery = context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
            // When BatteryManager is unavailable, the device is treated as charging, so only
            // screen and Wi-Fi decide.
            val isCharging = battery?.isCharging ?: true
            Log.d(TAG, "isCharging = $isCharging")
            shouldAutoUpdate = if (ModelUtils.getManufacturer() == SupportManufacturer.SHARK) {
                screenOff and wifi and isCharging
            } else {
                screenOff and wifi
            }
        }
        Log.d(TAG, "shouldAutoUpdate = $shouldAutoUpdate")
        return shouldAutoUpdate
    }

    /**
     * Resetting count makes every start command begin a fresh cycle, even though the same manager
     * instance is reused.
     */
    fun handleServiceCreate() {
        count = 0
        handleUpdate()
        handleConfig()
    }

    private fun handleConfig() {
        AppStoreConfigManager.getInstance().getConfigData {
            Log.d("AutoUpdateServiceImpl", "handleConfig")
        }
    }

    private fun sendUpdateNotification(number: Int) {
        val isTodayOnce = SettingUtils.getInstance().isTodayOnce()
        val shouldNotify = SettingUtils.getInstance().isUpdateNotify()
        Log.d(TAG, "update notify today once = $isTodayOnce should notify = $shouldNotify")
        // setTodayOnce afterwards makes isTodayOnce true, which limits reminders to one per day
        // while notifications are enabled.
        if (shouldNotify && !isTodayOnce) {
            NotificationItem().apply {
                flag = Intent.FLAG_ACTIVITY_NEW_TASK
                url = UpdateActivity.forStartUri(true)
                content = "发现系统有待更新的APP，点击立即进入更新"
                title = "应用市场"
                channelName = "更新提醒"
                // A fixed id, so a later reminder with the same id takes the place of the earlier
                // one in the notification shade.
                id = 3000
            }.also {
                NotificationUtils.sendNotification(it)
            }
            SettingUtils.getInstance().setTodayOnce()
        }
    }

    companion object {
        const val TAG = "AutoUpdateManager"
    }
}
