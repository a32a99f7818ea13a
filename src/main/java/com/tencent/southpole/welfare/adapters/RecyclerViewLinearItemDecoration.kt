/*
 * Draws a divider drawable between RecyclerView items and reserves room for it. At layout time,
 * getItemOffsets adds a gap below each item (vertical) or to its right (horizontal), sized to the
 * drawable's intrinsic height or width. onDraw then paints the drawable into that gap, starting
 * just past each child's bottom or right margin. isLastRow and isLastCol decide whether the final
 * row or column gets a gap: they ask the three GPassGameZone layout managers directly, and
 * otherwise derive the answer from the GridLayoutManager span count or the LinearLayoutManager
 * orientation. The drawable is shared by both passes, so one set later changes both on their next
 * call.
 */
package com.tencent.southpole.welfare.adapters

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.southpole.welfare.widget.GPassGameZoneIdentifyGiftLayoutManager
import com.tencent.southpole.welfare.widget.GPassGameZoneRechargeItemGiftLayoutManager
import com.tencent.southpole.welfare.widget.GPassGameZoneTwoLineGiftLayoutManager

/**
 * 本类绘制 Item 之间的分隔符。
 */
class RecyclerViewLinearItemDecoration : RecyclerView.ItemDecoration {

    /**
     * These are the only orientation values the constructor accepts. HORIZONTAL is also compared
     * against LinearLayoutManager.orientation, where 0 means horizontal as well.
     */
    companion object {
        val HORIZONTAL = 0
        val VERTICAL = 1
    }

    // 开发者自定义的分隔符的 Drawable
    private var mDivider: Drawable

    // Item 的方向
    private var mOrientation = 0

    private val mBounds: Rect = Rect()

    // 是否在最后一项之后绘制分隔符
    private val drawLastDivider: Boolean

    /**
     * drawLastDivider defaults to false, so by default the last row or column gets neither a gap
     * nor a painted divider. Any orientation other than 0 or 1 makes setOrientation throw
     * IllegalArgumentException.
     */
    constructor(context: Context,
                orientation: Int,
                divider: Drawable,
                drawLastDivider: Boolean = false) {
        this.drawLastDivider = drawLastDivider
        this.mDivider = divider
        setOrientation(orientation)
    }

    /**
     * SetParams this decorator's Items' orientation
     *
     * @param orientation 只能是 [HORIZONTAL] 或 [VERTICAL]
     */
    private fun setOrientation(orientation: Int) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw IllegalArgumentException(
                "Invalid orientation. It should be either HORIZONTAL or VERTICAL")
        }
        mOrientation = orientation
    }

    /**
     * The new drawable is used at the next draw and the next offset calculation, so gaps change
     * size only after a relayout.
     */
    fun setDrawable(drawable: Drawable) {
        mDivider = drawable
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Without a layout manager nothing is drawn.
        if (parent.layoutManager == null) return
        if (mOrientation == VERTICAL) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // The loop walks the currently attached child views, not adapter items, so skipping the
        // last index leaves out the divider after the last visible child. With no children the
        // count is -1 and the range is empty.
        val count = if (drawLastDivider) parent.childCount else parent.childCount - 1
        for (i in 0 until count) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts below the child's bottom margin, inside the gap that
            // getItemOffsets reserved.
            val topPosition = child.bottom + params.bottomMargin
            val height: Int = mDivider.intrinsicHeight
            val bottomPosition: Int = topPosition + height
            mDivider.setBounds(left, topPosition, right, bottomPosition)
            mDivider.draw(canvas)
        }
    }

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        var centerHeight = 0
        var needCentre = false
        val top = parent.paddingTop
        val bottom = parent.height - parent.paddingBottom
        val actualHeight = bottom - top
        val dividerHeight = mDivider.intrinsicHeight
        // 分隔符比可用高度矮时垂直居中
        if (dividerHeight < actualHeight) {
            // Example: a usable height of 100 and a 20 px divider give centerHeight 40, so the
            // divider spans top+40 to bottom-40, exactly 20 px tall. A divider at least as tall as
            // the usable height is stretched to fill it.
            centerHeight = (actualHeight - dividerHeight) / 2
            needCentre = true
        }
        val newTop = if (needCentre) top + centerHeight else top
        val newBottom = if (needCentre) bottom - centerHeight else bottom
        val count = if (drawLastDivider) parent.childCount else parent.childCount - 1
        for (i in 0 until count) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val leftPosition = child.right + params.rightMargin
            val dividerWidth: Int = mDivider.intrinsicWidth
            val rightPosition: Int = leftPosition + dividerWidth
            mDivider.setBounds(leftPosition, newTop, rightPosition, newBottom)
            mDivider.draw(canvas)
        }
    }

    override fun getItemOffsets(outRect: Rect,
                                view: View,
                                parent: RecyclerView,
                                state: RecyclerView.State) {
        // viewLayoutPosition is the adapter position used for layout, so the last-row and
        // last-column checks compare it against the adapter's item count rather than the visible
        // children.
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        if (mOrientation == VERTICAL) {
            outRect.set(0,
                0,
                0,
                if (isLastRow(position, parent) && !drawLastDivider) 0 else mDivider.intrinsicHeight)
        } else {
            outRect.set(0,
                0,
                if (isLastCol(position, parent) && !drawLastDivider) 0 else mDivider.intrinsicWidth,
                0)
        }
    }

    private fun isLastRow(itemPosition: Int, parent: RecyclerView): Boolean {
        val layoutManager = parent.layoutManager
        if (layoutManager is GPassGameZoneTwoLineGiftLayoutManager) {
            return layoutManager.isLastRow(itemPosition)
        }
        if (layoutManager is GPassGameZoneRechargeItemGiftLayoutManager) {
            return layoutManager.isLastRow(itemPosition)
        }
        if (layoutManager is GPassGameZoneIdentifyGiftLayoutManager) {
            return layoutManager.isLastRow(itemPosition)
        }
        // Example: with 10 items and 3 spans, position 8 gives 10-8-1=1, which is below 3, so it
        // is in the last row; position 6 gives 3, so it is not. GridLayoutManager is a
        // LinearLayoutManager, so a grid item outside the final row falls through to the linear
        // check below. A missing adapter throws on the !! access.
        if (layoutManager is GridLayoutManager) {
            val spanCount = layoutManager.spanCount
            val itemCount = parent.adapter!!.itemCount
            if (itemCount - itemPosition - 1 < spanCount) return true
        }
        if (layoutManager is LinearLayoutManager) {
            // A horizontal list is a single row, so every item counts as the last row; in a
            // vertical list only the final item does.
            return layoutManager.orientation == HORIZONTAL || itemPosition == parent.adapter!!.itemCount - 1
        }
        return false
    }

    private fun isLastCol(itemPosition: Int, parent: RecyclerView): Boolean {
        val layoutManager = parent.layoutManager
        if (layoutManager is GPassGameZoneTwoLineGiftLayoutManager) {
            return layoutManager.isLastCol(itemPosition)
        }
        if (layoutManager is GPassGameZoneRechargeItemGiftLayoutManager) {
            return layoutManager.isLastCol(itemPosition)
        }
        if (layoutManager is GPassGameZoneIdentifyGiftLayoutManager) {
            return layoutManager.isLastCol(itemPosition)
        }
        if (layoutManager is GridLayoutManager) {
            val spanCount = layoutManager.spanCount
            // Example: with 3 spans, positions 2, 5 and 8 end a row. Each item is counted as one
            // span.
            if ((itemPosition + 1) % spanCount == 0) return true
        }
        if (layoutManager is LinearLayoutManager) {
            // This mirrors isLastRow: in a vertical list every item is in the last column, while
            // in a horizontal one only the final item is.
            return layoutManager.orientation != HORIZONTAL || itemPosition == parent.adapter!!.itemCount - 1
        }
        return false
    }
}
