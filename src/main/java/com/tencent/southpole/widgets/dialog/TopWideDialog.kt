/*
 * Base dialog whose window sits at the top of the screen at full width and content height, with
 * padding read from a dimension resource and the top_dialog_animation style. The window setup runs
 * at construction and again after each setContentView.
 */
package com.tencent.southpole.widgets.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import com.tencent.southpole.widgets.R

abstract class TopWideDialog(context: Context, themeResId: Int) : Dialog(context, themeResId), DialogInterface {

    init {
        setWindow()
    }

    private fun setWindow() {
        window?.setGravity(Gravity.TOP)
        val padding = context.resources.getDimensionPixelSize(R.dimen.D_dialog_bottom_padding)
        val dialogParams = window?.attributes
        // Horizontal padding is half the vertical: a 32px dimension gives 16px left and right and
        // 32px top and bottom.
        window?.decorView?.setPadding(padding / 2, padding, padding / 2, padding)

        if (padding == 0 && dialogParams != null) {
            dialogParams.horizontalMargin = 0F
        }

        dialogParams?.let {
            window?.attributes = it
        }
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setWindowAnimations(R.style.top_dialog_animation)
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        setWindow()
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        setWindow()
    }
}
