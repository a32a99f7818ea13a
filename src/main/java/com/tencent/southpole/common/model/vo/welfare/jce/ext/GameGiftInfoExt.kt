/*
 * Treats a gift with giftStatus 0 as still claimable, so an empty gift list gives false and a
 * count of 0.
 */
package com.tencent.southpole.common.model.vo.welfare.jce.ext

import jce.southpole.GameGiftInfo

fun GameGiftInfo.canReceive(): Boolean {
    return gifts.any { it.giftStatus == 0 }
}

fun GameGiftInfo.availableGiftCount(): Int {
    return gifts.count { it.giftStatus == 0 }
}
