/*
 * A flat app record with a default on every field, so it can be built empty or from named
 * arguments; its var fields, such as checkState, can change after construction.
 */
package com.tencent.southpole.common.model.vo

data class FirstNecessaryAppInfo(
    val apkUrl: String = "",
    val downloadTimes: Long = 0,
    val editoIntro: String = "",
    val iconUrl: String = "",
    val name: String = "",
    val pkgName: String = "",
    var fileSize: Long = 0L,
    val versionCode: Int = 0,
    val versionName: String = "",
    var checkState: Boolean = false,
    var apkMd5: String = "",
    var channelId: String = "",
    var appId: String = "",
    var apkId: String = "",
    var rc: String = "",
    var appChannel: Int = 0
)
