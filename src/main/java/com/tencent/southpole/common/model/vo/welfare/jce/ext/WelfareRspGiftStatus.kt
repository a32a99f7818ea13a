package com.tencent.southpole.common.model.vo.welfare.jce.ext

/**
 * Values compared against Gift.giftStatus; Welfare.canReceive relies on GIFT_STATUS_CAN_RECEIVE
 * being 0.
 */
object WelfareRspGiftStatus {
    /**
     * 礼包状态,0:可领取 1:已领取 2:领取结束
     */
    /**可领取  */
    const val GIFT_STATUS_CAN_RECEIVE = 0

    /**已领取  */
    const val GIFT_STATUS_ALREADY_RECEIVE = 1

    /**领取结束  */
    const val GIFT_STATUS_RECEIVE_END = 2
}
