/*
 * Lists GPassGameInfo entries in a data-bound layout whose game variable receives each entry.
 * Identity comes from the top-level gid, while content equality reads the nested gameInfo.
 */
package com.tencent.southpole.welfare.adapters

import androidx.recyclerview.widget.DiffUtil

import com.tencent.southpole.common.ui.adapter.DataBoundBaseQuickAdapter
import com.tencent.southpole.common.ui.base.AppExecutors
import com.tencent.southpole.welfare.R
import com.tencent.southpole.welfare.databinding.GpassHomeUserGameItemBinding

import jce.southpole.GPassGameInfo

class GPassHomeUserGameAdapter(appExecutors: AppExecutors) :
    DataBoundBaseQuickAdapter<GPassGameInfo, GpassHomeUserGameItemBinding>(
        R.layout.gpass_home_user_game_item, appExecutors,
        object : DiffUtil.ItemCallback<GPassGameInfo>() {
            override fun areItemsTheSame(oldItem: GPassGameInfo, newItem: GPassGameInfo): Boolean {
                return oldItem.gid == newItem.gid
            }

            /**
             * Only the nested gameInfo's packagename and iconUrl are compared. Two entries with
             * the same gid and equal values in these two fields count as unchanged, even if other
             * fields differ.
             */
            override fun areContentsTheSame(oldItem: GPassGameInfo, newItem: GPassGameInfo): Boolean {
                return oldItem.gameInfo.packagename == newItem.gameInfo.packagename &&
                        oldItem.gameInfo.iconUrl == newItem.gameInfo.iconUrl
            }
        }
    ) {
    override fun bind(binding: GpassHomeUserGameItemBinding, item: GPassGameInfo, position: Int) {
        binding.game = item
    }

}
