/*
 * Same fields as the plain batch plus two nullable strings, m and fu, which may be absent.
 */
package com.tencent.southpole.common.model.okhttp

data class Halley_report_batch_md5 (
        val p: String,
        val v: Int,
        val u: String,
        val ul: List<String>,
        val c: List<HalleyReportItem>,
        val il: List<String>,
        val e: Int,
        val m: String?,
        val fu: String?)
