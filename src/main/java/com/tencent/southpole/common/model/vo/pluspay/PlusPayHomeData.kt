/*
 * Pairs bind data with recharge home info; both stay null until assigned.
 */
package com.tencent.southpole.common.model.vo.pluspay

import jce.southpole.RechargeHomeInfo

data class PlusPayHomeData(
        var plusPayBindData: PlusPayBindData? = null,
        var rechargeHomeInfo: RechargeHomeInfo? = null
)
