/*
 * Holds a reply body: the typed data plus a body-level return code and error message.
 */
package com.tencent.southpole.common.model.api

import com.google.gson.annotations.SerializedName

data class CommonResponseData <out T> (
    @SerializedName("data")
    val data: T,
    @SerializedName(value = "errorMsg")
    val errorMsg: String,
    @SerializedName("ret")
    val ret: Int
)
