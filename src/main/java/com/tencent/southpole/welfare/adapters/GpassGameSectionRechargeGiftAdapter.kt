/*
 * Shows recharge gift items, each bound whole to one layout. Its DiffUtil callback matches rows by
 * iconUrl and redraws a matched row only when iconUrl or name differs.
 */
package com.tencent.southpole.welfare.adapters

import androidx.recyclerview.widget.DiffUtil

import com.tencent.southpole.common.ui.adapter.DataBoundBaseQuickAdapter
import com.tencent.southpole.common.ui.base.AppExecutors
import com.tencent.southpole.welfare.R
import com.tencent.southpole.welfare.databinding.GpassGameSectionRechargeItemGiftBinding

import jce.southpole.GiftItem

internal class GpassGameSectionRechargeGiftAdapter(
    appExecutors: AppExecutors
) : DataBoundBaseQuickAdapter<GiftItem, GpassGameSectionRechargeItemGiftBinding>(
    R.layout.gpass_game_section_recharge_item_gift,
    appExecutors,
    object : DiffUtil.ItemCallback<GiftItem>() {
        override fun areItemsTheSame(oldItem: GiftItem, newItem: GiftItem): Boolean {
            // Gifts with the same iconUrl count as the same row.
            return oldItem.iconUrl == newItem.iconUrl
        }

        override fun areContentsTheSame(oldItem: GiftItem, newItem: GiftItem): Boolean {
            // Any field other than iconUrl and name can change without the row being redrawn.
            return oldItem.iconUrl == newItem.iconUrl &&
                    oldItem.name == newItem.name
        }
    }
) {
    override fun bind(
        binding: GpassGameSectionRechargeItemGiftBinding,
        item: GiftItem,
        position: Int
    ) {
        // The gift is set as the layout's giftItem variable; nothing else is done here.
        binding.giftItem = item
    }
}
