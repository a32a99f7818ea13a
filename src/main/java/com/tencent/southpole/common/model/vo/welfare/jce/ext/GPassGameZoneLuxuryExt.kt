/*
 * Updates luxury zone gifts after a gift is received, and returns commonInfo as the shared gift
 * info.
 */
package com.tencent.southpole.common.model.vo.welfare.jce.ext

import com.tencent.southpole.common.utils.log.Log

import jce.southpole.GPassGameZoneGift
import jce.southpole.GPassGameZoneLuxury
import jce.southpole.WelfareRsp

fun GPassGameZoneLuxury.handleGiftReceivedInternal(receiveGiftResult: WelfareRsp) {
    Log.d("update gift status $receiveGiftResult")
    // Every luxury item is searched, and in each one only the first level item whose gift
    // packageId matches is changed.
    gifts.forEach { luxuryItem ->
        val target = luxuryItem.levelItems.firstOrNull { it.gift.packageId == receiveGiftResult.packageId }

        target?.gift?.btnDefaultStr = receiveGiftResult.btnUnavailableStr

        // Copies the response status as it arrives, including can-receive. There is no early
        // return here, unlike the recharge zones.
        target?.gift?.giftStatus = receiveGiftResult.giftStatus
    }
}

fun GPassGameZoneLuxury.getCommonGiftInfoInternal(): GPassGameZoneGift {
    return commonInfo
}
