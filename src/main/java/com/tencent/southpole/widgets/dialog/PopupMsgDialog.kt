/*
 * Shows a top, non-cancelable message dialog with a title, a subtitle and, in the icon layout, an
 * image loaded with Glide each time it is shown. Touch events on the dialog go to a
 * GestureDetector. Its GestureListener turns taps inside a vertical band into calls to the button
 * listener and upward flings into calls to the dismiss listener. The gesture listener is created
 * during construction, so the listener setters work any time afterwards. setDialogIcon must come
 * before show for the image to load.
 */
package com.tencent.southpole.widgets.dialog

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon
import com.tencent.southpole.widgets.R

open class PopupMsgDialog @JvmOverloads constructor(context: Context, hasIcon: Int = 0) :
    TopWideDialog(context, R.style.CustomDialog) {
    private var fuliIcon: ImageView? = null
    private var dialogButton: View? = null
    private var dialogTitle: TextView? = null
    private var dialogSubTitle: TextView? = null
    /**
     * iconUrl is read only in show, so changing it while the dialog is showing has no effect until
     * the next show.
     */
    private var iconUrl: String = ""
    private var mGestureDetector: GestureDetector? = null
    private var mGestureListener: GestureListener? = null

    init {
        initView(context, hasIcon)
    }

    private fun initView(context: Context, hasIcon: Int = 0) {
        val contentView: View
        val orientation = context.getResources().getConfiguration().orientation
        // hasIcon selects the layout here: 1 picks the icon variant, any other value the plain
        // one.
        if (hasIcon == 1) {
            contentView = View.inflate(context, R.layout.popup_msg_dialog1, null)
        } else {
            contentView = View.inflate(context, R.layout.popup_msg_dialog0, null)
        }
        setContentView(contentView)
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // In portrait the window is full width with a fixed d136 height. In landscape it has a
            // fixed d411 width and wraps its height.
            val height: Int =
                contentView.getResources().getDimensionPixelSize(R.dimen.d136)
            window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height
            )
        } else {
            val width = contentView.getResources().getDimensionPixelSize(R.dimen.d411)
            window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        setCancelable(false)

        dialogTitle = findViewById(R.id.dialog_title)
        dialogSubTitle = findViewById(R.id.dialog_sub_title)
        // fuliIcon stays null in the plain layout, which makes show skip image loading.
        if (hasIcon == 1) {
            fuliIcon = findViewById(R.id.fuli_icon)
        }
        dialogButton = findViewById(R.id.popup_dialog)
        mGestureListener = GestureListener()
        // The detector keeps this listener instance, so the later setDialogButtonListener and
        // setDismissListener calls change what the gestures trigger.
        mGestureDetector = GestureDetector(context, mGestureListener!!)
    }

    override fun show() {
        super.show()
        // Inside run, this is the ImageView, so the qualified this is needed to give Glide the
        // dialog's context. The request for iconUrl goes into the view through the loadIcon and
        // intoIcon extensions.
        fuliIcon?.run {
            val requestManager = Glide.with(this@PopupMsgDialog.context)
            val requestBuilder = requestManager.loadIcon(iconUrl)
            requestBuilder.intoIcon(this)
        }
        Log.d(TAG, "show")
    }

    override fun dismiss() {
        super.dismiss()
        Log.d(TAG, "dismiss")
    }

    override fun hide() {
        super.hide()
        Log.d(TAG, "hide")
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Each event reaches the detector first and then the default Dialog handling. The
        // detector's own return value is ignored.
        mGestureDetector?.onTouchEvent(event)
        return super.onTouchEvent(event)

    }

    fun setDialogTitle(title: Int) {
        dialogTitle!!.setText(title)
        dialogTitle!!.visibility = View.VISIBLE
    }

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
        if (title != null && title.length > 0) {
            dialogSubTitle!!.visibility = View.VISIBLE
        } else {
            dialogSubTitle!!.visibility = View.GONE
        }
    }

    fun setDialogIcon(iconUrl: String) {
        this.iconUrl = iconUrl
    }

    /**
     * Passing null clears the click callback.
     */
    fun setDialogButtonListener(listener: View.OnClickListener?) {
        mGestureListener?.setDialogListener(listener)
    }

    fun setDialogDismissListener(listener: View.OnClickListener?) {
        mGestureListener?.setDismissListener(listener)
    }

    companion object {
        private const val TAG = "PopupMsgDialog"
    }

    private class GestureListener : GestureDetector.OnGestureListener {
        private var mListener: View.OnClickListener? = null
        private var dismissListener: View.OnClickListener? = null

        fun setDialogListener(listener: View.OnClickListener?) {
            mListener = listener
        }

        fun setDismissListener(listener: View.OnClickListener?) {
            dismissListener = listener
        }

        // A tap inside the vertical band of the content counts as a button click
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            Log.d(TAG, "onSingleTapUp ${e.y}")
            // The bounds are strict: a tap at y 150 fires the listener, while taps at exactly 60
            // or 300 do not. The listener receives a null view.
            if (e.y > 60f && e.y < 300f) {
                mListener?.onClick(null)
            }
            return false
        }

        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onShowPress(e: MotionEvent) {

        }

        override fun onScroll(
            e1: MotionEvent,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            return false
        }

        override fun onLongPress(e: MotionEvent) {

        }

        // An upward fling dismisses the dialog
        override fun onFling(
            e1: MotionEvent,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // Only vertical travel is checked, and velocity is ignored. A fling from y 400 up to y
            // 300 gives 100, which is above 60 and calls the dismiss listener. A downward fling
            // gives a negative value and does nothing.
            if (e1.y - e2.y > 60) {
                dismissListener?.onClick(null)
            }
            return true
        }

    }
}
