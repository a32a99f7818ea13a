/*
 * One row of the launcher's download table, with fields in the same order as the column indexes
 * read by NubiaAdaptation.query.
 */
package com.tencent.southpole.common.model.download.Nubia

data class LauncherIconInfo(
    var id: Int?,
    var mission_id: Int,
    var app_id: Int,
    var title: String,
    var pkgname: String,
    var process: Int,
    var icon: ByteArray?,
    var type: Int,
    var status: String
)
