/*
 * Holds one app entry's metadata as mutable fields, each with a default, so an instance can be
 * built empty and filled in later. Many numeric values, such as versionCode, fileSize and the beta
 * flags, are kept as strings like "0" rather than numbers.
 */
package com.tencent.southpole.common.model.vo

/**
 * Because this is a data class, equals, hashCode and copy cover every listed property. Unless set,
 * betaAppActionType is 2, which the comment above it lists as the beta-app category.
 */
data class SoftCoreInfo (
    var name: String? = "",
    var iconUrl: String? = "",
    var apkUrl: String? = "",
    var pkgName: String? = "",
    var versionName: String? = "",
    var versionCode: String? = "0",
    var fileSize: String? = "0",
    var categoryName: String? = "",
    var downCount: String? = "0",
    var flag: String? = "0",
    var editorIntro: String? = "",
    var publishTime: Long? = 0,
    var tagString: String = "",
    var appId: String? = "",
    var channelId: String? = "",
    var rc:String? = "",
    var rowVal: String? = ";;;;",
    // 是否已订阅内测资格,0是无资格，1是有资格
    var betaSubStatus:String? = "0",
    // 是否可以下载内测安装包,0是不可下载,1是可以下载
    var isBeta: String? = "0",
    // 是否可以预约,0是不可预约，1是可以
    var isBooking: String? = "",
    // 分类：1:普通 2:内测应用 3:正式灰度 4:普通灰度
    var betaAppActionType: Int = 2,
    var apkMd5: String? = "",
    var apkId: String? = "",
    var source: String? = "",
    var cardId: String? = "",
    var position: Int? = 0,
    var cardPos: Int? = 0,
    var tagUrl: String? = "",
    var blendModeColor: String? = "",
    var paletteConfig :String = "",
    var showAdFlag : Int = 1,
    var isYybAd : Int = 0,
    var amsAdJsonStr : String? ="",
    var appChannel: Int = 0
)
