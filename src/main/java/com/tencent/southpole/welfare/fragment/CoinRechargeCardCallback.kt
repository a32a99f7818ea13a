/*
 * Refreshes a coin recharge section when its card changes. The wrapper is unwrapped and bound to
 * the layout, and the rebate icon gets the jitter animation only while the coin item at the stored
 * index can be received.
 */
package com.tencent.southpole.welfare.fragment

import android.widget.ImageView

import com.tencent.southpole.common.model.vo.welfare.jce.ext.CommonCardWrapper
import com.tencent.southpole.common.model.vo.welfare.jce.ext.GPassGameZoneGiftStatus
import com.tencent.southpole.welfare.databinding.GpassGameSectionRechargeCoinBinding

import jce.southpole.GPassGameZoneCoinRecharge

import kotlin.Unit
import kotlin.Function1

internal class CoinRechargeCardCallback(
    private val binding: GpassGameSectionRechargeCoinBinding,
    private val fragment: GPassZoneCardListFragment,
    private val fanliIcon: ImageView,
    private val index: Int
) :
    Function1<CommonCardWrapper, Unit> {
    override fun invoke(commonCard: CommonCardWrapper) {
        // The nullable cast lets a missing card through as null, and null is still bound to the
        // layout. A card of another type throws.
        val realCard = commonCard.toRealCard() as GPassGameZoneCoinRecharge?
        binding.coinRecharge = realCard
        // need to distinguish their be completed or not
        if (realCard != null) {
            // index must lie inside coinItems, or the lookup throws.
            fragment.displayJitterAnim(
                fanliIcon,
                realCard.coinItems[index].status == GPassGameZoneGiftStatus.STATUS_CAN_RECEIVE
            )
        }
    }
}
