/*
 * Starts an ad-app download for one package. It first looks up any stored task with the same
 * package name. A non-ad task is either deleted, after which the ad download goes ahead, or
 * resumed in place of the ad download. It then clears any clash between a normal task and an ad
 * task, sends the current progress to the ad SDK when the state calls for it, and hands the
 * download to the ad SDK. Finally it records the package in the manager's downloadingHashMap if no
 * entry exists yet.
 */
package com.tencent.southpole.common.model.download

import com.tencent.mia.advservice.sdk.card.AdvAdCardApi
import com.tencent.southpole.common.model.download.callback.DownloadStatus
import com.tencent.southpole.common.model.download.utils.AdvDataUtils
import com.tencent.southpole.common.model.repositories.DownloadRepository
import com.tencent.southpole.common.model.vo.AppInfo
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.log.Log

import kotlinx.coroutines.delay

private const val TAG = "DownloadManager"

suspend fun DownloadManager.startAdvAppDownload(info: AppInfo) {
    // 同包名的非广告下载任务：失败过多或尚未下载数据则删除；否则继续该任务并忽略广告下载
    val dbItem =
        DownloadDataBase.getInstance(BaseApplication.getApplication()).getDownloadItemDao()
            .findItem(info.pkgName)
    // Set only when an existing non-ad task was deleted, so that a short pause follows before the
    // ad download starts.
    var pkgDuplicate = false
    dbItem?.let {
        if (!it.isAdApp()) {
            // downloaded > 0 表示走了下载过程，即部分数据下来了，断点判定需要这个
            if (it.failCount >= 10 || it.receivedLength == 0L) {
                Log.w(TAG, "delete exists download task for adv ${info.pkgName}")
                DownloadRepository.getInstance().deleteDownload(info.pkgName)
                pkgDuplicate = true
            } else {
                Log.w(TAG, "resume exsits download task, ignore adv ${info.pkgName}")
                startDownload(it)
                // Returning here means the ad SDK is never called, and the resumed normal task
                // takes over. For example, failCount 3 with receivedLength 4096 resumes; failCount
                // 10 or receivedLength 0 deletes.
                return
            }
        }
    }
    // 判断是否普通apk 和 广告 下载冲突
    this.checkAndDeleteAdvSameStuff(info)
    if (pkgDuplicate) {
        // Waits half a second, and only after the old task was deleted.
        delay(500L)
    }
    // 出错状态下先把当前进度同步给广告SDK
    if (info.state == DownloadStatus.STATUS_DOWNLOAD_NORMAL) {
        val downloadInfo = AdvDataUtils.appInfo2DownloaderInfo(info)
        AdvAdCardApi.getInstance().onProgress(downloadInfo)
    }

    AdvAdCardApi.getInstance().startDownload(info.amsAdJsonStr, "YOUR_AD_POSITION_ID")

    // An existing entry is kept and only a missing one is added. Nothing is recorded while the map
    // is null.
    if (downloadingHashMap?.get(info.pkgName) == null) {
        downloadingHashMap?.put(info.pkgName, info)
    }
}

suspend fun advAppStartDownloadTask(info: AppInfo, manager: DownloadManager) = manager.startAdvAppDownload(info)
