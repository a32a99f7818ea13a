/*
 * Draws a rounded card, filled and outlined, and once a position has been set, paints a highlight
 * bitmap over it that is clipped to the card's shape. Callers move translateX/translateY to slide
 * that highlight across the card. The highlight drawable is rasterized once at construction, and
 * each draw pass composites fill, border and bitmap in an offscreen layer.
 */
package com.tencent.southpole.welfare.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.Log

import com.tencent.southpole.common.ui.extentions.dp2px
import com.tencent.southpole.widgets.R

class IdentifyLightAnimDrawable(
    val mContext: Context,
    mOverrideDrawable: Drawable
) :
    Drawable() {
    /**
     * Rendered once at the source drawable's intrinsic size, so later changes to that drawable
     * never show up.
     */
    private var mOverrideBitmap: Bitmap = createOverrideBitmap(mOverrideDrawable)
    private val mPaint: Paint = Paint().apply {
        isAntiAlias = true
        strokeWidth = 1f
    }
    /**
     * Setting the current value again is ignored and causes no redraw. Any real change turns on
     * the highlight pass in draw, and nothing turns it off, so the bitmap stays drawn even if the
     * value later returns to 0.
     */
    var translateX: Float = 0f
        set(value) {
            if (value == field) {
                return
            }
            updateTranslateXY = true
            field = value
            invalidateSelf()
        }
    var translateY: Float = 0f
        set(value) {
            if (value == field) {
                return
            }
            updateTranslateXY = true
            field = value
            invalidateSelf()
        }
    private var updateTranslateXY: Boolean = false

    /**
     * Bitmap.createBitmap rejects a zero or negative size, so the source drawable must report a
     * positive intrinsic width and height.
     */
    private fun createOverrideBitmap(overrideDrawable: Drawable): Bitmap {
        val st = System.currentTimeMillis()
        val bitmap: Bitmap = Bitmap.createBitmap(
            overrideDrawable.intrinsicWidth,
            overrideDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        overrideDrawable.setBounds(
            0,
            0,
            overrideDrawable.intrinsicWidth,
            overrideDrawable.intrinsicHeight
        )
        overrideDrawable.draw(canvas)
        Log.v(
            "IdentifyLightAnimDrawable",
            "create override bitmap consume ${System.currentTimeMillis() - st} ms"
        )
        return bitmap
    }

    override fun draw(canvas: Canvas) {
        // The layer isolates the card so that SRC_ATOP below blends only with the card, not with
        // the canvas's earlier content.
        val layer = canvas.saveLayer(0f, 0f, bounds.width().toFloat(), bounds.height().toFloat(), mPaint)
        val cornerRadius = dp2px(mContext, 10)
        // With a 1f stroke the rect edges sit at 0.5 and width - 0.5, which keeps the centered
        // stroke inside the bounds.
        val borderWigth = mPaint.strokeWidth / 2F
        mPaint.color = mContext.getColor(R.color.C1_D)
        mPaint.style = Paint.Style.FILL
        canvas.drawRoundRect(
            borderWigth,
            borderWigth,
            bounds.width() - borderWigth,
            bounds.height() - borderWigth,
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            mPaint
        )
        mPaint.color = mContext.getColor(R.color.C25)
        mPaint.style = Paint.Style.STROKE

        // 绘制边框
        canvas.drawRoundRect(
            borderWigth,
            borderWigth,
            bounds.width() - borderWigth,
            bounds.height() - borderWigth,
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            mPaint
        )
        if (updateTranslateXY) {
            // SRC_ATOP keeps bitmap pixels only where the card already has pixels. A translateX of
            // -40 puts bitmap column 40 at the card's left edge.
            mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
            canvas.drawBitmap(mOverrideBitmap, translateX, translateY, mPaint)
            // Cleared so that the next pass's fill and stroke blend normally.
            mPaint.xfermode = null
        }
        canvas.restoreToCount(layer)
    }

    override fun setAlpha(alpha: Int) {
        mPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        mPaint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSPARENT
    }

    override fun isStateful(): Boolean {
        return false
    }
}
