/*
 * Builds a bottom dialog with an optional title, subtitle, text body or caller-supplied content
 * view, and up to two buttons. initView runs once from the constructor, inflates the layout, sizes
 * the window by orientation and caches every child view, so each setter depends on it having run.
 * The setters only toggle visibility and text on those cached views. The text body and the custom
 * view area exclude each other, and the button row hides itself once both buttons are hidden.
 */
package com.tencent.southpole.widgets.dialog

import android.content.Context
import android.content.res.Configuration
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.tencent.southpole.widgets.R

/**
 * The layout must contain every id looked up in initView, because each setter dereferences its
 * view with !! and would throw otherwise.
 */
open class CustomDialog @JvmOverloads constructor(context: Context, res: Int = 0) : BottomWideDialog(context, R.style.CustomDialog) {
    private var dialogTitle: TextView? = null
    private var dialogSubTitle: TextView? = null
    private var dialogContent: TextView? = null
    private var dialogContent2: TextView? = null
    private var leftButton: TextView? = null
    private var rightButton: TextView? = null
    private var containerView: FrameLayout? = null
    private var customView: FrameLayout? = null
    private var dividerLine: View? = null
    private var buttonLayout: ViewGroup? = null

    private fun initView(context: Context) {
        // Orientation is read once at construction, so the width chosen here stays fixed if the
        // device rotates while the dialog exists.
        val orientation = context.resources.configuration.orientation
        val contentView = View.inflate(context, R.layout.custom_dialog, null)
        setContentView(contentView)
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // In portrait the window spans the full width; in landscape it gets a fixed width from
            // a dimension resource, and in both cases the height follows the content.
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            window!!.setLayout(
                contentView.resources.getDimensionPixelSize(R.dimen.d411),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // With cancelling disabled, back presses and outside touches do not close the dialog; it
        // closes only through dismiss(), which the left button calls by default.
        setCancelable(false)
        leftButton = findViewById(R.id.dialog_left_btn)
        rightButton = findViewById(R.id.dialog_right_btn)
        dialogTitle = findViewById(R.id.dialog_title)
        dialogSubTitle = findViewById(R.id.dialog_sub_title)
        dialogContent = findViewById(R.id.dialog_content)
        dialogContent2 = findViewById(R.id.dialog_content2)
        dividerLine = findViewById(R.id.vertical_line)
        customView = findViewById(R.id.custom_view)
        containerView = findViewById(R.id.container)
        buttonLayout = findViewById(R.id.button_layout)
        // This default listener is replaced by any later setDialogLeftButtonListener call, after
        // which the left button no longer dismisses unless the new listener does.
        leftButton!!.setOnClickListener { dismiss() }
    }

    override fun show() {
        super.show()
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

    /**
     * Both setTitle overrides route framework title calls to the custom title view, which also
     * makes it visible.
     */
    override fun setTitle(textId: Int) {
        setDialogTitle(textId)
    }

    override fun setTitle(titleName: CharSequence?) {
        setDialogTitle(titleName)
    }

    fun setDialogTitle(textId: Int) {
        dialogTitle!!.setText(textId)
        dialogTitle!!.visibility = View.VISIBLE
    }

    fun setDialogTitle(titleName: CharSequence?) {
        dialogTitle!!.text = titleName
        dialogTitle!!.visibility = View.VISIBLE
    }

    fun hideDialogTitle() {
        dialogTitle!!.visibility = View.GONE
    }

    /**
     * Passing null or "" hides the subtitle, while any other text shows it, so callers can clear
     * it without a separate hide method.
     */
    fun setDialogSubTitle(titleName: CharSequence?) {
        dialogSubTitle!!.text = titleName
        if(titleName != null && titleName.isNotEmpty())
            dialogSubTitle!!.visibility = View.VISIBLE
        else
            dialogSubTitle!!.visibility = View.GONE
    }

    fun setLeftButtonTitle(textId: Int) {
        // getString never returns null, so this overload always shows the button.
        setLeftButtonTitle(leftButton!!.context.getString(textId))
    }

    fun setLeftButtonTitle(text: String?) {
        // Passing null hides the left button and collapses the whole row only if the right button
        // is already gone. For example, calling setRightButtonTitle(null) and then
        // setLeftButtonTitle(null) leaves buttonLayout GONE.
        if (text == null) {
            leftButton!!.visibility = View.GONE
            if(rightButton!!.visibility == View.GONE)
                buttonLayout!!.visibility = View.GONE
        } else {
            leftButton!!.text = text
            leftButton!!.visibility = View.VISIBLE
            buttonLayout!!.visibility = View.VISIBLE
        }
    }

    fun setRightButtonTitle(textId: Int) {
        setRightButtonTitle(rightButton!!.context.getString(textId))
    }

    fun setRightButtonTitle(text: String?) {
        if (text == null) {
            // The divider is hidden only on this path, so a left button shown alone has no divider
            // beside it.
            dividerLine!!.visibility = View.GONE
            rightButton!!.visibility = View.GONE
            if(leftButton!!.visibility == View.GONE)
                buttonLayout!!.visibility = View.GONE
        } else {
            rightButton!!.text = text
            rightButton!!.visibility = View.VISIBLE
            buttonLayout!!.visibility = View.VISIBLE
        }
    }

    /**
     * Text content and the custom view share the area: this switches to text mode by hiding
     * customView and showing the container.
     */
    fun setDialogContent(content: String?) {
        customView!!.visibility = View.GONE
        containerView!!.visibility = View.VISIBLE
        dialogContent!!.visibility = View.VISIBLE
        dialogContent!!.text = content
    }

    fun setDialogContent(content: Int) {
        customView!!.visibility = View.GONE
        containerView!!.visibility = View.VISIBLE
        dialogContent!!.visibility = View.VISIBLE
        dialogContent!!.setText(content)
    }

    fun setDialogContentSpan(content: SpannableString?) {
        customView!!.visibility = View.GONE
        dialogContent!!.visibility = View.VISIBLE
        dialogContent!!.text = content
        // LinkMovementMethod makes clickable spans in the text respond to taps.
        dialogContent!!.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setDialogContent2(res: Int) {
        customView!!.visibility = View.GONE
        containerView!!.visibility = View.VISIBLE
    }

    /**
     * removeAllViews makes repeated calls replace the custom content instead of stacking it.
     * Inflating with attachToRoot true adds the new layout straight into customView.
     */
    fun setDialogContentView(res: Int) {
        containerView!!.visibility = View.GONE
        customView!!.visibility = View.VISIBLE
        customView!!.removeAllViews()
        LayoutInflater.from(context).inflate(res, customView, true)
    }

    fun setDialogContentView(view: View?) {
        containerView!!.visibility = View.GONE
        customView!!.visibility = View.VISIBLE
        customView!!.removeAllViews()
        customView!!.addView(view)
    }

    /**
     * These listener setters show the button and divider but leave buttonLayout as it is, so a row
     * collapsed by null titles stays hidden.
     */
    fun setDialogLeftButtonListener(listener: View.OnClickListener?) {
        leftButton!!.setOnClickListener(listener)
        dividerLine!!.visibility = View.VISIBLE
        leftButton!!.visibility = View.VISIBLE
    }

    fun setDialogRightButtonListener(listener: View.OnClickListener?) {
        rightButton!!.setOnClickListener(listener)
        dividerLine!!.visibility = View.VISIBLE
        rightButton!!.visibility = View.VISIBLE
    }

    /**
     * This block sits after the field declarations, so those fields are set up before initView
     * fills them.
     */
    init {
        initView(context)
    }
}
