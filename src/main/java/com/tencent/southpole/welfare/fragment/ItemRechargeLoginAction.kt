/*
 * Defers an item recharge claim as a no-argument action. When invoked, it asks the fragment to
 * receive the gift for the item at index, passing the button, card and login text along.
 */
package com.tencent.southpole.welfare.fragment

import android.widget.Button

import com.tencent.southpole.common.model.vo.welfare.jce.ext.CommonCardWrapper
import com.tencent.southpole.welfare.databinding.GpassGameSectionRechargeItemBinding

import kotlin.Unit
import kotlin.Function0

internal class ItemRechargeLoginAction(
    private val fragment: GPassZoneCardListFragment,
    private val getGiftButton: Button,
    private val index: Int,
    private val card: CommonCardWrapper,
    private val loginButtonText: String,
    private val binding: GpassGameSectionRechargeItemBinding
) :
    Function0<Unit> {
    override fun invoke() {
        // binding.itemRecharge is read at click time, not at construction, and the call throws if
        // it is null then.
        fragment.receiveItemRechargeGift(
            getGiftButton,
            index,
            card,
            loginButtonText,
            binding.itemRecharge!!,
            binding
        )
    }
}
