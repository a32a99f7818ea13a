/*
 * Shows comparison privileges as data-bound rows, passing each UpVipTextCompPrivilege to the
 * layout's item variable without click wiring.
 */
package com.tencent.southpole.welfare.adapters

import androidx.recyclerview.widget.DiffUtil

import com.tencent.southpole.common.ui.adapter.DataBoundBaseQuickAdapter
import com.tencent.southpole.common.ui.base.AppExecutors
import com.tencent.southpole.welfare.R
import com.tencent.southpole.welfare.databinding.GpassGameZoneUpvipTextDescItemCompareBinding

import jce.southpole.UpVipTextCompPrivilege

/**
 * 游戏主页 - 升级vip 其它比较权益adapter
 */
class GPassZoneUpVipOtherPrivilegeCompAdapter(appExecutors: AppExecutors) :
    DataBoundBaseQuickAdapter<UpVipTextCompPrivilege, GpassGameZoneUpvipTextDescItemCompareBinding>(
        R.layout.gpass_game_zone_upvip_text_desc_item_compare,
        appExecutors,
        object : DiffUtil.ItemCallback<UpVipTextCompPrivilege>() {
            /**
             * The desc text serves as the row identity, so an entry keeps its row across updates
             * as long as desc is unchanged. A changed desc counts as a removal plus an insertion.
             */
            override fun areItemsTheSame(
                oldItem: UpVipTextCompPrivilege,
                newItem: UpVipTextCompPrivilege
            ): Boolean {
                return oldItem.desc == newItem.desc
            }

            /**
             * Besides desc, compareDesc, privilegeDesc and the show field are compared, so
             * toggling show alone is enough to rebind the row.
             */
            override fun areContentsTheSame(
                oldItem: UpVipTextCompPrivilege,
                newItem: UpVipTextCompPrivilege
            ): Boolean {
                return oldItem.desc == newItem.desc &&
                        oldItem.compareDesc == newItem.compareDesc &&
                        oldItem.privilegeDesc == newItem.privilegeDesc &&
                        oldItem.show == newItem.show
            }
        }
    ) {
    override fun bind(
        binding: GpassGameZoneUpvipTextDescItemCompareBinding,
        item: UpVipTextCompPrivilege,
        position: Int
    ) {
        binding.item = item
    }

}
