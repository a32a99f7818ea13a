/*
 * Coordinates app downloads and installs by binding to a background service reached through
 * IDownloadService, sending it start, pause, install, uninstall and remove requests, and taking
 * its status events through mCallback. handleEvent writes those events to the database through
 * DataBaseManager and turns them into reports, notifications and follow-up installs. Network
 * events from networkTrigger and the default-network callback become delayed messages for
 * DownloadHandler on its own HandlerThread, which either pauses tasks that would use mobile
 * traffic or resumes auto-stopped and failed ones in lastActionTimestamp order. Requests made
 * before the service connects wait in mPendingDownloadTasks until onServiceConnected flushes them,
 * and tasks whose package must first be uninstalled or whose old record must be cleared wait in
 * waitDownloadWhenClearDataMap. init must run once before other calls, because it creates both
 * handlers that most methods post to.
 */
package com.tencent.southpole.common.model.download

import android.app.Activity
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.RemoteException
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.WindowManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.tencent.mia.advservice.sdk.card.AdvAdCardApi
import com.tencent.mia.advservice.sdk.card.AdvDownloadListener
import com.tencent.mia.advservice.sdk.card.DownloaderInfo
import com.tencent.southpole.appstore.report.Order_download_cancel_queue
import com.tencent.southpole.appstore.report.Order_download_dl_success
import com.tencent.southpole.appstore.report.Order_download_install_success
import com.tencent.southpole.appstore.report.Order_download_pause
import com.tencent.southpole.appstore.report.Order_download_resume
import com.tencent.southpole.common.R
import com.tencent.southpole.common.model.download.Nubia.NubiaAdaptation
import com.tencent.southpole.common.model.download.Shark.SharkAdaptation
import com.tencent.southpole.common.model.download.bean.DownloadItem
import com.tencent.southpole.common.model.download.callback.DownloadStatus
import com.tencent.southpole.common.model.download.update.UpdateInfo
import com.tencent.southpole.common.model.download.utils.AdvDataUtils
import com.tencent.southpole.common.model.download.utils.DownloadUtils
import com.tencent.southpole.common.model.download.utils.InstallUtils
import com.tencent.southpole.common.model.install.InstallToolsAdapter
import com.tencent.southpole.common.model.predownload.PreDownloadManagerV2
import com.tencent.southpole.common.model.predownload.bean.PreDownloadItem
import com.tencent.southpole.common.model.repositories.DownloadRepository
import com.tencent.southpole.common.model.repositories.NetworkPackageRepository
import com.tencent.southpole.common.model.repositories.OrderRepository
import com.tencent.southpole.common.model.repositories.UpdateRepository
import com.tencent.southpole.common.model.strategy.OrderManager
import com.tencent.southpole.common.model.vo.AppInfo
import com.tencent.southpole.common.model.vo.appInfo2DownloadItem
import com.tencent.southpole.common.patch.PatchManager
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.report.reportAnyEvent
import com.tencent.southpole.common.report.reportAnyEventThrottling
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.AppTypeUtils
import com.tencent.southpole.common.utils.GameGenieUtils
import com.tencent.southpole.common.utils.ModelUtils
import com.tencent.southpole.common.utils.NetworkUtils
import com.tencent.southpole.common.utils.NotificationItem
import com.tencent.southpole.common.utils.NotificationUtils
import com.tencent.southpole.common.utils.NumberUtils
import com.tencent.southpole.common.utils.PackageUtils
import com.tencent.southpole.common.utils.SettingUtils
import com.tencent.southpole.common.utils.SupportManufacturer
import com.tencent.southpole.common.utils.ToastUtils
import com.tencent.southpole.common.utils.UiCallback
import com.tencent.southpole.common.utils.Utils
import com.tencent.southpole.common.utils.log.Log
import com.zero.eventtrigger.event.BaseEventKey
import com.zero.eventtrigger.event.EventType
import com.zero.eventtrigger.triggers.SingleBehavior

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.function.Consumer

import kotlin.random.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.apache.commons.io.FileUtils

/**
 * Single shared instance, reached through getInstance() or instance; the private constructor stops
 * other code from making a second one. It is also the listener for ad-app downloads, so
 * AdvAdCardApi callbacks arrive on the override methods at the bottom of the class.
 */
class DownloadManager private constructor() :
    AdvDownloadListener {
    /**
     * 异步
     */
    internal var mDownloadHandler: Handler? = null
    /**
     * Main-looper handler used for toasts, dialogs and onInstalled callbacks. It stays null until
     * init, and every use goes through ?.post, so anything posted before init is dropped without
     * an error.
     */
    private var mHandler: Handler? = null
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected. Calls on it go through
     * ?.let, so pause, install, uninstall and remove requests made while it is null are dropped;
     * only handleDownload queues work for later.
     */
    private var mDownloadService: IDownloadService? = null
    /**
     * Downloads requested while bServiceInit is false. It is a CopyOnWriteArrayList because
     * removeOldPendingTaskItem removes entries inside its own forEach and downloadPending iterates
     * it on the handler thread while other threads may add to it.
     */
    private val mPendingDownloadTasks: MutableList<DownloadItem> = CopyOnWriteArrayList()
    /**
     * Chooses, in handleDownload, between calling downloadImpl at once and queueing the item in
     * mPendingDownloadTasks.
     */
    private var bServiceInit: Boolean = false
    /**
     * Sorts by lastActionTimestamp with the oldest first; the reversed() form used by the pause
     * paths puts the newest first.
     */
    private val mTimeComparator: DownloadComparator = DownloadComparator()
    /**
     * Only the death recipient locks on this, so a rebind and its retrieveDownload never run at
     * the same time as another rebind.
     */
    private val serviceLock = Any()

    // 是否连接上wifi
    private val wifiState = AtomicBoolean(false)

    // 当前Wi-Fi网络是否已通过验证
    private val capacityState = AtomicBoolean(true)
    /**
     * Built once by getDeathRecipient and linked again on every connect, so a dead service process
     * always starts the same rebind path.
     */
    private var mDeathRecipient: IBinder.DeathRecipient? = null
    /**
     * Receives the four network events that registerNetwork subscribes to and passes each to
     * handleNetworkEvent, which works out any debouncing.
     */
    private val networkTrigger: SingleBehavior = object : SingleBehavior() {
        override fun onTrigger(
            context: Context,
            key: BaseEventKey
        ) {
            handleNetworkEvent(key)
        }
    }
    /**
     * On connect, the callback is registered before the pending queue is flushed, so status events
     * for the flushed tasks already reach mCallback. linkToDeath makes a dead service process
     * trigger a rebind and a retrieveDownload.
     */
    private val mConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(
            name: ComponentName,
            service: IBinder?
        ) {
            Log.v(TAG, "onServiceConnected")
            if (service != null) {
                mDownloadService =
                    IDownloadService.Stub.asInterface(service)
                if (mDownloadService != null) {
                    try {
                        bServiceInit = true
                        mDownloadService!!.registCallback(mCallback)
                        service.linkToDeath(getDeathRecipient(), 0)
                        // Items queued by handleDownload while the service was unbound are handed
                        // to downloadImpl on the download thread.
                        if (mPendingDownloadTasks.size > 0) {
                            downloadPending()
                        }
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // Once this clears bServiceInit, new handleDownload calls go back to queueing until the
        // next onServiceConnected.
        override fun onServiceDisconnected(name: ComponentName) {
            bServiceInit = false
            mDownloadService = null
        }
    }
    /**
     * Time of the last network-error toast; handleDownloadError() ignores calls that come within
     * 2000 ms of it.
     */
    private var mPrePauseTime: Long = 0

    // 网络断开时间
    private var mTimeNetDisconnect: Long = 0
    /**
     * Downloads that are waiting for an old task to be deleted or the installed package to be
     * removed, keyed by package name. There is only one entry per package, so a newer request
     * replaces an older one. restoreDownloadFromWaitMap removes an entry and replays it.
     */
    var waitDownloadWhenClearDataMap =
        ConcurrentHashMap<String, WaitDownloadItem>()

    /**
     * The action says what restoreDownloadFromWaitMap does with the item: 0 starts it through
     * handleDownload(item, false), 1 marks it paused through addToPausedList, and any other value
     * drops it. handleDownload stores 0 and the retrieve path of startDownload stores 1.
     */
    class WaitDownloadItem(var downloadItem: DownloadItem?, var action: Int)

    /**
     * Status events from the service arrive here, one DownloadItem for each change. Every event
     * goes through handleEvent first, then an onInstalled callback, install, and manufacturer
     * forwarding as its status requires.
     */
    var mCallback: IDownloadStatusCallback = object : IDownloadStatusCallback.Stub() {
        override fun onEvent(item: DownloadItem) {
            Log.d(
                TAG, "onEvent status ${item.status} progress = ${item.progress} " +
                        "name = ${item.appName} pkgName = ${item.pkgName} receiveLength = ${item.receivedLength} " +
                        ", autostop = ${item.autostop}, betaStatus = ${item.betaSubStatus}"
            )
            Log.v(
                TAG,
                "onEvent item.getdownUrl() = ${item.getdownUrl()} item.downGetSize() " +
                        "${item.downGetSize()} item.downtype${item.downType}"
            )
            // Running handleEvent first means the database and reports match the new status before
            // install or any caller callback sees it.
            handleEvent(item)
            // The four terminal statuses each end a waiting onInstalled callback. remove() fetches
            // and deletes in one step, so each callback runs at most once, on the main thread. For
            // example, a STATUS_DOWNLOAD_FAILED event calls the callback with that failure status
            // instead of leaving it waiting.
            if (item.status == DownloadStatus.STATUS_INSTALL_COMPLETED || item.status == DownloadStatus.STATUS_INSTALL_FAILED || item.status == DownloadStatus.STATUS_DOWNLOAD_FAILED || item.status == DownloadStatus.STATUS_DOWNLOAD_DELETED) installedCallbacks.remove(item.pkgName)?.let { (info, done) -> mHandler?.post { done(item.status, info) } }
            // A finished download is installed without silence; install checks the file with
            // isDownloadSuccess first and restarts the download if the check fails.
            if (item.status == DownloadStatus.STATUS_DOWNLOAD_COMPLETE) {
                Log.d(TAG, "trigger install ${item.path}")
                item.isAdApp()
                install(item, false)
            }

            // Each event is also passed to the adaptation object that matches
            // ModelUtils.manufacturer; other manufacturers get nothing extra.
            if (ModelUtils.manufacturer == SupportManufacturer.SHARK) {
                SharkAdaptation.notifyDownloadEvent(item)
            } else if (ModelUtils.manufacturer == SupportManufacturer.NUBIA) {
                NubiaAdaptation.notifyDownloadEvent(item)
            }
        }
    }
    /**
     * App details by package name. onStart and onResume read them to fill in size and ad fields,
     * and onRemove deletes the entry for its package.
     */
    internal val downloadingHashMap = ConcurrentHashMap<String, AppInfo>()
    /**
     * Ad JSON by package name, written by syncUnionAd. onStart reads it only when
     * downloadingHashMap has no entry, and falls back to "{}".
     */
    private val unionAdHashMap = ConcurrentHashMap<String, String>()

    /**
     * The order matters. Binding starts first and is asynchronous; the HandlerThread and
     * DownloadHandler must exist before registerNetwork, because that method and resumeWhenWifi
     * use mDownloadHandler!!, which would throw if it were still null. A bind failure is only
     * logged, and the rest of init still runs.
     */
    fun init() {
        Log.d(TAG, "DownloadManager init")
        try {
            bindDownloadService()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mHandler = Handler(Looper.getMainLooper())
        val thread = HandlerThread("downloadmanager")
        thread.start()
        mDownloadHandler = DownloadHandler(thread.looper)
        registerNetwork()
        registNetworkCallback()
        PatchManager.getInstance().init()
        // Ad downloads are pointed at the same DOWNLOAD_PATH directory, and this object is
        // registered to receive their start, pause, resume, remove and install callbacks.
        AdvAdCardApi.getInstance().setCustomAPKDownloadDir(DownloadConstant.DOWNLOAD_PATH)
        AdvAdCardApi.getInstance().registerDownloaderListener(this)
    }

    // 注册网络变化监听
    private fun registerNetwork() {
        // Seeds wifiState from the current connection, so the duplicate checks in
        // handleNetworkEvent are right for the first event. If the device is already on Wi-Fi or
        // another network when init runs, the matching resume path runs at once.
        wifiState.set(NetworkUtils.isWifiConnected())
        if (wifiState.get()) {
            // 连上wifi，恢复下载
            resumeWhenWifi()
        } else if (NetworkUtils.isConnected()) {
            Log.d(TAG, "registNetwork network connected before init.")
            handleNetworkConnect()
        }
        // Subscribes only after the state is seeded, so an event that arrives right away is
        // compared against the real current state.
        networkTrigger.registerEvent(EventType.NETWORK_WIFI_CONNECT)
        networkTrigger.registerEvent(EventType.NETWORK_WIFI_DISCONNECT)
        networkTrigger.registerEvent(EventType.NETWORK_CONNECT)
        networkTrigger.registerEvent(EventType.NETWORK_DISCONNECT)
    }

    /**
     * Removes any queued pause and resume and then schedules one resume after 1000 ms. A burst of
     * connect events therefore gives one handleWifiConnected, and a reconnect within the 500 ms
     * disconnect delay cancels the pending pause.
     */
    private fun resumeWhenWifi() {
        mDownloadHandler!!.let {
            if (it.hasMessages(MSG_WIFI_PAUSE)) {
                it.removeMessages(MSG_WIFI_PAUSE)
            }
            if (it.hasMessages(MSG_WIFI_RESUME)) {
                it.removeMessages(MSG_WIFI_RESUME)
            }
            it.sendEmptyMessageDelayed(MSG_WIFI_RESUME, 1000L)
        }
    }

    /**
     * Wi-Fi events are deduplicated against wifiState: a second WIFI_CONNECT in a row returns
     * early, and so does a WIFI_DISCONNECT while already off. The general NETWORK_CONNECT and
     * NETWORK_DISCONNECT events are not deduplicated here; the handlers they lead to recheck the
     * live connection instead.
     */
    fun handleNetworkEvent(key: BaseEventKey) {
        if (key == EventType.NETWORK_WIFI_CONNECT) {
            Log.d(TAG, "wifi connect ")
            if (wifiState.get()) {
                Log.d(TAG, "duplicate wifi connect")
                return
            }
            Log.d(TAG, "handleWifiConnected--------------")
            wifiState.set(true)
            resumeWhenWifi()
        } else if (key == EventType.NETWORK_CONNECT) {
            Log.d(TAG, "network connect ")
            handleNetworkConnect()
        } else if (key == EventType.NETWORK_WIFI_DISCONNECT) {
            Log.d(TAG, "wifi disconnect ")
            if (!wifiState.get()) {
                Log.d(TAG, "duplicate wifi disconnect")
                return
            }
            Log.d(TAG, "handleWifiDisconnect")
            wifiState.set(false)
            // A disconnect cancels any queued resume and pauses after 500 ms, so a quick
            // back-and-forth switch ends in whichever state lasts.
            mDownloadHandler!!.let {
                if (it.hasMessages(MSG_WIFI_RESUME)) it.removeMessages(MSG_WIFI_RESUME)
                if (it.hasMessages(MSG_WIFI_PAUSE)) it.removeMessages(MSG_WIFI_PAUSE)
                // 延迟500ms，防止频繁来回切换导致的连续回调
                it.sendEmptyMessageDelayed(MSG_WIFI_PAUSE, 500L)
            }
        } else if (key == EventType.NETWORK_DISCONNECT) {
            Log.d(TAG, "network disconnect ")
            // Records the disconnect time, then queues MSG_NETWORK_PAUSE for 1000 ms later unless
            // one is already waiting. handleNetWorkDisconnect rechecks the connection when the
            // message runs, so a reconnect within that second cancels the pause.
            handleNetworkDisconnected()
            mDownloadHandler!!.run {
                if (!hasMessages(MSG_NETWORK_PAUSE)) {
                    sendEmptyMessageDelayed(MSG_NETWORK_PAUSE, 1000L)
                }
            }
        }
    }

    /**
     * 不是wifi的情况下，暂停掉消耗流量的下载
     */
    private fun handleWifiDisconnect() {
        // Runs on the download thread from MSG_WIFI_PAUSE. It acts only when downloading over
        // mobile traffic is turned off, and pauses the noTrafficDownloads tasks newest first with
        // autostop 1. User pauses through stopDownload(pkgName) use 0, so the two kinds of pause
        // stay apart.
        if (!SettingUtils.getInstance().isDownloadAtTraffic) {
            val downloadingTasks = DataBaseManager.getInstance().noTrafficDownloads
            val pkgNames = ArrayList<String>()
            downloadingTasks.sortWith(mTimeComparator.reversed())
            downloadingTasks.forEach(Consumer { item: DownloadItem ->
                pkgNames.add(item.pkgName)
                Log.d(TAG, "will stop ${item.pkgName}")
            })
            stopDownloads(pkgNames, 1, downloadingTasks)
        }
    }

    /**
     * Runs one second after a NETWORK_DISCONNECT event. It returns if the device has reconnected
     * in the meantime. Otherwise it pauses downloadingTasks when traffic downloads are allowed, or
     * downloadingTrafficTasks when they are not, newest first with autostop 1.
     */
    private fun handleNetWorkDisconnect() {
        if (!NetworkUtils.isConnected()) {
            Log.d(TAG, "network disconnect so return")
        } else {
            Log.d(TAG, "network is connected  so do nothing")
            return
        }
        val downloadingTasks = if (SettingUtils.getInstance().isDownloadAtTraffic) {
            DownloadDataBase.getInstance(BaseApplication.getApplication()).downloadItemDao.downloadingTasks
        } else {
            DownloadDataBase.getInstance(BaseApplication.getApplication()).downloadItemDao.downloadingTrafficTasks
        }
        // A null result from the DAO means there is nothing to pause.
        if (downloadingTasks == null) {
            return
        }
        val pkgNames = ArrayList<String>()
        downloadingTasks.sortWith(mTimeComparator.reversed())
        downloadingTasks.forEach(Consumer { item: DownloadItem ->
            pkgNames.add(item.pkgName)
            Log.d(TAG, "will stop ${item.pkgName}")
        })
        stopDownloads(pkgNames, 1, downloadingTasks)
    }

    /**
     * 连接上wifi之后的处理
     */
    private fun handleWifiConnected() {
        Log.d(TAG, "handleWifiConnected 0")
        val deleteItems = ArrayList<DownloadItem>()
        val pendingInstallItems =
            PendingDownloadDataBase.getInstance(BaseApplication.getApplication()).downloadItemDao.allTasks
        Log.d(TAG, "PendingDownloadDataBase = " + pendingInstallItems.size)
        pendingInstallItems.forEach(Consumer { item: DownloadItem ->
            Log.d(
                TAG,
                "handleWifiConnected PendingDownloadDataBase name = " + item.pkgName
            )
            if (!InstallUtils.isPackageInstalled(
                    BaseApplication.getApplication(),
                    item.pkgName
                )
            ) {
                deleteItems.add(item)
            } else {
                PendingDownloadDataBase.getInstance(BaseApplication.getApplication()).downloadItemDao.delete(
                    item
                )
                val order_download_cancel_queue: Order_download_cancel_queue =
                    Order_download_cancel_queue().withAppName(item.appName)
                        .withPkgName(item.pkgName).withVersionCode(item.versionCode.toString())
                reportAnyEvent(order_download_cancel_queue)
            }
        })
        // A copy of the uninstalled queued items, so the failed and auto-stopped lists can be
        // added without changing deleteItems.
        val noWifiDownloadPkgNames = ArrayList<DownloadItem>(deleteItems)
        //恢复下载系统停止导致处于失败状态的item
        val failedTasks: List<DownloadItem> =
            DownloadDataBase.getInstance(BaseApplication.getApplication()).downloadItemDao.failedTasks
        Log.d(TAG, "failedTasks size = " + failedTasks.size)
        failedTasks.forEach(Consumer { item: DownloadItem ->
            Log.d(TAG, "handleWifiConnected failed name = " + item.pkgName)
        })
        noWifiDownloadPkgNames.addAll(failedTasks)

        //恢复wifi停止导致的pause
        val autoStopItems: List<DownloadItem> =
            DownloadDataBase.getInstance(BaseApplication.getApplication()).downloadItemDao.autoStopTasks
        Log.d(TAG, "autoStopTasks size = " + autoStopItems.size)
        autoStopItems.forEach(Consumer { item: DownloadItem ->
            Log.d(TAG, "handleWifiConnected paused name = " + item.pkgName)
        })
        noWifiDownloadPkgNames.addAll(autoStopItems)
        // Oldest lastActionTimestamp first, so tasks resume in the order they were last acted on.
        noWifiDownloadPkgNames.sortWith(mTimeComparator)

        if (noWifiDownloadPkgNames.size > 0) {
            resumeDownloadByOrder(noWifiDownloadPkgNames)
        }
        Log.d(TAG, "handleWifiConnected 1")
    }

    /**
     * Handles mobile or other non-Wi-Fi connections only; on Wi-Fi the MSG_WIFI_RESUME path does
     * the resuming. On the download thread it picks autoStopTasks when traffic downloads are
     * allowed and autoStopTraffic when they are not, and checks again that the device is still
     * connected before resuming oldest first.
     */
    private fun handleNetworkConnect() {
        if (!NetworkUtils.isWifiConnected()) {
            mDownloadHandler?.post {
                val downloadItems = if (SettingUtils.getInstance().isDownloadAtTraffic) {
                    DownloadDataBase.getInstance(BaseApplication.getApplication()).downloadItemDao.autoStopTasks
                } else {
                    DownloadDataBase.getInstance(BaseApplication.getApplication()).downloadItemDao.autoStopTraffic
                }
                if (NetworkUtils.isConnected()) {
                    downloadItems.sortWith(mTimeComparator)
                    resumeDownloadByOrder(downloadItems)
                } else {
                    Log.d(TAG, "not connected")
                }
            }
        }
    }

    /**
     * Only records the time. handleDownloadError() reads it for its log line and nothing else.
     */
    private fun handleNetworkDisconnected() {
        mTimeNetDisconnect = System.currentTimeMillis()
    }

    fun startDownload(item: DownloadItem?) {
        startDownload(item, false)
    }

    /**
     * Checks run in a fixed order and the first that fails decides the result: connection,
     * download URL, free storage, then traffic permission. It returns false only for launcher
     * items that are short of space or not allowed to use traffic; every other case returns true,
     * even one that ends in a toast. For example, an item needing 500 MB with 200 MB free that is
     * not from the launcher shows the storage dialog and returns true.
     */
    fun startDownload(item: DownloadItem?, retrieve: Boolean): Boolean {
        // item!! makes a null item throw here, before any check runs.
        PatchManager.getInstance().checkPatchInfo(item!!)
        Log.d(TAG, "startDownload ${item.path} , retrieve = $retrieve")
        Log.d(
            TAG,
            "startDownload item.getdownUrl() = ${item.getdownUrl()} item.downGetSize() " +
                    "${item.downGetSize()} item.downtype${item.downType}"
        )
        if (!NetworkUtils.isConnected()) {
            toast("网络未连接，请稍后重试")
        } else if (TextUtils.isEmpty(item.getdownUrl())) {
            toast("下载地址为空，请检查数据")
        } else if (Environment.getExternalStorageDirectory().usableSpace < item.downGetSize()) {
            val usableSpace = Environment.getExternalStorageDirectory().usableSpace
            if (item.fromLauncher) {
                Log.d(
                    TAG,
                    "startDownload by launcher but not enough space so return false"
                )
                return false
            }
            Log.d(
                TAG, "startDownload storage " +
                        "usable space = $usableSpace , = ${NumberUtils.fileSizeFormat(usableSpace)}"
            )
            mHandler?.post { this@DownloadManager.showDownloadStorageDialog() }
        } else if (!NetworkUtils.isWifiOrEthernet() && !SettingUtils.getInstance().isDownloadAtTraffic
            && item.allow != 1
        ) {
            if (item.fromLauncher) {
                Log.d(TAG, "startDownload From launcher so do what?")
                return false
            }
            // A retrieve never shows a dialog. It runs the history check with action 1 and, unless
            // that parked the item in the wait map, marks it paused with autostop 1 so a later
            // Wi-Fi resume picks it up.
            if (!retrieve) {
                mHandler?.post { this@DownloadManager.createConfirmDialog(item) }
            } else {
                Log.d(TAG, "downloadTask: retrieve so change status")
                mDownloadHandler?.post({
                    val needClearData = clearDownloadTaskAndUninstallPackage(
                        item,
                        1
                    )
                    Log.d(TAG, "needClearData is $needClearData")
                    if (!needClearData) {
                        addToPausedList(item)
                    }

                })
            }
        } else {
            // Passing true for the history check lets an older task for the same package be
            // cleared, or the package uninstalled, before this download starts.
            mDownloadHandler?.post { handleDownload(item, true) }
        }
        return true
    }

    /**
     * Runs the same checks as startDownload(item, retrieve) but on the calling thread.
     * retrieveDownload calls it from the download thread, so handleDownload and
     * clearDownloadTaskAndUninstallPackage, which waits on a semaphore, run in line there instead
     * of being posted again.
     */
    private fun startDownloadSync(item: DownloadItem, retrieve: Boolean): Boolean {
        PatchManager.getInstance().checkPatchInfo(item)
        Log.d(TAG, "startDownload $item , retrieve = $retrieve")
        Log.d(
            TAG,
            "startDownload item.getdownUrl() = ${item.getdownUrl()} item.downGetSize() " +
                    "${item.downGetSize()} item.downtype${item.downType}"
        )
        if (!NetworkUtils.isConnected()) {
            toast("网络未连接，请稍后重试")
        } else if (TextUtils.isEmpty(item.getdownUrl())) {
            toast("下载地址为空，请检查数据")
        } else if (Environment.getExternalStorageDirectory().usableSpace < item.downGetSize()) {
            val usableSpace = Environment.getExternalStorageDirectory().usableSpace
            if (item.fromLauncher) {
                Log.d("startDownload by launcher but not enough space so return false")
                return false
            }
            Log.d(
                TAG, "startDownload storage " +
                        "usable space = $usableSpace , = ${NumberUtils.fileSizeFormat(usableSpace)}"
            )
            mHandler?.post { this@DownloadManager.showDownloadStorageDialog() }
        } else if (!NetworkUtils.isWifiOrEthernet() && !SettingUtils.getInstance().isDownloadAtTraffic
            && item.allow != 1
        ) {
            if (item.fromLauncher) {
                Log.d(TAG, "startDownload From launcher so do what?")
                return false
            }
            if (!retrieve) {
                mHandler?.post { this@DownloadManager.createConfirmDialog(item) }
            } else {
                Log.d(TAG, "downloadTask: retrieve so change status")
                val needClearData = clearDownloadTaskAndUninstallPackage(
                    item,
                    1
                )
                if (!needClearData) {
                    addToPausedList(item)
                }
            }
        } else {
            handleDownload(item, true)
        }
        return true
    }

    /**
     * Sends a made-up paused event with autostop 1 through handleEvent, so the database and
     * listeners show the task as auto-paused without asking the service.
     */
    private fun addToPausedList(item: DownloadItem?) {
        Log.d(TAG, "downloadTask: addToPausedList pkg:" + item!!.pkgName)
        item.status = DownloadStatus.STATUS_DOWNLOAD_PAUSED
        item.autostop = 1
        handleEvent(item)
    }

    /**
     * Only paused, pending, failed and downloading items are resumed; a finished or installing
     * item is ignored. Failed or paused items are also skipped when they failed at least
     * DOWNLOAD_FAILED_MAX_RETRY_TIME times with no bytes received, or when halleyFailCode is -10.
     * For example, failCount 12 with receivedLength 0 is skipped, while failCount 12 with
     * receivedLength 1024 is resumed.
     */
    private fun resumeDownloadByWifi(item: DownloadItem) {
        Log.d(TAG, "resumeDownload $item , retrieve = ")
        if (item.status == DownloadStatus.STATUS_DOWNLOAD_PAUSED
            || item.status == DownloadStatus.STATUS_DOWNLOAD_PENDING
            || item.status == DownloadStatus.STATUS_DOWNLOAD_FAILED
            || item.status == DownloadStatus.STATUS_DOWNLOAD_DOWNLOADING
        ) {
        } else {
            return
        }
        // 失败次数过多或halley返回-10时不自动恢复
        if (item.status == DownloadStatus.STATUS_DOWNLOAD_FAILED || item.status == DownloadStatus.STATUS_DOWNLOAD_PAUSED) {
            if (item.failCount >= DOWNLOAD_FAILED_MAX_RETRY_TIME && item.receivedLength == 0L) {
                Log.w(
                    TAG,
                    "${item.pkgName} has failed too many time, not resume auto"
                )
                return
            } else if (item.halleyFailCode == -10) {
                Log.w(
                    TAG,
                    "${item.pkgName} has halleyFailCode -10, not resume auto"
                )
                return
            }
        }
        if (!NetworkUtils.isConnected()) {
            Log.w(TAG, "resumeDownloadByWifi, but NetworkUtils.isConnected() = false")
            toast("网络未连接，请稍后重试")
        } else if (TextUtils.isEmpty(item.getdownUrl())) {
            toast("下载地址为空，请检查数据")
        } else if (Environment.getExternalStorageDirectory().usableSpace < item.downGetSize()) {
            val usableSpace = Environment.getExternalStorageDirectory().usableSpace
            Log.d(
                TAG, "resumeDownload storage " +
                        "usable space = $usableSpace , = ${NumberUtils.fileSizeFormat(usableSpace)}"
            )
            mHandler?.post { this@DownloadManager.showDownloadStorageDialog() }
        } else {
            // false skips the history check, because these items already belong to existing tasks;
            // there is no traffic check either.
            handleDownload(item, false)
        }
    }

    /**
     * allAllow is the product of every allow value, so it is 1 when all are 1. For example, allow
     * values [1, 1, 0] give 0 and, off Wi-Fi with traffic downloads turned off, lead to the
     * dialog. An empty list gives 1, so the listener's onDownload runs and nothing starts. With no
     * connection the listener is not called at all.
     */
    @JvmOverloads
    fun startDownload(
        infos: List<AppInfo>,
        listener: OnDownloadDialogListener?,
        showDownloadAtTrafficDialog: Boolean = true
    ) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShortToastSafe("网络未连接，请稍后重试")
            return
        }
        var allAllow = 1
        for (info in infos) {
            allAllow *= info.allow
        }
        if (!NetworkUtils.isWifiOrEthernet() && !SettingUtils.getInstance().isDownloadAtTraffic
            && allAllow != 1
        ) {
            if (showDownloadAtTrafficDialog) {
                createConfirmDialog(infos, listener)
            } else {
                // Without a dialog, each info gets allow = 1, so the single-item traffic check in
                // startDownload(item) lets it through.
                listener?.onDownload()
                for (info in infos) {
                    info.allow = 1
                    startDownload(info)
                }
            }
        } else {
            listener?.onDownload()
            for (info in infos) {
                startDownload(info)
            }
        }
    }

    // Callbacks given to startDownload(infos, onInstalled), by package; each runs once, when its app is installed.
    private val installedCallbacks = ConcurrentHashMap<String, Pair<AppInfo, (Int, AppInfo) -> Unit>>()

    /** Starts the apps as startDownload(infos, null) does; onInstalled(status, app) runs on the main thread as each app's install finishes. */
    fun startDownload(infos: List<AppInfo>, onInstalled: (Int, AppInfo) -> Unit) {
        // Callbacks are stored before the downloads start, so even an early terminal event finds
        // its entry. Calling again for the same package replaces the earlier callback.
        infos.forEach { installedCallbacks[it.pkgName] = Pair(it, onInstalled) }
        startDownload(infos, null)
    }

    /**
     * Both methods have empty defaults, so a caller can override only the one it needs.
     */
    interface OnDownloadDialogListener {
        fun onCancel() {}

        fun onDownload() {}
    }

    /**
     * 返回0表示网络未连接
     * 1：wifi状态或开放流量下载
     * 2：非wifi状态且未开放流量下载
     */
    fun startDownloadByWifiAutoRestore(infos: List<AppInfo>): Int {
        // Needs both a connection and validated network capabilities; otherwise it shows a toast
        // and returns 0. Every info is forced to autostop 1 and allow 0. On Wi-Fi, or with traffic
        // downloads allowed, each is inserted and started as a retrieve; otherwise each is only
        // marked paused. For example, on mobile data with traffic downloads off, it returns 2 and
        // all items appear auto-paused.
        var ret = 0
        if (NetworkUtils.isConnected() && NetworkUtils.isNetworkCapabilities()) {
            // This local wifiState hides the AtomicBoolean field with the same name and holds the
            // live Wi-Fi-or-Ethernet state, not the tracked one.
            val wifiState = NetworkUtils.isWifiOrEthernet()
            val trafficState = SettingUtils.getInstance().isDownloadAtTraffic

            for (info in infos) {
                info.autostop = 1
                info.allow = 0
                Log.d(TAG, "startDownloadByAutoRestore $info")
                val item = info.appInfo2DownloadItem()
                if (wifiState || trafficState) {
                    DataBaseManager.getInstance().insertAndNotify(item)
                    startDownload(item, retrieve = true)
                }
                else {
                    item.status = DownloadStatus.STATUS_DOWNLOAD_PAUSED
                    item.autostop = 1
                    handleEvent(item)
                }
            }
            ret = if (!wifiState && !trafficState) 2 else 1
        } else {
            ToastUtils.showShortToastSafe("网络未连接，请稍后重试")
        }

        return ret
    }

    /**
     * Shows the dialog only when there is a foreground activity; without one nothing starts and
     * neither listener method runs. Items with a file size of 0 add nothing to the total shown. On
     * continue, checking the box sets allow = 1 on every item. Without it, each item keeps its
     * allow value and goes through the single-item traffic check of startDownload(item).
     */
    private fun createConfirmDialog(infos: List<AppInfo>, listener: OnDownloadDialogListener?) {
        val ctx: Activity? = BaseApplication.getApplication().currentActivity
        if (ctx != null) {
            Log.d(TAG, "createConfirmDialog s begin ")
            var allSize = 0L
            for (info in infos) {
                Log.d(TAG, "createConfirmDialog s ${info.name} , size = ${info.fileSize}")
                if (info.fileSize != 0L) {
                    allSize += info.fileSize
                }
            }
            val formatSize = NumberUtils.fileSizeFormat(allSize)
            UiCallback.showCheckDialogRunnable?.invoke(
                ctx,
                "当前网络环境为非Wi-Fi环境，安装这些应用将消耗${formatSize}流量，请问是否继续安装", "提示信息",
                "继续", "不再询问，允许使用流量下载",
                object : UiCallback.ICheckDialogCallback {
                    override fun onPositiveClick(allowTraffic: Boolean) {
                        listener?.onDownload()
                        for (info in infos) {
                            if (allowTraffic) {
                                info.allow = 1
                            }
                            startDownload(info)
                        }
                    }

                    override fun onNegativeClick(allowTraffic: Boolean) {
                        listener?.onCancel()
                    }
                }
            )
        }
    }

    /**
     * Uses the application context wrapped in the theme from UiCallback rather than an activity. A
     * BadTokenException, raised when the dialog window cannot be added, is turned into a long
     * toast asking for the floating-window permission. Declining marks the item auto-paused so a
     * later Wi-Fi resume can start it.
     */
    private fun createConfirmDialog(item: DownloadItem?) {
        val ctx: Context = BaseApplication.getApplication() ?: return
        try {
            Log.d(TAG, "createConfirmDialog item " + item!!.appName + " , size = " + item.size)
            val size: String =
                if (item.size == 0L) "" else NumberUtils.fileSizeFormat(item.size)
            UiCallback.showCheckDialogRunnable?.invoke(
                ContextThemeWrapper(
                    ctx,
                    UiCallback.getThemeRunnable.invoke()
                ),
                "当前网络环境为非Wi-Fi环境，安装该应用将消耗${size}流量，请问是否继续安装", "提示信息",
                "继续", "不再询问，允许使用流量下载",
                object : UiCallback.ICheckDialogCallback {
                    override fun onPositiveClick(allowTraffic: Boolean) {
                        ConfirmSingleDownloadCallback(item, this@DownloadManager)(allowTraffic)
                    }

                    override fun onNegativeClick(allowTraffic: Boolean) {
                        addToPausedList(item)
                    }
                }
            )
        } catch (e: WindowManager.BadTokenException) {
            Log.w(TAG, "createConfirmDialog, ", e)
            ToastUtils.showLongToast("请开启应用商店悬浮窗权限!")
        }
    }

    /**
     * Runs on the download thread. remove() takes the entry out before it is replayed, so a
     * package released by both the polling runnable and a DELETED event replays only once. The
     * report records whether clearing succeeded as "1" or "0", and the stored action picks between
     * starting the download and pausing it.
     */
    fun restoreDownloadFromWaitMap(packageName: String?, clearSucceed: Boolean) {
        mDownloadHandler?.post {
            val waitDownloadItem = waitDownloadWhenClearDataMap.remove(packageName)
            if (waitDownloadItem != null) {
                val item = waitDownloadItem.downloadItem!!
                UserActionReport.reportRemoveFromDownloadWait(
                    item.pkgName, item.apkName, item.versionCode, if (clearSucceed) "1" else "0"
                )
                Log.d(
                    TAG,
                    "onUninstallDelSucceed handleDownload:" + packageName + "waitDownloadItem action:" + waitDownloadItem.action + ",waitDownloadMap size = " + waitDownloadWhenClearDataMap.size
                )
                if (waitDownloadItem.action == 0) {
                    handleDownload(item, false)
                } else if (waitDownloadItem.action == 1) {
                    addToPausedList(item)
                }
            } else {
                Log.d(
                    TAG,
                    "onUninstallDelSucceed handleDownload packageName is null , waitDownloadMap size = " + waitDownloadWhenClearDataMap.size
                )
            }
        }
    }

    /*
     * 回调后的下载流程
     */
    internal fun handleDownload(item: DownloadItem?, checkDownloadHistory: Boolean) {
        // When the history check parks the item, this returns and the wait map takes over.
        // Otherwise it stamps lastActionTimestamp, which the resume and pause ordering use,
        // rebuilds apkName, and hands the item to downloadImpl or to the pending queue if the
        // service is not bound yet.
        var downloadItem = item!!
        Log.d(TAG, "downloadTask: handleDownload pkgName:" + downloadItem.pkgName)
        if (checkDownloadHistory) {
            val needClearData = clearDownloadTaskAndUninstallPackage(
                downloadItem,
                0
            )
            if (needClearData) {
                return
            }
        }
        downloadItem.lastActionTimestamp = System.currentTimeMillis()
        Log.d(
            TAG, "downloadTask: handleDownload apkName = " +
                    downloadItem.apkName + " ," + "packageName:" + downloadItem.pkgName
        )
        downloadItem.apkName = DownloadUtils.createDownloadApkName(downloadItem)
        if (bServiceInit) {
            downloadImpl(downloadItem)
        } else {
            Log.d(
                TAG,
                "downloadTask: add to mPendingTasks apkName = " + downloadItem.apkName + " ," + "packageName:" + downloadItem.pkgName + " betaSubStatus:" + downloadItem.betaSubStatus
            )
            mPendingDownloadTasks.add(downloadItem)
        }
    }

    /**
     * Returns true when the caller must stop because the item is now waiting. It first drops any
     * queued copy of the same package. An item already in the wait map is simply replaced there.
     * Beta download apps never wait. Otherwise a database lookup runs on an IO thread while the
     * caller blocks on the semaphore, and the result decides between uninstalling, clearing old
     * data, or going straight on.
     */
    private fun clearDownloadTaskAndUninstallPackage(
        item: DownloadItem?,
        nextActionType: Int
    ): Boolean {
        val downloadItem = item!!
        Log.d(
            TAG, "downloadTask: clearDownloadAndUninstallPackage pkgName = " +
                    downloadItem.pkgName + " ," + "nextActionType = " + nextActionType
                    + " ,betaSubStatus = " + downloadItem.betaSubStatus
        )
        removeOldPendingTaskItem(downloadItem)

        // 已在等待队列中时，只更新等待的任务
        val waitDownloadItem =
            waitDownloadWhenClearDataMap[downloadItem.pkgName]
        // A request for a package that is already waiting only replaces the stored item and
        // action; no new uninstall or delete is started.
        if (waitDownloadItem != null) {
            Log.d(
                TAG,
                "downloadTask: waitDownloadMap contained = " + downloadItem.pkgName + " old betaSubStatus = " + waitDownloadItem.downloadItem!!.betaSubStatus
            )
            waitDownloadWhenClearDataMap[downloadItem.pkgName] = WaitDownloadItem(downloadItem, nextActionType)
            return true
        }
        if (downloadItem.isBetaDownloadApp) {
            Log.d(TAG, "is beta download app return false")
            return false
        }
        var needHandleWaitTask = false
        val semaphore = Semaphore(0)
        val needUninstall = AtomicBoolean(false)
        val needClearData = AtomicBoolean(false)
        // An uninstall is needed when reason is 1 and the package is installed, or when an old
        // task's betaSubStatus differs while the package is installed. If the status differs and
        // the package is not installed, the old task is deleted and the item parked. The
        // STATUS_DOWNLOAD_DELETED event then reaches handleEvent, which replays it. For example,
        // an old status of 1, a new one of 2 and no installed package give needClearData and a
        // return of true.
        Observable.create<Boolean> { emitter ->
            val oldTask =
                DownloadDataBase.getInstance(BaseApplication.getApplication()).downloadItemDao.findItem(
                    downloadItem.pkgName
                )

            // 在线下载且已安装时，需要先卸载
            if (downloadItem.reason == 1) {
                if (PackageUtils.getPackageInfo(
                        BaseApplication.getApplication(),
                        downloadItem.pkgName
                    ) != null
                ) {
                    needUninstall.set(true)
                }
            }
            if (oldTask != null) {
                Log.d(TAG, "old downloadTask:$oldTask")
                // 新旧任务的betaSubStatus不同
                if (TextUtils.equals(
                        oldTask.pkgName,
                        downloadItem.pkgName
                    ) && oldTask.betaSubStatus != downloadItem.betaSubStatus
                ) {
                    if (!needUninstall.get()) {
                        if (PackageUtils.getPackageInfo(
                                BaseApplication.getApplication(),
                                downloadItem.pkgName
                            ) == null
                        ) {//未安装，直接删除任务和记录数据库

                            needClearData.set(true)

                            if (waitDownloadWhenClearDataMap.containsKey(downloadItem.pkgName)) {
                                Log.d(
                                    TAG,
                                    "downloadTask: replace old download wait task old = " + waitDownloadWhenClearDataMap.get(
                                        downloadItem.pkgName
                                    )
                                )
                            }
                            waitDownloadWhenClearDataMap[downloadItem.pkgName] = WaitDownloadItem(
                                downloadItem,
                                nextActionType
                            )
                            Log.d(
                                TAG,
                                "downloadTask: delete old download task = " + downloadItem.pkgName
                            )
                            DownloadRepository.getInstance().deleteDownload(oldTask)
                        } else {
                            needUninstall.set(true)
                        }
                    } else {
                        needUninstall.set(true)
                    }
                }
            }
            semaphore.release()
            emitter.onNext(true)
        }.subscribeOn(Schedulers.io()).subscribe()

        try {
            // Blocks until the IO-thread block calls release, so the two flags are final before
            // they are read below.
            semaphore.acquire()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        if (needClearData.get() || needUninstall.get()) {
            needHandleWaitTask = true
        }

        // Both the clear path and the uninstall path return true, but only the uninstall path
        // parks the item here; the clear path parked it inside the IO block.
        if (needHandleWaitTask) {
            UserActionReport.reportAddToDownloadWait(
                downloadItem.pkgName,
                downloadItem.apkName,
                downloadItem.versionCode
            )
            if (needUninstall.get()) {
                if (waitDownloadWhenClearDataMap.containsKey(downloadItem.pkgName)) {
                    Log.d(
                        TAG,
                        "downloadTask: replace old download wait task old = " + waitDownloadWhenClearDataMap.get(
                            downloadItem.pkgName
                        )
                    )
                }
                waitDownloadWhenClearDataMap[downloadItem.pkgName] = WaitDownloadItem(
                    downloadItem,
                    nextActionType
                )
                Log.d(TAG, "downloadTask: need uninstall app first")
                InstallToolsAdapter.uninstallIfExist(
                    BaseApplication.getApplication(),
                    downloadItem.pkgName
                )
                // 每5秒检查一次卸载结果
                val checkTimes = intArrayOf(0)
                // Checks every 5 s while the package is still in the wait map, and stops once
                // something else takes it out. Once the package is gone it replays with success.
                // Uninstall is tried again when the count is 0, 24 or 48. At count 49, the 50th
                // check about 250 s after the start, it gives up and replays with clearSucceed
                // false.
                mDownloadHandler?.postDelayed(object : Runnable {
                    override fun run() {
                        if (waitDownloadWhenClearDataMap.containsKey(downloadItem.pkgName)) {
                            Log.d(
                                TAG,
                                "uninstall timeout pkgName:" + downloadItem.pkgName + " checkTimes:" + checkTimes[0]
                            )
                            if (PackageUtils.getPackageInfo(
                                    BaseApplication.getApplication(),
                                    downloadItem.pkgName
                                ) == null
                            ) {
                                restoreDownloadFromWaitMap(downloadItem.pkgName, true)
                            } else {
                                //每24次检查仍未卸载成功，再尝试卸载
                                if (checkTimes[0] % 24 == 0) {
                                    Log.d(TAG, "uninstall timeout retry uninstall")
                                    InstallToolsAdapter.uninstallIfExist(
                                        BaseApplication.getApplication(),
                                        downloadItem.pkgName
                                    )
                                }
                                // 超过48次后，提取出等待下载，不再等待卸载
                                if (checkTimes[0] > 48) {
                                    Log.d(TAG, "uninstall timeout")
                                    restoreDownloadFromWaitMap(downloadItem.pkgName, false)
                                } else {
                                    checkTimes[0]++
                                    mDownloadHandler?.postDelayed(this, 5000)
                                }
                            }
                        }
                    }
                }, 5000)

            }
            return true
        }
        return false
    }

    /**
     * Queued copies of the same package are removed, so the newest request replaces an older one
     * that has not been sent to the service yet. Removing inside forEach is allowed because the
     * copy-on-write list iterates over a snapshot.
     */
    private fun removeOldPendingTaskItem(downloadItem: DownloadItem?) {
        mPendingDownloadTasks.forEach(Consumer { item: DownloadItem? ->
            val pkgName = item!!.pkgName
            if (pkgName == downloadItem!!.pkgName) {
                Log.d(TAG, "downloadTask: remove mPendingTask = $item")
                mPendingDownloadTasks.remove(item)
            }
        })
    }

    /**
     * Toggles a task started from outside the store: pending or downloading tasks are paused, and
     * paused or install-continue tasks are resumed. Any other status, or a package with no task,
     * changes nothing.
     */
    fun resumeOrPauseDownloadingFromLauncher(pkgName: String) {
        val downloadItem = DataBaseManager.getInstance().getDownloadItem(pkgName)
        if (downloadItem == null) {
            Log.w(
                TAG, "resumeOrPauseDownloading, the package no exist. " +
                        "return: $pkgName"
            )
            return
        }
        Log.d(TAG, "resumeOrPauseDownloading, pkgName: " + pkgName + ", status: " + downloadItem.status)
        when (downloadItem.status) {
            DownloadStatus.STATUS_DOWNLOAD_PENDING, DownloadStatus.STATUS_DOWNLOAD_DOWNLOADING -> stopDownloadFromLauncher(
                pkgName
            )

            DownloadStatus.STATUS_DOWNLOAD_PAUSED, DownloadStatus.STATUS_INSTALL_CONTINUE -> resumeFromLauncher(
                pkgName,
                false
            )
        }
    }

    /**
     * A null package is ignored; otherwise the value for that package is replaced.
     */
    fun syncUnionAd(pkgName: String?, amsAd: String) {
        pkgName?.let {
            if (unionAdHashMap[it] != null) {
                unionAdHashMap.remove(it)
            }
            unionAdHashMap[it] = amsAd
        }
    }

    /**
     * Ad apps go to the coroutine start path. For other apps, allow 0 is replaced by the
     * per-package allowance from NetworkPackageRepository before the info is turned into a
     * DownloadItem and passed through the usual checks. A null info does nothing.
     */
    fun startDownload(info: AppInfo?) {
        if (info != null) {
            Log.d(TAG, "startDownload $info")
            if (info.isAdApp) {
                handleAdvAppStartDownload(info)
            } else {
                if (info.allow == 0) {
                    var allow: Int = NetworkPackageRepository.getInstance().isPackageDownloadAllow(
                        info.pkgName
                    )
                    info.allow = allow
                }
                startDownload(info.appInfo2DownloadItem())
            }
        }
    }

    /**
     * Deletes any APK left at DOWNLOAD_PATH/<package>.apk; for a package com.example.app that is
     * DOWNLOAD_PATH/com.example.app.apk.
     */
    internal fun checkAndDeleteAdvSameStuff(info: AppInfo) {
        val advFileName = DownloadConstant.DOWNLOAD_PATH + File.separator + info.pkgName + ".apk"
        Log.d(TAG, "checkAndDeleteAdvSameStuff $advFileName")
        val advFile = File(advFileName)
        if (advFile.exists()) {
            Log.w(TAG, "delete exists adv apk $advFile")
            advFile.delete()
        }
    }

    private fun handleAdvAppStartDownload(info: AppInfo) {
        Log.d(TAG, "handleAdvAppStartDownload")
        // Launched in GlobalScope on Dispatchers.IO, so the task is not tied to any lifecycle and
        // the caller does not wait for it.
        GlobalScope.launch(Dispatchers.IO) {
            advAppStartDownloadTask(info, this@DownloadManager)
        }
    }

    private fun handleAdvAppStopDownload(info: AppInfo) {
        Log.d(TAG, "handleAdvAppStopDownload")
        GlobalScope.launch(Dispatchers.IO) {
            advAppStopDownloadTask(info, this@DownloadManager)
        }
    }

    /**
     * Ad apps go to the coroutine stop path; everything else, including a null info, becomes a
     * user pause with autostop 0.
     */
    fun stopDownload(info: AppInfo?) {
        Log.d(TAG, "stopDownload $info")
        if (info?.isAdApp == true) {
            handleAdvAppStopDownload(info)
        } else {
            stopDownload(info?.pkgName, 0)
        }
    }

    fun stopDownload(pkgName: String?) {
        stopDownload(pkgName, 0)
    }

    /**
     * autostop 0 marks a user pause and 1 an automatic pause for network reasons. Nothing happens
     * while the service is unbound.
     */
    internal fun stopDownload(pkgName: String?, autostop: Int) {
        mDownloadService?.let {
            try {
                it.pause(pkgName, autostop)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * After one batch pause call, each task is written to the database as paused with the given
     * autostop, without waiting for the service's events. While the service is unbound nothing is
     * paused and nothing is written.
     */
    private fun stopDownloads(
        pkgNames: List<String>?,
        autostop: Int,
        downloadingTasks: List<DownloadItem>
    ) {
        mDownloadService?.let {
            try {
                it.batchPause(pkgNames, autostop)
                for (item in downloadingTasks) {
                    item.autostop = autostop
                    item.status = DownloadStatus.STATUS_DOWNLOAD_PAUSED
                    DataBaseManager.getInstance().update(item)
                }
            } catch (r: Exception) {
                r.printStackTrace()
            }
        }
    }

    /**
     * 绑定后台服务
     */
    private fun bindDownloadService() {
        // setPackage limits the implicit action intent to this app's own package. Binding with
        // BIND_AUTO_CREATE creates the service, and startService keeps it started even when it is
        // no longer bound.
        val intent = Intent()
        intent.action = "com.tencent.southpole.appstore.download"
        intent.setPackage(BaseApplication.getApplication().packageName)
        BaseApplication.getApplication().bindService(intent, mConnection, Context.BIND_AUTO_CREATE)
        BaseApplication.getApplication().startService(intent)
    }

    /*
     * 状态改变后的逻辑处理
     */
    private fun handleEvent(item: DownloadItem?) {
        Log.v(TAG, "handleEvent = $item")

        // report 广告
        if (item?.isAdApp() == true) {
            // Ad progress is reported to AdvAdCardApi for every status, before any database work.
            AdvAdCardApi.getInstance().onProgress(AdvDataUtils.downloadItem2Info(item!!))
        }

        // 更新数据库
        if (item!!.status == DownloadStatus.STATUS_DOWNLOAD_DELETED) {
            DataBaseManager.getInstance().updateDownloadDeleteStatus(item)
            restoreDownloadFromWaitMap(item.pkgName, true)
        } else if (item.status != DownloadStatus.STATUS_DOWNLOAD_PENDING &&
            item.status != DownloadStatus.STATUS_DOWNLOAD_STARTED &&
            item.status != DownloadStatus.STATUS_INSTALL_COMPLETED &&
            item.status != DownloadStatus.STATUS_DOWNLOAD_PAUSED
        ) {
            when (item.status) {
                DownloadStatus.STATUS_DOWNLOAD_FAILED -> {
                    if (NetworkUtils.isConnected()
                        && GameGenieUtils.isGameGenieActive(BaseApplication.getApplication())
                    ) {
                        // failedReason 2 marks a failure that happened while connected with
                        // GameGenie active; retrieveDownload later retries only failures with this
                        // reason.
                        item.failedReason = 2
                    }
                    DataBaseManager.getInstance().insertAndNotify(item)
                }

                DownloadStatus.STATUS_INSTALLING -> DataBaseManager.getInstance().insertAndNotify(item)

                else -> DataBaseManager.getInstance().update(item)
            }
            if (item.status == DownloadStatus.STATUS_DOWNLOAD_COMPLETE && item.reason == 1) {
                // 上报下载完成
                val order_download_dl_success: Order_download_dl_success =
                    Order_download_dl_success().withAppName(item.appName)
                        .withPkgName(item.pkgName).withVersionCode(item.versionCode.toString())
                reportAnyEvent(order_download_dl_success)
            }
        } else {
            // Paused items keep autostop and failedReason, so auto-stopped tasks can still be told
            // apart from user pauses by the resume paths.
            if (item.status != DownloadStatus.STATUS_DOWNLOAD_PAUSED) {
                item.autostop = 0
                item.failedReason = 0
            }
            // Reason 1 sends the booked-app notification and reports the install as 2, 0. Reason 2
            // is an auto-update and may send a pre-download notice. Any other reason reports 2, 1.
            // reason is then set to 0 so later events for the same item do not repeat these
            // reports.
            if (item.status == DownloadStatus.STATUS_INSTALL_COMPLETED) {
                item.fromWelfare = 0
                if (item.reason == 1) {
                    // 上报下载安装完成
                    val order_download_install_success: Order_download_install_success =
                        Order_download_install_success().withAppName(item.appName)
                            .withPkgName(item.pkgName).withVersionCode(item.versionCode.toString())
                    reportAnyEvent(order_download_install_success)
                    if (needToSendPreDownloadNotify(item, 2)) {
                        sendBookedNotify(item, "，首次更新内容已下载")
                    } else {
                        sendBookedNotify(item, "")
                    }
                    UserActionReport.reportAutoDownloadDone(item.pkgName, item.appName)
                    // 安装完成
                    if (!TextUtils.isEmpty(item.pkgName)) {
                        Log.d(
                            TAG,
                            "ordered public game so report ${item.appName}"
                        )
                        OrderRepository.getInstance()
                            .reportInstalled(
                                item.pkgName, item.versionCode,
                                2, 0,
                                AppTypeUtils.convertToAppType(item.betaSubStatus, item.isBeta)
                            )
                    }
                } else if (item.reason == 2) {
                    Log.d(TAG, "AutoUpdate done ${item.pkgName}")
                    // 自动更新完成
                    UserActionReport.reportAutoUpdateDone(item.pkgName, item.appName)
                    if (needToSendPreDownloadNotify(item, 0)) {
                        sendPreDownloadNotify(item)
                    }
                } else {
                    OrderRepository.getInstance().reportInstalled(
                        item.pkgName, item.versionCode,
                        2, 1,
                        AppTypeUtils.convertToAppType(item.betaSubStatus, item.isBeta)
                    )
                    if (needToSendPreDownloadNotify(item, 0)) {
                        sendPreDownloadNotify(item)
                    }
                }
                item.reason = 0
                // With auto-delete on, progress is reset to 0, matching the APK that is deleted
                // further down.
                if (SettingUtils.getInstance().isAutoDelete) {
                    item.progress = 0
                }
                // 删除icon
                Utils.deleteFileOrDir(
                    DownloadConstant.DOWNLOAD_ICON_PATH + File.separator +
                            item.pkgName + "_" + item.versionCode + ".jpg"
                )
            }
            DataBaseManager.getInstance().insertAndNotify(item)
        }
        // Auto-delete removes the APK; the icon is also removed only for the one manufacturer
        // checked.
        if (item.status == DownloadStatus.STATUS_INSTALL_COMPLETED) {
            // 判断是否自动删除
            val isAutoDelete = SettingUtils.getInstance().isAutoDelete
            // 是否删除icon
            val iconPath = DownloadConstant.DOWNLOAD_ICON_PATH + File.separator +
                    item.pkgName + "_" + item.versionCode + ".jpg"
            Log.d(
                TAG,
                "autoDelete = $isAutoDelete , path = ${item.path}, iconPath = $iconPath"
            )
            if (isAutoDelete) {
                Utils.deleteFile(item.path)
                if (ModelUtils.manufacturer == SupportManufacturer.SHARK) {
                    Utils.deleteFile(iconPath)
                }
            }
        } else if (item.status == DownloadStatus.STATUS_DOWNLOAD_COMPLETE) {
            reportDownload(item)
        }
        // A pause or failure while offline leads to the throttled network toast.
        if (item.status == DownloadStatus.STATUS_DOWNLOAD_PAUSED ||
            item.status == DownloadStatus.STATUS_DOWNLOAD_FAILED
        ) {
            if (!NetworkUtils.isConnected()) {
                handleDownloadError()
            }
        }
        // Once a reason-1 task completes, is deleted or is paused, important-download mode may end
        // if no other reason-1 download is still running.
        if (item.reason == 1
            && (item.status == DownloadStatus.STATUS_DOWNLOAD_COMPLETE || item.status == DownloadStatus.STATUS_DOWNLOAD_DELETED || item.status == DownloadStatus.STATUS_DOWNLOAD_PAUSED)
        ) {
            checkAndDisableNubiaDozWhite()
        }
    }


    /**
     * Loads pre-download records for the package that have complete status, the given type and a
     * trailing 0. Each record whose pkgVersion is lower than the installed versionCode is marked
     * notified = 1, and notify becomes true if its resource file exists. All records are written
     * back. For example, versionCode 120 with pkgVersion "110" and the file present returns true;
     * "130" is left alone. A non-numeric pkgVersion throws, so nothing is written back.
     */
    private fun needToSendPreDownloadNotify(item: DownloadItem?, type: Int): Boolean {
        val resItems: List<PreDownloadItem> =
            DownloadDataBase.getInstance(BaseApplication.getApplication()).preDownloadDao
                .getPreDownloadInfoByStates(
                    item!!.pkgName, DownloadStatus.STATUS_DOWNLOAD_COMPLETE,
                    type, 0
                )
        var notify = false
        if (resItems.isEmpty()) {
            Log.d(TAG, "needToSendPreDownloadNotify 没有预下载资源包，无需预下载完成通知")
        } else {
            try {
                Log.d(TAG, "needToSendPreDownloadNotify resItems size = " + resItems.size)
                for (resItem in resItems) {
                    val resversioncode = resItem.pkgVersion.toInt()
                    Log.d(
                        TAG,
                        "needToSendPreDownloadNotify item versioncode = ${item.versionCode}, resPkgVersion = ${resversioncode}"
                    )
                    if (item.versionCode > resversioncode) {
                        resItem.notified = 1
                        val file = File(resItem.path + File.separator + resItem.resName)
                        if (file.exists() && file.isFile) {
                            Log.d(
                                TAG,
                                "needToSendPreDownloadNotify file exist" + file.exists() + ", notify = true"
                            )
                            notify = true
                        }
                    }
                }
                DownloadDataBase.getInstance(BaseApplication.getApplication()).preDownloadDao.insertDatas(
                    resItems
                )
            } catch (e: Exception) {
                Log.w(TAG, "needToSendPreDownloadNotify: $e")
            }
        }
        return notify
    }

    /**
     * Throttled to once every 2000 ms, and the toast appears only while an activity is in the
     * foreground.
     */
    private fun handleDownloadError() {
        if (System.currentTimeMillis() - mPrePauseTime < 2000) {
            Log.d(TAG, "dup call so return")
            return
        }
        mPrePauseTime = System.currentTimeMillis()
        Log.d(TAG, "handleDownloadError time = $mTimeNetDisconnect")
        if (BaseApplication.getApplication().currentActivity != null) {
            toast("网络未连接，请稍后重试")
        }
    }

    /**
     * Runs on the download thread and clears the queue after sending every item to downloadImpl.
     */
    private fun downloadPending() {
        mDownloadHandler?.post {
            Log.v(TAG, "download pending")
            if (mPendingDownloadTasks.size > 0) {
                for (downloadItem in mPendingDownloadTasks) {
                    downloadImpl(downloadItem)
                }
            }
            mPendingDownloadTasks.clear()
        }
    }

    /**
     * For the one manufacturer checked, broadcasts the important-download-start action with
     * package and version; checkAndDisableNubiaDozWhite broadcasts the matching finish.
     */
    private fun enableNubiaDozeWhite(pkg: String, versionCode: Int) {
        if (ModelUtils.manufacturer == SupportManufacturer.NUBIA) {
            val intent: Intent = Intent()
            intent.action = "com.tencent.southpole.appstore.IMPORTANT_DOWNLOAD_START"
            intent.putExtra("packageName", pkg)
            intent.putExtra("versionCode", versionCode)
            BaseApplication.getApplication().sendBroadcast(intent)
            Log.d(TAG, "start important download mode")
        }
    }

    /**
     * The finish broadcast goes out only when no downloading task with reason 1 is left.
     */
    private fun checkAndDisableNubiaDozWhite() {
        if (ModelUtils.manufacturer == SupportManufacturer.NUBIA) {
            val tasks: List<DownloadItem> =
                DataBaseManager.getInstance().downloadItemDao.downloadingTasks
            val nubiaUpdateTask = tasks.find { it.reason == 1 }
            Log.d(TAG, "checkAndDisableNubiaDozWhite ${nubiaUpdateTask?.pkgName}")
            if (nubiaUpdateTask == null) {
                val intent: Intent = Intent()
                intent.action = "com.tencent.southpole.appstore.IMPORTANT_DOWNLOAD_FINISH"
                BaseApplication.getApplication().sendBroadcast(intent)
                Log.d(TAG, "end important download mode")
            }
        }
    }

    /**
     * An empty apkName ends the call. Reason-1 items turn on important-download mode, and the item
     * is removed from OrderManager's queue. Fetching the icon and granting its URI to a launcher
     * package chosen by manufacturer are best effort: any exception is logged and the download
     * still goes on. The item then goes to PreDownloadManagerV2.combineAndInstallPackage.
     */
    private fun downloadImpl(item: DownloadItem?) {
        var downloadItem = item!!
        if (TextUtils.isEmpty(downloadItem.apkName)) {
            Log.v(TAG, "downloadItem apkName = null so return")
            return
        }
        if (downloadItem.reason == 1) {
            enableNubiaDozeWhite(downloadItem.pkgName, downloadItem.versionCode)
        }
        OrderManager.getInstance().removeDownloadQueue(downloadItem)
        try {
            downloadApkIcon(downloadItem)
            val iconUri = DownloadUtils.getIconUri(downloadItem)
            if (iconUri != null) {
                downloadItem.iconUri = iconUri.toString()
                if (ModelUtils.manufacturer == SupportManufacturer.SHARK) {
                    BaseApplication.getApplication()
                        .grantUriPermission("com.miui.home", iconUri, 1)
                } else if (ModelUtils.manufacturer == SupportManufacturer.ROG) {
                    BaseApplication.getApplication()
                        .grantUriPermission("com.asus.launcher3", iconUri, 1)
                }
            }
            Log.d(TAG, "iconUri = " + downloadItem.iconUri)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        PreDownloadManagerV2.get().combineAndInstallPackage(BaseApplication.getApplication(), downloadItem)
    }

    /**
     * true installs the item at once. Otherwise a non-ad item's path becomes
     * DOWNLOAD_PATH/apkName. If that file exists at exactly the expected size, the item is
     * installed, or left alone if it is already installing, and nothing is downloaded. The rest go
     * to the service, and nothing happens while it is unbound.
     */
    fun downloadImpl2(isUpdateAndInstall: Boolean, item: DownloadItem) {
        if (isUpdateAndInstall) {
            Log.d("preInstall", " PreDownloadManagerV2 combineAndInstallPackage true ")
            install(item, true)
            return
        } else {
            Log.d("preInstall", " PreDownloadManagerV2 combineAndInstallPackage false ")
            var downloadItem = item
            if (!downloadItem.isAdApp()) {
                downloadItem.path = DownloadConstant.DOWNLOAD_PATH + File.separator + downloadItem.apkName
            }
            Log.d(
                TAG, "2file ${downloadItem.appName}" +
                        " 's apk path = ${downloadItem.path}"
            )
            val file = File(downloadItem.path)
            if (file.exists() && file.isFile && file.length() == downloadItem.size) {
                Log.v(TAG, "has apk so install directly")
                if (downloadItem.status != DownloadStatus.STATUS_INSTALLING) {
                    install(downloadItem, true)
                } else {
                    Log.d(TAG, "is installing $downloadItem , so return")
                }
                return
            }
            Log.v(TAG, "downloadImpl $downloadItem")
            mDownloadService?.let {
                Log.d(
                    "PatchUtils", "downloadImpl item.getdownUrl() = ${downloadItem.getdownUrl()} " +
                            "item.downGetSize() ${downloadItem.downGetSize()} item.downtype${downloadItem.downType}"
                )
                // A paused item continues the stored task when the versions match and that task
                // has not failed, keeping the new allow and iconUri. Otherwise the download is
                // reported and the new item is sent. For example, a stored version 100 and a
                // request for 101 start a fresh download.
                if (downloadItem.status == DownloadStatus.STATUS_DOWNLOAD_PAUSED) {
                    try {
                        val task =
                            DataBaseManager.getInstance().getDownloadItem(downloadItem.pkgName)
                        task?.let { originItem ->
                            Log.d(
                                TAG, "resumeTask find in database, ${downloadItem.pkgName}" +
                                        " originItem status = ${originItem.status}, versionCode = ${originItem.versionCode}"
                            )
                            // 版本号相同且未失败时，沿用数据库中的任务继续下载
                            if (originItem.versionCode == downloadItem.versionCode
                                && originItem.status != DownloadStatus.STATUS_DOWNLOAD_FAILED
                            ) {
                                Log.d(
                                    "PatchUtils", "resume down " +
                                            "database originItem =  $originItem"
                                )
                                Log.d(
                                    "PatchUtils", "resume down " +
                                            "database item =  $downloadItem"
                                )
                                originItem.allow = downloadItem.allow
                                originItem.iconUri = downloadItem.iconUri
                                it.download(originItem)
                            } else {
                                OrderRepository.getInstance().reportInstalled(
                                    downloadItem.pkgName,
                                    downloadItem.versionCode,
                                    1,
                                    if (downloadItem.reason == 1) {
                                        0
                                    } else {
                                        1
                                    },
                                    AppTypeUtils.convertToAppType(downloadItem.betaSubStatus, downloadItem.isBeta)
                                )
                                it.download(downloadItem)
                            }
                        } ?: run {
                            Log.d(
                                TAG,
                                "resumeTask not find in database, ${downloadItem.pkgName}"
                            )
                            OrderRepository.getInstance().reportInstalled(
                                downloadItem.pkgName,
                                downloadItem.versionCode,
                                1,
                                if (downloadItem.reason == 1) {
                                    0
                                } else {
                                    1
                                },
                                AppTypeUtils.convertToAppType(downloadItem.betaSubStatus, downloadItem.isBeta)
                            )
                            it.download(downloadItem)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        OrderRepository.getInstance().reportInstalled(
                            downloadItem.pkgName,
                            downloadItem.versionCode,
                            1,
                            if (downloadItem.reason == 1) {
                                0
                            } else {
                                1
                            },
                            AppTypeUtils.convertToAppType(downloadItem.betaSubStatus, downloadItem.isBeta)
                        )
                        it.download(downloadItem)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * The icon is saved as <icon dir>/<package>_<versionCode>.jpg, for example
     * com.example.app_42.jpg. The first call creates the folder with a .nomedia file and gives up
     * if that file cannot be made. Glide downloads on an IO thread and blocks there. If the icon
     * file already exists the stream completes with no item, so no copy is made and no change is
     * announced.
     */
    private fun downloadApkIcon(item: DownloadItem?) {
        val iconPath: String = DownloadConstant.DOWNLOAD_ICON_PATH + File.separator +
                item!!.pkgName + "_" + item.versionCode + ".jpg"
        val dir = File(DownloadConstant.DOWNLOAD_ICON_PATH)
        if (!dir.exists()) {
            dir.mkdirs()
            val nomedia = File(DownloadConstant.DOWNLOAD_ICON_PATH, ".nomedia")
            try {
                nomedia.createNewFile()
            } catch (e1: IOException) {
                Log.e(TAG, "downloadApkIcon create nomedia file fail.$e1")
                return
            }
        }
        val file = File(iconPath)
        Log.d(
            TAG, "icon file ${item.appName}" +
                    " 's icon path = $iconPath"
        )
        io.reactivex.Observable.create<File> { emitter ->
            if (!file.exists()) {
                emitter.onNext(
                    Glide.with(BaseApplication.getApplication()).load(item.iconUrl)
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()
                )
            }
            emitter.onComplete()
        }.subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe({ downloadedIcon ->
            FileUtils.copyFile(downloadedIcon, file)
            Log.d(TAG, "Consumer accept need notify: " + file.length())
            val uri: Uri = Uri.parse(
                "content://com.tencent.southpole.common.model.download.DownloadProvider" +
                        File.separator + "apk#" + item.pkgName
            )
            val contentResolver: ContentResolver? =
                BaseApplication.getApplication().contentResolver
            contentResolver?.notifyChange(uri, null, true)
        }) { throwable -> Log.w(TAG, "Consumer accept: ", throwable) }
    }

    /**
     * info!! throws on null; otherwise the info is turned into a DownloadItem and installed.
     */
    fun install(info: AppInfo?, silence: Boolean) {
        install(info!!.appInfo2DownloadItem(), silence)
    }

    /**
     * Nothing happens while the service is unbound. A verified file is installed, except for this
     * app's own package, which goes through handleAppstoreUpdate; a file that fails the check is
     * deleted and downloaded again. Exceptions are only logged.
     */
    fun install(item: DownloadItem?, silence: Boolean) {
        mDownloadService?.let {
            try {
                if (isDownloadSuccess(item)) {
                    if (item != null && item.pkgName == BaseApplication.getApplication().packageName) {
                        handleAppstoreUpdate(item)
                    } else {
                        Log.d(TAG, "install item ${item?.path}")
                        it.install(item, silence)
                    }
                } else {
                    handleDownloadError(item)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Writes an update-history record on an IO thread, waits 500 ms, then asks the service for a
     * silent install of this app's own APK.
     */
    private fun handleAppstoreUpdate(item: DownloadItem) {
        io.reactivex.Observable.create<DownloadItem> { emitter ->
            val info: UpdateInfo = UpdateInfo()
            info.time = System.currentTimeMillis()
            info.pkgName = item.pkgName
            info.name = item.appName
            info.iconUrl = item.iconUrl
            info.versionCode = item.versionCode
            info.newFeature = UpdateRepository.getInstance().getUpdateAppFeature(item.pkgName)
            info.state = 1
            DataBaseManager.getInstance().insertUpdateHistorySync(info)
            emitter.onNext(item)
        }.subscribeOn(Schedulers.io()).delay(500, TimeUnit.MILLISECONDS).subscribe(
            { downloadItem ->
                mDownloadService?.let {
                    Log.d(TAG, "install appstore")
                    it.install(downloadItem, true)
                }
            }
        ) { throwable ->
            Log.d(TAG, "handleAppstoreUpdate error = $throwable")
        }
    }

    /**
     * The file must exist. Ad apps and items with size 0 pass at any length; the rest need an
     * exact length match. For example, size 1000 with a 999-byte file returns false, so install
     * deletes the file and restarts.
     */
    private fun isDownloadSuccess(item: DownloadItem?): Boolean {
        var result = false
        Log.d(
            "PatchUtils", "isDownloadSuccess item.path = ${item?.path}" +
                    " item.size ${item?.size} item.downtype${item?.downType}"
        )
        item?.let {
            try {
                val file = File(it.path)
                if (file.exists() && (it.isAdApp() || file.length() == it.size || item.size == 0L)) {
                    result = true
                }
                Log.d(
                    TAG,
                    "isDownloadSuccess fileSize = ${file.length()} , itemSize = ${it.size} result = $result"
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        return result
    }

    /**
     * Resets path to DOWNLOAD_PATH/apkName and restarts through startDownload(item), so the
     * connection, space and traffic checks apply again.
     */
    private fun handleDownloadError(item: DownloadItem?) {
        try {
            ToastUtils.showShortToastSafe("文件下载校验失败，即将重新下载" + item!!.appName)
            // 校验失败，删除文件，重新下载
            val file = File(item.path)
            if (file.exists()) {
                file.delete()
            }
            item.path = DownloadConstant.DOWNLOAD_PATH + File.separator + item.apkName
            startDownload(item)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on the download thread and blocks it for 3 s first, delaying any network messages
     * queued behind it. On Wi-Fi, queued installs whose packages are still missing are added, and
     * installed ones are deleted and reported as cancelled. Only pending, started and downloading
     * history tasks, plus failures with failedReason 2, are restarted.
     */
    fun retrieveDownload() {
        mDownloadHandler?.post {
            try {
                Thread.sleep(3000)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            Log.d(TAG, "retrieveDownload start")
            val allTasks = ArrayList<DownloadItem>()
            val pendingInstallItems = ArrayList<DownloadItem>()
            if (NetworkUtils.isWifiConnected()) {
                for (item in PendingDownloadDataBase.getInstance(
                    BaseApplication.getApplication()
                ).downloadItemDao.allTasks) {
                    if (!InstallUtils.isPackageInstalled(
                            BaseApplication.getApplication(),
                            item.pkgName
                        )
                    ) {
                        pendingInstallItems.add(item)
                    } else {
                        PendingDownloadDataBase.getInstance(BaseApplication.getApplication()).downloadItemDao.delete(
                            item
                        )
                        val order_download_cancel_queue: Order_download_cancel_queue =
                            Order_download_cancel_queue().withAppName(item.appName)
                                .withPkgName(item.pkgName)
                                .withVersionCode(item.versionCode.toString())
                        reportAnyEvent(order_download_cancel_queue)
                    }
                }
                Log.v(TAG, "retrieveDownload PendingDownloadDataBase size = ${pendingInstallItems.size}")
            } else {
                Log.v(TAG, "retrieveDownload PendingDownloadDataBase, wifi not connected")
            }
            val histories = DataBaseManager.getInstance().allTasksSync
            Log.v(TAG, "histories size = ${histories?.size ?: "null"}")
            if (pendingInstallItems.isNotEmpty()) allTasks.addAll(pendingInstallItems)
            histories?.let { allTasks.addAll(it) }
            if (allTasks.size > 0) {
                val items = ArrayList<DownloadItem>()
                for (item in allTasks) {
                    Log.v(TAG, "history item = ${item.appName} , status = ${item.status} failedreason = ${item.failedReason}")
                    when (item.status) {
                        DownloadStatus.STATUS_DOWNLOAD_PENDING,
                        DownloadStatus.STATUS_DOWNLOAD_STARTED,
                        DownloadStatus.STATUS_DOWNLOAD_DOWNLOADING -> {
                            Log.v(TAG, "auto download app $item")
                            items.add(item)
                        }
                        DownloadStatus.STATUS_DOWNLOAD_FAILED -> {
                            if (item.failedReason == 2) {
                                items.add(item)
                            }
                        }
                    }
                }
                // Collections.sort keeps equal items in place, so downloading tasks move to the
                // front and the rest keep their order.
                Collections.sort(items, ItemComparator())
                // Only the first two starts are spaced 300 ms apart; later items start one after
                // another with no pause.
                for ((i, item) in items.withIndex()) {
                    startDownloadSync(item, true)
                    if (i < 2) {
                        try {
                            Thread.sleep(300)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            Log.d(TAG, "retrieveDownload end")
        }
    }

    /**
     * Nothing happens while the service is unbound; a RemoteException is only logged.
     */
    fun uninstall(pkgName: String?) {
        mDownloadService?.let {
            try {
                it.uninstall(pkgName)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * On the download thread, a bare item holding only the package and DELETED status updates the
     * database; then the service is asked to remove its task. The database changes even while the
     * service is unbound.
     */
    fun deleteDownload(pkgName: String) {
        mDownloadHandler?.post {
            Log.d(TAG, "deleteDownload pkgName:$pkgName")
            val item = DownloadItem()
            item.pkgName = pkgName
            item.status = DownloadStatus.STATUS_DOWNLOAD_DELETED
            DataBaseManager.getInstance().deleteAndSync(item)
            mDownloadService?.let {
                try {
                    it.remove(pkgName)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Posted to the main handler, so any thread can call it; nothing shows before init.
     */
    private fun toast(toast: String) {
        mHandler?.post {
            ToastUtils.showShortToast(toast)
        }
    }

    /**
     * Shows the storage dialog over the foreground activity, or a toast with the same text when
     * there is none.
     */
    private fun showDownloadStorageDialog() {
        val ctx: Activity? = BaseApplication.getApplication().currentActivity
        if (ctx != null) {
            UiCallback.showDialogRunnable?.invoke(
                ctx,
                ctx.getString(R.string.download_storage_title),
                ctx.getString(R.string.download_storage_content),
                ctx.getString(R.string.sure)
            )
        } else {
            toast(BaseApplication.getApplication().getString(R.string.download_storage_content))
        }
    }

    /**
     * Handles the three network messages one at a time on the "downloadmanager" thread, so
     * database queries and 300 ms sleeps there never block the main thread. Other message codes
     * are logged and ignored.
     */
    private inner class DownloadHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            Log.d(
                TAG, "DownloadHandle handleMessage " + getMessageString(msg.what)
            )
            when (msg.what) {
                MSG_WIFI_PAUSE -> handleWifiDisconnect()
                MSG_WIFI_RESUME -> handleWifiConnected()
                MSG_NETWORK_PAUSE -> handleNetWorkDisconnect()
            }
        }

        fun getMessageString(m: Int) = when (m) {
            MSG_WIFI_RESUME -> "MSG_WIFI_RESUME"
            MSG_WIFI_PAUSE -> "MSG_WIFI_PAUSE"
            MSG_NETWORK_PAUSE -> "MSG_NETWORK_PAUSE"
            else -> "UNKNOWN"
        }
    }

    /**
     * Converts the item with DownloadUtils and queues it under REPORT_TYPE_SETUP.
     */
    private fun reportInstall(item: DownloadItem) {
        val reportItem = DownloadUtils.transDownload2ReportItem(item)
        ReportManager.getInstance().addReportItem(ReportManager.REPORT_TYPE_SETUP, reportItem)
    }

    /**
     * A download is reported only if the package is not installed yet.
     */
    private fun reportDownload(item: DownloadItem?) {
        val context: Context = BaseApplication.getApplication()
        if (!Utils.isPackageInstalled(context, item!!.pkgName)) {
            // 安装完成不上报了
            val reportItem = DownloadUtils.transDownload2ReportItem(item)
            ReportManager.getInstance().addReportItem(ReportManager.REPORT_TYPE_DOWNLOAD, reportItem)
        }
    }


    /**
     * Built on an IO thread. The notification id is the versionCode, so a second notice for the
     * same version replaces the first, while versionCode 0 gets a random id. subContent is placed
     * between the fixed parts of the message.
     */
    private fun sendBookedNotify(dd: DownloadItem?, subContent: String) {
        Observable.create<DownloadItem> { emitter ->
            val item = NotificationItem()
            item.content = "您预约" + dd!!.appName + "已上线" + subContent + "，立即畅玩！"
            item.title = "应用市场"
            item.intent =
                BaseApplication.getApplication().packageManager.getLaunchIntentForPackage(dd.pkgName)
            if (dd.versionCode == 0) {
                item.id = Math.abs(Random(System.currentTimeMillis()).nextInt())
            } else {
                item.id = dd.versionCode
            }
            item.setChannelName("预约安装提醒")
            item.flag = Intent.FLAG_ACTIVITY_NEW_TASK
            NotificationUtils.sendNotification(item)
            emitter.onNext(dd)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ item -> })
    }

    /**
     * Gets a new random id every time, so a notice never replaces an earlier one. The observer
     * only logs.
     */
    private fun sendPreDownloadNotify(data: DownloadItem?) {
        io.reactivex.Observable.create<Any> { emitter ->
            val item = NotificationItem()
            item.content = "《" + data!!.appName + "》" + "有新的更新啦，已为您准备好了新的资源包，快来体验吧"
            item.title = "应用市场"
            item.intent = BaseApplication.getApplication().packageManager.getLaunchIntentForPackage(data.pkgName)
            item.channelName = "游戏更新提醒"
            item.id = Math.abs(Random(System.currentTimeMillis()).nextInt())
            item.flag = Intent.FLAG_ACTIVITY_NEW_TASK
            NotificationUtils.sendNotification(item)
            Log.d(TAG, "sendPreDownloadNotify observable \$item")
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onNext(o: Any) {
                    Log.d(TAG, "sendPreDownloadNotify onNext")
                }

                override fun onError(e: Throwable) {
                    Log.d(TAG, "sendPreDownloadNotify onError")
                }

                override fun onComplete() {
                    Log.d(TAG, "sendPreDownloadNotify onComplete")
                }

                override fun onSubscribe(d: Disposable) {
                    Log.d(TAG, "sendPreDownloadNotify onSubscribe")
                }
            })
    }

    /**
     * Sleeps 300 ms before each item on the calling thread, so five items take at least 1.5 s. Its
     * callers run on the download thread.
     */
    private fun resumeDownloadByOrder(items: List<DownloadItem>) {
        for (item in items) {
            try {
                Thread.sleep(300)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            resumeDownloadByWifi(item)
        }
    }

    /**
     * On binder death it rebinds and then runs retrieveDownload while holding serviceLock, so
     * restored tasks are queued again on the download thread.
     */
    private fun getDeathRecipient(): IBinder.DeathRecipient {
        if (mDeathRecipient == null) {
            mDeathRecipient = IBinder.DeathRecipient {
                Log.w(TAG, "DownloadService binderDied")
                synchronized(serviceLock) {
                    try {
                        bindDownloadService()
                        retrieveDownload()
                    } catch (e: Exception) {
                        Log.w(TAG, "unlinkToDeath", e)
                    }
                }
            }
        }
        return mDeathRecipient!!
    }

    /**
     * fromLauncher makes startDownload return false instead of showing a dialog when space or
     * traffic rules fail. The one manufacturer checked always gets allow = 1. For reason-1 items,
     * a resume that starts is reported through the throttled reporter with 80L as its throttle
     * argument.
     */
    fun resumeFromLauncher(pkgName: String?, fromDownloadProvider: Boolean): Boolean {
        val downloadItem = DataBaseManager.getInstance().getDownloadItem(pkgName)
        Log.d(TAG, "resumeFromLauncher $pkgName, status ${downloadItem.status}")
        downloadItem.fromLauncher = fromDownloadProvider
        if (ModelUtils.manufacturer == SupportManufacturer.SHARK) {
            downloadItem.allow = 1
        }
        val result = startDownload(downloadItem, false)
        if (result && downloadItem.reason == 1) {
            // 非重复插入，上报下载继续
            val order_download_resume: Order_download_resume =
                Order_download_resume().withAppName(
                    downloadItem.appName
                )
                    .withPkgName(
                        downloadItem.pkgName
                    ).withVersionCode(
                        downloadItem.versionCode.toString()
                    ).withEntrance(
                        "outer"
                    )
            reportAnyEventThrottling(order_download_resume, 80L)
        }
        return result
    }

    /**
     * Reason-1 items are reported as paused from outside first, then paused as a user pause with
     * autostop 0.
     */
    fun stopDownloadFromLauncher(pkgName: String?) {
        val downloadItem = DataBaseManager.getInstance().getDownloadItem(pkgName)
        if (downloadItem != null && downloadItem.reason == 1) {
            val order_download_pause: Order_download_pause = Order_download_pause().withAppName(
                downloadItem.appName
            ).withPkgName(downloadItem.pkgName).withVersionCode(downloadItem.versionCode.toString()).withEntrance("outer")
            reportAnyEvent(order_download_pause)
        }
        stopDownload(pkgName)
    }

    /**
     * capacityState starts false only when Wi-Fi is connected but not validated. The callback
     * reacts only on Wi-Fi: moving from unvalidated to validated queues MSG_WIFI_RESUME 1000 ms
     * later unless one is already waiting, and losing validation sets the flag false again.
     */
    private fun registNetworkCallback() {
        if (NetworkUtils.isWifiConnected() && !NetworkUtils.isNetworkCapabilities()) {
            capacityState.set(false)
        } else {
            capacityState.set(true)
        }

        val connectManager =
            BaseApplication.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as
                    ConnectivityManager
        connectManager.registerDefaultNetworkCallback(object :
            ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                // Wi-Fi网络通过验证后恢复下载
                Log.d(
                    TAG,
                    "NetworkCapabilities NetworkUtils.isConnected() = ${NetworkUtils.isConnected()}" +
                            ", hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) = ${
                                networkCapabilities.hasCapability(
                                    NetworkCapabilities.NET_CAPABILITY_VALIDATED
                                )
                            },capacityState = ${capacityState.get()}"
                )
                Log.d(TAG, "NetworkCapabilities $networkCapabilities")
                val connect = networkCapabilities.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_VALIDATED
                )
                // Wi-Fi的情况下，校验是否满足网络条件
                if (NetworkUtils.isWifiConnected() && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    if (!capacityState.get() && connect) {
                        Log.d(TAG, "NetworkCapabilities connected to wifi so resume download")
                        if (!mDownloadHandler!!.hasMessages(MSG_WIFI_RESUME)) {
                            mDownloadHandler!!.sendEmptyMessageDelayed(MSG_WIFI_RESUME, 1000)
                        }
                        capacityState.set(true)
                    } else if (!connect) {
                        Log.d(TAG, "NetworkCapabilities disconnect so set false")
                        capacityState.set(false)
                    }
                }
            }
        })
    }

    /**
     * True when the database holds a task for the package or the package is installed; the
     * database is checked first.
     */
    fun containDownloadTaskOrHaveInstallApk(pkgName: String?): Boolean {
        Log.d(TAG, "containDownloadTaskOrHaveInstallApk")
        val downloadItem =
            DownloadDataBase.getInstance(BaseApplication.getApplication()).downloadItemDao.findItem(
                pkgName
            )
        var result = false
        if (downloadItem != null) {
            Log.d(TAG, "have download task")
            result = true
        } else {
            if (PackageUtils.getPackageInfo(BaseApplication.getApplication(), pkgName) != null) {
                Log.d(TAG, "have install this app")
                result = true
            }
        }
        return result
    }

    /**
     * Packages missing from downloadingHashMap are treated as started from a web page, per the
     * log: showAdFlag 1, isYybAd 0, and ad JSON from unionAdHashMap or "{}". Known packages take
     * their size and ad fields from the stored AppInfo.
     */
    override fun onStart(info: DownloaderInfo?) {
        Log.d(TAG, "adv onStart " + info?.taskId + " " + info?.status + " " + info?.path)
        var downloadItem: DownloadItem? = if (info == null) null else AdvDataUtils.downloadInfo2Item(info)
        val appInfo = downloadingHashMap[info?.pkgName]
        if (appInfo == null) {
            downloadItem?.showAdFlag = 1
            downloadItem?.isYybAd = 0
            downloadItem?.amsAdJsonStr = unionAdHashMap[info?.pkgName] ?: "{}"
            Log.d(TAG, "adv onStart from h5")
        } else {
            downloadItem?.size = appInfo.fileSize
            downloadItem?.showAdFlag = appInfo.showAdFlag
            downloadItem?.isYybAd = appInfo.isYybAd
            downloadItem?.amsAdJsonStr = appInfo.amsAdJsonStr
            Log.d(TAG, "adv onStart from store")
        }
        startDownload(downloadItem)
    }

    /**
     * A pause from the ad SDK is a user pause with autostop 0.
     */
    override fun onPause(info: DownloaderInfo?) {
        Log.d(TAG, "adv onPause $info")
        stopDownload(info?.pkgName, 0)
    }

    /**
     * Fields the stored AppInfo lacks keep the values mapped from the info; amsAdJsonStr is always
     * taken from AppInfo.
     */
    override fun onResume(info: DownloaderInfo?) {
        Log.d(TAG, "adv onResume $info")
        var downloadItem: DownloadItem? = if (info == null) null else AdvDataUtils.downloadInfo2Item(info)
        var appInfo = downloadingHashMap[info?.pkgName]
        downloadItem?.size = appInfo?.fileSize ?: downloadItem.size
        downloadItem?.showAdFlag = appInfo?.showAdFlag ?: downloadItem.showAdFlag
        downloadItem?.isYybAd = appInfo?.isYybAd ?: downloadItem.isYybAd
        downloadItem?.amsAdJsonStr = appInfo?.amsAdJsonStr
        startDownload(downloadItem)
    }

    /**
     * Forgets the package's AppInfo before the task is deleted through DownloadRepository.
     */
    override fun onRemove(info: DownloaderInfo?) {
        Log.d(TAG, "adv onRemove $info")
        downloadingHashMap.remove(info?.pkgName)
        val downloadItem: DownloadItem? = if (info == null) null else AdvDataUtils.downloadInfo2Item(info)
        downloadItem?.let {
            DownloadRepository.getInstance().deleteDownload(it)
        }
    }

    /**
     * Installs silently through the normal install path, with the same file check.
     */
    override fun onInstall(info: DownloaderInfo?) {
        Log.d(TAG, "adv onInstall $info")
        val downloadItem: DownloadItem? = if (info == null) null else AdvDataUtils.downloadInfo2Item(info)
        install(downloadItem, true)
    }

    /**
     * Every ad task in the database is mapped to a DownloaderInfo for the SDK.
     */
    override fun getTasksInDB(): MutableList<DownloaderInfo> {
        Log.d(TAG, "adv getTasksInDB")
        var downloadItems = DataBaseManager.getInstance().downloadItemDao.adTasks
        var downloadInfos: MutableList<DownloaderInfo> = arrayListOf()
        for (downloadItem in downloadItems) {
            downloadInfos.add(AdvDataUtils.downloadItem2Info(downloadItem))
        }
        Log.d(TAG, "adv getTasksInDB ${downloadInfos.size}")
        return downloadInfos
    }

    /**
     * Looks up one ad task by its task id and maps it the same way.
     */
    override fun getTaskInDbByTaskId(taskId: String?): DownloaderInfo {
        Log.d(TAG, "adv getTaskInDbByTaskId $taskId")
        var taskItem = DataBaseManager.getInstance().downloadItemDao.getAdByTaskId(taskId)
        return AdvDataUtils.downloadItem2Info(taskItem)
    }

    /**
     * An older lastActionTimestamp sorts first: 1000 against 2000 gives -1, so the 1000 item comes
     * first.
     */
    private class DownloadComparator :
        Comparator<DownloadItem> {
        override fun compare(o1: DownloadItem, o2: DownloadItem): Int {
            return if (o1.lastActionTimestamp - o2.lastActionTimestamp > 0) {
                1
            } else -1
        }
    }

    /**
     * Holder object: the JVM creates INSTANCE on first access, and class initialization is
     * thread-safe, so only one instance is ever built.
     */
    private object SINGLE {
        val INSTANCE = DownloadManager()
    }

    /**
     * Downloading items sort before all others; any other pair compares equal.
     */
    private class ItemComparator : Comparator<DownloadItem> {
        override fun compare(o1: DownloadItem, o2: DownloadItem): Int {
            if (o1.status == DownloadStatus.STATUS_DOWNLOAD_DOWNLOADING && o2.status != DownloadStatus.STATUS_DOWNLOAD_DOWNLOADING) {
                return -1
            } else if (o1.status != DownloadStatus.STATUS_DOWNLOAD_DOWNLOADING && o2.status == DownloadStatus.STATUS_DOWNLOAD_DOWNLOADING) {
                return 1
            }
            return 0
        }
    }

    companion object {
        /**
         * A failed or paused task is not resumed automatically once its failCount reaches this and
         * it has received no bytes. The three message codes below are distinct so DownloadHandler
         * can tell them apart.
         */
        private const val DOWNLOAD_FAILED_MAX_RETRY_TIME = 10
        private const val MSG_NETWORK_PAUSE = 98
        private const val MSG_WIFI_PAUSE = 97
        private const val MSG_WIFI_RESUME = 96
        private const val TAG = "DownloadManager"
        @JvmStatic
        fun getInstance() = instance

        @get:JvmName("instance")
        val instance: DownloadManager
            get() = SINGLE.INSTANCE
    }
}
