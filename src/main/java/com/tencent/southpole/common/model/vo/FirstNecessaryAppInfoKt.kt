/*
 * Maps a SimpleAppInfo onto a FirstNecessaryAppInfo, and the JvmName annotation fixes the class
 * name that Java callers see.
 */
@file:JvmName("FirstNecessaryAppInfoKt")

package com.tencent.southpole.common.model.vo

import jce.southpole.SimpleAppInfo

fun SimpleAppInfo.toFirstNecessaryInfo(): FirstNecessaryAppInfo {
    // versionCode is converted with toInt(), and appId and apkId with toString(); checkState is
    // not mapped, so it starts false.
    return FirstNecessaryAppInfo(
        name = this.name,
        pkgName = this.pkgName,
        versionCode = this.versionCode.toInt(),
        versionName = this.versionName,
        downloadTimes = this.downloadTimes,
        iconUrl = this.iconUrl,
        apkUrl = this.apkUrl,
        editoIntro = this.editoIntro,
        fileSize = this.fileSize,
        apkMd5 = this.apkMd5,
        channelId = this.channelId,
        appId = this.appId.toString(),
        apkId = this.apkId.toString(),
        rc = this.rc,
        appChannel = this.appchannel,
    )
}
