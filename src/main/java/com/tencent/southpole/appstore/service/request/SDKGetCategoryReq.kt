/*
 * Caller JSON for SDKGetCategory: the package names whose categories are wanted.
 */
package com.tencent.southpole.appstore.service.request

data class SDKGetCategoryReq(
    val pkgNames: ArrayList<String>
)
