@file:JvmName("SpDnsKt")

package com.tencent.southpole.common.model.okhttp

/**
 * Three minutes in milliseconds: 3 * 60 * 1000 = 180000.
 */
const val DNS_EXPIRED_TIME = 3 * 60 * 1000

/**
 * True for a dotted IPv4 literal such as "10.0.0.1"; host names and IPv6 give false.
 */
fun isIp(host: String): Boolean {
    val pattern = "^((2(5[0-5]|[0-4]\\d))|[0-1]?\\d{1,2})(\\.((2(5[0-5]|[0-4]\\d))|[0-1]?\\d{1,2})){3}\$"
    return java.util.regex.Pattern.matches(pattern, host)
}
