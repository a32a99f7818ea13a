/*
 * Keeps an in-memory view of each package's download and install state, built from the
 * installed-app list, the download database and online app data. Package broadcasts and EventBus
 * download events keep it current. Building the singleton registers the receiver and the EventBus
 * subscriber. init() then loads installed apps and database tasks on an IO coroutine, reconciles
 * each stored status with the network and the installed version, and posts DownloadEvents.
 * mLocalDatas holds the merged state that the getters read, and mOnlineDatas holds the last online
 * copy of each app. syncAppInfoStatus merges the two for callers, and updateDataFromDBManager and
 * onDownloadEvent patch entries in place.
 */
package com.tencent.southpole.common.model.repositories

import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri

import com.tencent.southpole.common.model.download.DataBaseManager
import com.tencent.southpole.common.model.download.DownloadManager
import com.tencent.southpole.common.model.download.DownloadProvider
import com.tencent.southpole.common.model.download.bean.DownloadItem
import com.tencent.southpole.common.model.download.callback.DownloadStatus
import com.tencent.southpole.common.model.vo.AppInfo
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.model.vo.toDownloadItem
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.NetworkUtils
import com.tencent.southpole.common.utils.PackageUtils
import com.tencent.southpole.common.utils.SettingUtils
import com.tencent.southpole.common.utils.SystemUtils
import com.tencent.southpole.common.utils.Utils
import com.tencent.southpole.common.utils.log.Log

import java.io.File
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The constructor is private, so the only instance is the one SINGLE creates on first access to
 * instance or getInstance().
 */
class NetworkPackageRepository private constructor() {
    /**
     * Keyed by package name. The receiver, the event handlers and updateDataFromDBManager change
     * entries in place, so getLocalData hands out the live object.
     */
    @Volatile
    private var mLocalDatas = ConcurrentHashMap<String, AppInfo>()

    /**
     * Written only by syncAppInfoStatus in online mode, and always with a clone, so later changes
     * to the caller's object do not reach it.
     */
    @Volatile
    private var mOnlineDatas = ConcurrentHashMap<String, AppInfo>()

    /**
     * Read once at construction and used only to send the change notification in onDownloadEvent.
     */
    private var mContentResolover: ContentResolver? =
        BaseApplication.getApplication().getContentResolver()

    /**
     * The three action checks are separate ifs, and each one handles only its own action.
     */
    private val mInstallReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Intent.ACTION_PACKAGE_ADDED == intent.action) {
                // The filter is registered with the "package" scheme, so the scheme-specific part
                // of the data URI is the package name.
                val packageName = intent.data!!.schemeSpecificPart
                val item = mLocalDatas[packageName]
                // The ADDED broadcast is checked against PackageManager, and the cache is changed
                // only if the package really is installed.
                val real_install = Utils.isPackageInstalled(BaseApplication.getApplication(), packageName)
                Log.d(TAG, "install app packageName = $packageName , real install = $real_install")
                if (real_install) {
                    val versionCode =
                        PackageUtils.getVersionCode(BaseApplication.getApplication(), packageName)
                    // Version example: cached versionCode 130 with 120 installed gives
                    // STATUS_UPDATE. With 130 or higher installed it gives
                    // STATUS_INSTALL_COMPLETED.
                    if (item != null) {
                        //在应用市场的数据库内能够找到的，直接查看版本
                        if (item.versionCode <= versionCode) {
                            item.state = DownloadStatus.STATUS_INSTALL_COMPLETED
                        } else {
                            item.state = DownloadStatus.STATUS_UPDATE
                        }
                    } else {
                        // A package missing from the cache gets a new entry built from
                        // PackageManager's name, versionName and versionCode.
                        val newItem =
                            AppInfo(
                                PackageUtils.getAppName(
                                    BaseApplication.getApplication(),
                                    packageName
                                ), packageName
                            )
                        newItem.setInstalledInfo(
                            PackageUtils.getVersionName(
                                BaseApplication.getApplication(), packageName
                            ), PackageUtils.getVersionCode(
                                BaseApplication.getApplication(), packageName
                            )
                        )
                        mLocalDatas[packageName] = newItem
                    }
                    // notifyAppInfo ignores null, so a database update is written only when the
                    // package already had a cache entry.
                    notifyAppInfo(item)
                } else {
                    Log.d(
                        TAG,
                        "install app error packageName " + packageName + " receive install but not installed"
                    )
                }
            }
            if (Intent.ACTION_PACKAGE_REMOVED == intent.action) {
                val packageName = intent.data!!.schemeSpecificPart
                Log.d(TAG, "uninstall app packageName = $packageName")
                // EXTRA_REPLACING is true when the removal is part of an upgrade. That case is
                // skipped here, and the REPLACED branch below handles it.
                val isReplace = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)
                Log.d(TAG, "uninstall app isReplace = $isReplace")
                if (!isReplace) {
                    val item = mLocalDatas[packageName]
                    // The state is saved before the reset, because the download-cleanup choice
                    // below depends on whether the app was install-completed.
                    var oldState = DownloadStatus.STATUS_DOWNLOAD_NORMAL
                    if (item != null) {
                        oldState = item.state
                        // Progress is zeroed only for completed entries. Other states keep their
                        // progress until the download is deleted.
                        if (item.state == DownloadStatus.STATUS_INSTALL_COMPLETED) {
                            item.progress = 0
                        }
                        item.reason = 0
                        item.state = DownloadStatus.STATUS_DOWNLOAD_NORMAL
                    }
                    // The update history and the ignore-update flag are cleared for every removed
                    // package, cached or not.
                    DataBaseManager.getInstance().deleteUpdateHistory(packageName)
                    DataBaseManager.getInstance().cancelIgnoreUpdate(packageName)
                    // Deletes the database row and posts a DownloadEvent carrying the reset state.
                    // This does nothing when the package was not cached.
                    deleteAndNotify(item)
                    var no_history: Boolean = false
                    // A cached entry that was not install-completed (for example, still
                    // downloading) has its download deleted. Otherwise restoreDownloadFromWaitMap
                    // is called instead.
                    if (item != null && oldState != DownloadStatus.STATUS_INSTALL_COMPLETED) {
                        Log.d(TAG, "delete from downloadManager")
                        DownloadManager.getInstance().deleteDownload(packageName)
                        no_history = true
                    }
                    if (!no_history) {
                        DownloadManager.getInstance()
                            .restoreDownloadFromWaitMap(packageName, true)
                    }
                }
            }
            if (Intent.ACTION_PACKAGE_REPLACED == intent.action) {
                val packageName = intent.data!!.schemeSpecificPart
                Log.d(TAG, "upgrade app packageName = $packageName")
                // On upgrade, only the update-history state is changed. The cache entry stays as
                // it was.
                DataBaseManager.getInstance().updateHistoryState(packageName, true)
            }
        }
    }

    /**
     * Call this once after getInstance(). The constructor already registered the receivers, but
     * the cache is filled asynchronously, so it may still be empty when init() returns.
     */
    fun init() {
        Log.d(
            TAG,
            "init process = " + Thread.currentThread().getName()
        )
        loadDBData()
        //初始化的时候请求后台是否有特殊忽略升级的数据
        DataBaseManager.getInstance().syncIgnoreUpdateInfo()
    }

    private fun loadDBData() {
        // The work runs on the IO dispatcher. Installed apps are loaded first so that
        // syncToMemoryCache finds their entries and does not overwrite them.
        GlobalScope.launch(Dispatchers.IO) {
            initInstalledApp()
            val datas = DataBaseManager.getInstance().getAllTasksSync()
            // syncStatusFromDB changes each task in place. It may also write to the database or
            // start a download.
            val list = datas.map {
                syncStatusFromDB(it)
            }
            list.onEach { syncToMemoryCache(toAppInfo(it)) }

            // Only tasks that are not completed are posted. These events return to
            // onDownloadEvent, which copies them into the cache and sends the URI notification.
            list.filter { it.status != DownloadStatus.STATUS_INSTALL_COMPLETED }.forEach {
                Log.d(TAG, "notifyItem data = $it")
                EventBus.getDefault().post(DownloadEvent(it))
            }
            //如果有安装完成的应用，设置类型
            list.filter { it.status == DownloadStatus.STATUS_INSTALL_COMPLETED }.forEach {
                Log.d(TAG, "update app type = $it")
                mLocalDatas.get(it.pkgName)?.betaSubStatus = it.betaSubStatus
                mLocalDatas.get(it.pkgName)?.beta = it.isBeta
            }
        }

    }

    /**
     * Non-system apps only. Each one overwrites any existing entry for its package name.
     */
    private fun initInstalledApp() {
        val packages = SystemUtils.getAppListExcludeSystem(BaseApplication.getApplication())
        val pm: PackageManager = BaseApplication.getApplication().getPackageManager()
        for (packageInfo in packages) {
            val appName = packageInfo.applicationInfo.loadLabel(pm).toString()
            val pkgName = packageInfo.packageName
            val info = AppInfo(appName, pkgName)
            info.setInstalledInfo(packageInfo.versionName, packageInfo.versionCode)
            Log.d("grimm", "initInstalledApp local name = " + info.name)
            mLocalDatas[info.pkgName] = info
        }
    }

    /**
     * Changes item in place and returns the same object. Status fixes are written with updateSync
     * only where noted.
     */
    private fun syncStatusFromDB(item: DownloadItem): DownloadItem {
        Log.d(TAG, "syncdata first  $item")
        when (item.status) {
            //run file state
            DownloadStatus.STATUS_DOWNLOAD_PENDING, DownloadStatus.STATUS_DOWNLOAD_STARTED, DownloadStatus.STATUS_DOWNLOAD_DOWNLOADING -> {
                // Grouping is (4G and allow 0 and traffic setting off) or not connected. Example:
                // on 4G with allow 0 and the setting off, or with no network, the task becomes
                // FAILED with autostop 1. On 4G with allow 1 or the setting on, it starts. A
                // connected non-4G network matches neither branch, and the status stays unchanged.
                if (((NetworkUtils.is4G() && item.allow == 0) && (!SettingUtils.getInstance().isDownloadAtTraffic)
                            || !NetworkUtils.isConnected())
                ) {
                    Log.d(TAG, "not allow to run $item")
                    item.autostop = 1
                    //4G不自动下载或者没有网络的时候，显示等待
                    item.status = DownloadStatus.STATUS_DOWNLOAD_FAILED
                    // A clone is written, so the stored copy is separate from the item that keeps
                    // being used below.
                    DataBaseManager.getInstance().updateSync(item.clone())
                } else if (NetworkUtils.is4G()
                            && (item.allow == 1 || SettingUtils.getInstance().isDownloadAtTraffic)
                ) {
                    //开始下载
                    Log.d(TAG, "4g and connect so download")
                    DownloadManager.getInstance().startDownload(item)
                }
            }
            //wait install state
            DownloadStatus.STATUS_DOWNLOAD_COMPLETE -> item.status = DownloadStatus.STATUS_INSTALL_CONTINUE

            // These resets are made only in memory here. fromWelfare 0 also lets the
            // installed-version check below run for this task.
            DownloadStatus.STATUS_INSTALL_COMPLETED -> {
                item.progress = 0
                item.fromWelfare = 0
            }

            DownloadStatus.STATUS_INSTALLING, DownloadStatus.STATUS_INSTALL_CONTINUE -> {
                //如果安装的版本号不低于下载的版本号，显示安装完成，否则显示等待安装
                val currentVersionCode =
                    PackageUtils.getVersionCode(BaseApplication.getApplication(), item.pkgName)
                // Example: installed versionCode 200 against a task for 200 gives
                // INSTALL_COMPLETED. With 150 installed, the task waits as INSTALL_CONTINUE.
                if (currentVersionCode >= item.versionCode) {
                    item.status = DownloadStatus.STATUS_INSTALL_COMPLETED
                    item.progress = 0
                    DataBaseManager.getInstance().updateHistoryState(item.pkgName, false)
                    DataBaseManager.getInstance().updateSync(item)
                    //本应用自身升级完成时上报
                    if (BaseApplication.getApplication().packageName == item.pkgName) {
                        // Reported only when the completed task is this application's own package.
                        UserActionReport.reportUpdateState(
                            item.pkgName, true, 0, null, item.versionCode,
                            item.appName, item.url, item.betaSubStatus, item.isBeta
                        )
                    }
                } else {
                    // Written only when the status actually changes from INSTALLING.
                    if (item.status != DownloadStatus.STATUS_INSTALL_CONTINUE) {
                        item.status = DownloadStatus.STATUS_INSTALL_CONTINUE
                        DataBaseManager.getInstance().updateSync(item)
                    }
                }
            }
        }
        // This second check runs for every status, including the FAILED status set above. A
        // non-welfare task whose installed version has caught up is marked completed and written.
        if (Utils.isPackageInstalled(BaseApplication.getApplication(), item.pkgName)) {
            if (item.fromWelfare == 0) {
                val currentVersionCode =
                    PackageUtils.getVersionCode(BaseApplication.getApplication(), item.pkgName)
                //如果安装的版本号大于或者等于当前下载的版本，显示安装完成
                if (currentVersionCode >= item.versionCode) {
                    Log.d(TAG, "change app to install completed " + item.pkgName)
                    item.status = DownloadStatus.STATUS_INSTALL_COMPLETED
                    item.progress = 0
                    DataBaseManager.getInstance().updateHistoryState(item.pkgName, false)
                    DataBaseManager.getInstance().updateSync(item)
                }
            }
        }
        return item
    }

    /**
     * The in-memory entry built from the installed list takes priority. A welfare task overrides
     * only state, fromWelfare, fileSize and iconUrl. An unknown package is added unless its task
     * is completed. When the entry exists but the app is not installed, only appInfo's own state
     * is reset, and the map is left unchanged.
     */
    private fun syncToMemoryCache(appInfo: AppInfo) {
        val existed = mLocalDatas[appInfo.pkgName]
        Log.d(TAG, "syncToMemoryCache existed = $existed")
        if (existed != null) {
            if (Utils.isPackageInstalled(BaseApplication.getApplication(), appInfo.pkgName)) {
                val installedPackageVersionCode =
                    PackageUtils.getVersionCode(BaseApplication.getApplication(), appInfo.pkgName)
                Log.d(
                    TAG,
                    "syncToMemoryCache, pkgname = " + appInfo.name + " " +
                            "updateData: item," +
                            "versionCode = " + appInfo.versionCode +
                            " , installedVersionCode = " + installedPackageVersionCode + " state = " +
                            existed.state + " ,progress = " + existed.progress + " , state = " + appInfo.state +
                            " , from welfare " + appInfo.fromWelfare
                )
                if (appInfo.fromWelfare == 1) {
                    existed.state = appInfo.state
                    existed.fromWelfare = appInfo.fromWelfare
                    existed.fileSize = appInfo.fileSize
                    existed.iconUrl = appInfo.iconUrl
                }
            } else {
                if (appInfo.state == DownloadStatus.STATUS_INSTALL_COMPLETED) {
                    appInfo.state = DownloadStatus.STATUS_DOWNLOAD_NORMAL
                }
            }
        } else {
            if (appInfo.state != DownloadStatus.STATUS_INSTALL_COMPLETED) mLocalDatas[appInfo.pkgName] =
                appInfo
        }
        Log.d(
            TAG,
            "intoCache data = " + appInfo.name + " ,status = " + appInfo.state
        )
    }

    /**
     * Without the "package" data scheme, the package broadcasts would not match the filter.
     */
    private fun registerInstallReceiver() {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_PACKAGE_ADDED)
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED)
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        filter.addDataScheme("package")
        BaseApplication.getApplication().registerReceiver(mInstallReceiver, filter)
    }


    /**
     * BACKGROUND delivery keeps these handlers off the main thread. Both handlers change shared
     * cache entries in place while holding the instance lock.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onOrderEvent(event: OrderEvent?) {
        // This handler is not synchronized itself. The instance lock is taken only inside
        // syncAppInfoStatus.
        val item = event?.appInfo
        Log.d(TAG, "onOrderEvent AppInfo $item")
        // A clone is passed, so the event's object is not changed. onLineData true also stores a
        // copy in mOnlineDatas.
        if (item != null) {
            //更新预约任务
            syncAppInfoStatus(item.clone(), true)
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    @Synchronized
    fun onDownloadEvent(event: DownloadEvent?) {
        val item = event?.item
        Log.v(TAG, "update AppInfo $item")
        if (item != null) {
            val data = mLocalDatas.get(item.pkgName)
            if (data != null) {
                data.state = item.status
                if (data.state != DownloadStatus.STATUS_DOWNLOAD_PENDING) {
                    data.progress = item.progress
                }
                data.allow = item.allow
                data.autostop = item.autostop
                data.receivedSize = item.receivedLength
                data.apkName = item.apkName
                data.apkUrl = item.url
                data.fromWelfare = item.fromWelfare
                data.reason = item.reason
                data.apkPath = item.path
                data.versionName = item.version
                data.versionCode = item.versionCode
                data.fileSize = item.size
                data.beta = item.isBeta
                data.betaSubStatus = item.betaSubStatus
            }
            // Uri.parse treats the text after '#' as the fragment, so the path is /apk and the
            // package name travels as the fragment.
            val uri =
                Uri.parse("content://com.tencent.southpole.common.model.download.DownloadProvider" + File.separator + "apk#" + item.pkgName)
            Log.v(DownloadProvider.TAG, "notifyChange $uri")
            mContentResolover?.notifyChange(uri, null, true)
        }
    }

    /**
     * There are three cases. A cached entry with a DELETED status has its state re-derived and its
     * download fields cleared. A cached entry with any other status has the item's fields copied
     * in. An uncached package is added unless its status is DELETED.
     */
    fun updateDataFromDBManager(item: DownloadItem?) {
        Log.v(TAG, "notify update AppInfo $item")
        if (item != null) {
            val data = mLocalDatas[item.pkgName]
            if(data != null){
                if (item.status == DownloadStatus.STATUS_DOWNLOAD_DELETED) {
                    //如果安装的版本比应用市场低的话
                    val installedVersionCode = PackageUtils.getVersionCode(
                        BaseApplication.getApplication(),
                        item.pkgName
                    )
                    val existVersionCode = data.versionCode
                    // getVersionCode 0 means not installed. Example: cached 120 with 100 installed
                    // gives UPDATE, 120 installed gives INSTALL_COMPLETED, and 0 gives
                    // DOWNLOAD_NORMAL.
                    if (installedVersionCode != 0 && installedVersionCode < existVersionCode) {
                        data.state = DownloadStatus.STATUS_UPDATE
                    } else {
                        if (installedVersionCode != 0) {
                        data.state = DownloadStatus.STATUS_INSTALL_COMPLETED
                        } else {
                            data.state = DownloadStatus.STATUS_DOWNLOAD_NORMAL
                        }
                    }
                    data.apkName = null
                    data.apkPath = ""
                    data.progress = 0
                    data.allow = 0
                    data.autostop = 0
                    data.receivedSize = 0L
                    data.fromWelfare = 0
                    data.reason = 0
                    // The event is built from the reset cache entry rather than from the deleted
                    // item, so subscribers see the new state.
                    EventBus.getDefault()
                        .post(
                            DownloadEvent(
                                com.tencent.southpole.common.model.vo.toDownloadItem(
                                    data
                                )
                            )
                        )
                } else {
                    data.state = item.status
                    if (data.state != DownloadStatus.STATUS_DOWNLOAD_PENDING) {
                        data.progress = item.progress
                    }
                    data.allow = item.allow
                    data.autostop = item.autostop
                    data.receivedSize = item.receivedLength
                    data.apkName = item.apkName
                    // A null url keeps the previous apkUrl. Unlike onDownloadEvent, this path does
                    // not copy versionName or versionCode.
                    data.apkUrl = item.url ?: data.apkUrl
                    data.fromWelfare = item.fromWelfare
                    data.betaSubStatus = item.betaSubStatus
                    data.beta = item.isBeta
                    data.reason = item.reason
                    data.apkPath = item.path
                    data.fileSize = item.size
                    EventBus.getDefault().post(DownloadEvent(item))
                }
            } else {
                if (item.status != DownloadStatus.STATUS_DOWNLOAD_DELETED) {
                    mLocalDatas[item.pkgName] = toAppInfo(item)
                    EventBus.getDefault()
                        .post(DownloadEvent(item))
                } else {
                    // A DELETED item for a package that is not cached is only logged.
                    Log.e(TAG, "do not have $item")
                }
            }
        }
    }

    private fun notifyAppInfo(appInfo: AppInfo?) {
        if (appInfo != null) {
            val item = toDownloadItem(appInfo)
            // The AppInfo is converted and written to the database. No event is posted here.
            DataBaseManager.getInstance().update(item)
        }
    }

    private fun deleteAndNotify(appInfo: AppInfo?) {
        if (appInfo != null) {
            val item = toDownloadItem(appInfo)
            DataBaseManager.getInstance().delete(item)
            EventBus.getDefault().post(DownloadEvent(item))
        }
    }

    /**
     * onlyLoadDownloadProgress takes priority over onLineData. Both are compared with == true, so
     * null counts as false. The result is either info itself after changes, or a clone of the
     * online copy that carries info's report data.
     */
    @Synchronized
    fun syncAppInfoStatus(
        info: AppInfo,
        onLineData: Boolean? = true,
        onlyLoadDownloadProgress: Boolean? = false
    ): AppInfo {
        var appInfo = info
        // Booking status from OrderRepository is copied onto info on every call, whatever the
        // mode.
        val bookStatus = OrderRepository.getInstance().getOrderData(appInfo)
        appInfo.bookStatus = bookStatus.bookStatus
        if (onlyLoadDownloadProgress == true) {
            //only read download progress from existed data
            val item = mLocalDatas.get(info.pkgName)
            if (item != null && item.isEqualAppType(appInfo)) {
                readLocalDownloadInfo(appInfo, item)
                // The cache entry is replaced by a clone rather than updated, so objects returned
                // earlier by getLocalData no longer track later changes.
                mLocalDatas[appInfo.pkgName] = appInfo.clone()
            }
        } else if (onLineData == true) {
            // The online copy is stored before local download state is merged in, so mOnlineDatas
            // keeps the online fields only.
            mOnlineDatas[appInfo.pkgName] =
                appInfo.clone()
            //update existed data
            val item = mLocalDatas.get(info.pkgName)
            if (item != null && item.isEqualAppType(appInfo)) {
                readLocalDownloadInfo(appInfo, item)
                mLocalDatas[appInfo.pkgName] = appInfo.clone()
            }
        } else {
            // Offline mode only reads the maps and never writes to them.
            val item = mLocalDatas[info.pkgName]
            val onlineItem = mOnlineDatas[info.pkgName]
            if (onlineItem != null) {
                // Local state is used only when the cached entry matches the app type of both the
                // online copy and the input.
                if (item != null &&
                    item.isEqualAppType(onlineItem) && item.isEqualAppType(appInfo)
                ) {
                    //update data from local data
                    Log.v(TAG, "load data from existLocalData pkg = ${appInfo.pkgName} name = ${appInfo.name}")
                    readLocalDownloadInfo(appInfo, item)
                    return appInfo
                } else {
                    //update data from onlineDate
                    Log.v(TAG, "load data from existOnlineData pkg = ${appInfo.pkgName} name = ${appInfo.name}")
                    // With no online copy, appInfo comes back unchanged except for bookStatus.
                    appInfo = onlineItem.cloneWidthReportInfo(appInfo)
                }
            }
        }
        return appInfo
    }

    /**
     * In the idle states (NORMAL, COMPLETED, UPDATE), the state is re-derived from the installed
     * version. In every other state, the local state, progress and receivedSize are copied over.
     */
    private fun readLocalDownloadInfo(newData: AppInfo, localData: AppInfo) {
        if (localData.state == DownloadStatus.STATUS_DOWNLOAD_NORMAL
                    || localData.state == DownloadStatus.STATUS_INSTALL_COMPLETED
                    || localData.state == DownloadStatus.STATUS_UPDATE)
        {
            // The installed version comes from InstalledPackageRepository, with 0 when the package
            // is absent.
            val installedVersion = InstalledPackageRepository.get().getInstalledPackage()
                .get(newData.pkgName)?.version ?: 0
            // Example: 10 installed and newData.versionCode 12 gives UPDATE. A local UPDATE or
            // COMPLETED entry whose app is no longer installed becomes NORMAL. Otherwise the local
            // state is kept.
            if (installedVersion != 0 && installedVersion < newData.versionCode
                && localData.state != DownloadStatus.STATUS_INSTALLING && localData.state != DownloadStatus.STATUS_DOWNLOAD_PENDING
            ) {
                newData.state = DownloadStatus.STATUS_UPDATE
            } else if (localData.state != DownloadStatus.STATUS_DOWNLOAD_NORMAL && !Utils.isPackageInstalled(
                    BaseApplication.getApplication(),
                    newData.pkgName
                )
            ) {
                newData.state = DownloadStatus.STATUS_DOWNLOAD_NORMAL
            } else {
                newData.state = localData.state
            }
        } else {
            newData.state = localData.state//keep downloading and waiting from local data
            newData.receivedSize = localData.receivedSize
            newData.progress = localData.progress
        }
        // Download permission flags are copied whatever the state.
        newData.allow = localData.allow
        newData.autostop = localData.autostop
    }

    fun getLocalData(pkgName: String): AppInfo? {
        return mLocalDatas[pkgName]
    }

    fun getPackageDownloadStatus(pkgName: String): Int {
        val data = mLocalDatas[pkgName]
        // Unknown packages report STATUS_DOWNLOAD_NORMAL.
        return data?.state ?: DownloadStatus.STATUS_DOWNLOAD_NORMAL
    }

    fun getPackageDownloadProcess(pkgName: String): DownloadProgress {
        // Unknown packages give -1 for progress, received size and file size.
        val progress = mLocalDatas[pkgName]?.progress ?: -1
        val received = mLocalDatas[pkgName]?.receivedSize ?: -1L
        val size = mLocalDatas[pkgName]?.fileSize ?: -1L
        return DownloadProgress(progress, received, size)
    }

    fun getPackageDownloadReceivedSize(pkgName: String): Long {
        return mLocalDatas[pkgName]?.receivedSize ?: -1L
    }

    fun isPackageDownloadAllow(pkgName: String): Int {
        // Unknown packages report 0.
        return mLocalDatas[pkgName]?.allow ?: 0
    }

    open class DownloadProgress(val progress: Int, val receivedLength: Long, val size: Long)

    /**
     * The JVM initialises this holder on its first use, so the repository and its receivers are
     * created then.
     */
    private object SINGLE {
        val repository = NetworkPackageRepository()
    }

    companion object {
        private val TAG = "NetworkPackageRepo"

        @JvmStatic
        fun getInstance() = instance

        /**
         * JvmName lets Java call instance() as well as getInstance(). Both return the same object.
         */
        @get:JvmName("instance")
        val instance: NetworkPackageRepository
            get() = SINGLE.repository
    }

    /**
     * Property initialisers run before this block, so mInstallReceiver already exists when it is
     * registered. isRegistered guards against a second EventBus registration.
     */
    init {
        OrderRepository.getInstance()
        registerInstallReceiver()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
}
