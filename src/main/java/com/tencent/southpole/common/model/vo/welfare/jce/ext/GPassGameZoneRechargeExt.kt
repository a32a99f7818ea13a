/*
 * Marks a recharge zone coin item as received after a successful claim, and exposes commonInfo as
 * the shared gift info.
 */
package com.tencent.southpole.common.model.vo.welfare.jce.ext

import com.tencent.southpole.common.utils.log.Log

import jce.southpole.GPassGameZoneGift
import jce.southpole.GPassGameZoneRecharge
import jce.southpole.WelfareRsp

fun GPassGameZoneRecharge.handleGiftReceivedInternal(receiveGiftResult: WelfareRsp) {
    Log.d("update gift status $receiveGiftResult")
    // 领取多次的情况, 一些领取次数类型, status 会一直是 可领取, 所以要以礼包内部的状态为准
    if (receiveGiftResult.giftStatus == GPassGameZoneGiftStatus.STATUS_CAN_RECEIVE) {
        Log.d("gift status means  can receive again, no need to change status")
        return
    }
    // The response's packageId is matched against giftGroupId, and only the first matching item is
    // changed.
    val target =
        coinItems.firstOrNull { it.giftGroupId == receiveGiftResult.packageId }

    // The button text changes before the status, but both are skipped when no item matches.
    target?.btnText = receiveGiftResult.btnUnavailableStr

    // 切换为已领取
    target?.status = GPassGameZoneGiftStatus.STATUS_ALREADY_RECEIVE_OR_JUST_ACTIVATED
}

fun GPassGameZoneRecharge.getCommonGiftInfoInternal(): GPassGameZoneGift? {
    return commonInfo
}
