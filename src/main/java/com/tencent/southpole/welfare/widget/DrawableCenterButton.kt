/*
 * Draws a button whose start compound drawable and text are centered together as one group.
 * Whenever a left or start drawable is present, gravity is forced to START so the framework draws
 * the drawable and then the text from the left padding. onDraw then shifts the canvas right by
 * half the free width. Without such a drawable the gravity is CENTER and drawing is left alone.
 */
package com.tencent.southpole.welfare.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatButton

import com.tencent.southpole.common.ui.extentions.dp2px

class DrawableCenterButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    init {
        // The gap between drawable and text is dp2px(4); onDraw adds it into the group width, so
        // the centering still holds if this value changes.
        compoundDrawablePadding = context.dp2px(4)
        if (compoundDrawables[0] != null) {
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
        if (compoundDrawablesRelative[0] != null) {
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
    }

    override fun setCompoundDrawables(
        left: Drawable?,
        top: Drawable?,
        right: Drawable?,
        bottom: Drawable?
    ) {
        super.setCompoundDrawables(left, top, right, bottom)
        // Gravity follows the left drawable on every change, so removing the drawable returns the
        // text to plain centering.
        gravity = if (left != null) {
            Gravity.START or Gravity.CENTER_VERTICAL
        } else {
            Gravity.CENTER
        }
    }

    override fun setCompoundDrawablesRelative(
        start: Drawable?,
        top: Drawable?,
        end: Drawable?,
        bottom: Drawable?
    ) {
        super.setCompoundDrawables(start, top, end, bottom)
        gravity = if (start != null) {
            Gravity.START or Gravity.CENTER_VERTICAL
        } else {
            Gravity.CENTER
        }
    }

    override fun onDraw(canvas: Canvas?) {
        val drawable = compoundDrawables[0] ?: compoundDrawablesRelative[0]
        if (drawable != null) {
            // Shift the canvas so that the drawable and the text are centered together
            val textWidth = paint.measureText(text.toString())
            val drawableWidth = drawable.intrinsicWidth
            val drawablePadding = compoundDrawablePadding
            val contentWidth = textWidth + drawableWidth + drawablePadding
            val totalPadding = paddingLeft + paddingRight
            canvas?.save()
            // Example: width 200, paddings totaling 20, text 60, drawable 24 and gap 8 give a
            // group of 92 and a shift of (200 - 20 - 92) / 2 = 44.
            canvas?.translate((width - totalPadding - contentWidth) / 2, 0f)
            super.onDraw(canvas)
            canvas?.restore()
        } else {
            super.onDraw(canvas)
        }
    }
}
