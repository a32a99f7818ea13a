/*
 * Extension functions that let a surprise card join the shared gift flow: one updates its common
 * gift after a claim reply, the other exposes that gift.
 */
package com.tencent.southpole.common.model.vo.welfare.jce.ext

import com.tencent.southpole.common.utils.log.Log
import jce.southpole.GPassGameZoneGift
import jce.southpole.GPassGameZoneSurprise
import jce.southpole.WelfareRsp

fun GPassGameZoneSurprise.handleGiftReceivedInternal(receiveGiftResult: WelfareRsp) {
    Log.d("update gift status $receiveGiftResult")
    // A nonzero giftStatus sets status 2 and the unavailable button text, while zero leaves the
    // card unchanged.
    if (receiveGiftResult.giftStatus != 0) {
        commonInfo.updateStatus(2)
        commonInfo.btnText = receiveGiftResult.btnUnavailableStr
    }
}

fun GPassGameZoneSurprise.getCommonGiftInfoInternal(): GPassGameZoneGift? {
    return commonInfo
}
