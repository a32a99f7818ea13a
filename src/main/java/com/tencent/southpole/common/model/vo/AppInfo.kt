package com.tencent.southpole.common.model.vo

import jce.southpole.DiffAppInfo

class AppInfo(
        name: String? = "",
        pkgName: String = "",
        iconUrl: String? = ""
) : BaseInfo(name, pkgName, iconUrl), Cloneable {

    var apkName: String? = null

    var apkPath: String? = ""

    var state: Int = 9

    var progress: Int = 0

    var betaAppActionType: Int? = 2

    var receivedSize: Long = 0L

    var fromWelfare: Int = 0

    var reason: Int = 0

    var allow: Int = 0

    var autostop: Int = 0

    var diffAppInfo: DiffAppInfo? = null

    /**
     * betaSubStatus 0 marks an online app; 1 and 2 both count as bookable below.
     */
    val isOnlineApp: Boolean
        get() = betaSubStatus == 0

    val isOnlineAppDownloadNormalStatus: Boolean
        get() = betaSubStatus == 0 && state == 9

    val isBookingNormalStatus: Boolean
        get() = betaSubStatus == 2 && bookStatus == 0

    val isBookingDownStatus: Boolean
        get() = betaSubStatus == 2 && bookStatus == 1

    val isAppCanBook: Boolean
        get() = betaSubStatus == 2 ||betaSubStatus == 1

    val isBookOnlyApp: Boolean
        get() = betaSubStatus == 2 && isBeta == 0

    val isBetaDownloadApp: Boolean
        get() = betaSubStatus == 2 && isBeta == 1


    /**
     * An ad app is one with a non-empty amsAdJsonStr; null and "" both give false.
     */
    val isAdApp: Boolean
        get() {
            val adJson = amsAdJsonStr
            return adJson != null && adJson.length > 0
        }

    /**
     * Shallow copy via Object.clone: diffAppInfo and other object fields are shared with the
     * original.
     */
    public override fun clone(): AppInfo {
        return super.clone() as AppInfo
    }

    /**
     * Clones this app, then copies only the reporting fields from appInfo; a null appInfo yields a
     * plain clone.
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
        this.versionCode = versionCode
        this.versionName = versionName
        // Installing sets state 24, replacing the default state 9 used by
        // isOnlineAppDownloadNormalStatus.
        this.state = 24
    }

    /**
     * Identity is the package name only, so two entries with the same pkgName but different
     * versions are equal and collide in sets and maps.
     */
    override fun hashCode(): Int {
        return pkgName.hashCode()
    }

    override fun equals(obj: Any?): Boolean {
        if (obj === this) {
            return true
        }
        // Throws ClassCastException for a non-AppInfo and NullPointerException for null, instead
        // of returning false.
        val appInfo = obj as AppInfo?
        return appInfo!!.pkgName == this.pkgName
    }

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
        // identityHashCode tells apart distinct instances that equals() treats as the same
        // package.
        sb.append(", identityHashCode").append(" = ").append(System.identityHashCode(this))
        return sb.toString()
    }

    /**
     * Compact form of toString for frequent logging, omitting URLs and sizes.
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
