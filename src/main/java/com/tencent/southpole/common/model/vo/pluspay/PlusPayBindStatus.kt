/*
 * Mutable bind status with defaults: status and accountType start at -1, text fields empty,
 * bindNum 0.
 */
package com.tencent.southpole.common.model.vo.pluspay

data class PlusPayBindStatus(
        var status: Int = -1,
        var activityTitle: String = "",
        var title: String = "",
        var avatar: String = "",
        var nickName: String = "",
        var accountType:Int = -1,
        var buttonName:String = "",
        var bindNum: Int = 0
)
