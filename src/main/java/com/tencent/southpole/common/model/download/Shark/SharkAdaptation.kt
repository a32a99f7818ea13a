/*
 * Turns download task states into a progress broadcast that carries a status code, a label and an
 * icon URI for each package. getSharkProgressStatus maps each DownloadItem to its download
 * percentage or to a negative code. That code is checked against preSyncDataStatusMap, the last
 * state kept for each package. Only new or changed states of packages that are not upgrades of an
 * installed app go to scheduledCustomer, whose sendBroadcast callback builds the intent. An entry
 * is dropped once its task finishes installing, fails or is deleted, so a later task for that
 * package starts fresh.
 */
package com.tencent.southpole.common.model.download.Shark

import android.content.Intent

import com.tencent.rapidview.utils.FileUtil
import com.tencent.southpole.common.model.download.DataBaseManager
import com.tencent.southpole.common.model.download.DownloadConstant
import com.tencent.southpole.common.model.download.bean.DownloadItem
import com.tencent.southpole.common.model.download.callback.DownloadStatus
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.PackageUtils
import com.tencent.southpole.common.utils.Utils
import com.tencent.southpole.common.utils.log.Log

object SharkAdaptation {

    private val TAG: String? = SharkAdaptation::class.java.name

    /**
     * Negative codes sent in place of a percentage when a task is not downloading;
     * getProgressTitle treats 0..100 as a percentage, so these stay distinct from it.
     */
    private const val PROGRESS_STATUS_PENDING = -1
    private const val PROGRESS_STATUS_PAUSED = -3
    private const val PROGRESS_STATUS_INSTALLING = -4
    private const val PROGRESS_STATUS_DOWNLOADING = -2

    /**
     * FAIL is broadcast like any other code but gets an empty label; CANCEL marks states that both
     * notifyDownloadEvent overloads drop without sending anything.
     */
    private const val PROGRESS_STATUS_FAIL = -100
    private const val PROGRESS_STATUS_CANCEL = -101

    /**
     * Action and extra keys of the intent built in sendBroadcast; the four extras are parallel
     * arrays indexed by package.
     */
    const val ACTION_APPLICATION_PROGRESS_UPDATE = "miui.intent.action.APPLICATION_PROGRESS_UPDATE"
    const val EXTRA_UPDATE_PROGRESS_KEY = "android.intent.extra.update_progress_key"
    const val EXTRA_UPDATE_APPLICATION_PROGRESS_TITLE = "android.intent.extra.update_application_progress_title"
    const val EXTRA_UPDATE_APPLICATION_PROGRESS_ICON_URI = "android.intent.extra.update_application_progress_icon_uri"
    const val EXTRA_UPDATE_PROGRESS_STATUS = "android.intent.extra.update_progress_status"

    const val ACTION_ON_DOWNLOAD = "com.miui.home.action.on_download"
    const val ACTION_ON_DELETE = "com.miui.home.action.on_delete"
    const val ACTION_ON_CLICK = "com.miui.home.action.on_click"
    const val USE_INTERNAL_GENERAL_API = "miui.permission.USE_INTERNAL_GENERAL_API"

    /**
     * Receives the states chosen by notifyDownloadEvent through notifyCustom and forwards its
     * sendBroadcast callback to this object's sendBroadcast.
     */
    private var scheduledCustomer: ScheduledCustomer<String, SharkSyncData> =
            object : ScheduledCustomer<String, SharkSyncData>(500) {
                override fun sendBroadcast(map: Map<String, SharkSyncData>, reboot: Boolean) {
                    SharkAdaptation.sendBroadcast(map, reboot)
                }
            }
    /**
     * Last state kept for each package name, used to skip repeats and to remember which packages
     * are upgrades of an installed app; entries live until cleanPreSyncDataStatusMap sees a
     * terminal status.
     */
    private var preSyncDataStatusMap: MutableMap<String, SharkSyncData>? = LinkedHashMap()

    fun init() {
        Log.d(TAG, "init process = ${Thread.currentThread().name}")
        DataBaseManager.getInstance().syncDownloadEventAfterReboot()
    }

    /**
     * Replays every stored task with reboot set to true; with no tasks, it deletes the cached icon
     * directory and sends a broadcast with only the reboot flag and no package arrays.
     */
    fun notifyDownloadEventAfterReboot() {
        val allDownloadPkgs = DataBaseManager.getInstance().getAllTasksSync()
        Log.v(TAG, "allDownloadPkgs size = ${allDownloadPkgs?.size}")
        if (null == allDownloadPkgs || allDownloadPkgs.isEmpty()) {
            FileUtil.deleteFileOrDir(DownloadConstant.DOWNLOAD_ICON_PATH)
            sendBroadcast(null, true)
            return
        }
        notifyDownloadEvent(allDownloadPkgs, true)
    }

    /**
     * Batch form of the single-item overload below, with the same filtering per item, but chosen
     * states are gathered into one map so scheduledCustomer gets one notifyCustom call, or none
     * when nothing changed. syncData is keyed by package name, so when two items share a package
     * and the second differs, only the later state is sent.
     */
    fun notifyDownloadEvent(list: List<DownloadItem>, reboot: Boolean) {
        val syncData = mutableMapOf<String, SharkSyncData>()
        Log.d(TAG, "notifyDownloadEvent list size = ${list.size}")
        for (i in list.indices) {
            val downloadItem = list[i]
            Log.d(TAG, "notifyDownloadEvent list context: " +
                    "${BaseApplication.getApplication()}, downloadItem: $downloadItem.")
            val status = getSharkProgressStatus(downloadItem)
            // STATUS_INSTALL_COMPLETED is outside getSharkProgressStatus's mapping, so it yields
            // CANCEL here and its only effect is removing the package's stored entry.
            if (PROGRESS_STATUS_CANCEL == status) {
                Log.w(TAG, "notifyDownloadEvent list: item status is invalid, so canel notify event.")
                cleanPreSyncDataStatusMap(downloadItem)
                continue
            }

            if (preSyncDataStatusMap?.containsKey(downloadItem.pkgName) == true) {
                // An already known update or an unchanged status is not sent again
                if (preSyncDataStatusMap?.get(downloadItem.pkgName)?.isUpdate != true &&
                        preSyncDataStatusMap?.get(downloadItem.pkgName)?.percent != status) {
                    // The condition above already ruled out a stored true, so this is always false
                    // and the flag is carried over unchanged.
                    val isUpdate = preSyncDataStatusMap?.get(downloadItem.pkgName)?.isUpdate ?: false
                    val sharkDownloadData = SharkSyncData(downloadItem.pkgName, getProgressTitle(status),
                            downloadItem.iconUri, status, isUpdate)
                    preSyncDataStatusMap?.put(downloadItem.pkgName, sharkDownloadData)
                    syncData[downloadItem.pkgName] = sharkDownloadData
                    Log.d(TAG, "notifyDownloadEvent list update = $isUpdate")
                } else {
                    Log.d(TAG, "notifyDownloadEvent list redundance status, ignore it.")
                }
                // Runs whether the state was sent or ignored, so a terminal status such as a
                // failure, code -100, is queued first and then drops the entry.
                cleanPreSyncDataStatusMap(downloadItem)
                continue
            }

            // First sighting of a package: it counts as an update when the installed version is
            // older, e.g. installed 10 and task versionCode 12 gives true; a package that is not
            // installed, or has an equal version, gives false.
            var downloadUpdateApp = false
            if (Utils.isPackageInstalled(BaseApplication.getApplication().baseContext,
                            downloadItem.pkgName)) {
                downloadUpdateApp = PackageUtils.getVersionCode(BaseApplication.getApplication().baseContext,
                        downloadItem.pkgName) < downloadItem.versionCode
            }
            val sharkDownloadData = SharkSyncData(downloadItem.pkgName, getProgressTitle(status),
                    downloadItem.iconUri, status, downloadUpdateApp)
            // The state is stored even for updates, but only non-updates are sent; a stored
            // isUpdate of true fails the check above, so an update stays silent for every later
            // event until its entry is removed.
            preSyncDataStatusMap?.put(downloadItem.pkgName, sharkDownloadData)
            if (!downloadUpdateApp) {
                syncData[downloadItem.pkgName] = sharkDownloadData
            }
            Log.d(TAG, "notifyDownloadEvent list isUpdate = $downloadUpdateApp")
            // For a non-update whose first event is already terminal, the state is sent once and
            // its entry is removed in the same pass.
            cleanPreSyncDataStatusMap(downloadItem)
        }
        if (syncData.isNotEmpty()) {
            scheduledCustomer.notifyCustom(syncData, reboot)
        }
    }

    /**
     * Single-item counterpart of the list overload with the same rules; each chosen state goes to
     * scheduledCustomer as one package entry, without a reboot flag.
     */
    fun notifyDownloadEvent(item: DownloadItem) {
        Log.d(TAG, "notifyDownloadEvent context: " +
                "${BaseApplication.getApplication()}, downloadItem: $item.")
        val status = getSharkProgressStatus(item)
        if (PROGRESS_STATUS_CANCEL == status) {
            Log.w(TAG, "notifyDownloadEvent: item status is invalid, so canel notify event.")
            cleanPreSyncDataStatusMap(item)
            return
        }
        if (preSyncDataStatusMap?.containsKey(item.pkgName) == true) {
            // An already known update or an unchanged status is not sent again
            if (preSyncDataStatusMap?.get(item.pkgName)?.isUpdate != true &&
                    preSyncDataStatusMap?.get(item.pkgName)?.percent != status) {
                val isUpdate = preSyncDataStatusMap?.get(item.pkgName)?.isUpdate ?: false
                val sharkDownloadData = SharkSyncData(item.pkgName, getProgressTitle(status),
                        item.iconUri, status, isUpdate)
                preSyncDataStatusMap?.put(item.pkgName, sharkDownloadData)
                scheduledCustomer.notifyCustom(item.pkgName, sharkDownloadData)
                Log.d(TAG, "notifyDownloadEvent update = $isUpdate")
            } else {
                Log.d(TAG, "notifyDownloadEvent redundance status, ignore it.")
            }
            cleanPreSyncDataStatusMap(item)
            return
        }

        var downloadUpdateApp = false
        if (Utils.isPackageInstalled(BaseApplication.getApplication().baseContext,
                item.pkgName)) {
            downloadUpdateApp = PackageUtils.getVersionCode(BaseApplication.getApplication().baseContext,
                    item.pkgName) < item.versionCode
        }
        val sharkDownloadData = SharkSyncData(item.pkgName, getProgressTitle(status),
                item.iconUri, status, downloadUpdateApp)
        preSyncDataStatusMap?.put(item.pkgName, sharkDownloadData)
        if (!downloadUpdateApp) {
            scheduledCustomer.notifyCustom(item.pkgName, sharkDownloadData)
        }
        Log.d(TAG, "notifyDownloadEvent isUpdate = $downloadUpdateApp")
        cleanPreSyncDataStatusMap(item)
    }

    /**
     * Forgets a package once its task ends in install completion, download failure, deletion or
     * install failure, so the next task for it is a first sighting and its update status is
     * checked again.
     */
    private fun cleanPreSyncDataStatusMap(downloadItem: DownloadItem) {
        if (downloadItem.status == DownloadStatus.STATUS_INSTALL_COMPLETED ||
                downloadItem.status == DownloadStatus.STATUS_DOWNLOAD_FAILED ||
                downloadItem.status == DownloadStatus.STATUS_DOWNLOAD_DELETED ||
                downloadItem.status == DownloadStatus.STATUS_INSTALL_FAILED) {
            if (preSyncDataStatusMap?.containsKey(downloadItem.pkgName) == true) {
                preSyncDataStatusMap?.remove(downloadItem.pkgName)
            }
        }
    }

    /**
     * Maps a task to the value sent as its status: the raw progress while downloading, e.g. 42,
     * otherwise a negative code; -100 covers all failure and deletion states, and anything else,
     * including completed installs, becomes -101.
     */
    private fun getSharkProgressStatus(downloadItem: DownloadItem): Int {
        var progress = -1
        when (downloadItem.status) {
            DownloadStatus.STATUS_DOWNLOAD_PENDING -> progress = PROGRESS_STATUS_PENDING
            DownloadStatus.STATUS_DOWNLOAD_DOWNLOADING -> progress = downloadItem.progress
            DownloadStatus.STATUS_DOWNLOAD_FAILED, DownloadStatus.STATUS_DOWNLOAD_DELETED, DownloadStatus.STATUS_INSTALL_FAILED -> progress = PROGRESS_STATUS_FAIL
            DownloadStatus.STATUS_DOWNLOAD_PAUSED -> progress = PROGRESS_STATUS_PAUSED
            DownloadStatus.STATUS_INSTALLING -> progress = PROGRESS_STATUS_INSTALLING
            else -> progress = PROGRESS_STATUS_CANCEL
        }
        Log.d(TAG, "getSharkProgressStatus progress = $progress")
        return progress
    }

    /**
     * Builds one intent for the whole map, appending package names, labels, icon URIs and codes in
     * map iteration order, so index i of each array describes the same package. The reboot flag is
     * always attached, and a null or empty map yields an intent with only that flag. Passing a
     * permission string limits delivery to receivers that hold USE_INTERNAL_GENERAL_API.
     */
    private fun sendBroadcast(map: Map<String, SharkSyncData>?,
                              reboot: Boolean) {
        val intent = Intent()
        intent.action = ACTION_APPLICATION_PROGRESS_UPDATE
        if (null == map || map.isEmpty()) {
            intent.putExtra("android.intent.extra.app_store_reboot", reboot)
        } else {
            intent.putExtra("android.intent.extra.app_store_reboot", reboot)
            val packageNameList = ArrayList<String>()
            val progressTitleList = ArrayList<String>()
            val iconUriList = ArrayList<String>()
            val progressList = ArrayList<Int>()
            val iterator = map.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                packageNameList.add(entry.key)
                progressTitleList.add(entry.value.title)
                iconUriList.add(entry.value.iconUri)
                progressList.add(entry.value.percent)
            }
            intent.addFlags(16777216)
            intent.putExtra(EXTRA_UPDATE_PROGRESS_KEY, packageNameList.toTypedArray())
            intent.putExtra(EXTRA_UPDATE_APPLICATION_PROGRESS_TITLE,
                    progressTitleList.toTypedArray())
            intent.putExtra(EXTRA_UPDATE_APPLICATION_PROGRESS_ICON_URI,
                    iconUriList.toTypedArray())
            intent.putExtra(EXTRA_UPDATE_PROGRESS_STATUS, progressList.toIntArray())
        }
        Log.d(TAG, "sendBroadcast intent: $intent")
        BaseApplication.getApplication().sendBroadcast(intent, USE_INTERNAL_GENERAL_API)
    }

    /**
     * Pending, any value in 0..100, paused and installing each get a fixed label; everything else,
     * such as the failure code -100, gets an empty string.
     */
    private fun getProgressTitle(progress: Int): String {
        if (progress == PROGRESS_STATUS_PENDING) {
            return "等待中"
        } else if (progress in 0..100) {
            return "下载中"
        } else if (progress == PROGRESS_STATUS_PAUSED) {
            return "暂停中"
        } else if (progress == PROGRESS_STATUS_INSTALLING) {
            return "安装中"
        }

        return ""
    }

    /**
     * Same status mapping as the DownloadItem overload, taking status and progress as separate
     * values and skipping the log line.
     */
    private fun getSharkProgressStatus(downloadStatus: Int, progress: Int): Int {
        var shardProgress = -1
        when (downloadStatus) {
            DownloadStatus.STATUS_DOWNLOAD_PENDING -> shardProgress = PROGRESS_STATUS_PENDING
            DownloadStatus.STATUS_DOWNLOAD_DOWNLOADING -> shardProgress = progress
            DownloadStatus.STATUS_DOWNLOAD_FAILED, DownloadStatus.STATUS_DOWNLOAD_DELETED, DownloadStatus.STATUS_INSTALL_FAILED -> shardProgress = PROGRESS_STATUS_FAIL
            DownloadStatus.STATUS_DOWNLOAD_PAUSED -> shardProgress = PROGRESS_STATUS_PAUSED
            DownloadStatus.STATUS_INSTALLING -> shardProgress = PROGRESS_STATUS_INSTALLING
            else -> shardProgress = PROGRESS_STATUS_CANCEL
        }
        return shardProgress
    }

}
