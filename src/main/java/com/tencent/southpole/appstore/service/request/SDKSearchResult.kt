/*
 * Carries a search reply to SDK callers: the keyword that was searched plus the apps it matched.
 */
package com.tencent.southpole.appstore.service.request

import jce.southpole.SearchAppInfo

data class SDKSearchResult(
    val key: String,
    val appList: List<SearchAppInfo>
)
