@file:JvmName("GsonUtilsKt")

package com.tencent.southpole.common.utils

import com.github.salomonbrys.kotson.isWildcard
import com.github.salomonbrys.kotson.removeTypeWildcards
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Takes the type from a reified TypeToken so generic targets keep their type arguments.
 */
inline fun <reified T : Any> Gson.fromJson(json: String): T {
    val start = System.nanoTime()
    val rawType: Type =
        object : TypeToken<T>() {}.type.let { type -> if (type is ParameterizedType && type.isWildcard) type.rawType else type.removeTypeWildcards() }
    return this.fromJson(json, rawType)
}
