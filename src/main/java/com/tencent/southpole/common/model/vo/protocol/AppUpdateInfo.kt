/*
 * Mutable holder for one app update entry: its identity, version, full-package download data,
 * incremental-update data and display data. Instances start empty and are filled field by field,
 * as toVo does from a SouthUpdateInfo. Unset strings and objects stay null, and numbers stay 0.
 */
package com.tencent.southpole.common.model.vo.protocol

import java.util.ArrayList

import jce.southpole.ApkDownUrl
import jce.southpole.DiffAppInfo
import jce.southpole.PicInfo
import jce.southpole.RatingInfo
import jce.southpole.RecommendInfo

class AppUpdateInfo {
    var apkId: Long = 0
    var appId: Long = 0
    var apkUrl: String? = null
    var apkMd5: String? = null
    var appName: String? = null
    var packageName: String? = null
    var signatureMd5: String? = null
    var versionCode = 0
    var versionName: String? = null
    var fileSize: Long = 0
    var downCount: Long = 0
    var newFeature: String? = null
    var urlList: ArrayList<ApkDownUrl>? = null



    var iconUrl: PicInfo? = null

    var rating: RatingInfo? = null


    /**
     * 该应用是否为插件
     */
    var isExtended = false

    // 增量更新独有字段
    var diffApkUrl: String? = null
    /**
     * The diff fields keep their null and 0 defaults when no incremental package is offered.
     */
    var diffApkMd5: String? = null
    var diffFileSize: Long = 0

    // 增量更新独有字段
    var diffAppInfo: DiffAppInfo? = null


    // 切割文件的md5值
    var cutEocdMd5: String? = null

    /**
     * 说明:
     * 包信息推荐的宣传图和标语
     */
    var recommendInfo: RecommendInfo? = null

    /**
     * Unlike the other string fields, this one starts empty rather than null.
     */
    var rc = ""

    /**
     * 是否为 beta 版本
     */
    var isBeta = 0

    /**
     * Beta 版本订阅状态
     */
    var betaSubStatus = 0
}
