package com.tencent.southpole.common.model.okhttp

/**
 * What one OkHttp call of a download did: the URL and Host asked for, the Range, the address it
 * connected to, its start and end times, where it was redirected and how many body bytes it read.
 */
data class OkHttpCallInfo(
    var url: String = "",
    var host: String? = null,
    var range: String? = null,
    var ip: String? = null,
    var startTime: Long = 0,
    var endTime: Long = 0,
    var redirectUrl: String? = null,
    var byteCount: Long = 0
)
