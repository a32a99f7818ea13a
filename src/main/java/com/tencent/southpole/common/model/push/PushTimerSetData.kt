package com.tencent.southpole.common.model.push

/**
 * Push timer settings as parsed from a payload; every field is nullable, so readers must handle
 * absent values.
 */
data class PushTimerSetData(
    val PushTaskInfo: String?,
    val TimingCheck: String?,
    val RandomSecond: Long? = 30,
    val BeginTime: String?,
    val EndTime: String?,
    val TimingInterval: Long?,
    val Policy: PushPolicyData?,
    val preDownload: Boolean? = false
)
