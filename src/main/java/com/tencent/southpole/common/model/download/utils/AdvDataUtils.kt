/*
 * Converts download records between DownloadItem, DownloaderInfo and AppInfo, and maps status
 * codes both ways through two private when-tables. The other helpers test a non-empty string
 * against an isYyb flag and move a file, replacing any existing target.
 */
package com.tencent.southpole.common.model.download.utils

import com.tencent.mia.advservice.sdk.card.DownloaderInfo
import com.tencent.southpole.common.model.download.bean.DownloadItem
import com.tencent.southpole.common.model.download.callback.DownloadStatus
import com.tencent.southpole.common.model.vo.AppInfo
import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption

class AdvDataUtils {
    companion object {
        const val CARD_POS_ID = "8076189941617170"

        /**
         * Copies fields one for one, with taskId becoming apkId and the status translated through
         * getItemStatus, e.g. 8 becomes STATUS_DOWNLOAD_COMPLETE.
         */
        fun downloadInfo2Item(info: DownloaderInfo): DownloadItem {
            return DownloadItem().apply {
                iconUrl = info.iconUrl
                appName = info.appName
                size = info.totalSize
                url = info.url
                pkgName = info.pkgName
                path = info.path
                progress = info.progress
                status = getItemStatus(info.status)
                apkId = info.taskId
            }
        }

        /**
         * Reverse of downloadInfo2Item; eCode 0 and eMsg "ok" are set whatever the item's status
         * is.
         */
        fun downloadItem2Info(item: DownloadItem): DownloaderInfo {
            return DownloaderInfo().apply {
                taskId = item.apkId
                appName = item.appName
                totalSize = item.size
                pkgName = item.pkgName
                url = item.url
                path = item.path
                iconUrl = item.iconUrl
                progress = item.progress
                status = getInfoStatus(item.status)
                eCode = 0
                eMsg = "ok"
            }
        }

        /**
         * Builds a not-yet-started record with taskId "0", progress 0, status 0 and eMsg "start".
         * Status 0 turns into STATUS_DOWNLOAD_NORMAL if it is passed back through getItemStatus.
         */
        fun appInfo2DownloaderInfo(info: AppInfo): DownloaderInfo {
            return info.let {
                DownloaderInfo().apply {
                    pkgName = it.pkgName
                    appName = it.name
                    path = it.apkPath
                    url = it.apkUrl
                    iconUrl = it.iconUrl
                    taskId = "0"
                    progress = 0
                    totalSize = it.fileSize
                    eMsg = "start"
                    eCode = 0
                    status = 0
                }
            }
        }

        /**
         * An empty ad string never matches. An isYyb of 1 selects this kind and 0 selects the
         * union kind; any other value matches neither.
         */
        fun isYybAd(ad: String, isYyb: Int): Boolean {
            return ad.isNotEmpty() && isYyb == 1
        }

        fun isUnionAd(ad: String, isYyb: Int): Boolean {
            return ad.isNotEmpty() && isYyb == 0
        }

        fun moveFile(src: File, dest: File) {
            val path = dest.toPath()
            // REPLACE_EXISTING overwrites dest. Files.move reports failure by throwing
            // IOException, not by returning a value.
            Files.move(src.toPath(), path, StandardCopyOption.REPLACE_EXISTING)
        }

        // DownloadItem status -> DownloaderInfo status
        private fun getInfoStatus(itemStatus: Int): Int {
            // Item statuses not listed map to 0. Round trip: NORMAL gives 128, and 128 falls to
            // the else branch of getItemStatus, which gives NORMAL again.
            return when (itemStatus) {
                DownloadStatus.STATUS_DOWNLOAD_NORMAL -> 128
                DownloadStatus.STATUS_DOWNLOAD_DOWNLOADING -> 4
                DownloadStatus.STATUS_DOWNLOAD_COMPLETE -> 8
                DownloadStatus.STATUS_DOWNLOAD_FAILED -> 16
                DownloadStatus.STATUS_DOWNLOAD_PAUSED -> 32
                DownloadStatus.STATUS_DOWNLOAD_DELETED -> 64
                else -> 0
            }
        }

        // DownloaderInfo status -> DownloadItem status
        private fun getItemStatus(infoStatus: Int): Int {
            // Any code not listed, including 0 and 128, becomes STATUS_DOWNLOAD_NORMAL, so all of
            // them read back as the same item status.
            return when (infoStatus) {
                4 -> DownloadStatus.STATUS_DOWNLOAD_DOWNLOADING
                8 -> DownloadStatus.STATUS_DOWNLOAD_COMPLETE
                16 -> DownloadStatus.STATUS_DOWNLOAD_FAILED
                32 -> DownloadStatus.STATUS_DOWNLOAD_PAUSED
                64 -> DownloadStatus.STATUS_DOWNLOAD_DELETED
                else -> DownloadStatus.STATUS_DOWNLOAD_NORMAL
            }
        }
    }
}
