/*
 * Anchors the dialog window to the bottom of the screen and lifts it by a dimension offset; when
 * that offset is zero it spans the full width with no padding instead.
 */
package com.tencent.southpole.widgets.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.ViewGroup

import com.tencent.southpole.widgets.R

abstract class GpassWideDialog : Dialog, DialogInterface {
    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    init {
        // When there is no window, the safe calls skip every step.
        val win = window
        win?.setGravity(Gravity.BOTTOM)
        val lp = win?.attributes
        lp?.y = context.resources.getDimensionPixelSize(R.dimen.D_dialog_bottom_padding)
        // Without a bottom offset the dialog spans the full width with no padding
        if (lp?.y == 0) {
            window?.decorView?.setPadding(0, 0, 0, 0)
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.horizontalMargin = 0F
        }
        // The changed attributes take effect only once they are assigned back to the window.
        win?.attributes = lp
    }
}
