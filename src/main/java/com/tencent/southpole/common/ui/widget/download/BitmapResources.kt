package com.tencent.southpole.common.ui.widget.download

import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.widgets.R

/**
 * Shared typeface and a pre-rendered loading bitmap, built once on first access from the
 * application context.
 */
object BitmapResources {
    @JvmField
    var sTypeFace: Typeface =
        BaseApplication.getApplication().resources.getFont(R.font.noto_sans_sc_bold)
    @JvmField
    var loading: Bitmap? = null

    init {
        BaseApplication.getApplication().getDrawable(R.drawable.tiny_loading)
            ?.let {
                // Rasterizes the drawable at its intrinsic size; if getDrawable returns null,
                // loading stays null.
                loading = Bitmap.createBitmap(
                    it.intrinsicWidth,
                    it.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                loading?.let { bitmap ->
                    val canvas = Canvas(bitmap)
                    it.setBounds(0, 0, canvas.width, canvas.height)
                    it.draw(canvas)
                }
            }
    }
}

/**
 * Applies a ButtonV3Style by reading its style resource against the DownloadProgressButtonV3
 * attributes; the TypedArray is recycled even if setButtonStyle throws.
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
