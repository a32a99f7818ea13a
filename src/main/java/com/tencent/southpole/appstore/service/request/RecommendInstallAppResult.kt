/*
 * Groups a named recommendation list with its id, strategy context and apps.
 */
package com.tencent.southpole.appstore.service.request

data class RecommendInstallAppResult(
    val name: String,
    val id: Int,
    val strategyCtx: String,
    val appList: List<RecommendInstallAppInfo>
)
