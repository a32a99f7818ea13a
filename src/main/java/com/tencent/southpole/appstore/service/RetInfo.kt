/*
 * Generic result wrapper pairing a numeric code and message with typed data.
 */
package com.tencent.southpole.appstore.service

data class RetInfo<T>(val code: Int, val message: String, val data: T)
