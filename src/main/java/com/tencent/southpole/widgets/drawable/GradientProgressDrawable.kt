/*
 * Draws a base drawable with part of its width recolored by a two-color gradient, plus an optional
 * flat tint over the whole shape while pressed. Each pass draws the base into an offscreen layer
 * and then fills a rect with SRC_IN, so color lands only where the base has pixels.
 * updateOverrideShaderParam rebuilds the fill rect and LinearGradient whenever bounds, percent or
 * gradient colors change. draw needs onBoundsChange (or setPercent) to have run first, because
 * both lateinit fields are set only there. onStateChange tracks the pressed flag that decides
 * whether the second pass runs.
 */
package com.tencent.southpole.widgets.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * 渐变色进度drawable
 */
class GradientProgressDrawable(
    private var mBaseDrawable: Drawable,
    private var mOverrideGradientStartColor: Int,
    private var mOverrideGradientEndColor: Int,
    private var mPressOverrideColor: Int
) : Drawable() {
    private val mPaint: Paint
    /**
     * Fraction of the width covered by the gradient, where 1 means full width; with bounds 200 px
     * wide and percent 0.25 the gradient rect ends at x = 50, and no clamp is applied.
     */
    private var mPercent = 1.toFloat()
    private var mPressed = false

    /**
     * Assigned only in updateOverrideShaderParam, together with mLinearGradient, so both always
     * describe the same width.
     */
    private lateinit var mOverrideShaderRect: RectF

    private lateinit var mLinearGradient: LinearGradient

    init {
        val mPaint = Paint()
        mPaint.isAntiAlias = true
        this.mPaint = mPaint
    }

    override fun draw(canvas: Canvas) {
        //先绘制渐变色部分
        val saveCount = canvas.saveLayer(
            0.toFloat(),
            0.toFloat(),
            bounds.width().toFloat(),
            bounds.height().toFloat(),
            mPaint
        )
        // The base goes into the layer first so the SRC_IN fill below keeps only pixels where the
        // base is drawn, using the base's alpha as a mask.
        mBaseDrawable.draw(canvas)
        mPaint.shader = mLinearGradient
        mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawRect(mOverrideShaderRect, mPaint)
        // The paint is shared with saveLayer and the pressed pass, so the shader and blend mode
        // are cleared before it is reused.
        mPaint.xfermode = null
        mPaint.shader = null
        canvas.restoreToCount(saveCount)
        // The pressed pass masks the whole bounds again with a flat color and is drawn on top of
        // the gradient result.
        if (mPressed) {
            //再绘制press状态的部分
            val saveCount = canvas.saveLayer(
                0.toFloat(),
                0.toFloat(),
                bounds.width().toFloat(),
                bounds.height().toFloat(),
                mPaint
            )
            mBaseDrawable.draw(canvas)
            mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            // setColor also overwrites the paint's alpha, so the color is restored to keep the
            // alpha from setAlpha that the layer paint relies on.
            val originColor = mPaint.color
            mPaint.color = mPressOverrideColor
            canvas.drawRect(
                0.toFloat(),
                0.toFloat(),
                bounds.width().toFloat(),
                bounds.height().toFloat(),
                mPaint
            )
            mPaint.color = originColor
            mPaint.xfermode = null
            canvas.restoreToCount(saveCount)
        }
    }

    override fun getMinimumWidth(): Int {
        return mBaseDrawable.minimumWidth
    }

    override fun getMinimumHeight(): Int {
        return mBaseDrawable.minimumHeight
    }

    override fun getIntrinsicWidth(): Int {
        return mBaseDrawable.intrinsicWidth
    }

    override fun getIntrinsicHeight(): Int {
        return mBaseDrawable.intrinsicHeight
    }

    override fun isStateful(): Boolean {
        return true
    }

    /**
     * Returns true only when the pressed flag flips, so the framework redraws just then; any other
     * state change falls through to the default.
     */
    override fun onStateChange(state: IntArray): Boolean {
        var pressed = false
        for (item in state) {
            if (item == android.R.attr.state_pressed) {
                pressed = true
                break
            }
        }
        if (mPressed != pressed) {
            mPressed = pressed
            return true
        }
        return super.onStateChange(state)
    }

    override fun getPadding(padding: Rect): Boolean {
        return mBaseDrawable.getPadding(padding)
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSPARENT
    }

    override fun onBoundsChange(bounds: Rect) {
        mBaseDrawable.setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom)
        updateOverrideShaderParam()
    }

    private fun updateOverrideShaderParam() {
        // The gradient runs diagonally from the top-left corner to the bottom of the filled width,
        // so its colors stretch over the filled part only, not the whole bar.
        val overrideWidth = bounds.width() * mPercent
        mOverrideShaderRect =
            RectF(0.toFloat(), 0.toFloat(), overrideWidth, bounds.height().toFloat())
        mLinearGradient =
            LinearGradient(
                0.toFloat(),
                0.toFloat(),
                overrideWidth,
                bounds.height().toFloat(),
                mOverrideGradientStartColor,
                mOverrideGradientEndColor,
                Shader.TileMode.REPEAT
            )
    }

    override fun setAlpha(alpha: Int) {
        mPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        mPaint.colorFilter = colorFilter
    }

    fun updateOverrideGradientColor(startColor: Int, endColor: Int): Boolean {
        // A change to either color is reported, and the shader is rebuilt with the new colors.
        val changed = startColor != mOverrideGradientStartColor ||
            endColor != mOverrideGradientEndColor
        // Colors are stored and the shader rebuilt even when nothing differs; the return value
        // only tells the caller whether anything changed.
        mOverrideGradientStartColor = startColor
        mOverrideGradientEndColor = endColor
        updateOverrideShaderParam()
        invalidateSelf()
        return changed
    }

    /**
     * onBoundsChange does not fire for a swapped-in drawable, so the new base is given the current
     * bounds here; the gradient rect is kept because the bounds are unchanged.
     */
    fun updateBaseDrawable(baseDrawable: Drawable) {
        mBaseDrawable = baseDrawable
        mBaseDrawable.setBounds(
            bounds.left,
            bounds.top,
            bounds.right,
            bounds.bottom
        )
        invalidateSelf()
    }

    /**
     * Rebuilding the rect and gradient right away makes the next draw show the new progress.
     */
    fun setPercent(percent: Float) {
        mPercent = percent
        updateOverrideShaderParam()
        invalidateSelf()
    }

    fun setPressOverrideColor(color: Int) {
        mPressOverrideColor = color
        invalidateSelf()
    }
}
