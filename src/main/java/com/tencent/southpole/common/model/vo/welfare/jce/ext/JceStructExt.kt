/*
 * Routes gift handling for any card payload to the per-type extension that matches its runtime
 * class. handleGiftReceived applies a claim reply to the card's common gift, and getCommonGiftInfo
 * fetches that gift. Both check the same nine types. The extensions are resolved statically, so a
 * new card type needs its own pair of functions and a branch in each when here.
 */
package com.tencent.southpole.common.model.vo.welfare.jce.ext

import com.qq.taf.jce.JceStruct
import jce.southpole.GPassGameInfoCard
import jce.southpole.GPassGameListCard
import jce.southpole.GPassGameZoneCoinRecharge
import jce.southpole.GPassGameZoneGift
import jce.southpole.GPassGameZoneIdentity
import jce.southpole.GPassGameZoneLuxury
import jce.southpole.GPassGameZoneRecharge
import jce.southpole.GPassGameZoneSurprise
import jce.southpole.GPassUpVipCard
import jce.southpole.LinePackage
import jce.southpole.WelfareRsp

/**
 * Types not listed fall through the when and are left unchanged, with no error.
 */
fun JceStruct.handleGiftReceived(receiveGiftResult: WelfareRsp) {
    when (this) {
        is LinePackage -> this.handleGiftReceivedInternal(receiveGiftResult)
        is GPassGameListCard -> this.handleGiftReceivedInternal(receiveGiftResult)
        is GPassGameInfoCard -> this.handleGiftReceivedInternal(receiveGiftResult)
        is GPassGameZoneIdentity -> this.handleGiftReceivedInternal(receiveGiftResult)
        is GPassGameZoneCoinRecharge -> this.handleGiftReceivedInternal(receiveGiftResult)
        is GPassGameZoneRecharge -> this.handleGiftReceivedInternal(receiveGiftResult)
        is GPassGameZoneSurprise -> this.handleGiftReceivedInternal(receiveGiftResult)
        is GPassGameZoneLuxury -> this.handleGiftReceivedInternal(receiveGiftResult)
        is GPassUpVipCard -> this.handleGiftReceivedInternal(receiveGiftResult)
    }
}

/**
 * Gives null both for unlisted types and for listed types whose extension returns null, such as
 * LinePackage, so callers cannot tell the two cases apart.
 */
fun JceStruct.getCommonGiftInfo(): GPassGameZoneGift? {
    return when (this) {
        is LinePackage -> this.getCommonGiftInfoInternal()
        is GPassGameListCard -> this.getCommonGiftInfoInternal()
        is GPassGameInfoCard -> this.getCommonGiftInfoInternal()
        is GPassGameZoneIdentity -> this.getCommonGiftInfoInternal()
        is GPassGameZoneCoinRecharge -> this.getCommonGiftInfoInternal()
        is GPassGameZoneRecharge -> this.getCommonGiftInfoInternal()
        is GPassGameZoneSurprise -> this.getCommonGiftInfoInternal()
        is GPassGameZoneLuxury -> this.getCommonGiftInfoInternal()
        is GPassUpVipCard -> this.getCommonGiftInfoInternal()
        else -> null
    }
}
