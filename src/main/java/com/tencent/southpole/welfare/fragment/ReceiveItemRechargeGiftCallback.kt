/*
 * Refreshes one recharge gift slot when a card update arrives: it rebinds the recharge data,
 * shakes that slot's rebate icon only while the gift can be received, and redraws the gift button
 * with its text, status and a login action tied to the same slot.
 */
package com.tencent.southpole.welfare.fragment

import android.widget.Button
import com.tencent.southpole.common.model.vo.welfare.jce.ext.CommonCardWrapper
import com.tencent.southpole.common.model.vo.welfare.jce.ext.GPassConstants
import com.tencent.southpole.common.model.vo.welfare.jce.ext.GPassGameZoneGiftStatus
import com.tencent.southpole.welfare.databinding.GpassGameSectionRechargeItemBinding
import com.tencent.southpole.welfare.utils.GPassGameZoneItemRechargeUtils
import jce.southpole.GPassGameZoneRecharge

internal class ReceiveItemRechargeGiftCallback(
    private val binding: GpassGameSectionRechargeItemBinding,
    private val index: Int,
    private val fragment: GPassZoneCardListFragment,
    private val giftButton: Button,
    private val loginButtonText: String,
    private val card: CommonCardWrapper
) : (CommonCardWrapper) -> Unit {
    override fun invoke(it: CommonCardWrapper) {
        // The `!!` throws if the updated card does not convert to a `GPassGameZoneRecharge`.
        val itemData = it.toRealCard<GPassGameZoneRecharge>()!!
        binding.itemRecharge = itemData
        // `index` must lie within `coinItems`, or this line throws.
        val displayAnim = itemData.coinItems[index].status == GPassGameZoneGiftStatus.STATUS_CAN_RECEIVE
        // Index 0 uses icon 1 and index 1 uses icon 2; any other index, such as 2 or 7, falls back
        // to icon 3.
        val fanli = when (index) {
            0 -> binding.fanliIcon1
            1 -> binding.fanliIcon2
            else -> binding.fanliIcon3
        }
        fragment.displayJitterAnim(fanli, displayAnim)
        val btnTxt = GPassGameZoneItemRechargeUtils.btnText(itemData, index)
        val status = itemData.coinItems[index].status
        // The login action gets the same fragment, button, index, card, login text and binding, so
        // a login started here targets this slot.
        fragment.displayGetGiftButton(
            giftButton,
            btnTxt,
            status,
            GPassConstants.ENTRANCE_ITEM_ID_RECHARGE,
            false,
            loginButtonText,
            ItemRechargeLoginAction(fragment, giftButton, index, card, loginButtonText, binding)
        )
    }
}
