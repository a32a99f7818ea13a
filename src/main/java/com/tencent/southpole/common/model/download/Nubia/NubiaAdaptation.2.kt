package com.tencent.southpole.common.model.download.Nubia

import com.tencent.southpole.common.model.download.DownloadConstant
import com.tencent.southpole.common.model.download.bean.DownloadItem
import java.io.File

fun DownloadItem.toNubiaLauncherIconInfo(): LauncherIconInfo {
    val iconPath = DownloadConstant.DOWNLOAD_ICON_PATH + File.separator +
            pkgName + "_" + versionCode + ".jpg"

    val appId = NubiaAdaptation.getAppId(this)

    val state = when (status) {
        9, 16, 17 -> {
            "STATUS_CONNECT"
        }
        18, 19 -> {
            "STATUS_DOWNLOADING"
        }
        23, 34 -> {
            "STATUS_IN_INSTALLTION"
        }
        else -> {
            "STATUS_PAUSE"
        }
    }

    return LauncherIconInfo(
        null,
        appId,
        appId,
        appName!!,
        pkgName!!,
        progress,
        NubiaAdaptation.getByteArray(iconPath),
        1,
        state
    )
}
