/*
 * Holds one app's display, download, beta/booking and reporting fields in a single mutable object,
 * and compares its beta/booking type against other app records. Callers construct it with name,
 * package and icon, then call setDownloadInfo, setBookingStatus and setReportInfo as needed. Each
 * setter overwrites its whole group of fields, including with null or defaults.
 */
package com.tencent.southpole.common.model.vo

import com.tencent.southpole.common.model.download.bean.DownloadItem
import jce.southpole.InnerAppInfo

open class BaseInfo(
    val name: String? = "",
    val pkgName: String = "",
    var iconUrl: String? = ""
) {
    var apkUrl: String? = null
    var fileSize = 0L
    var versionName: String? = ""
    var versionCode = 0
    var position = 0
    var isYybAd = 0
    var isBeta = 0
    /**
     * This is an alias for isBeta. Both properties would otherwise produce a JVM setter named
     * setBeta, so JvmName renames this one to avoid the signature clash.
     */
    var beta: Int get() = isBeta; @JvmName("setBetaValue") set(value) { isBeta = value }
    var betaSubStatus = 0
    var bookStatus = 0
    var cardPos = 0
    var showAdFlag = 1
    var amsAdJsonStr: String? = ""
    var rc: String? = ""
    var md5: String? = ""
    var channelId: String? = ""
    var appId: String? = ""
    var apkId: String? = ""

    var source: String? = ""
    var cardId: String? = ""
    var appSource: String? = ""

    /**
     * APP_TYPE_NORMAL is the betaSubStatus value for which isEqualAppType ignores isBeta.
     */
    companion object {
        const val APP_TYPE_NORMAL = 0
        const val APP_TYPE_BOOKING = 2
        const val BOOKING_NORMAL = 0
        const val BOOKING_DOWN = 1
    }

    /**
     * md5 defaults to null while the other defaults are empty strings or zero. A call that omits
     * md5 therefore clears any md5 set earlier.
     */
    open fun setDownloadInfo(
        apkUrl: String? = "",
        fileSize: Long = 0,
        versionName: String? = "",
        versionCode: Int = 0,
        md5: String? = null
    ) {
        this.apkUrl = apkUrl
        this.fileSize = fileSize
        this.versionName = versionName
        this.versionCode = versionCode
        this.md5 = md5
    }

    /**
     * A null isBeta is stored as 0. Omitting isBeta also resets it to 0, so a later call wipes a
     * beta flag set before.
     */
    open fun setBookingStatus(betaSubStatus: Int = 0, isBooking: Int = 0, isBeta: Int? = 0) {
        this.betaSubStatus = betaSubStatus
        this.bookStatus = isBooking
        this.isBeta = isBeta ?: 0
    }

    fun setReportInfo(rc: String?, channelId: String?, appId: String?, apkId: String?) {
        this.rc = rc
        this.channelId = channelId
        this.appId = appId
        this.apkId = apkId
    }

    /**
     * For a normal app (betaSubStatus 0), only betaSubStatus must match. Otherwise isBeta must
     * match too. For example, this 2/1 against the other 2/0 gives false, while this 0/1 against
     * the other 0/0 gives true. The overloads below apply the same rule to other record types.
     */
    fun isEqualAppType(appInfo: AppInfo): Boolean {
        return if (betaSubStatus == APP_TYPE_NORMAL) {
            betaSubStatus == appInfo.betaSubStatus
        } else {
            betaSubStatus == appInfo.betaSubStatus && isBeta == appInfo.isBeta
        }
    }

    fun isEqualAppType(downloadItem: DownloadItem): Boolean {
        return if (betaSubStatus == APP_TYPE_NORMAL) {
            betaSubStatus == downloadItem.betaSubStatus
        } else {
            betaSubStatus == downloadItem.betaSubStatus && isBeta == downloadItem.isBeta
        }
    }

    fun isEqualAppType(game: InnerAppInfo): Boolean {
        return if (betaSubStatus == APP_TYPE_NORMAL) {
            betaSubStatus == game.betaSubStatus
        } else {
            betaSubStatus == game.betaSubStatus && isBeta == game.isBeta
        }
    }
}
