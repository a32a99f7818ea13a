/*
 * Base dialog that pins its window to the bottom of the screen at full width and content height,
 * and pads the decor view from a dimension resource. The same window setup runs once at
 * construction and again after each setContentView overload, so the layout is reapplied once
 * content is attached.
 */
package com.tencent.southpole.widgets.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.WindowManager.LayoutParams

import com.tencent.southpole.widgets.R

/**
 * @ClassName: BottomWideDialog
 * @Description: Dialog基类,居中位于底部且左右两边边距统一
 */
abstract class BottomWideDialog(context: Context, themeResId: Int) : Dialog(context, themeResId),
    DialogInterface {

    init {
        setWindow()
    }

    private fun setWindow() {
        //设置dialog底部居中
        val dialogWindow = window
        dialogWindow?.setGravity(Gravity.BOTTOM)

        //获得window窗口的属性
        var lp: LayoutParams? = null
        //BottomMargin = MarginWidth /2

        val marginWidth = context.resources.getDimensionPixelSize(R.dimen.D_dialog_bottom_padding)
        lp = dialogWindow?.attributes
        //设置背景位置背景
        dialogWindow?.decorView?.apply {
            // Each side gets half the margin and the top and bottom get the full margin. For
            // example, a 32px dimension gives 16px on the left and right and 32px on the top and
            // bottom.
            setPadding(marginWidth/2, marginWidth, marginWidth/2, marginWidth)
        }
        if (marginWidth == 0) {
            lp?.horizontalMargin = 0F
        }
        //将属性设置给窗体
        dialogWindow?.attributes = lp
        dialogWindow?.setLayout(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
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
