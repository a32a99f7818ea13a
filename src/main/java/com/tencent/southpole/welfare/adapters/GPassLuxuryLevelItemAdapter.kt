/*
 * Shows one row per luxury level, each paired with a selected flag. setItemSelected moves that
 * flag by replacing entries through setData. The diff callback counts a flag change as new
 * content, so the rows that gain or lose the flag are rebound with their isSelected value.
 */
package com.tencent.southpole.welfare.adapters

import androidx.recyclerview.widget.DiffUtil

import com.tencent.southpole.common.ui.adapter.DataBoundBaseQuickAdapter
import com.tencent.southpole.common.ui.base.AppExecutors
import com.tencent.southpole.welfare.R
import com.tencent.southpole.welfare.databinding.GpassLuxuryLevelItemBinding

import jce.southpole.GPassGameZoneLuxuryLevel

/**
 * 动态礼包单个等级物品adapter
 */
class GPassLuxuryLevelItemAdapter(appExecutors: AppExecutors) :
    DataBoundBaseQuickAdapter<Pair<Boolean, GPassGameZoneLuxuryLevel>, GpassLuxuryLevelItemBinding>(
        R.layout.gpass_luxury_level_item, appExecutors,
        object : DiffUtil.ItemCallback<Pair<Boolean, GPassGameZoneLuxuryLevel>>() {
            override fun areItemsTheSame(
                oldItem: Pair<Boolean, GPassGameZoneLuxuryLevel>,
                newItem: Pair<Boolean, GPassGameZoneLuxuryLevel>
            ): Boolean {
                return oldItem.second.level == newItem.second.level
            }

            override fun areContentsTheSame(
                oldItem: Pair<Boolean, GPassGameZoneLuxuryLevel>,
                newItem: Pair<Boolean, GPassGameZoneLuxuryLevel>
            ): Boolean {
                return oldItem.second.level == newItem.second.level && oldItem.first == newItem.first
            }

        }
    ) {
    override fun bind(
        binding: GpassLuxuryLevelItemBinding,
        item: Pair<Boolean, GPassGameZoneLuxuryLevel>,
        position: Int
    ) {
        binding.luxuryLevel = item.second
        binding.isSelected = item.first
        // The color state list lets the button text follow its view state.
        binding.levelButton.setTextColor(mContext.getColorStateList(R.color.gpass_luxury_level_gift_button_text_color))
        setItemChildClickable(binding.levelButton, position)
    }

    // Returns false when position already holds the flag. Example: flags [false, true, false] and
    // position 2 give lastPosition 1, so index 2 becomes true, index 1 becomes false, and the
    // result is true. With no flagged entry, lastPosition is -1 and only position is set.
    fun setItemSelected(position: Int): Boolean {
        val lastPosition = data.indexOfFirst {
            it.first
        }
        if (position != lastPosition) {
            val item = data[position]
            setData(position, Pair(true, item.second))
            if (lastPosition >= 0) setData(lastPosition, Pair(false, data[lastPosition].second))
            return true
        }
        return false
    }
}
