/*
 * Models a mutable goods record that holds an app's identity and version, plus nested download,
 * delivery, manufacturer, counter and diff-app holders. Two extension functions convert between
 * this record and AppInfo. toGoodsInfo copies AppInfo's flat fields into newly built holders.
 * toAppInfo flattens the holders back, filling defaults wherever a holder is null. Identity rests
 * on pkgName alone, so hash-based sets and maps keep one record per package.
 */
package com.tencent.southpole.common.model.vo

import jce.southpole.DiffAppInfo

class GoodsInfo {
    var name: String? = ""
    var versionCode = 0
    var iconUrl: String? = ""
    var pkgName: String = ""
    var appId: String? = ""
    var apkId: String? = ""
    var versionName: String? = ""

    var betaSubStatus = 0

    var bookStatus = 0

    var deliverInfo: DeliverInfo? = null
    var manufacturerInfo: ManufacturerInfo? = null
    var downloadInfo: DownloadInfo? = null
    var counterInfo: CounterInfo? = null

    var diffAppInfo: DiffAppInfo? = null


    /**
     *
     *  需要根据 pkgName 区分应用
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true

        // The safe cast yields null for any non-GoodsInfo or null argument. Because pkgName is
        // non-null, that null never matches, so such arguments are always unequal.
        return (other as? GoodsInfo)?.pkgName == this.pkgName
    }

    /**
     * Hashing only pkgName keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = pkgName.hashCode()
}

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
        // Every call builds new holder objects from AppInfo's flat fields, so the result shares no
        // holder instances with earlier conversions.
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

fun GoodsInfo.toAppInfo(): AppInfo {
    // AppInfo takes name, pkgName and iconUrl through its constructor, and the other fields are
    // assigned afterwards.
    return AppInfo(name, pkgName, iconUrl).also { appInfo ->
        appInfo.appId = appId
        appInfo.apkId = apkId
        appInfo.versionCode = versionCode
        appInfo.versionName = versionName
        appInfo.betaSubStatus = betaSubStatus
        appInfo.bookStatus = bookStatus
        // Without downloadInfo, the URL and md5 pass as null and the file size as 0L. The version
        // fields come from this record, not from the holder.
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
        // Missing counterInfo leaves the string fields null but sets position and cardPos to 0.
        appInfo.position = counterInfo?.position ?: 0
        appInfo.cardPos = counterInfo?.cardPos ?: 0
        appInfo.appSource = counterInfo?.appSource

        appInfo.apkName = deliverInfo?.apkName
        appInfo.apkPath = deliverInfo?.apkPath
        // If deliverInfo is null, state falls back to 9 and the numeric fields below fall back to
        // 0.
        appInfo.state = deliverInfo?.state ?: 9
        appInfo.progress = deliverInfo?.progress ?: 0
        appInfo.receivedSize = deliverInfo?.receivedSize ?: 0
        appInfo.fromWelfare = deliverInfo?.fromWelfare ?: 0
        appInfo.reason = deliverInfo?.reason ?: 0
        appInfo.allow = deliverInfo?.allow ?: 0
        appInfo.autostop = deliverInfo?.autoStop ?: 0
    }
}
