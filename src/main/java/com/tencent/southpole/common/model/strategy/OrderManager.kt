/*
 * Decides when and how games the user has booked are fetched and downloaded, and keeps the timers
 * that drive those checks. A BookTask asks the server which booked packages are public, then
 * either downloads each one now or puts it in the pending download database, depending on the
 * network and the user's settings. Push-supplied time windows, intervals and policies are saved to
 * preferences by setTimingDetect. startTaskFromPushedAlarm reads them back later to decide whether
 * to run a poll or cancel the pushed alarm. Each next-trigger time is stored as epoch
 * milliseconds, with -1 meaning disabled.
 */
package com.tencent.southpole.common.model.strategy

import android.content.Intent
import com.tencent.southpole.common.model.config.AppStoreConfigManager
import com.github.salomonbrys.kotson.fromJson
import com.tencent.southpole.appstore.report.Order_download_cancel_poll
import com.tencent.southpole.appstore.report.Order_download_enqueue
import com.tencent.southpole.appstore.report.Order_download_from_queue_auto
import com.tencent.southpole.appstore.report.Order_download_from_queue_manual
import com.tencent.southpole.appstore.report.Order_download_immediately
import com.tencent.southpole.appstore.report.Order_download_invalid
import com.tencent.southpole.appstore.report.Order_download_poll_success
import com.tencent.southpole.appstore.report.Order_download_quit
import com.tencent.southpole.appstore.report.Order_download_start_poll
import com.tencent.southpole.appstore.utils.PreferenceHelper
import com.tencent.southpole.common.model.api.ApiErrorResponse
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.api.retry
import com.tencent.southpole.common.model.download.DownloadDataBase
import com.tencent.southpole.common.model.download.DownloadManager
import com.tencent.southpole.common.model.download.PendingDownloadDataBase
import com.tencent.southpole.common.model.download.bean.DownloadItem
import com.tencent.southpole.common.model.download.callback.DownloadStatus
import com.tencent.southpole.common.model.predownload.PreResourceManager
import com.tencent.southpole.common.model.push.PushPolicyData
import com.tencent.southpole.common.model.push.PushTimerSetData
import com.tencent.southpole.common.model.push.ServiceManager
import com.tencent.southpole.common.model.repositories.NetworkPackageRepository
import com.tencent.southpole.common.model.vo.appInfo2DownloadItem
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.report.reportBeacon
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.GsonUtils
import com.tencent.southpole.common.utils.NetworkUtils
import com.tencent.southpole.common.utils.NotificationItem
import com.tencent.southpole.common.utils.NotificationUtils
import com.tencent.southpole.common.utils.PackageUtils
import com.tencent.southpole.common.utils.SettingUtils
import com.tencent.southpole.common.utils.TaskExcutor
import com.tencent.southpole.common.utils.Utils
import com.tencent.southpole.common.utils.format
import com.tencent.southpole.common.utils.log.Log
import jce.southpole.GetPublicAppByPkgNameListReq
import jce.southpole.InnerAppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern
import kotlin.math.absoluteValue
import kotlin.random.Random

/**
 * Private constructor, so the only instance is the one built in Holder and reached through
 * getInstance() or instance.
 */
class OrderManager private constructor() {

    /**
     * The companion reads Holder.instance when it initializes, so every caller gets this same
     * object.
     */
    private object Holder {
        val instance = OrderManager()
    }

    companion object {
        private const val TAG = "OrderManager"
        /**
         * Matches "yyyy-MM-dd H:mm" or "yyyy-MM-dd HH:mm", with month 01–12 and day 01–31. Month
         * and day are checked separately, so "02-31" still matches. isLegalDate uses it to
         * validate the pushed begin and end times.
         */
        const val PATTERN_STR = "([0-9]{4})-(0[1-9]|1[012])-(0[1-9]|[12][0-9]|3[01]) ([01]?[0-9]|2[0-3]):[0-5][0-9]"
        @JvmStatic
        fun getInstance() = instance

        @get:JvmName("instance")
        val instance: OrderManager = Holder.instance

        /**
         * Preference keys for the stored next-trigger times, read back with -1 as the default when
         * unset.
         */
        private const val PUSHED_NEXT_TIMER_TIME = "PUSHED_NEXT_TIMER_TIME"
        private const val DAILY_NEXT_TIMER_TIME = "DAILY_NEXT_TIMER_TIME"
        private const val CONFIG_NEXT_TIMER_TIME = "CONFIG_NEXT_TIMER_TIME"
        private const val UPDATE_NEXT_TIMER_TIME = "UPDATE_NEXT_TIMER_TIME"
        private const val PREDOWNLOAD_NEXT_TIMER_TIME = "PREDOWNLOAD_NEXT_TIMER_TIME"
        private const val KEY_BEGIN_TIME = "BeginTime"
        private const val KEY_END_TIME = "EndTime"
        private const val KEY_TIMING_INTERVAL = "TimingInterval"
        private const val KEY_RANDOM_SECOND = "RandomSecond"
        private const val KEY_PUSHED_POLICY = "PushedPolicy"
    }

    /**
     * Runs the task on the calling thread with no delay. BookTask itself switches to the main
     * dispatcher.
     */
    fun startTask(pushPolicyData: PushPolicyData? = null) {
        Log.d(TAG, "startTask $pushPolicyData")
        BookTask(pushPolicyData).run()
    }

    /**
     * Reports the device and app statistics, for a finished update run or booking poll.
     */
    fun reportStats(update: Boolean, book: Boolean) = UserActionReport.reportStats(update, book)

    /** Runs the booking task once the config has loaded; after an update check the update timer is set too. */
    fun startTaskAfterConfig(afterUpdate: Boolean = false) = AppStoreConfigManager.getInstance().getConfigData {
        if (afterUpdate) initUpdateTimer()
        startTask()
    }

    /**
     * Same as startTask, but starts the BookTask 1000 ms later on an async thread.
     */
    fun startTaskLater(pushPolicyData: PushPolicyData? = null) {
        Log.d(TAG, "startTask $pushPolicyData")
        TaskExcutor.executeOnAsyncThreadDelay({ BookTask(pushPolicyData).run() }, 1000)
    }

    /**
     * With a null policy it polls both booked games and order resources. A preDownload policy
     * polls only order resources, and any other policy polls only booked games.
     */
    inner class BookTask(val pushPolicyData: PushPolicyData? = null) {
        fun run() {
            GlobalScope.launch(Dispatchers.Main) {
                if (pushPolicyData == null) {
                    pollBookingGames(null)
                    PreResourceManager.pollOrderResources(
                            PreResourceManager.ResourceType.ORDER_RESOURCE, null)
                } else {
                    if (pushPolicyData.preDownload) {
                        PreResourceManager.pollOrderResources(
                                PreResourceManager.ResourceType.ORDER_RESOURCE, pushPolicyData)
                    } else {
                        pollBookingGames(pushPolicyData)
                    }
                }
                // Runs as soon as the polls are started and does not wait for the response
                // callback in pollBookingGames.
                UserActionReport.reportStats(false, true)
            }
        }
    }

    /**
     * taskId "-1" and a null package list are sent when there is no push policy. Every beacon sent
     * for this run is tagged with that same taskId.
     */
    fun pollBookingGames(pushPolicyData: PushPolicyData? = null) {
        val taskId = pushPolicyData?.pushTaskInfo ?: "-1"
        val reqInfo = GetPublicAppByPkgNameListReq().apply {
            this.taskId = taskId
            this.pkgNameList = pushPolicyData?.apps
        }
        Order_download_start_poll().withPushTaskId(taskId).reportBeacon()
        // The request is retried up to twice. observeForever never removes its observer, so this
        // callback stays attached for as long as the returned source lives.
        ApiRepository.appStoreService.getPublicAppByPkgNameList(reqInfo).retry(2).observeForever {
            Log.d(TAG, "resp = $it pushPolicyData = ${GsonUtils.spGson.toJson(pushPolicyData)}")

            if (it is ApiSuccessResponse) {
                Order_download_poll_success().withPushTaskId(taskId).reportBeacon()
                val publicGames = it.body.pubAppList
                val bookedReadyToPublicApps = it.body.mpRes.values

                Log.d(TAG, "allPublicGames = ${GsonUtils.spGson.toJson(publicGames.map {
                    "${it.pkgName} ${it.gameName}"
                })}")

                Log.d(TAG, "bookedReadyToPublicApps = ${GsonUtils.spGson.toJson(bookedReadyToPublicApps.map {
                    "${it.pkgName} ${it.gameName}"
                })}")

                // first gets the apps to download, second gets those judged already installed.
                // With no local record, appTypeEqual defaults to true. For example, a server
                // versionCode of 5 against an installed 4 goes to download, while an installed 5
                // of the same type counts as installed.
                val toDownloadAndInstalledGames = publicGames.partition { app ->
                    val localData = NetworkPackageRepository.instance.getLocalData(app.pkgName)
                    val blankInstalledType = localData == null
                    val appTypeEqual = localData?.isEqualAppType(app) ?: blankInstalledType
                    val install = Utils.isPackageInstalled(BaseApplication.getApplication(), app.pkgName)
                    val lVersionCode = PackageUtils.getVersionCode(BaseApplication.getApplication(), app.pkgName)
                    // Any non-zero isInstall from the server puts the app in the installed list,
                    // whatever the local state.
                    !(app.isInstall != 0 || (install && appTypeEqual && app.versionCode == lVersionCode))
                }
                val toDownloadGames = toDownloadAndInstalledGames.first
                val installedGames = toDownloadAndInstalledGames.second

                Log.d(TAG,
                        "toDownloadGames = ${GsonUtils.spGson.toJson(toDownloadGames.map { "${it.pkgName} ${it.gameName}" })}")
                Log.d(TAG,
                        "installedGames = ${GsonUtils.spGson.toJson(installedGames.map { "${it.pkgName} ${it.gameName}" })}")

                // Downloads start at once on Wi-Fi or Ethernet, or on any network when auto update
                // and download over traffic are both enabled in settings.
                val needDownload = matchBaseCon() || matchSettings()
                if (needDownload) {
                    downloadAll(toDownloadGames, taskId = taskId)
                } else {
                    // Without a good network, a forced push downloads only its own listed packages
                    // right away, with allow set. Every other package goes to the pending queue.
                    if (pushPolicyData?.force == true) {
                        val needForceDownloadApps = pushPolicyData.apps
                        if (!needForceDownloadApps.isNullOrEmpty()) {
                            val partition = toDownloadGames.partition {
                                needForceDownloadApps.contains(it.pkgName)
                            }
                            val forceGames = partition.first
                            val noForceGames = partition.second

                            downloadAll(forceGames, true, taskId)
                            addDownloadQueue(noForceGames, taskId)
                        } else {
                            addDownloadQueue(toDownloadGames, taskId)
                        }
                    } else {
                        addDownloadQueue(toDownloadGames, taskId)
                    }
                }

                UserActionReport.reportAutoDownloadBookDetect(publicGames.size,
                        publicGames.map { it.pkgName }, needDownload)

                // If the server has no booked games still waiting to go public but the push named
                // apps, setTimingDetect(null) cancels the pushed alarm. It also stores blank begin
                // and end times, so no new alarm is set.
                if (bookedReadyToPublicApps.isNullOrEmpty()
                        && !pushPolicyData?.apps.isNullOrEmpty()) {
                    setTimingDetect(null)
                    Log.d(TAG, "no game book ready to public, cancel pushed alarm")
                    Order_download_cancel_poll().withPushTaskId(taskId).withApps(
                            pushPolicyData?.apps?.toString()).reportBeacon()
                }

                // Sends one invalid-order beacon per skipped app, with both server and local
                // install state and version codes so the skip can be traced.
                installedGames.forEach {
                    Order_download_invalid()
                            .withPkgName(it.pkgName)
                            .withAppName(it.gameName)
                            .withsInstalled(it.isInstall.toString())
                            .withlInstalled(
                                    Utils.isPackageInstalled(BaseApplication.getApplication(), it.pkgName).toString())
                            .withVersionCode(it.versionCode.toString())
                            .withlVersionCode(
                                    PackageUtils.getVersionCode(BaseApplication.getApplication(), it.pkgName).toString())
                            .reportBeacon()
                }
            } else if (it is ApiErrorResponse) {
                // Error and empty responses both stop the run after a quit beacon. Nothing is
                // queued or downloaded.
                Order_download_quit().withPushTaskId(taskId)
                        .withReason("req_failed").withMsg("${it.errorCode},${it.errorMessage}").reportBeacon()
            } else {
                Order_download_quit().withPushTaskId(taskId)
                        .withReason("req_failed").withMsg("EmptyResponse").reportBeacon()
            }
        }
    }

    private fun matchBaseCon(): Boolean {
        val result = NetworkUtils.isWifiOrEthernet()
        Log.d(TAG, "matchBaseCon result = $result")
        return result
    }

    private fun matchSettings(): Boolean {
        val enable = SettingUtils.getInstance().isAutoUpdate
                && SettingUtils.getInstance().isDownloadAtTraffic
        Log.d(TAG, "matchSettings = $enable")
        return enable
    }

    /**
     * A null list is a no-op. Each app is marked reason 1, and with allow true it also gets allow
     * = 1 before DownloadManager starts it.
     */
    private fun downloadAll(apps: List<InnerAppInfo>?, allow: Boolean = false, taskId: String) {
        Log.d(TAG, "apps size = ${apps?.size}")
        apps?.forEach {
            it.toAppInfo().apply {
                reason = 1
                if (allow) {
                    this.allow = 1
                }
            }.also { app ->
                Log.d(TAG, "download game ${it.pkgName} ${it.gameName} force=$allow")
                DownloadManager.instance.startDownload(app)
                UserActionReport.reportAutoDownloadBook(app.pkgName, app.versionCode)
                UserActionReport.reportAutoInstallGameEvent("start", app.pkgName, app.name)

                Order_download_immediately().withPushTaskId(taskId)
                        .withPkgName(app.pkgName)
                        .withAppName(app.name)
                        .withVersionCode(app.versionCode.toString())
                        .reportBeacon()
            }
        }
    }

    /**
     * Runs on the IO dispatcher because it reads and writes both Room-style download databases.
     */
    private fun addDownloadQueue(apps: List<InnerAppInfo>?, taskId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val pendingDao = PendingDownloadDataBase.getInstance(BaseApplication.getApplication()).downloadItemDao
            val downloadDao = DownloadDataBase.getInstance(BaseApplication.getApplication()).downloadItemDao
            apps?.forEach {
                // An app is skipped only when the pending or active download record for its
                // package has the same versionCode. A record with a different versionCode does not
                // block a new pending insert.
                val isAdded =
                        pendingDao.findItem(it.pkgName)?.let { data -> data.versionCode == it.versionCode }
                                ?: false
                val isDownloading =
                        downloadDao.findItem(it.pkgName)?.let { data -> data.versionCode == it.versionCode }
                                ?: false
                // New entries are stored as STATUS_DOWNLOAD_PENDING with reason 1.
                // removeDownloadQueue later uses reason 1 to tell automatic dequeues from manual
                // ones.
                if (!isAdded && !isDownloading) {
                    appInfo2DownloadItem(it.toAppInfo()).also { downloadItem ->
                        downloadItem.status = DownloadStatus.STATUS_DOWNLOAD_PENDING
                        downloadItem.reason = 1
                        Log.d(TAG,
                                "PendingDownloadDataBase add game ${it.gameName} ${it.pkgName}")
                        pendingDao.insert(downloadItem)
                        UserActionReport.reportAutoDownloadBook(it.pkgName, it.versionCode)
                        UserActionReport.reportAutoInstallGameEvent("start", it.pkgName, it.gameName)

                        Order_download_enqueue().withPushTaskId(taskId)
                                .withAppName(it.gameName)
                                .withPkgName(it.pkgName)
                                .withVersionCode(it.versionCode.toString()).reportBeacon()
                        // A ready-to-download notification is sent for every newly queued item,
                        // and only for those.
                        sendBookReadyDownloadNotify(downloadItem)
                    }
                } else {
                    Log.d(TAG,
                            "PendingDownloadDataBase game ${it.gameName} ${it.pkgName} isAdded=$isAdded downloading=$isDownloading")
                }
            }
        }
    }

    /**
     * Does nothing if the package has no pending record. Otherwise it deletes the record and
     * reports the dequeue on the IO dispatcher.
     */
    fun removeDownloadQueue(item: DownloadItem) {
        GlobalScope.launch(Dispatchers.IO) {
            val pkgName = item.pkgName
            val pendingDownloadItem =
                    PendingDownloadDataBase.getInstance(BaseApplication.getApplication()).downloadItemDao.findItem(pkgName)
            if (pendingDownloadItem != null) {
                PendingDownloadDataBase.getInstance(BaseApplication.getApplication()).downloadItemDao.delete(
                        pendingDownloadItem)
                Log.d(TAG, "delete from PendingDownloadDataBase $pendingDownloadItem")
                UserActionReport.reportOrderDownloadFromQueue(pendingDownloadItem.pkgName,
                        pendingDownloadItem.appName, pendingDownloadItem.versionCode.toString())

                // Reason 1 is what downloadAll and addDownloadQueue set, so those items report as
                // automatic dequeues.
                if (item.reason == 1) {
                    Order_download_from_queue_auto().withAppName(item.appName)
                            .withPkgName(item.pkgName).withVersionCode(item.versionCode.toString())
                            .reportBeacon()
                } else {
                    Order_download_from_queue_manual().withAppName(item.appName)
                            .withPkgName(item.pkgName).withVersionCode(item.versionCode.toString())
                            .reportBeacon()
                }
            }
        }
    }

    /**
     * A null timer clears the window: begin and end become empty, the interval defaults to 7200 s,
     * and the random second defaults to 30.
     */
    fun setTimingDetect(timer: PushTimerSetData?) {

        val begin = System.currentTimeMillis()
        // The old pushed alarm is always cancelled first, so an invalid or empty window leaves no
        // alarm running.
        ServiceManager.instance.cancelPushedBookAlarm()
        val beginTime = timer?.beginTime ?: ""
        val endTime = timer?.endTime ?: ""
        val interval = timer?.timingInterval ?: 2 * 3600

        Log.d(TAG, "TimingDetect begin = $beginTime end = $endTime ,interval = $interval")
        setPushBeginTime(beginTime)
        setPushEndTime(endTime)
        // The interval comes in seconds and is stored in milliseconds. For example, the 7200 s
        // default becomes 7,200,000.
        setPushedInterval(interval * 1000)
        setPushedPolicy(timer?.policy)
        setPushedRandomSecond(timer?.randomSecond ?: 30)

        // A new init alarm is set only when both times match PATTERN_STR, and this check runs
        // after the new values are stored.
        if (isLegalDate(beginTime, endTime)) {
            ServiceManager.instance.setPushedBookInitAlarm(BaseApplication.getApplication())
        } else {
            Log.d(TAG, "TimingDetect illegal time so do nothing")
        }

        Log.d(TAG, "setTimingDetect cost ${System.currentTimeMillis() - begin}")
    }

    /**
     * With the default update interval of 7200 s, a call at time t stores t + 7,200,000 ms. A zero
     * or negative stored interval stores -1 instead.
     */
    fun initUpdateTimer(date: Date = Date()) {
        val interval = getUpdateInterval()
        Log.d(TAG, "initUpdateTimer interval = $interval")
        if (interval <= 0) {
            setUpateNextTimerTime(-1)
        } else {
            setUpateNextTimerTime(date.time + interval)
        }
    }

    fun initPreDownloadTimer(date: Date = Date()) {
        val interval = getPreDownloadInterval()
        Log.d(TAG, "initPreDownloadTimer interval = $interval")
        if (interval <= 0) {
            setPreDownloadNextTimerTime(-1)
        } else {
            setPreDownloadNextTimerTime(date.time + interval)
        }
    }

    /**
     * The "yyyy-MM-dd HH:mm" strings are compared as text. This orders them correctly only when
     * both sides use the same zero-padded format.
     */
    fun initPushedTimer(beginTime: String, endTime: String, interval: Long, date: Date = Date()) {
        val nowTimeStamp = date.format("yyyy-MM-dd HH:mm")
        // Once the window has ended, the pushed timer is disabled with -1 and nothing else is
        // computed.
        if (nowTimeStamp > endTime) {
            Log.d(TAG, "over the end time so return ")
            setPushedNextTimerTime(-1)
            return
        }

        // parse throws if beginTime does not fit the format, so callers must pass a legal time.
        val beginTimeMillis = SimpleDateFormat("yyyy-MM-dd HH:mm").parse(beginTime).time
        val delay = beginTimeMillis - date.time

        // 当前时间在活动时间段内
        Log.d(TAG, "interval = $interval")
        // Inside the window the next trigger is now plus interval, or -1 when interval is not
        // positive. Before the window opens, the trigger is the begin time itself.
        if (delay <= 0) {
            val time = date.time + interval
            Log.d(TAG, "time = ${Date(time)}")
            if (interval <= 0) {
                setPushedNextTimerTime(-1)
            } else {
                // 计算下次时间
                setPushedNextTimerTime(time)
            }
        } else {
            // 当前时间在活动开始之前
            Log.d(TAG, "beginTimeMillis = ${Date(beginTimeMillis)}")
            setPushedNextTimerTime(beginTimeMillis)
        }
    }

    fun initConfigTimer(date: Date = Date()) {
        val interval = getTimerInterval()
        Log.d(TAG, "interval = $interval")
        if (interval <= 0) {
            setConfigNextTimerTime(-1)
        } else {
            setConfigNextTimerTime(date.time + interval)
        }
    }

    /**
     * Picks the first daily slot after now, starting today and moving a day at a time. It loops
     * forever if OrderConstant.DAILY_TIME is empty, so that list must hold at least one "HH:mm"
     * value.
     */
    fun initDailyTimer(date: Date = Date()) {
        val nowTimestamp = date.format("yyyy-MM-dd HH:mm")
        val nowCa = Calendar.getInstance()
        nowCa.time = date

        Log.d(TAG, "setDailyAlarmV1 interval ")
        val dailyFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        // Seeded with the current time, so each call draws a new jitter.
        val random = Random(System.currentTimeMillis())
        var triggerTime = -1L

        while (triggerTime == -1L) {
            val day = nowCa.time.format("yyyy-MM-dd")
            for (time in OrderConstant.DAILY_TIME) {
                val next = dailyFormat.parse("$day $time")
                // Adds up to 10 minutes of random jitter, then truncates to the minute through
                // format. For example, a 22:00 slot with 7 min 40 s of jitter becomes 22:07. That
                // slot is chosen when now is 21:55.
                val will = Date(next.time + random.nextLong(10 * 60 * 1000)).format(
                        "yyyy-MM-dd HH:mm"
                )

                Log.d(TAG, "will = $will")
                if (nowTimestamp < will) {
                    triggerTime = dailyFormat.parse(will).time
                    Log.d(TAG, "1 setDailyAlarmV1 at $will triggerTime = $triggerTime")
                    break
                }
            }
            // Runs after a slot is found too, but triggerTime is then set and the loop ends.
            nowCa.add(Calendar.DAY_OF_YEAR, 1)
        }
        setDailyNextTimerTime(triggerTime)
    }

    /**
     * Returns the earliest of the four times, ignoring those equal to -1. At least one argument
     * must be something other than -1, or array[0] has no element to read.
     */
    fun getMinValue(time1: Long, time2: Long, time3: Long, time4: Long): Long {

        Log.d(TAG, "time1 = ${Date(time1)} time2 = ${Date(time2)} time3 = ${Date(
                time3)} time4 = ${Date(time4)}")

        val array = mutableListOf<Long>()
        if (time1 != -1L) {
            array.add(time1)
        }
        if (time2 != -1L) {
            array.add(time2)
        }
        if (time3 != -1L) {
            array.add(time3)
        }
        if (time4 != -1L) {
            array.add(time4)
        }

        array.sort()
        Log.d(TAG, "array = $array")
        return array[0]
    }

    @Synchronized
    fun setPushBeginTime(begin: String) {
        PreferenceHelper.instance.put(KEY_BEGIN_TIME, begin)
    }

    @Synchronized
    fun setPushEndTime(end: String) {
        PreferenceHelper.instance.put(KEY_END_TIME, end)
    }

    @Synchronized
    fun setPushedInterval(interval: Long) {
        PreferenceHelper.instance.put(KEY_TIMING_INTERVAL, interval)
    }

    /**
     * Stored in seconds, unlike the pushed interval, which is stored in milliseconds.
     */
    private fun setPushedRandomSecond(randomSecond: Long) {
        PreferenceHelper.instance.put(KEY_RANDOM_SECOND, randomSecond)
    }

    /**
     * When nothing is stored, it returns a new random value from 1 to 30 on each call, because
     * nextLong's upper bound is exclusive.
     */
    fun getPushedRandomSecond(): Long {
        return PreferenceHelper.instance.getLong(KEY_RANDOM_SECOND,
                Random(System.currentTimeMillis()).nextLong(1, 31))
    }

    /**
     * The whole policy is stored as JSON, and getPushedPolicy turns it back into an object for the
     * alarm-driven run.
     */
    private fun setPushedPolicy(policy: PushPolicyData?) {
        PreferenceHelper.instance.put(KEY_PUSHED_POLICY, GsonUtils.spGson.toJson(policy))
    }

    fun getPushedBeginTime(): String {
        return PreferenceHelper.instance.getString(KEY_BEGIN_TIME, "") ?: ""
    }

    fun getPushedEndTime(): String {
        return PreferenceHelper.instance.getString(KEY_END_TIME, "") ?: ""
    }

    fun getPushedInterval(): Long {
        return PreferenceHelper.instance.getLong(KEY_TIMING_INTERVAL, 0)
    }

    /**
     * Any exception while parsing gives null. startTaskLater then runs a general poll instead of a
     * push-specific one.
     */
    private fun getPushedPolicy(): PushPolicyData? {
        return try {
            GsonUtils.spGson.fromJson<PushPolicyData>(
                    PreferenceHelper.instance.getString(KEY_PUSHED_POLICY,
                            "") ?: "")
        } catch (e: Throwable) {
            null
        }
    }

    @Synchronized
    fun setUpateNextTimerTime(time: Long) {
        PreferenceHelper.instance.put(UPDATE_NEXT_TIMER_TIME, time)
    }

    @Synchronized
    fun setPreDownloadNextTimerTime(time: Long) {
        PreferenceHelper.instance.put(PREDOWNLOAD_NEXT_TIMER_TIME, time)
    }

    @Synchronized
    fun setPushedNextTimerTime(time: Long) {
        PreferenceHelper.instance.put(PUSHED_NEXT_TIMER_TIME, time)
    }

    @Synchronized
    fun setDailyNextTimerTime(time: Long) {
        PreferenceHelper.instance.put(DAILY_NEXT_TIMER_TIME, time)
    }

    @Synchronized
    fun setConfigNextTimerTime(time: Long) {
        PreferenceHelper.instance.put(CONFIG_NEXT_TIMER_TIME, time)
    }

    fun getPushedNextTimerTime(): Long {
        return PreferenceHelper.instance.getLong(PUSHED_NEXT_TIMER_TIME, -1)
    }

    fun getDailyNextTimerTime(): Long {
        return PreferenceHelper.instance.getLong(DAILY_NEXT_TIMER_TIME, -1)
    }

    fun getConfigNextTimerTime(): Long {
        return PreferenceHelper.instance.getLong(CONFIG_NEXT_TIMER_TIME, -1)
    }

    fun getUpdateNextTimerTime(): Long {
        return PreferenceHelper.instance.getLong(UPDATE_NEXT_TIMER_TIME, -1)
    }

    fun getPreDownloadNextTimerTime(): Long {
        return PreferenceHelper.instance.getLong(PREDOWNLOAD_NEXT_TIMER_TIME, -1)
    }

    /**
     * Every argument must match the whole pattern, and one failure returns false. Empty strings,
     * as stored by setTimingDetect(null), always fail.
     */
    private fun isLegalDate(vararg date: String): Boolean {
        val pattern = Pattern.compile(PATTERN_STR)
        for (d in date) {
            val matcher = pattern.matcher(d)
            if (!matcher.matches()) {
                return false
            }
        }
        return true
    }

    /**
     * Reads the stored window on the IO dispatcher. It starts a delayed poll only inside [begin,
     * end) and keeps the alarm until the end time.
     */
    fun startTaskFromPushedAlarm() {
        GlobalScope.launch(Dispatchers.IO) {
            val beginTime = getPushedBeginTime()
            val endTime = getPushedEndTime()
            val legalDate = isLegalDate(beginTime, endTime)
            val pushedPolicy = getPushedPolicy()

            Log.d(TAG, "startTaskFromAlarm begin = $beginTime, end = $endTime, legal = $legalDate")
            var startTask = false
            var cancelAlarm = true
            if (legalDate) {
                val now = Date().format("yyyy-MM-dd HH:mm")
                // Both comparisons are lexicographic on "yyyy-MM-dd HH:mm" text, which matches
                // time order for zero-padded values.
                val left = now.compareTo(beginTime)
                val right = now.compareTo(endTime)
                if (left >= 0 && right < 0) {
                    startTask = true
                    cancelAlarm = false
                } else if (right <= 0) {
                    cancelAlarm = false
                }

                Log.d(TAG,
                        "begin is $beginTime , end is $endTime and now  = $now , left = $left ,right = $right")
            }

            Log.d(TAG, "startTaskFromAlarm startTask = $startTask cancelAlarm = $cancelAlarm")
            if (startTask) {
                startTaskLater(pushedPolicy)
            } else if (cancelAlarm) {
                ServiceManager.instance.cancelPushedBookAlarm()
            }
        }
    }

    fun setTimerInterval(interval: Long) {
        PreferenceHelper.instance.put("SpConfig_BOOKED_PUBLIC_DETECT_INTERVAL", interval)
    }

    /**
     * Stored in seconds and returned in milliseconds, with a default of 7200 s, which gives
     * 7,200,000 ms.
     */
    fun getTimerInterval(): Long {
        return PreferenceHelper.instance.getLong("SpConfig_BOOKED_PUBLIC_DETECT_INTERVAL",
                7200L) * 1000
    }

    fun getUpdateInterval(): Long {
        return PreferenceHelper.instance.getLong("SpConfig_UPDATE_DETECT_INTERVAL",
                7200L) * 1000
    }

    /**
     * The default of 180 s gives a pre-download interval of 180,000 ms.
     */
    fun getPreDownloadInterval(): Long {
        return PreferenceHelper.instance.getLong("SpConfig_PREDOWNLOAD_DETECT_INTERVAL",
                180L) * 1000
    }

    /**
     * The notification opens the app detail page for the package through the sppage scheme.
     */
    fun sendBookStartDownloadNotify(app: DownloadItem?) {
        Log.d(TAG, "begin download book app ${app?.appName} so send notify")
        NotificationItem().let {
            it.content = "正在下载您预约的游戏：${app?.appName}!"
            it.title = "应用市场"
            it.url = "sppage://appdetail?pkgName=${app?.pkgName}"
            // The id is the versionCode when it is non-zero, otherwise the absolute value of a
            // random int. With a null app the comparison null != 0 is true, so the id becomes 0.
            it.id = if (app?.versionCode != 0) app?.versionCode ?: 0 else java.util.Random(
                    System.currentTimeMillis()).nextInt().absoluteValue
            Log.d(TAG, "app?.pkgName = ${app?.pkgName} item.id = ${it.id}")
            it.channelName = "预约安装提醒"
            it.flag = Intent.FLAG_ACTIVITY_NEW_TASK
            NotificationUtils.sendNotification(it)
        }
    }

    /**
     * Built the same way as sendBookStartDownloadNotify, including the id rule. Only the content
     * text differs, and only addDownloadQueue calls it.
     */
    private fun sendBookReadyDownloadNotify(app: DownloadItem?) {
        Log.d(TAG, "begin download book app ${app?.appName} so send notify")
        NotificationItem().let {
            it.content = "你预约的游戏《${app?.appName}》已上线，点击信息立即下载体验。"
            it.title = "应用市场"
            it.url = "sppage://appdetail?pkgName=${app?.pkgName}"
            it.id = if (app?.versionCode != 0) app?.versionCode ?: 0 else java.util.Random(
                    System.currentTimeMillis()).nextInt().absoluteValue
            Log.d(TAG, "app?.pkgName = ${app?.pkgName} item.id = ${it.id}")
            it.channelName = "预约安装提醒"
            it.flag = Intent.FLAG_ACTIVITY_NEW_TASK
            NotificationUtils.sendNotification(it)
        }
    }

}
