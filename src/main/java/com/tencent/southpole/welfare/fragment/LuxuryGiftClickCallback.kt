/*
 * Handles a click on a luxury gift button. It builds a display title from the card, the item and
 * the level, then asks the fragment to receive that level's gift package. A LuxuryGiftCallback
 * bound to the same button does the later refresh.
 */
package com.tencent.southpole.welfare.fragment

import android.widget.Button

import com.tencent.southpole.common.model.vo.welfare.jce.ext.CommonCardWrapper
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.welfare.adapters.LuxuryPageAdapter

import jce.southpole.GPassGameZoneLuxury
import jce.southpole.GPassGameZoneLuxuryItem
import jce.southpole.GPassGameZoneLuxuryLevel

import kotlin.Unit
import kotlin.Function3

internal class LuxuryGiftClickCallback(
    private val realCard: GPassGameZoneLuxury,
    private val fragment: GPassZoneCardListFragment,
    private val card: CommonCardWrapper,
    private val luxuryPageAdapter: LuxuryPageAdapter
) :
    Function3<Button, GPassGameZoneLuxuryLevel, GPassGameZoneLuxuryItem, Unit> {
    override fun invoke(
        getGiftButton: Button,
        level: GPassGameZoneLuxuryLevel,
        luxuryItem: GPassGameZoneLuxuryItem
    ) {
        Log.d("get gift callback : $getGiftButton, level package Id : ${level.gift.packageId}")
        // Each non-blank part is added as a suffix. For example, main title Gift, item Gold and
        // level 3 give Gift-Gold-3. With a blank item title the result is Gift-3.
        var title = realCard.commonInfo.mainTitle
        if (!luxuryItem.title.isNullOrBlank()) {
            title += "-${luxuryItem.title}"
        }
        if (!level.level.isNullOrBlank()) {
            title += "-${level.level}"
        }
        fragment.receiveGPassGift(
            level.gift.packageId,
            title,
            realCard.commonInfo,
            card,
            LuxuryGiftCallback(getGiftButton, level, luxuryPageAdapter)
        )
    }
}
