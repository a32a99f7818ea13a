/*
 * Holds push timer settings that Gson reads from JSON with capitalized keys such as "BeginTime";
 * preDownload has no @SerializedName, so its JSON key is its own name.
 */
package com.tencent.southpole.common.model.push

import com.google.gson.annotations.SerializedName

data class PushTimerSetData(
    @SerializedName("PushTaskInfo") val pushTaskInfo: String?,
    @SerializedName("TimingCheck") val timingCheck: String?,
    @SerializedName("RandomSecond") val randomSecond: Long? = 30,
    @SerializedName("BeginTime") val beginTime: String?,
    @SerializedName("EndTime") val endTime: String?,
    @SerializedName("TimingInterval") val timingInterval: Long?,
    @SerializedName("Policy") val policy: PushPolicyData?,
    val preDownload: Boolean? = false
)
