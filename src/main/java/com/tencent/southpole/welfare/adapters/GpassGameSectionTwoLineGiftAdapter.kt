/*
 * Shows gift items in a two-line layout, each bound whole to one layout. The DiffUtil callback
 * passed to the base adapter matches rows by iconUrl and redraws a matched row only when iconUrl
 * or name changes.
 */
package com.tencent.southpole.welfare.adapters

import androidx.recyclerview.widget.DiffUtil

import com.tencent.southpole.common.ui.adapter.DataBoundBaseQuickAdapter
import com.tencent.southpole.common.ui.base.AppExecutors
import com.tencent.southpole.welfare.R
import com.tencent.southpole.welfare.databinding.GpassGameSectionTwoLineItemGiftBinding

import jce.southpole.GiftItem

internal class GpassGameSectionTwoLineGiftAdapter(appExecutors: AppExecutors) :
    DataBoundBaseQuickAdapter<GiftItem,
            GpassGameSectionTwoLineItemGiftBinding>(
        R.layout.gpass_game_section_two_line_item_gift,
        appExecutors, object : DiffUtil.ItemCallback<GiftItem>() {
            override fun areItemsTheSame(oldItem: GiftItem, newItem: GiftItem): Boolean {
                // Identity rests on iconUrl alone, so two gifts with one icon are treated as one
                // row.
                return oldItem.iconUrl == newItem.iconUrl
            }

            override fun areContentsTheSame(oldItem: GiftItem, newItem: GiftItem): Boolean {
                // Only iconUrl and name are compared, so other field changes leave the row as
                // drawn.
                return oldItem.iconUrl == newItem.iconUrl &&
                        oldItem.name == newItem.name
            }
        }
    ) {

    override fun bind(
        binding: GpassGameSectionTwoLineItemGiftBinding,
        item: GiftItem,
        position: Int,
    ) {
        // The gift is set as the layout's giftItem variable; the row's content comes from the
        // layout through this variable.
        binding.giftItem = item
    }

}
