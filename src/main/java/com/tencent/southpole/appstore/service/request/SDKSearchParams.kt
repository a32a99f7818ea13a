package com.tencent.southpole.appstore.service.request

/**
 * Caller parameters of REQ_SEARCH_APP: the search keyword.
 */
data class SDKSearchParams(val key: String?)
