/*
 * Shows a top dialog with a title and an optional subtitle that the user cannot cancel. Its width
 * is fixed once at construction from the current orientation. Dialog's standard setTitle calls are
 * routed to the layout's own title view. Calls to show, dismiss and hide are logged.
 */
package com.tencent.southpole.widgets.dialog

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.tencent.southpole.widgets.R

open class PopTipDialog @JvmOverloads constructor(context: Context, themeResId: Int = 0) :
    TopWideDialog(context, R.style.CustomDialog) {
    private var dialogTitle: TextView? = null
    private var dialogSubTitle: TextView? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        // Orientation is read only once, here, so a later rotation does not resize the window.
        val orientation = context.getResources().getConfiguration().orientation
        val contentView = View.inflate(context, R.layout.pop_tip_dialog, null)
        setContentView(contentView)
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // In portrait the window fills the width and wraps its content height. In landscape it
            // takes a fixed width from the d411 dimension.
            window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else {
            val width = contentView.getResources().getDimensionPixelSize(R.dimen.d411)
            window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The back key and outside taps do not close the dialog, so the caller must dismiss it.
        setCancelable(false)

        // These views are looked up after setContentView. The !! in the setters throws if the
        // layout lacks either id.
        dialogTitle = findViewById(R.id.dialog_title)
        dialogSubTitle = findViewById(R.id.dialog_sub_title)
    }

    override fun show() {
        super.show()
        Log.d("PopTipDialog", "show")
    }

    override fun dismiss() {
        super.dismiss()
        Log.d("PopTipDialog", "dismiss")
    }

    override fun hide() {
        super.hide()
        Log.d("PopTipDialog", "hide")
    }

    fun setDialogTitle(title: Int) {
        dialogTitle!!.setText(title)
        dialogTitle!!.visibility = View.VISIBLE
    }

    /**
     * Both setTitle overloads are redirected so that titles set through the Dialog API show up in
     * the layout's own title view, made visible.
     */
    override fun setTitle(title: Int) {
        setDialogTitle(title)
    }

    override fun setTitle(title: CharSequence?) {
        setDialogTitle(title)
    }

    fun setDialogTitle(title: CharSequence?) {
        dialogTitle!!.text = title
        dialogTitle!!.visibility = View.VISIBLE
    }

    fun setDialogSubTitle(title: CharSequence?) {
        dialogSubTitle!!.setText(title)
        // A subtitle of "" or null hides the view. A blank one such as " " has a length above zero
        // and stays visible.
        if (title != null && title.length > 0) {
            dialogSubTitle!!.visibility = View.VISIBLE
        } else {
            dialogSubTitle!!.visibility = View.GONE
        }
    }
}
