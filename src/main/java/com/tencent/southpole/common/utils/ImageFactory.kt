package com.tencent.southpole.common.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.widget.ImageView
import com.tencent.southpole.common.utils.log.Log
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * 创建图片
 */
class ImageFactory {
    companion object {

        private val TAG = ImageFactory::class.java.simpleName
        /**
         * Decodes at a quarter of each side in RGB_565, 2 bytes per pixel. A 4000x3000 file gives
         * a 1000x750 bitmap of about 1.5 MB.
         */
        fun getBitmap(imgPath: String): Bitmap {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = false
            options.inPurgeable = true
            options.inInputShareable = true
            options.inSampleSize = 4
            options.inPreferredConfig = Bitmap.Config.RGB_565
            return BitmapFactory.decodeFile(imgPath, options)
        }

        /**
         * 压缩图片
         *
         * @param image       源图片
         * @param outPath     输出文件
         * @param maxSize     预设的大小，以k为单位
         */
        fun compressAndGenImage(image: Bitmap, outPath: String, maxSize: Int) {
            // Starts at JPEG quality 100 and steps down by 10. Size is checked in whole KB, so
            // 1535 bytes counts as 1 KB. There are at most 11 passes, and at quality 0 the result
            // is written even if still over maxSize.
            val baos = ByteArrayOutputStream()
            var options = 100
            image.compress(Bitmap.CompressFormat.JPEG, options, baos)
            //循环判断如果压缩后图片是否大于maxSize,大于继续压缩
            while (baos.toByteArray().size / 1024 > maxSize && options > 0) { //重置baos即清空baos
                baos.reset() //这里压缩options%，把压缩后的数据存放到baos中
                options -= 10
                image.compress(Bitmap.CompressFormat.JPEG, options, baos)
            }
            // Write errors are printed and then rethrown to the caller.
            var fOut: FileOutputStream? = null
            try {
                fOut = FileOutputStream(outPath)
                fOut.write(baos.toByteArray())
                fOut.flush()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                throw e
            } catch (e: IOException) {
                e.printStackTrace()
                throw e
            } finally {
                try {
                    fOut?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }

        /**
         * 压缩图片
         *
         * @param imgPath     图片
         * @param outPath     输出文件
         * @param maxSize     预设的大小，以k为单位
         * @param needsDelete 旧图片是否删除
         */
        @Throws(IOException::class)
        fun compressAndGenImage(imgPath: String, outPath: String, maxSize: Int, needsDelete: Boolean) {
            // A missing source file is skipped, and a failed delete is only logged.
            val bounds = BitmapFactory.Options()
            bounds.inJustDecodeBounds = true
            BitmapFactory.decodeFile(imgPath, bounds)
            if (bounds.outWidth <= 0) return
            compressAndGenImage(getBitmap(imgPath), outPath, maxSize)
            if (needsDelete) {
                val file = File(imgPath)
                if (file.exists() && !file.delete()) {
                    Log.w(TAG, "compressAndGenImage -> file delete failed = $imgPath")
                }
            }
        }

        /**
         * @param context
         * @param path    相对于外部存储根目录的路径
         * @return 以“/”结尾的目录路径，创建目录失败时返回空串
         */
        fun genStorePath(context: Context, path: String): String {
            var ret: String
            // path is appended directly to the external root, so it must begin with "/". The
            // trailing "/" added below lets callers append a file name.
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
                    && Environment.getExternalStorageDirectory().canWrite()) {
                // sdcard目录
                val file = File(Environment.getExternalStorageDirectory().path + path)
                if (!file.exists() && !file.mkdirs()) {
                    Log.e(TAG, "mkdirs failed = " + file.path)
                    // An empty string comes back only when the external directory cannot be
                    // created. The internal branch never creates anything.
                    return ""
                }
                ret = file.absolutePath
                if (!ret.endsWith("/")) {
                    ret += "/"
                }
            } else {
                // 内置存储目录
                ret = context.filesDir.absolutePath
                if (!ret.endsWith("/")) {
                    ret += "/"
                }
            }
            return ret
        }

        fun getImageWidth(res: Resources, resId: Int): Int {
            val options = BitmapFactory.Options()
            // Reads only the header, so no pixels are allocated. outWidth stays -1 if the resource
            // cannot be decoded.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeResource(res, resId, options)
            return options.outWidth
        }

        fun getImageHeight(res: Resources, resId: Int): Int {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeResource(res, resId, options)
            return options.outHeight
        }

        fun storeImage(bitmap: Bitmap, outPath: String): Boolean {
            try {
                // JPEG has no alpha channel, so transparent areas are not kept.
                val fos = FileOutputStream(outPath)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()
                return true
            } catch (e: IOException) {
                return false
            }

        }


        /**
         * Recycles only a BitmapDrawable's bitmap. The drawable stays on the view, so the view
         * must not draw it again.
         */
        fun releaseImageViewResouce(imageView: ImageView?) {
            if (imageView == null) return
            val drawable = imageView.getDrawable()
            if (drawable != null && drawable is BitmapDrawable) {
                val bmp = drawable.getBitmap()
                if (bmp != null && !bmp.isRecycled()) {
                    bmp.recycle()
                }
            }
        }

    }

    /**
     * 按比例缩放图片
     *
     * @param image  原图
     * @param pixelW 目标宽度
     * @param pixelH 目标高度
     * @return 新的bitmap
     */
    fun ratio(image: Bitmap, pixelW: Float, pixelH: Float): Bitmap? {
        val baos = ByteArrayOutputStream()
        val options = 100
        image.compress(Bitmap.CompressFormat.JPEG, options, baos)
        // Re-encodes to JPEG first. Anything over 1024 KB is encoded again at quality 50 before
        // scaling.
        if (baos.toByteArray().size / 1024 > 1024) {//判断如果图片大于1M,进行压缩
            //重置baos即清空baos
            baos.reset()//这里压缩50%，把压缩后的数据存放到baos中
            image.compress(Bitmap.CompressFormat.JPEG, 50, baos)
        }
        var isBm = ByteArrayInputStream(baos.toByteArray())
        val newOpts = BitmapFactory.Options()
        //开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565
        // Bounds-only pass, so this is null and only outWidth and outHeight are set.
        var bitmap: Bitmap? = BitmapFactory.decodeStream(isBm, null, newOpts)
        newOpts.inJustDecodeBounds = false
        val w = newOpts.outWidth//当前图片宽和高，这里的bitmap是个空
        val h = newOpts.outHeight
        //原始图与目标标比例
        var widthRatio = 1f
        var heightRatio = 1f
        // A square image is scaled by the target height.
        if (w > h && w > pixelW) {//如果宽度大的话根据目标宽度缩放
            widthRatio = newOpts.outWidth / pixelW
        } else if (w <= h && h > pixelH) {//如果高度高的话根据目标高度缩放
            heightRatio = newOpts.outHeight / pixelH
        }
        var be = 1f//be=1表示不缩放
        if (widthRatio > heightRatio) {
            be = widthRatio
        } else if (widthRatio < heightRatio) {
            be = heightRatio
        }
        // be is truncated, so 1.9 gives 1. With 4000x3000 and pixelW 800, be is 5; the decoder may
        // round that down to a power of two, 4.
        newOpts.inSampleSize = if (be > 0) be.toInt() else 1
        // A fresh stream is needed because the bounds pass consumed the first one.
        isBm = ByteArrayInputStream(baos.toByteArray())//重新读取压缩后的数据生成新图
        bitmap = BitmapFactory.decodeStream(isBm, null, newOpts)
        return bitmap
    }

    /**
     * 按比例缩小图片
     *
     * @param imgPath 图片路径
     * @param pixelW  目标宽度
     * @param pixelH  目标高度
     * @return 缩小后的bitmap
     */
    fun ratio(imgPath: String, pixelW: Float, pixelH: Float): Bitmap {
        val newOpts = BitmapFactory.Options()
        //开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565
        // Null here because only bounds are read.
        var bitmap = BitmapFactory.decodeFile(imgPath, newOpts)
        newOpts.inJustDecodeBounds = false
        val w = newOpts.outWidth//当前图片宽和高，这里的bitmap是个空
        val h = newOpts.outHeight
        //原始图与目标标比例
        var widthRatio = 1f
        var heightRatio = 1f
        if (w > h && w > pixelW) {//如果宽度大的话根据目标宽度缩放
            widthRatio = newOpts.outWidth / pixelW
        } else if (w <= h && h > pixelH) {//如果高度高的话根据目标高度缩放
            heightRatio = newOpts.outHeight / pixelH
        }
        var be = 1f//be=1表示不缩放
        if (widthRatio > heightRatio) {
            be = widthRatio
        } else if (widthRatio < heightRatio) {
            be = heightRatio
        }
        newOpts.inSampleSize = if (be > 0) be.toInt() else 1
        bitmap = BitmapFactory.decodeFile(imgPath, newOpts)
        return bitmap
    }
}
