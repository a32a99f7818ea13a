/*
 * Reserves space for a divider drawable after each child of a RecyclerView, and draws it there.
 * getItemOffsets and onDraw both decide through hasDivider, so the reserved gap and the drawn
 * divider always agree. Until setDrawable is called, nothing is reserved or drawn.
 */
package com.tencent.southpole.appstore.card.common.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Divider between the smart cards of a list: drawn after every card but the last one of
 * dataItems, below it (VERTICAL) or to its right (HORIZONTAL).
 */
class CardDecoration(
    context: Context,
    private val orientation: Int,
    private val dataItems: List<Any>
) : RecyclerView.ItemDecoration() {

    /**
     * Stays null until setDrawable; a replacement applies from the next layout and draw pass.
     */
    private var divider: Drawable? = null

    fun setDrawable(drawable: Drawable) {
        divider = drawable
    }

    private fun hasDivider(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // dataItems is read on every call, so it must match the adapter's content. With three
        // items, positions 0 and 1 get a divider and position 2 does not. With an empty list, size
        // - 1 is -1 and no position passes. NO_POSITION is excluded as well.
        return divider != null && position != RecyclerView.NO_POSITION && position < dataItems.size - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0)
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            // divider is non-null here, because hasDivider has just returned true.
            outRect.set(0, 0, 0, divider!!.intrinsicHeight)
        } else {
            outRect.set(0, 0, divider!!.intrinsicWidth, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        val bounds = Rect()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(child, parent)) continue
            parent.getDecoratedBoundsWithMargins(child, bounds)
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The decorated bounds include the reserved offset, so this bottom is the bottom
                // of the gap. Adding translationY keeps the divider with its child while the child
                // is translated.
                val bottom = bounds.bottom + Math.round(child.translationY)
                // The divider spans the parent's width inside its padding and fills exactly the
                // gap of intrinsicHeight reserved in getItemOffsets.
                drawable.setBounds(parent.paddingLeft, bottom - drawable.intrinsicHeight,
                    parent.width - parent.paddingRight, bottom)
            } else {
                // Horizontal case: the right edge of the gap, shifted by translationX, with the
                // divider filling the reserved intrinsicWidth to its left.
                val right = bounds.right + Math.round(child.translationX)
                drawable.setBounds(right - drawable.intrinsicWidth, parent.paddingTop,
                    right, parent.height - parent.paddingBottom)
            }
            drawable.draw(c)
        }
    }
}
