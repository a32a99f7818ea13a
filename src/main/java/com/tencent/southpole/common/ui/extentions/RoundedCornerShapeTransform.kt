/*
 * A Glide bitmap transformation turns an image into a framed one. It draws the optional
 * background, covers the full bitmap with a rounded rectangle in a solid color, and then draws the
 * source image scaled into a rectangle inset by outlineWidth on each side. What shows around the
 * image is a colored border with rounded outer corners.
 */
package com.tencent.southpole.common.ui.extentions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.nio.ByteBuffer
import java.security.MessageDigest

class RoundedCornerShapeTransform(
    background: Drawable?,
    radius: Int,
    color: Int,
    outlineWidth: Float
) :
    BitmapTransformation() {
    /**
     * The disk cache key contains this ID together with the radius, color and outline width.
     * Two instances that differ only in background therefore share cached results.
     */
    private val ID: String = "com.tencent.southpole.common.ui.extentions.RoundedCornerShapeTransform"
    private val ID_BYTES = ID.toByteArray(Key.CHARSET)
    val radius: Int = radius
    val color: Int = color
    val background: Drawable? = background
    val outlineWidth = outlineWidth


    /**
     * After the ID bytes come 12 more: radius and color as 4-byte ints and outlineWidth as a
     * 4-byte float, which matches allocate(12). Adding another field to the key needs a larger
     * buffer.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        messageDigest.update(
            ByteBuffer.allocate(12).putInt(radius).putInt(color).putFloat(outlineWidth).array()
        )
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // The output keeps the source's size, not outWidth and outHeight. It is a new mutable
        // ARGB_8888 bitmap rather than one taken from the pool.
        val roundBitmap: Bitmap = Bitmap.createBitmap(
            toTransform.width, toTransform.height,
            Bitmap.Config.ARGB_8888, true
        )
        val paint = Paint()
        paint.isAntiAlias = true
        paint.isDither = true
        paint.style = Paint.Style.FILL
        paint.color = color

        val rectF = RectF(0f, 0f, toTransform.width.toFloat(), toTransform.height.toFloat())
        val canvas = Canvas(roundBitmap)
        background?.draw(canvas)
        // For a 100x100 source with outlineWidth 3, the image is scaled into 3 to 97 on both axes,
        // a 94x94 area, which leaves a 3px band of color on each side.
        val realRectF = RectF(
            outlineWidth, outlineWidth, toTransform.width - outlineWidth,
            toTransform.height - outlineWidth
        )
        // fill the whole rounded rect with the outline color, then draw the image inset by outlineWidth
        canvas.drawRoundRect(
            rectF, radius.toFloat(),
            radius.toFloat(), paint
        )
        canvas.drawBitmap(toTransform, null, realRectF, null)
        // This detaches the canvas from the result before the bitmap is returned.
        canvas.setBitmap(null)
        return roundBitmap
    }
}
