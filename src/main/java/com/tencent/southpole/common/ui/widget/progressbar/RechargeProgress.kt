/*
 * Custom view that measures to a thin default height and draws a full rounded track. It then draws
 * a shorter rounded fill whose width follows progress, and setting progress redraws it.
 */
package com.tencent.southpole.common.ui.widget.progressbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.tencent.southpole.common.R

/**
 * Recharge-level bar of the G-Pass recharge sections: a rounded track filled up to the number of
 * recharge tiers reached ([progress], 0 to 3).
 */
class RechargeProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** The sections have three recharge tiers. */
    private val maxProgress = 3

    var progress = 0
        set(value) {
            field = value
            // Schedules a redraw so the new fill shows at once.
            invalidate()
        }

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.c_outline_1)
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.c_base_3)
    }
    private val rect = RectF()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The default is four dp in pixels, e.g. 12px at density 3. resolveSize uses it when the
        // height is unspecified, caps it by an at-most limit and lets an exact height win.
        val defaultHeight = (4 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(defaultHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A radius of half the height turns both ends into semicircles.
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        if (maxProgress > 0 && progress > 0) {
            // Progress above three is clamped, and e.g. progress 2 on a 300px view fills 200px.
            // Zero or negative progress draws no fill.
            val fraction = progress.coerceAtMost(maxProgress) / maxProgress.toFloat()
            rect.right = width * fraction
            canvas.drawRoundRect(rect, radius, radius, progressPaint)
        }
    }
}
