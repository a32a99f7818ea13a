/*
 * One payment bill record; every field defaults to an empty string or false, so it builds without
 * arguments.
 */
package com.tencent.southpole.common.model.vo.pluspay

data class PlusPayBillHistoryData(
    //商家名
    var name: String = "",

    //是否是海外账单
    var isLocal: Boolean = false,

    //付款金额
    var amount: String = "",

    //付款状态
    var status: String = "",

    //付款状态-角色（付款/收款）
    var regionRole: String = "",

    //付款时间
    var time: String = ""
)
