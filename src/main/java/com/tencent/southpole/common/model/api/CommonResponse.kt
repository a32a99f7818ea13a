/*
 * Wraps a decoded API reply as a response head plus an optional typed body.
 */
package com.tencent.southpole.common.model.api

import com.google.gson.annotations.SerializedName

data class CommonResponse <T> (
    @SerializedName("head")
    val head: CommonResponseHead,
    @SerializedName("body")
    val body: CommonResponseData<T>?
)
