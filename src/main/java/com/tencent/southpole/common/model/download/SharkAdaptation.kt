/*
 * Turns download-task states into progress broadcasts. Each DownloadItem status is mapped to a
 * signed progress code and paired with a title and icon URI. The result is cached per package in
 * preSyncDataStatusMap. Both notifyDownloadEvent overloads compare new states against that cache.
 * An unchanged code, or a package already flagged as an update of an older installed version,
 * produces nothing. Changed entries go to scheduledCustomer, whose callback ends in sendBroadcast,
 * which packs them into parallel arrays on one permission-guarded intent.
 * notifyDownloadEventAfterReboot replays every stored task with the reboot flag set.
 */
package com.tencent.southpole.common.model.download

import android.annotation.SuppressLint
import android.content.Intent

import com.tencent.rapidview.utils.FileUtil
import com.tencent.southpole.common.model.download.bean.DownloadItem
import com.tencent.southpole.common.model.download.callback.DownloadStatus
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.PackageUtils
import com.tencent.southpole.common.utils.Utils
import com.tencent.southpole.common.utils.log.Log

object SharkAdaptation {
    private val TAG = SharkAdaptation::class.java.name

    /**
     * Action and extra keys of the intent built in sendBroadcast; the four extras are parallel
     * arrays indexed by package.
     */
    const val ACTION_APPLICATION_PROGRESS_UPDATE =
        "miui.intent.action.APPLICATION_PROGRESS_UPDATE"
    const val EXTRA_UPDATE_PROGRESS_KEY = "android.intent.extra.update_progress_key"
    const val EXTRA_UPDATE_APPLICATION_PROGRESS_TITLE =
        "android.intent.extra.update_application_progress_title"
    const val EXTRA_UPDATE_APPLICATION_PROGRESS_ICON_URI =
        "android.intent.extra.update_application_progress_icon_uri"
    const val EXTRA_UPDATE_PROGRESS_STATUS = "android.intent.extra.update_progress_status"
    /**
     * Passed as the receiver permission to sendBroadcast, so only receivers holding it get the
     * intent.
     */
    const val USE_INTERNAL_GENERAL_API = "miui.permission.USE_INTERNAL_GENERAL_API"
    const val ACTION_ON_CLICK = "com.miui.home.action.on_click"
    const val ACTION_ON_DOWNLOAD = "com.miui.home.action.on_download"
    const val ACTION_ON_DELETE = "com.miui.home.action.on_delete"

    /**
     * Status codes share one Int with download percentages, so they are negative to stay clear of
     * 0..100; e.g. a paused task reports -3 while one downloading at 37% reports 37.
     */
    private const val PROGRESS_STATUS_PENDING = -1
    private const val PROGRESS_STATUS_DOWNLOADING = -2
    private const val PROGRESS_STATUS_PAUSED = -3
    private const val PROGRESS_STATUS_INSTALLING = -4
    private const val PROGRESS_STATUS_INSTALLED = -5
    /**
     * Returned for any status not listed in getSharkProgressStatus, install completed included;
     * callers drop such items instead of broadcasting them.
     */
    private const val PROGRESS_STATUS_CANCEL = -101
    private const val PROGRESS_STATUS_FAIL = -100

    /**
     * When the scheduler invokes its sendBroadcast callback, the call is forwarded to this
     * object's private sendBroadcast together with the reboot flag.
     */
    private val scheduledCustomer = object :
        ScheduledCustomer<String, SharkSyncData>(500) {
        override fun sendBroadcast(productMap: MutableMap<String, SharkSyncData>, isAfterBoot: Boolean) {
            SharkAdaptation.sendBroadcast(productMap, isAfterBoot)
        }
    }

    /**
     * Last state handed on for each package name; it suppresses repeated codes and remembers the
     * update flag decided on first sighting until cleanPreSyncDataStatusMap removes the entry.
     */
    private val preSyncDataStatusMap = mutableMapOf<String, SharkSyncData>()

    fun init() {
        if ("shark".equals("shark", true)) {
            Log.d(TAG, "init process = ${Thread.currentThread().name}")
            DataBaseManager.getInstance().syncDownloadEventAfterReboot()
        }
    }

    fun notifyDownloadEventAfterReboot() {
        val allDownloadPkgs = DataBaseManager.getInstance().allTasksSync
        Log.v(TAG, "allDownloadPkgs size = ${allDownloadPkgs?.size}")
        // With no stored tasks, the icon directory is cleared and a broadcast carrying only the
        // reboot flag still goes out.
        if (null == allDownloadPkgs || allDownloadPkgs.isEmpty()) {
            FileUtil.deleteFileOrDir(DownloadConstant.DOWNLOAD_ICON_PATH)
            sendBroadcast(null, true)
        } else {
            // Stored tasks go through the normal cache comparison, with isAfterBoot true carried
            // into the broadcast.
            notifyDownloadEvent(allDownloadPkgs, true)
        }
    }

    fun notifyDownloadEvent(list: List<DownloadItem>, isAfterBoot: Boolean) {
        // Collects only entries that changed in this call; it is handed on once after the loop,
        // and not at all when empty.
        val productMap = mutableMapOf<String, SharkSyncData>()
        Log.d(TAG, "notifyDownloadEvent list size = ${list.size}")
        list.forEach {
            Log.d(
                TAG,
                "notifyDownloadEvent list context: ${BaseApplication.getApplication()}, downloadItem: $it."
            )
            val progress = getSharkProgressStatus(it)
            // Unmapped statuses such as install completed skip the item, but cleaning still runs
            // so a finished package leaves the cache.
            if (PROGRESS_STATUS_CANCEL == progress) {
                Log.w(TAG, "notifyDownloadEvent list: item status is invalid, so canel notify event.")
                cleanPreSyncDataStatusMap(it)
                return@forEach
            }
            var isUpdate = false

            // First sighting of a package: decide once whether it updates an installed app with a
            // lower version code, e.g. installed 10 and item 12 gives isUpdate true.
            if (!preSyncDataStatusMap.containsKey(it.pkgName)) {
                if (Utils.isPackageInstalled(BaseApplication.getApplication().baseContext, it.pkgName)
                    && PackageUtils.getVersionCode(BaseApplication.getApplication().baseContext, it.pkgName) < it.versionCode
                ) {
                    isUpdate = true
                }
                val data = SharkSyncData(
                    it.pkgName,
                    getProgressTitle(progress),
                    it.iconUri,
                    progress,
                    isUpdate
                )
                preSyncDataStatusMap[it.pkgName] = data
                // Update downloads are cached but not added; because the cached isUpdate stays
                // true, every later event for the package is ignored until the entry is cleaned.
                if (!isUpdate) {
                    productMap[it.pkgName] = data
                }
                Log.d(TAG, "notifyDownloadEvent list isUpdate = $isUpdate")
            } else {
                // Known package: the event is redundant if the cached entry is an update or holds
                // the same code, e.g. 40 then 40 again sends nothing while 40 then 55 sends 55.
                if (preSyncDataStatusMap[it.pkgName]?.isUpdate == true ||
                    preSyncDataStatusMap[it.pkgName]?.percent == progress
                ) {
                    Log.d(TAG, "notifyDownloadEvent list redundance status, ignore it.")
                } else {
                    // The true case was filtered out above, so this evaluates to false; the flag
                    // is carried from the cache rather than rechecked against the installed
                    // version.
                    isUpdate = preSyncDataStatusMap[it.pkgName]?.isUpdate == true
                    val data = SharkSyncData(
                        it.pkgName,
                        getProgressTitle(progress),
                        it.iconUri,
                        progress,
                        isUpdate
                    )
                    preSyncDataStatusMap[it.pkgName] = data
                    productMap[it.pkgName] = data
                    Log.d(TAG, "notifyDownloadEvent list update = $isUpdate")
                }
            }
            // Runs after the cache write, so a failed or deleted task is first sent with -100 and
            // an empty title and only then removed.
            cleanPreSyncDataStatusMap(it)
        }
        if (productMap.size > 0) {
            scheduledCustomer.notifyCustom(productMap, isAfterBoot)
        }
    }

    /**
     * Single-item form of the list overload with the same cache rules, but each changed package is
     * handed to scheduledCustomer on its own rather than collected into one map.
     */
    fun notifyDownloadEvent(item: DownloadItem) {
        Log.d(
            TAG,
            "notifyDownloadEvent context: ${BaseApplication.getApplication()}, downloadItem: $item."
        )
        val progress = getSharkProgressStatus(item)
        if (PROGRESS_STATUS_CANCEL == progress) {
            Log.w(TAG, "notifyDownloadEvent: item status is invalid, so canel notify event.")
            cleanPreSyncDataStatusMap(item)
            return
        }

        var isUpdate = false
        if (!preSyncDataStatusMap.containsKey(item.pkgName)) {
            if (Utils.isPackageInstalled(BaseApplication.getApplication().baseContext, item.pkgName) && PackageUtils.getVersionCode(
                    BaseApplication.getApplication().baseContext, item.pkgName
                ) < item.versionCode
            ) {
                isUpdate = true
            }
            preSyncDataStatusMap[item.pkgName] = SharkSyncData(
                item.pkgName,
                getProgressTitle(progress),
                item.iconUri,
                progress,
                isUpdate
            )
            if (!isUpdate) {
                scheduledCustomer.notifyCustom(
                    item.pkgName,
                    preSyncDataStatusMap[item.pkgName]!!
                )
            }
            Log.d(TAG, "notifyDownloadEvent isUpdate = $isUpdate")
        } else {
            if (preSyncDataStatusMap[item.pkgName]?.isUpdate == true ||
                preSyncDataStatusMap[item.pkgName]?.percent == progress
            ) {
                Log.d(TAG, "notifyDownloadEvent redundance status, ignore it.")
            } else {
                isUpdate = preSyncDataStatusMap[item.pkgName]?.isUpdate == true
                preSyncDataStatusMap[item.pkgName] = SharkSyncData(
                    item.pkgName,
                    getProgressTitle(progress),
                    item.iconUri,
                    progress,
                    isUpdate
                )
                scheduledCustomer.notifyCustom(
                    item.pkgName,
                    preSyncDataStatusMap[item.pkgName]!!
                )
                Log.d(TAG, "notifyDownloadEvent update = $isUpdate")
            }
        }
        cleanPreSyncDataStatusMap(item)
    }

    // Drops the cached state once the download has reached a final status
    private fun cleanPreSyncDataStatusMap(downloadItem: DownloadItem) {
        // After removal the next event for the package is a first sighting again, so its update
        // check is redone.
        if ((downloadItem.status == DownloadStatus.STATUS_INSTALL_COMPLETED ||
                    downloadItem.status == DownloadStatus.STATUS_DOWNLOAD_FAILED ||
                    downloadItem.status == DownloadStatus.STATUS_DOWNLOAD_DELETED ||
                    downloadItem.status == DownloadStatus.STATUS_INSTALL_FAILED) &&
            preSyncDataStatusMap.containsKey(downloadItem.pkgName)
        ) {
            preSyncDataStatusMap.remove(downloadItem.pkgName)
        }
    }

    /**
     * Only the downloading status passes the task's own progress through; every other status
     * becomes a fixed negative code.
     */
    private fun getSharkProgressStatus(downloadItem: DownloadItem): Int {
        val progress: Int = when (downloadItem.status) {
            DownloadStatus.STATUS_DOWNLOAD_PENDING -> {
                PROGRESS_STATUS_PENDING
            }
            DownloadStatus.STATUS_DOWNLOAD_DOWNLOADING -> {
                downloadItem.progress
            }
            DownloadStatus.STATUS_DOWNLOAD_PAUSED -> {
                PROGRESS_STATUS_PAUSED
            }
            DownloadStatus.STATUS_INSTALLING -> {
                PROGRESS_STATUS_INSTALLING
            }
            DownloadStatus.STATUS_DOWNLOAD_FAILED, DownloadStatus.STATUS_DOWNLOAD_DELETED, DownloadStatus.STATUS_INSTALL_FAILED -> {
                PROGRESS_STATUS_FAIL
            }
            else -> {
                PROGRESS_STATUS_CANCEL
            }
        }
        Log.d(TAG, "getSharkProgressStatus progress = $progress")
        return progress
    }

    /**
     * Fixed titles for pending, paused and installing, the downloading title for codes 0..100, and
     * an empty string otherwise, which covers the -100 failure code.
     */
    private fun getProgressTitle(progress: Int): String {
        return when (progress) {
            PROGRESS_STATUS_PENDING -> {
                "等待中"
            }
            PROGRESS_STATUS_PAUSED -> {
                "暂停中"
            }
            PROGRESS_STATUS_INSTALLING -> {
                "安装中"
            }
            else -> {
                if (progress in 0..100) {
                    "下载中"
                } else {
                    ""
                }
            }
        }
    }

    /**
     * Same mapping as the DownloadItem overload, taking status and progress as separate values and
     * without logging.
     */
    private fun getSharkProgressStatus(status: Int, progress: Int): Int {
        return when (status) {
            DownloadStatus.STATUS_DOWNLOAD_PENDING -> {
                PROGRESS_STATUS_PENDING
            }
            DownloadStatus.STATUS_DOWNLOAD_DOWNLOADING -> {
                progress
            }
            DownloadStatus.STATUS_DOWNLOAD_PAUSED -> {
                PROGRESS_STATUS_PAUSED
            }
            DownloadStatus.STATUS_INSTALLING -> {
                PROGRESS_STATUS_INSTALLING
            }
            DownloadStatus.STATUS_DOWNLOAD_FAILED, DownloadStatus.STATUS_DOWNLOAD_DELETED, DownloadStatus.STATUS_INSTALL_FAILED -> {
                PROGRESS_STATUS_FAIL
            }
            else -> {
                PROGRESS_STATUS_CANCEL
            }
        }
    }

    @SuppressLint("WrongConstant")
    private fun sendBroadcast(productMap: Map<String, SharkSyncData>?, isAfterBoot: Boolean) {
        val intent = Intent(ACTION_APPLICATION_PROGRESS_UPDATE)
        // Null or empty input yields an intent with only the reboot flag and no progress arrays.
        if (productMap.isNullOrEmpty()) {
            intent.putExtra("android.intent.extra.app_store_reboot", isAfterBoot)
        } else {
            intent.putExtra("android.intent.extra.app_store_reboot", isAfterBoot)
            val pkgNameArray = mutableListOf<String>()
            val titleArray = mutableListOf<String>()
            val iconUriArray = mutableListOf<String>()
            val progressArray = mutableListOf<Int>()
            // All four lists are filled in the same pass, so index i in each array refers to the
            // same package.
            productMap.entries.forEach {
                pkgNameArray.add(it.key)
                titleArray.add(it.value.title)
                iconUriArray.add(it.value.iconUri)
                progressArray.add(it.value.percent)
            }
            // also deliver to receivers in background apps
            intent.addFlags(0x01000000)
            intent.putExtra(EXTRA_UPDATE_PROGRESS_KEY, pkgNameArray.toTypedArray())
            intent.putExtra(EXTRA_UPDATE_APPLICATION_PROGRESS_TITLE, titleArray.toTypedArray())
            intent.putExtra(EXTRA_UPDATE_APPLICATION_PROGRESS_ICON_URI, iconUriArray.toTypedArray())
            intent.putExtra(EXTRA_UPDATE_PROGRESS_STATUS, progressArray.toIntArray())
        }
        Log.d(TAG, "sendBroadcast intent: $intent")
        BaseApplication.getApplication().sendBroadcast(intent, USE_INTERNAL_GENERAL_API)
    }
}
