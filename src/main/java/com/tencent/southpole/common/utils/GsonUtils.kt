/*
 * Holds one shared Gson that leaves HTML characters unescaped.
 */
package com.tencent.southpole.common.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonUtils {
    const val DEBUG = false
    val spGson: Gson = GsonBuilder()
        .disableHtmlEscaping()
        .create()

}
