/*
 * Bundles report entries with string lists and integers as a value-equal data class.
 */
package com.tencent.southpole.common.model.okhttp

data class Halley_report_batch(
    val p: String,
    val v: Int,
    val u: String,
    val ul: List<String>,
    val c: List<HalleyReportItem>,
    val il: List<String>,
    val e: Int
) {
}
