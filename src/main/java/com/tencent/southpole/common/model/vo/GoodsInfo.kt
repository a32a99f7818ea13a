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

        // A null other yields null, and null never equals the non-null pkgName, so the result is
        // false.
        return (other as GoodsInfo?)?.pkgName == this.pkgName
    }

    /**
     * Matches equals by hashing pkgName only.
     */
    override fun hashCode(): Int = pkgName.hashCode()
}
