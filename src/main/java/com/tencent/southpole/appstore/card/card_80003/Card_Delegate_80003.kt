/*
 * Hosts the 80003 card, which is a vertical nested RecyclerView of apps built from a string map.
 * configureViewHolder gives each holder a linear layout manager and a view pool shared across this
 * delegate. setVariable then builds a fresh adapter on every bind and chooses the background style
 * from showNumber. onDestroy empties the shared pool.
 */
package com.tencent.southpole.appstore.card.card_80003

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.card.common.bean.CardUtil
import com.tencent.southpole.appstore.card.common.decoration.CardItemDecoration
import com.tencent.southpole.appstore.databinding.Card80003Binding
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingViewHolder

class Card_Delegate_80003 : BindingAdapterDelegate<Map<String, String>>(TAG) {

    /**
     * Shared by every nested list this delegate creates, so rows recycled in one card can be
     * reused in another.
     */
    var viewPool: RecyclerView.RecycledViewPool? = null

    init {
        viewPool = RecyclerView.RecycledViewPool()
        // Keeps at most five rows of view type 0, which is the only type the nested adapter
        // produces.
        viewPool!!.setMaxRecycledViews(0, 5)
    }

    override fun configureViewHolder(holder: BindingViewHolder) {
        super.configureViewHolder(holder)
        holder.getBinding<Card80003Binding>().apply {
            val layoutManager = LinearLayoutManager(root.context)
            recycleView.layoutManager = layoutManager
            recycleView.setRecycledViewPool(viewPool)
        }
    }

    override fun setVariable(binding: ViewDataBinding, item: Map<String, String>, position: Int, diffData: Boolean) {
        binding as Card80003Binding
        binding.apply {
            // A missing or non-numeric showNumber becomes 0. Lists of two or fewer items,
            // including 0, get the background style: "2" gives true, while "3" gives false.
            val showNumber = item.getOrDefault("showNumber", "0").toIntOrNull() ?: 0
            val isWithBg = showNumber <= 2
            val mAdapter = CardWithStyle_Adapter_80003(
                viewSource,
                TAG,
                position,
                item.getOrDefault("cardId", ""),
                item.getOrDefault("title", ""),
                withBg = isWithBg
            )
            // Filled before the adapter is attached, so no change notification is needed.
            mAdapter.mDatas = CardUtil.mapToSoftCoreInfo(item)
            recycleView.adapter = mAdapter
            // Clears every decoration left from an earlier bind of this recycled holder.
            while (recycleView.itemDecorationCount > 0) {
                recycleView.removeItemDecorationAt(0)
            }
            // Only the background style gets the transparent 8dp divider; otherwise the rows rely
            // on their own padding.
            if (isWithBg) {
                val itemDecoration = CardItemDecoration(root.context, DividerItemDecoration.VERTICAL)
                root.context.getDrawable(R.drawable.card_divider_transparent_8)?.let {
                    itemDecoration.setDrawable(it)
                }
                // Earlier decorations are removed above, so a reused holder keeps a single divider.
                recycleView.addItemDecoration(itemDecoration)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pooled rows when the delegate is destroyed; the pool object itself is kept.
        viewPool?.clear()
    }

    override fun getLayoutRes(): Int {
        return R.layout.card_80003
    }

    companion object {
        val TAG = "80003"
    }
}
