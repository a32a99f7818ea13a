/*
 * Pairs a push type string with its detail, which stays an unparsed Gson JsonElement to be decoded
 * by whatever reads the type.
 */
package com.tencent.southpole.common.model.push

import com.google.gson.JsonElement

data class PushContent  (
        val type: String?,
        val detail: JsonElement?
)
