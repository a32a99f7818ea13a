/*
 * Shows a category card as a two-column grid of entries, with an optional "more" row, all built
 * from one flat string map. configureViewHolder sets up the grid, its spacing decoration and the
 * more-row labels. setVariable then parses the card's JSON and builds one entry per index up to
 * showNumber. It installs a fresh adapter and connects the more-row click to reporting and
 * routing.
 */
package com.tencent.southpole.appstore.card.card_10002

import android.graphics.Rect
import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.databinding.Card10007Binding
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingViewHolder
import com.tencent.southpole.widgets.banner.Utils

class Card_Delegate_10007 : BindingAdapterDelegate<String>(TAG) {
    override fun getLayoutRes(): Int {
        return R.layout.card_10007
    }

    companion object {
        const val TAG = "10007"
    }

    override fun configureViewHolder(holder: BindingViewHolder) {
        var binding = holder.binding as Card10007Binding
        val layoutManager = GridLayoutManager(binding.root.context, 2)
        binding.recycleView.layoutManager = layoutManager
        // The spacing is 16dp converted to pixels, and 2 matches the grid's column count; the
        // decoration is added here with the holder, not in setVariable.
        binding.recycleView.addItemDecoration(
            RecyclerItemDecoration(
                Utils.dip2px(
                    binding.root.context, 16f
                ), 2
            )
        )
        (binding.itemMore.findViewById<View>(R.id.more_info) as TextView).text = "全部分类"
        (binding.itemMore.findViewById<View>(R.id.more_num) as TextView).visibility = View.GONE
    }

    override fun setVariable(binding: ViewDataBinding, item: String, position: Int, diffData: Boolean) {
        // The card arrives as a flat JSON object of string values; indexed keys such as
        // categoryName0, iconUrl0 and jumpUrl0 describe each entry.
        val map = Gson().fromJson<Map<String, String>>(item)
        // A missing or non-numeric showNumber becomes 0, which leaves the grid empty; "3" yields
        // entries 0, 1 and 2.
        val showNum = map.getOrDefault("showNumber", "0").toIntOrNull() ?: 0
        var dataList = mutableListOf<Card_Item_Data_10007>()
        for (i in 0..(showNum - 1)) {
            dataList.add(
                Card_Item_Data_10007(
                    map.getOrDefault("categoryName$i", ""),
                    map.getOrDefault("iconUrl$i", ""),
                    map.getOrDefault("jumpUrl$i", "")
                )
            )
        }
        var binding = binding as Card10007Binding
        // Each call to setVariable installs a new adapter, which replaces the previous entries.
        binding.recycleView.adapter = Card_Adapter_10007(dataList)
        // The more row shows only when moreUrl is present and non-empty.
        if (map.getOrDefault("moreUrl", "").isEmpty()) {
            binding.itemMore.visibility = View.GONE
        } else {
            binding.itemMore.visibility = View.VISIBLE
        }
        // The click first reports, then routes to moreUrl, reading the map captured in this call.
        binding.itemMore.setOnClickListener {
            UserActionReport.reportCardMoreClick(
                viewSource, TAG, map.getOrDefault("cardId", ""), map.getOrDefault("mainTitle", ""), map.getOrDefault("moreUrl", "")
            )
            Router.handleScheme(binding.root.context, map.getOrDefault("moreUrl", ""))
        }
    }

    inner class RecyclerItemDecoration(private val itemSpace: Int, private val itemNum: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildLayoutPosition(view)
            // Every row after the first gets top spacing; with 2 columns, positions 0 and 1 get
            // none and position 2 onward get itemSpace.
            if (position >= itemNum)
                outRect.top = itemSpace
            // The gap is split in halves so the outer edges stay flush: with itemSpace 48 px,
            // position 0 gets right 24 and position 1 gets left 24, which together make one 48 px
            // gap.
            if (position % itemNum == 0) {
                outRect.left = 0
                outRect.right = itemSpace / 2
            } else if (position % itemNum == itemNum - 1) {
                outRect.right = 0
                outRect.left = itemSpace / 2
            } else {
                outRect.right = itemSpace / 2
                outRect.left = itemSpace / 2
            }
        }
    }
}
