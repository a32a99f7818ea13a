/*
 * Sizes grid cells per delegate: on attach, a GridLayoutManager is given a lookup that asks the
 * delegate registered for each position's view type, and an item whose delegate is not a
 * SpanAdapterDelegate fills the whole row.
 */
package com.tencent.southpole.common.ui.widget.smartcard.span

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.southpole.common.ui.widget.smartcard.base.adapter.SmartAdapter

class SpanSmartAdapter : SmartAdapter() {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {

                    val delegate = adapterManager.getDelegate<Any, RecyclerView.ViewHolder>(getItemViewType(position))
                    // Example: with spanCount 3, a delegate with spanSize 1 fits three items per
                    // row, while a missing or plain delegate returns 3, a full row.
                    return if (delegate != null && delegate is SpanAdapterDelegate<*, *>) {
                        delegate.spanSize
                    } else layoutManager.spanCount
                }
            }
        }
    }
}
