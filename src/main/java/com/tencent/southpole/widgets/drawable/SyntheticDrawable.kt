/*
 * Overlays a pre-rendered picture on a base drawable, clipped to the base's shape. The override
 * drawable is rasterized once, at construction, into an ARGB_8888 bitmap at its intrinsic size.
 * draw renders the base into an offscreen layer and paints that bitmap at (translateX, translateY)
 * with SRC_ATOP, so it shows only over the base's pixels. The overlay is drawn only after a
 * translate setter has stored a new value, and each such change triggers a redraw. Size, padding
 * and bounds come from the base, which updateBaseDrawable can swap.
 */
package com.tencent.southpole.widgets.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.Log

/**
 * 将两张drawable叠加绘制，叠加区域用[mOverrideDrawable]覆盖[mBaseDrawable]
 *
 */

class SyntheticDrawable(private var mBaseDrawable: Drawable, mOverrideDrawable: Drawable) : Drawable() {

    private val mPaint: Paint

    /**
     * Fixed after construction; swapping the base does not re-render it.
     */
    private var mOverrideBitmap: Bitmap

    var translateX = 0f
    set(value) {
        if(value == field) return
        // This flag is never cleared, and both offsets start at 0 so setting 0 returns early; once
        // either offset gets a non-zero value, the overlay keeps drawing.
        updateTranslateXY = true
        field = value
        invalidateSelf()
    }

    var translateY = 0f
    set(value) {
        if(value == field) return
        updateTranslateXY = true
        field = value
        invalidateSelf()
    }

    private var updateTranslateXY = false
    private fun createOverrideBitmap(overrideDrawable: Drawable): Bitmap {
        val startTime = System.currentTimeMillis()
        // createBitmap rejects a width or height of zero or less, so an override drawable without
        // an intrinsic size, such as a ColorDrawable reporting -1, makes construction fail.
        val bitmap =
            Bitmap.createBitmap(
                overrideDrawable.intrinsicWidth,
                overrideDrawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(bitmap)
        // Bounds are set to the bitmap size so the drawable fills it exactly, replacing any bounds
        // the caller had given it.
        overrideDrawable.setBounds(
            0, 0, overrideDrawable.intrinsicWidth,
            overrideDrawable.intrinsicHeight
        )
        overrideDrawable.draw(canvas)
        Log.v("SyntheticDrawable", "create override bitmap consume ${System.currentTimeMillis() - startTime} ms")
        return bitmap
    }

    override fun draw(canvas: Canvas) {
        val saveCount = canvas.saveLayer(
            0.toFloat(),
            0.toFloat(),
            bounds.width().toFloat(),
            bounds.height().toFloat(),
            mPaint
        )
        mBaseDrawable.draw(canvas)
        if(updateTranslateXY){
            // SRC_ATOP keeps the base's alpha: bitmap pixels appear only where the base is drawn,
            // and transparent bitmap areas leave the base visible.
            mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
            canvas.drawBitmap(mOverrideBitmap, translateX, translateY, mPaint)
            mPaint.xfermode = null
        }
        canvas.restoreToCount(saveCount)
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

    override fun getPadding(padding: Rect): Boolean {
        return mBaseDrawable.getPadding(padding)
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSPARENT
    }

    override fun isStateful(): Boolean {
        return false
    }

    override fun onBoundsChange(bounds: Rect) {
        mBaseDrawable.setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }

    override fun setAlpha(alpha: Int) {
        mPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        mPaint.colorFilter = colorFilter
    }

    fun updateBaseDrawable(baseDrawable: Drawable) {
        mBaseDrawable = baseDrawable
        // onBoundsChange does not run for a swapped-in drawable, so the new base takes the current
        // bounds here.
        mBaseDrawable.bounds = bounds
        invalidateSelf()
    }

    init {
        mOverrideBitmap = createOverrideBitmap(mOverrideDrawable)
        val mPaint = Paint()
        mPaint.isAntiAlias = true
        this.mPaint = mPaint
    }
}
