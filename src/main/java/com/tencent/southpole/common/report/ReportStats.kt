/*
 * Gathers the download flags and the current device state into a string map and passes it to
 * UserActionReport.reportAutoDownloadState. Any throwable during collection or reporting is
 * logged, and nothing more is done.
 */
package com.tencent.southpole.common.report

import android.provider.Settings
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.CpuInfoUtils
import com.tencent.southpole.common.utils.NetworkUtils
import com.tencent.southpole.common.utils.SystemUtils
import com.tencent.southpole.common.utils.log.Log

fun reportStatsJob(update: Boolean, book: Boolean) {
    try {
        val statsMap = HashMap<String, String>()
        statsMap["update"] = update.toString()
        statsMap["book_download"] = book.toString()
        statsMap["wifi_on"] = NetworkUtils.isWifiConnected().toString()
        statsMap["screen_on"] = SystemUtils.isScreenOn(BaseApplication.getApplication()).toString()
        statsMap["battery"] = SystemUtils.getBattery().toString()
        // A null top package is stored as an empty string, so the map never holds null.
        statsMap["top_package"] = UserActionReport.getTopPackage() ?: ""
        // Reads the global setting asus_gamemode, with 0 as the default when it is absent.
        statsMap["xmode"] = Settings.Global.getInt(
            BaseApplication.getApplication().contentResolver,
            "asus_gamemode",
            0
        ).toString()
        statsMap["cpu"] = CpuInfoUtils.getCpuUsageByPercentV1()
        UserActionReport.reportAutoDownloadState(statsMap)
        Log.d("UserActionReport", "reportStats $statsMap")
    } catch (throwable: Throwable) {
        Log.d("UserActionReport", "reportStats error", throwable)
    }
}
