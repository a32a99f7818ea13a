/*
 * Updates a coin recharge zone after a gift is received, and exposes its commonInfo as the shared
 * gift info.
 */
package com.tencent.southpole.common.model.vo.welfare.jce.ext

import com.tencent.southpole.common.utils.log.Log

import jce.southpole.GPassGameZoneCoinRecharge
import jce.southpole.GPassGameZoneGift
import jce.southpole.WelfareRsp

fun GPassGameZoneCoinRecharge.handleGiftReceivedInternal(receiveGiftResult: WelfareRsp) {
    Log.d("handle gift received $receiveGiftResult")
    // 领取多次的情况, 一些领取次数类型, status 会一直是 可领取, 所以只要修改礼包内部的状态
    if (receiveGiftResult.giftStatus == GPassGameZoneGiftStatus.STATUS_CAN_RECEIVE) {
        Log.d("gift status means  can receive again, no need to change status")
        return
    }
    // The response's packageId is matched against each coin item's giftGroupId. Only the first
    // match is changed, and if no item matches, nothing changes.
    val targetCoinRecharge = coinItems.firstOrNull { it.giftGroupId == receiveGiftResult.packageId }

    // 切换为已领取
    targetCoinRecharge?.status = GPassGameZoneGiftStatus.STATUS_ALREADY_RECEIVE_OR_JUST_ACTIVATED
    targetCoinRecharge?.btnText = receiveGiftResult.btnUnavailableStr
}

fun GPassGameZoneCoinRecharge.getCommonGiftInfoInternal(): GPassGameZoneGift? = commonInfo
