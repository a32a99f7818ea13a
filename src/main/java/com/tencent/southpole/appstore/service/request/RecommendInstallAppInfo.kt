/*
 * Carries one recommended app's icon URL, package name, rc, display name and file size.
 */
package com.tencent.southpole.appstore.service.request

data class RecommendInstallAppInfo(
    val iconUrl: String,
    val pkgName: String,
    val rc: String,
    val name: String,
    val fileSize: Long
)
