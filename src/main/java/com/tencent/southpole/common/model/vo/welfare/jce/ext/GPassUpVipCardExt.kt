/*
 * Gives the VIP upgrade card the same two gift hooks as the surprise card, with the same rule for
 * applying a claim reply.
 */
package com.tencent.southpole.common.model.vo.welfare.jce.ext

import com.tencent.southpole.common.utils.log.Log
import jce.southpole.GPassGameZoneGift
import jce.southpole.GPassUpVipCard
import jce.southpole.WelfareRsp

fun GPassUpVipCard.handleGiftReceivedInternal(receiveGiftResult: WelfareRsp) {
    Log.d("update gift status $receiveGiftResult")
    // Only a nonzero giftStatus marks the gift with status 2 and swaps in the reply's unavailable
    // button text.
    if (receiveGiftResult.giftStatus != 0) {
        commonInfo.updateStatus(2)
        commonInfo.btnText = receiveGiftResult.btnUnavailableStr
    }
}

fun GPassUpVipCard.getCommonGiftInfoInternal(): GPassGameZoneGift? {
    return commonInfo
}
