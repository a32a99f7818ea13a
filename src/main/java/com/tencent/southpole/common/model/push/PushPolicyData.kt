package com.tencent.southpole.common.model.push

data class PushPolicyData(
        val force: Boolean?,
        var PushTaskInfo: String?,
        val apps: ArrayList<String>?,
        var preDownload: Boolean = false
)
