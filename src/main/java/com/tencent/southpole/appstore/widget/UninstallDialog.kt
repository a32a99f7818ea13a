/*
 * A full-screen dialog with no title, a transparent background and no dimming, showing the
 * dialog_uninstall layout. Clicks on its confirm and cancel buttons are passed to listeners that
 * can be set after construction.
 */
package com.tencent.southpole.appstore.widget

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button

import com.tencent.southpole.appstore.R

class UninstallDialog @JvmOverloads constructor(context: Context, themeResId: Int = -1) : Dialog(context, android.R.style.Theme) {
    private var mConfirmListener: View.OnClickListener? = null
    private var mCancelListener: View.OnClickListener? = null

    init {
        val window = window
        // Window features must be requested before setContentView below, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val layoutParams = window.attributes
        layoutParams.alpha = 1f
        layoutParams.dimAmount = 0f
        window.attributes = layoutParams
        setContentView(R.layout.dialog_uninstall)
        val confirmButton = findViewById<Button>(R.id.dialog_uninstall_confirm)
        // The field is read at click time, so a listener set later still takes effect; with no
        // listener, a click does nothing and the dialog stays open.
        confirmButton.setOnClickListener { view -> mConfirmListener?.onClick(view) }
        val cancelButton = findViewById<Button>(R.id.dialog_uninstall_cancel)
        cancelButton.setOnClickListener { view -> mCancelListener?.onClick(view) }
    }

    /**
     * A later call replaces the earlier listener.
     */
    fun setConfirmListener(listener: View.OnClickListener) {
        mConfirmListener = listener
    }

    fun setCancelListener(lister: View.OnClickListener) {
        mCancelListener = lister
    }
}
