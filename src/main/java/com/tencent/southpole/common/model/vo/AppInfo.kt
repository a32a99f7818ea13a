package com.tencent.southpole.common.model.vo

import jce.southpole.DiffAppInfo
import com.tencent.southpole.common.model.download.bean.DownloadItem
import com.tencent.southpole.common.model.download.callback.DownloadStatus
import com.tencent.southpole.common.model.vo.protocol.AppUpdateInfo
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.GsonUtils
import jce.southpole.AppReportItem
import jce.southpole.GameInfo
import jce.southpole.InnerAppInfo
import jce.southpole.OperateAppDetail
import jce.southpole.RechargeAppInfo
import jce.southpole.SearchAppInfo
import jce.southpole.SouthAppDetail

/**
 * name, pkgName and iconUrl go to BaseInfo; the fields used here but not declared in this class
 * come from it.
 */
class AppInfo(
        name: String? = "",
        pkgName: String = "",
        iconUrl: String? = ""
) : BaseInfo(name, pkgName, iconUrl), Cloneable {

    var apkName: String? = null

    /**
     * Defaults to "" while apkName defaults to null. Code testing either field should not treat
     * the two defaults alike.
     */
    var apkPath: String? = ""

    /**
     * Starts at STATUS_DOWNLOAD_NORMAL. setInstalledInfo moves it to STATUS_INSTALL_COMPLETED, and
     * DownloadItem.toAppInfo copies the item's status.
     */
    var state: Int = DownloadStatus.STATUS_DOWNLOAD_NORMAL

    var progress: Int = 0

    /**
     * Defaults to 2. SearchAppInfo.toAppInfo forces it to 1, and several other converters copy the
     * source's value.
     */
    var betaAppActionType: Int? = 2

    var receivedSize: Long = 0L

    /**
     * GameInfo.toAppInfo sets this to 1. Otherwise it is copied from a DownloadItem or stays 0.
     */
    var fromWelfare: Int = 0

    var reason: Int = 0

    var allow: Int = 0

    var autostop: Int = 0

    var diffAppInfo: DiffAppInfo? = null

    /**
     * These flags are derived from betaSubStatus, isBeta and bookStatus. For example,
     * betaSubStatus 2 with bookStatus 1 makes isBookingDownStatus and isAppCanBook true and
     * isBookingNormalStatus false.
     */
    val isOnlineApp: Boolean
        get() = betaSubStatus == 0

    val isOnlineAppDownloadNormalStatus: Boolean
        get() = betaSubStatus == 0 && state == DownloadStatus.STATUS_DOWNLOAD_NORMAL

    val isBookingNormalStatus: Boolean
        get() = betaSubStatus == 2 && bookStatus == 0

    val isBookingDownStatus: Boolean
        get() = betaSubStatus == 2 && bookStatus == 1

    /**
     * True for betaSubStatus 1 or 2. So an app with status 1 counts as bookable while both
     * booking-status flags stay false.
     */
    val isAppCanBook: Boolean
        get() = betaSubStatus == 2 ||betaSubStatus == 1

    val isBookOnlyApp: Boolean
        get() = betaSubStatus == 2 && isBeta == 0

    val isBetaDownloadApp: Boolean
        get() = betaSubStatus == 2 && isBeta == 1


    val isAdApp: Boolean
        get() {
            // The local copy lets the null check smart-cast, which a property read twice would not
            // allow. A non-null, non-empty string counts as an ad.
            val adJson = amsAdJsonStr
            return adJson != null && adJson.length > 0
        }

    /**
     * Narrows the result of super.clone() to AppInfo; the class declares Cloneable for this.
     */
    public override fun clone(): AppInfo {
        return super.clone() as AppInfo
    }

    /**
     * Clones this object, then overwrites only six fields from appInfo: betaAppActionType, cardId,
     * cardPos, appSource, source and position. With a null appInfo the result is a plain clone.
     */
    fun cloneWidthReportInfo(appInfo: AppInfo?): AppInfo {
        val target = super.clone() as AppInfo
        target.run {
            if (appInfo != null) {
                betaAppActionType = appInfo.betaAppActionType
                cardId = appInfo.cardId
                cardPos = appInfo.cardPos
                appSource = appInfo.appSource
                source = appInfo.source
                position = appInfo.position
            }
        }
        return target
    }

    /**
     * Stores all five download values as given, nulls included, with no checks.
     */
    override fun setDownloadInfo(apkUrl: String?, fileSize: Long, versionName: String?, versionCode: Int, md5: String?) {
        this.apkUrl = apkUrl
        this.fileSize = fileSize
        this.versionCode = versionCode
        this.versionName = versionName
        this.md5 = md5
    }

    /**
     * 设置已安装信息
     */
    fun setInstalledInfo(versionName: String? = "", versionCode: Int = 0) {
        // Even with the default arguments ("" and 0) this still moves state to install-completed.
        this.versionCode = versionCode
        this.versionName = versionName
        this.state = DownloadStatus.STATUS_INSTALL_COMPLETED
    }

    /**
     * Hash and equals use pkgName only. Two AppInfo objects for the same package collide in sets
     * and map keys whatever their version or state.
     */
    override fun hashCode(): Int {
        return pkgName.hashCode()
    }

    override fun equals(obj: Any?): Boolean {
        if (obj === this) {
            return true
        }
        val appInfo = obj as AppInfo?
        return appInfo!!.pkgName == this.pkgName
    }

    /**
     * Debug text of the main fields plus System.identityHashCode. The identity hash tells apart
     * separate objects that equals treats as the same package.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("name").append(" = ").append(name)
        sb.append(", pkgName").append(" = ").append(pkgName)
        sb.append(", appid").append(" = ").append(appId)
        sb.append(", betaSubStatus").append(" = ").append(betaSubStatus)
        sb.append(", isBeta").append(" = ").append(isBeta)
        sb.append(", iconUrl").append(" = ").append(iconUrl)
        sb.append(", apkUrl").append(" = ").append(apkUrl)
        sb.append(", versionCode").append(" = ").append(versionCode)
        sb.append(", size").append(" ").append(fileSize)
        sb.append(", state").append(" ").append(state)
        sb.append(", progress").append(" ").append(progress)
        sb.append(", autostop").append(" ").append(autostop)
        sb.append(", rc").append(" ").append(rc)
        sb.append(", identityHashCode").append(" = ").append(System.identityHashCode(this))
        return sb.toString()
    }

    /**
     * A reduced form of toString with name, ids, rc, state, progress and identity hash.
     */
    fun shortString(): String {
        val sb = StringBuilder()
        sb.append("name").append(" = ").append(name)
        sb.append(", pkgName").append(" = ").append(pkgName)
        sb.append(", appid").append(" = ").append(appId)
        sb.append(", rc").append(" ").append(rc)
        sb.append(", state").append(" ").append(state)
        sb.append(", progress").append(" ").append(progress)
        sb.append(", identityHashCode").append(" = ").append(System.identityHashCode(this))
        return sb.toString()
    }
}

/**
 * The icon is the last value in the icons map's iteration order, or "" when the map is empty. The
 * md5 argument of setDownloadInfo is not passed, and no ids or placement fields are set.
 */
fun InnerAppInfo.toAppInfo(): AppInfo =
    AppInfo(
        this.gameName,
        this.pkgName,
        this.icons.values.lastOrNull() ?: ""
    ).apply {
        setDownloadInfo(
            this@toAppInfo.apkUrl,
            this@toAppInfo.fileSize,
            this@toAppInfo.versionName,
            this@toAppInfo.versionCode
        )
        setBookingStatus(
            this@toAppInfo.betaSubStatus,
            this@toAppInfo.isBooking,
            this@toAppInfo.isBeta
        )
    }

/**
 * Numeric appId and apkId are turned into strings. A null itemPos or cardPos falls back to 0.
 */
fun SouthAppDetail.toAppInfo(
    source: String? = "",
    cardId: String? = "",
    itemPos: Int? = 0,
    cardPos: Int? = 0
): AppInfo = AppInfo(
    this.appName, this.pkgName, this.iconUrl
).apply {
    setDownloadInfo(
        this@toAppInfo.apkUrl,
        this@toAppInfo.fileSize,
        this@toAppInfo.versionName,
        this@toAppInfo.versionCode
    )
    setBookingStatus(
        this@toAppInfo.betaSubStatus,
        this@toAppInfo.isBooking,
        this@toAppInfo.isBeta
    )
    appId = this@toAppInfo.appId.toString()
    rc = this@toAppInfo.rc
    channelId = this@toAppInfo.channelId
    apkId = this@toAppInfo.apkId.toString()
    this.source = source
    this.cardId = cardId
    this.position = itemPos ?: 0
    this.cardPos = cardPos ?: 0
}

/**
 * source is the fixed prefix plus enter. For example, enter "Home" gives
 * "FirstNecessaryActivityHome", and a null enter appends the text "null". No booking status is set
 * here.
 */
fun FirstNecessaryAppInfo.toAppInfo(enter: String?, topic: String?): AppInfo =
    AppInfo(
        this@toAppInfo.name,
        this@toAppInfo.pkgName,
        this@toAppInfo.iconUrl
    ).apply {
        setDownloadInfo(
            this@toAppInfo.apkUrl,
            this@toAppInfo.fileSize,
            this@toAppInfo.versionName,
            this@toAppInfo.versionCode,
            this@toAppInfo.apkMd5
        )
        appId = this@toAppInfo.appId
        apkId = this@toAppInfo.apkId
        rc = this@toAppInfo.rc
        channelId = this@toAppInfo.channelId
        cardId = topic
        source = "FirstNecessaryActivity" + enter
    }

/**
 * Jce AppInfo -> AppInfo
 */
fun jce.southpole.AppInfo.toVo(
    source: String? = "",
    cardId: String? = "",
    itemPos: Int? = 0,
    cardPos: Int? = 0
): AppInfo = AppInfo(
    this.name, this.pkgName, this.iconUrl
).apply {
    setDownloadInfo(
        this@toVo.apkUrl,
        this@toVo.fileSize,
        this@toVo.versionName,
        this@toVo.versionCode,
        this@toVo.apkMd5
    )
    setBookingStatus(
        this@toVo.betaSubStatus,
        this@toVo.isBooking,
        this@toVo.isBeta
    )
    appId = this@toVo.appId.toString()
    rc = this@toVo.rc
    isBeta = this@toVo.isBeta
    channelId = this@toVo.channelId
    // apkId is read from the source's lapkId field, not from an apkId field as in the other
    // converters.
    apkId = this@toVo.lapkId.toString()
    this.source = source
    this.cardId = cardId
    this.position = itemPos ?: 0
    this.cardPos = cardPos ?: 0
    // Unlike SouthAppDetail.toAppInfo, this also copies betaAppActionType and the three ad fields.
    betaAppActionType = this@toVo.betaAppActionType
    isYybAd = this@toVo.isYybAd
    showAdFlag = this@toVo.showAdFlag
    amsAdJsonStr = this@toVo.amsAdJsonStr
}

/**
 * OperateAppDetail -> AppInfo
 */
fun OperateAppDetail.toAppInfo(
    source: String? = "",
    cardId: String? = "",
    itemPos: Int? = 0,
    cardPos: Int? = 0
): AppInfo = this.appDetail.toAppInfo(
    source, cardId, itemPos, cardPos
)

/**
 * SearchAppInfo -> AppInfo
 */
fun SearchAppInfo.toAppInfo(
    source: String? = "",
    cardId: String? = "",
    position: Int = 0,
    cardPos: Int? = 0
): AppInfo =
    AppInfo(this.appName, this.pkgName, this.iconUrl).apply {
        setDownloadInfo(
            this@toAppInfo.apkUrl,
            this@toAppInfo.fileSize,
            this@toAppInfo.versionName,
            this@toAppInfo.versionCode,
            this@toAppInfo.apkMd5
        )
        setBookingStatus(
            this@toAppInfo.betaSubStatus,
            this@toAppInfo.isBooking,
            this@toAppInfo.isBeta
        )
        appId = this@toAppInfo.appId.toString()
        rc = this@toAppInfo.rc
        channelId = this@toAppInfo.channelId
        apkId = this@toAppInfo.apkId.toString()
        this.source = source
        this.cardId = cardId
        // position is a non-null Int here, so it needs no fallback, unlike cardPos.
        this.position = position
        this.cardPos = cardPos ?: 0
        // Always 1 for search results, replacing both the default of 2 and any value from the
        // source.
        betaAppActionType = 1
        isYybAd = this@toAppInfo.isYybAd
        showAdFlag = this@toAppInfo.showAdFlag
        amsAdJsonStr = this@toAppInfo.amsAdJsonStr
    }

/**
 * Numeric fields arrive as nullable strings and are parsed with toIntOrNull or toLongOrNull. A
 * null or unparsable value, such as "12a", becomes 0.
 */
fun SoftCoreInfo.toAppInfo(
    itemPos: Int? = 0,
    cardPos: Int? = 0
): AppInfo =
    AppInfo(this.name, this.pkgName ?: "", this.iconUrl).apply {
        setDownloadInfo(
            this@toAppInfo.apkUrl,
            this@toAppInfo.fileSize?.toLongOrNull() ?: 0,
            this@toAppInfo.versionName,
            this@toAppInfo.versionCode?.toIntOrNull() ?: 0,
            this@toAppInfo.apkMd5
        )
        setBookingStatus(
            this@toAppInfo.betaSubStatus?.toIntOrNull() ?: 0,
            this@toAppInfo.isBooking?.toIntOrNull() ?: 0,
            this@toAppInfo.isBeta?.toIntOrNull() ?: 0
        )
        appId = this@toAppInfo.appId
        channelId = this@toAppInfo.channelId
        rc = this@toAppInfo.rc
        apkId = this@toAppInfo.apkId
        // source and cardId come from the SoftCoreInfo itself; only the two positions come from
        // parameters.
        source = this@toAppInfo.source
        cardId = this@toAppInfo.cardId
        position = itemPos ?: 0
        this.cardPos = cardPos ?: 0
        betaAppActionType = this@toAppInfo.betaAppActionType
        showAdFlag = this@toAppInfo.showAdFlag
        isYybAd = this@toAppInfo.isYybAd
        this.amsAdJsonStr = this@toAppInfo.amsAdJsonStr
    }

/**
 * A null packageName becomes "", and the icon is taken from iconUrl?.url. betaSubStatus and isBeta
 * are assigned directly rather than through setBookingStatus, so bookStatus is not set here.
 */
fun AppUpdateInfo.toAppInfo(): AppInfo =
    AppInfo(
        this@toAppInfo.appName,
        this@toAppInfo.packageName ?: "",
        this@toAppInfo.iconUrl?.url
    ).apply {
        setDownloadInfo(
            this@toAppInfo.apkUrl,
            this@toAppInfo.fileSize,
            this@toAppInfo.versionName,
            this@toAppInfo.versionCode,
            this@toAppInfo.apkMd5
        )
        appId = this@toAppInfo.appId.toString()
        apkId = this@toAppInfo.apkId.toString()
        rc = this@toAppInfo.rc
        diffAppInfo = this@toAppInfo.diffAppInfo
        isBeta = this@toAppInfo.isBeta
        betaSubStatus = this@toAppInfo.betaSubStatus
    }

fun DownloadItem.toAppInfo() =
    AppInfo(
        this@toAppInfo.appName,
        this@toAppInfo.pkgName,
        this@toAppInfo.iconUrl
    ).apply {
        setDownloadInfo(
            this@toAppInfo.url, this@toAppInfo.size,
            this@toAppInfo.version, this@toAppInfo.versionCode, this@toAppInfo.md5
        )
        appId = this@toAppInfo.appId
        state = this@toAppInfo.status
        betaSubStatus = this@toAppInfo.betaSubStatus
        isBeta = this@toAppInfo.isBeta
        progress = this@toAppInfo.progress
        apkPath = this@toAppInfo.path
        allow = this@toAppInfo.allow
        autostop = this@toAppInfo.autostop
        receivedSize = receivedLength
        apkName = this@toAppInfo.apkName
        channelId = this@toAppInfo.channelId
        fromWelfare = this@toAppInfo.fromWelfare
        reason = this@toAppInfo.reason
        rc = this@toAppInfo.rc
        apkId = this@toAppInfo.apkId
        source = this@toAppInfo.source
        cardId = this@toAppInfo.cardId
        position = this@toAppInfo.position
        cardPos = this@toAppInfo.cardPos
        // The diff fields from the item are copied into a new diffAppInfo.
        this.diffAppInfo = DiffAppInfo().apply {
            algo = this@toAppInfo.algo
            algoVersion = this@toAppInfo.algoVersion
            pkgName = this@toAppInfo.pkgName
            oldVersionCode = this@toAppInfo.oldVersionCode
            oldVerifyType = this@toAppInfo.oldVerifyType
            oldVerifyCode = this@toAppInfo.oldVerifyCode
            oldFileSize = this@toAppInfo.oldFileSize
            newVersionCode = this@toAppInfo.newVersionCode
            newVerifyType = this@toAppInfo.newVerifyType
            newVerifyCode = this@toAppInfo.newVerifyCode
            // The diff descriptor's apkUrl reuses the item's url, which is the same value passed
            // to setDownloadInfo above.
            apkUrl = this@toAppInfo.url
            newFileSize = this@toAppInfo.newFileSize
            diffFileSize = this@toAppInfo.diffFileSize
            diffApkUrl = this@toAppInfo.diffApkUr
            diffFileSize = this@toAppInfo.diffFileSize
            diffVerifyType = this@toAppInfo.diffVerifyType
            diffVerifyCode = this@toAppInfo.diffVerifyCode
        }
        showAdFlag = this@toAppInfo.showAdFlag
        isYybAd = this@toAppInfo.isYybAd
        amsAdJsonStr = this@toAppInfo.amsAdJsonStr
    }

fun downloadItemToAppInfo(item: DownloadItem): AppInfo = item.toAppInfo()
/**
 * Without the JvmName, this plain function and the DownloadItem.toAppInfo extension would compile
 * to the same JVM signature in this file's class.
 */
@JvmName("toAppInfoOf") fun toAppInfo(item: DownloadItem): AppInfo = item.toAppInfo()

/**
 * Sets fields directly instead of calling setDownloadInfo, so versionName and md5 keep their
 * defaults. setBookingStatus receives only two arguments.
 */
fun RechargeAppInfo.toAppInfo(): AppInfo =
    AppInfo(this.name, this.pkgName ?: "", this.iconUrl).apply {
        fileSize = this@toAppInfo.fileSize
        versionCode = this@toAppInfo.versionCode
        channelId = this@toAppInfo.channelId
        apkUrl = this@toAppInfo.apkUrl
        setBookingStatus(this@toAppInfo.betaSubStatus, this@toAppInfo.isBooking)
    }

/**
 * versionName is always "". versionCode is parsed from version and becomes 0 if it is missing or
 * not numeric.
 */
fun GameInfo.toAppInfo(): AppInfo =
    AppInfo(this.name, this.packagename ?: "", this.iconUrl).apply {
        setDownloadInfo(
            this@toAppInfo.downloadUrl,
            this@toAppInfo.fileSize,
            "",
            this@toAppInfo.version?.toIntOrNull() ?: 0,
            this@toAppInfo.apkMd5
        )
        fromWelfare = 1
    }

/**
 * Copies the fields into a new DownloadItem. Each diff field falls back to 0, 0L or null when
 * diffAppInfo is null.
 */
fun AppInfo.toDownloadItem(): DownloadItem {
    return DownloadItem().also {
        it.version = this@toDownloadItem.versionName
        it.versionCode = this@toDownloadItem.versionCode
        it.iconUrl = this@toDownloadItem.iconUrl
        it.appName = this@toDownloadItem.name
        it.size = this@toDownloadItem.fileSize
        it.url = this@toDownloadItem.apkUrl
        it.pkgName = this@toDownloadItem.pkgName
        it.allow = this@toDownloadItem.allow
        it.autostop = this@toDownloadItem.autostop
        it.path = this@toDownloadItem.apkPath
        it.progress = this@toDownloadItem.progress
        it.apkName = this@toDownloadItem.apkName
        it.status = this@toDownloadItem.state
        it.betaSubStatus = this@toDownloadItem.betaSubStatus
        it.isBeta = this@toDownloadItem.isBeta
        it.receivedLength = this@toDownloadItem.receivedSize
        it.channelId = this@toDownloadItem.channelId
        it.appId = this@toDownloadItem.appId
        it.fromWelfare = this@toDownloadItem.fromWelfare
        it.reason = this@toDownloadItem.reason
        it.md5 = this@toDownloadItem.md5
        it.rc = this@toDownloadItem.rc
        it.apkId = this@toDownloadItem.apkId
        it.source = this@toDownloadItem.source
        // Needs BaseApplication to be available when this runs. The snapshot is taken at
        // conversion time, so converting the same AppInfo later can record a different stack.
        it.sourceStack = BaseApplication.getApplication().stackManager.getStackSnapshot()
        it.cardId = this@toDownloadItem.cardId
        it.position = this@toDownloadItem.position
        it.cardPos = this@toDownloadItem.cardPos
        it.algo = this@toDownloadItem.diffAppInfo?.algo
        it.algoVersion = this@toDownloadItem.diffAppInfo?.algoVersion ?: 0
        it.oldVersionCode = this@toDownloadItem.diffAppInfo?.oldVersionCode ?: 0
        it.oldVerifyType = this@toDownloadItem.diffAppInfo?.oldVerifyType ?: 0
        it.oldVerifyCode = this@toDownloadItem.diffAppInfo?.oldVerifyCode
        it.oldFileSize = this@toDownloadItem.diffAppInfo?.oldFileSize ?: 0L
        it.newVersionCode = this@toDownloadItem.diffAppInfo?.newVersionCode ?: 0
        it.newVerifyType = this@toDownloadItem.diffAppInfo?.newVerifyType ?: 0
        it.newVerifyCode = this@toDownloadItem.diffAppInfo?.newVerifyCode
        it.newFileSize = this@toDownloadItem.diffAppInfo?.newFileSize ?: 0L
        it.diffFileSize = this@toDownloadItem.diffAppInfo?.diffFileSize ?: 0L
        it.diffApkUr = this@toDownloadItem.diffAppInfo?.diffApkUrl
        it.diffVerifyType = this@toDownloadItem.diffAppInfo?.diffVerifyType ?: 0
        it.diffVerifyCode = this@toDownloadItem.diffAppInfo?.diffVerifyCode
        it.appSource = this@toDownloadItem.appSource
        it.showAdFlag = this@toDownloadItem.showAdFlag
        it.isYybAd = this@toDownloadItem.isYybAd
        it.amsAdJsonStr = this@toDownloadItem.amsAdJsonStr
    }
}

fun appInfo2DownloadItem(info: AppInfo): DownloadItem = info.toDownloadItem()

// Callers use both the plain and the extension form of these two conversions.
@JvmName("appInfo2DownloadItemOf")
fun AppInfo.appInfo2DownloadItem(): DownloadItem = toDownloadItem()

@JvmName("toDownloadItemOf")
fun toDownloadItem(info: AppInfo): DownloadItem = info.toDownloadItem()

/**
 * clickType defaults to 200, and a null type also becomes 200. hostVersionCode is a fixed
 * constant. extra is a JSON map of source, cardId, position and cardPos, with the numbers as
 * strings; for example, position 3 is written as "3".
 */
fun AppInfo.toReportItem(
    type: Int? = 200
): AppReportItem {
    return AppReportItem().apply {
        appId = this@toReportItem.appId.toString()
        channelId = this@toReportItem.channelId
        clickType = type ?: 200
        pkgName = this@toReportItem.pkgName
        rc = this@toReportItem.rc
        versionCode = this@toReportItem.versionCode
        hostVersionCode = 3062136
        // A null apkId is reported as "0".
        apkId = (this@toReportItem.apkId ?: 0).toString()
        extra = GsonUtils.spGson.toJson(HashMap<String, String?>().apply {
            put("source", this@toReportItem.source)
            put("cardId", this@toReportItem.cardId)
            put("position", this@toReportItem.position.toString())
            put("cardPos", this@toReportItem.cardPos.toString())
        })
    }
}

/**
 * rc comes from the argument, and null becomes "". This overload sets no hostVersionCode and
 * leaves cardPos out of extra. A call passing only type picks the first overload, since it leaves
 * no default unused; passing rc selects this one.
 */
fun AppInfo.toReportItem(
    type: Int?,
    rc: String? = ""
): AppReportItem {
    return AppReportItem().apply {
        appId = this@toReportItem.appId.toString()
        channelId = this@toReportItem.channelId
        clickType = type ?: 200
        pkgName = this@toReportItem.pkgName
        this.rc = rc ?: ""
        versionCode = this@toReportItem.versionCode
        apkId = (this@toReportItem.apkId ?: 0).toString()
        extra = GsonUtils.spGson.toJson(HashMap<String, String?>().apply {
            put("source", this@toReportItem.source)
            put("cardId", this@toReportItem.cardId)
            put("position", this@toReportItem.position.toString())
        })
    }
}

/**
 * SearchAppInfo -> AppReportItem
 */
fun SearchAppInfo.toReportItem(position: Int): AppReportItem {
    // source is fixed to "SearchActivity" and clickType to 200. extra carries only source and
    // position.
    return AppReportItem().apply {
        appId = this@toReportItem.appId.toString()
        channelId = this@toReportItem.channelId
        clickType = 200
        pkgName = this@toReportItem.pkgName
        rc = this@toReportItem.rc
        extra = GsonUtils.spGson.toJson(HashMap<String, String?>().apply {
            put("source", "SearchActivity")
            put("position", position.toString())
        })
        versionCode = this@toReportItem.versionCode
        apkId = this@toReportItem.apkId.toString()
    }
}

/**
 * Builds the same four-key extra JSON as the first toReportItem, for callers that hold only
 * placement values. A null position or cardPos is written as "0".
 */
fun generateReportItemExtra(
    source: String?,
    cardId: String?,
    position: Int? = 0,
    cardPos: Int? = 0
): String {
    return GsonUtils.spGson.toJson(HashMap<String, String?>().apply {
        put("source", source)
        put("cardId", cardId)
        put("cardPos", (cardPos ?: 0).toString())
        put("position", (position ?: 0).toString())
    })
}
