/*
 * Manages game resource pre-downloads by driving a bound download service and keeping each
 * resource's state in two databases. DownloadDataBase holds records the service has reported on,
 * and PendingDownloadDataBase holds items queued while conditions are not met. startPreDownload
 * sends an item to the service when isSwitchesOn passes for its subStatus and queues it otherwise.
 * The switch listener later pauses everything or resumes from both databases, while service status
 * callbacks flow through handleServiceCallback, which upserts records, checks the finished file's
 * MD5 and reports. init must run first to bind the service, set up the GameHelper wrapper and
 * register switch listeners; combinePreDownloadedPackage merges a finished resource into an app
 * update before installation.
 */
package com.tencent.southpole.common.model.predownload

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import com.tencent.southpole.appstore.utils.PreferenceHelper
import com.tencent.southpole.common.model.download.DownloadConstant
import com.tencent.southpole.common.model.download.DownloadDataBase
import com.tencent.southpole.common.model.download.DownloadManager
import com.tencent.southpole.common.model.download.PendingDownloadDataBase
import com.tencent.southpole.common.model.download.bean.DownloadItem
import com.tencent.southpole.common.model.download.callback.DownloadStatus
import com.tencent.southpole.common.model.notify.NotifyCenterManager
import com.tencent.southpole.common.model.predownload.bean.IPreDownloadItem
import com.tencent.southpole.common.model.predownload.bean.PreDownloadItem
import com.tencent.southpole.common.model.predownload.gamemode.GameModeObserver
import com.tencent.southpole.common.model.predownload.service.GameHelperWrapper
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.Utils
import com.tencent.southpole.common.utils.log.Log
import com.tencent.tgpa.vendorpd.GameHelper
import java.io.File
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * 预下载相关代码管理
 */
class PreDownloadManagerV2 private constructor() {
    /**
     * Null until onServiceConnected and again after a disconnect or binder death; every call
     * through it uses ?. or a prior null check, so requests made while unbound are simply not
     * sent.
     */
    private var mPreDownloadService: IPreDownloadService? = null
    /**
     * Backing field for the deathRecipient getter, created once and reused on every reconnect.
     */
    private var deathRecipientHolder: IBinder.DeathRecipient? = null
    /**
     * Set true once a service binder arrives and false on disconnect or binder death.
     */
    private var bServiceInit = false
    var gameHelperWrapper: GameHelperWrapper? = null
    private var mContext: Context? = null
    /**
     * Guards resumeOnConnect, which binderDied sets and onServiceConnected reads and clears,
     * possibly on different threads.
     */
    private val serviceLock = Any()
    /**
     * True between a binder death and the next connection, so that reconnect triggers
     * resumePreDownload once and then clears the flag.
     */
    private var resumeOnConnect = false
    /**
     * A single-thread dispatcher: coroutines launched on it run one at a time in launch order,
     * which keeps the download-database upsert and the checksum-failure delete for the same item
     * in sequence.
     */
    private val dataContext = newSingleThreadContext("PreDownloadData")

    //当 开关状态变化之后，要回调
    private val mSwitchListener : SwitchListener = object : SwitchListener{
        // Switches report changes as plain messages; only these two strings act, and any other
        // message is ignored.
        override fun update(message: String) {
            if (message == "pause_download") {
                Log.d(TAG, "mSwitchListener onEnter 不满足条件暂停下载.}")
                pausePreDownload()
            } else if (message == "resume_download") {
                Log.d(TAG, "mSwitchListener onExit 满足条件恢复下载.}")
                resumePreDownload()
            }
        }
    }

    /**
     * AIDL stub the service calls on each status change; it is registered in onServiceConnected.
     * The parcel wrapper is unwrapped here, and a null wrapper or item ends in the early return of
     * handleServiceCallback.
     */
    private val mServiceCallback = object : IPreDownloadStatusCb.Stub() {
        override fun onChange(item: IPreDownloadItem?) {
            Log.d(TAG, "mServiceCallback onChange ${item?.item}")
            handleServiceCallback(item?.item)
        }
    }

    private val mConnection = object : ServiceConnection {

        // This path only clears state; it neither rebinds nor sets resumeOnConnect, unlike
        // binderDied.
        override fun onServiceDisconnected(name: ComponentName?) {
            bServiceInit = false
            mPreDownloadService = null
        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            Log.v(TAG, "onServiceConnected")
            service?.let {
                mPreDownloadService = IPreDownloadService.Stub.asInterface(it)
                mPreDownloadService?.run {
                    try {
                        // Marked initialised before the remote calls, so it stays true even when
                        // registering the callback or linking to death throws RemoteException.
                        bServiceInit = true
                        registerStatusCb(mServiceCallback)
                        // Linking to death is what lets binderDied fire and start the
                        // rebind-and-resume cycle.
                        service.linkToDeath(deathRecipient, 0)
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                    // Sits after the try, so a resume pending from a binder death still runs even
                    // if registration failed.
                    synchronized(serviceLock) {
                        if (resumeOnConnect) {
                            resumeOnConnect = false
                            resumePreDownload()
                        }
                    }
                }

            }


        }
    }
    /**
     * Lazily creates one recipient and returns the same instance on later reads.
     */
    private val deathRecipient: IBinder.DeathRecipient
        get() {
            if (deathRecipientHolder == null) {
                deathRecipientHolder = object : IBinder.DeathRecipient {
                    // Invoked when the service process dies; the stale interface is cleared before
                    // rebinding so no call goes to the dead binder.
                    override fun binderDied() {
                        Log.w(TAG, "DownloadService binderDied")
                        bServiceInit = false
                        mPreDownloadService = null
                        // The service is rebound, and downloads are resumed once it reconnects. The
                        // resume reads both databases, so records survive the service dying.
                        synchronized(serviceLock) {
                            try {
                                resumeOnConnect = true
                                bindPreDownloadService()
                            } catch (e: Exception) {
                                Log.w(TAG, "unlinkToDeath", e)
                            }
                        }
                    }
                }
            }
            return deathRecipientHolder as IBinder.DeathRecipient
        }

    //Service里的下载状态变化回调
    private fun handleServiceCallback(preDownloadItem: PreDownloadItem?) {
        Log.d(TAG, "handleServiceCallback $preDownloadItem")
        if (preDownloadItem == null) return
        // Only these four statuses act; any other status is logged above and otherwise ignored.
        when (preDownloadItem.status) {
            DownloadStatus.STATUS_DOWNLOAD_COMPLETE -> {
                // The end time and the expiry stamp are set on the object before the upsert, so
                // both are stored with the completed record.
                preDownloadItem.endTime = System.currentTimeMillis()

                //          真正下载完成的时候再去设置过期时间
                setAutoCleanExpiredTime(preDownloadItem)

//          资源包下载完成 回调
                updatePreDownloadData(preDownloadItem) //更新数据库
                val path: String =
                    preDownloadItem.path + File.separator + preDownloadItem.resName
                Log.d(TAG, "handleServiceCallback" + "path = " + path + ", resMd5 = "
                        + preDownloadItem.resMd5)
                // Recomputes the MD5 of the file at path/resName; filesStatus is 0 when it matches
                // resMd5 ignoring case and 1 otherwise, so a stored hash "AB12" accepts a file
                // hashing to "ab12".
                val fileMd5: String = PreDownloadUtils.md5sum(path)
                val filesStatus =
                    if (fileMd5.equals(preDownloadItem.resMd5, ignoreCase = true)) {
                        0
                    } else {
                        1
                    }
                Log.d(
                    TAG, "handleServiceCallback" + "path = " + path + ", fileMd5 = " + fileMd5 +
                            ", resMd5 = "
                            + preDownloadItem.resMd5 + ", filesStatus = " + filesStatus
                )
                // The checksum outcome is reported through the wrapper, which is null until init
                // has run; before that the report is skipped.
                gameHelperWrapper?.reportPreDownladInfo(filesStatus, preDownloadItem)
                if (filesStatus != 0) {
                    Log.d(TAG, "mServiceCallback 资源文件md5检查失败，该资源需要重新下载")
                    // Removing the record on a checksum mismatch means the next startPreDownload
                    // finds no row for this package and resource. It then starts the download
                    // again from scratch. It runs on dataContext, after the upsert queued above.
                    GlobalScope.launch(dataContext) { deletePreDownloadData(preDownloadItem) }
                }
                UserActionReport.reportPredownloadDownload(
                    preDownloadItem.pkgName,
                    preDownloadItem.resName,
                    "STATUS_DOWNLOAD_COMPLETE", filesStatus.toString(),
                    preDownloadItem.subStatus.toString()
                )
                // Records with subStatus 3 get no notification-center message; every other
                // subStatus does.
                if (preDownloadItem.subStatus != 3) {
                    NotifyCenterManager.getInstance().insertPreNotifyMsg(preDownloadItem)
                }
            }
            DownloadStatus.STATUS_DOWNLOAD_PAUSED -> {
                UserActionReport.reportPredownloadDownload(
                    preDownloadItem.pkgName,
                    preDownloadItem.resName,
                    "STATUS_DOWNLOAD_PAUSED", "-1",
                    preDownloadItem.subStatus.toString()
                )
                updatePreDownloadData(preDownloadItem)
            }
            DownloadStatus.STATUS_DOWNLOAD_FAILED -> {
                //          资源包下载异常 回调
                Log.w(TAG, "handleServiceCallback 下载异常。")
                UserActionReport.reportPredownloadDownload(
                    preDownloadItem.pkgName,
                    preDownloadItem.resName,
                    "STATUS_DOWNLOAD_FAILED", "-1",
                    preDownloadItem.subStatus.toString()
                )
                updatePreDownloadData(preDownloadItem)
            }
            DownloadStatus.STATUS_DOWNLOAD_STARTED -> {
                //          资源包下载开始 回调

                if (preDownloadItem.totalLength < 1) {
                    UserActionReport.reportPredownloadDownload(
                        preDownloadItem.pkgName,
                        preDownloadItem.resName,
                        "STATUS_DOWNLOAD_STARTED", "-1",
                        preDownloadItem.subStatus.toString()
                    )
                }
                updatePreDownloadData(preDownloadItem)
            }
            else -> {
            }
        }
    }

    /**
     * Stamps expTime only while it is still 0, so a record that already has a stamp keeps it.
     * cleanExpiredResource measures age from this stamp and skips records whose expTime is 0.
     */
    private fun setAutoCleanExpiredTime(item: PreDownloadItem) {
        val currentTime = System.currentTimeMillis()
        if (item.expTime == 0L) {
            item.expTime = currentTime
            Log.d(TAG, "autoCleanExpiredRessource, " + item.resName + " 设置expTime=" + Date(currentTime))
        }
    }

    /**
     * Reads every row of the download database on the calling thread.
     */
    fun getAllPreDownloadData(): List<PreDownloadItem> {
        val downloadDao = DownloadDataBase.getInstance(BaseApplication.getApplication().baseContext)
            .preDownloadDao
        return downloadDao.allPreDownloadInfo
    }

    /**
     * Deletes by the pkgName and resName key on the calling thread; cleanExpiredResource calls it
     * directly and the checksum path calls it on dataContext.
     */
    private fun deletePreDownloadData(item: PreDownloadItem) {
        val downloadDao = DownloadDataBase.getInstance(BaseApplication.getApplication().baseContext)
            .preDownloadDao
        downloadDao.deleteByPackageAndRes(item.pkgName, item.resName)
    }

    /**
     * This is an upsert keyed by pkgName and resName and run off the caller's thread, on one thread
     * of its own (dataContext), so the upserts run one after another in the order of the calls. No
     * row means insert, one row means update in place using that row's id. More than one row is
     * left untouched and only logged.
     */
    private fun updatePreDownloadData(item: PreDownloadItem) {
        Log.w(TAG, "updatePreDownloadData $item.")
        GlobalScope.launch(dataContext) {
            val downloadDao =
                DownloadDataBase.getInstance(BaseApplication.getApplication().baseContext).preDownloadDao
            val items = downloadDao.getAllPreDownloadInfoByPackageAndRes(item.pkgName, item.resName)
            Log.w(TAG, "updatePreDownloadData " + items.size + " .")
            if (items.isEmpty()) {
                Log.w(TAG, "updatePreDownloadData insert .")
                downloadDao.insert(item)
            } else if (items.size == 1) {
                item.id = items[0].id
                Log.w(TAG, "updatePreDownloadData update " + items[0].id + ".")
                downloadDao.update(item)
            } else {
                Log.w(
                    TAG,
                    "updatePreDownloadData " + items + " " + item.pkgName + ", " + item.resName + " invalid."
                )
            }
        }
    }

    /**
     * Every row of the pending queue, read on the caller's thread each time the property is read.
     */
    val allPendingPreDownloadData: List<PreDownloadItem>
        get() {
            val downloadDao = PendingDownloadDataBase.getInstance(BaseApplication.getApplication().baseContext)
                .preDownloadDao
            return downloadDao.allPreDownloadInfo
        }

    /**
     * Removes the queued entry for this key; startPreDownload calls it once a pending item has
     * been handled.
     */
    private fun deletePendingPreDownloadData(item: PreDownloadItem) {
        val downloadDao = PendingDownloadDataBase.getInstance(BaseApplication.getApplication().baseContext)
            .preDownloadDao
        downloadDao.deleteByPackageAndRes(item.pkgName, item.resName)
    }

    /**
     * The same keyed upsert as updatePreDownloadData, but against the pending database and
     * launched on GlobalScope's default dispatcher rather than dataContext. Adopting the existing
     * row's id makes update overwrite that row instead of adding a second; more than one matching
     * row is only logged.
     */
    fun updatePendingPreDownloadData(item: PreDownloadItem) {
        GlobalScope.launch {
            val downloadDao =
                PendingDownloadDataBase.getInstance(BaseApplication.getApplication().baseContext).preDownloadDao
            val items = downloadDao.getAllPreDownloadInfoByPackageAndRes(item.pkgName, item.resName)
            if (items.size <= 0) {
                PendingDownloadDataBase.getInstance(BaseApplication.getApplication().baseContext).preDownloadDao.insert(
                    item
                )
            } else if (items.size == 1) {
                item.id = items[0].id
                PendingDownloadDataBase.getInstance(BaseApplication.getApplication().baseContext).preDownloadDao.update(
                    item
                )
            } else {
                Log.w(
                    TAG,
                    "updatePreDownloadData " + item.pkgName + ", " + item.resName + " invalid."
                )
            }
        }
    }
    //初始化
    fun init() {
        Log.d(TAG, "PreDownloadManagerV2 init")
        // The context has to be set before the GameHelper wrapper's init, which dereferences it
        // with !!.
        mContext = BaseApplication.getApplication().baseContext
            // Binding is asynchronous, so mPreDownloadService is still null when init returns;
            // service calls made before onServiceConnected are skipped.
            bindPreDownloadService()
            //gameHelper sdk 初始化
            gameHelperWrapper = GameHelperWrapper().apply {
                init(mContext!!)
            }
            //开始各种监控
            registerSwitchesList(mContext!!)
    }
    /**
     * Binds and also starts the service; a started service keeps running after unbinding until it
     * is stopped. Setting the package confines the intent to this app's own service, and any
     * exception is printed and swallowed.
     */
    private fun bindPreDownloadService() {
        try {
            val intent = Intent()
            intent.action = "com.tencent.southpole.appstore.predownload"
            intent.setPackage(BaseApplication.getApplication().packageName)
            BaseApplication.getApplication().bindService(intent, mConnection, Context.BIND_AUTO_CREATE)
            BaseApplication.getApplication().startService(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //监听的开关数组
    private val mSwitchList: List<PreDownloadSwitch> by lazy {
        //设置context
        mContext = BaseApplication.getApplication().baseContext

        //建立开关数组
        ArrayList<PreDownloadSwitch>().apply {
            // Built on first access, which also sets mContext; Kotlin's default lazy is
            // synchronized, so the registration coroutine and a concurrent isSwitchesOn share one
            // list. The game-mode observer comes from its get factory, while the network switch is
            // a new instance.
            add(
                GameModeObserver.get(
                    mContext!!
                )
            )
            add(NetworkSwitch(mContext!!))
        }
    }

    //注册条件 listener 到调用者
    private fun registerSwitchesList(context: Context) {
        // Each switch in mSwitchList gets the same listener, so pause and resume messages from all
        // of them go through mSwitchListener.
        GlobalScope.launch {
            for (pds in mSwitchList) {
                pds.registerListener(mSwitchListener)
            }
        }
    }

    /**
     * True only when every switch accepts this subStatus and the pre-download Wi-Fi and battery
     * preferences both hold; it stops at the first failing check. Example: if the network switch
     * rejects subStatus 2, the Wi-Fi and battery checks never run and startPreDownload queues the
     * item.
     */
    fun isSwitchesOn(subStatus:Int): Boolean {

        for (pds in mSwitchList) {
            if (!pds.isSwitchOn(subStatus)) {
                Log.d(TAG, "isSwitchesOn " + pds.switchName + " false")
                return false
            }
        }

        //判断预下载wifi开关是否打开
        if (!PreDownloadUtils.getPreDownloadWifiSwitchOn()) {
            Log.d(TAG, "isSwitchesOn 预下载开关 false") //条件不满足开关
            return false
        }

        //判断电量条件
        if(!PreDownloadUtils.getBatteryStatusSwitchOn()) {
            Log.d(TAG, "isSwitchesOn 电量 false")
            return false
        }
        Log.d(TAG, "isSwitchesOn true")
        return true
    }

    /**
     * Runs its database reads and deletes on the calling thread. Only completed records with a
     * positive expTime are candidates, since expTime is stamped at completion.
     */
    fun cleanExpiredResource() {
        val itemList: List<PreDownloadItem>? = getAllPreDownloadData()
        if (!itemList.isNullOrEmpty()) {

//      只清理可以安装的资源
            val downloadingList: MutableList<PreDownloadItem> = ArrayList()
            for (item in itemList) {
//        只有资源文件下载完成时才设置过期时间
                if (item.status == DownloadStatus.STATUS_DOWNLOAD_COMPLETE && item.expTime > 0) {
                    downloadingList.add(item)
                }
            }
            for (item in downloadingList) {
                Log.d(TAG, "cleanExpiredResource, 检查数据有效性 item: $item")
                val currentTime = System.currentTimeMillis()
                // Both intervals are read per item from preferences with a default of 7200 and
                // multiplied by 1000 to compare with millisecond timestamps: 7200 becomes
                // 7,200,000 ms, two hours.
                val EXPIRE_TIME =
                    PreferenceHelper.getInstance().getLong("SpConfig_PREDOWNLOAD_CLEAN_RES_INTERVAL", 7200L) * 1000
                val SUBSTATUS_EXPIRE_TIME =
                    PreferenceHelper.getInstance().getLong("SpConfig_PREDOWNLOAD_SUBSTATUS_CLEAN_RES_INTERVAL", 7200L) * 1000
                Log.d(
                    TAG,
                    "cleanExpiredResource EXPIRE_TIME interval: $EXPIRE_TIME, $SUBSTATUS_EXPIRE_TIME"
                )
                // subStatus 0 or 3 uses the first interval and 2 or 4 the second; any other
                // subStatus is never cleaned here. Example: with the defaults, a subStatus 3
                // record stamped at T is removed on the first run after T + 7,200,000 ms.
                if ((item.subStatus == 0
                            || item.subStatus == 3)
                    && (currentTime - item.expTime > EXPIRE_TIME)
                    || (item.subStatus == 2
                            || item.subStatus == 4) && (
                            currentTime - item.expTime > SUBSTATUS_EXPIRE_TIME)
                ) {
                    Log.d(
                        TAG,
                        "cleanExpiredResource 自动清理时间已经, 清理item: $item"
                    )
                    // The row is deleted in every case, while the file is removed through the
                    // service only when it is bound.
                    deletePreDownloadData(item)
                    if (mPreDownloadService != null) {
                        mPreDownloadService!!.deleteFile(item.path + File.separator + item.resName)
                    }
                    UserActionReport.reportPredownloadResDelete(
                        item.pkgName,
                        item.resName,
                        "cleanExpiredResource"
                    )
                } else {
                    Log.d(
                        TAG,
                        "cleanExpiredResource expTime=" + Date(currentTime) + "，删除资源补丁时间未到。"
                    )
                }
                // This check only logs; nothing is deleted here.
                if (!Utils.isFileExists(item.path + item.resName)) {
                    Log.d(TAG, "cleanExpiredResource 文件已经被消耗或者删除，清理记录")
                }
            }
        } else {
            Log.d(TAG, "cleanExpiredResource 无数据记录，不清理目录")
        }
    }

    /**
     * Linear scan matching on both pkgName and resName; returns the first matching index, or -1
     * when nothing matches or the list is empty.
     */
    private fun getPreDownloadItemIndex(
        preDownloadItem: PreDownloadItem,
        itemList: List<PreDownloadItem>
    ): Int {
        for (i in itemList.indices) {
            if (itemList[i].pkgName == preDownloadItem.pkgName && itemList[i].resName == preDownloadItem.resName) {
                return i
            }
        }
        return -1
    }

    /**
     * On the IO dispatcher, each item is queued only when neither the pending database nor the
     * download database has a row for its pkgName and resName, so items already queued or already
     * under way are not added twice. A null list does nothing.
     */
    private fun addPreDownloadQueue(itemInfos: List<PreDownloadItem>?) {
        GlobalScope.launch(Dispatchers.IO) {
            val pendingDownloadDao =
                PendingDownloadDataBase.getInstance(BaseApplication.getApplication()).preDownloadDao
            val downloadDao =
                DownloadDataBase.getInstance(BaseApplication.getApplication()).preDownloadDao
            if (itemInfos != null) {
                for (item in itemInfos) {
                    val pendingItem = pendingDownloadDao.getPreDownloadInfoByPackageAndResName(
                        item.pkgName,
                        item.resName
                    )
                    val isAdded =
                        if (pendingItem == null) false else true
                    val downloadItem = downloadDao.getPreDownloadInfoByPackageAndResName(
                        item.pkgName,
                        item.resName
                    )
                    val downloading =
                        if (downloadItem == null) false else true
                    if (!isAdded && !downloading) {
                        // The PENDING status matters later: startPreDownload removes the pending
                        // row only for items carrying it.
                        item.status = DownloadStatus.STATUS_DOWNLOAD_PENDING
                        Log.d(
                            TAG,
                            "addPreDownloadQueue add item " + item.pkgName + " " + item.resName
                        )
                        updatePendingPreDownloadData(item)
                    } else {
                        Log.d(
                            TAG,
                            "addPreDownloadQueue item " + item.pkgName + " " + item.resName
                                    + " isAdded=" + isAdded + " downloading=" + downloading
                        )
                    }
                }
            }
        }
    }

    /**
     * Single-item form of the same check, used by startPreDownload when the switches are off.
     */
    private fun addPreDownloadQueue(item: PreDownloadItem) {
        GlobalScope.launch(Dispatchers.IO) {
            val pendingDownloadDao =
                PendingDownloadDataBase.getInstance(BaseApplication.getApplication()).preDownloadDao
            val downloadDao =
                DownloadDataBase.getInstance(BaseApplication.getApplication()).preDownloadDao
            val pendingItem = pendingDownloadDao.getPreDownloadInfoByPackageAndResName(
                item.pkgName,
                item.resName
            )
            val isAdded =
                if (pendingItem == null) false else true
            val downloadItem = downloadDao.getPreDownloadInfoByPackageAndResName(
                item.pkgName,
                item.resName
            )
            val downloading =
                if (downloadItem == null) false else true
            if (!isAdded && !downloading) {
                item.status = DownloadStatus.STATUS_DOWNLOAD_PENDING
                Log.d(
                    TAG,
                    "addPreDownloadQueue add item " + item.pkgName + " " + item.resName
                )
                updatePendingPreDownloadData(item)
            } else {
                Log.d(
                    TAG,
                    "addPreDownloadQueue item " + item.pkgName + " " + item.resName
                            + " isAdded=" + isAdded + " downloading=" + downloading
                )
            }
        }
    }

    companion object {
        private val TAG = "PreDownloadManagerV2"
        private var instance: PreDownloadManagerV2? = null
        /**
         * Created lazily on the first get; the constructor is private, so get is the only way to
         * obtain the manager.
         */
        private fun getInstance(): PreDownloadManagerV2 {
            if (instance == null) {
                instance = PreDownloadManagerV2()
            }
            return instance!!
        }
        fun get(): PreDownloadManagerV2 {
            return getInstance()
        }

    }

    /**
     * Switches are checked per item because the verdict depends on each item's subStatus; items
     * that fail are parked in the pending database and started later by resumePreDownload when a
     * switch sends resume_download.
     */
    fun startPreDownload(itemList: List<PreDownloadItem>) {
        Log.d(TAG, "startPreDownload data: $itemList")

        for (item in itemList) {
            if (isSwitchesOn(item.subStatus)) {
                startPreDownload(item)
            } else {
                addPreDownloadQueue(item)
            }
        }

    }

    /**
     * Dispatches on resStatus: 0 goes through the start logic, 1 pauses this resource in the
     * service, and any other value is only logged.
     */
    private fun startPreDownload(itemData: PreDownloadItem) {
        Log.d(TAG, "startPreDownload itemData: $itemData")
        if (itemData.resStatus == 0) {
            // For status 0 or PENDING the download database decides: no row starts a new download
            // from itemData; a COMPLETE row starts nothing; a PAUSED, FAILED or STARTED row
            // restarts from the stored row when its file is not on disk; any other row status is
            // left alone as in progress.
            if (itemData.status == 0 || itemData.status == DownloadStatus.STATUS_DOWNLOAD_PENDING) {
                val preItem = DownloadDataBase.getInstance(BaseApplication.getApplication().baseContext)
                    .preDownloadDao
                    .getPreDownloadInfoByPackageAndResName(itemData.pkgName, itemData.resName)
                if (preItem == null) {
                    Log.w(TAG, "startPreDownload no data.")
                    mPreDownloadService?.start(IPreDownloadItem(itemData))
                } else if (preItem.status == DownloadStatus.STATUS_DOWNLOAD_COMPLETE) {
                    if (Utils.isFileExists(itemData.path + itemData.resName)) {
                        Log.w(TAG, "startPreDownload res files has downloaded.")
                    } else {
                        Log.w(TAG, "startPreDownload file not exist.")
                    }
                } else if (preItem.status == DownloadStatus.STATUS_DOWNLOAD_PAUSED || preItem.status == DownloadStatus.STATUS_DOWNLOAD_FAILED || preItem.status == DownloadStatus.STATUS_DOWNLOAD_STARTED) {
                    Log.d(TAG, "startPreDownload preItem status = " + preItem.status)
                    if (!Utils.isFileExists(preItem.path + preItem.resName)) {
                        // The stored record is sent rather than itemData, so the service receives
                        // the persisted fields, including the row id.
                        mPreDownloadService?.start(IPreDownloadItem(preItem))
                    } else {
                        Log.w(TAG, "startPreDownload res files has downloaded.")
                    }
                } else {
                    Log.w(TAG, "startPreDownload res file downloading.")
                }
                // 待下载队列里的记录在开始下载后移除
                if (itemData.status == DownloadStatus.STATUS_DOWNLOAD_PENDING) {
                    Log.w(TAG, "startPreDownload pending delete.")
                    deletePendingPreDownloadData(itemData)
                }
            } else if (itemData.status == DownloadStatus.STATUS_DOWNLOAD_PAUSED || itemData.status == DownloadStatus.STATUS_DOWNLOAD_FAILED || itemData.status == DownloadStatus.STATUS_DOWNLOAD_STARTED) {
                Log.w(TAG, "startPreDownload status " + itemData.status + ".")
                if (!Utils.isFileExists(itemData.path + itemData.resName)) {
                    mPreDownloadService?.start(IPreDownloadItem(itemData))
                } else {
                    Log.w(TAG, "startPreDownload res files has downloaded.")
                }
            } else {
                Log.d(TAG, "startPreDownload res files download completed.")
            }
        } else if (itemData.resStatus == 1) {
            mPreDownloadService?.pause(itemData.pkgName, itemData.resName)
        } else {
            Log.d(
                TAG,
                "资源包已经下载完成，后台还没有下线，此种情况不处理"
            )
        }
    }



    private fun pausePreDownload(pkgname: String?) {
        mPreDownloadService?.pause(pkgname,null)
    }

    /**
     * Called when a switch sends pause_download; any exception from the remote call is printed and
     * ignored.
     */
    private fun pausePreDownload() {
        try {
            mPreDownloadService?.pauseAll()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On the IO dispatcher, merges download-database rows first and pending rows second, then
     * starts each item whose switches pass for its subStatus. It is triggered by resume_download
     * and by reconnecting after a binder death. Example: a PENDING row with subStatus 2 reaches
     * startPreDownload only if every switch accepts 2, and is then removed from the pending
     * database.
     */
    private fun resumePreDownload() {
        var data: List<PreDownloadItem>? = null
        GlobalScope.launch(Dispatchers.IO) {
            data = getAllPreDownloadData() + allPendingPreDownloadData
            Log.d(TAG, "resumePreDownload data: $data")

            data?.let {
                for (item in it) {
                    if (isSwitchesOn(item.subStatus)) {
                        startPreDownload(item)
                    }
                }
            }
        }
    }

    /**
     * Restarts every record of one package with resStatus 0 straight from the download database,
     * without checking switches or whether its file exists.
     */
    private fun resumePreDownload(pkgname: String?) {
        val downloadDao =
            DownloadDataBase.getInstance(BaseApplication.getApplication().baseContext).preDownloadDao
        val itemList: MutableList<PreDownloadItem> = downloadDao.getPreDownloadInfoForPackage(pkgname).toMutableList()
        val downloadingList: MutableList<PreDownloadItem> = ArrayList()

//      只恢复 可以下载的 资源
        for (item in itemList) {
            if (item.resStatus == 0) {
                downloadingList.add(item)
            }
        }
        for (item in downloadingList) {
            mPreDownloadService?.start(
                IPreDownloadItem(item)
            )
        }
    }

    private fun stopPreDownload() {
        mPreDownloadService?.stopAll()
    }

    private fun stopPreDownload(pkgname: String?) {
        mPreDownloadService?.stop(pkgname, null)
    }
//---------------------------预安装--------------------

    fun combineAndInstallPackage(
        context: Context,
        downloadItem: DownloadItem
    ) {


        // Beta or test builds skip the merge and go straight to the normal download path with
        // false.
        if (downloadItem.isBetaDownloadApp()) {
            // 内测包 或者测试包的情况就不合成了
            DownloadManager.getInstance().downloadImpl2(false, downloadItem)
            return
        } else {
            // Unconfined starts the coroutine on the caller's thread; after await it continues on
            // the thread that completed the merge, so downloadImpl2 runs there rather than on the
            // caller's thread.
            GlobalScope.launch(Dispatchers.Unconfined) {
                val result = GlobalScope.async(Dispatchers.IO) {
                    combinePreDownloadedPackage(context, downloadItem)
                }

                val combineResult = result.await() // 获取合并结果

                DownloadManager.getInstance().downloadImpl2(combineResult, downloadItem)
            }
        }


    }

    /**
     * Blocks the calling thread throughout. Returns true only when a matching pre-download for
     * this package has the update's versionCode, its file exists and GameHelper merges it with
     * result 0; every other case returns false, and the caller then continues with the normal
     * update.
     */
    fun combinePreDownloadedPackage(
        context: Context,
        downloadItem: DownloadItem
    ): Boolean {


        var items: List<PreDownloadItem> = emptyList()
        // runBlocking on IO holds the caller until the query finishes; items stays empty when no
        // rows come back.
        runBlocking(Dispatchers.IO) {
            val appDownloadDao = DownloadDataBase.getInstance(context).preDownloadDao
            items = appDownloadDao.getPreDownloadInfoByStates(
                downloadItem.pkgName,
                19,
                3
            )
            Log.d(
                "preInstall",
                " 数据库查询 mAppInfo.pkgName " + downloadItem.pkgName + "  DownloadStatus 19"
            )
        }

        val dbItems = items
        if (dbItems.isEmpty()) {
            Log.d("preInstall", " 没有预下载的包资源，走正常更新逻辑 ")
            return false
        }

        var maxInfo: PreDownloadItem? = null
        // pkgVersion is a string; a non-numeric value makes toInt throw NumberFormatException out
        // of this method.
        var maxVersion = dbItems[0].pkgVersion.toInt()

        // Find the record with the maximum pkgVersion
        for (item in dbItems) {
            // With >=, equal versions resolve to the last one in query order. Example: pkgVersions
            // "100", "102", "102" select the third row with maxVersion 102.
            if (item.pkgVersion.toInt() >= maxVersion) {
                maxVersion = item.pkgVersion.toInt()
                maxInfo = item
            }
        }

        Log.d("preInstall", " 得到版本号最大的一条记录 " + maxInfo?.pkgVersion)
        // Also covers a null maxInfo, since null never equals the Int versionCode. Example:
        // maxVersion 102 against versionCode 103 returns false.
        if (maxInfo?.pkgVersion?.toInt() != downloadItem.versionCode) {
            Log.d(
                "preInstall",
                " 后台版本最新版本和预下载资源版本不一致， res " + maxInfo?.pkgVersion + "   app " + downloadItem.versionCode
            )
            return false
        }

        // Lets Kotlin treat maxInfo as non-null for the rest of the method.
        if (maxInfo == null) {
            Log.d("preInstall", " 没有获得最大版本数据 ：")
            return false
        }

        //真实资源包路径
        val appPath = maxInfo.path + File.separator + maxInfo.resName
        Log.d("preInstall", " 资源保存路径 " + appPath)


        if (!File(appPath).exists()) {
            Log.d("preInstall", " 文件不存在 ：")
            return false
        }

        Log.d("preInstall", " 资源文件存在 ")

        var combineResult = false

        // runBlocking is needed to call the suspending combinePackage from this non-suspending
        // method.
        runBlocking {
            val resultCode = combinePackage(context, downloadItem, maxInfo, appPath)
            if (resultCode == 0) {
                Log.d("preInstall", " 合成资源成功 ")
                // 安装apk时的保存路径
                val newAppPath = DownloadConstant.DOWNLOAD_PATH + File.separator + maxInfo.resName
                Utils.moveFile(appPath, newAppPath, true)
                downloadItem.path = newAppPath
                downloadItem.size = File(downloadItem.path).length()
                combineResult = true
            } else {
                Log.d("preInstall", " 合成资源失败 ：$resultCode")
                combineResult = false
            }
        }
        return combineResult
    }

    /**
     * Runs GameHelper.combinePackage on the IO dispatcher with the update's url, the local
     * resource path, its MD5 and package name, and returns the result code unchanged; the caller
     * treats 0 as success. The initial -1 is replaced by that result whenever the block completes.
     */
    private suspend fun combinePackage(
        context: Context,
        downloadItem: DownloadItem,
        maxInfo: PreDownloadItem,
        appPath: String
    ): Int {
        var flag = -1
        withContext(Dispatchers.IO) {
            Log.d(
                "preInstall", " 开始合成 ：" +
                        "appurl = " + downloadItem.url
                        + "  appmd5 = " + downloadItem.md5
                        + "  path = " + appPath
                        + "  datamd5 = " + maxInfo.resMd5
                        + "  datapkgname = " + maxInfo.pkgName
            )
//                          合成 补丁
            flag = GameHelper.combinePackage(
                context, "southpole", downloadItem.url, null, appPath, maxInfo.resMd5, maxInfo.pkgName
            )
            if (!(flag == 0)) {
                Log.d("preInstall", " 合成失败 合成失败，直接清除资源和数据库")
            }
        }
        return flag
    }

}
