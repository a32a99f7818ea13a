/*
 * Lays out at most five recharge gift items in one non-scrolling row across the full width.
 * onLayoutChildren caps the count at five, skips pre-layout, scraps attached views and picks a
 * pattern by count. One item is centered, two items are each centered in their half, and three to
 * five items get equal-width slots with the first flush left and the last flush right. isLastRow
 * always answers true, since there is one row, and isLastCol compares against the adapter's
 * uncapped item count.
 */
package com.tencent.southpole.welfare.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GPassGameZoneRechargeItemGiftLayoutManager(
    val context: Context, attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    constructor(context: Context) : this(context, null, 0, 0)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        var count = if (itemCount > 5) 5 else itemCount
        if (count <= 0) return
        if (state.isPreLayout) return
        // Scrapping first lets getViewForPosition reuse the attached views for the positions laid
        // out below.
        detachAndScrapAttachedViews(recycler!!)
        val parentW = width
        val parentH = height
        when (count) {
            1 -> {
                layoutSingleItem(recycler, parentW, parentH)
            }
            2 -> {
                layoutTwoItem(recycler, parentH, parentW)
            }
            else -> {
                // Only counts 3 to 5 reach here, so the division by count below never sees zero.
                layoutMultiItem(parentW, recycler, parentH)
            }
        }
    }

    private fun layoutMultiItem(parentW: Int, recycler: RecyclerView.Recycler, parentH: Int) {
        val count = if (itemCount > 5) 5 else itemCount
        // Example: parentW 500 and five items give slots of 100; a child 60 wide has a margin of
        // 20, so the lefts are 0, 120, 220, 320 and 440.
        val widthSpace = parentW / count
        if (count > 0) {
            for (index in 0 until count) {
                val itemView = recycler.getViewForPosition(index)
                measureChildWithMargins(itemView, 0, 0)
                val childDecoratedMeasuredWidth = getDecoratedMeasuredWidth(itemView)
                val childDecoratedMeasuredHeight = getDecoratedMeasuredHeight(itemView)
                val top = (parentH - childDecoratedMeasuredHeight) / 2
                var left = widthSpace * index
                val horizontalMargin = (widthSpace - childDecoratedMeasuredWidth) / 2
                // Only middle items are centered in their slot; the first touches the left edge
                // and the last the right edge, so the outer gaps differ from the inner ones.
                left = if (index == 0) {
                    left
                } else {
                    if (index < count - 1) {
                        left + horizontalMargin
                    } else {
                        parentW - childDecoratedMeasuredWidth
                    }
                }
                addView(itemView)
                layoutDecoratedWithMargins(
                    itemView,
                    left,
                    top,
                    left + childDecoratedMeasuredWidth,
                    top + childDecoratedMeasuredHeight
                )
            }
        }
    }

    private fun layoutTwoItem(recycler: RecyclerView.Recycler, parentH: Int, parentW: Int) {
        for (index in 0 until 2) {
            val itemView = recycler.getViewForPosition(index)
            measureChildWithMargins(itemView, 0, 0)
            val childDecoratedMeasuredWidth = getDecoratedMeasuredWidth(itemView)
            val childDecoratedMeasuredHeight = getDecoratedMeasuredHeight(itemView)
            val top = (parentH - childDecoratedMeasuredHeight) / 2
            // Example: parentW 400 and a child 80 wide give lefts (200 - 80) / 2 = 60 and 200 + 60
            // = 260, each centered in its half.
            val left =
                (if (index == 0) 0 else parentW / 2) + (parentW / 2 - childDecoratedMeasuredWidth) / 2
            addView(itemView)
            layoutDecoratedWithMargins(
                itemView,
                left,
                top,
                left + childDecoratedMeasuredWidth,
                top + childDecoratedMeasuredHeight
            )
        }
    }

    private fun layoutSingleItem(recycler: RecyclerView.Recycler, parentW: Int, parentH: Int) {
        val itemView = recycler.getViewForPosition(0)
        measureChildWithMargins(itemView, 0, 0)
        val childDecoratedMeasuredWidth = getDecoratedMeasuredWidth(itemView)
        val childDecoratedMeasuredHeight = getDecoratedMeasuredHeight(itemView)
        var left = (parentW - childDecoratedMeasuredWidth) / 2
        var top = (parentH - childDecoratedMeasuredHeight) / 2
        addView(itemView)
        layoutDecoratedWithMargins(
            itemView,
            left,
            top,
            left + childDecoratedMeasuredWidth,
            top + childDecoratedMeasuredHeight
        )
    }

    fun isLastRow(itemPosition: Int): Boolean {
        return true
    }

    fun isLastCol(itemPosition: Int): Boolean {
        // Compares against itemCount without the cap of five; for example, with 3 items only
        // position 2 returns true.
        return itemPosition == itemCount - 1
    }

    override fun canScrollHorizontally() = false

    override fun canScrollVertically() = false
}
