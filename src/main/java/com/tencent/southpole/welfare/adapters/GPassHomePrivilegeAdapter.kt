/*
 * Binds EntranceItem entries into a data-bound list with no click wiring of its own; bind only
 * sets the layout's item variable.
 */
package com.tencent.southpole.welfare.adapters

import androidx.recyclerview.widget.DiffUtil

import com.tencent.southpole.common.ui.adapter.DataBoundBaseQuickAdapter
import com.tencent.southpole.common.ui.base.AppExecutors
import com.tencent.southpole.welfare.R
import com.tencent.southpole.welfare.databinding.GpassHomePrivilegeItemBinding

import jce.southpole.EntranceItem

class GPassHomePrivilegeAdapter(appExecutors: AppExecutors) :
    DataBoundBaseQuickAdapter<EntranceItem, GpassHomePrivilegeItemBinding>(
        R.layout.gpass_home_privilege_item, appExecutors,
        object : DiffUtil.ItemCallback<EntranceItem>() {
            /**
             * Entries are matched by itemId. A matched entry is redrawn only if its iconUrl or
             * text changed, so changes to other fields alone do not rebind the row.
             */
            override fun areItemsTheSame(oldItem: EntranceItem, newItem: EntranceItem): Boolean {
                return oldItem.itemId == newItem.itemId
            }

            override fun areContentsTheSame(oldItem: EntranceItem, newItem: EntranceItem): Boolean {
                return oldItem.iconUrl == newItem.iconUrl && oldItem.text == newItem.text
            }
        }
    ) {
    override fun bind(binding: GpassHomePrivilegeItemBinding, item: EntranceItem, position: Int) {
        binding.item = item
    }

}
