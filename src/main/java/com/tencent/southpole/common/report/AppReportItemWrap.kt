/*
 * Wraps an AppReportItem with its report type. For exposure and click types, building the wrap
 * rewrites the passed item's own extra JSON to add a sourceStack entry with the current stack
 * snapshot, so the snapshot reflects the moment of wrapping, not of sending.
 */
package com.tencent.southpole.common.report

import android.text.TextUtils
import com.google.gson.JsonParser
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.GsonUtils
import com.tencent.southpole.common.utils.log.Log
import jce.southpole.AppReportItem

data class AppReportItemWrap(val reportType: Int, val item: AppReportItem) {

    init {
        // Exposure and click reports carry the current activity stack in their extra JSON
        if (reportType == ReportManager.REPORT_TYPE_EXPOSURE ||
            reportType == ReportManager.REPORT_TYPE_CLICK
        ) {
            try {

                if (TextUtils.isEmpty(item.extra)) {
                    item.extra = "{}"
                }
                // JSON that is not an object makes asJsonObject throw; the catch logs it and
                // leaves extra as it was, apart from the empty-to-{} step.
                val extraObj = JsonParser().parse(item.extra).asJsonObject
                val stackManager = BaseApplication.getApplication().stackManager
                extraObj.add(
                    "sourceStack",
                    GsonUtils.spGson.toJsonTree(stackManager.getStackSnapshot())
                )
                item.extra = extraObj.toString()
            } catch (e: Exception) {
                Log.e(ReportManager.TAG, "sourceStack convertError extra= ${item.extra} , error = $e")
            }
        }
    }
}
