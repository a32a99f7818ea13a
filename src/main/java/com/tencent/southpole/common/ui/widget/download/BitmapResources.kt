/*
 * Builds shared drawing resources once, when BitmapResources is first accessed: a bold font, a
 * loading bitmap rasterised from a drawable, and a set of highlight frames. The setStyle extension
 * applies a ButtonV3Style to a DownloadProgressButtonV3 by reading that style's attributes.
 */
package com.tencent.southpole.common.ui.widget.download

import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.widgets.R

object BitmapResources {
    @JvmField
    var sTypeFace: Typeface =
        BaseApplication.getApplication().resources.getFont(R.font.noto_sans_sc_bold)
    /**
     * Stays null if the tiny_loading drawable cannot be resolved. Otherwise init fills it at the
     * drawable's intrinsic size.
     */
    @JvmField
    var loading: Bitmap? = null

    /**
     * Width in px of one frame of the highlight that DownloadProgressButtonV2 draws centred on the
     * progress edge while downloading.
     */
    @JvmField
    var width: Int = (24 * BaseApplication.getApplication().resources.displayMetrics.density).toInt()

    /**
     * The 11 highlight frames DownloadProgressButtonV2 cycles through: a vertical light band whose
     * brightness rises and falls over the cycle.
     */
    @JvmField
    var bitmaps: Array<Bitmap> = Array(11) { frame ->
        val height = width * 2
        // Each frame is twice as tall as it is wide. Alpha rises to a peak at frame 5 and falls
        // back: frame 0 gives 40, frame 3 gives 40+120*3/5=112, frame 5 gives 160, and frame 10
        // gives 40 again.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { bitmap ->
            val alpha = 40 + 120 * (5 - Math.abs(frame - 5)) / 5
            val light = Color.argb(alpha, 255, 255, 255)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            // The gradient runs horizontally from transparent to the light colour and back, so the
            // band is brightest in its centre column.
            paint.shader = LinearGradient(0f, 0f, width.toFloat(), 0f,
                intArrayOf(Color.TRANSPARENT, light, Color.TRANSPARENT), null, Shader.TileMode.CLAMP)
            Canvas(bitmap).drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        }
    }

    init {
        BaseApplication.getApplication().getDrawable(R.drawable.tiny_loading)
            ?.let {
                loading = Bitmap.createBitmap(
                    it.intrinsicWidth,
                    it.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                loading?.let { bitmap ->
                    val canvas = Canvas(bitmap)
                    // The bounds match the bitmap, so the drawable fills it exactly.
                    it.setBounds(0, 0, canvas.width, canvas.height)
                    it.draw(canvas)
                }
            }
    }
}

/**
 * Reads the DownloadProgressButtonV3 attributes from the style resource and hands them to
 * setButtonStyle. The finally block recycles the TypedArray even if setButtonStyle throws.
 */
fun DownloadProgressButtonV3.setStyle(style: ButtonV3Style) {
    val a: TypedArray = context.obtainStyledAttributes(
        style.defaultStyleableRes,
        R.styleable.DownloadProgressButtonV3
    )
    try {
        setButtonStyle(a)
    } finally {
        a.recycle()
    }
}
