package com.tencent.southpole.common.model.notify

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * msgId is unique, so with REPLACE inserts a message arriving again with the same msgId replaces
 * the stored row instead of adding a duplicate. id is nullable so a null lets Room generate the
 * key on insert.
 */
@Entity(indices = [Index(value = ["msgId"], unique = true)])
data class NotifyCenterMsg(
    @PrimaryKey(autoGenerate = true) var id: Int?,    // 消息ID
    val msgId: String,                  // 自描述消息的ID
    val msgType: Int,                   // 自描述消息的类型
    val msgTypeName: String,            // 消息类型名称
    val msgTypeIconUrl: String,         // 消息类型图标
    val msgStyle: Int,                  // 消息扩展格式
    val msgTitle: String,               // 消息标题
    val msgContent: String,             // 消息内容
    val msgPubDate: Long,               // 消息发布时间
    val msgImgUrl: String,              // 消息图片
    val msgJumpUrl: String,             // 消息的跳转逻辑
    var msgIsRead: Boolean,             // 是否已读
    var showRedDot: Int = 1,             // 是否显示小红点
    var appName: String? = null,         // 应用名
    val appDesc: String? = null,         // 应用描述
    var pkgName: String? = null,         // 包名
    val logoUrl: String? = null,         // 图标地址
    val apkUrl: String? = null,          // 安装包下载地址
    val fileSize: Long = 0,     // 文件大小
    val versionName: String? = null,     // 版本名称
    val versionCode: Int = 0,    // 版本号
    val apkMd5: String? = null,          // md5
    val betaSubStatus: Int = 0,  // 已预约=1/未预约=0
    val isBeta: Int = 0,         // 是否为Beta应用
    val betaAppActionType: Int = 0, // 当前应用的操作类型
    val isBooking: Int = 0,      //是否可预约
    val appId: Long = 0L,        // 应用ID
    val rc: String? = null,      // 上报描述
    val channelId: String? = null, // 来源渠道
    val apkId: String? = null,           // 安装包ID
    val source: String? = null           // 来源
)
