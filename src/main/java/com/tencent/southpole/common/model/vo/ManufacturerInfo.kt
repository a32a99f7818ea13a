/*
 * Carries nullable rc and channelId strings, each defaulting to empty.
 */
package com.tencent.southpole.common.model.vo

data class ManufacturerInfo(
    var rc: String? = "",
    var channelId: String? = ""
)
