package com.tencent.southpole.common.model.vo.welfare.jce.ext

object GPassGameZoneGiftStatus {
    //  0 标识大厅页、分区页礼包都未被领取 1 标识大厅页、分区页礼包都被领取
    const val STATUS_CAN_RECEIVE = 0

    // gpass 游戏未激活标识
    const val STATUS_GAME_NOT_ACTIVATE = 1

    // 领取之后 或者 激活之后, 改成 2
    const val STATUS_ALREADY_RECEIVE_OR_JUST_ACTIVATED = 2

    /**
     * This shares value 1 with STATUS_GAME_NOT_ACTIVATE, so status 1 alone cannot tell the two
     * apart.
     */
    const val STATUS_CAN_NOT_RECEIVE = 1
}
