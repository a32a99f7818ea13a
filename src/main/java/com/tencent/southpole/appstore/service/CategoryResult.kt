package com.tencent.southpole.appstore.service

import jce.southpole.AppTopCategoryData

/**
 * JSON reply of the deprecated getCategory call: a result code, the categories by package and an
 * error message.
 */
data class CategoryResult(
    val code: Int,
    val categorys: Map<String, AppTopCategoryData>?,
    val msg: String?
)
