package com.tencent.southpole.common.model.vo

/**
 * Copies every AppInfo field into a new GoodsInfo, grouping download, manufacturer, counter and
 * deliver fields into their own holder objects.
 */
fun AppInfo.toGoodsInfo(): GoodsInfo {
    return GoodsInfo().also {
        it.name = name
        it.iconUrl = iconUrl
        it.pkgName = pkgName
        it.appId = appId
        it.apkId = apkId
        it.versionCode = versionCode
        it.versionName = versionName
        it.betaSubStatus = betaSubStatus
        it.bookStatus = bookStatus
        it.downloadInfo = DownloadInfo(apkUrl, fileSize, md5)
        it.diffAppInfo = diffAppInfo
        it.manufacturerInfo = ManufacturerInfo(rc, channelId)
        it.counterInfo = CounterInfo(source, cardId, position, cardPos, appSource)
        it.deliverInfo =
            DeliverInfo(
                apkName,
                apkPath,
                state,
                progress,
                receivedSize,
                fromWelfare,
                reason,
                allow,
                autostop
            )
    }
}

/**
 * Reverse of toGoodsInfo; a missing holder object yields null for strings and 0 for numbers,
 * except state.
 */
fun GoodsInfo.toAppInfo(): AppInfo {
    return AppInfo(name, pkgName, iconUrl).also { appInfo ->
        appInfo.appId = appId
        appInfo.apkId = apkId
        appInfo.versionCode = versionCode
        appInfo.versionName = versionName
        appInfo.betaSubStatus = betaSubStatus
        appInfo.bookStatus = bookStatus
        // versionName and versionCode are passed again here, next to the download fields, besides
        // being set above.
        appInfo.setDownloadInfo(
            downloadInfo?.apkUrl,
            downloadInfo?.fileSize ?: 0L,
            versionName,
            versionCode,
            downloadInfo?.md5
        )
        appInfo.diffAppInfo = diffAppInfo
        appInfo.rc = manufacturerInfo?.rc
        appInfo.channelId = manufacturerInfo?.channelId
        appInfo.source = counterInfo?.source
        appInfo.cardId = counterInfo?.cardId
        appInfo.position = counterInfo?.position ?: 0
        appInfo.cardPos = counterInfo?.cardPos ?: 0
        appInfo.appSource = counterInfo?.appSource

        appInfo.apkName = deliverInfo?.apkName
        appInfo.apkPath = deliverInfo?.apkPath
        // With no deliverInfo, state falls back to 9 rather than 0.
        appInfo.state = deliverInfo?.state ?: 9
        appInfo.progress = deliverInfo?.progress ?: 0
        appInfo.receivedSize = deliverInfo?.receivedSize ?: 0
        appInfo.fromWelfare = deliverInfo?.fromWelfare ?: 0
        appInfo.reason = deliverInfo?.reason ?: 0
        appInfo.allow = deliverInfo?.allow ?: 0
        // The source property is autoStop, while the AppInfo target is autostop.
        appInfo.autostop = deliverInfo?.autoStop ?: 0
    }
}
