/*
 * Shows each GameInfo of the activate-games dialog by data binding it into
 * gpass_dialog_activate_games_item. The diff callback treats entries with equal gid as the same
 * item, and as unchanged when packagename matches, so a change in other fields alone does not
 * trigger a rebind.
 */
package com.tencent.southpole.welfare.dialog

import androidx.recyclerview.widget.DiffUtil
import com.tencent.southpole.common.ui.adapter.DataBoundBaseQuickAdapter
import com.tencent.southpole.common.ui.base.AppExecutors
import com.tencent.southpole.welfare.R
import com.tencent.southpole.welfare.databinding.GpassDialogActivateGamesItemBinding
import jce.southpole.GameInfo

internal class GPassActivateDialogGameAdapter constructor(appExecutors: AppExecutors)
    : DataBoundBaseQuickAdapter<GameInfo, GpassDialogActivateGamesItemBinding>(R.layout.gpass_dialog_activate_games_item,
    appExecutors,
    object : DiffUtil.ItemCallback<GameInfo>() {
        override fun areItemsTheSame(oldItem: GameInfo, newItem: GameInfo): Boolean {
            return oldItem.gid == newItem.gid
        }

        override fun areContentsTheSame(oldItem: GameInfo, newItem: GameInfo): Boolean {
            return oldItem.packagename == newItem.packagename
        }
    }) {

    // Only the binding variable is set; the layout's own bindings render the game.
    override fun bind(binding: GpassDialogActivateGamesItemBinding, item: GameInfo, position: Int) {
        binding.item = item
    }
}
