/*
 * Lays out at most four gift items in a fixed, non-scrolling arrangement inside the RecyclerView.
 * onLayoutChildren caps the count at four, scraps the attached views and picks a pattern. One to
 * three items go in a single vertically centered row with margins chosen by the count, while four
 * items form a two-by-two grid starting at the top edge. isLastRow and isLastCol answer from the
 * same capped count where a position falls in that arrangement; items past the fourth are never
 * laid out.
 */
package com.tencent.southpole.welfare.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.southpole.common.ui.extentions.dp2px

class GPassGameZoneIdentifyGiftLayoutManager(
    val context: Context, attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    constructor(context: Context) : this(context, null, 0, 0)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        var count = if (itemCount > 4) 4 else itemCount
        // With no items left, the children of the last pass are removed, as LinearLayoutManager does.
        if (count <= 0) {
            removeAndRecycleAllViews(recycler!!)
            return
        }
        // Pre-layout passes return here and leave the attached children as they are.
        if (state.isPreLayout) return
        // Attached views are scrapped first so getViewForPosition can hand them back instead of
        // building new ones, and no view is added twice.
        detachAndScrapAttachedViews(recycler!!)
        val parentW = width
        val parentH = height
        when (count) {
            1, 2, 3 -> {
                layoutSingleLineItem(recycler, count, parentW, parentH)
            }
            else -> {
                // The arguments go as height then width, which matches the parameter order of
                // layoutTwoLineItem.
                layoutTwoLineItem(recycler, count, parentH, parentW)
            }
        }
    }

    private fun layoutTwoLineItem(
        recycler: RecyclerView.Recycler,
        itemCount: Int,
        parentH: Int,
        parentW: Int
    ) {
        val startMargin = context.dp2px(33)
        val itemHorizontalMargin = context.dp2px(27)
        val itemVerticalMargin = context.dp2px(27)
        // Reached only when the capped count is 4, so all four positions exist.
        for (index in 0 until 4) {
            val itemView = recycler.getViewForPosition(index)
            measureChildWithMargins(itemView, 0, 0)
            val childDecoratedMeasuredWidth = getDecoratedMeasuredWidth(itemView)
            val childDecoratedMeasuredHeight = getDecoratedMeasuredHeight(itemView)
            // Index 3 gives row 1, column 1: for a child of width w and height h, left is 33dp + w
            // + 27dp and top is h + 27dp. Rows start at the top edge and are not centered
            // vertically.
            val line = index / 2
            val column = index % 2
            val top = 0 + line * (childDecoratedMeasuredHeight + itemVerticalMargin)
            val left = startMargin + column * (childDecoratedMeasuredWidth + itemHorizontalMargin)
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

    private fun layoutSingleLineItem(
        recycler: RecyclerView.Recycler,
        itemCount: Int,
        parentW: Int,
        parentH: Int
    ) {
        // The start margin is 118dp for one item, 33dp for two and 23dp for three; the gap between
        // items is 0, 27dp and 16dp in the same order.
        val startMargin = context.dp2px(
            when (itemCount) {
                1 -> {
                    118
                }
                2 -> {
                    33
                }
                else -> {
                    23
                }
            }
        )
        val itemMargin = context.dp2px(
            when (itemCount) {
                1 -> {
                    0
                }
                2 -> {
                    27
                }
                else -> {
                    16
                }
            }
        )
        if (itemCount > 0) {
            for (index in 0 until itemCount) {
                val itemView = recycler.getViewForPosition(index)
                measureChildWithMargins(itemView, 0, 0)
                val childDecoratedMeasuredWidth = getDecoratedMeasuredWidth(itemView)
                val childDecoratedMeasuredHeight = getDecoratedMeasuredHeight(itemView)
                val left = startMargin + index * (childDecoratedMeasuredWidth + itemMargin)
                // Each item is centered vertically in the parent by its own height.
                val top = (parentH - childDecoratedMeasuredHeight) / 2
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

    fun isLastRow(itemPosition: Int): Boolean {
        val count = if (itemCount > 4) 4 else itemCount
        // With three or fewer items there is one row, so every position is in the last row; with
        // four, positions 0 and 1 form the first row.
        if (count < 3) return true
        if (count == 4 && itemPosition < 2) {
            return false
        }
        return true
    }

    fun isLastCol(itemPosition: Int): Boolean {
        val count = if (itemCount > 4) 4 else itemCount
        var isLast = false
        // With four items the right column is positions 1 and 3; otherwise only the last position
        // ends its row, for example position 2 of 3.
        if (count < 3) {
            isLast = itemPosition == count - 1
        } else if (count == 4) {
            isLast = itemPosition == 1 || itemPosition == 3
        } else {
            isLast = itemPosition == count - 1
        }
        return isLast
    }

    override fun canScrollHorizontally() = false

    override fun canScrollVertically() = false
}
