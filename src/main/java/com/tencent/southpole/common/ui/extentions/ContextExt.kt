package com.tencent.southpole.common.ui.extentions

import android.content.Context

fun Context.dp2px(dpValue: Int): Int {
    val scale: Float = this.resources.displayMetrics.density
    // Rounds to nearest: 10dp at density 1.5 is 15.5, which becomes 16.
    return (dpValue * scale + 0.5f).toInt()
}

/**
 * The same conversion with the context passed as an argument, as `dp2px(context, 16)`.
 */
@JvmName("dp2pxOf")
fun dp2px(context: Context, dpValue: Int): Int = context.dp2px(dpValue)
