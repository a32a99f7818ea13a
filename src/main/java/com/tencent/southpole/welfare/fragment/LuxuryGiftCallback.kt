/*
 * Receives the refreshed card after a luxury gift claim. It asks the page adapter to update the
 * clicked button for the claimed level's package id using the new luxury data.
 */
package com.tencent.southpole.welfare.fragment

import android.widget.Button

import com.tencent.southpole.common.model.vo.welfare.jce.ext.CommonCardWrapper
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.welfare.adapters.LuxuryPageAdapter

import jce.southpole.GPassGameZoneLuxury
import jce.southpole.GPassGameZoneLuxuryLevel

import kotlin.Unit
import kotlin.Function1

internal class LuxuryGiftCallback(
    private val getGiftButton: Button,
    private val level: GPassGameZoneLuxuryLevel,
    private val luxuryPageAdapter: LuxuryPageAdapter
) :
    Function1<CommonCardWrapper, Unit> {
    override fun invoke(newCommonCard: CommonCardWrapper) {
        Log.d("try to update luxury : $getGiftButton level package Id : ${level.gift.packageId}")
        // The plain cast throws if the wrapper yields null or a card that is not a luxury card.
        val luxury = newCommonCard.toRealCard() as GPassGameZoneLuxury
        luxuryPageAdapter.updateLuxury(
            getGiftButton,
            level.gift.packageId,
            luxury
        )
    }
}
