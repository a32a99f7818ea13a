/*
 * Rate-limits reportBeacon calls by comparing the receiver's JSON hash with the last one; hash and
 * time are shared by all callers.
 */
package com.tencent.southpole.common.report

import com.tencent.southpole.common.utils.GsonUtils

object ReportDelay {
    private var lastClickTime: Long = 0
    private var hash: Int = 0

    fun Any.reportThrottling(interval: Long) {
        val str = GsonUtils.spGson.toJson(this)
        val newHash = str.hashCode()
        if (newHash != hash) {
            hash = newHash
            lastClickTime = System.currentTimeMillis()
            reportBeacon()
        } else {
            val time = System.currentTimeMillis()
            // For a repeated payload with interval 1000, a repeat after 400 ms is dropped and one
            // after 1200 ms is sent.
            if (time - lastClickTime > interval) {
                lastClickTime = time
                reportBeacon()
            }
        }
    }
}
