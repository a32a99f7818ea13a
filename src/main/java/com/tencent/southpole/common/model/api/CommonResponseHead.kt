/*
 * Holds the reply header: return code, command, sequence number and error message. Gson fills the
 * private version and timestamp fields through reflection.
 */
package com.tencent.southpole.common.model.api

import com.google.gson.annotations.SerializedName

data class CommonResponseHead(
    @SerializedName("ret")
    val ret: Int,
    @SerializedName(value = "version")
    private val version: String,
    @SerializedName(value = "cmd")
    val cmd: String,
    @SerializedName(value = "timeStamp")
    private val timeStamp: Long,
    @SerializedName("errorMsg")
    val errorMsg: String,
    @SerializedName("seq")
    val seq: Int
)
