/*
 * One bound account entry; type and isCurrentUser are integer flags, 1 meaning yes.
 */
package com.tencent.southpole.common.model.vo.pluspay

data class PlusPayBindHistoryData(
    //头像链接
    var url: String = "",

    //1为海外账户
    var type: Int = 0,

    //名字
    var nick: String = "",

    //1为当前账户
    var isCurrentUser: Int = 0,

    //用户id
    var uid: String = ""
)
