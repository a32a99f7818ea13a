/*
 * Lists EntranceItem entries in a data-bound row whose width depends on how many entries the
 * adapter holds. Entries are matched by itemId and redrawn when iconUrl, text or subText changes.
 */
package com.tencent.southpole.welfare.adapters

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.tencent.southpole.common.ui.adapter.DataBoundBaseQuickAdapter
import com.tencent.southpole.common.ui.base.AppExecutors
import com.tencent.southpole.common.ui.extentions.dp2px
import com.tencent.southpole.welfare.R
import com.tencent.southpole.welfare.databinding.GpassZonePrivilegeItemBinding

import jce.southpole.EntranceItem

class GPassZonePrivilegeAdapter(appExecutors: AppExecutors) :
    DataBoundBaseQuickAdapter<EntranceItem, GpassZonePrivilegeItemBinding>(
        R.layout.gpass_zone_privilege_item, appExecutors,
        object : DiffUtil.ItemCallback<EntranceItem>() {
            override fun areItemsTheSame(
                oldItem: EntranceItem,
                newItem: EntranceItem
            ): Boolean {
                return oldItem.itemId == newItem.itemId
            }

            override fun areContentsTheSame(
                oldItem: EntranceItem,
                newItem: EntranceItem
            ): Boolean {
                return oldItem.iconUrl == newItem.iconUrl &&
                    oldItem.text == newItem.text &&
                    oldItem.subText == newItem.subText
            }
        }
    ) {
    // Width is read from itemCount when this view is created, not when it is bound. One item gives
    // dp2px(mContext, 363), two give 179, three give 118, and four or more (or zero) give 86.
    // Nothing in bind resets the width, so a later change in count does not resize views made
    // earlier.
    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val view = super.getItemView(layoutResId, parent)
        val width = when (itemCount) {
            1 -> dp2px(mContext, 363)
            2 -> dp2px(mContext, 179)
            3 -> dp2px(mContext, 118)
            else -> dp2px(mContext, 86)
        }
        view.layoutParams.width = width
        return view
    }

    override fun bind(binding: GpassZonePrivilegeItemBinding, item: EntranceItem, position: Int) {
        binding.item = item
    }
}
