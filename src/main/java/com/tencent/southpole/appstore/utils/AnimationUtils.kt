/*
 * Loads an animated drawable into an ImageView and starts it, or stops the drawable the view
 * already holds. A null view or a drawable that is not Animatable makes both methods do nothing.
 */
package com.tencent.southpole.appstore.utils

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView

object AnimationUtils {
    /**
     * 开始动画
     */
    fun startAnim(imageView: ImageView?, resId: Int) {
        //设置作为动画的图片资源
        imageView?.setImageResource(resId)
        //获得动画对象
        val drawable: Drawable? = imageView?.drawable
        if (drawable is Animatable) {
            // A drawable that is already running is left alone, so calling again does not restart
            // it.
            if (!drawable.isRunning) {
                //开始执行动画
                drawable.stop()
                drawable.start()
            }
        }
    }

    /**
     * 停止动画
     */
    fun stopAnim(imageView: ImageView?) {
        val drawable: Drawable? = imageView?.drawable
        if (drawable is Animatable) {
            drawable.stop()
        }
    }
}
