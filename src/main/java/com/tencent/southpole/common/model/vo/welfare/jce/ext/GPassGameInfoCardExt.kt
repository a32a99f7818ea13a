/*
 * Gives GPassGameInfoCard empty gift hooks: no common gift info, and received results are ignored.
 */
package com.tencent.southpole.common.model.vo.welfare.jce.ext

import jce.southpole.GPassGameInfoCard
import jce.southpole.GPassGameZoneGift
import jce.southpole.WelfareRsp

fun GPassGameInfoCard.getCommonGiftInfoInternal(): GPassGameZoneGift? = null

fun GPassGameInfoCard.handleGiftReceivedInternal(receiveGiftResult: WelfareRsp) {}
