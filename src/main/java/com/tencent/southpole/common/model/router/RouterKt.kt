/*
 * Extensions for building route parameters and reading query values re-decoded as UTF-8.
 */
@file:JvmName("RouterKt")

package com.tencent.southpole.common.model.router

import android.net.Uri

import com.tencent.southpole.common.utils.log.Log

// as param
fun String.toRouterParam(required: Boolean = false) = Param(this, required)

/**
 * Returns null for an absent or empty parameter; otherwise returns the value rebuilt from its
 * bytes as UTF-8.
 */
fun Uri.getQueryDecodeParameter(key: String): String? {
    val value = getQueryParameter(key)
    if (!value.isNullOrEmpty()) {
        try {
            return String(value.toByteArray(), Charsets.UTF_8)
        } catch (e: Exception) {
            Log.w("SchemeUtil", "getValueFromUrl error, uri = $this, key = $key", e)
        }
    }
    return null
}
