/*
 * Lays out up to six gift items in one or two centered rows, without scrolling. onLayoutChildren
 * caps the count at six and then makes two passes over the same positions. computeLineWidthHeight
 * measures each child to sum each row's width and find its tallest child. layoutItems measures
 * again and places the children, centering each row by its summed width and the block of rows by
 * the summed heights. getLineCount, getLineIndex and getLineItemCount define the row split, and
 * isLastRow and isLastCol answer from it.
 */
package com.tencent.southpole.welfare.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GPassGameZoneTwoLineGiftLayoutManager(
    val context: Context, attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    constructor(context: Context) : this(context, null, 0, 0)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        var count = if (itemCount > 6) 6 else itemCount
        if (count <= 0) return
        if (state.isPreLayout) return
        // getViewForPosition hands the scrapped views back in both passes, so each position is
        // measured twice but added only once.
        detachAndScrapAttachedViews(recycler!!)
        val lineCount = getLineCount(count)
        // One slot per row, filled by computeLineWidthHeight before layoutItems reads them.
        val lineWidth = Array(lineCount) {
            0
        }
        val lineHeight = Array(lineCount) {
            0
        }
        computeLineWidthHeight(count, recycler, lineWidth, lineHeight)
        layoutItems(lineHeight, count, recycler, lineWidth)
    }

    private fun layoutItems(
        lineHeight: Array<Int>,
        itemCount: Int,
        recycler: RecyclerView.Recycler,
        lineWidth: Array<Int>
    ) {
        // The total height of the rows, with no gap between them, which is used to center the
        // block vertically.
        val usedHeight = lineHeight.sum()
        val parentW = width
        val parentH = height
        // The column of the next item within its row; it goes back to 0 once getLineItemCount
        // items of that row are placed.
        var currentItemLineIndex = 0
        if (itemCount > 0) {
            for (index in 0 until itemCount) {
                val itemView = recycler.getViewForPosition(index)
                measureChildWithMargins(itemView, 0, 0)
                val childDecoratedMeasuredWidth = getDecoratedMeasuredWidth(itemView)
                val childDecoratedMeasuredHeight = getDecoratedMeasuredHeight(itemView)
                addView(itemView)
                val line = getLineIndex(itemCount, index)
                // Example: parentW 300 and a row of three items 80 wide gives a row width of 240
                // and lefts of 30, 110 and 190.
                val left =
                    (parentW - lineWidth[line]) / 2 + currentItemLineIndex * childDecoratedMeasuredWidth
                var top = (parentH - usedHeight) / 2
                // The second row starts below the first row's tallest child; with at most two
                // rows, the previous row's height is the whole offset.
                if (line > 0) {
                    top += lineHeight[line - 1]
                }
                val childRect =
                    Rect(
                        left,
                        top,
                        left + childDecoratedMeasuredWidth,
                        top + childDecoratedMeasuredHeight
                    )
                layoutDecoratedWithMargins(
                    itemView, childRect.left, childRect.top,
                    childRect.right, childRect.bottom
                )
                currentItemLineIndex++
                currentItemLineIndex =
                    if (currentItemLineIndex == getLineItemCount(itemCount, line)) {
                        0
                    } else {
                        currentItemLineIndex
                    }
            }
        }

    }

    /**
     * With 4 items, positions 0 and 1 are row 0 and positions 2 and 3 are row 1; with 5 or 6
     * items, positions 0 to 2 are row 0 and the rest are row 1; with three or fewer, every
     * position is row 0.
     */
    private fun getLineIndex(itemCount: Int, index: Int): Int {
        return if (getLineCount(itemCount) == 1) {
            0
        } else {
            if (itemCount == 4) {
                if (index > 1) {
                    1
                } else {
                    0
                }
            } else {
                if (index > 2) {
                    1
                } else {
                    0
                }
            }
        }
    }

    private fun computeLineWidthHeight(
        itemCount: Int,
        recycler: RecyclerView.Recycler,
        lineWidth: Array<Int>,
        lineHeight: Array<Int>
    ) {
        if (itemCount > 0) {
            for (index in 0 until itemCount) {
                val itemView = recycler.getViewForPosition(index)
                measureChildWithMargins(itemView, 0, 0)
                val childDecoratedMeasuredWidth = getDecoratedMeasuredWidth(itemView)
                val childDecoratedMeasuredHeight = getDecoratedMeasuredHeight(itemView)
                val line = getLineIndex(itemCount, index)
                // A row's width is the sum of its children's decorated widths and its height is
                // the tallest decorated child, so lineHeight starts at 0 and only grows.
                lineWidth[line] += childDecoratedMeasuredWidth
                lineHeight[line] =
                    childDecoratedMeasuredHeight.coerceAtLeast(lineHeight[line])
            }
        }
    }

    fun isLastRow(itemPosition: Int): Boolean {
        val lineCount = getLineCount(itemCount)
        // With 5 items, positions 3 and 4 are in the last row; with 3 items every position is.
        return getLineIndex(itemCount, itemPosition) == lineCount - 1
    }

    fun isLastCol(itemPosition: Int): Boolean {
        val lineCount = getLineCount(itemCount)
        val line = getLineIndex(itemCount, itemPosition)
        return if (lineCount == 1) {
            // Example for 5 items: row 0 holds 3, so position 2 ends it, and position 3 + 2 - 1 =
            // 4 ends row 1.
            itemPosition == getLineItemCount(itemCount, 0) - 1
        } else {
            val firstLineCount = getLineItemCount(itemCount, 0)
            if (line == 0)
                itemPosition == firstLineCount - 1
            else
                itemPosition == firstLineCount + getLineItemCount(itemCount, 1) - 1
        }
    }

    private fun getLineCount(itemCount: Int): Int {
        // Four or more items always take two rows.
        return if (itemCount <= 3) 1 else 2
    }

    /**
     * The result is: up to 3 items, all in one row; 4 items, 2 per row; 5 items, 3 then 2; 6
     * items, 3 then 3.
     */
    private fun getLineItemCount(itemCount: Int, lineIndex: Int): Int {
        var lineItemCount = itemCount
        if (itemCount > 3) {
            lineItemCount = if (itemCount == 4) {
                2
            } else {
                if (lineIndex == 0) 3
                else itemCount - 3
            }

        }
        return lineItemCount
    }

    override fun canScrollHorizontally() = false

    override fun canScrollVertically() = false
}
