/*
 * Clips its children to a rounded rectangle and can stroke a rounded border over them. Radius and
 * border settings are read once from attributes in init. onSizeChanged rebuilds the clip path and
 * the border path for the new size, and dispatchDraw uses both on every frame, so nothing is
 * clipped until the first size change.
 */
package com.tencent.southpole.appstore.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.southpole.appstore.R

class RoundConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val mRect by lazy { RectF() }
    private val mPath by lazy { Path() }

    private val mBkgRect by lazy { RectF() }
    private val mBkgPath by lazy { Path() }
    private val mBkgPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private var mRadius = 0f
    private var mBorderShow = false

    init {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.RoundConstraintLayout, defStyleAttr, 0).apply {
            // If no radius attribute is set, the radius falls back to the d4 dimension, rounded to
            // whole pixels.
            mRadius = getDimensionPixelOffset(R.styleable.RoundConstraintLayout_rcl_radius, context.resources.getDimensionPixelOffset(R.dimen.d4)).toFloat()
            mBorderShow = getBoolean(R.styleable.RoundConstraintLayout_rcl_borderShow, false)
        }
        if (mBorderShow) {
            mBkgPaint.color = array.getColor(R.styleable.RoundConstraintLayout_rcl_borderColor, Color.BLACK)
            // The border colour, width and stroke style are only set when the border is shown;
            // otherwise the paint is never used.
            mBkgPaint.strokeWidth = array.getDimension(R.styleable.RoundConstraintLayout_rcl_borderWidth,
                    context.resources.getDimensionPixelOffset(R.dimen.d1).toFloat())
            mBkgPaint.style = Paint.Style.STROKE
        }
        // The array is recycled only after every read, including the border reads outside apply.
        array.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mPath.reset()
        mRect.set(0F, 0F, w.toFloat(), h.toFloat())
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW)
        if (mBorderShow) {
            mBkgPath.reset()
            // A stroke is centred on its path, so the path is inset by half the width to keep the
            // border inside the view: a width of 2 with w = 100 gives a path from 1 to 99 and a
            // stroke from 0 to 100.
            val border = mBkgPaint.strokeWidth / 2F
            mBkgRect.set(border, border, w.toFloat() - border, h.toFloat() - border)
            mBkgPath.addRoundRect(mBkgRect, mRadius, mRadius, Path.Direction.CW)
        }
    }

    override fun dispatchDraw(canvas: Canvas?) {
        canvas?.apply {
            // The saved state is restored right after the children draw, so the clip applies only
            // to them and the border is painted on top of them.
            val count = save()
            clipPath(mPath)
            super.dispatchDraw(this)
            canvas.restoreToCount(count)
            if (mBorderShow) {
                drawPath(mBkgPath, mBkgPaint)
            }
        } ?: super.dispatchDraw(canvas)
    }
}
