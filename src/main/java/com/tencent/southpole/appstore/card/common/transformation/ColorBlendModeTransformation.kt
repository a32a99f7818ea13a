package com.tencent.southpole.appstore.card.common.transformation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

import java.security.MessageDigest

import jp.wasabeef.glide.transformations.BitmapTransformation

class ColorBlendModeTransformation(private val color: Int) : BitmapTransformation() {

    companion object {
        /**
         * ID is built from VERSION, so bumping VERSION changes the disk cache key and drops
         * bitmaps cached by older output.
         */
        private val ID = ColorBlendModeTransformation::class.java.simpleName + "." + VERSION
        private const val VERSION = 1
    }

    public override fun transform(
        context: Context,
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // The bitmap comes from Glide's pool, so it may hold old pixels. eraseColor below
        // clears every pixel.
        val bitmap = pool.get(
            toTransform.width,
            toTransform.height,
            Bitmap.Config.ARGB_8888
        )
        bitmap.setHasAlpha(true)
        bitmap.density = toTransform.density
        bitmap.eraseColor(Color.TRANSPARENT)
        val canvas = Canvas(bitmap)
        // The pixels of toTransform are drawn, then the color is blended over them; the result
        // is sized like the source, not like outWidth and outHeight.
        canvas.drawBitmap(toTransform, 0f, 0f, null)
        canvas.drawColor(color, PorterDuff.Mode.SRC_ATOP)
        return bitmap
    }

    override fun toString(): String {
        return "ColorBlendModeTransformation(color=" + color + ")"
    }

    override fun equals(other: Any?): Boolean {
        return other is ColorBlendModeTransformation && other.color == this.color
    }

    override fun hashCode(): Int {
        // Equal transformations (same color) give equal hashes, matching equals.
        return ID.hashCode() + color * 1000
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Glide keys cached results on these bytes. Two colors must give different strings, which
        // ID plus the color value ensures.
        messageDigest.update((ID + color).toByteArray(Key.CHARSET))
    }
}
