/*
 * Lazily loads and keeps, for the whole process, a medium font and two drawables turned into
 * bitmaps for the progress bar widgets. Each getter calls loadResources when its own cached value
 * is still null. That call fills all three fields, so later calls to any getter return the cached
 * objects, and the Context is only used during the load.
 */
package com.tencent.southpole.widgets.progressbar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import com.tencent.southpole.widgets.R

object CustomProgressResources {

    private var typeface: Typeface? = null

    private var availablePlusdiscountNullBitmap: Bitmap? = null

    private var dotPlusdiscountBitmap: Bitmap? = null

    /**
     * Draws each drawable into a new ARGB_8888 bitmap of its intrinsic size, with bounds covering
     * the whole bitmap.
     */
    private fun loadResources(context: Context) {
        typeface = context.resources.getFont(R.font.noto_sans_sc_medium)

        var drawable: Drawable? = context.getDrawable(R.drawable.img_process_available_plusdiscount_null)
        availablePlusdiscountNullBitmap = Bitmap.createBitmap(drawable!!.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        var canvas = Canvas(availablePlusdiscountNullBitmap!!)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        drawable = context.getDrawable(R.drawable.img_processdot_plusdiscount)
        dotPlusdiscountBitmap = Bitmap.createBitmap(drawable!!.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        canvas = Canvas(dotPlusdiscountBitmap!!)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
    }

    fun getProgressTextType(context: Context): Typeface? {
        if (typeface == null) {
            loadResources(context)
        }

        return typeface
    }

    fun getProgressPlusdiscountNullBitmap(context: Context): Bitmap? {
        if (availablePlusdiscountNullBitmap == null) {
            loadResources(context)
        }

        return availablePlusdiscountNullBitmap
    }

    fun getProgressDotPlusdiscountBitmap(context: Context): Bitmap? {
        if (dotPlusdiscountBitmap == null) {
            loadResources(context)
        }

        return dotPlusdiscountBitmap
    }
}
