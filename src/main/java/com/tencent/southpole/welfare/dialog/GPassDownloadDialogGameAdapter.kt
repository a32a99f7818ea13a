/*
 * Binds each GameInfo into gpass_dialog_download_games_item using the same diff rules as the
 * activate adapter: the same item when gid matches, and the same contents when packagename
 * matches. Each bind also passes the download button and its row position to
 * setItemChildClickable, so the button is registered again with the current position whenever a
 * row is rebound.
 */
package com.tencent.southpole.welfare.dialog

import androidx.recyclerview.widget.DiffUtil
import com.tencent.southpole.common.ui.adapter.DataBoundBaseQuickAdapter
import com.tencent.southpole.common.ui.base.AppExecutors
import com.tencent.southpole.welfare.R
import com.tencent.southpole.welfare.databinding.GpassDialogDownloadGamesItemBinding
import jce.southpole.GameInfo

internal class GPassDownloadDialogGameAdapter constructor(appExecutors: AppExecutors)
    : DataBoundBaseQuickAdapter<GameInfo, GpassDialogDownloadGamesItemBinding>(R.layout.gpass_dialog_download_games_item,
    appExecutors,
    object : DiffUtil.ItemCallback<GameInfo>() {
        override fun areItemsTheSame(oldItem: GameInfo, newItem: GameInfo): Boolean {
            return oldItem.gid == newItem.gid
        }

        override fun areContentsTheSame(oldItem: GameInfo, newItem: GameInfo): Boolean {
            return oldItem.packagename == newItem.packagename
        }
    }) {
    override fun bind(binding: GpassDialogDownloadGamesItemBinding, item: GameInfo, position: Int) {
        binding.item = item
        setItemChildClickable(binding.btnDownloadGame, position)
    }
}
