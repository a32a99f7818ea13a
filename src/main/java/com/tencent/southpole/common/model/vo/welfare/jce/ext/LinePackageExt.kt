/*
 * Gives LinePackage the two hooks the dispatcher calls, both as no-ops: it reports no common gift
 * and ignores claim replies.
 */
package com.tencent.southpole.common.model.vo.welfare.jce.ext

import jce.southpole.GPassGameZoneGift
import jce.southpole.LinePackage
import jce.southpole.WelfareRsp

fun LinePackage.getCommonGiftInfoInternal(): GPassGameZoneGift? {
    return null
}

fun LinePackage.handleGiftReceivedInternal(receiveGiftResult: WelfareRsp) {
}
