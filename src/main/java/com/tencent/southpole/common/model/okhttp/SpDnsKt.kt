@file:JvmName("SpDnsKt")

package com.tencent.southpole.common.model.okhttp

/**
 * Three minutes in milliseconds: 3 * 60 * 1000 = 180000.
 */
const val DNS_EXPIRED_TIME = 3 * 60 * 1000
