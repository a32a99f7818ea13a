/*
 * Keeps a LiveData list of download tasks from the database that are still pending, running,
 * failed, paused or awaiting install, filtered and sorted for display. getDownloadData creates a
 * new LiveData and calls invalidate, which subscribes to the database task stream, then filters,
 * sorts and stores the result. EventBus download events either reload the whole list or update
 * speed and progress on the matching item in place. Deletions remove the task from the download
 * manager and the database, then post a filtered copy of the cached list. Only the LiveData from
 * the latest getDownloadData call receives updates.
 */
package com.tencent.southpole.common.model.repositories

import androidx.lifecycle.MutableLiveData

import com.tencent.southpole.appstore.report.Order_download_del
import com.tencent.southpole.common.model.download.DataBaseManager
import com.tencent.southpole.common.model.download.DownloadManager
import com.tencent.southpole.common.model.download.bean.DownloadItem
import com.tencent.southpole.common.model.download.callback.DownloadStatus
import com.tencent.southpole.common.report.reportBeacon
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.Utils
import com.tencent.southpole.common.utils.log.Log

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DownloadRepository private constructor() {

    /**
     * Replaced on every getDownloadData call and null before the first one, so findItem returns
     * null and the deletes post nothing until then.
     */
    private var mDownloadData: MutableLiveData<List<DownloadItem>?>? = null

    internal var first = true

    init {
        // EventBus throws if the same subscriber registers twice, hence the guard; registration
        // happens once, when the singleton is built.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun getDownloadData(): MutableLiveData<List<DownloadItem>?> {
        mDownloadData = MutableLiveData<List<DownloadItem>?>()

        // The value is set from invalidate's subscription, so it may arrive after this returns,
        // depending on when the stream emits.
        invalidate()
        return mDownloadData!!
    }

    /**
     * 从桌面删除下载
     */
    fun deleteDownloadFromLauncher(packageName: String?) {
        // Null or empty names return before any report or delete.
        if (packageName.isNullOrEmpty()) {
            return
        }
        val downloadItem = DataBaseManager.getInstance().getDownloadItem(packageName)
        if (downloadItem != null) {
            // The deletion report, with entrance "outer", is sent only when the database holds an
            // item for this package.
            val order_download_del = Order_download_del()
                .withAppName(downloadItem.appName)
                .withPkgName(downloadItem.pkgName)
                .withVersionCode(downloadItem.versionCode.toString())
                .withEntrance("outer")
            order_download_del.reportBeacon()
            deleteDownload(downloadItem)
        }
    }

    /**
     * Searches the cached list, not the database, and matches case-insensitively, unlike the exact
     * matches used by deleteDownload and onDownloadStatusChanged.
     */
    fun findItem(packageName: String?): DownloadItem? {
        mDownloadData?.value?.forEach {
            if (it.pkgName.equals(packageName, true)) {
                return it
            }
        }
        return null
    }

    fun deleteDownload(item: DownloadItem) {
        DownloadManager.getInstance().deleteDownload(item.pkgName)
        DataBaseManager.getInstance().delete(item)
        // postValue lets this run off the main thread; the list is filtered by exact pkgName.
        mDownloadData?.postValue(mDownloadData?.value?.filter {
            item.pkgName != it.pkgName
        })
    }

    /**
     * Same as the item overload, but the database row is deleted by package name.
     */
    fun deleteDownload(pkgName: String) {
        DownloadManager.getInstance().deleteDownload(pkgName)
        DataBaseManager.getInstance().deleteDownloadByPkg(pkgName)
        mDownloadData?.postValue(mDownloadData?.value?.filter {
            pkgName != it.pkgName
        })
    }

    private fun invalidate() {
        // Each call subscribes anew; a null result from filterDownloadItem becomes an empty list.
        // Because the value is assigned directly, LiveData requires the stream to deliver on the
        // main thread.
        DataBaseManager.getInstance().allTasks.map {
            Log.d(TAG, "apply = ${it.size}")
            return@map filterDownloadItem(it) ?: emptyList()
        }.subscribe {
            Log.d(TAG, "accept = ${it?.size ?: 0}")
            mDownloadData?.value = it
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadStatusChanged(event: DownloadEvent) {
        val item = event.item
        Log.v(TAG, "onDownloadStatusChanged = ${item.status} ,name = ${item.appName}")
        when (item.status) {
            // These statuses can move an item into or out of the filter or change its sort group,
            // so the list is reloaded from the database.
            DownloadStatus.STATUS_DOWNLOAD_PENDING, DownloadStatus.STATUS_DOWNLOAD_STARTED, DownloadStatus.STATUS_DOWNLOAD_FAILED, DownloadStatus.STATUS_DOWNLOAD_PAUSED, DownloadStatus.STATUS_INSTALL_COMPLETED, DownloadStatus.STATUS_INSTALL_FAILED -> {
                invalidate()
            }
            else -> {
                // Other statuses, such as progress ticks, mutate the cached object in place; no
                // new value is set, so observers are not notified by this.
                val existedItem = mDownloadData?.value?.find { it.pkgName == item.pkgName }
                if (null != existedItem) {
                    existedItem.speed = item.speed
                    existedItem.progress = item.progress
                }
            }
        }
    }

    /**
     * 按下载状态返回排序优先级，数值越小越靠前
     * 状态 21 时按 autostop 区分为 4 或 5
     */
    private fun getStatePriority(item: DownloadItem, newResume: Boolean = false): Int =
        when (item.status) {
            // Lower values sort first: active downloads and installs are at the top.
            DownloadStatus.STATUS_DOWNLOAD_DOWNLOADING, DownloadStatus.STATUS_DOWNLOAD_COMPLETE, DownloadStatus.STATUS_INSTALLING -> 0
            DownloadStatus.STATUS_DOWNLOAD_STARTED -> 1
            DownloadStatus.STATUS_DOWNLOAD_PENDING, DownloadStatus.STATUS_DOWNLOAD_FAILED -> 2
            DownloadStatus.STATUS_INSTALL_COMPLETED -> 3
            // A paused item with autostop 1 gets 4 and sorts ahead of other paused items, which
            // get 5.
            DownloadStatus.STATUS_DOWNLOAD_PAUSED -> if (item.autostop == 1) 4 else 5
            else -> 6
        }

    /**
     * @return 用于排序的时间和业务状态 没有执行时间的返回0
     */
    private fun getLastActionTimeAndState(item: DownloadItem): Long =
        when (item.status) {
            // Secondary key within one priority, ascending, so older actions come first.
            DownloadStatus.STATUS_DOWNLOAD_PENDING, DownloadStatus.STATUS_DOWNLOAD_DOWNLOADING, DownloadStatus.STATUS_DOWNLOAD_COMPLETE, DownloadStatus.STATUS_DOWNLOAD_FAILED, DownloadStatus.STATUS_INSTALLING, DownloadStatus.STATUS_INSTALL_FAILED -> item.lastActionTimestamp
            // Negating reverses the order for paused items without autostop: timestamps 100 and
            // 200 become -100 and -200, so the item at 200 comes first. Statuses mapped to 0 tie
            // and keep their relative order, because sortedWith is stable.
            DownloadStatus.STATUS_DOWNLOAD_PAUSED -> if (item.autostop == 1) item.lastActionTimestamp else -item.lastActionTimestamp
            else -> 0L
        }

    private fun filterDownloadItem(items: List<DownloadItem>?): List<DownloadItem>? =
        if (items != null) {
            // An item is kept only if its status is listed here and either fromWelfare is 1 or its
            // package is not installed. For example, a failed download whose app is already
            // installed is dropped unless fromWelfare is 1.
            items.filter {
                (it.status == DownloadStatus.STATUS_DOWNLOAD_FAILED
                        || it.status == DownloadStatus.STATUS_DOWNLOAD_PAUSED
                        || it.status == DownloadStatus.STATUS_DOWNLOAD_STARTED
                        || it.status == DownloadStatus.STATUS_DOWNLOAD_PENDING
                        || it.status == DownloadStatus.STATUS_DOWNLOAD_DOWNLOADING
                        || it.status == DownloadStatus.STATUS_INSTALLING
                        || it.status == DownloadStatus.STATUS_INSTALL_CONTINUE
                        || it.status == DownloadStatus.STATUS_DOWNLOAD_COMPLETE
                        || it.status == DownloadStatus.STATUS_INSTALL_FAILED) &&
                        (it.fromWelfare == 1 || !Utils.isPackageInstalled(
                            BaseApplication.getApplication(), it.pkgName
                        ))
            }.sortedWith(
                // 先按状态优先级排序，再按状态时间戳升序排序
                compareBy({ getStatePriority(it, false) }, { getLastActionTimeAndState(it) })
            )
        } else {
            null
        }

    companion object {
        const val TAG = "DownloadRepository"
        @JvmStatic
        fun getInstance() = instance

        @get:JvmName("instance")
        val instance: DownloadRepository = DownloadRepository()
    }
}
