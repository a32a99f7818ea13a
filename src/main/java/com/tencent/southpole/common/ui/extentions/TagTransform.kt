/*
 * Glide transformation that draws the loaded image centred on a square canvas with sides of size,
 * then draws tagBitmap in the top-right corner, shifted by tagMoveX and tagMoveY. The cache key
 * includes every constructor value and the tag's pixels, so cached results made with different
 * tags stay separate. transform ignores outWidth, outHeight and the pool and always returns a new
 * size-by-size bitmap.
 */
package com.tencent.southpole.common.ui.extentions

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.nio.ByteBuffer
import java.security.MessageDigest

@SuppressLint("CheckResult")
internal class TagTransform(
        val size: Int,
        private val tagWidth: Int,
        private val tagHeight: Int,
        private val tagMoveX: Int,
        private val tagMoveY: Int,
        private val tagBitmap: Bitmap
) : BitmapTransformation() {

    private val ID = "com.tencent.southpole.common.ui.extentions.TagTransform"
    private val ID_BYTES: ByteArray = ID.toByteArray(Key.CHARSET)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The class id, size, tag parameters and tag pixels all feed the cache key.
        messageDigest.update(ID_BYTES)
        // 28 bytes holds the seven 4-byte ints written below.
        messageDigest.update(ByteBuffer.allocate(28).putInt(size).putInt(tagWidth).putInt(tagHeight)
                .putInt(tagMoveX).putInt(tagMoveY).putInt(tagBitmap.width).putInt(tagBitmap.height).array())
        // The buffer is sized to byteCount so copyPixelsToBuffer can copy every tag pixel into the
        // key.
        val tagPixels = ByteBuffer.allocate(tagBitmap.byteCount)
        tagBitmap.copyPixelsToBuffer(tagPixels)
        messageDigest.update(tagPixels.array())
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(bitmap)

        // With size 100 and an image 80 wide, left is 10 and right is 90, so the image keeps its
        // own size; an image larger than size gets a negative offset and is cropped by the canvas
        // edges.
        val left: Float = (size - toTransform.width) / 2F
        val top: Float = (size - toTransform.height) / 2F
        canvas.drawBitmap(toTransform, null, RectF(
                left,
                top,
                size - left,
                size - top), null)

        // With size 100, tagWidth 30 and tagMoveX -5, the tag spans x from 65 to 95.
        val tagRect: RectF = RectF(
                (size - tagWidth) + tagMoveX.toFloat(),
                0 + tagMoveY.toFloat(),
                size + tagMoveX.toFloat(),
                tagHeight + tagMoveY.toFloat())

        canvas.drawBitmap(tagBitmap, null, tagRect, null)
        // Detaches the canvas from the result bitmap before it is returned.
        canvas.setBitmap(null)

        return bitmap
    }
}
