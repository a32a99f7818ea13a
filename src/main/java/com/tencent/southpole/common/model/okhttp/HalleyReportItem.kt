/*
 * Report entry whose optional list nests child entries, forming a tree.
 */
package com.tencent.southpole.common.model.okhttp

class HalleyReportItem(
        val ui: Int,
        val ii: Int?,
        val ra: String?,
        val l: Long?,
        val rd: MutableList<HalleyReportItem>?
)
