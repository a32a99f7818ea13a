/*
 * Converts a SouthUpdateInfo into an AppUpdateInfo by creating an empty instance and assigning it
 * each matching field, with also returning the filled instance. JvmName makes Java callers reach
 * it as a static method of AppUpdateInfoKt.
 */
@file:JvmName("AppUpdateInfoKt")

package com.tencent.southpole.common.model.vo.protocol

import jce.southpole.SouthUpdateInfo

/**
 * isExtended is not assigned here, so every converted result keeps its default false.
 */
fun SouthUpdateInfo.toVo() = AppUpdateInfo().also {
    it.packageName = this.packageName
    it.appName = this.appName
    it.versionCode = this.versionCode
    it.iconUrl = this.iconUrl
    it.newFeature = this.newFeature
    it.rating = this.rating
    it.apkMd5 = this.apkMd5
    it.apkUrl = this.apkUrl
    it.fileSize = this.fileSize
    it.diffApkMd5 = this.diffApkMd5
    it.diffApkUrl = this.diffApkUrl
    it.diffFileSize = this.diffFileSize
    it.versionName = this.versionName
    it.downCount = this.downCount
    it.signatureMd5 = this.signatureMd5
    it.appId = this.appId
    it.recommendInfo = this.recommendInfo
    it.apkId = this.apkId
    it.cutEocdMd5 = this.cutEocdMd5
    it.urlList = this.urlList
    it.rc = this.rc
    it.diffAppInfo = this.diffAppInfo
    it.isBeta = this.isBeta
    it.betaSubStatus = this.betaSubStatus
}
