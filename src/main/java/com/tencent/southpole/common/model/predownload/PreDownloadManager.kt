/*
 * Runs the pre-download pipeline for game resource patches. The pipeline asks the backend which
 * installed packages qualify. It then asks the game helper for version data through a callback and
 * asks the backend for resource details. Finally it reconciles the answer with the local
 * pre-download database and starts or pauses downloads through a bound in-app service. Every step
 * runs as a message on one HandlerThread, where PreDownloadHandler's state field lets a step
 * proceed only after the one before it, so one pass runs at a time. Service status callbacks,
 * binder death, Wi-Fi validation changes and game-mode switches feed the same handler, and init()
 * must run before any of it.
 */
package com.tencent.southpole.common.model.predownload

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.RemoteException
import com.selrevo.method.call.lib.SensitiveInfoHookUtils
import com.github.salomonbrys.kotson.fromJson
import com.tencent.southpole.appstore.utils.PreferenceHelper
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.download.DownloadDataBase
import com.tencent.southpole.common.model.download.bean.DownloadItem
import com.tencent.southpole.common.model.download.callback.DownloadStatus
import com.tencent.southpole.common.model.predownload.bean.GameResourceItem
import com.tencent.southpole.common.model.predownload.bean.GameVersionCBData
import com.tencent.southpole.common.model.predownload.bean.GameVersionItem
import com.tencent.southpole.common.model.predownload.bean.IPreDownloadItem
import com.tencent.southpole.common.model.predownload.bean.PreDownloadItem
import com.tencent.southpole.common.model.predownload.bean.getPreDownloadItem
import com.tencent.southpole.common.model.predownload.service.GameHelperWrapper
import com.tencent.southpole.common.model.repositories.InstalledPackageRepository
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.GsonUtils
import com.tencent.southpole.common.utils.NetworkUtils
import com.tencent.southpole.common.utils.NotificationItem
import com.tencent.southpole.common.utils.NotificationUtils
import com.tencent.southpole.common.utils.SystemUtils
import com.tencent.southpole.common.utils.log.Log
import com.tencent.tgpa.vendorpd.GameCallback
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Date
import java.util.Random
import java.util.concurrent.atomic.AtomicBoolean
import jce.southpole.AppInfoForPreDownload
import jce.southpole.GetPreDownloadAppDetailsReq
import jce.southpole.GetValidPreDownloadPkgsReq
import jce.southpole.PreDownloadDetail
import jce.southpole.PreDownloadForDetail
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Singleton reached through get(). The private constructor does no work; handlers, context and
 * service binding exist only after init().
 */
class PreDownloadManager private constructor() {
    companion object {
        const val TAG = "PreDownloadManager"
        /**
         * Message codes for PreDownloadHandler. Codes 2, 3, 4 and 16 are the pipeline steps; each
         * is honoured only when the handler's state matches the step before it.
         */
        private const val MSG_UPDATE_PREDOWNLOAD_DATABASE = 1
        private const val MSG_REQUEST_PACKAGES = 2
        private const val MSG_REQUEST_VERSION_INFO = 3
        private const val MSG_REQUEST_RES_DETAIL = 4
        private const val MSG_SERVICE_CALLBACK = 5
        private const val MSG_START_PREDOWNLOAD = 16
        private const val MSG_PAUSE_PREDOWNLOAD = 17
        private const val MSG_RESUME_PREDOWNLOAD = 18
        private const val MSG_STOP_PREDOWNLOAD = 19
        private const val MSG_WIFI_RESUME = 48
        private const val MSG_GAME_MODE_ENTER = 64
        private const val MSG_GAME_MODE_EXIT = 65

        /**
         * Values carried in arg1 with MSG_UPDATE_PREDOWNLOAD_DATABASE; they pick between saving a
         * status change, saving a verified completion, or deleting the record.
         */
        private const val MSG_ARG_UPDATE_DATA = 32
        private const val MSG_ARG_UPDATE_DATA_COMPLETE = 33
        private const val MSG_ARG_DELETE_DATA = 34

        /**
         * 60 * 60 * 2 * 1000 = 7,200,000 ms, i.e. two hours.
         */
        private const val REQUEST_INTERVAL = 60 * 60 * 2 * 1000L

        /**
         * The custom getter builds the instance on first read, so the !! in get() does not throw.
         */
        private var instance: PreDownloadManager? = null
            get() {
                if (field == null) {
                    field = PreDownloadManager()
                }
                return field
            }

        /**
         * While true, init() takes the application's base context instead of
         * BaseApplication.getContext().
         */
        const val TEST = true

        fun get(): PreDownloadManager {
            return instance!!
        }
    }

    /**
     * Handler on the private "preDownloadManager" thread. It stays null until init(), and every
     * send uses ?., so messages sent before init() are dropped without error.
     */
    internal var mThreadHandler: Handler? = null
    /**
     * Main-looper handler; API calls and their observers are posted here, and their results are
     * sent back to mThreadHandler.
     */
    private var mHandler: Handler? = null

    /**
     * Remote service proxy, set in onServiceConnected and cleared on disconnect; while it is null,
     * every start, pause, stop and delete call through ?. does nothing.
     */
    private var mPreDownloadService: IPreDownloadService? = null

    private var mGameHelperWrapper: GameHelperWrapper? = null

    private var mContext: Context? = null

    /**
     * Held while binderDied rebinds the service and checks for tasks to resume.
     */
    private val serviceLock = Any()

    /**
     * Created once by getDeathRecipient() and reused for every later link.
     */
    private var mDeathRecipient: IBinder.DeathRecipient? = null

    /**
     * Package name to betaSubStatus, filled from the valid-packages response. It feeds the detail
     * request and the new database items, and startPreDownload sets it back to null when it
     * finishes.
     */
    private var mSubStatusDataMap:Map<String, Int>? = null
    /**
     * Version data per package, saved by requestAppDetail when the version callback reports
     * success; startPreDownload returns at once while it is null.
     */
    private var mGameVersionCBDataMap:Map<String, GameVersionItem>? = null
    /**
     * Tracks whether the Wi-Fi network was last seen as validated. Only a false-to-true change
     * sends MSG_WIFI_RESUME, so repeated capability updates do not trigger repeated resumes.
     */
    private val mCapacityState = AtomicBoolean(true)

    /**
     * True from a successful connect until the next disconnect.
     */
    private var bServiceInit: Boolean = false

    /**
     * "onEnter" pauses all downloads through MSG_GAME_MODE_ENTER. "onExit" schedules a new
     * pipeline pass after 1000 ms. Any other message is ignored.
     */
    private val mGameModeListener: SwitchListener = object : SwitchListener {

        override fun update(message: String) {
            if (message == "onEnter") {
                Log.d(TAG, "mSwitchListener onEnter: packageName")
                mThreadHandler?.sendEmptyMessage(MSG_GAME_MODE_ENTER)
            } else if (message == "onExit") {
                // 退出游戏模式
                Log.d(TAG, "mSwitchListener onExit game.")
                requestPreDownloadGameUpdate(1000)
            }
        }
    }

    /**
     * Called by the game helper with the version answer as a JSON string. Parsing and the next
     * request run on the handler thread through MSG_REQUEST_RES_DETAIL rather than in the caller's
     * thread.
     */
    private val mGameResVersionCallback: GameCallback = object : GameCallback {
        //获取预下载游戏资源版本信息的回调
        override fun getPreDownloadVersionInfo(info: String?): Int {
            Log.d(TAG, "getPreDownloadVersionInfo info = $info")
            var msg = Message.obtain(mThreadHandler, MSG_REQUEST_RES_DETAIL, info)
            mThreadHandler?.sendMessage(msg)
            // The return value does not depend on info; the real result travels only through the
            // message.
            return -1
        }
    }

    /**
     * Status updates from the service arrive on a binder thread. Only the unwrapped item, which
     * may be null, is handed to the handler thread, so all database work stays on that thread.
     */
    private val mServiceCallback: IPreDownloadStatusCb.Stub =
        object : IPreDownloadStatusCb.Stub() {
            override fun onChange(item: IPreDownloadItem?) {
                Log.d(TAG, "mServiceCallback onChange ${item?.item}")
                mThreadHandler?.sendMessage(Message.obtain(mThreadHandler, MSG_SERVICE_CALLBACK, item?.item))
            }
        }

    /**
     * On connect it registers the status callback and links the death recipient. A RemoteException
     * is only printed, and bServiceInit has already been set true by then.
     */
    private val mConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
            bServiceInit = false
            mPreDownloadService = null
        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            Log.v(TAG, "onServiceConnected")
            if (service != null) {
                mPreDownloadService = IPreDownloadService.Stub.asInterface(service)
                if (null != mPreDownloadService) {
                    try {
                        bServiceInit = true
                        mPreDownloadService?.registerStatusCb(mServiceCallback)
                        service.linkToDeath(getDeathRecipient(), 0)
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * On binder death it rebinds the service under serviceLock. It then checks the database for
     * failed or paused items and, if it finds any, requests a new pipeline pass. Exceptions from
     * either step are logged rather than thrown.
     */
    private fun getDeathRecipient(): IBinder.DeathRecipient {
        if (mDeathRecipient == null) {
            mDeathRecipient = object : IBinder.DeathRecipient {
                override fun binderDied() {
                    Log.w(TAG, "DownloadService binderDied")
                    synchronized(serviceLock) {
                        try {
                            bindPreDownloadService()
                            tryResumePredownloadTask()
                        } catch (throwable: Exception) {
                            Log.w(TAG, "unlinkToDeath", throwable)
                        }
                    }
                }
            }
        }
        return mDeathRecipient!!
    }

    //初始化PreDownloadManager
    fun init() {
        Log.d(TAG, "PreDownloadManager init")
        mContext =
            if (TEST) BaseApplication.getApplication().baseContext else BaseApplication.getContext()
        bindPreDownloadService()
        mGameHelperWrapper = GameHelperWrapper()
        mGameHelperWrapper?.init(mContext!!)
        mHandler = Handler(Looper.getMainLooper())
        mThreadHandler = PreDownloadHandler(HandlerThread("preDownloadManager").apply { start() }.looper)
        registNeworkCallback()
    }

    /**
     * Queues MSG_REQUEST_PACKAGES after delay ms. The handler acts on it only in INIT state, and
     * when it does it removes other pending copies, so bursts of requests collapse into one pass.
     */
    fun requestPreDownloadGameUpdate(delay: Long = 0) {
        Log.d(TAG, "requestPreDownloadGameUpdate delay = $delay")
        mThreadHandler?.sendEmptyMessageDelayed(MSG_REQUEST_PACKAGES, delay)
    }

    /**
     * Binds by action, limited to this app's own package. BIND_AUTO_CREATE creates the service if
     * it is not running, and mConnection receives the proxy.
     */
    private fun bindPreDownloadService() {
        with(Intent()) {
            action = "com.tencent.southpole.appstore.predownload"
            `package` = BaseApplication.getApplication().packageName
            BaseApplication.getApplication().bindService(this, mConnection, Context.BIND_AUTO_CREATE)
        }
    }

    /**
     * Runs on the handler thread. It lists non-system apps and keeps only those known to
     * InstalledPackageRepository; return@apply skips unknown ones, like continue. Each entry
     * carries version, channel and a fixed 0.
     */
    private fun requestPackageList() {
        val list = SystemUtils.getAppListExcludeSystem(BaseApplication.getApplication())

        val reqData = ArrayList<AppInfoForPreDownload>()
        list.forEach apply@{
            val installInfo = InstalledPackageRepository.get()
                .installedPackage[it.packageName] ?: return@apply
            reqData.add(
                AppInfoForPreDownload(
                    it.packageName,
                    installInfo.version,
                    installInfo.channel,
                    0
                )
            )
        }

        // The API call and its observer run on the main handler. The outcome returns as
        // MSG_REQUEST_VERSION_INFO, whose obj is the package list (an empty list if the body has
        // none) or null on failure.
        mHandler?.post {
            val startTime = System.currentTimeMillis()
            ApiRepository.getAppStoreService().getValidPreDownloadPkgs(
                GetValidPreDownloadPkgsReq(
                    reqData,
                    1
                )
            ).observeForever {
                Log.d(TAG, "requestPreDownloadPackageList, res = $it")
                val msg = Message()
                msg.what = MSG_REQUEST_VERSION_INFO
                if (it is ApiSuccessResponse) {
                    // associate keeps the last betaSubStatus when the same pkgName appears more
                    // than once.
                    mSubStatusDataMap = it.body.preDownloadDatas?.associate { data ->
                        data.pkgName to data.betaSubStatus
                    }
                    Log.d(TAG, "mSubStatusDataMap = $mSubStatusDataMap")
                    val packageList = it.body.pkgNameList
                    Log.v(TAG, "requestPackageList packageList: $packageList")
                    msg.obj = packageList ?: ArrayList<String>()
                } else {
                    Log.w(TAG, "ApiResponse<ValidPreDownloadPkgsData> excepiton. send null obj.")
                }
                mThreadHandler?.sendMessage(msg)
            }
            val cost = System.currentTimeMillis() - startTime
            Log.d(TAG, "requestPackageList cost $cost")
        }
    }

    /**
     * The answer does not come back from this call; it arrives later through
     * mGameResVersionCallback.getPreDownloadVersionInfo.
     */
    private fun getPreDownloadVersonInfoList(packages: ArrayList<String>) {
        mGameHelperWrapper?.getGameVersionUpdateInfo("southpole", packages, mGameResVersionCallback)
    }

    // 返回值：0 继续请求资源详情，1 资源均已下载，2 异常
    private fun requestAppDetail(info: String): Int {
        // Return codes are 0 (detail request sent, move to REQUEST_RES_DETAIL), 1 (helper says
        // everything is downloaded, run offline cleanup) and 2 (parse failure or helper error,
        // reset). Do not confuse ret with gameVersionCBData.ret: helper code 4 maps to ret 1,
        // while codes 1, 2 and others leave ret at 2. Each path reports
        // reportPredownloadVersionInfoAsk exactly once.
        var ret = 2
        var errMsg: String
        val gameVersionCBData: GameVersionCBData
        try {
            // Malformed JSON is caught below and returns 2 after a report.
            gameVersionCBData = GsonUtils.spGson.fromJson<GameVersionCBData>(info)
            if (gameVersionCBData == null) {
                Log.w(TAG, "requestAppDetail gameVersionCBData is null return")
                errMsg = "requestAppDetail gameVersionCBData is null return"
                UserActionReport.reportPredownloadVersionInfoAsk(mSubStatusDataMap?.toString(), info, errMsg)
                return ret
            }
        } catch (e: Exception) {
            errMsg = "requestAppDetail exception."
            Log.w(TAG, errMsg, e)
            UserActionReport.reportPredownloadVersionInfoAsk(mSubStatusDataMap?.toString(), info, errMsg)
            return ret
        }
        Log.d(
            TAG, "getPreDownloadVersionInfo ret = " + gameVersionCBData.ret
                + ", data: " + gameVersionCBData.data
        )
        // ret: 0 成功，1 网络异常，2 请求失败，4 全部已下载，其他为服务器出错
        when (gameVersionCBData.ret) {
            // Builds one PreDownloadForDetail per package in the helper's data. The request names
            // every resource in that package's pkgList.
            0 -> {
                val reqAppDetails = ArrayList<PreDownloadForDetail>()
                gameVersionCBData.data.forEach { (t, u) ->
                    val data = PreDownloadForDetail()
                    data.pkgName = t
                    // A package missing from the installed repository gets an empty channel rather
                    // than null.
                    data.channelId = InstalledPackageRepository.get().installedPackage.get(t)?.channel.orEmpty()
                    data.resNameList = ArrayList()
                    u.pkgList.forEach { resItem ->
                        data.resNameList.add(resItem.pkg)
                    }
                    // A package with no sub-status from the earlier response is sent with status
                    // 0.
                    data.status = mSubStatusDataMap?.get(t) ?: 0
                    reqAppDetails.add(data)
                }
                // Saved for startPreDownload, which uses it to build items and returns at once
                // while it is null.
                mGameVersionCBDataMap = gameVersionCBData.data
                Log.v(TAG, "requestAppDetail reqAppDetails: ${GsonUtils.spGson.toJson(reqAppDetails)}")
                // The detail response comes back as MSG_START_PREDOWNLOAD. A null body leaves obj
                // null and the handler only logs. Null details become an empty map, which leads to
                // offline cleanup. Otherwise obj is the details map.
                mHandler?.post {
                    val startTime = System.currentTimeMillis()
                    ApiRepository.getAppStoreService()
                        .getPreDownloadAppDetails(
                            GetPreDownloadAppDetailsReq(
                                reqAppDetails
                            )
                        )
                        .observeForever {
                            Log.d(TAG, "requestAppDetail, res = $it")
                            val msg = Message()
                            msg.what = MSG_START_PREDOWNLOAD
                            if (it is ApiSuccessResponse) {
                                if (null == it.body) {
                                    Log.w(TAG, "ApiResponse<PreDownloadAppDetailData> body null.")
                                } else if (null == it.body.details) {
                                    msg.obj = HashMap<String, PreDownloadDetail>()
                                } else {
                                    Log.v(TAG, "requestAppDetail body.details: ${GsonUtils.spGson.toJson(it.body.details)}")
                                    msg.obj = it.body.details
                                }
                                UserActionReport.reportPredownloadAppDetailsAsk(
                                    GsonUtils.spGson.toJson(reqAppDetails),
                                    GsonUtils.spGson.toJson(it.body.details),
                                    it.toString()
                                )
                            } else {
                                UserActionReport.reportPredownloadAppDetailsAsk(
                                    GsonUtils.spGson.toJson(reqAppDetails),
                                    null,
                                    it.toString()
                                )
                                Log.w(TAG, "ApiResponse<PreDownloadAppDetailData> exception.")
                            }
                            mThreadHandler?.sendMessage(msg)
                        }
                    val cost = System.currentTimeMillis() - startTime
                    Log.d(TAG, "requestAppDetail cost $cost")
                }
                // ret is 0 as soon as the request is posted, before the response arrives, so the
                // handler moves to REQUEST_RES_DETAIL and waits for MSG_START_PREDOWNLOAD.
                ret = 0
                errMsg = "0"
            }
            1 -> {
                errMsg = "getGameVersionUpdateInfo GameCallBAck: 网络无法访问，等待下一次更新请求。"
                Log.w(TAG, errMsg)
            }
            2 -> {
                errMsg = "getGameVersionUpdateInfo GameCallBAck: 请求失败，等待下一次更新请求。"
                Log.w(TAG, errMsg)
            }
            4 -> {
                // All resources are already downloaded, so the caller resets and runs
                // handleOfflineResItem on all stored records.
                ret = 1
                errMsg = "getGameVersionUpdateInfo GameCallBAck: all predownload files are downloaded。"
                Log.w(TAG, errMsg)
            }
            else -> {
                errMsg = "getGameVersionUpdateInfo GameCallBAck: 服务器出错，等待下一次更新请求。"
                Log.w(TAG, errMsg)
            }
        }
        UserActionReport.reportPredownloadVersionInfoAsk(
            mSubStatusDataMap?.toString(),
            info,
            errMsg
        )
        return ret
    }

    //启动预下载任务
    fun startPreDownload(data: Map<String, PreDownloadDetail>) {
        // Reconciles the server's detail map with the stored records. Each listed resource is
        // updated or inserted and then started or paused. Stored records the server no longer
        // lists are left in databaseData and passed to handleOfflineResItem at the end. Runs on
        // the handler thread.
        Log.v(TAG, "startPreDownload data: $data")
        // Without the version data saved by requestAppDetail no item can be built, so nothing
        // happens.
        if (null == mGameVersionCBDataMap)      return

        // This mutable copy serves as the list of stored records not yet matched; matched records
        // are removed below.
        val databaseData =
            ArrayList(DownloadDataBase.getInstance(BaseApplication.getApplication().baseContext).preDownloadDao.allPreDownloadInfo)
        // With no stored records at all, the whole game resource directory is wiped before new
        // items are written.
        if (databaseData.isEmpty()) {
            cleanGameRes()
            UserActionReport.reportPredownloadResDelete("", "","startPreDownload")
        }

        // Package to (resource name to GameResourceItem), the lookup that getPreDownloadItem uses.
        val gameVersionMap = HashMap<String, HashMap<String, GameResourceItem>>()
        mGameVersionCBDataMap?.forEach { (t, u) ->
            val resMap = HashMap<String, GameResourceItem>()
            u.pkgList.forEach {
                resMap.put(it.pkg, it)
            }
            gameVersionMap.put(t, resMap)
        }
        data.forEach { (t, u) ->
            val localPath = mGameVersionCBDataMap?.get(t)?.path.orEmpty()
            val subStatus = mSubStatusDataMap?.get(t) ?: 0
            u.resDatas.forEach {
                val item = it.getPreDownloadItem(gameVersionMap, t, localPath, subStatus)
                // The item's subStatus comes from the resource's type, replacing whatever
                // getPreDownloadItem set; handleOfflineResItem later chooses the cleanup interval
                // by this value.
                item.subStatus = it.type

                val index = getPreDownloadItemIndex(item, databaseData)
                Log.d(TAG, "startPreDownload index = $index")
                // For a match on pkgName and resName, the stored id, status and times carry over,
                // so a finished or paused download keeps its progress state while server fields
                // are refreshed.
                if (index >= 0) {
                    item.id = databaseData[index].id
                    item.status = databaseData[index].status
                    item.beginTime = databaseData[index].beginTime
                    item.endTime = databaseData[index].endTime
                    item.expTime = databaseData[index].expTime
                    DownloadDataBase.getInstance(BaseApplication.getApplication().baseContext)
                        .preDownloadDao.update(item)

                    // Removing the match means that, once the loops end, databaseData holds only
                    // the records the server dropped.
                    databaseData.removeAt( index)
                } else {
                    // A new record is inserted and then read back, because the id is only known
                    // after the insert.
                    DownloadDataBase.getInstance(BaseApplication.getApplication().baseContext)
                        .preDownloadDao.insert(item)

                    val data = DownloadDataBase.getInstance(BaseApplication.getApplication().baseContext)
                        .preDownloadDao.getPreDownloadInfoByPackageAndResName(item.pkgName, item.resName)
                    if (null == data) {
                        Log.w(TAG, "startPreDownload, pre_download database data invalid.")
                        // This return@forEach leaves only the current resource; the loop goes on
                        // with the next resource of the same package.
                        return@forEach
                    } else {
                        item.id = data.id
                    }
                }

                Log.d(TAG, "startPreDownload item: $item, serveice: $mPreDownloadService.")
                // resStatus 0 starts the download when status is initial, started, paused or
                // failed and no file exists yet. Any other status means the download is already
                // done. resStatus 1 pauses the resource, and any other value is left alone.
                if (0 == item.resStatus) {
                    // 17 开始，21 暂停，20 失败，0 初始
                    if (17 == item.status
                        || 21 == item.status
                        || 20 == item.status
                        || 0 == item.status
                    ) {
                        // The existence check joins path and resName directly, with no separator
                        // added.
                        if (!isFileExist(item.path + item.resName)) {
                            mPreDownloadService?.start(IPreDownloadItem(item))
                        } else {
                            Log.w(TAG, "startPreDownload res files has downloaded.")
                        }
                    } else {
                        //其他状态：资源包已经下载完成，此种情况不处理
                        Log.d(TAG, "startPreDownload res files download completed.")
                    }
                } else if (1 == item.resStatus) { //暂停预下载，下架资源补丁
                    mPreDownloadService?.pause(item.pkgName, item.resName)
                } else {
                    Log.d(TAG, "资源包已经下载完成，后台还没有下线，此种情况不处理")
                }
            }
        }
        // Cleared so the next pass cannot reuse stale sub-statuses.
        mSubStatusDataMap = null
        // clean=false: when every stored record was matched, the empty remainder does not wipe the
        // resource directory.
        handleOfflineResItem(databaseData, "startPreDownload", false)
    }

    /**
     * False for a blank path or a missing file, otherwise true.
     */
    private fun isFileExist(path: String): Boolean {
        Log.d(TAG, "isFileExist path = $path")
        return !(path.isBlank() || !File(path).exists())
    }

    // 离线资源补丁数据的处理
    private fun handleOfflineResItem(preDatabaseItems: List<PreDownloadItem>?, state: String, clean: Boolean = true) {
        // Handles records the server no longer lists. Unfinished ones are deleted and their
        // download stopped at once. Finished ones get a grace period: the first pass only stamps
        // expTime, and a later pass deletes the record and its file. A null or empty list deletes
        // nothing but, unless clean is false, wipes the whole resource directory.
        if (null == preDatabaseItems || preDatabaseItems.isEmpty()) {
            Log.d(TAG, "handleOfflineResItem本地无需要清理的数据, state=$state, need clean = $clean")
            if (clean) {
                cleanGameRes()
                UserActionReport.reportPredownloadResDelete("", "", state)
            }
            return
        }
        preDatabaseItems.forEach {
            Log.d(TAG, "handleOfflineResItem state=$state, 已经下线数据 item: $it")
            val nowTime = System.currentTimeMillis()
            if (it.status == DownloadStatus.STATUS_DOWNLOAD_COMPLETE) {
                // Both intervals are stored in seconds, default 7200, and converted to ms. For
                // example, with expTime stamped at T, a pass at T+3h sees 10,800,000 > 7,200,000
                // and deletes. subStatus 2 uses the second interval, 0 and 3 the first, and any
                // other subStatus is never deleted here.
                val currentExpirTime = PreferenceHelper.getInstance().getLong("SpConfig_PREDOWNLOAD_CLEAN_RES_INTERVAL", 7200) * 1000
                val currentBetaExpirTime = PreferenceHelper.getInstance().getLong("SpConfig_PREDOWNLOAD_SUBSTATUS_CLEAN_RES_INTERVAL", 7200) * 1000
                Log.d(TAG, "handleOfflineResItem EXPIRE_TIME interval: $currentExpirTime, $currentBetaExpirTime")
                // expTime 0 means the record was never seen offline, so this pass only starts the
                // clock and skips deletion.
                if (it.expTime == 0L) {
                    it.expTime = nowTime
                    Log.d(TAG, "handleOfflineResItem，设置expTime=${Date(nowTime)}")
                    DownloadDataBase.getInstance(BaseApplication.getApplication().baseContext)
                        .preDownloadDao.update(it)
                    return@forEach
                }

                //超过清理间隔才删除资源补丁，subStatus 为 2 时使用单独的间隔
                if ((it.subStatus == 0
                            && nowTime - it.expTime > currentExpirTime)
                    || (it.subStatus == 2
                            && nowTime - it.expTime > currentBetaExpirTime)
                    || (it.subStatus == 3
                            && nowTime - it.expTime > currentExpirTime)) {
                    DownloadDataBase.getInstance(BaseApplication.getApplication().baseContext)
                        .preDownloadDao.delete(it)
                    mPreDownloadService?.deleteFile(it.path + File.separator + it.resName)
                    UserActionReport.reportPredownloadResDelete(it.pkgName, it.resName, state)
                } else {
                    Log.d(TAG, "expTime=${Date(nowTime)}，删除资源补丁时间未到。")
                }
            } else {
                // An unfinished offline record is removed and its service task stopped, whatever
                // its subStatus.
                DownloadDataBase.getInstance(BaseApplication.getApplication().baseContext)
                    .preDownloadDao.delete(it)
                mPreDownloadService?.stop(it.pkgName, it.resName)
            }
        }
    }

    /**
     * Linear search on pkgName and resName. It returns the first match or -1, and an empty list
     * gives -1.
     */
    private fun getPreDownloadItemIndex(
        item: PreDownloadItem,
        array: List<PreDownloadItem>
    ): Int {
        for (index in 0 until array.size) {
            if (array[index].pkgName == item.pkgName && array[index].resName == item.resName) {
                return index
            }
        }
        return -1
    }

    private fun pausePreDownload(pkgname: String) {
        // Passes null as the resource name to pause by package alone.
        mPreDownloadService?.pause(pkgname, null)
    }

    private fun pausePreDownload() {
        mPreDownloadService?.pauseAll()
    }

    /**
     * Restarts every stored record with resStatus 0, whatever its download status, while records
     * with resStatus 1 stay untouched. Each start goes through the service, and nothing happens
     * while the service is unbound.
     */
    private fun resumePreDownload() {
        val data = DownloadDataBase.getInstance(BaseApplication.getApplication().baseContext).preDownloadDao.allPreDownloadInfo.filter { it -> it.resStatus == 0 }
        data.forEach {
            mPreDownloadService?.start(IPreDownloadItem(it))
        }
    }

    private fun resumePreDownload(pkgname: String) {
        // Same as the no-argument form, limited to the records of one package.
        val data = DownloadDataBase.getInstance(BaseApplication.getApplication().baseContext).preDownloadDao.getPreDownloadInfoForPackage(pkgname).filter { it -> it.resStatus == 0 }
        data.forEach {
            mPreDownloadService?.start(IPreDownloadItem(it))
        }
    }

    private fun stopPreDownload() {
        mPreDownloadService?.stopAll()
    }

    private fun stopPreDownload(pkgname: String) {
        mPreDownloadService?.stop(pkgname, null)
    }

    /**
     * The label lookup and the notification run on an io thread, and the observer only logs on the
     * main thread. An empty game name skips the notification but still emits the item.
     */
    private fun sendPreDownloadNotify(data: PreDownloadItem, context: Context) {
        val notifyObservable = Observable.create(ObservableOnSubscribe<PreDownloadItem> {
            val gameName = getApplicationName(context, data.pkgName)
            if (gameName.isNotEmpty()) {
                val notifyItem = NotificationItem().also {
                    it.content = "《$gameName》已为您更新到最新版本啦，快来体验吧。"
                    it.title = "应用市场"
                    it.intent = SensitiveInfoHookUtils.invokeGetLaunchIntentForPackage(
                        BaseApplication.getApplication().packageManager,
                        data.pkgName,
                        "com.tencent.southpole.common.model.predownload.PreDownloadManager.sendPreDownloadNotify\$lambda-22"
                    )
                    it.channelName = "游戏更新提醒"
                    // The id is abs of the first nextInt from a time-seeded Random, so each call
                    // usually gets a fresh id and earlier notifications are not replaced.
                    it.id = abs(Random(System.currentTimeMillis()).nextInt())
                    it.flag = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                NotificationUtils.sendNotification(notifyItem)
                Log.d(TAG, "sendPreDownloadNotify observable $notifyItem")
            } else {
                Log.w(TAG, "sendPreDownloadNotify gameName is invalid.")
            }
            it.onNext(data)
        })
        val notifyObserver = object : Observer<PreDownloadItem> {
            override fun onNext(value: PreDownloadItem) {
                Log.d(TAG, "NotifyObserver-onNext: $value")
            }

            override fun onSubscribe(d: Disposable) {
                Log.d(TAG, "NotifyObserver-onSubscribe")
            }

            override fun onError(e: Throwable) {
                Log.d(TAG, "NotifyObserver-onError: $e")
            }

            override fun onComplete() {
                Log.d(TAG, "NotifyObserver-onComplete")
            }

        }
        notifyObservable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(notifyObserver)
    }

    /**
     * Reads the target package's labelRes and resolves it with context.resources. Any exception,
     * including a missing package or the !! on a null labelRes, is caught, and the method returns
     * an empty string.
     */
    private fun getAppNameByPackage(context: Context?, packageName: String): String {
        var appName = ""
        try {
            Log.d(TAG, "getAppNameByPackage packageName = $packageName")
            val packageInfo = context?.packageManager?.getPackageInfo(packageName, 0)
            val labelRes = packageInfo?.applicationInfo?.labelRes
            Log.d(TAG, "getAppNameByPackage labelRes = $labelRes")
            val resources = context?.resources
            if (resources != null) {
                appName = resources.getString(labelRes!!) ?: appName
            }
            Log.d(TAG, "getAppNameByPackage appName = $appName")
        } catch (e: java.lang.Exception) {
            Log.w(TAG, "getAppNameByPackage fail, ", e)
        }
        return appName
    }

    /**
     * Returns the PackageManager label for the package. If the lookup throws or the context is
     * null, applicationInfo stays null and the result is an empty string.
     */
    private fun getApplicationName(context: Context?, packageName: String): String {
        var applicationInfo: ApplicationInfo? = null
        var packageManager: PackageManager?
        try {
            packageManager = context?.packageManager
            applicationInfo = packageManager?.getApplicationInfo(packageName , 0)
        } catch (e: Exception) {
            Log.w(TAG, "getApplicationName fail, ", e)
        }
        val applicationName = applicationInfo?.let {
            context?.packageManager?.getApplicationLabel(it)
        }?.toString()
        return applicationName ?: ""
    }

    /**
     * Seeds mCapacityState from the current state: false only when Wi-Fi is connected but
     * NetworkUtils.isNetworkCapabilities() is false. The default-network callback then follows
     * validation, but only while Wi-Fi is connected and the network has Wi-Fi transport.
     */
    private fun registNeworkCallback() {
        if (NetworkUtils.isWifiConnected() && !NetworkUtils.isNetworkCapabilities()) {
            mCapacityState.set(false)
        } else {
            mCapacityState.set(true)
        }
        var networkCallback =
            object :
                ConnectivityManager.NetworkCallback() {
                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    Log.d(TAG, "NetworkCapabilities network connected = ${NetworkUtils.isConnected()}")
                    Log.d(TAG, "NetworkCapabilities $networkCapabilities")
                    Log.d(
                        TAG, "NetworkCapabilities connect = " + networkCapabilities
                            .hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                    )
                    Log.d(TAG, "NetworkCapabilities capacityState = ${mCapacityState.get()}")
                    val connect = networkCapabilities
                        .hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                    if (NetworkUtils.isWifiConnected() && networkCapabilities
                            .hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    ) {
                        // false to validated sends one MSG_WIFI_RESUME and sets true. A later
                        // validated update with state already true does nothing, and losing
                        // validation sets false so the next recovery fires again.
                        if (!mCapacityState.get() && connect) {
                            Log.d(TAG, "NetworkCapabilities connected to wifi so resume download")
                            mThreadHandler?.sendEmptyMessage(MSG_WIFI_RESUME)
                            mCapacityState.set(true)
                        } else if (!connect) {
                            Log.d(TAG, "NetworkCapabilities disconnect so set false")
                            mCapacityState.set(false)
                        }
                    }
                }
            }
        val connectivityManager =
            BaseApplication.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Registered once from init(); the callback is never unregistered in this class.
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    private fun handleWifiConnected() {
        // removeMessages in the MSG_WIFI_RESUME branch runs first, so any delayed package request
        // is replaced by an immediate one if resumable records exist.
        Log.d(TAG, "handleWifiStateChange")
        tryResumePredownloadTask()
    }

    /**
     * Starts a fresh pipeline pass right away when any stored record is failed or paused. break
     * ensures one request at most, and an empty table only logs. Also called from binderDied on a
     * binder thread.
     */
    private fun tryResumePredownloadTask() {
        Log.d(TAG, "tryResumePredownloadTask")
        val result = DownloadDataBase.getInstance(BaseApplication.getApplication().baseContext).preDownloadDao.allPreDownloadInfo
        if (result.isNullOrEmpty()) {
            Log.d(TAG, "tryResumePredownloadTask 本地游戏预下载数据记录为空！")
        } else {
            for (i in result.indices) {
                val item = result[i]
                // 20 下载失败，21 暂停
                if (item.status == DownloadStatus.STATUS_DOWNLOAD_FAILED
                    || item.status == DownloadStatus.STATUS_DOWNLOAD_PAUSED) {
                    requestPreDownloadGameUpdate()
                    break
                }
            }
        }
    }

    /**
     * A null path or a missing file counts as success; otherwise the result of File.delete is
     * returned.
     */
    private fun deleteFile(path: String?): Boolean {
        var res = true
        if (null != path) {
            val file = File(path)
            if (file.exists()) {
                res = file.delete()
            } else {
                res = true
            }
        }
        return res
    }

// 删除目录（文件夹）以及目录下的文件
    private fun deleteDirectory(directory: String): Boolean {
        // Depth-first delete. It stops at the first file or subdirectory that fails and returns
        // false, leaving the rest in place. It also returns false when the path is missing or not
        // a directory. A trailing separator is added first.
        var delPath = directory
        if (!delPath.endsWith(File.separator)) {
            delPath += File.separator
        }
        val dirFile = File(delPath)
        if (!dirFile.exists() || !dirFile.isDirectory) {
            Log.d(TAG, "deleteDirectory \u5220\u9664\u76ee\u5f55\u5931\u8d25\u003a $delPath\u4e0d\u5b58\u5728")
            return false
        }
        var result = true
        // 删除文件夹中的所有文件包括子目录
        val files = dirFile.listFiles()
        for (i in files.indices) {
            val file = files[i]
            // 删除子文件
            if (file.isFile) {
                result = deleteFile(file.absolutePath)
                if (!result) break
            } else if (file.isDirectory) {
                result = deleteDirectory(file.absolutePath)
                if (!result) break
            }
        }
        if (!result) {
            Log.d(TAG, "deleteDiretory 删除目录失败")
            return false
        }
        // 删除当前目录
        return if (dirFile.delete()) {
            Log.d(TAG, "deleteDirectory 删除目录" + delPath + "成功！")
            true
        } else {
            false
        }
    }

    /**
     * Fixed path on the primary external storage under the public Downloads folder; the boolean
     * result is ignored.
     */
    private fun cleanGameRes() {
        deleteDirectory("/storage/emulated/0/" + Environment.DIRECTORY_DOWNLOADS + "/gameresource/");
    }

    /**
     * Blocks the calling thread, both for the database query (on IO) and for combining. It picks
     * the record with the highest numeric pkgVersion; with ">=" the last of equal versions wins,
     * e.g. versions "5","7","7" pick the third. Every pkgVersion must parse as an Int, or parseInt
     * throws out of this method. On success downloadItem.path and size point at the resource file.
     */
    @Throws(InterruptedException::class)
    fun combineAndInstallPackage(context: Context, downloadItem: DownloadItem): Boolean {
        var preDownLoadResList :List<PreDownloadItem> =emptyList<PreDownloadItem>()
        var lastVersionItemInfo: PreDownloadItem? = null
        runBlocking(Dispatchers.IO) {
            preDownLoadResList = DownloadDataBase.getInstance(context).preDownloadDao.getBestSubStatusDataForPkg(downloadItem.pkg)
        }
        if (preDownLoadResList.isEmpty()) {
            Log.d("preInstall", " 没有预下载的包资源，走正常更新逻辑 ")
            return false
        }
        val maxversion = preDownLoadResList[0].pkgVersion
        var max = Integer.parseInt(maxversion)
        preDownLoadResList.forEach { res ->
            if (Integer.parseInt(res.pkgVersion) >= max) {
                max = Integer.parseInt(res.pkgVersion)
                lastVersionItemInfo = res
            }
        }

        Log.d("preInstall", " 得到版本号最大的一条记录 ${lastVersionItemInfo?.pkgVersion}")
        if (lastVersionItemInfo != null) {
            var resPath = lastVersionItemInfo!!.path + File.separator + lastVersionItemInfo!!.resName
            Log.d("preInstall", " 资源保存路径 $resPath")
            val resFile = File(resPath)
            if (!resFile.exists()) {
                Log.d("preInstall", " 文件不存在 ：")
                return false
            }
            Log.d("preInstall", " 资源文件存在 ")
            return runBlocking {
                var combineCode = combinePackage(context,downloadItem, lastVersionItemInfo!!, resPath)
                if (0 == combineCode) {
                    Log.d("preInstall", " 合成资源成功 ")
                    // The caller's DownloadItem now refers to the resource file, and size is that
                    // file's length in bytes.
                    downloadItem.path = resPath
                    downloadItem.size = resFile.length()
                    true
                } else {
                    Log.d("preInstall", " 合成资源失败 ：$combineCode")
                    false
                }
            }
        } else {
            Log.d("preInstall", " 没有获得最大版本数据 ：")
            return false
        }
    }

    /**
     * Runs the helper's combine on IO and returns its code: 0 means success, and -1 means the
     * helper is not initialised.
     */
    private suspend fun combinePackage(context: Context,downloadItem: DownloadItem, lastVersionItemInfo: PreDownloadItem, resPath:String): Int {
        var combineCode = -1
        withContext(Dispatchers.IO) {
            combineCode = mGameHelperWrapper?.combinePackage(context, downloadItem.name.toString(), lastVersionItemInfo) ?: -1
        }
        return combineCode
    }

    //处理预下载相关结果
    private fun handleServiceCallback(preDownloadItem: PreDownloadItem?) {
        // Converts a service status into a database message. Started, failed and paused become
        // MSG_ARG_UPDATE_DATA. Complete is checked against resMd5, ignoring case: a match becomes
        // UPDATE_DATA_COMPLETE, and a mismatch becomes DELETE_DATA so the record is dropped and
        // can be fetched again. Other statuses leave arg1 at 0, which the handler logs as invalid.
        Log.d(TAG, "handleServiceCallback $preDownloadItem")
        var msg = Message()
        msg.what = MSG_UPDATE_PREDOWNLOAD_DATABASE
        when (preDownloadItem?.status) {
            DownloadStatus.STATUS_DOWNLOAD_STARTED -> {
                msg.arg1 = MSG_ARG_UPDATE_DATA
                preDownloadItem?.let {
                    UserActionReport.reportPredownloadDownload(it.pkgName, it.resName, "STATUS_DOWNLOAD_STARTED", "-1", it.subStatus.toString())
                }
            }
            DownloadStatus.STATUS_DOWNLOAD_FAILED -> {
                Log.w(TAG, "mServiceCallback onChange 下载异常。")
                msg.arg1 = MSG_ARG_UPDATE_DATA
                preDownloadItem?.let {
                    UserActionReport.reportPredownloadDownload(it.pkgName, it.resName, "STATUS_DOWNLOAD_FAILED", "-1", it.subStatus.toString())
                }
            }
            DownloadStatus.STATUS_DOWNLOAD_PAUSED -> {
                msg.arg1 = MSG_ARG_UPDATE_DATA
                preDownloadItem?.let {
                    UserActionReport.reportPredownloadDownload(it.pkgName, it.resName, "STATUS_DOWNLOAD_PAUSED", "-1", it.subStatus.toString())
                }
            }
            DownloadStatus.STATUS_DOWNLOAD_COMPLETE -> {
                // Same path form that handleOfflineResItem uses to delete the file: path,
                // separator, resName.
                val path = preDownloadItem!!.path + File.separator + preDownloadItem.resName
                val fileMd5 = PreDownloadUtils.md5sum(path)
                val filesStatus = if (fileMd5.equals(preDownloadItem.resMd5, true)) {
                    0
                } else {
                    1
                }
                Log.d(TAG, "mServiceCallback onChange path = $path, fileMd5 = $fileMd5, resMd5 = ${preDownloadItem.resMd5}, filesStatus = $filesStatus")
                // endTime is set before the helper report and the database write, so both see the
                // finish time.
                preDownloadItem.endTime = System.currentTimeMillis()
                mGameHelperWrapper?.reportPreDownladInfo(filesStatus, preDownloadItem)
                if (filesStatus != 0) {
                    Log.d(TAG, "mServiceCallback 资源文件md5检查失败，该资源需要重新下载")
                    msg.arg1 = MSG_ARG_DELETE_DATA
                } else {
                    msg.arg1 = MSG_ARG_UPDATE_DATA_COMPLETE
                }
                UserActionReport.reportPredownloadDownload(preDownloadItem.pkgName, preDownloadItem.resName, "STATUS_DOWNLOAD_COMPLETE", filesStatus.toString(), preDownloadItem.subStatus.toString())
            }
        }
        msg.obj = preDownloadItem
        mThreadHandler?.sendMessage(msg)
    }

    /**
     * toString gives the name for logs. The handler only ever assigns INIT and the three REQUEST_
     * states.
     */
    enum class STATE (private val stateName: String, private val index: Int) {
        INIT("INIT", 0),
        REQUEST_PACKAGES("REQUEST_PACKAGES", 1),
        REQUEST_VERSION_INFO("REQUEST_VERSION_INFO", 2),
        REQUEST_RES_DETAIL("REQUEST_RES_DETAIL", 3),
        PREDOWNLOAD_START("PREDOWNLOAD_START", 4),
        PREDOWNLOAD_PAUSE("PREDOWNLOAD_PAUSE", 5),
        PREDOWNLOAD_RESUME("PREDOWNLOAD_RESUME", 6),
        PREDOWNLOAD_STOP("PREDOWNLOAD_STOP", 7);
        override fun toString(): String {
            return stateName
        }
    }

    /**
     * Owns the pipeline state, which is only read and written on this thread. Normal flow: INIT,
     * then REQUEST_PACKAGES, then REQUEST_VERSION_INFO, then REQUEST_RES_DETAIL, then back to INIT
     * after MSG_START_PREDOWNLOAD. A step message arriving in the wrong state resets to INIT,
     * which is how game-mode entry cancels a pass in flight.
     */
    @SuppressLint("HandlerLeak")
    private inner class PreDownloadHandler(looper: Looper) : Handler(looper) {
        private var state = STATE.INIT

        override fun handleMessage(msg: Message) {
            Log.d(TAG, "PreDownloadManager handleMessage ${msg.what}, ${msg.arg1}, state = $state")
            when (msg.what) {
                // obj must be a non-null PreDownloadItem here. For a verified completion the loop
                // only logs the first other unfinished resource; the record is saved with insert
                // either way, which is also how plain status changes are stored.
                MSG_UPDATE_PREDOWNLOAD_DATABASE -> {
                    val info = msg.obj as PreDownloadItem
                    if (msg.arg1 == MSG_ARG_UPDATE_DATA_COMPLETE) {
                        //根据pkg查询所有元素状态
                        val list = DownloadDataBase.getInstance(BaseApplication.getApplication().baseContext).preDownloadDao.getPreDownloadInfoForPackage(info.pkgName)
                        Log.d(TAG, "PreDownloadManager handleMessage size = ${list?.size}")
                        for (item in list) {
                            Log.d(TAG, "PreDownloadManager item: ${item.status}, ${item.pkgName}, ${item.resName}; data: ${info.pkgName}, ${info.resName}}")
                            if (item.status != DownloadStatus.STATUS_DOWNLOAD_COMPLETE && item.resName != info.resName) {
                                Log.d(TAG, "PreDownloadManager handleMessage no completely download item = $item")
                                break
                            }
                        }
                        DownloadDataBase.getInstance(BaseApplication.getApplication().baseContext).preDownloadDao.insert(info)
                        return
                    } else if (msg.arg1 == MSG_ARG_UPDATE_DATA) {
                        DownloadDataBase.getInstance(BaseApplication.getApplication().baseContext).preDownloadDao.insert(info)
                    } else if (msg.arg1 == MSG_ARG_DELETE_DATA) {
                        DownloadDataBase.getInstance(BaseApplication.getApplication().baseContext).preDownloadDao.delete(info)
                    } else {
                        Log.w(TAG, "action invalid. ${msg.arg1}")
                    }
                }
                // Pending package requests are removed first; handleWifiConnected may then queue
                // an immediate one.
                MSG_WIFI_RESUME -> {
                    removeMessages(MSG_REQUEST_PACKAGES)
                    handleWifiConnected()
                }
                // Resetting to INIT makes any answers still in flight fail their state checks. The
                // pause is sent with no obj, so every download is paused.
                MSG_GAME_MODE_ENTER -> {
                    val info = msg.obj
                    state = STATE.INIT
                    removeMessages(23)
                    sendEmptyMessage(MSG_PAUSE_PREDOWNLOAD)
                }
                // Accepted only in INIT. If shouldPreDownload says no, state stays INIT, so a
                // later request can try again.
                MSG_REQUEST_PACKAGES -> {
                    if (state == STATE.INIT) {
                        removeMessages(MSG_REQUEST_PACKAGES)
                        if (PreDownloadUtils.shouldPreDownload(mContext)) {
                            state = STATE.REQUEST_PACKAGES
                            requestPackageList()
                        }
                    } else {
                        Log.d(TAG, "PreDownloadHandler 预下载流程处理忙，忽略该次请求")
                    }
                }
                MSG_REQUEST_VERSION_INFO -> {
                    if (state == STATE.REQUEST_PACKAGES) {
                        // null obj means the API call failed. An empty list means no package
                        // qualifies, and every stored record is then treated as offline, with the
                        // directory wipe enabled.
                        val data = if (null != msg.obj)(msg.obj as ArrayList<String>) else null
                        data?.apply {
                            if (this.size > 0) {
                                state = STATE.REQUEST_VERSION_INFO
                                getPreDownloadVersonInfoList(data)
                            } else {
                                state = STATE.INIT
                                Log.d(TAG, "向后台请求有效游戏更新包名为空，state重置.")
                                val result = DownloadDataBase.getInstance(BaseApplication.getApplication().baseContext).preDownloadDao.allPreDownloadInfo
                                handleOfflineResItem(result, "MSG_REQUEST_VERSION_INFO")
                            }
                        } ?: run {
                            state = STATE.INIT
                            Log.d(TAG, "向后台请求有效游戏更新包名失败，state重置.")
                        }
                    } else {
                        Log.d(TAG, "预下载处理流程被打断，清理" + state + " 阶段信息")
                        state = STATE.INIT
                    }
                }
                MSG_REQUEST_RES_DETAIL -> {
                    if (state == STATE.REQUEST_VERSION_INFO) {
                        // ret 0 waits for the detail answer. ret 1 (all downloaded) resets and
                        // cleans up offline records. Anything else, or a null obj, only resets.
                        val data = if (null != msg.obj) (msg.obj as String) else null
                        data?.apply {
                            val ret = requestAppDetail(this)
                            when (ret) {
                                0 -> {
                                    state = STATE.REQUEST_RES_DETAIL
                                }
                                1 -> {
                                    state = STATE.INIT
                                    Log.d(TAG,"requestAppDetail处理 异常，状态重置")
                                    val result = DownloadDataBase.getInstance(BaseApplication.getApplication().baseContext).preDownloadDao.allPreDownloadInfo
                                    handleOfflineResItem(result, "MSG_REQUEST_RES_DETAIL")
                                }
                                else -> {
                                    Log.w(TAG,"getGameVersionUpdateInfo GameCallBAck 返回异常")
                                    state = STATE.INIT
                                }
                            }
                        } ?: run {
                            Log.w(TAG,"getGameVersionUpdateInfo GameCallBAck 返回异常")
                            state = STATE.INIT
                        }
                    } else {
                        Log.d(TAG, "预下载处理流程被打断，清理" + state + " 阶段信息")
                        state = STATE.INIT
                    }
                }
                MSG_START_PREDOWNLOAD -> {
                    // A non-empty map starts downloads, and an empty one runs offline cleanup. A
                    // null map, or any state other than REQUEST_RES_DETAIL, only logs. State
                    // returns to INIT in every case, which ends the pass.
                    val data = if (null != msg.obj)(msg.obj as Map<String, PreDownloadDetail>) else null
                    if (state == STATE.REQUEST_RES_DETAIL) {
                        data?.apply {
                            if (this.size > 0) {
                                startPreDownload(this)
                            } else {
                                val result = DownloadDataBase.getInstance(BaseApplication.getApplication().baseContext).preDownloadDao.allPreDownloadInfo
                                handleOfflineResItem(result, "MSG_START_PREDOWNLOAD")
                            }
                        } ?: run {
                            Log.w(TAG, "预下载请求下载url阶段返回异常，清理" + state + " 阶段信息")
                        }
                    } else {
                        Log.w(TAG, "预下载处理流程被打断，清理" + state + " 阶段信息")
                    }
                    state = STATE.INIT
                }
                MSG_PAUSE_PREDOWNLOAD -> {
                    // A package name in obj limits the action to that package; no obj means all.
                    // The same rule applies to the resume and stop branches below.
                    val pkgName = msg.obj ?: null
                    pkgName?.let {
                        pausePreDownload(pkgName as String)
                    } ?: run {
                        pausePreDownload()
                    }
                }
                MSG_RESUME_PREDOWNLOAD -> {
                    val pkgName = msg.obj ?: null
                    pkgName?.let {
                        resumePreDownload(pkgName as String)
                    } ?: run {
                        resumePreDownload()
                    }
                }
                MSG_STOP_PREDOWNLOAD -> {
                    val pkgName = msg.obj ?: null
                    pkgName?.let {
                        stopPreDownload(pkgName as String)
                    } ?: run {
                        stopPreDownload()
                    }
                }
                // The item can be null when the service reported a null wrapper.
                MSG_SERVICE_CALLBACK -> handleServiceCallback(msg.obj as PreDownloadItem?)
                else -> {
                }
            }
        }
    }
}
