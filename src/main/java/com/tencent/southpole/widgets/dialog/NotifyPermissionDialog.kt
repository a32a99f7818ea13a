/*
 * Shows a bottom dialog asking the user to enable notifications, in one of two layouts chosen at
 * construction. initView inflates the chosen layout, sizes the window and caches the close and
 * enable buttons. The two listener setters attach behaviour to those buttons.
 */
package com.tencent.southpole.widgets.dialog

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.tencent.southpole.widgets.R

open class NotifyPermissionDialog @JvmOverloads constructor(context: Context, btnLayout: Int = 0) : BottomWideDialog(context, R.style.CustomDialog) {
    private var closeButton: ImageView? = null
    private var enableButton: TextView? = null

    // btnLayout == 1 selects the first layout variant and its taller portrait height
    private fun initView(context: Context, btnLayout: Int = 0) {
        val orientation = context.resources.configuration.orientation
        val contentView: View = if(btnLayout == 1) {
            View.inflate(context, R.layout.dialog_notify_permission1, null)
        } else {
            View.inflate(context, R.layout.dialog_notify_permission2, null)
        }
        setContentView(contentView)
        // In portrait the height is fixed per variant rather than following the content; in
        // landscape the width is fixed and the height wraps.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            val height = if(btnLayout == 1) contentView.resources.getDimensionPixelSize(R.dimen.d216) else contentView.resources.getDimensionPixelSize(R.dimen.d138)
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
        } else {
            window!!.setLayout(
                contentView.resources.getDimensionPixelSize(R.dimen.d411),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // Cancelling is off, and no close listener is attached here, so the caller must set one
        // for the close button to do anything.
        setCancelable(false)
        closeButton = findViewById(R.id.notify_close)
        enableButton = findViewById(R.id.enable_notify_btn)
    }

    override fun show() {
        super.show()
        // The log tag is shared with CustomDialog, so filtering logs by "CustomDialog" shows
        // events from both dialogs.
        Log.d("CustomDialog", "show")
    }

    override fun dismiss() {
        super.dismiss()
        Log.d("CustomDialog", "dismiss")
    }

    override fun hide() {
        super.hide()
        Log.d("CustomDialog", "hide")
    }

    fun setDialogCloseButtonListener(listener: View.OnClickListener?) {
        closeButton!!.setOnClickListener(listener)
    }
    fun setDialogEnableButtonListener(listener: View.OnClickListener?) {
        enableButton!!.setOnClickListener(listener)
    }

    /**
     * This init block sits after the field declarations, so the buttons are found after those
     * fields are set up.
     */
    init {
        initView(context, btnLayout)
    }
}
