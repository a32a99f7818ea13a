package com.tencent.southpole.common.model.predownload.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Fields are positional in the extension builder, so reordering them changes which value lands
 * where.
 */
@Entity(tableName = "predownload")
data class PreDownloadItem(
    @PrimaryKey(autoGenerate = true)
    var id: Int?,
    var pkgName: String,//安装包的包名
    var channelId: String,//安装包渠道号
    var pkgVersion: String,
    var path: String,//资源下载路径
    var resName: String,//资源文件名称
    var resVersion: String,
    var resUrl: String,//资源包下载地址
    var resMd5: String,//文件md5值
    var resIndex: Int,//源包文件下载值
    var resStatus: Int,//资源文件下载状态
    var resRetCode: Int,//资源文件下载错误返回值
    var status: Int,//预下载资源下载状态
    var beginTime: Long,//开始时间
    var endTime: Long,//结束时间
    var expTime: Long,//过期时间
    var subStatus: Int,//非常用状态
    var notified: Int,//下载完成后是否推送
    var totalLength: Long,//资源文件总大小，单位byte
    var currentLength: Long
)
