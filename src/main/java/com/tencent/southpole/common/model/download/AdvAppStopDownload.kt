/*
 * Handles a stop request for an app by checking the stored task for the package. An ad task is
 * passed to the ad SDK together with its ad JSON and is recorded in downloadingHashMap if absent.
 * Any other task goes to the manager's own stopDownload.
 */
package com.tencent.southpole.common.model.download

import com.tencent.mia.advservice.sdk.card.AdvAdCardApi
import com.tencent.southpole.common.model.vo.AppInfo
import com.tencent.southpole.common.ui.base.BaseApplication

suspend fun DownloadManager.stopAdvAppDownload(info: AppInfo) {
    val dbItem =
        DownloadDataBase.getInstance(BaseApplication.getApplication()).getDownloadItemDao()
            .findItem(info.pkgName)
    // A missing row counts as not an ad app, so it also reaches stopDownload.
    if (dbItem?.isAdApp() == true) {
        AdvAdCardApi.getInstance().startDownload(info.amsAdJsonStr, "YOUR_AD_POSITION_ID")

        if (downloadingHashMap?.get(info.pkgName) == null) {
            downloadingHashMap?.put(info.pkgName, info)
        }
    } else {
        stopDownload(info.pkgName, 0)
    }
}

suspend fun advAppStopDownloadTask(info: AppInfo, manager: DownloadManager) = manager.stopAdvAppDownload(info)
