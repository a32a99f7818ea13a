/*
 * Renders the list card's subText as styled HTML through HtmlUtils and gives the card empty gift
 * hooks.
 */
package com.tencent.southpole.common.model.vo.welfare.jce.ext

import android.text.SpannableString

import com.tencent.southpole.common.utils.HtmlUtils

import jce.southpole.GPassGameListCard
import jce.southpole.GPassGameZoneGift
import jce.southpole.WelfareRsp

fun GPassGameListCard.htmlSubText(): SpannableString? {
    // A null subText returns null rather than an empty span.
    if (subText == null) {
        return null
    }
    return HtmlUtils.htmlStr(subText)
}

fun GPassGameListCard.getCommonGiftInfoInternal(): GPassGameZoneGift? = null

fun GPassGameListCard.handleGiftReceivedInternal(receiveGiftResult: WelfareRsp) {}
