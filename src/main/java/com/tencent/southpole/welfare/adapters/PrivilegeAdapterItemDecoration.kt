/*
 * Adds top spacing to the items of a grid list based only on each item's adapter position, with no
 * other layout change.
 */
package com.tencent.southpole.welfare.adapters

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.southpole.common.ui.extentions.dp2px

/**
 * Spacing of the G-Pass privilege grid: every row after the first is set apart from the row
 * above it.
 */
class PrivilegeAdapterItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val rowSpacing = context.dp2px(16)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Without a GridLayoutManager, the span count falls back to 1, so every item after the
        // first gets the spacing.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        // Counts positions, not rows, which holds when each item takes one span. With 3 spans,
        // positions 0 to 2 get 0 and position 3 onward gets rowSpacing. A view without a position
        // gives -1 and gets 0.
        outRect.set(0, if (position >= spanCount) rowSpacing else 0, 0, 0)
    }
}
