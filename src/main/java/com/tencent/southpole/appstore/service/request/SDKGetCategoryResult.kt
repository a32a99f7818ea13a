/*
 * Pairs each string key with its AppTopCategoryData as one category result.
 */
package com.tencent.southpole.appstore.service.request

import jce.southpole.AppTopCategoryData

data class SDKGetCategoryResult(
    val data: Map<String, AppTopCategoryData>
)
