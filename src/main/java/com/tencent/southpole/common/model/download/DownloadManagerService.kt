/*
 * Downloads apps through a Halley Downloader, then installs or uninstalls them and handles install
 * failures, and serves clients through the IDownloadService binder built in the init block. Binder
 * requests become messages on a dedicated HandlerThread (EventHandler), which runs downloads,
 * pauses and removals. The same thread also delivers every status DownloadItem to the registered
 * IDownloadStatusCallback instances. Downloader listener callbacks turn each task's DownloadItem
 * tag into a fresh snapshot in notifyEvent and send it down that same queue, and a DownloadHandler
 * refreshes a progress notification every second while tasks run. Installs go to the install
 * service when TmsCore is present and to InstallToolsAdapter otherwise, and the item waits in
 * mInstallItems until a package broadcast or an install callback resolves it. init must run before
 * the binder is used, because the handlers and the downloader are created there.
 */
package com.tencent.southpole.common.model.download

import android.app.Notification
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInstaller
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.RemoteCallbackList
import android.os.RemoteException
import android.text.TextUtils
import android.util.Pair

import com.selrevo.method.call.lib.SensitiveInfoHookUtils
import com.tencent.cos.model.PutObjectResult
import com.tencent.halley.HalleyAgent
import com.tencent.halley.HalleyInitParam
import com.tencent.halley.common.HalleyException
import com.tencent.halley.downloader.Downloader
import com.tencent.halley.downloader.DownloaderTask
import com.tencent.halley.downloader.DownloaderTaskCategory
import com.tencent.halley.downloader.DownloaderTaskListener
import com.tencent.halley.downloader.DownloaderTaskStatus
import com.tencent.halley.downloader.HistoryTask
import com.tencent.mia.tms.AntarcticContext
import com.tencent.southpole.common.BuildConfig
import com.tencent.southpole.common.R
import com.tencent.southpole.common.cos.CosHelper
import com.tencent.southpole.common.cos.CosUploadTask
import com.tencent.southpole.common.model.config.AppStoreConfigManager
import com.tencent.southpole.common.model.download.bean.DownloadItem
import com.tencent.southpole.common.model.download.bean.ErrorApkInfo
import com.tencent.southpole.common.model.download.callback.DownloadStatus
import com.tencent.southpole.common.model.download.utils.DownloadUtils
import com.tencent.southpole.common.model.download.utils.InstallLegacyCode
import com.tencent.southpole.common.model.download.utils.InstallUtils
import com.tencent.southpole.common.model.install.InstallToolsAdapter
import com.tencent.southpole.common.model.install.InstallToolsListener
import com.tencent.southpole.common.model.okhttp.HalleyReportHelper
import com.tencent.southpole.common.model.okhttp.SpHttpFactory
import com.tencent.southpole.common.patch.PatchManager
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.GsonUtils
import com.tencent.southpole.common.utils.ModelUtils
import com.tencent.southpole.common.utils.NetworkUtils
import com.tencent.southpole.common.utils.NotificationItem
import com.tencent.southpole.common.utils.NotificationUtils
import com.tencent.southpole.common.utils.PackageUtils
import com.tencent.southpole.common.utils.SupportManufacturer
import com.tencent.southpole.common.utils.SystemUtils
import com.tencent.southpole.common.utils.ToastUtils
import com.tencent.southpole.common.utils.Utils
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.installservice.api.IInstallCallback
import com.tencent.southpole.installservice.api.IInstallServiceInterface
import com.tencent.southpole.installservice.api.InstallInfo

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.lang.ref.WeakReference
import java.net.URL
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

import jce.southpole.AppReportItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import kotlin.math.abs

/**
 * @description Download management service responsible for downloading, successful/failed installation, uninstallation, etc.
 */
class DownloadManagerService {

    /**
     * Application context, set in init. It is null until then, and the install paths dereference
     * it with !!.
     */
    private var context: Context? = null
    
    /**
     * Created in init from mInitParam. Code that must not see null reads it through the downloader
     * getter, which runs init first if needed.
     */
    private var mDownloader: Downloader? = null

    /**
     * Handler on the HandlerThread started in init. Every binder request and every callback
     * dispatch is serialized through it. Because it is used with ?., messages posted before init
     * are silently dropped.
     */
    private var mEventHandler: Handler? = null

    /**
     * The same parameter object goes to HalleyAgent.init and to HalleyAgent.getDownloader, so both
     * calls use one configuration.
     */
    private val mInitParam = HalleyInitParam(BaseApplication.getApplication(), 0, "YOUR_APP_KEY", "YOUR_HALLEY_ID")

    /**
     * The callbacks that executeCallbackSync actually invokes. It is a copy-on-write list, so
     * iterating it on the event thread is unaffected by registrations on binder threads.
     */
    private val mCallbacks: MutableList<IDownloadStatusCallback> = CopyOnWriteArrayList()

    /**
     * Holds the same callbacks as mCallbacks, only to learn about binder death. When a client
     * process dies, onCallbackDied removes that callback from mCallbacks as well, so it is no
     * longer invoked.
     */
    private val mCallbackList: RemoteCallbackList<IDownloadStatusCallback> = object : RemoteCallbackList<IDownloadStatusCallback>() {
        override fun onCallbackDied(callback: IDownloadStatusCallback) {
            Log.d(TAG, "onCallbackDied $callback")
            super.onCallbackDied(callback)
            mCallbacks.remove(callback)
        }
    }

    /**
     * Items whose install has started, keyed by package name. The success and failure handlers
     * remove the entry, so each install is resolved only once. A result for a package missing from
     * this map produces no item event.
     */
    private val mInstallItems: MutableMap<String, DownloadItem> = ConcurrentHashMap()

    /**
     * Hosting Service, used to enter and leave foreground for the download notification. The
     * reference is weak, so it does not keep a destroyed service alive.
     */
    private var serviceWeakReference: WeakReference<Service>? = null

    /**
     * DownloadHandler created in init. It drives the periodic notification refresh.
     */
    private var mHandler: Handler? = null

    /**
     * Handles the package broadcasts registered in registerInstallEvent. The "package_fail" intent
     * is registered only on SupportManufacturer.ROG and carries no data URI, so it is handled
     * before the data check below. It is ignored when TmsCore is installed, because the install
     * service reports failures through mCallback.
     */
    private val mInstallReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent ?: return
            val action = intent.action
            if ("package_fail" == action) {
                val pkgName = intent.getStringExtra("pkgName")
                val failInfo = intent.getStringExtra("failInfo")
                Log.e(TAG, "fail to install $pkgName for $failInfo")
                if (!Utils.isTmsCoreInstalled(context)) {
                    handleInstallFailed(pkgName, 0, failInfo, fromTmsCore = false)
                }
            }
            // Package broadcasts carry a package: URI. An intent without data stops here,
            // including the package_fail intent once it has been handled above.
            intent.data ?: return
            if (Intent.ACTION_PACKAGE_ADDED == action || Intent.ACTION_PACKAGE_REPLACED == action) {
                val packageName = intent.data?.schemeSpecificPart
                if (Intent.ACTION_PACKAGE_REPLACED == action) {
                    Log.d(TAG, "upgrade app packageName = $packageName")
                }
                if (Intent.ACTION_PACKAGE_ADDED == action) {
                    Log.d(TAG, "install app packageName = $packageName")
                }
                // Both ADDED and REPLACED lead to handleInstallSuccess. If one install produces
                // both broadcasts, the second finds nothing in mInstallItems and does nothing.
                packageName?.let {
                    handleInstallSuccess(it)
                }
            }
            // The removal branch and the second REPLACED block only log; they change no state.
            if (Intent.ACTION_PACKAGE_REMOVED == action) {
                val data = intent.data
                Log.d(TAG, "uninstall app packageName = ${data?.schemeSpecificPart}")
                val extraIntent = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)
                Log.d(TAG, "isReplace = $extraIntent")
            }
            if (Intent.ACTION_PACKAGE_REPLACED == action) {
                val data = intent.data
                Log.d(TAG, "upgrade app packageName = ${data?.schemeSpecificPart}")
            }
        }
    }

    /**
     * Finishes a tracked install. Removing the item from mInstallItems yields it at most once, so
     * a broadcast plus the TmsCore onFinished callback for the same package produce a single
     * success event and a single report. isUpdate was computed in handleInstall before the install
     * started.
     */
    private fun handleInstallSuccess(packageName: String) {
        val item = mInstallItems.remove(packageName)
        Log.d(TAG, "handleInstallSuccess $packageName, item $item")
        item?.let {
            // installed
            it.status = DownloadStatus.STATUS_INSTALL_COMPLETED
            executeCallback(it)
            if (!it.isUpdate) {
                // A first install also queues a setup report through reportYYBInstall; an update
                // only reports its update state.
                UserActionReport.reportInstallState(it.pkgName, true, 0, null, it.versionCode, it.appName, it.url, it.betaSubStatus, it.isBeta, it.appSource)
                reportYYBInstall(it)
            } else {
                UserActionReport.reportUpdateState(it.pkgName, true, 0, null, it.versionCode, it.appName, it.url, it.betaSubStatus, it.isBeta)
            }
            // The Halley report record for this URL is dropped once the install has succeeded.
            HalleyReportHelper.deleteAsync(it.url)
        }
    }

    /**
     * Multi-thread download settings. configDownloaderMultiParams overwrites these defaults from
     * remote config, and reportDownloadSuccess sends the current values with each success report.
     */
    private var isMultiThreadOpen = false
    private var nMultiThreadNums = 3
    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes.
     */
    private var lMultiThreadFileSize = 100 * 1024 * 1024L

    /**
     * Common failure entry for every install path. The code is normalized with abs(errorCode) -
     * 500: -504 and 504 both give 4, which is PackageInstaller.STATUS_FAILURE_INVALID, and only
     * that value triggers the MD5 check. A null packageName is ignored entirely.
     */
    private fun handleInstallFailed(
        packageName: String?,
        errorCode: Int,
        errorMsg: String?,
        legacyCode: Int = 0,
        legacyMessage: String? = null,
        fromTmsCore: Boolean
    ) {
        packageName?.let { pkgName ->
            val item = mInstallItems.remove(pkgName)
            val convertErrorCode = abs(errorCode) - 500
            Log.d(TAG, "handleInstallFailed $pkgName, errorCode $errorCode convertErrorCode $convertErrorCode, errorMsg $errorMsg, fromTmsCore $fromTmsCore, item $item")
            // For a tracked item, the method marks it failed, notifies clients, posts a system
            // notification through the item overload, and reports install or update failure
            // according to isUpdate.
            item?.let {
                if (convertErrorCode == PackageInstaller.STATUS_FAILURE_INVALID) {
                    checkMd5AndReportOnError(it, errorMsg)
                } else {
                    // For every other failure the report record is deleted right away. The
                    // invalid-package branch deletes it at the end of its coroutine instead, after
                    // the MD5 check has used it.
                    HalleyReportHelper.deleteAsync(it.url)
                }
                // install failed
                it.status = DownloadStatus.STATUS_INSTALL_FAILED
                executeCallback(it)
                handleInstallFailed(it, errorCode, errorMsg, legacyCode, legacyMessage)
                if (it.isUpdate) {
                    UserActionReport.reportUpdateState(it.pkgName, false, errorCode, errorMsg, it.versionCode, it.appName, it.url, it.betaSubStatus, it.isBeta)
                } else {
                    UserActionReport.reportInstallState(it.pkgName, false, errorCode, errorMsg, it.versionCode, it.appName, it.url, it.betaSubStatus, it.isBeta, it.appSource)
                }
            } ?: kotlin.run {
                if (fromTmsCore) {
                    if (Utils.isPackageInstalled(context, pkgName)) {
                        UserActionReport.reportUpdateState(pkgName, false, errorCode, errorMsg, -1, "", null)
                    } else {
                        UserActionReport.reportInstallState(pkgName, false, errorCode, errorMsg, -1, "", null)
                    }
                }
            }
        }
    }

    /**
     * Runs on Dispatchers.IO because it hashes the whole APK. The check runs in release builds, or
     * in debug builds when DEBUG_MD5_ERROR_REPORT is set. A matching non-null MD5 means the file
     * arrived intact yet failed as invalid, so it goes to uploadErrorApk. A different hash,
     * including a null hash against a non-null expected value, is reported as an MD5 error. If
     * both values are null, the mismatch is only logged.
     */
    private fun checkMd5AndReportOnError(item: DownloadItem, errorMsg: String?) {
        GlobalScope.launch(Dispatchers.IO) {
            if (!BuildConfig.DEBUG || DEBUG_MD5_ERROR_REPORT) {
                val fileMD5: String? = DownloadUtils.getFileMD5(item.path)
                if (fileMD5 == item.md5) {
                    if (fileMD5 != null) {
                        uploadErrorApk(item, fileMD5, errorMsg)
                    } else {
                        Log.d(TAG, "md5 is null for ${item.path}")
                    }
                } else {
                    Log.d(TAG, "md5 mismatch for ${item.path}")
                    reportMd5ErrorApk(item, fileMD5, errorMsg)
                }
            }
            // This line is outside the build check, so the report record is deleted in every build
            // type once the check has run.
            HalleyReportHelper.deleteAsync(item.url)
        }
    }

    /**
     * Chooses between the update report and the install report. fakeUrl is the URL of the uploaded
     * copy when one exists, otherwise null.
     */
    private fun reportMd5ErrorApk(item: DownloadItem, fileMD5: String?, errorMsg: String?, fakeUrl: String? = null) {
        Log.d(TAG, "reportApkMd5Error ${item.pkgName} fakeUrl = $fakeUrl")
        if (item.isUpdate) {
            UserActionReport.reportUpdateErrorForReasonMd5(item.pkgName, item.appName, item.versionCode.toString(), fileMD5, item.md5, errorMsg, item.url, fakeUrl)
        } else {
            UserActionReport.reportInstallErrorForReasonMd5(item.pkgName, item.appName, item.versionCode.toString(), fileMD5, item.md5, errorMsg, item.url, fakeUrl)
        }
    }

    /**
     * Keeps a failure count per MD5 in ErrorApkDataBase. A new MD5 starts at failCount 1 with uid
     * 0. A known MD5 keeps its existing uid and adds one to its count.
     */
    private fun recordAndReportMd5Error(errorApkInfo: ErrorApkInfo?, item: DownloadItem, fileMD5: String?, fakeUrl: String?, errorMsg: String?) {
        val newInfo = if (errorApkInfo == null) {
            // First record in database
            ErrorApkInfo(0, fileMD5, item.pkgName, item.url, fakeUrl, 1)
        } else {
            ErrorApkInfo(errorApkInfo.uid, fileMD5, item.pkgName, item.url, fakeUrl, errorApkInfo.failCount + 1)
        }
        // Save or update error information to database
        ErrorApkDataBase.getInstance(BaseApplication.getApplication()).errorApkDao().insertAll(newInfo)
        reportMd5ErrorApk(item, fileMD5, errorMsg, fakeUrl)
        Log.d(TAG, "deleteMd5ErrorApk ${item.pkgName} ${item.path} ${newInfo.failCount}")
        // The APK is deleted only while the count is below MD5_ERROR_MAX_DOWNLOAD_TIMES (3).
        // Counts 1 and 2 delete the file; from the third failure on, the file stays on disk.
        if (newInfo.failCount < MD5_ERROR_MAX_DOWNLOAD_TIMES) {
            File(item.path).delete()
        }
        HalleyReportHelper.reportBatch(item.url, 0, true, true, fileMD5, fakeUrl)
    }

    /**
     * Decides whether an intact but invalid APK should be uploaded. If this MD5 already has a
     * stored cosUrl, that URL is reused and nothing is uploaded. Otherwise an upload happens only
     * when remote config UPLOAD_MD5_ERROR_APK is true, the item is under 200 MB (209,715,200
     * bytes) and the network is Wi-Fi or Ethernet. Every path ends in recordAndReportMd5Error.
     */
    private fun uploadErrorApk(item: DownloadItem, fileMD5: String?, errorMsg: String?) {
        Log.d(TAG, "uploadErrorApk ${item.pkgName} $fileMD5 $errorMsg")
        val errorApkInfo: ErrorApkInfo? = ErrorApkDataBase.getInstance(BaseApplication.getApplication()).errorApkDao().findMd5ErrorInfo(fileMD5)
        val cosUrl = errorApkInfo?.cosUrl
        val config: String? = AppStoreConfigManager.getInstance().getConfigValue("UPLOAD_MD5_ERROR_APK", "false")
        // toBoolean is true only for "true" in any letter case. The default "false", and any other
        // value, disable the upload.
        val uploadToCos: Boolean = config?.toBoolean() ?: false
        Log.d(TAG, "uploadErrorApk uploadToCos = $uploadToCos")
        if (errorApkInfo != null && cosUrl != null) {
            recordAndReportMd5Error(errorApkInfo, item, fileMD5, errorApkInfo.cosUrl, errorMsg)
        } else if (uploadToCos && item.size < 200 * 1024 * 1024 && NetworkUtils.isWifiOrEthernet()) {
            Log.d(TAG, "upload ${item.pkgName}")
            // The upload is subscribed and observed on the IO scheduler. The stored object is
            // labeled pkgName_versionCode and tagged with the file's MD5.
            CosUploadTask.from(BaseApplication.getApplication())
                    .source(item.path)
                    .type(CosHelper.FileType.fakeApks)
                    .md5(fileMD5)
                    .destFileLabel("${item.pkgName}_${item.versionCode}")
                    .rx()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(object : Observer<PutObjectResult> {
                        override fun onComplete() {
                            Log.d(TAG, "uploadErrorApk onComplete.")
                        }

                        override fun onSubscribe(d: Disposable) {
                            Log.d(TAG, "uploadErrorApk onSubscribe.")
                        }

                        // A failed upload still records and reports the error, passing a null URL.
                        override fun onError(e: Throwable) {
                            Log.d(TAG, "uploadErrorApk onError.", e)
                            recordAndReportMd5Error(errorApkInfo, item, fileMD5, null, errorMsg)
                        }

                        // source_url of the stored object becomes the fakeUrl saved in the
                        // database row and sent in the reports.
                        override fun onNext(putObjectResult: PutObjectResult) {
                            Log.d(TAG, "onNext: ${putObjectResult.source_url}; ")
                            recordAndReportMd5Error(errorApkInfo, item, fileMD5, putObjectResult.source_url, errorMsg)
                        }
                    })
        } else {
            recordAndReportMd5Error(errorApkInfo, item, fileMD5, null, errorMsg)
        }
    }

    /**
     * Binder handed to clients; it is assigned in the init block near the end of the class.
     * Mutating calls only post messages to mEventHandler, while the query calls read the
     * downloader directly on the binder thread.
     */
    var mBinder: IDownloadService.Stub

    /**
     * Falls back to a full download after a failed patch merge. It deletes the merged APK and the
     * patch file, and sets downType to 1 so handleDownload takes the normal path. It emits the
     * current state, removes the finished patch task from the downloader, and submits the item
     * again. A HalleyException stops this sequence at the step that threw it.
     */
    private fun afterPatchFail(item: DownloadItem, downloaderTask: DownloaderTask) {
        try {
            PatchManager.getInstance().deleteFile(item.newApkPath)
            PatchManager.getInstance().deleteFile(item.patchPath)
            // fall back to a full download
            item.downType = 1
            // item is the task's current tag, so this event already carries downType 1.
            notifyEvent(downloaderTask)
            mDownloader?.deleteTask(downloaderTask, false)
            handleDownload(item)
        } catch (e: HalleyException) {
            e.printStackTrace()
        }
    }

    /**
     * Reads three remote settings, and an empty or missing value keeps the current one. A
     * non-numeric value throws, the exception is caught, and the remaining keys are skipped: a bad
     * ENHANCE_THREAD_NUMS leaves MULTI_THREAD_FILE_SIZE unread. The downloader still receives
     * whatever values are set at that point.
     */
    private fun configDownloaderMultiParams() {
        try {
            var config = AppStoreConfigManager.getInstance().getConfigValue("MULTI_THREAD_OPEN")
            if (!config.isNullOrEmpty()) {
                isMultiThreadOpen = config.toBoolean()
            }
            config = AppStoreConfigManager.getInstance().getConfigValue("ENHANCE_THREAD_NUMS")
            if (!config.isNullOrEmpty()) {
                nMultiThreadNums = config.toInt()
            }
            config = AppStoreConfigManager.getInstance().getConfigValue("MULTI_THREAD_FILE_SIZE")
            if (!config.isNullOrEmpty()) {
                lMultiThreadFileSize = config.toLong()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Log.d(TAG, "multiThread open=$isMultiThreadOpen nums=$nMultiThreadNums filesize=$lMultiThreadFileSize")
        mDownloader?.setMultiTheadDownOpen(isMultiThreadOpen)
        mDownloader?.setEnhanceThreadNums(nMultiThreadNums)
        mDownloader?.setMultiThreadDownFileSize(lMultiThreadFileSize)
    }

    /**
     * Sets up the service in dependency order: context, notification handler, event thread, Halley
     * agent, downloader, install callback, then package receivers. The agent is configured not to
     * read the Wi-Fi MAC, Android ID, IMEI or IMSI. The downloader reports progress at an interval
     * of 200, persists history tasks and allows 3 tasks in the default mass category. The
     * downloader getter calls this again whenever mDownloader is null.
     */
    fun init(context: Context) {
        Log.d(TAG, "DownloadManagerService init")
        this.context = context.applicationContext
        mHandler = DownloadHandler(this)
        val handlerThread = HandlerThread(TAG)
        handlerThread.start()
        mEventHandler = EventHandler(handlerThread.looper)
        HalleyAgent.init(mInitParam)
        HalleyAgent.setFileLog(true, true)
        HalleyAgent.setCanGetWifiMac(false)
        HalleyAgent.setCanGetAndroidId(false)
        HalleyAgent.setCanGetImeiAndImsi(false)
        mDownloader = HalleyAgent.getDownloader(mInitParam)
        // History persistence matters because task ids hold each item's JSON, which
        // getHistoryTasks and handleRemove parse back into items.
        mDownloader?.setProgressInterval(200)
        // This can be set to true to enable persistence for history tasks, and false to disable persistence
        mDownloader?.setSaveHistoryTasks(true)
        mDownloader?.setTaskNumForCategory(DownloaderTaskCategory.Cate_DefaultMass, 3)
        configDownloaderMultiParams()
        try {
            // The callback is registered at startup as well as in handleInstall, so install
            // results that arrive before any install call in this process still reach mCallback. A
            // RemoteException here skips only the registration.
            if (Utils.isTmsCoreInstalled(context)) {
                (AntarcticContext.get().getAntarcticServer(IInstallServiceInterface::class.java) as? IInstallServiceInterface)?.setInstallCallback(mCallback)
            }
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
        registerInstallEvent()
    }

    /**
     * unregisterService clears the reference only when it holds the same instance, so the teardown
     * of an older service does not erase a newer registration.
     */
    fun registerService(service: Service) {
        serviceWeakReference = WeakReference(service)
    }

    fun unregisterService(service: Service) {
        serviceWeakReference?.let {
            if (service == it.get()) {
                serviceWeakReference = null
            }
        }
    }

    private fun handleDownload(item: DownloadItem?) {
        item?.let {
            Log.d(TAG, "handleDownload ${it.appName}, url = ${it.getdownUrl()}， process ${it.progress}path = ${it.path} downType = ${it.downType}")
            if (!TextUtils.isEmpty(it.getdownUrl()) && it.getdownUrl().startsWith("http://")) {
                val httpsUrl = it.getdownUrl().replaceFirst("http://".toRegex(), "https://")
                Log.d(TAG, "handleDownload http download url so set HttpsUrl $httpsUrl")
                it.url = httpsUrl
            }
            HalleyReportHelper.onStartDownload(it.pkgName, it.versionCode, it.url)
            // A URL that cannot be parsed only skips the hostMap entry; the download still goes
            // ahead.
            try {
                val httpUrl = URL(it.url)
                SpHttpFactory.hostMap.put(httpUrl.path, httpUrl.host)
            } catch (e: Throwable) {
            }
            Uri.parse(it.getdownUrl()).host?.let { host ->
                DOWNLOAD_HOSTS[host] = true
            }
            if (!findAndHandleTask(it)) {
                // On SupportManufacturer.NUBIA, a request with reason 2 is dropped silently while
                // three tasks are already active.
                if (!checkDownloadTaskNumToAdd(it)) {
                    return
                }
                try {
                    // Save location: downType 2 uses DOWNLOAD_PATCH_PATH, and an ad app with a
                    // non-empty ad path uses that path. Everything else goes to DOWNLOAD_PATH.
                    var downloadPath = DownloadConstant.DOWNLOAD_PATH
                    // downType 2 is a diff (patch) download
                    if (it.downType == 2) {
                        downloadPath = DownloadConstant.DOWNLOAD_PATCH_PATH
                    } else if (it.isAdApp) {
                        if (it.getAdPath().isNotEmpty()) {
                            downloadPath = it.getAdPath()
                        }
                    }
                    val downloadTask = downloader.createNewTask(it.getdownUrl(), downloadPath, it.getApkName(), mDownloadListener, it.downGetSize(), "")
                    Log.d(TAG, "createNewTask " + it.getdownUrl() + "oripath = " + it.path + " path = " + downloadPath + " name=" + it.getApkName())
                    if (!TextUtils.isEmpty(it.getdownUrl()) && it.getdownUrl().startsWith("http://")) {
                        val httpsUrl = it.getdownUrl().replaceFirst("http://".toRegex(), "https://")
                        Log.d(TAG, "handleDownload http download url so set HttpsUrl $httpsUrl")
                        downloadTask.setHttpsUrl(httpsUrl)
                    }
                    // A new task starts from zero. The item becomes the task's tag, and its JSON
                    // becomes the task id; transferTaskToItem(HistoryTask) and handleRemove later
                    // rebuild the item from that id.
                    it.progress = 0
                    it.receivedLength = 0L
                    downloadTask.setTag(it)
                    downloadTask.setId(item2String(it))
                    //add new task
                    mDownloader?.addNewTask(downloadTask)
                } catch (e: Exception) {
                    // A creation failure is reported as a URL exception, and clients receive no
                    // status event for it.
                    e.printStackTrace()
                    UserActionReport.reportUrlException(it.pkgName, it.getdownUrl(), it.versionCode)
                }
            }
        }
    }

    /**
     * Limits concurrency only on SupportManufacturer.NUBIA and only for items whose reason is 2.
     * It counts tasks tagged with a DownloadItem that are running and in PENDING, STARTED or
     * DOWNLOADING. With three such tasks it returns false. Every other device or reason always
     * gets true.
     */
    private fun checkDownloadTaskNumToAdd(item: DownloadItem): Boolean {
        if (ModelUtils.getManufacturer() == SupportManufacturer.NUBIA) {
            val allTasks = downloader.getAllTasks()
            var runningCount = 0
            allTasks.forEach { task ->
                val downloadItem = task.tag as? DownloadItem
                if (downloadItem != null) {
                    if (task.isRunning && (task.status == DownloaderTaskStatus.PENDING || task.status == DownloaderTaskStatus.STARTED || task.status == DownloaderTaskStatus.DOWNLOADING)) {
                        runningCount++
                    }
                }
            }
            if (item.reason == 2 && runningCount >= 3) {
                return false
            }
        }
        return true
    }

    /**
     * Looks for a task with the same package name, ignoring case, and applies the verdict of
     * handleExistTask. RECREATE deletes the task and lets the caller create a new one. DELETE
     * deletes the task and tells the caller not to create one. RESUME returns true at once, so
     * later matching tasks are not examined. A true result means the caller must not add a task.
     */
    private fun findAndHandleTask(item: DownloadItem): Boolean {
        var find = false
        Log.d(TAG, "resume task pkg = ${item.pkgName}")
        downloader.getAllTasks().forEach { task ->
            val downloadItem = task.tag as? DownloadItem ?: return@forEach
            Log.d(TAG, "findAndHandleTask = $downloadItem")
            if (downloadItem.pkgName.equals(item.pkgName, ignoreCase = true)) {
                Log.d(TAG, "find task ${item.pkgName}, taskStatus = ${task.status}, isFailed = ${task.isFailed()}, FailCode = ${task.failCode}")
                when (handleExistTask(task, downloadItem, item)) {
                    RECREATE -> {
                        Log.d(TAG, "deleteTask and recreate ${task.url}")
                        // Clients receive a delete event for the old entry, which is delivered 200
                        // ms later through sendDeleteEvent.
                        mDownloader?.deleteTask(task, true)
                        sendDeleteEvent(downloadItem.pkgName, downloadItem.apkName)
                        find = false
                    }
                    DELETE -> {
                        Log.d(TAG, "deleteTask and not create${task.url}")
                        mDownloader?.deleteTask(task, true)
                        sendDeleteEvent(downloadItem.pkgName, downloadItem.apkName)
                        find = true
                    }
                    RESUME -> {
                        try {
                            Log.d(TAG, "findAndHandleTask resume item = $downloadItem, is running = ${task.isRunning}")
                            // Only a task that is not running is resumed, and it is subject to the
                            // same NUBIA limit as a new task. allow and autostop from the new
                            // request are copied onto the existing tag first. A task that is
                            // already running is left alone but still counts as handled.
                            if (!task.isRunning && checkDownloadTaskNumToAdd(item)) {
                                downloadItem.allow = item.allow
                                downloadItem.autostop = item.autostop
                                task.setTag(downloadItem)
                                Log.d(TAG, "恢复下载${downloadItem.appName}")
                                // resume() may not change the status at once, so it is retried up
                                // to 10 times with a 10 ms sleep while the status is still PAUSED
                                // or FAILED. That blocks the event thread for roughly 100 ms at
                                // most.
                                var i = 10
                                while (i > 0 && (task.status == DownloaderTaskStatus.PAUSED || task.status == DownloaderTaskStatus.FAILED)) {
                                    task.resume()
                                    i--
                                    Log.d(TAG, "first at $i ,app ${downloadItem.getAppName()} , status = ${task.status}")
                                    Thread.sleep(10)
                                    Log.d(TAG, "second at $i ,app ${downloadItem.getAppName()} , status = ${task.status}")
                                }
                            }
                        } catch (e: Exception) {
                            Log.d(TAG, "resume exception ")
                            e.printStackTrace()
                        }
                        return true
                    }
                }
            }
        }
        return find
    }

    /**
     * A task that failed with fail code -10 is recreated. A task that failed with 0 bytes received
     * and a URL different from the new request is recreated with the new URL. Anything else is
     * resumed: a failed task with 0 bytes and the same URL resumes.
     */
    private fun handleExistTask(downloadTask: DownloaderTask, tag: DownloadItem, item: DownloadItem): Int = when {
        downloadTask.isFailed && downloadTask.failCode == -10 -> RECREATE
        downloadTask.isFailed && downloadTask.receivedLength == 0L && !TextUtils.equals(tag.url, item.url) -> RECREATE
        else -> RESUME
    }

    /**
     * Non-null accessor. When init has not run, it first initializes with the application context.
     */
    private val downloader: Downloader
        get() {
            if (mDownloader == null) {
                init(BaseApplication.getApplication())
            }
            return mDownloader!!
        }

    /**
     * Builds a new DownloadItem from the task's live state plus the fields of its current tag,
     * makes it the new tag and id, and queues it for clients. Because a new object is built for
     * each event, an item already queued for callbacks is not changed by later events.
     */
    private fun notifyEvent(task: DownloaderTask) {
        val downloadItem = task.tag as DownloadItem
        val notifyItem = DownloadItem()
        notifyItem.apkName = task.realSaveName
        notifyItem.pkgName = downloadItem.pkgName
        notifyItem.status = DownloadStatus.downloaderTaskStatus2Int(task.status)
        // 18: downloading, logged verbosely because it is frequent
        if (notifyItem.status == DownloadStatus.STATUS_DOWNLOAD_DOWNLOADING) {
            Log.v(TAG, "notifyEvent ${downloadItem.appName} , percent = ${task.percentage}, process = ${downloadItem.progress}, status = ${notifyItem.status}")
        } else {
            Log.d(TAG, "notifyEvent ${downloadItem.appName} , percent = ${task.percentage}, process = ${downloadItem.progress}, status = ${notifyItem.status}")
        }
        // 20: download failed
        if (notifyItem.status == DownloadStatus.STATUS_DOWNLOAD_FAILED) {
            // The snapshot becomes the new tag, so failure counts build up across retries: a tag
            // with failCount 1 produces an event with 2, and the next failure produces 3.
            notifyItem.halleyFailCode = task.failCode
            notifyItem.failCount = downloadItem.failCount + 1
        } else {
            notifyItem.halleyFailCode = 0
            notifyItem.failCount = downloadItem.failCount
        }
        notifyItem.url = downloadItem.url
        // Zero values from the task fall back to the tag's values. A resumed task that reports 0%
        // before its first bytes keeps the last known progress, such as 45.
        notifyItem.progress = if (task.percentage == 0) downloadItem.progress else task.percentage
        // For a patch download the path stays the item's target APK path, not the save path of the
        // patch file.
        if (downloadItem.downType == 2) {
            notifyItem.path = downloadItem.path
        } else {
            notifyItem.path = task.savePath
        }
        notifyItem.betaSubStatus = downloadItem.betaSubStatus
        notifyItem.isBeta = downloadItem.isBeta
        notifyItem.size = downloadItem.size
        notifyItem.iconUrl = downloadItem.iconUrl
        notifyItem.external = downloadItem.external
        notifyItem.appName = downloadItem.appName
        notifyItem.version = downloadItem.version
        notifyItem.version = downloadItem.version
        notifyItem.versionCode = downloadItem.versionCode
        notifyItem.speed = task.realTimeSpeed
        notifyItem.receivedLength = if (task.receivedLength == 0L) downloadItem.receivedLength else task.receivedLength
        notifyItem.allow = downloadItem.allow
        notifyItem.autostop = downloadItem.autostop
        notifyItem.lastActionTimestamp = downloadItem.lastActionTimestamp
        notifyItem.channelId = downloadItem.channelId
        notifyItem.appId = downloadItem.appId
        notifyItem.failedReason = downloadItem.failedReason
        notifyItem.fromWelfare = downloadItem.fromWelfare
        notifyItem.reason = downloadItem.reason
        notifyItem.md5 = downloadItem.md5
        notifyItem.rc = downloadItem.rc
        notifyItem.apkId = downloadItem.apkId
        notifyItem.source = downloadItem.source
        notifyItem.sourceStack = downloadItem.sourceStack
        notifyItem.cardId = downloadItem.cardId
        notifyItem.position = downloadItem.position
        notifyItem.cardPos = downloadItem.cardPos
        notifyItem.iconUri = downloadItem.iconUri
        notifyItem.downType = downloadItem.downType
        notifyItem.algo = downloadItem.algo
        notifyItem.algoVersion = downloadItem.algoVersion
        notifyItem.oldVersionCode = downloadItem.oldVersionCode
        notifyItem.oldVerifyType = downloadItem.oldVerifyType
        notifyItem.oldVerifyCode = downloadItem.oldVerifyCode
        notifyItem.oldFileSize = downloadItem.oldFileSize
        notifyItem.newVersionCode = downloadItem.newVersionCode
        notifyItem.newVerifyType = downloadItem.newVerifyType
        notifyItem.newVerifyCode = downloadItem.newVerifyCode
        notifyItem.newFileSize = downloadItem.newFileSize
        notifyItem.diffFileSize = downloadItem.diffFileSize
        notifyItem.diffApkUr = downloadItem.diffApkUr
        notifyItem.diffVerifyType = downloadItem.diffVerifyType
        notifyItem.diffVerifyCode = downloadItem.diffVerifyCode
        notifyItem.patchPath = downloadItem.patchPath
        notifyItem.oldApkPath = downloadItem.oldApkPath
        notifyItem.newApkPath = downloadItem.newApkPath
        notifyItem.appSource = downloadItem.appSource
        notifyItem.showAdFlag = downloadItem.showAdFlag
        notifyItem.isYybAd = downloadItem.isYybAd
        notifyItem.amsAdJsonStr = downloadItem.amsAdJsonStr
        // Writing the snapshot JSON into the id means persisted history reflects the latest state.
        task.setTag(notifyItem)
        task.setId(item2String(notifyItem))
        executeCallback(notifyItem)
    }

    /**
     * Asynchronous: callbacks always run on the event thread, in the order they were posted.
     * Before init this does nothing.
     */
    internal fun executeCallback(item: DownloadItem) {
        Log.v(TAG, "executeCallback $item")
        mEventHandler?.let {
            val msg = Message()
            msg.what = MSG_EXE_CALLBACK
            msg.obj = item
            it.sendMessage(msg)
        }
    }

    /**
     * Runs on the event thread. A RemoteException from one client is caught, so the remaining
     * clients still receive the event.
     */
    private fun executeCallbackSync(item: DownloadItem) {
        Log.v(TAG, "mCallbacks.size() = ${mCallbacks.size}")
        if (mCallbacks.size > 0) {
            for (callback in mCallbacks) {
                try {
                    callback.onEvent(item)
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Pauses every task for the package, ignoring case. autostop 0 also refreshes
     * lastActionTimestamp, while other values are only stored. For a waiting task the status is
     * set to paused here and notifyEvent is called directly. Running tasks are announced through
     * onTaskPausedSubloop.
     */
    @Synchronized private fun pauseTaskByPkgName(pkgName: String, autostop: Int) {
        Log.d(TAG, "pause pkgname = $pkgName autoStop = $autostop")
        val downloadTasks: List<DownloaderTask>? = mDownloader?.getAllTasks()
        if (downloadTasks != null) {
            for (task in downloadTasks) {
                val item = task.tag as DownloadItem
                val pName = item.pkgName
                if (!pName.isNullOrEmpty() && !pkgName.isNullOrEmpty() && pName.equals(pkgName, ignoreCase = true)) {
                    Log.d(TAG, "this task is ${task.isWaiting} , task tag = ${task.tag}")
                    val waitingStatus = task.isWaiting
                    if (autostop == 0) {
                        item.lastActionTimestamp = System.currentTimeMillis()
                    }
                    item.autostop = autostop
                    if (waitingStatus) {
                        // paused
                        item.status = DownloadStatus.STATUS_DOWNLOAD_PAUSED
                    }
                    task.setTag(item)
                    task.pause()
                    if (waitingStatus) {
                        notifyEvent(task)
                    }
                }
            }
        }
    }

    /**
     * Synchronized like pauseTaskByPkgName; monitors are reentrant, so the nested call does not
     * block.
     */
    @Synchronized private fun pauseTaskByPkgNames(pkgs: Set<String>, autostop: Int) {
        for (pkgName in pkgs) {
            pauseTaskByPkgName(pkgName, autostop)
        }
    }

    /**
     * Returns a clone, so lists handed to binder callers never share objects with live tags.
     */
    private fun transferTaskToItem(task: DownloaderTask): DownloadItem {
        val item = task.tag as DownloadItem
        return item.clone()
    }

    /**
     * History tasks keep only their id, which is the item JSON written by handleDownload or
     * notifyEvent. The status comes from the history task itself.
     */
    private fun transferTaskToItem(task: HistoryTask): DownloadItem {
        val item = GsonUtils.spGson.fromJson(task.id, DownloadItem::class.java)
        item.status = DownloadStatus.downloaderTaskStatus2Int(task.status)
        Log.d(TAG, "transferTaskToItem history = $item")
        return item
    }

    private fun transferList(src: List<DownloaderTask>?, dest: MutableList<DownloadItem>) {
        src?.forEach {
            dest.add(transferTaskToItem(it))
        }
    }

    private fun transferHistoryList(src: List<HistoryTask>?, dest: MutableList<DownloadItem>) {
        src?.forEach {
            dest.add(transferTaskToItem(it))
        }
    }

    /**
     * Must stay in step with the spGson parsing in transferTaskToItem and handleRemove, because
     * task ids round-trip through this JSON.
     */
    private fun item2String(item: DownloadItem): String {
        return GsonUtils.spGson.toJson(item)
    }

    /**
     * Shared listener for every task. The Mainloop methods log, show toasts and send reports.
     * Status events come from the Subloop methods and from onTaskPendingMainloop, all through
     * notifyEvent.
     */
    private val mDownloadListener: DownloaderTaskListener = object : DownloaderTaskListener {
        override fun onTaskPendingMainloop(downloaderTask: DownloaderTask?) {
            Log.d(TAG, "onTaskPendingMainloop " + downloaderTask?.status + downloaderTask?.tag)
            downloaderTask?.let { notifyEvent(it) }
        }

        override fun onTaskStartedMainloop(downloaderTask: DownloaderTask?) {
            Log.v(TAG, "onTaskStartedMainloop " + downloaderTask?.realSaveName)
        }

        override fun onTaskDetectedMainloop(downloaderTask: DownloaderTask?) {
            Log.v(TAG, "onTaskDetectedMainloop " + downloaderTask?.htmlUrl)
        }

        override fun onTaskReceivedMainloop(downloaderTask: DownloaderTask?) {
            Log.v(TAG, "onTaskReceivedMainloop " + downloaderTask?.averageSpeed + " path = " + downloaderTask?.savePath
                + " , progress = " + downloaderTask?.percentage)
        }

        override fun onTaskPausedMainloop(downloaderTask: DownloaderTask?) {
            Log.v(TAG, "onTaskPausedMainloop pkgName = ${downloaderTask?.tag}")
        }

        // Shows a toast only for fail code -16 while the network is connected, or for fail code
        // -10. Every failure then goes to the batch report.
        override fun onTaskFailedMainloop(downloaderTask: DownloaderTask?) {
            Log.w(TAG, "onTaskFailedMainloop")
            downloaderTask ?: return
            val errorCode = downloaderTask.failCode
            val errorInfo = downloaderTask.failInfo
            Log.d(TAG, "onTaskFailed code = $errorCode , info = $errorInfo")
            if (errorCode == -16 && NetworkUtils.isConnected()) {
                Log.d(TAG, "onTaskFailed failed by timeout but is connected so show toast")
                toast("网络未连接，请稍后重试")
            } else if (errorCode == -10) {
                Log.d(TAG, "onTaskFailed failed by error size  so show toast")
                toast("下载包错误，请删除下载并重试")
            }
            val url = downloaderTask.getUrl()
            HalleyReportHelper.reportBatch(url, errorCode, false, false)
        }

        override fun onTaskCompletedMainloop(downloaderTask: DownloaderTask?) {
            Log.d(TAG, "onTaskCompletedMainloop ${downloaderTask?.realSaveName} saved path = ${downloaderTask?.savePath}")
            downloaderTask?.let { HalleyReportHelper.logUrl(it.getUrl()) }
        }

        // Arms the notification loop. A WHAT_NOTIFY message is queued only when none is pending,
        // so many tasks starting together share one loop. Its arg1 of REASON_NOTIFY makes the
        // first refresh put the service in the foreground.
        override fun onTaskStartedSubloop(downloaderTask: DownloaderTask?) {
            downloaderTask ?: return
            val item = downloaderTask.tag as DownloadItem
            Log.d(TAG, "onTaskStartedSubloop ${item.appName}")
            notifyEvent(downloaderTask)
            if (mHandler != null && !mHandler!!.hasMessages(WHAT_NOTIFY)) {
                val msg = Message()
                msg.what = WHAT_NOTIFY
                msg.arg1 = REASON_NOTIFY
                mHandler!!.sendMessageDelayed(msg, INTERVAL_NOTIFY.toLong())
            }
        }

        override fun onTaskDetectedSubloop(downloaderTask: DownloaderTask?) {
            if (downloaderTask != null) {
                Log.d(TAG, "onTaskDetectedSubloop")
            }
        }

        override fun onTaskReceivedSubloop(downloaderTask: DownloaderTask?) {
            Log.v(TAG, "onTaskReceivedSubloop " + downloaderTask?.percentage + ", " + downloaderTask?.status)
            // Progress events that arrive after COMPLETE or DELETED are not forwarded, so a final
            // state is not followed by a downloading status.
            if (downloaderTask != null && downloaderTask.status != DownloaderTaskStatus.COMPLETE && downloaderTask.status != DownloaderTaskStatus.DELETED) {
                notifyEvent(downloaderTask)
            }
        }

        override fun onTaskPausedSubloop(downloaderTask: DownloaderTask?) {
            Log.d(TAG, "onTaskPausedSubloop ${downloaderTask?.tag}")
            downloaderTask?.let { notifyEvent(it) }
        }

        // Clients get the failure event first. Errors while building the report are swallowed.
        override fun onTaskFailedSubloop(downloaderTask: DownloaderTask?) {
            Log.w(TAG, "onTaskFailedSubloop ")
            downloaderTask ?: return
            notifyEvent(downloaderTask)
            Log.d(TAG, "onTaskFailedSubloop code = ${downloaderTask.failCode} , reason = ${downloaderTask.failInfo}")
            try {
                val item = downloaderTask.tag as? DownloadItem
                item?.let {
                    UserActionReport.reportDownloadFailed(it.pkgName, downloaderTask.failCode,
                        downloaderTask.failInfo, it.getdownUrl(), downloaderTask.url,
                        it.versionCode, it.reason, it.betaSubStatus, it.isBeta, it.appSource)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // A patch download (downType 2) is merged on a new thread that waits up to 20 seconds. A
        // result of 100 emits the final state and removes the task. Any other result, a timeout or
        // an exception cancels the merge and falls back to a full download. Other downloads emit
        // and remove the task at once. The success report is sent before the merge finishes.
        override fun onTaskCompletedSubloop(downloaderTask: DownloaderTask?) {
            Log.d(TAG, "onTaskCompletedSubloop")
            downloaderTask ?: return
            val tag: Any? = downloaderTask.tag
            if (tag is DownloadItem) {
                val item = tag
                Log.d(TAG, "downloadImpl item.getDownUrl() = " + item.getdownUrl() + " item.downGetSize() " + item.downGetSize() + " item.downType" + item.downType + " item.pkgName " + item.pkgName)
                if (item.downType == 2) {
                    // merge the downloaded patch in the background, waiting at most 20 seconds
                    object : Thread() {
                        override fun run() {
                            val executor: ExecutorService = Executors.newSingleThreadExecutor()
                            val post = FutureTask<String>(Callable { PatchManager.getInstance().mixPatch(item).toString() })
                            executor.execute(post)
                            try {
                                // Indexing the FutureTask is get(20000 ms); on timeout a
                                // TimeoutException reaches the catch block.
                                val result = post[20000, TimeUnit.MILLISECONDS]
                                val iRet = result.toInt()
                                Log.w(TAG, "Patch mix  ret = $iRet")
                                if (iRet != 100) {
                                    afterPatchFail(item, downloaderTask)
                                } else {
                                    Log.w(TAG, "patch mix success !!!!!!")
                                    notifyEvent(downloaderTask)
                                    mDownloader?.deleteTask(downloaderTask, false)
                                }
                            } catch (e: Exception) {
                                post.cancel(true)
                                afterPatchFail(item, downloaderTask)
                            } finally {
                                // The single-use executor is shut down on every path.
                                executor.shutdown()
                            }
                        }
                    }.start()
                } else {
                    notifyEvent(downloaderTask)
                    mDownloader?.deleteTask(downloaderTask, false)
                }
                try {
                    UserActionReport.reportDownloadSuccess(item.pkgName, item.getdownUrl(), item.versionCode,
                        downloaderTask.totalLength, downloaderTask.startTime, downloaderTask.costTime,
                        downloaderTask.averageSpeed, isMultiThreadOpen, nMultiThreadNums,
                        lMultiThreadFileSize, item.reason, item.betaSubStatus, item.isBeta, item.appSource)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Called by DownloadHandler every INTERVAL_NOTIFY (1000 ms), and returning true keeps that
     * loop going. With no running and no waiting tasks, it leaves the foreground, cancels the
     * notification, clears pending WHAT_NOTIFY messages and returns false. Otherwise it builds a
     * title from the two counts and content listing each running app.
     */
    private fun handleNotify(reason: Int): Boolean {
        if (!sendDownloadNotify) {
            Log.d(TAG, "not send DownloadNotify")
            return false
        }
        val runningTasks = downloader.runningTasks
        val pendingTasks = downloader.waitingTasks
        Log.v("DownloadNotify-service", "running = " + runningTasks?.size + " , pending = " + pendingTasks?.size)
        if (runningTasks.isNullOrEmpty()) {
            if (pendingTasks.isNullOrEmpty()) {
                try {
                    serviceWeakReference?.get()?.stopForeground(true)
                    DownloadNotify.getInstance().cancelNotify()
                } catch (e: Throwable) {
                    Log.w(TAG, "cancelNotify", e)
                }
                mHandler?.removeMessages(WHAT_NOTIFY)
                return false
            }
        }
        // The title includes the waiting count only when some tasks are waiting.
        val title: String = if (!pendingTasks.isNullOrEmpty()) {
            String.format("有%s个应用正在下载,%s个应用正在等待", runningTasks?.size, pendingTasks.size)
        } else {
            String.format("有%s个应用正在下载", runningTasks?.size)
        }
        val sb = StringBuilder()
        runningTasks?.forEach {
            val item = it.tag as DownloadItem
            var name = item.getAppName()
            // Long names are cut to six characters: an eight-character name shows its first six
            // followed by "...".
            if (name.length > 6) {
                name = name.substring(0, 6) + "..."
            }
            val percent = it.percentage
            Log.v(TAG, "NotifyDownloadPercent for app $name, percent = $percent")
            sb.append(name).append("(").append(percent).append("%) 、")
        }
        // Drops the final character, the trailing separator. Two apps named A at 10% and B at 20%
        // give "A(10%) 、B(20%) ".
        val content = if (sb.isNotEmpty()) {
            StringBuilder(sb.substring(0, sb.length - 1))
        } else {
            sb
        }
        val n: Notification = DownloadNotify.getInstance().sendDownloadNotify(title, content.toString())
        // Only the first message from onTaskStartedSubloop carries REASON_NOTIFY. The repeats
        // posted by DownloadHandler have arg1 0, so they update the notification without calling
        // startForeground again.
        if (reason == REASON_NOTIFY) {
            //notify from onTaskStartedListener, start service in foreground
            Log.d("DownloadNotify-service", "start download set service foreground")
            serviceWeakReference?.get()?.startForeground(25, n)
        }
        return true
    }

    /**
     * Deletes every active task for the package, ignoring case. History is searched only when no
     * active task matched. If neither list matches, a delete event with an empty apkName is still
     * sent so clients clear the entry.
     */
    private fun handleRemove(pkgName: String) {
        Log.d(TAG, "handleRemove $pkgName")
        var handled = false
        val currentTasks = mDownloader?.getAllTasks()
        if (currentTasks != null) {
            for (task in currentTasks) {
                val item = task.tag as DownloadItem
                if (pkgName.equals(item.pkgName, ignoreCase = true)) {
                    Log.d(TAG, "deleteTask from memory $pkgName")
                    mDownloader?.deleteTask(task, true)
                    sendDeleteEvent(item)
                    HalleyReportHelper.delete(item.url)
                    handled = true
                }
            }
        }
        if (!handled) {
            val history = mDownloader?.historyTasks
            history?.forEach {
                // A history id is the item JSON written by handleDownload or notifyEvent. A null
                // parse result is skipped.
                val item = GsonUtils.spGson.fromJson(it.id, DownloadItem::class.java)
                if (item != null && pkgName.equals(item.pkgName, true)) {
                    Log.d(TAG, "deleteTask from history $pkgName")
                    mDownloader?.deleteHistoryTask(it, true)
                    sendDeleteEvent(pkgName, item.apkName)
                    HalleyReportHelper.delete(item.url)
                    handled = true
                }
            }
        }
        if (!handled) {
            Log.w(TAG, "deleteTask error $pkgName")
            sendDeleteEvent(pkgName)
        }
    }
    
    /**
     * Convenience form for when no apk name is known.
     */
    private fun sendDeleteEvent(packageName: String) = sendDeleteEvent(packageName, "")

    /**
     * The event carries only the package, the apk name and the deleted status. Observable.timer
     * delays it by 200 ms before queueing it on the event thread.
     */
    private fun sendDeleteEvent(packageName: String, apkName: String) {
        Log.d(TAG, "sendDeleteEvent $packageName")
        val returnItem = DownloadItem()
        returnItem.pkgName = packageName
        returnItem.apkName = apkName
        // removed
        returnItem.status = DownloadStatus.STATUS_DOWNLOAD_DELETED
        Observable.timer(200, TimeUnit.MILLISECONDS)
            .subscribe {
                executeCallback(returnItem)
            }
    }

    /**
     * Works on a clone, so setting the deleted status does not change the item the caller passed
     * in.
     */
    private fun sendDeleteEvent(task: DownloadItem) {
        Log.d(TAG, "sendDeleteEvent item = $task")
        val item = task.clone()
        item.status = DownloadStatus.STATUS_DOWNLOAD_DELETED
        Observable.timer(200, TimeUnit.MILLISECONDS)
            .subscribe {
                executeCallback(item)
            }
    }

    /**
     * The install work runs on the IO scheduler. isUpdate is true when the package is installed
     * with a lower versionCode than the item's. With TmsCore, the item is stored in mInstallItems
     * before installPackage so callbacks can find it. If the app is in the foreground, a toast is
     * shown and the thread waits one second. Without TmsCore, path and apkName are required and
     * InstallToolsAdapter is used.
     */
    private fun handleInstall(item: DownloadItem?) {
        item?.run {
            Observable.create<DownloadItem> { emitter ->
                isUpdate = Utils.isPackageInstalled(context, pkgName) && PackageUtils.getVersionCode(context!!, pkgName) < versionCode

                val tmsCoreInstalled = Utils.isTmsCoreInstalled(context)
                if (tmsCoreInstalled) {
                    val info = InstallInfo()
                    info.installType = 0
                    info.packageName = this.pkgName
                    info.path = this.path
                    (AntarcticContext.get().getAntarcticServer(IInstallServiceInterface::class.java) as IInstallServiceInterface?)?.let {
                        it.setInstallCallback(mCallback)
                        mInstallItems[pkgName] = this
                        if (handleInstallingApp(this)) {
                            Thread.sleep(1000)
                        }
                        it.installPackage(info)
                    }
                } else if (path != null && apkName != null) {
                    mInstallItems[pkgName] = this
                    InstallToolsAdapter.installWithoutTms(context!!, pkgName, path, object :
                        InstallToolsListener {
                        override fun onInstalling(pkgName: String) {}
                        override fun onInstallFailed(pkgName: String?, errorCode: Int, errorMsg: String?) {
                            Log.d(TAG, "HandleInstallListener onInstallFailed  $pkgName  errorCode $errorCode errorMsg $errorMsg")
                            handleInstallFailed(pkgName, errorCode, errorMsg, fromTmsCore = false)
                        }
                    })
                }
                emitter.onNext(this)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { throwable ->
                    Log.d(TAG, "handleInstall throwable = $throwable , external storage = ${Environment.getExternalStorageDirectory().usableSpace}")
                    // Any exception becomes an install failure. The codes are chosen so the shared
                    // normalization works: 506 - 500 = 6 (STATUS_FAILURE_STORAGE) when free
                    // external space is below the item size, otherwise 501 - 500 = 1
                    // (STATUS_FAILURE).
                    if (Environment.getExternalStorageDirectory().usableSpace < this.size) {
                        handleInstallFailed(this, 506)
                    } else {
                        handleInstallFailed(this, 501)
                    }
                    this.status = DownloadStatus.STATUS_INSTALL_FAILED
                    executeCallback(this)
                })
        }
    }

    /**
     * Returns true only when the screen is on and the install service reports the package being
     * installed as the top activity, ignoring case. A true result makes handleInstall show a toast
     * and sleep one second before installing.
     */
    private fun handleInstallingApp(item: DownloadItem): Boolean {
        if (SystemUtils.isScreenOn(context!!)) {
            (AntarcticContext.get().getAntarcticServer(IInstallServiceInterface::class.java) as IInstallServiceInterface?)?.let {
                val current = System.currentTimeMillis()
                val top = it.topActivity
                Log.d(TAG, "when installing top pkg = $top , will install pkg = ${item.pkgName} , cost ${System.currentTimeMillis() - current}")
                if (!TextUtils.isEmpty(top) && top.equals(item.pkgName, true)) {
                    Log.d(TAG, "will installing opened pkg show toast")
                    toast("该应用即将安装新版本，稍后自动关闭")
                    return true
                }
            }
        }
        return false
    }

    private fun toast(content: String) = ToastUtils.showShortToastSafe(content)

    /**
     * Callback registered with the install service. A progress update marks a tracked item
     * INSTALLING. onFinished acts only on success, so failures are expected through onFailed.
     */
    private val mCallback: IInstallCallback = object : IInstallCallback.Stub() {
        override fun onCreated(pkg: String?) {
            Log.d(TAG, "installUtils onCreated pkg=$pkg")
        }

        override fun onBadgingChanged(pkg: String?) {
            Log.d(TAG, "installUtils onBadgingChanged pkg=$pkg")
        }

        override fun onActiveChanged(pkg: String?, active: Boolean) {
            Log.d(TAG, "installUtils onActiveChanged pkg=$pkg sctive=$active")
        }

        override fun onProgressChanged(pkg: String?, progress: Float) {
            Log.d(TAG, "installUtils onProgressChanged pkg=$pkg progress=$progress")
            // A null package looks up null in the map, so nothing is sent.
            mInstallItems[pkg]?.run {
                // installing
                this.status = DownloadStatus.STATUS_INSTALLING
                executeCallback(this)
            }
        }

        override fun onFinished(pkg: String?, success: Boolean) {
            Log.d(TAG, "installUtils onFinished pkg=$pkg" + "success=" + success)
            if (success) {
                pkg?.let { packageName -> handleInstallSuccess(packageName) }
            }
        }

        override fun onFailed(packageName: String?, errorCode: Int, errorMsg: String?) {
            Log.d(TAG, "onFailed $packageName ,errorCode = $errorCode , errorMsg = $errorMsg")
            var legacyMessage: String? = null
            // The text before the first colon becomes legacyMessage: "X: detail" gives "X", and a
            // message without a colon is used whole. installStatusToInt then turns it into
            // legacyCode for getFailureReason.
            errorMsg?.split(":")?.takeIf { it.isNotEmpty() }?.first()?.let {
                legacyMessage = it
            }
            val legacyCode = InstallLegacyCode.installStatusToInt(legacyMessage)
            Log.d(TAG, "onFailed legacyCodeByMessage = $legacyCode, legacyMessage = $legacyMessage")
            handleInstallFailed(packageName, errorCode, errorMsg,legacyCode = legacyCode, legacyMessage = legacyMessage, fromTmsCore = true)
        }
    }

    /**
     * Posts a system notification about a failed install. The code is normalized as in the other
     * overload: 506 gives 6, STATUS_FAILURE_STORAGE. The title names the app, and the content is
     * the localized reason. A storage failure opens a cleanup screen, using a different intent on
     * SupportManufacturer.SHARK. Every other failure opens the app's own personal-tab page.
     */
    private fun handleInstallFailed(item: DownloadItem, status: Int, message: String? = null, legacyCode: Int = 0, legacyMessage: String? = null) {
        val code = Math.abs(status) - 500
        // This first reason is only logged; the variable is then reused for the title.
        var reason: String = getFailureReason(code, message ,legacyCode, legacyMessage)
        Log.d(TAG, "install failed code = $code reason = $reason")
        val notificationItem = NotificationItem()
        reason = String.format("安装\"%s\"失败", item.appName)
        notificationItem.title = reason
        notificationItem.content = getFailureReason(code, message ,legacyCode, legacyMessage)
        val appName = item.appName
        notificationItem.channelName = appName
        if (code == PackageInstaller.STATUS_FAILURE_STORAGE) {
            if (ModelUtils.getManufacturer() == SupportManufacturer.SHARK) {
                val cleanUp = Intent("miui.intent.action.GARBAGE_CLEANUP")
                notificationItem.intent = cleanUp
                notificationItem.flag = Intent.FLAG_ACTIVITY_NEW_TASK
            } else {
                val packageManager = BaseApplication.getApplication().packageManager
                // The launch intent is obtained through SensitiveInfoHookUtils, and the caller's
                // method name is passed as the second string.
                notificationItem.intent = SensitiveInfoHookUtils.invokeGetLaunchIntentForPackage(packageManager, "com.asus.mobilemanager",
                    "com.tencent.southpole.common.model.download.DownloadManagerService.handleInstallFailed")
                notificationItem.flag = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        } else {
            notificationItem.url = "sppage://homepage?tab=personal"
            notificationItem.flag = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        NotificationUtils.sendNotification(notificationItem)
    }

    /**
     * Maps the normalized status to a string resource, and codes not listed get the generic
     * message. STATUS_FAILURE_INVALID gets the target-31 message only when the legacy code is
     * INSTALL_PARSE_FAILED_MANIFEST_MALFORMED and the error text contains the android:exported
     * requirement.
     */
    private fun getFailureReason(statusCode: Int, errorMsg: String? ,legacyCode: Int = 0, legacyMessage: String? = null): String {
        val messageId =
            when (statusCode) {
                PackageInstaller.STATUS_FAILURE -> R.string.install_failed_msg
                PackageInstaller.STATUS_FAILURE_BLOCKED -> R.string.install_failed_blocked
                PackageInstaller.STATUS_FAILURE_ABORTED -> R.string.install_failed_abort
                PackageInstaller.STATUS_FAILURE_INVALID ->
                    if ((legacyCode == InstallLegacyCode.INSTALL_PARSE_FAILED_MANIFEST_MALFORMED) && (errorMsg?.contains("Targeting S+ (version 31 and above) requires that an explicit value for android:exported be defined when intent filters are present") == true)) {
                        R.string.install_failed_invalid_apk_target31
                    } else {
                        R.string.install_failed_invalid_apk
                    }
                PackageInstaller.STATUS_FAILURE_CONFLICT -> R.string.install_failed_conflict
                PackageInstaller.STATUS_FAILURE_STORAGE -> R.string.install_failed_out_of_space
                PackageInstaller.STATUS_FAILURE_INCOMPATIBLE -> R.string.install_failed_incompatible
                else -> R.string.install_failed_msg
            }
        val message: String = BaseApplication.getApplication().getString(messageId)
        return message
    }

    /**
     * Converts the item into an AppReportItem and queues it under REPORT_TYPE_SETUP.
     */
    private fun reportYYBInstall(item: DownloadItem) {
        val report: AppReportItem = DownloadUtils.transDownload2ReportItem(item)
        ReportManager.getInstance().addReportItem(ReportManager.REPORT_TYPE_SETUP, report)
    }

    /**
     * Runs every binder request that changes state and every callback dispatch on one thread, so
     * downloads, pauses, removals and event delivery are serialized. Each message's exceptions are
     * caught, so one bad message does not stop the looper.
     */
    private inner class EventHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            Log.v(TAG, "handleMessage $msg")
            try {
                when (msg.what) {
                    MSG_EXE_CALLBACK -> {
                        val returnItem = msg.obj as DownloadItem
                        executeCallbackSync(returnItem)
                    }
                    MSG_EXE_DOWNLOAD -> {
                        val downloadItem = msg.obj as DownloadItem
                        handleDownload(downloadItem)
                    }
                    MSG_EXE_PAUSE -> {
                        // Built by the binder's pause method as an android.util.Pair of package
                        // name and autostop.
                        val obj = msg.obj as Pair<Any?, Any?>
                        pauseTaskByPkgName(obj.first as String, (obj.second as Int))
                    }
                    MSG_EXE_PAUSE_ALL -> {
                        // Built by batchPause from a de-duplicated package set and the autostop
                        // value.
                        val objAll = msg.obj as Pair<Set<String>, Int>
                        pauseTaskByPkgNames(objAll.first, objAll.second)
                    }
                    MSG_EXE_DELETE -> {
                        val pkgName = msg.obj as String
                        handleRemove(pkgName)
                    }
                    else -> {
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Uses the no-argument Handler constructor, so it runs on the looper of the thread that called
     * init. The service is held weakly, so pending notify messages do not keep it alive. It
     * reposts WHAT_NOTIFY every INTERVAL_NOTIFY while handleNotify returns true.
     */
    private class DownloadHandler internal constructor(service: DownloadManagerService) : Handler() {
        private val mRef: WeakReference<DownloadManagerService>
        override fun handleMessage(msg: Message) {
            if (mRef == null) {
                return
            }
            val service = mRef.get()
            if (service != null && msg.what == WHAT_NOTIFY) {
                if (service.handleNotify(msg.arg1)) {
                    this.sendEmptyMessageDelayed(WHAT_NOTIFY, INTERVAL_NOTIFY.toLong())
                }
            }
        }

        init {
            mRef = WeakReference(service)
        }
    }

    companion object {
        private const val TAG = "DownloadManagerService"
        /**
         * Hosts seen in download URLs, added by handleDownload. The map is public and shared by
         * every instance.
         */
        var DOWNLOAD_HOSTS: ConcurrentHashMap<String, Boolean> = ConcurrentHashMap()
        /**
         * Verdicts used by findAndHandleTask and handleExistTask.
         */
        private const val DELETE = 2
        private const val RECREATE = 0
        private const val RESUME = 1
        /**
         * Message codes handled by EventHandler.
         */
        private const val MSG_EXE_CALLBACK = 16
        private const val MSG_EXE_DOWNLOAD = 17
        private const val MSG_EXE_PAUSE = 18
        private const val MSG_EXE_PAUSE_ALL = 19
        private const val MSG_EXE_DELETE = 20
        /**
         * Milliseconds between notification refreshes.
         */
        private const val INTERVAL_NOTIFY = 1000
        private const val REASON_NOTIFY = 2
        private const val WHAT_NOTIFY = 37
        /**
         * Instance created by getSingleton.
         */
        private var singleton: DownloadManagerService? = null
        // enables md5 error reporting in debug builds
        private const val DEBUG_MD5_ERROR_REPORT = false

        /**
         * Synchronized, so concurrent first calls create only one instance. The caller must still
         * run init before the binder is used.
         */
        @Synchronized
        fun getSingleton(): DownloadManagerService {
            if (singleton == null) {
                singleton = DownloadManagerService()
            }
            return singleton!!
        }

        /**
         * Number of maximum download attempts for APK with md5 check failure
         */
        const val MD5_ERROR_MAX_DOWNLOAD_TIMES = 3
    }

    /**
     * Read once from ModelUtils in the init block. When false, handleNotify returns immediately
     * and the notify loop stops after its first message.
     */
    private var sendDownloadNotify = false

    /**
     * Runs after the property initializers declared above it. It assigns mBinder, which is
     * declared without a value.
     */
    init {
        sendDownloadNotify = ModelUtils.shouldSendDownloadNotify()
        mBinder = object : IDownloadService.Stub() {
            // Hands the item to the event thread, where handleDownload runs; a null item is
            // ignored.
            override fun download(item: DownloadItem?) {
                item?.let {
                    Log.d(TAG, "downloadImpl " + it.path + "item.getDownUrl() = " + it.getdownUrl() + " item.downGetSize() " + it.downGetSize() + " item.downtype" + it.downType)
                    val message = Message()
                    message.what = MSG_EXE_DOWNLOAD
                    message.obj = it
                    mEventHandler?.sendMessage(message)
                }
            }

            // Both pause forms go through the event thread, so they are ordered with downloads and
            // removals.
            override fun pause(pkgName: String?, autostop: Int) {
                pkgName?.let {
                    val msg = Message()
                    msg.what = MSG_EXE_PAUSE
                    msg.obj = Pair(it, autostop)
                    mEventHandler?.sendMessage(msg)
                }
            }

            // A null package is ignored; otherwise handleRemove runs on the event thread.
            override fun remove(pkgName: String?) {
                Log.d(TAG, "remove pkgName:" + pkgName.toString())
                if (pkgName == null) {
                    return
                }
                val msg = Message()
                msg.what = MSG_EXE_DELETE
                msg.obj = pkgName
                mEventHandler?.sendMessage(msg)
            }

            // Deletes every task and every history task on the IO scheduler. No delete events are
            // sent, and nothing happens before init.
            override fun removeAll() {
                Log.d(TAG, "removeAll")
                Observable.create<Any> {
                    mDownloader?.let { downloader ->
                        downloader.deleteAllTask(true)
                        downloader.historyTasks.forEach { task ->
                            downloader.deleteHistoryTask(task, true)
                        }
                    }
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe()
            }

            // Delegates to handleInstall, which moves the work to the IO scheduler itself.
            override fun install(item: DownloadItem?, silence: Boolean) {
                Log.d(TAG, "install item = $item , silence = $silence")
                handleInstall(item)
            }

            // Runs on the calling binder thread. With TmsCore it asks the install service;
            // otherwise it calls InstallUtils.uninstallNormal.
            override fun uninstall(pkgName: String?) {
                Log.d(TAG, "start uninstall$pkgName")
                if (Utils.isTmsCoreInstalled(context)) {
                    (AntarcticContext.get().getAntarcticServer(IInstallServiceInterface::class.java) as? IInstallServiceInterface)?.uninstallPackage(pkgName)
                } else {
                    InstallUtils.uninstallNormal(pkgName)
                }
                Log.d(TAG, "start uninstall end $pkgName")
            }

            // The query methods read the downloader on the binder thread and return cloned items.
            // Before init they return an empty list.
            override fun getAllTasks(): List<DownloadItem> {
                val tasks = mDownloader?.allTasks
                val list = ArrayList<DownloadItem>()
                transferList(tasks, list)
                return list
            }

            override fun getRunningTasks(): List<DownloadItem> {
                val tasks = mDownloader?.runningTasks
                val list = ArrayList<DownloadItem>()
                transferList(tasks, list)
                return list
            }

            override fun getWaitingTasks(): List<DownloadItem> {
                val tasks = mDownloader?.waitingTasks
                val list = ArrayList<DownloadItem>()
                transferList(tasks, list)
                return list
            }

            override fun getCancelledTasks(): List<DownloadItem> {
                val tasks = mDownloader?.cancelledTasks
                val list = ArrayList<DownloadItem>()
                transferList(tasks, list)
                return list
            }

            override fun getFailedTasks(): List<DownloadItem> {
                val tasks = mDownloader?.failedTasks
                val list = ArrayList<DownloadItem>()
                transferList(tasks, list)
                return list
            }

            // History items are rebuilt from the JSON stored in each task id.
            override fun getHistoryTasks(): List<DownloadItem> {
                val tasks = mDownloader?.historyTasks
                val list = ArrayList<DownloadItem>()
                tasks?.apply {
                    transferHistoryList(tasks, list)
                }
                return list
            }

            // The callback is added to both lists: mCallbacks for delivery, mCallbackList so the
            // callback is removed from mCallbacks when its process dies.
            override fun registCallback(callback: IDownloadStatusCallback) {
                Log.d(TAG, "registerCallback")
                mCallbacks.add(callback)
                mCallbackList.register(callback)
            }

            // A HashSet removes duplicate package names; a null or empty list posts nothing.
            override fun batchPause(pkgs: List<String?>?, autostop: Int) {
                pkgs?.let {
                    if(pkgs.isNotEmpty()){
                        val pkgSet: MutableSet<String?> = HashSet(pkgs)
                        val objAll = Message()
                        objAll.what = MSG_EXE_PAUSE_ALL
                        objAll.obj = Pair(pkgSet, autostop)
                        mEventHandler?.sendMessage(objAll)
                    }
                }
            }

            override fun setDownloadPath(path: String?) {}
        }
    }

    /**
     * The package receiver listens for added, removed and replaced packages under the package data
     * scheme. On SupportManufacturer.ROG the receiver is registered a second time for
     * "package_fail" without a data scheme, because a filter that declares a scheme does not match
     * intents that carry no data.
     */
    private fun registerInstallEvent() {
        val intent = IntentFilter()
        intent.addAction(Intent.ACTION_PACKAGE_ADDED)
        intent.addAction(Intent.ACTION_PACKAGE_REMOVED)
        intent.addAction(Intent.ACTION_PACKAGE_REPLACED)
        intent.addDataScheme("package")
        context?.registerReceiver(mInstallReceiver, intent)
        if (ModelUtils.getManufacturer() == SupportManufacturer.ROG) {
            val filter = IntentFilter()
            filter.addAction("package_fail")
            context?.registerReceiver(mInstallReceiver, filter)
        }
    }
}
