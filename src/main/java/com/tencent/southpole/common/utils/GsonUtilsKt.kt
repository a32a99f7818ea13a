/*
 * Adds a reified fromJson to Gson, so a caller can parse into a generic type such as List<String>
 * without building a Type.
 */
@file:JvmName("GsonUtilsKt")

package com.tencent.southpole.common.utils

import com.github.salomonbrys.kotson.typeToken
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

inline fun <reified T : Any> Gson.fromJson(json: String): T {
    val start = System.nanoTime()
    val rawType: Type =
        typeToken<T>()
    return this.fromJson(json, rawType)
}
