/*
 * Runs a game download-and-install button and exposes its look as LiveData and drawables: progress
 * fill, gradient colors, text, text color, a loading spinner and an enabled flag. startDownload or
 * setDownloadItem registers this object on the default EventBus and records which game to follow.
 * onDownloadProgress then drops events for other packages, promotes the wanted game to the current
 * one on its first matching event, and restyles the button for each download status. click acts on
 * the last stored DownloadItem according to its status, and unregisterDownloadListenerIfNeeded
 * detaches from the bus.
 */
package com.tencent.southpole.welfare.viewmodel

import android.app.Application

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.tencent.southpole.common.model.download.DownloadManager
import com.tencent.southpole.common.model.download.bean.DownloadItem
import com.tencent.southpole.common.model.download.callback.DownloadStatus
import com.tencent.southpole.common.model.repositories.DownloadEvent
import com.tencent.southpole.common.model.repositories.WelfareRepository
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.AppExecutors
import com.tencent.southpole.common.utils.FlyEagleChannelUtils
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.welfare.R
import com.tencent.southpole.widgets.drawable.GradientProgressDrawable
import com.tencent.southpole.widgets.drawable.InfiniteRotateDrawable

import jce.southpole.GameInfo

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ActivateProcessComp(
    val source: String,
    val application: Application,
    val appExecutors: AppExecutors
) {
    @Volatile
    private var mWantActivateGameInfo: GameInfo? = null

    /**
     * Game whose package the button follows; set by setDownloadItem or promoted from
     * mWantActivateGameInfo in onDownloadProgress.
     */
    @Volatile
    private var mCurrentGameInfo: GameInfo? = null

    /**
     * Last item seen by onDownloadProgress or passed to setDownloadItem; click does nothing and
     * returns false while it is null.
     */
    @Volatile
    private var mCurrentDownloadItem: DownloadItem? = null

    /**
     * Only one callback is kept, so a later set replaces the earlier one; click runs it in
     * STATUS_INSTALL_COMPLETED.
     */
    private var mCompleteInstallCallback: (() -> Unit)? = null

    /**
     * Fill percent follows download progress and starts full (init sets 1f); updateBackgroundColor
     * swaps its gradient colors.
     */
    val background = GradientProgressDrawable(
        application.getDrawable(R.drawable.gpass_btn_light)!!,
        application.getColor(R.color.G1_START),
        application.getColor(R.color.G1_END),
        application.getColor(R.color.CTranslate_20)
    )
    val showLoading = MutableLiveData<Boolean>()
    /**
     * A null or true value selects the "activate" strings and false selects the "enable" strings;
     * nothing in this class sets it.
     */
    val activateNotEnable = MediatorLiveData<Boolean>()
    /**
     * Follows activateNotEnable until download events post their own status text.
     */
    val text = MediatorLiveData<CharSequence>()
    val textColor = MutableLiveData<Int>()
    /**
     * Spinner whose base drawable switches between light and dark in step with the background
     * colors.
     */
    val loadAnim = InfiniteRotateDrawable(
        application.getDrawable(R.drawable.gpass_ic_load_light)!!,
        false
    )
    val buttonEnabled = MutableLiveData<Boolean>()

    init {
        background.setPercent(1f)
        // The != false check treats null like true, so "activate" is the default label.
        text.addSource(activateNotEnable) {
            text.value = application.getText(
                if (it != false) R.string.activate_my_gpass else R.string.enable_my_gpass
            )
        }
        textColor.postValue(application.getColor(R.color.C31))
        showLoading.postValue(false)
        buttonEnabled.postValue(true)
    }

    /**
     * Set by updateBaseDrawable; when true, any progress below 100 switches the text color to
     * C1_D.
     */
    private var mActivateStyle: Boolean = false

    fun getCurrentGameInfo(): GameInfo? {
        return mCurrentGameInfo
    }

    private fun startLoadAnim() {
        showLoading.postValue(true)
    }

    private fun stopLoadAnim() {
        showLoading.postValue(false)
    }

    /**
     * startLoad disables the button while the spinner shows, and finishLoad undoes both.
     */
    fun startLoad() {
        startLoadAnim()
        buttonEnabled.postValue(false)
    }

    fun finishLoad() {
        stopLoadAnim()
        buttonEnabled.postValue(true)
    }

    /**
     * Registers before starting so no event for this package is missed, and records the game only
     * as wanted; mCurrentGameInfo changes when a matching event arrives.
     */
    fun startDownload(gameInfo: GameInfo): DownloadItem {
        registerDownloadListener()
        mWantActivateGameInfo = gameInfo
        val downloadItem = gameInfoToDownloadItem(gameInfo)
        DownloadManager.getInstance().startDownload(downloadItem)
        UserActionReport.reportDownloadButtonClick(
            source,
            type = downloadItem.status,
            packageName = downloadItem.pkgName,
            appName = downloadItem.appName,
            betaSubStatus = downloadItem.betaSubStatus,
            isBeta = downloadItem.isBeta
        )
        return downloadItem
    }

    private fun registerDownloadListener() {
        // Guarded because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun unregisterDownloadListenerIfNeeded() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun gameInfoToDownloadItem(
        gameInfo: GameInfo
    ): DownloadItem {
        // Builds a fresh item with fromWelfare = 1, allow = 0 and status STATUS_DOWNLOAD_NORMAL;
        // all other fields keep DownloadItem defaults.
        return DownloadItem().also {
            it.version = gameInfo.version
            it.iconUrl = gameInfo.iconUrl
            it.appName = gameInfo.name
            it.size = gameInfo.fileSize
            it.url = gameInfo.downloadUrl
            it.pkgName = gameInfo.packagename
            it.allow = 0
            it.status = DownloadStatus.STATUS_DOWNLOAD_NORMAL
            it.fromWelfare = 1
        }
    }

    /**
     * Last progress given to updateBackgroundColor; starts at 100 to match the full fill set in
     * init.
     */
    private var mUpdateProgress = 100
    /**
     * Restyles text color and spinner only when updateOverrideGradientColor reports a change or
     * progress crosses 100. Example: 40 then 100 with gold both times still restyles. Gold and
     * gray use C31 and black uses C33, except C1_D when mActivateStyle is set and progress is
     * below 100. A start color matching none of the three pairs changes nothing. setValue needs
     * the main thread.
     */
    private fun updateBackgroundColor(startColor: Int, endColor: Int, progress: Int) {
        val lastProgress = mUpdateProgress
        mUpdateProgress = progress
        if (background.updateOverrideGradientColor(startColor, endColor) ||
            isProgressChangedDramatically(lastProgress, mUpdateProgress)
        ) {
            if (startColor == application.getColor(R.color.G1_START)) {
                if (mActivateStyle && progress < 100) {
                    textColor.setValue(application.getColor(R.color.C1_D))
                } else {
                    textColor.setValue(application.getColor(R.color.C31))
                }
                loadAnim.updateBaseDrawable(application.getDrawable(R.drawable.gpass_ic_load_light)!!)
            } else if (startColor == application.getColor(R.color.G2_START)) {
                if (mActivateStyle && progress < 100) {
                    textColor.setValue(application.getColor(R.color.C1_D))
                } else {
                    textColor.setValue(application.getColor(R.color.C33))
                }
                loadAnim.updateBaseDrawable(application.getDrawable((R.drawable.gpass_ic_load_dark))!!)
            } else if (startColor == application.getColor(R.color.G3_START)) {
                if (mActivateStyle && progress < 100) {
                    textColor.setValue(application.getColor(R.color.C1_D))
                } else {
                    textColor.setValue(application.getColor(R.color.C31))
                }
                loadAnim.updateBaseDrawable(application.getDrawable(R.drawable.gpass_ic_load_light)!!)
            }
        }
    }

    /**
     * The three helpers differ only in the gradient pair; each sets the fill to progress / 100,
     * for example 37 gives 0.37f.
     */
    private fun updateGoldBackgroundProgress(progress: Int, buttonText: CharSequence) {
        updateBackgroundColor(
            application.getColor(R.color.G1_START),
            application.getColor(R.color.G1_END),
            progress
        )
        background.setPercent(progress / 100f)
        text.postValue(buttonText)
    }

    private fun updateGrayBackgroundProgress(progress: Int, buttonText: CharSequence) {
        updateBackgroundColor(
            application.getColor(R.color.G3_START),
            application.getColor(R.color.G3_END),
            progress
        )
        background.setPercent(progress / 100f)
        text.postValue(buttonText)
    }

    private fun updateBlackBackgroundProgress(progress: Int, buttonText: CharSequence) {
        updateBackgroundColor(
            application.getColor(R.color.G2_START),
            application.getColor(R.color.G2_END),
            progress
        )
        background.setPercent(progress / 100f)
        text.postValue(buttonText)
    }

    fun setCompleteInstallCallback(completeInstallCallback: () -> Unit) {
        mCompleteInstallCallback = completeInstallCallback
    }

    /**
     * MAIN delivery satisfies the main-thread setValue calls below. setDownloadItem and
     * updateBaseDrawable call this method directly, so they too must run on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadProgress(evt: DownloadEvent) {
        val di: DownloadItem = evt.item
        // The wanted game wins over the current one, so after startDownload, events for the
        // previous package are ignored. If both are null, only an item whose pkgName is null
        // passes.
        val currentPkgName = mWantActivateGameInfo?.packagename
            ?: mCurrentGameInfo?.packagename
        if (di.pkgName != currentPkgName) {
            Log.d(
                "not download progress for current download item " + mCurrentDownloadItem?.pkgName
            )
            return
        }

        Log.d("on download progress: $di")
        // 在正在下载任务的信息返回后，才确定需要激活
        if (mWantActivateGameInfo != null && mCurrentGameInfo == null) {
            // Promotion happens only when no current game exists. Otherwise the wanted game stays
            // pending and keeps winning the package filter above.
            mCurrentGameInfo = mWantActivateGameInfo
            mWantActivateGameInfo = null
            WelfareRepository.saveCurrentDownloadGameInfo(mCurrentGameInfo!!)
        }
        when (di.status) {
            // STATUS_UPDATE shares the gold "activate/enable" label with a not-yet-started
            // download.
            DownloadStatus.STATUS_DOWNLOAD_NORMAL, DownloadStatus.STATUS_UPDATE -> {
                // book-only apps that have not started keep their current text
                if (!(di.status == DownloadStatus.STATUS_DOWNLOAD_NORMAL && di.isBookOnlyApp())) {
                    val buttonStringId = if (activateNotEnable.value != false) {
                        R.string.activate_my_gpass
                    } else {
                        R.string.enable_my_gpass
                    }
                    updateGoldBackgroundProgress(
                        di.progress, application.getText(
                            buttonStringId
                        )
                    )
                }
            }
            // Gold fill shows the real progress with a downloading label.
            DownloadStatus.STATUS_DOWNLOAD_STARTED, DownloadStatus.STATUS_DOWNLOAD_DOWNLOADING -> {
                val downloadingStringId =
                    if (activateNotEnable.value == false) {
                        R.string.downloading_games_to_enable_gpass
                    } else {
                        R.string.downloading_games_to_activate_gpass
                    }
                updateGoldBackgroundProgress(
                    di.progress, application.getString(
                        downloadingStringId
                    )
                )
            }
            // Paused, failed and pending all turn gray but keep the item's progress as the fill.
            DownloadStatus.STATUS_DOWNLOAD_PAUSED -> {
                val pausedStringId = if (activateNotEnable.value == false) {
                    R.string.paused_to_enable_download
                } else {
                    R.string.paused_to_resume_download
                }
                updateGrayBackgroundProgress(
                    di.progress, application.getString(
                        pausedStringId
                    )
                )
            }
            DownloadStatus.STATUS_DOWNLOAD_FAILED -> {
                updateGrayBackgroundProgress(
                    di.progress, application.getString(
                        R.string.failed_to_resume_download
                    )
                )
            }
            DownloadStatus.STATUS_DOWNLOAD_PENDING -> {
                updateGrayBackgroundProgress(
                    di.progress, application.getString(
                        R.string.waitting_to_download
                    )
                )
            }
            // Fill is forced to 100 and the spinner starts while the install is awaited.
            DownloadStatus.STATUS_DOWNLOAD_COMPLETE -> {
                updateBlackBackgroundProgress(
                    100, application.getString(
                        R.string.install_game_to_activate_gpass
                    )
                )
                startLoadAnim()
            }
            DownloadStatus.STATUS_INSTALL_COMPLETED -> {
                // the install check runs on the disk thread, the UI update back on the main thread
                appExecutors.diskIO().execute {
                    // The answer decides between a gray install-failure label and a gold "click to
                    // activate/enable" label.
                    val flyingAppInstalled = FlyEagleChannelUtils.isFlyingChannelAppInstalled(
                        application, di.pkgName
                    )
                    appExecutors.mainThread().execute {
                        if (!flyingAppInstalled) {
                            // Rewriting the status on the event item makes a later click retry
                            // through startDownload.
                            di.status = DownloadStatus.STATUS_INSTALL_FAILED
                            updateGrayBackgroundProgress(
                                100, application.getString(
                                    R.string.failed_to_install_pkg
                                )
                            )
                        } else {
                            val installedStringId = if (activateNotEnable.value == false) {
                                R.string.click_enable_gpass
                            } else {
                                R.string.click_activate_gpass
                            }
                            updateGoldBackgroundProgress(
                                100, application.getString(installedStringId)
                            )
                        }
                        stopLoadAnim()
                        // Stored inside the posted task because the return below skips the store
                        // at the end of the method. Until the disk check finishes, click still
                        // sees the previous item.
                        mCurrentDownloadItem = di
                    }
                }
                return
            }
            // Spinner stops and the label asks for install again; click then calls install.
            DownloadStatus.STATUS_INSTALL_CONTINUE -> {
                stopLoadAnim()
                updateBlackBackgroundProgress(
                    100,
                    application.getString(R.string.install_game_to_activate_gpass)
                )
            }
            DownloadStatus.STATUS_INSTALLING -> {
                updateBlackBackgroundProgress(
                    100,
                    application.getString(R.string.install_game_to_activate_gpass)
                )
                startLoadAnim()
            }
        }
        // Stored for every matching event, including statuses the when does not handle.
        mCurrentDownloadItem = di
    }

    /**
     * Returns true when the click was acted on. Returns false with no stored item, with an
     * unhandled status, or for a book-only app still in STATUS_DOWNLOAD_NORMAL.
     */
    fun click(): Boolean {
        val downloadItem = mCurrentDownloadItem ?: return false

        UserActionReport.reportDownloadButtonClick(
            source,
            type = downloadItem.status,
            packageName = downloadItem.pkgName,
            appName = downloadItem.appName,
            betaSubStatus = downloadItem.betaSubStatus,
            isBeta = downloadItem.isBeta
        )
        when (downloadItem.status) {
            DownloadStatus.STATUS_DOWNLOAD_NORMAL, DownloadStatus.STATUS_DOWNLOAD_PAUSED, DownloadStatus.STATUS_DOWNLOAD_FAILED -> {
                // Paused and failed items always restart; a normal item restarts unless it is
                // book-only, and then falls through to return false.
                if (downloadItem.status != DownloadStatus.STATUS_DOWNLOAD_NORMAL || !downloadItem.isBookOnlyApp()) {
                    DownloadManager.getInstance().startDownload(downloadItem)
                    return true
                }
            }
            // Pending or running downloads are stopped by package name.
            DownloadStatus.STATUS_DOWNLOAD_PENDING, DownloadStatus.STATUS_DOWNLOAD_DOWNLOADING, DownloadStatus.STATUS_DOWNLOAD_STARTED -> {
                DownloadManager.getInstance().stopDownload(downloadItem.pkgName)
                return true
            }
            DownloadStatus.STATUS_INSTALL_FAILED, DownloadStatus.STATUS_UPDATE -> {
                DownloadManager.getInstance().startDownload(downloadItem)
                return true
            }
            DownloadStatus.STATUS_INSTALL_COMPLETED -> {
                // Both paths return true; the elvis only matters when no callback is set.
                mCompleteInstallCallback?.invoke() ?: return true
                return true
            }
            DownloadStatus.STATUS_INSTALL_CONTINUE -> {
                DownloadManager.getInstance().install(downloadItem, true)
                return true
            }
            DownloadStatus.STATUS_INSTALLING -> {
                return true
            }
            DownloadStatus.STATUS_DOWNLOAD_COMPLETE -> {
                return true
            }
        }
        return false
    }

    /**
     * mWantActivateGameInfo is left as it is. A pending wanted game therefore still controls the
     * package filter and is never promoted, because mCurrentGameInfo is now set.
     */
    fun setDownloadItem(
        needAutoDownload: Boolean,
        downloadItem: DownloadItem,
        gameInfo: GameInfo,
    ) {
        registerDownloadListener()
        mCurrentGameInfo = gameInfo
        mCurrentDownloadItem = downloadItem
        // Renders the given item at once instead of waiting for a bus event.
        onDownloadProgress(DownloadEvent(downloadItem))
        if (needAutoDownload) {
            DownloadManager.getInstance()
                .startDownload(mCurrentDownloadItem)
        }
    }

    fun updateBaseDrawable(activated: Boolean) {
        mActivateStyle = activated
        if (activated) {
            background.updateBaseDrawable(application.getDrawable(R.drawable.gpass_btn_dark)!!)
        } else {
            background.updateBaseDrawable(application.getDrawable(R.drawable.gpass_btn_light)!!)
        }
        // Replays the last item so text color and spinner pick up the new style.
        mCurrentDownloadItem?.let { onDownloadProgress(DownloadEvent(it)) }
    }

    fun invokeCompleteInstallCallback() {
        mCompleteInstallCallback?.invoke()
    }

    /**
     * True only when progress crosses 100 in either direction: 99→100 and 100→40 are true, 40→60
     * is false.
     */
    private fun isProgressChangedDramatically(oldProgress: Int, newProgress: Int): Boolean =
        (oldProgress < 100 && newProgress >= 100) || (newProgress < 100 && oldProgress >= 100)
}
