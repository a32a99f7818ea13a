/*
 * Marks the identity zone's single common gift as received and exposes that gift as the shared
 * info.
 */
package com.tencent.southpole.common.model.vo.welfare.jce.ext

import jce.southpole.GPassGameZoneGift
import jce.southpole.GPassGameZoneIdentity
import jce.southpole.WelfareRsp

fun GPassGameZoneIdentity.handleGiftReceivedInternal(receiveGiftResult: WelfareRsp) {
    // Any status other than can-receive, whether 1, 2 or another code, becomes status 2 with the
    // unavailable button text.
    if (receiveGiftResult.giftStatus != GPassGameZoneGiftStatus.STATUS_CAN_RECEIVE) {
        this.commonInfo.updateStatus(GPassGameZoneGiftStatus.STATUS_ALREADY_RECEIVE_OR_JUST_ACTIVATED)
        this.commonInfo.btnText = receiveGiftResult.btnUnavailableStr
    }
}

fun GPassGameZoneIdentity.getCommonGiftInfoInternal(): GPassGameZoneGift? = this.commonInfo
