/*
 * A download button view that mirrors one app's download, install and booking status and turns
 * taps into the matching action. Data comes in two ways. setData syncs an AppInfo with
 * NetworkPackageRepository and repaints through invalidUI. EventBus events go through
 * refreshDownloadProgress and onBookStatusChange, which filter by package name and app type before
 * changing the label, progress and state inherited from DownloadProgressButtonV3. Taps run
 * handleClickEvent, which switches on the current state to start, pause, install, open, book or
 * cancel, then reports the click. Event subscription lasts from attach to detach, and a lifecycle
 * observer holds back progress repaints while the activity is stopped, replaying the last cached
 * item on start.
 */
package com.tencent.southpole.common.ui.widget.download

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.RxView
import com.tencent.southpole.appstore.report.Order_download_pause
import com.tencent.southpole.appstore.report.Order_download_resume
import com.tencent.southpole.common.model.download.DownloadManager
import com.tencent.southpole.common.model.download.bean.DownloadItem
import com.tencent.southpole.common.model.download.callback.DownloadStatus
import com.tencent.southpole.common.model.repositories.DownloadEvent
import com.tencent.southpole.common.model.repositories.InstalledPackageRepository
import com.tencent.southpole.common.model.repositories.NetworkPackageRepository
import com.tencent.southpole.common.model.repositories.OrderEvent
import com.tencent.southpole.common.model.repositories.OrderRepository
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.AppInfo
import com.tencent.southpole.common.model.vo.appInfo2DownloadItem
import com.tencent.southpole.common.model.vo.downloadItemToAppInfo
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.report.reportAnyEvent
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.ui.widget.dialog.DialogHelper
import com.tencent.southpole.common.utils.ModelUtils
import com.tencent.southpole.common.utils.NetworkUtils
import com.tencent.southpole.common.utils.NumberUtils
import com.tencent.southpole.common.utils.PackageUtils
import com.tencent.southpole.common.utils.PermissionUtils
import com.tencent.southpole.common.utils.SupportManufacturer
import com.tencent.southpole.common.utils.ToastUtils
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.widgets.R
import com.tencent.southpole.widgets.dialog.CustomDialog
import java.io.File
import java.util.HashMap
import java.util.concurrent.TimeUnit
import jce.southpole.AppReportItem
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DownloadButton : DownloadProgressButtonV3 {
    /**
     * Notified after each throttled tap, once handleClickEvent has already run.
     */
    interface OnClickedCallback {
        fun onClicked(v: View)
    }

    /**
     * Lets the host replace the built-in dialogs: returning true from onShowDialog suppresses the
     * dialog this view would show for that type code, where one exists. Codes 0 and 1 are sent
     * after a booking succeeds. Codes 2 and 3 are sent after a beta download starts. Code 4 is
     * sent when a beta-download app's booking turns to booked.
     */
    interface ShowDialogCallBack {
        fun onShowDialog(type: Int): Boolean
    }

    @set:JvmName("setCardTypeValue") var cardType: String? = ""
    /**
     * Package name used to match download events. It keeps the last non-empty pkgName from setData
     * and is reset to an empty string by a null setData, which makes refreshDownloadProgress
     * ignore every event.
     */
    private var mPkgName: String? = null
    private var mClickedCallback: OnClickedCallback? = null
    @set:JvmName("setCardPositionValue") var cardPosition: String? = ""
    @set:JvmName("setCardIdValue") var cardId: String? = ""
    @set:JvmName("setCardNameValue") var cardName: String? = ""
    /**
     * Entry label sent with click and pause/resume reports; the constructor fills it from the
     * hosting activity's short class name.
     */
    @set:JvmName("setViewSourceValue") var viewSource: String? = null

    // Callers set these report fields both as properties and through setX(...).
    fun setCardType(cardType: String?) { this.cardType = cardType }
    fun setCardPosition(cardPosition: String?) { this.cardPosition = cardPosition }
    fun setCardId(cardId: String?) { this.cardId = cardId }
    fun setCardName(cardName: String?) { this.cardName = cardName }
    fun setViewSource(viewSource: String?) { this.viewSource = viewSource }

    /**
     * Receives status, size and speed changes mirrored from events and setData; every call goes
     * through ?. so a missing listener is simply skipped.
     */
    private var listener: IIDownloadListener? = null

    /**
     * Last DownloadItem accepted by refreshDownloadProgress. It is stored even while the activity
     * is stopped so onStart can repaint from it. invalidUI clears it so an older event cannot
     * overwrite newer setData.
     */
    private var downloadStatusCache: DownloadItem? = null

    /**
     * Kept so onDetachedFromWindow removes the same observer instance that onAttachedToWindow
     * added.
     */
    private var lifecycleObserver: LifecycleWatcher? = null

    @set:JvmName("setShowDialogCallBackValue") var showDialogCallBack: ShowDialogCallBack? = null
    fun setShowDialogCallBack(callBack: ShowDialogCallBack?) { showDialogCallBack = callBack }

    /**
     * Tracks the hosting activity's start and stop to toggle activityStopped.
     */
    inner class LifecycleWatcher : LifecycleObserver {
        @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
        fun onStart() {
            activityStopped = false

            // Replays the download item that arrived while stopped; refreshDownloadProgress runs
            // its usual filters on it again.
            downloadStatusCache?.let { item ->
                refreshDownloadProgress(item)
            }
        }

        @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
        fun onStop() {
            activityStopped = true
        }
    }

    /**
     * While true, refreshDownloadProgress caches incoming items but skips every state, listener
     * and label update.
     */
    private var activityStopped = false

    constructor(context: Context) : this(context, null, -1)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Only an AppCompatActivity context fills viewSource; other contexts leave it null until
        // setViewSource is called. For example, a localClassName of "ui.DetailActivity" becomes
        // "DetailActivity", and a name without a dot is kept whole.
        if (context is AppCompatActivity) {
            viewSource = context.localClassName
            val lastIndex = viewSource!!.lastIndexOf(".")
            if (lastIndex != -1) { // contains '.'
                viewSource = viewSource!!.substring(lastIndex + 1)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // shouldMonitor comes from the parent class; when false the button gets no EventBus
        // updates and changes only through setData.
        if (shouldMonitor) {
            // The isRegistered check keeps a re-attach from registering twice and from re-syncing
            // twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
                // Events are missed while detached, so the stored info is re-synced with
                // onlineData false; post runs this later on the view's message queue rather than
                // inside attach.
                post {
                    setData(mAppInfo, false)
                }
            }
        }

        // A context that is not a FragmentActivity throws ClassCastException here. The exception
        // is swallowed, no observer is added and activityStopped stays false.
        try {
            val activity = context as FragmentActivity
            lifecycleObserver = LifecycleWatcher()
            activity.lifecycle.addObserver(lifecycleObserver!!)
        } catch (e: Exception) {
            // ignore
        }

        // throttleFirst passes the first tap and drops any other within the next 500 ms, so a
        // quick double tap does not start and then pause a download.
        RxView.clicks(this)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    Log.v(TAG, "click button")
                    handleClickEvent()
                    mClickedCallback?.onClicked(this)
                }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Events stop here; the next attach registers again and re-syncs through setData.
        EventBus.getDefault().unregister(this)

        try {
            // Same cast as in onAttachedToWindow; a failed cast is ignored.
            if (lifecycleObserver != null) {
                val activity = context as FragmentActivity
                activity.lifecycle.removeObserver(lifecycleObserver!!)
            }
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * Syncs the given AppInfo and repaints. A null argument clears mAppInfo and mPkgName without
     * repainting, so the button keeps its last look but ignores events and taps. onlineData is
     * passed on to syncAppInfoStatus unless isForceShowDownloadProcess is set; in that case false
     * and an extra true are passed instead.
     */
    fun setData(originInfo: AppInfo?, onlineData: Boolean? = true) {
        Log.d(
                TAG, "currentProgress " + progress
            + " new data mAppInfo = " + originInfo + " , callStack = $context",
        )

        // betaAppActionType 1 switches on forced beta-download mode, which isShowBookingAction and
        // onBookStatusChange read.
        originInfo?.also { appInfo ->
            isForceBetaDownloadMode = appInfo.betaAppActionType == 1

            // The stored value is the return value of syncAppInfoStatus, not the argument itself.
            mAppInfo = if (isForceShowDownloadProcess) {
                NetworkPackageRepository.getInstance().syncAppInfoStatus(appInfo, false, true)
            } else {
                // 同步app's status
                NetworkPackageRepository.getInstance().syncAppInfoStatus(appInfo, onlineData)
            }
            // An empty package name keeps the previous mPkgName rather than clearing it.
            mAppInfo?.also {
                if (!TextUtils.isEmpty(it.pkgName)) {
                    mPkgName = it.pkgName
                }
            }
            val appStatus = mAppInfo?.state
            // An installed app whose package has no launcher icon marks the button disabled, so
            // handleClickEvent returns before acting; every other state clears the flag.
            disable = (appStatus != null && appStatus == STATE_INSTALLED &&
                    !PackageUtils.hasLauncherIcon(context, mAppInfo?.pkgName))
            // 根据状态刷新UI
            invalidUI(mAppInfo)
        } ?: run {
            mAppInfo = null
            mPkgName = ""
        }
    }

    /**
     * Converts a DownloadItem to AppInfo, reuses setData, then pushes size, speed and status to
     * the listener. The item's receivedLength is overwritten with the synced receivedSize before
     * updateSize reads it, so the listener sees the repository's count. Speed is shown only while
     * downloading or paused.
     */
    fun setData(item: DownloadItem, onlineData: Boolean? = true) {
        setData(downloadItemToAppInfo(item), onlineData)
        mAppInfo?.also {
            item.receivedLength = it.receivedSize
        }
        updateSpeed(item.speed,
                item.status == DownloadStatus.STATUS_DOWNLOAD_DOWNLOADING ||
                    item.status == DownloadStatus.STATUS_DOWNLOAD_PAUSED)
        updateSize(item)
        listener?.onStatusChanged(mAppInfo!!.state, mAppInfo!!.autostop)
    }

    /**
     * Last synced info; null until setData gets a non-null value, and again after setData(null).
     * Most handlers return early while it is null.
     */
    private var mAppInfo: AppInfo? = null

    /**
     * Delivered on the main thread for every download event of any app; all filtering is left to
     * refreshDownloadProgress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadProgress(updateEvent: DownloadEvent) {
        refreshDownloadProgress(updateEvent.item)
    }

    /**
     * Handles booking changes for any app. Only events for this button's package name are applied.
     * Nothing happens while no info is set or in forced download-process mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBookStatusChange(event: OrderEvent) {
        mAppInfo ?: return
        if (isForceShowDownloadProcess) {
            Log.d(TAG, "isForceShowDownloadProcess ignore status change")
            return
        }

        val receivedInfo = event.appInfo
        // not my msg.
        if (!TextUtils.equals(receivedInfo.pkgName, mAppInfo!!.pkgName)) {
            return
        }

        // The event concerns the other variant of this app. Its betaAppActionType is set from this
        // button's forced mode (1 if forced, 2 otherwise), and the whole info is re-applied
        // through setData, passing mAppInfo to cloneWidthReportInfo.
        if (!receivedInfo.isEqualAppType(mAppInfo!!)) {
            Log.d(TAG, "beta status change ${receivedInfo.pkgName} $this")
            if (isForceBetaDownloadMode) {
                receivedInfo.betaAppActionType = 1
            } else {
                receivedInfo.betaAppActionType = 2
            }
            setData(receivedInfo.cloneWidthReportInfo(mAppInfo))
            return
        }

        Log.d(TAG, "onBookStatusChange pkg ${receivedInfo.pkgName}  ${receivedInfo.name}$this")
        // Same app type: only the booking-related fields are copied into the stored info, and the
        // label changes in place without a full setData.
        with(mAppInfo!!) {
            bookStatus = receivedInfo.bookStatus
            // 预约状态改变的同时跨版本的状态也可能改变
            betaSubStatus = receivedInfo.betaSubStatus
            isBeta = receivedInfo.isBeta

            // isShowBookingAction reads the fields just copied, so the copy must come first.
            if (isShowBookingAction()) {
                if (receivedInfo.isBookingDownStatus) {
                    // 已预约
                    if (enableCancelBook) {
                        setCurrentText("取消预约")
                    } else {
                        setCurrentText("已预约")
                    }
                    this@DownloadButton.state = STATE_BOOK_DONE

                    // The success dialog appears only when the button is shown and the event does
                    // not ask to skip it, so hidden buttons for the same package stay silent.
                    if (isShown && !event.notShowDialog) {
                        // 显示预约成功弹窗
                        showOrderSuccessDialog()
                    }
                } else if (receivedInfo.isBookingNormalStatus) {
                    // 预约
                    setCurrentText("预约")
                    this@DownloadButton.state = STATE_BOOK_NORMAL
                } else {
                    // Neither booked nor bookable while booking is shown: the received info is
                    // applied in full instead.
                    Log.d(TAG, "数据异常$receivedInfo")
                    setData(receivedInfo.cloneWidthReportInfo(mAppInfo))
                }
            } else if (mAppInfo!!.isBetaDownloadApp && receivedInfo.isBookingDownStatus && isShown) {
                // Booking is not shown for this beta-download app and it was just booked. Only the
                // host callback is told (type 4); there is no built-in dialog.
                showDialogCallBack?.onShowDialog(4)
            }
        }
    }

    /**
     * Applies one download event to the button. An event passes only if the app type matches (with
     * the beta exception below), booking is not shown, and the package names match ignoring case,
     * so "Com.X" and "com.x" count as the same. Accepted items are cached before the stopped
     * check, then copied into mAppInfo and mapped to a button state and label.
     */
    private fun refreshDownloadProgress(item: DownloadItem) {
        mAppInfo ?: return
        // For a beta-download app, items of the other app type still pass when their status is
        // normal, installed or update.
        val betaDownloadApp = mAppInfo!!.isBetaDownloadApp && (
            item.status == DownloadStatus.STATUS_DOWNLOAD_NORMAL ||
                item.status == DownloadStatus.STATUS_INSTALL_COMPLETED ||
                item.status == DownloadStatus.STATUS_UPDATE)

        if (!mAppInfo!!.isEqualAppType(item) && !betaDownloadApp) {
            return
        }

        // 正在预约
        if (isShowBookingAction()) {
            return
        }

        // check if package name equals.
        if (TextUtils.isEmpty(item.pkgName) || TextUtils.isEmpty(mPkgName) ||
            !item.pkgName.equals(mPkgName, ignoreCase = true)
        ) {
            return
        }

        Log.v(
                TAG, "onDownloadProgress" + " currentProgress "
            + progress + ", pkgName = " + item.pkgName + ", status " + item.status
            + " current pkgName = " + mPkgName + ", newProgress = " + item.progress
            + ", " + System.identityHashCode(this),
        )

        Log.v(TAG, "item.status:" + item.status)
        downloadStatusCache = item

        if (activityStopped) {
            return
        }

        if (item.status != DownloadStatus.STATUS_DOWNLOAD_PENDING) {
            // Avoid progress reset to 0 while waiting.
            mAppInfo!!.progress = item.progress
        }

        // apkPath taken from the item is what the install-retry branch of handleClickEvent checks
        // on disk.
        mAppInfo!!.apkPath = item.path

        // update size.
        updateSize(item)
        // Speed is shown while downloading or paused; any other status hides it and sends a speed
        // of 0.
        if (item.status == DownloadStatus.STATUS_DOWNLOAD_DOWNLOADING || item.status == DownloadStatus.STATUS_DOWNLOAD_PAUSED) {
            updateSpeed(item.speed, true)
        } else {
            updateSpeed(0, false)
        }

        // The listener gets the raw DownloadStatus here, whereas setData and invalidUI pass
        // AppInfo.state.
        listener?.onStatusChanged(item.status, item.autostop)

        // Most branches set both the view state, which handleClickEvent switches on, and
        // mAppInfo.state, which invalidUI reads on the next setData. The update and
        // install-continue branches change only the view state, and unlisted statuses change
        // nothing.
        when (item.status) {
            DownloadStatus.STATUS_DOWNLOAD_STARTED -> {
                Log.v(TAG, "下载")
                state = STATE_STARTED
                mAppInfo!!.state = STATE_STARTED
                // The label is the percentage with received/total sizes appended when showSize()
                // is true, e.g. "45%" becomes "45% (<received>/<total>)", with both sizes
                // formatted by NumberUtils.
                setProgressText(
                        getButtonContent(
                                content = "${item.progress}%",
                                recv = item.receivedLength,
                                all = item.size,
                        ),
                        item.progress.toFloat(),
                )
            }
            DownloadStatus.STATUS_DOWNLOAD_DOWNLOADING -> {
                state = STATE_DOWNLOADING
                mAppInfo!!.state = STATE_DOWNLOADING
                setProgressText(
                        getButtonContent(
                                content = "${item.progress}%",
                                recv = item.receivedLength,
                                all = item.size,
                        ),
                        item.progress.toFloat(),
                )
            }
            // Only the state changes here; the label keeps whatever the last progress event set.
            DownloadStatus.STATUS_DOWNLOAD_COMPLETE -> {
                state = STATE_FINISH
                mAppInfo!!.state = STATE_FINISH
            }
            DownloadStatus.STATUS_INSTALLING -> {
                setProgressText("安装中", 100f)
                state = STATE_INSTALLING
                mAppInfo!!.state = STATE_INSTALLING
            }
            DownloadStatus.STATUS_INSTALL_COMPLETED -> {
                state = STATE_INSTALLED
                setProgressText("打开", 0f)
                mAppInfo!!.state = STATE_INSTALLED
            }
            // Pending keeps the stored progress, so a queued download that had reached 40% shows
            // the waiting label over a 40% bar.
            DownloadStatus.STATUS_DOWNLOAD_PENDING -> {
                state = item.status
                mAppInfo!!.state = item.status
                setProgressText("等待", mAppInfo!!.progress.toFloat())
            }
            // Failed and paused downloads both become STATE_PAUSE, so a tap resumes them through
            // startDownload.
            DownloadStatus.STATUS_DOWNLOAD_FAILED, DownloadStatus.STATUS_DOWNLOAD_PAUSED -> {
                state = STATE_PAUSE
                mAppInfo!!.state = STATE_PAUSE
                setProgressText(
                        text = getButtonContent("继续", item.receivedLength, item.size),
                        progress = item.progress.toFloat())
            }
            DownloadStatus.STATUS_UPDATE -> {
                // A non-zero progress means a partly downloaded update, shown as resumable. Zero
                // shows the update label with the full size.
                if (item.progress != 0) {
                    state = STATE_PAUSE
                    setTextForce(
                            text = getButtonContent("继续", item.receivedLength, item.size),
                            progress = item.progress.toFloat(),
                    )
                } else {
                    state = STATE_UPDATE
                    setTextForce(
                            text = getButtonContent("下载并更新", item.size),
                            progress = 0f,
                    )
                }
            }
            DownloadStatus.STATUS_INSTALL_CONTINUE, DownloadStatus.STATUS_INSTALL_FAILED -> {
                state = STATE_INSTALL_CONTINUE
                setTextForce("继续安装", 100f)
            }
            // mAppInfo.state is reset to normal, but for a beta-download app the view state
            // becomes update or installed depending on the installed version. For example,
            // installed version 100 against versionCode 120 gives update, while 120 or higher
            // gives the open label.
            DownloadStatus.STATUS_DOWNLOAD_NORMAL -> {
                mAppInfo!!.state = STATE_NORMAL
                if (mAppInfo!!.isBetaDownloadApp) {
                    // 跨版本应用判断是更新还是打开
                    val installInfo = InstalledPackageRepository.get().installedPackage[mAppInfo!!.pkgName]
                    if (installInfo != null) {
                        if (installInfo.version < mAppInfo!!.versionCode) {
                            state = STATE_UPDATE
                            setTextForce(text = "下载并更新", 0f)
                        } else {
                            state = STATE_INSTALLED
                            setTextForce("打开", 0f)
                        }
                    } else {
                        state = STATE_NORMAL
                        setTextForce(
                                text = getButtonContent("安装", mAppInfo!!.fileSize),
                                progress = 0f,
                        )
                    }
                } else {
                    state = STATE_NORMAL
                    setTextForce(
                            text = getButtonContent("安装", mAppInfo!!.fileSize),
                            progress = 0f,
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Decides whether the button shows booking instead of download controls. It is never shown in
     * forced download-process mode or for a beta-download app in forced beta mode; otherwise
     * isAppCanBook decides. It expects mAppInfo to be non-null.
     */
    private fun isShowBookingAction(): Boolean {
        if (isForceShowDownloadProcess) {
            return false
        }

        if (isForceBetaDownloadMode && mAppInfo!!.isBetaDownloadApp) {
            return false
        }
        return mAppInfo!!.isAppCanBook
    }

    /**
     * Shows the booking-success dialog. The DownloadManager lookup runs on a GlobalScope
     * coroutine, off the main thread, and the dialog is built afterwards on the main looper. A
     * beta-download app that already has a task or installed apk gets the replacement prompt (type
     * 1); every other case gets the plain success dialog (type 0). A callback returning true
     * suppresses either dialog.
     */
    private fun showOrderSuccessDialog() {
        Log.d(TAG, "showOrderSuccessDialog")

        GlobalScope.launch {
            mAppInfo?.also { appInfo ->
                val containTaskOrInstall = appInfo.isBetaDownloadApp && DownloadManager.getInstance().containDownloadTaskOrHaveInstallApk(appInfo.pkgName)
                Handler(Looper.getMainLooper()).post {
                    if (containTaskOrInstall) {
                        if (showDialogCallBack?.onShowDialog(1) != true) {
                            Log.d(TAG, "showOrderSuccessDialog 1")
                            CustomDialog(context).apply {
                                setDialogTitle(R.string.prompt)
                                setDialogContent(R.string.beta_version_replace_confirm_msg_booking_have_download)
                                setLeftButtonTitle(R.string.sure)
                                // Dismissing leads on to DialogHelper's pre-download info check,
                                // using this button's context.
                                setDialogLeftButtonListener {
                                    // 点击我知道了
                                    dismiss()
                                    DialogHelper.checkAndShowPreDownloadInfoDialog(this@DownloadButton.context)
                                }
                                show()
                            }
                        }
                    } else {
                        Log.d(TAG, "showOrderSuccessDialog 2")
                        if (showDialogCallBack?.onShowDialog(0) != true) {
                            CustomDialog(context).apply {
                                setDialogTitle(R.string.order_success_title)
                                setDialogContent(R.string.order_success_tip)
                                setLeftButtonTitle(R.string.sure)
                                setDialogLeftButtonListener {
                                    // 点击我知道了
                                    dismiss()
                                    DialogHelper.checkAndShowPreDownloadInfoDialog(this@DownloadButton.context)
                                }
                                show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Repaints from a synced AppInfo. Clearing downloadStatusCache first stops onStart from
     * replaying an event older than this data. In booking mode the label shows book or booked, or
     * cancel when enableCancelBook is set. Otherwise info.state picks the label and progress, and
     * some states are remapped, e.g. failed becomes pause.
     */
    private fun invalidUI(info: AppInfo?) {
        downloadStatusCache = null

        if (info == null) {
            return
        }

        if (isShowBookingAction()) {
            // 需要改变预约状态，显示预约还是已预约
            if (info.isBookingNormalStatus) {
                // 预约
                state = STATE_BOOK_NORMAL
                setTextForce("预约", 100f)
            } else {
                // 已预约
                state = STATE_BOOK_DONE
                if (enableCancelBook) {
                    setCurrentText("取消预约")
                } else {
                    setCurrentText("已预约")
                }
            }
        } else {
            // The view state starts as info.state; the branches below override it where click
            // handling needs a different state.
            state = info.state
            listener?.onStatusChanged(info.state, info.autostop)

            Log.v(TAG, "info.getState = ${info.state} name = ${info.name}, process ${info.progress}")
            when (info.state) {
                STATE_PENDING -> {
                    state = STATE_PENDING
                    setTextForce(getButtonContent("等待", info.fileSize), info.progress.toFloat())
                }
                // Started and finished both show the bare percentage, without sizes.
                STATE_STARTED, STATE_FINISH -> {
                    setTextForce("${info.progress}%", info.progress.toFloat())
                }
                STATE_FAILED, STATE_PAUSE -> {
                    state = STATE_PAUSE
                    setTextForce(
                            getButtonContent("继续", info.receivedSize, info.fileSize),
                            info.progress.toFloat())
                }
                STATE_DOWNLOADING -> {
                    setTextForce(
                            getButtonContent("${info.progress}%", info.receivedSize, info.fileSize),
                            info.progress.toFloat())
                }
                STATE_INSTALLING -> {
                    setTextForce("安装中", 100f)
                }
                STATE_INSTALLED -> {
                    setTextForce("打开", 0f)
                }
                STATE_INSTALL_CONTINUE, STATE_INSTALL_FAILED -> {
                    state = STATE_INSTALL_CONTINUE
                    setTextForce("继续安装", 100f)
                }
                // Same installed-version check as the STATUS_DOWNLOAD_NORMAL branch of
                // refreshDownloadProgress. It reads mAppInfo, which setData passes in as info.
                STATE_NORMAL -> {
                    if (mAppInfo!!.isBetaDownloadApp) {
                        // 跨版本应用判断是更新还是打开
                        val installInfo = InstalledPackageRepository.get().installedPackage[mAppInfo!!.pkgName]
                        if (installInfo != null) {
                            if (installInfo.version < mAppInfo!!.versionCode) {
                                state = STATE_UPDATE
                                setTextForce(text = "下载并更新", 0f)
                            } else {
                                state = STATE_INSTALLED
                                setTextForce("打开", 0f)
                            }
                        } else {
                            setTextForce(getButtonContent("安装", info.fileSize), 0f)
                        }
                    } else {
                        setTextForce(getButtonContent("安装", info.fileSize), 0f)
                    }
                }
                // The view state is already the patch state from above; label and progress keep
                // their previous values.
                STATUS_PATCH, STATUS_PATCH_FAILED -> {
                    // do nothing.
                }
                STATE_UPDATE -> {
                    if (info.progress != 0) {
                        state = STATE_PAUSE
                        setTextForce(getButtonContent("继续", info.receivedSize, info.fileSize), info.progress.toFloat())
                    } else {
                        state = STATE_UPDATE
                        setTextForce(text = getButtonContent("下载并更新", info.fileSize), 0f)
                    }
                }
                else -> {
                    // Any unlisted state falls back to the install label with no size.
                    setTextForce("安装", 0f)
                }
            }
        }
    }
    /**
     * Acts on a tap according to the view state, not mAppInfo.state. It returns without reporting
     * when no info is set, when the button is disabled, or when booking is attempted offline.
     * Every other path ends with reportDownloadButtonClick, which sends the state as it stands
     * after the action.
     */
    private fun handleClickEvent() {
        val info = mAppInfo ?: return
        Log.d(
                TAG,
                "click ${info.toString()}" +
                " , path = ${info.apkPath}, disable = ${disable}")
        if (disable) {
            return
        }

        when (state) {
            STATE_NORMAL -> {
                // The download, click report and beta dialogs run only when the permission check
                // passes; otherwise the guide dialog is shown and the tap is dropped.
                checkPermissionAndRun() {
                    reportClickDownload()
                    mAppInfo!!.fromWelfare = 0
                    DownloadManager.getInstance().startDownload(mAppInfo)
                    // For a booked beta-download app, the built-in prompt (type 2) is shown unless
                    // the callback handles it. For one that is not booked, only the callback hears
                    // of it (type 3).
                    if (mAppInfo!!.isBetaDownloadApp) {
                        if (mAppInfo!!.isBookingDownStatus) {
                            if (showDialogCallBack?.onShowDialog(2) != true) {
                                CustomDialog(context).apply {
                                    setDialogTitle(R.string.prompt)
                                    setDialogContent(R.string.beta_version_replace_confirm_msg_download_normal)
                                    setLeftButtonTitle(R.string.sure)
                                    setDialogLeftButtonListener {
                                        // 点击我知道了
                                        DialogHelper.checkAndShowPreDownloadInfoDialog(this@DownloadButton.context)
                                        dismiss()
                                    }
                                    show()
                                }
                            }
                        } else {
                            showDialogCallBack?.onShowDialog(3)
                        }
                    }
                }
            }
            // Any active or queued download is paused; a reason of 1 also sends the pause reports.
            STATE_PENDING, STATE_STARTED, STATE_DOWNLOADING -> {
                DownloadManager.getInstance().stopDownload(mAppInfo!!)
                if (mAppInfo!!.reason == 1) {
                    UserActionReport.reportAutoInstallGameEvent("pause", mAppInfo!!.pkgName, mAppInfo!!.name)
                    val event = Order_download_pause()
                        .withAppName(mAppInfo!!.name)
                        .withPkgName(mAppInfo!!.pkgName)
                        .withEntrance(viewSource)
                        .withVersionCode(mAppInfo!!.versionCode.toString())
                    reportAnyEvent(event)
                }
            }
            STATE_PAUSE -> {
                checkPermissionAndRun() {
                    // reason 2 is cleared before resuming so the restarted download no longer
                    // carries it; reason 1 is kept and triggers the resume reports.
                    if (mAppInfo!!.reason == 2) {
                        mAppInfo!!.reason = 0
                    }
                    DownloadManager.getInstance().startDownload(mAppInfo)
                    if (mAppInfo!!.reason == 1) {
                        UserActionReport.reportAutoInstallGameEvent("resume", mAppInfo!!.pkgName, mAppInfo!!.name)
                        val event = Order_download_resume()
                            .withAppName(mAppInfo!!.name)
                            .withPkgName(mAppInfo!!.pkgName)
                            .withEntrance(viewSource)
                            .withVersionCode(mAppInfo!!.versionCode.toString())
                        reportAnyEvent(event)
                    }
                }
            }
            STATE_FINISH, STATE_INSTALL_CONTINUE, STATE_INSTALL_FAILED -> {
                // retry is true when the apk path is null, the file is missing, its length differs
                // from fileSize, or the check throws. For example, with fileSize 5000, a 3000-byte
                // file is downloaded again, while a 5000-byte file goes straight to install.
                val retry = try {
                    val path = mAppInfo?.apkPath
                    if (path == null) {
                        true
                    } else {
                        val file = File(path)
                        Log.d(TAG, "click install failed download size = ${file.length()} , setSize = ${mAppInfo!!.fileSize} , file exist = ${file.exists()}")
                        if (file.exists()) {
                            file.length() != mAppInfo!!.fileSize // download not complete, retry download.
                        } else {
                            true
                        }
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "install retry failed ", e)
                    true
                }
                Log.d(TAG, "install failed retry = $retry")
                if (retry) {
                    // file missing or incomplete, download again.
                    mAppInfo!!.fromWelfare = 0
                    DownloadManager.getInstance().startDownload(mAppInfo)
                } else {
                    val installItem = appInfo2DownloadItem(mAppInfo!!)
                    DownloadManager.getInstance().install(installItem, true)
                }
            }
            STATE_INSTALLED -> {
                PackageUtils.startApp(context, mAppInfo!!.pkgName, null)
            }
            STATE_UPDATE -> {
                checkPermissionAndRun() {
                    mAppInfo!!.fromWelfare = 0
                    DownloadManager.getInstance().startDownload(mAppInfo)
                }
            }
            // Books only while the info still says not booked. When offline it shows a toast and
            // returns before the final click report.
            STATE_BOOK_NORMAL -> {
                if (mAppInfo!!.isBookingNormalStatus) {
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showShortToast(context.getString(R.string.no_connected_net))
                        return
                    }
                    val pkgName = mAppInfo!!.pkgName
                    // 未预约
                    UserActionReport.reportGameBookingClick(pkgName, 1, cardType, cardId, cardPosition, cardName, mAppInfo!!.name, viewSource)
                    // The 1 here and the 0 in the cancel path match the values passed to
                    // reportGameBookingClick in each path. The request uses the application's
                    // current activity rather than this view's context.
                    OrderRepository.getInstance().reqBookingGamePack(BaseApplication.getApplication().currentActivity, mAppInfo!!.pkgName,
                            mAppInfo!!.rc, 1, mAppInfo!!.betaSubStatus, mAppInfo!!.isBeta)
                }
            }
            STATE_BOOK_DONE -> {
                // With cancel enabled, a confirmation dialog is shown, and the cancel request is
                // sent only after confirming while online. Otherwise the tap opens the app's
                // detail page.
                if (enableCancelBook) {
                    // 已预约
                    CustomDialog(context).apply {
                        setTitle("取消预约")
                        setDialogContent(R.string.order_cancel_tips)
                        setRightButtonTitle("确认")
                        setLeftButtonTitle("取消")
                        setDialogLeftButtonListener {
                            // 点击取消
                            dismiss()
                        }
                        setDialogRightButtonListener {
                            if (!NetworkUtils.isConnected()) {
                                ToastUtils.showShortToast(context.getString(R.string.no_connected_net))
                            } else {
                                UserActionReport.reportGameBookingClick(mAppInfo!!.pkgName, 0, cardType, cardId, cardPosition, cardName, mAppInfo!!.name, viewSource)
                                OrderRepository.getInstance().reqBookingGamePack(BaseApplication.getApplication().currentActivity,
                                        mAppInfo!!.pkgName, mAppInfo!!.rc, 0, mAppInfo!!.betaSubStatus, mAppInfo!!.isBeta, true)
                            }
                            dismiss()
                        }
                    }.show()
                } else {
                    // 打开详情页
                    Router.handleScheme(context, "sppage://appdetail?pkgName=${mAppInfo!!.pkgName}")
                }
            }
        }
        // 点击上报
        UserActionReport.reportDownloadButtonClick(viewSource, cardType, cardPosition, state, mAppInfo!!.pkgName, cardId, cardName, mAppInfo!!.name, mAppInfo!!.betaSubStatus, mAppInfo!!.isBeta)
    }

    /**
     * Runs the action right away if checkPermissions passes for
     * PermissionUtils.necessaryPermissions. Otherwise the action is dropped, not queued, and the
     * guide dialog is shown, so the user must tap again after granting.
     */
    private fun checkPermissionAndRun(runnable: () -> Unit){
        if (PermissionUtils.checkPermissions(context, PermissionUtils.necessaryPermissions)) {
            runnable.invoke()
        } else {
            showOpenPermissionGuideDialog(PermissionUtils.necessaryPermissions)
        }
    }

    /**
     * Explains the missing storage permission and offers to open settings. The all-files settings
     * screen opens when MANAGE_EXTERNAL_STORAGE is in the list, the app-details screen otherwise.
     * After either, every activity in the application's stack manager is finished.
     */
    private fun showOpenPermissionGuideDialog(permissions: Array<String>) {
        Log.d(TAG, "showOpenPermissionGuideDialog")
        CustomDialog(context).apply {
            setDialogTitle("权限提示")
            if (permissions.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                setDialogContent("当前操作需要您授权系统的存储管理权限，用于存储您下载的APP，如拒绝授权将无法下载。")
            } else {
                setDialogContent("当前操作需要您授权系统的存储读写权限，用于存储您下载的APP，如拒绝授权将无法下载。")
            }
            setLeftButtonTitle("取消")
            setRightButtonTitle("去设置")
            setDialogRightButtonListener {
                if (permissions.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                    this@DownloadButton.context.startActivity(intent)
                } else {
                    getAppDetailSettingIntent()
                }
                this.dismiss()
                BaseApplication.getApplication().stackManager.finishAllActivity()
            }
            setDialogLeftButtonListener {
                this.dismiss()
            }
            show()
        }
    }

    /**
     * Opens this app's details page in system settings; FLAG_ACTIVITY_NEW_TASK allows starting it
     * from a context that is not an activity.
     */
    private fun getAppDetailSettingIntent() {
        when (ModelUtils.getManufacturer()) {
            SupportManufacturer.NUBIA -> {
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", context.packageName, null)
                context.startActivity(intent)
            }
            else -> {
                val localIntent = Intent()
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                localIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                localIntent.data = Uri.fromParts("package", context.packageName, null)
                context.startActivity(localIntent)
            }
        }
    }

    /**
     * Forwards received and total bytes to the listener, if one is set.
     */
    private fun updateSize(item: DownloadItem) {
        listener?.onSizeChanged(item.receivedLength, item.size)
    }

    private fun updateSpeed(speed: Long, visible: Boolean) {
        listener?.onSpeedChanged(speed, visible)
    }

    private fun getSize(size: Long): String {
        return NumberUtils.fileSizeFormat(size)
    }

    /**
     * Appends the formatted size when showSize() is true, e.g. "安装" becomes "安装 (<size>)";
     * otherwise content is returned unchanged.
     */
    private fun getButtonContent(content: String, size: Long): String {
        var str = content
        if (showSize()) {
            str = "$content (${getSize(size)})"
        }
        return str
    }

    /**
     * Two-size form used for progress labels: "content (<received>/<total>)" when showSize() is
     * true, content alone otherwise.
     */
    private fun getButtonContent(
        content: String,
        recv: Long,
        all: Long
    ): String {
        var str = content
        if (showSize()) {
            str = "$content (${getSize(recv)}/${getSize(all)})"
        }
        return str
    }

    fun setOnClickCallback(callback: OnClickedCallback?) {
        this.mClickedCallback = callback
    }

    fun setDownloadListener(downloadListener: IIDownloadListener?) {
        listener = downloadListener
    }

    /**
     * Queues a click report for the download with the app's ids, rc, channel and version. The card
     * placement fields source, cardId, position and cardPos are serialized by Gson into a JSON
     * string stored in extra.
     */
    private fun reportClickDownload() {
        mAppInfo?.also { appInfo ->
            val item = AppReportItem()
            item.clickType = 900
            item.rc = appInfo.rc
            item.channelId = appInfo.channelId
            item.pkgName = appInfo.pkgName
            item.appId = appInfo.appId
            item.apkId = appInfo.apkId
            item.versionCode = appInfo.versionCode
            val map = HashMap<String, Any?>()
            map["source"] = appInfo.source
            map["cardId"] = appInfo.cardId
            map["position"] = appInfo.position
            map["cardPos"] = appInfo.cardPos
            val ext = Gson().toJson(map)
            item.extra = ext
            Log.d(TAG, "ReportManager click download pkg = ${item.pkgName}" +
                " , appId = ${item.appId}" +
                " , apkId = ${item.apkId}" +
                ", rc ${item.rc}" +
                ", callingStack $context")
            ReportManager.getInstance().addReportItem(ReportManager.REPORT_TYPE_CLICK, item)
        }
    }

    companion object {
        private const val TAG = "DownloadButton"
    }
}
