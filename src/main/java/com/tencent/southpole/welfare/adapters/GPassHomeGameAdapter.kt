/*
 * Shows XyGameInfo entries in a data-bound list. DiffUtil treats entries with equal gid as one
 * item and redraws it only when packagename, name or desc differs.
 */
package com.tencent.southpole.welfare.adapters

import androidx.recyclerview.widget.DiffUtil

import com.tencent.southpole.common.ui.adapter.DataBoundBaseQuickAdapter
import com.tencent.southpole.common.ui.base.AppExecutors
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.welfare.R
import com.tencent.southpole.welfare.databinding.GpassHomeGameItemBinding

import jce.southpole.XyGameInfo

class GPassHomeGameAdapter(appExecutors: AppExecutors) :
    DataBoundBaseQuickAdapter<XyGameInfo, GpassHomeGameItemBinding>(
        R.layout.gpass_home_game_item, appExecutors,
        object : DiffUtil.ItemCallback<XyGameInfo>() {
            override fun areItemsTheSame(oldItem: XyGameInfo, newItem: XyGameInfo): Boolean {
                return oldItem.gid == newItem.gid
            }

            override fun areContentsTheSame(oldItem: XyGameInfo, newItem: XyGameInfo): Boolean {
                return oldItem.packagename == newItem.packagename &&
                        oldItem.name == newItem.name &&
                        oldItem.desc == newItem.desc
            }
        }
    ) {
    // Logs the game, binds it to the layout's item variable, and hands binding.button together
    // with this row's position to setItemChildClickable.
    override fun bind(binding: GpassHomeGameItemBinding, item: XyGameInfo, position: Int) {
        Log.d("bind view for game ${item.gid} ${item.packagename} ${item.name}")
        binding.item = item
        setItemChildClickable(binding.button, position)
    }

}
