/*
 * Holds one download's metadata and its recorded calls keyed by string. It renders them as an
 * indented text dump, with timestamps formatted by the shared HalleyReportHelper date format.
 */
package com.tencent.southpole.common.model.okhttp

import java.util.Date

class HalleyDownloadInfo {

    /**
     * Epoch milliseconds, as passed to Date.
     */
    var startTime = 0L

    var versionCode = 0

    var baseUrl: String = ""

    var fileName: String = ""

    var packageName: String = ""

    var callInfos: MutableMap<String, OkHttpCallInfo> = mutableMapOf()

    override fun toString(): String {
        return StringBuilder().let {
            it.append("==============\n")
                .append("url = $baseUrl, fileName = $fileName, starTime = ${getDayTime(startTime)}\n")
            callInfos.values.forEach { info ->
                it.append("\t ${info.url}\n")
                info.host?.let { host -> it.append("\t\t Host = $host\n") }
                info.ip?.let { ip -> it.append("\t\t Ip = $ip\n") }

                // A call with a null or blank redirect URL prints its range, byte count and time
                // span; any other call prints only its redirect target.
                if (info.redirectUrl.isNullOrBlank()) {
                    it.append("\t\t\t range = ${info.range}, byteCount = ${info.byteCount}, time = ${getDayTime(info.startTime)} ~ ${getDayTime(info.endTime)}\n")
                } else {
                    it.append("\t\t\t redirect ${info.redirectUrl}\n")
                }
            }
            it.toString()
        }
    }

    private fun getDayTime(timestamp: Long): String {
        return HalleyReportHelper.dateFormat.format(Date(timestamp))
    }
}
