/*
 * Shows a list of UpVipTextPrivilege entries, each drawn from one layout with the whole entry
 * handed to its data binding. The DiffUtil callback given to the base adapter decides which rows
 * changed: rows are matched by desc1, and a matched row is redrawn only when desc1 or desc2
 * differs.
 */
package com.tencent.southpole.welfare.adapters

import androidx.recyclerview.widget.DiffUtil

import com.tencent.southpole.common.ui.adapter.DataBoundBaseQuickAdapter
import com.tencent.southpole.common.ui.base.AppExecutors
import com.tencent.southpole.welfare.R
import com.tencent.southpole.welfare.databinding.GpassGameZoneUpvipTextDescItemUncompareBinding

import jce.southpole.UpVipTextPrivilege

/**
 *  @description UpVipTextPrivilege 列表 adapter
 */
internal class GPassZoneUpVipOtherPrivilegeUnCompAdapter(appExecutors: AppExecutors) :
    DataBoundBaseQuickAdapter<UpVipTextPrivilege, GpassGameZoneUpvipTextDescItemUncompareBinding>(
        R.layout.gpass_game_zone_upvip_text_desc_item_uncompare,
        appExecutors,
        object : DiffUtil.ItemCallback<UpVipTextPrivilege>() {
            override fun areItemsTheSame(
                oldItem: UpVipTextPrivilege,
                newItem: UpVipTextPrivilege
            ): Boolean {
                // Identity rests on desc1 alone, so two entries sharing the same desc1 are treated
                // as the same row.
                return oldItem.desc1 == newItem.desc1
            }

            override fun areContentsTheSame(
                oldItem: UpVipTextPrivilege,
                newItem: UpVipTextPrivilege
            ): Boolean {
                // Only desc1 and desc2 are compared, so a change in any other field leaves an
                // existing row as it is.
                return oldItem.desc1 == newItem.desc1 &&
                        oldItem.desc2 == newItem.desc2
            }
        }
    ) {

    override fun bind(
        binding: GpassGameZoneUpvipTextDescItemUncompareBinding,
        item: UpVipTextPrivilege,
        position: Int
    ) {
        // The entry is set as the layout's item variable; no field is read or copied out here.
        binding.item = item
    }
}
