/*
 * Bind call result code and error message; ret defaults to -1.
 */
package com.tencent.southpole.common.model.vo.pluspay

data class PlusPayBindResp(
    // 返回值
    var ret: Int = -1,

    // 错误返回信息
    var errorMsg: String = ""
)
