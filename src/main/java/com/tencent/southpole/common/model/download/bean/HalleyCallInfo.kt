/*
 * Room row in halley_call for one request of a download: the val fields identify it, and the var
 * fields start empty or zero and can be set later, then saved through HalleyCallInfoDao.
 */
package com.tencent.southpole.common.model.download.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json

/**
 * Moshi writes the ip field under the JSON name localIp.
 */
@Entity(tableName = "halley_call")
data class HalleyCallInfo(
    @PrimaryKey(autoGenerate = true) val uid: Int,
    val packageName: String,
    val versionCode: Int,
    val downloadUrl: String,
    val fileName: String,
    val downloadTime: Long,
    // 请求结果 md5
    var callMd5: String = "",
    // 请求开始时间
    var callStartTime: Long = 0,
    // 请求结束时间
    var callEndTime: Long = 0,
    // 请求url
    var callUrl: String = "",
    // 请求节点域名/ip
    var callHost: String? = "",
    // 跳转到的资源地址
    var callRedirectUrl: String? = "",
    // 请求数据范围
    var callRange: String? = "",
    // 请求消耗字节总数
    var callByteCount: Long = 0,
    // 当前请求使用的 ip
    @Json(name = "localIp")
    var ip: String? = ""
)
