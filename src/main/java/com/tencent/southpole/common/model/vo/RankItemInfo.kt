/*
 * Models one ranked list row, a main app plus optional top apps, and supplies the diff callback a
 * list adapter uses.
 */
package com.tencent.southpole.common.model.vo

import androidx.recyclerview.widget.DiffUtil
import jce.southpole.SouthAppDetail

data class RankItemInfo(
    //第一项数据
    var item: SouthAppDetail? = null,
    //第二项数据
    var topItem: List<SouthAppDetail>? = null
) {

    companion object {
        var DIFF_CALLBACK: DiffUtil.ItemCallback<RankItemInfo> = object : DiffUtil.ItemCallback<RankItemInfo>() {

            override fun areItemsTheSame(oldItem: RankItemInfo, newItem: RankItemInfo): Boolean {
                // Rows match by item package name; both items must be non-null or this throws.
                return oldItem.item!!.pkgName == newItem.item!!.pkgName
            }

            override fun areContentsTheSame(oldItem: RankItemInfo, newItem: RankItemInfo): Boolean {
                return oldItem == newItem
            }
        }
    }
}
