/*
 * Shows a list of GameInfo entries in a data-bound item layout. DiffUtil matches entries by game
 * id and rebinds a row only when its package name, name or description changed. Each bind logs the
 * game, sets it as the layout's item variable, and passes the row's button with its position to
 * setItemChildClickable.
 */
package com.tencent.southpole.welfare.adapters

import androidx.recyclerview.widget.DiffUtil

import com.tencent.southpole.common.ui.adapter.DataBoundBaseQuickAdapter
import com.tencent.southpole.common.ui.base.AppExecutors
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.welfare.R
import com.tencent.southpole.welfare.databinding.GpassGamelistGameItemBinding

import jce.southpole.GameInfo

class GPassGameListGameAdapter(appExecutors: AppExecutors) :
    DataBoundBaseQuickAdapter<GameInfo, GpassGamelistGameItemBinding>(
        R.layout.gpass_gamelist_game_item, appExecutors,
        object : DiffUtil.ItemCallback<GameInfo>() {
            /**
             * Rows with the same gid count as one item, so DiffUtil can move such a row instead of
             * removing and re-adding it.
             */
            override fun areItemsTheSame(oldItem: GameInfo, newItem: GameInfo): Boolean {
                return oldItem.gid == newItem.gid
            }

            override fun areContentsTheSame(oldItem: GameInfo, newItem: GameInfo): Boolean {
                return oldItem.packagename == newItem.packagename &&
                        oldItem.name == newItem.name &&
                        oldItem.desc == newItem.desc
            }
        }
    ) {
    override fun bind(binding: GpassGamelistGameItemBinding, item: GameInfo, position: Int) {
        Log.d("bind view for game ${item.gid} ${item.packagename} ${item.name}")
        binding.item = item
        setItemChildClickable(binding.button, position)
    }

}
