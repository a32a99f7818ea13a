/*
 * Gates background work on storage permission and user agreement, then loads pending app updates
 * and either downloads them silently or posts a reminder, and keeps one persisted job scheduled
 * for the nearest of four timers. The three public entry points each call shouldConnect first;
 * update handling registers the shared MyObserver on the update LiveData, and that observer
 * detaches itself once it has a usable result. setJobScheduler reads the next trigger times from
 * OrderManager, re-arms expired ones, and schedules one job whose extras carry a bit mask of every
 * timer due at that moment. The count field and the single observer instance are shared across
 * runs, so handleUpdate resets count before each registration.
 */
package com.tencent.southpole.common.model.strategy

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.PersistableBundle

import androidx.lifecycle.Observer

import com.tencent.southpole.appstore.utils.PreferenceHelper
import com.tencent.southpole.common.adv.AdvDataManager
import com.tencent.southpole.common.model.config.AppStoreConfigManager
import com.tencent.southpole.common.model.push.PushPolicyData
import com.tencent.southpole.common.model.repositories.UpdateRepository
import com.tencent.southpole.common.model.vo.protocol.AppUpdateInfo
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.report.reportBeacon
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.NetworkUtils
import com.tencent.southpole.common.utils.NotificationItem
import com.tencent.southpole.common.utils.NotificationUtils
import com.tencent.southpole.common.utils.SettingUtils
import com.tencent.southpole.common.utils.SystemUtils
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.common.model.download.DataBaseManager
import com.tencent.southpole.common.model.download.DownloadManager
import com.tencent.southpole.common.model.download.callback.DownloadStatus
import com.tencent.southpole.appstore.report.Auto_download_update

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.Date

import pub.devrel.easypermissions.EasyPermissions

class OrderGameStrategyManager {
    companion object {
        private const val TAG = "OrderGameStrategyManager"
        /**
         * Eagerly created shared instance; count and myObserver live on it, so all callers share
         * one observer and one counter.
         */
        val instance = OrderGameStrategyManager()
    }

    /**
     * Both entries must be granted for shouldConnect to pass.
     */
    private var perms =
            arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")

    /**
     * Does nothing, not even rescheduling, when shouldConnect fails; otherwise the update timer
     * reset and rescheduling run inside the getConfigData callback, after that call delivers its
     * result.
     */
    fun handleUpdateTask(context: Context) {
        if (shouldConnect(context)) {
            handleUpdate()

            AppStoreConfigManager.getInstance().getConfigData {
                Log.d("OrderGameStrategyManager", "handleConfig")
                // 初始化更新的定时器
                OrderManager.getInstance().initUpdateTimer()

                setJobScheduler()
            }
        }
    }

    /**
     * Unlike the other entry points, a failed shouldConnect still reschedules the job so the next
     * trigger is not lost.
     */
    fun handleUpdateAndOrderTask(context: Context) {
        if (shouldConnect(context)) {
            handleUpdate()
            OrderManager.getInstance().startTaskAfterConfig(true)
        } else {
            setJobScheduler()
        }
    }

    /**
     * isConfig picks the config-driven start; otherwise pushPolicyData, possibly null, is passed
     * to startTask.
     */
    fun handleOrderTask(
        context: Context,
        isConfig: Boolean,
        pushPolicyData: PushPolicyData? = null
    ) {
        Log.d(TAG, "handleOrderTask")
        if (shouldConnect(context)) {
            if (isConfig) {
                OrderManager.getInstance().startTaskAfterConfig()
            } else {
                OrderManager.getInstance().startTask(pushPolicyData)
            }
        }
    }

    /**
     * Counts onChanged calls since the last handleUpdate; MyObserver uses it to decide when to
     * detach.
     */
    private var count = 0
    /**
     * One reused instance lets removeObserver detach exactly what observeForever added; under
     * LiveData rules, adding the same observer again before removal does not register a second
     * copy.
     */
    private val myObserver = MyObserver()

    private fun handleUpdate() {
        count = 0 //保证每次定时都加载为0

        // 先加载更新忽略，然后加载更新。这个顺序保证更新触发时，能过滤掉相应的更新
        UpdateRepository.getInstance().allIgnores
        // If updates is null no observer is attached, so no download, notification or report
        // follows.
        UpdateRepository.getInstance().updates?.observeForever(myObserver)
        // 加载广告数据
        AdvDataManager.getInstance().getAdvList()
    }

    // 是否符合自动更新的条件：开启了自动更新，屏幕关闭，并且连接了wifi
    private fun shouldUpdate(): Boolean {
        // Screen and wifi state are read only when the setting is on; for example, setting on,
        // screen on, wifi connected gives false and sends the notification path.
        var shouldAutoUpdate: Boolean
        shouldAutoUpdate = SettingUtils.getInstance().isAutoUpdate
        Log.d(TAG, "autoUpdate = $shouldAutoUpdate")

        // 如果自动更新被勾选了，才检测一系列状态
        if (shouldAutoUpdate) {
            val screenOff = !SystemUtils.isScreenOn(BaseApplication.getApplication())
            Log.d(TAG, "screenOff = $screenOff")
            val wifiConnect = NetworkUtils.isWifiConnected()
            Log.d(TAG, "wifi Connect = $wifiConnect")

            // Both operands are already computed, so the non-short-circuit and has no extra side
            // effects.
            shouldAutoUpdate = shouldAutoUpdate and screenOff and wifiConnect
        }

        Log.d(TAG, "shouldAutoUpdate = $shouldAutoUpdate")
        return shouldAutoUpdate
    }

    // 如果不满足静默更新的条件，就发送通知
    private fun sendUpdateNotification(updateSize: Int) {
        val isTodayOnce = SettingUtils.getInstance().isTodayOnce
        Log.d(
            TAG,
            "update notify today once = $isTodayOnce should notify = ${SettingUtils.getInstance().isUpdateNotify}"
        )
        // 当天没有提醒过，就去提醒
        if (SettingUtils.getInstance().isUpdateNotify && !SettingUtils.getInstance().isTodayOnce) {
            val notificationItem = NotificationItem()
            notificationItem.flag = Intent.FLAG_ACTIVITY_NEW_TASK
            notificationItem.url = "sppage://update?auto=true"
            notificationItem.content = "发现系统有待更新的APP，点击立即进入更新"
            notificationItem.title = "应用市场"
            notificationItem.channelName = "更新提醒"
            notificationItem.id = 3000
            // Setting the flag right after sending makes any later run on the same day skip this
            // block.
            NotificationUtils.sendNotification(notificationItem)

            // 增加已经提醒的flag
            SettingUtils.getInstance().setTodayOnce()
        }
    }

    // 验证时候满足联网的要求
    fun shouldConnect(context: Context): Boolean {
        // The array is spread into the vararg, so every listed permission must be granted.
        if (!EasyPermissions.hasPermissions(context, *perms)) {
            Log.d(TAG, "not has permission so return false")
            return false
        }

        // Checked only after permissions pass; either failure makes every entry point skip network
        // work.
        if (!PreferenceHelper.getInstance().hasAgreement) {
            Log.d(TAG, "not agree so return false")
            return false
        }
        return true
    }

    fun setJobScheduler() {
        val componentName =
                ComponentName(
                    BaseApplication.getApplication().packageName,
                    "com.tencent.southpole.appstore.service.OrderGameJobService"
                )
        // A fixed job id of 1 means each schedule call replaces any pending job with that id, so
        // only one trigger is ever outstanding.
        val builder = JobInfo.Builder(1, componentName)
        // 触发时机相同的定时器，通过extra中的类型合并
        val mBundle = PersistableBundle()

        var pushedNextTime = OrderManager.getInstance().getPushedNextTimerTime()
        var dailyNextTime = OrderManager.getInstance().getDailyNextTimerTime()
        var configNextTime = OrderManager.getInstance().getConfigNextTimerTime()
        var updateNextTime = OrderManager.getInstance().getUpdateNextTimerTime()

        // A value of -1 is skipped here; a time already in the past is re-initialized from now so
        // the chosen minimum is in the future.
        if (pushedNextTime != -1L && pushedNextTime <= System.currentTimeMillis()) {
            OrderManager.getInstance().initPushedTimer(
                OrderManager.getInstance().getPushedBeginTime(),
                OrderManager.getInstance().getPushedEndTime(), OrderManager.getInstance().getPushedInterval(),
                Date(System.currentTimeMillis())
            )
            pushedNextTime = OrderManager.getInstance().getPushedNextTimerTime()
        }
        if (dailyNextTime != -1L && dailyNextTime <= System.currentTimeMillis()) {
            OrderManager.getInstance().initDailyTimer(Date(System.currentTimeMillis()))
            dailyNextTime = OrderManager.getInstance().getDailyNextTimerTime()
        }
        if (configNextTime != -1L && configNextTime <= System.currentTimeMillis()) {
            OrderManager.getInstance().initConfigTimer(Date(System.currentTimeMillis()))
            configNextTime = OrderManager.getInstance().getConfigNextTimerTime()
        }
        if (updateNextTime != -1L && updateNextTime <= System.currentTimeMillis()) {
            OrderManager.getInstance().initUpdateTimer(Date(System.currentTimeMillis()))
            updateNextTime = OrderManager.getInstance().getUpdateNextTimerTime()
        }

        // The earliest of the four times becomes the trigger time for the single job.
        val minValue = OrderManager.getInstance().getMinValue(
            pushedNextTime,
            dailyNextTime, configNextTime, updateNextTime
        )

        Log.d(TAG, "minValue = ${Date(minValue)}")
        // Bit mask of timers due at minValue: update 1, config 2, daily 4, pushed 8; e.g. config
        // and daily both equal to minValue give 6, which lets the job service handle timers that
        // coincide in one run.
        var timerType = 0

        // Each matching timer is re-initialized from minValue so its stored next time moves past
        // this trigger for the following schedule.
        if (minValue == pushedNextTime) {
            OrderManager.getInstance()
                .initPushedTimer(
                    OrderManager.getInstance().getPushedBeginTime(), OrderManager
                        .getInstance().getPushedEndTime(), OrderManager.getInstance().getPushedInterval(),
                    Date(
                        minValue
                    )
                )

            timerType = timerType or 8
        }

        if (minValue == configNextTime) {
            OrderManager.getInstance().initConfigTimer(Date(minValue))
            timerType = timerType or 2
        }

        if (minValue == dailyNextTime) {
            OrderManager.getInstance().initDailyTimer(Date(minValue))
            timerType = timerType or 4
        }
        if (minValue == updateNextTime) {
            OrderManager.getInstance().initUpdateTimer(Date(minValue))
            timerType = timerType or 1
        }

        mBundle.putInt("TIMER_TYPE", timerType)
        builder.setExtras(mBundle)

        // Delay from now until the earliest timer, used as the minimum latency below.
        val triggerMills = minValue - System.currentTimeMillis()

        val jobScheduler =
                BaseApplication.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        // The job also waits for an unmetered network, so it may run later than the latency alone
        // implies.
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED)//设置网络状态
        Log.d(TAG, "setJobScheduler = $triggerMills")

        builder.setMinimumLatency(triggerMills)

        // Persisted jobs survive a device reboot.
        builder.setPersisted(true)
        // schedule returns a success or failure result code, which is what gets logged here.
        val jobId = jobScheduler.schedule(builder.build())
        Log.d(TAG, "jobId = $jobId")
    }

    /**
     * Each emission triggers downloads or a notification, reports stats, and may detach this
     * observer.
     */
    inner class MyObserver : Observer<List<AppUpdateInfo>> {
        override fun onChanged(updateList: List<AppUpdateInfo>?) {
            ++count
            if (updateList != null && updateList.isNotEmpty()) {
                Log.d(TAG, "update size = " + updateList.size)
                // Database lookups and downloads run on an io scheduler thread instead of the main
                // thread where LiveData delivers.
                if (shouldUpdate()) {
                    // 如果符合条件直接开始下载
                    Observable.create<Any> { emitter ->
                        for (update in updateList) {
                            val appInfo = update.toAppInfo()
                            // 下载状态为21或23的跳过，其余开始下载
                            val item =
                                    DataBaseManager.getInstance().getDownloadItem(update.packageName)
                            Log.d(TAG, "will update status = ${item?.status}")
                            // Packages with no download record are started; recorded ones are
                            // skipped only in the paused or installing states.
                            if (item == null || (item.status != DownloadStatus.STATUS_DOWNLOAD_PAUSED && item.status != DownloadStatus.STATUS_INSTALLING)) {
                                Log.d(TAG, "handleUpdate add " + update.packageName)
                                appInfo.reason = 2
                                DownloadManager.getInstance().startDownload(appInfo)

                                val reportData =
                                        Auto_download_update().withPkgName(appInfo.pkgName)
                                                .withVersion("${appInfo.versionCode}")
                                                .withStatus("download")
                                // One beacon report is sent per started download, carrying package
                                // name and version code.
                                reportData.reportBeacon()
                            }
                        }
                        emitter.onNext(updateList)
                    }.subscribeOn(Schedulers.io()).subscribe()
                } else {
                    // 如果不符合，就发送更新通知
                    sendUpdateNotification(updateList.size)
                }
            }
            // Sent on every emission, whether the list is null, empty or full.
            OrderManager.getInstance().reportStats(true, false)

            Log.d(TAG, "count = $count")
            // A first empty or null emission keeps observing; a second emission or any non-empty
            // list detaches. Example: empty then three updates gives count 2 and size 3, so it
            // reports and detaches.
            if (count > 1 || (updateList != null && updateList.isNotEmpty())) {
                // shouldUpdate is evaluated again for the report, so it reflects current screen
                // and wifi state.
                UserActionReport.reportAutoUpdateDetect(
                    updateList?.size ?: 0,
                    shouldUpdate()
                )
                // Detaching lets the next handleUpdate register the same observer afresh with
                // count reset to 0.
                UpdateRepository.getInstance().updates?.removeObserver(myObserver)
            }
        }
    }
}
