/*
 * Mutable holder for an APK's name, path, download state, progress and received bytes, plus
 * several integer flags. state starts at STATUS_DOWNLOAD_NORMAL, and only apkName defaults to
 * null.
 */
package com.tencent.southpole.common.model.vo

import com.tencent.southpole.common.model.download.callback.DownloadStatus

class DeliverInfo(
    var apkName: String? = null,
    var apkPath: String? = "",
    var state: Int = DownloadStatus.STATUS_DOWNLOAD_NORMAL,
    var progress: Int = 0,
    var receivedSize: Long = 0,
    var fromWelfare: Int = 0,
    var reason: Int = 0,
    var allow: Int = 0,
    var autoStop: Int = 0
)
