package com.tencent.southpole.common.report

import com.tencent.southpole.common.utils.GsonUtils
import java.util.Locale

/**
 * Reports this object: the lower-cased class name is the event type and the object's JSON is the payload.
 */
fun Any.reportBeacon(eventName: String? = null) {
    val eventType = this.javaClass.simpleName.run { toLowerCase(Locale.getDefault()) }
    val map = GsonUtils.spGson.toJson(this)
    UserActionReport.baseReport(eventType, map, eventName)
}

fun reportAnyEvent(any: Any) {
    any.reportBeacon()
}

/**
 * Delegates to ReportDelay with the given interval, so repeated calls for the same event can be
 * merged or dropped rather than each reaching baseReport.
 */
fun reportAnyEventThrottling(any: Any, internal: Long) {
    ReportDelay.reportThrottling(any, internal)
}
