/*
 * Pairs a bind response with its authentication result; both are nullable and default to null.
 */
package com.tencent.southpole.common.model.vo.pluspay

import com.tencent.southpole.authenticatemanager.Authentication
import jce.southpole.AccountBindData

data class PlusPayBindData(

    // 绑定响应数据
    var accountBindData: AccountBindData? = null,

    // 绑定鉴权结果
    var authentication: Authentication? = null
)
