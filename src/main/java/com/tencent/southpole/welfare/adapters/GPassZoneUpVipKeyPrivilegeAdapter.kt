/*
 * Shows key upgrade privileges as data-bound rows, setting each UpVipTextPrivilege as the layout's
 * privilege variable.
 */
package com.tencent.southpole.welfare.adapters

import androidx.recyclerview.widget.DiffUtil

import com.tencent.southpole.common.ui.adapter.DataBoundBaseQuickAdapter
import com.tencent.southpole.common.ui.base.AppExecutors
import com.tencent.southpole.welfare.R
import com.tencent.southpole.welfare.databinding.GpassGameZoneUpvipTextDescItemKeyPrivilegeBinding

import jce.southpole.UpVipTextPrivilege

/**
 * 游戏主页 - 升级vip 关键信息adapter
 */
class GPassZoneUpVipKeyPrivilegeAdapter(appExecutors: AppExecutors) :
    DataBoundBaseQuickAdapter<UpVipTextPrivilege, GpassGameZoneUpvipTextDescItemKeyPrivilegeBinding>(
        R.layout.gpass_game_zone_upvip_text_desc_item_key_privilege,
        appExecutors,
        object : DiffUtil.ItemCallback<UpVipTextPrivilege>(){
            /**
             * Identity rests on desc1 alone, so two entries sharing desc1 are treated as the same
             * row. If desc1 matches but desc2 differs, DiffUtil keeps the row and rebinds it with
             * the new text rather than replacing it.
             */
            override fun areItemsTheSame(
                oldItem: UpVipTextPrivilege,
                newItem: UpVipTextPrivilege
            ): Boolean {
               return oldItem.desc1 == newItem.desc1
            }

            override fun areContentsTheSame(
                oldItem: UpVipTextPrivilege,
                newItem: UpVipTextPrivilege
            ): Boolean {
                return oldItem.desc1 == newItem.desc1 &&
                        oldItem.desc2 == newItem.desc2
            }
        }
    ) {
    // Only sets privilege; the row has no click wiring here.
    override fun bind(
        binding: GpassGameZoneUpvipTextDescItemKeyPrivilegeBinding,
        item: UpVipTextPrivilege,
        position: Int
    ) {
        binding.privilege = item
    }
}
