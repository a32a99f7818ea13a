/*
 * Fans out method- and field-access reports to each registered ReportMonitor in registration
 * order; @JvmStatic exposes every function as a static method for Java callers.
 */
package com.selrevo.method.call.lib

import kotlin.jvm.JvmStatic

object ReportManager {
    private val monitors = ArrayList<ReportMonitor>()

    @JvmStatic
    fun addMonitor(monitor: ReportMonitor) {
        // A monitor added twice stays listed twice and is notified twice per report, while
        // removeMonitor drops only one copy.
        monitors.add(monitor)
    }

    @JvmStatic
    fun removeMonitor(monitor: ReportMonitor) {
        monitors.remove(monitor)
    }

    @JvmStatic
    fun reportMethodAccess(methodName: String, className: String, visitMethod: String, signature: String) {
        for (monitor in monitors) {
            monitor.onMethodAccess(methodName, className, visitMethod, signature)
        }
    }

    @JvmStatic
    fun reportFieldAccess(fieldName: String, className: String, signature: String) {
        for (monitor in monitors) {
            monitor.onFieldAccess(fieldName, className, signature)
        }
    }
}
