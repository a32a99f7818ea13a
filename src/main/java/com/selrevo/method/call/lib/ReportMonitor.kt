/*
 * Receives the access reports ReportManager forwards; parameters are nullable, though
 * ReportManager passes non-null strings.
 */
package com.selrevo.method.call.lib

interface ReportMonitor {
    fun onMethodAccess(methodName: String?, className: String?, visitMethod: String?, signature: String?)
    fun onFieldAccess(fieldName: String?, className: String?, signature: String?)
}
