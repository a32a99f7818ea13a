/*
 * Gson-mapped push policy. pushTaskInfo is read from the JSON key "PushTaskInfo", and preDownload
 * defaults to false when built from Kotlin.
 */
package com.tencent.southpole.common.model.push

import com.google.gson.annotations.SerializedName

data class PushPolicyData(
        val force: Boolean?,
        @SerializedName("PushTaskInfo") var pushTaskInfo: String?,
        val apps: ArrayList<String>?,
        var preDownload: Boolean = false
)
