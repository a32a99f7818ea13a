/*
 * Pairs a CommonRequestHead with a payload, and Gson writes data under the JSON key "body".
 */
package com.tencent.southpole.common.model.api

import com.google.gson.annotations.SerializedName

data class CommonRequest<T>(
    @field:SerializedName("head")
    val head: CommonRequestHead,

    @field:SerializedName("body")
    val data: T
)
