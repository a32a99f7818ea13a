/*
 * Converts several server and protocol app records into BaseInfo, and BaseInfo into AppInfo. Each
 * converter builds BaseInfo from name, package and icon, then calls the grouped setters inside
 * apply. Within apply, this is the new BaseInfo, so this@toBaseInfo is needed to read the source
 * record. Any field a converter does not set keeps BaseInfo's default. JvmName fixes the Java
 * facade class name to BaseInfoKt.
 */
@file:JvmName("BaseInfoKt")

package com.tencent.southpole.common.model.vo

import com.tencent.southpole.common.model.download.callback.DownloadStatus
import com.tencent.southpole.common.model.vo.protocol.AppUpdateInfo
import jce.southpole.InnerAppInfo
import jce.southpole.OperateAppDetail
import jce.southpole.RechargeAppInfo
import jce.southpole.SearchAppInfo
import jce.southpole.SouthAppDetail

/**
 * Sets no booking or report fields, so betaSubStatus, isBeta and the report strings keep their
 * defaults.
 */
fun FirstNecessaryAppInfo.toBaseInfo(): BaseInfo {
    return BaseInfo(
        this.name,
        this.pkgName,
        this.iconUrl
    ).apply {
        setDownloadInfo(
            apkUrl = this@toBaseInfo.apkUrl,
            fileSize = this@toBaseInfo.fileSize,
            versionName = this@toBaseInfo.versionName,
            versionCode = this@toBaseInfo.versionCode,
            md5 = this@toBaseInfo.apkMd5
        )
    }
}

/**
 * The icon is the last value in the icons map's iteration order, or an empty string when the map
 * is empty. md5 is not passed, so it stays null.
 */
fun InnerAppInfo.toBaseInfo(): BaseInfo {
    return BaseInfo(
        this.gameName,
        this.pkgName,
        this.icons.values.lastOrNull() ?: ""
    ).apply {
        setDownloadInfo(
            apkUrl = this@toBaseInfo.apkUrl,
            fileSize = this@toBaseInfo.fileSize,
            versionName = this@toBaseInfo.versionName,
            versionCode = this@toBaseInfo.versionCode
        )
        // No isBeta is passed here or in any converter below, so setBookingStatus leaves isBeta at
        // 0.
        setBookingStatus(
            betaSubStatus = this@toBaseInfo.betaSubStatus,
            isBooking = this@toBaseInfo.isBooking
        )
    }
}

/**
 * Numeric appId and apkId are turned into strings for setReportInfo.
 */
fun SouthAppDetail.toBaseInfo(): BaseInfo {
    return BaseInfo(
        this.appName,
        this.pkgName,
        this.iconUrl
    ).apply {
        setDownloadInfo(
            apkUrl = this@toBaseInfo.apkUrl,
            fileSize = this@toBaseInfo.fileSize,
            versionName = this@toBaseInfo.versionName,
            versionCode = this@toBaseInfo.versionCode
        )
        setBookingStatus(
            betaSubStatus = this@toBaseInfo.betaSubStatus,
            isBooking = this@toBaseInfo.isBooking
        )
        setReportInfo(
            this@toBaseInfo.rc,
            this@toBaseInfo.channelId,
            this@toBaseInfo.appId.toString(),
            this@toBaseInfo.apkId.toString()
        )
    }
}

fun OperateAppDetail.toBaseInfo(): BaseInfo {
    // Converts the nested appDetail, so the result carries only SouthAppDetail's fields.
    return this.appDetail.toBaseInfo()
}

/**
 * A null packageName becomes an empty string. A missing iconUrl gives a null icon. Only appId is
 * set among the report fields, so rc and channelId keep their empty defaults.
 */
fun AppUpdateInfo.toBaseInfo(): BaseInfo {
    return BaseInfo(
        this.appName,
        this.packageName ?: "",
        this.iconUrl?.url
    ).apply {
        setDownloadInfo(
            apkUrl = this@toBaseInfo.apkUrl,
            fileSize = this@toBaseInfo.fileSize,
            versionName = this@toBaseInfo.versionName,
            versionCode = this@toBaseInfo.versionCode,
            md5 = this@toBaseInfo.apkMd5
        )
        appId = this@toBaseInfo.appId.toString()
    }
}

fun jce.southpole.AppInfo.toBaseInfo(): BaseInfo {
    return BaseInfo(
        this.name,
        this.pkgName,
        this.iconUrl
    ).apply {
        setDownloadInfo(
            apkUrl = this@toBaseInfo.apkUrl,
            fileSize = this@toBaseInfo.fileSize,
            versionName = this@toBaseInfo.versionName,
            versionCode = this@toBaseInfo.versionCode,
            md5 = this@toBaseInfo.apkMd5
        )
        setBookingStatus(
            betaSubStatus = this@toBaseInfo.betaSubStatus,
            isBooking = this@toBaseInfo.isBooking
        )
        // apkId goes through a safe call, so a null value stays null instead of becoming the text
        // "null".
        setReportInfo(
            this@toBaseInfo.rc,
            this@toBaseInfo.channelId,
            this@toBaseInfo.appId.toString(),
            this@toBaseInfo.apkId?.toString()
        )
    }
}

/**
 * Copies only part of the fields: versionName, md5, the report strings and position are not
 * carried over. state is always reset to STATUS_DOWNLOAD_NORMAL whatever the source held.
 */
fun BaseInfo.toAppInfo(): AppInfo {
    val appInfo = AppInfo(this.name, this.pkgName, this.iconUrl)
    appInfo.versionCode = this.versionCode
    appInfo.apkUrl = this.apkUrl
    appInfo.iconUrl = this.iconUrl
    appInfo.fileSize = this.fileSize
    appInfo.state = DownloadStatus.STATUS_DOWNLOAD_NORMAL
    appInfo.betaSubStatus = this.betaSubStatus
    appInfo.isBeta = this.isBeta
    appInfo.bookStatus = this.bookStatus
    appInfo.showAdFlag = this.showAdFlag
    appInfo.isYybAd = this.isYybAd
    appInfo.amsAdJsonStr = this.amsAdJsonStr
    return appInfo
}

/**
 * Numeric fields arrive as strings. Null or unparsable text falls back to 0, so "1024" gives 1024
 * while "12ab" or null gives 0.
 */
fun SoftCoreInfo.toBaseInfo(): BaseInfo {
    return BaseInfo(
        this.name,
        this.pkgName ?: "",
        this.iconUrl
    ).apply {
        setDownloadInfo(
            apkUrl = this@toBaseInfo.apkUrl,
            fileSize = this@toBaseInfo.fileSize?.toLongOrNull() ?: 0L,
            versionName = this@toBaseInfo.versionName,
            versionCode = this@toBaseInfo.versionCode?.toIntOrNull() ?: 0,
            md5 = this@toBaseInfo.apkMd5
        )
        setBookingStatus(
            betaSubStatus = this@toBaseInfo.betaSubStatus?.toIntOrNull() ?: 0,
            isBooking = this@toBaseInfo.isBooking?.toIntOrNull() ?: 0
        )
        // appId is passed through as a string and apkId is set empty.
        setReportInfo(
            this@toBaseInfo.rc,
            this@toBaseInfo.channelId,
            this@toBaseInfo.appId,
            ""
        )
    }
}

fun SearchAppInfo.toBaseInfo(): BaseInfo {
    // Named arguments map appName to name. apkId is left empty in setReportInfo below.
    return BaseInfo(name = appName, pkgName = pkgName, iconUrl = iconUrl).apply {
        setDownloadInfo(
            apkUrl = this@toBaseInfo.apkUrl,
            fileSize = this@toBaseInfo.fileSize,
            versionName = this@toBaseInfo.versionName,
            versionCode = this@toBaseInfo.versionCode,
            md5 = this@toBaseInfo.apkMd5
        )
        setBookingStatus(
            betaSubStatus = this@toBaseInfo.betaSubStatus,
            isBooking = this@toBaseInfo.isBooking
        )
        setReportInfo(
            this@toBaseInfo.rc,
            this@toBaseInfo.channelId,
            this@toBaseInfo.appId.toString(),
            ""
        )
    }
}

/**
 * versionName and md5 are forced to empty strings, and no report fields are set.
 */
fun RechargeAppInfo.toBaseInfo(): BaseInfo {
    return BaseInfo(
        this.name,
        this.pkgName ?: "",
        this.iconUrl
    ).apply {
        setDownloadInfo(
            apkUrl = this@toBaseInfo.apkUrl,
            fileSize = this@toBaseInfo.fileSize,
            versionName = "",
            versionCode = this@toBaseInfo.versionCode,
            md5 = ""
        )
        setBookingStatus(
            betaSubStatus = this@toBaseInfo.betaSubStatus,
            isBooking = this@toBaseInfo.isBooking
        )
    }
}
