/*
 * Bottom dialog with a title, body text, a labelled checkbox and up to two buttons, all found in
 * one layout inflated at construction. Callers then fill in the texts and attach button listeners
 * through the setters. Every setter reaches its view with !!, so the setters depend on the views
 * found in initView. Until a listener replaces it, the left button just dismisses the dialog.
 */
package com.tencent.southpole.widgets.dialog

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.annotation.StringRes

import com.tencent.southpole.widgets.R

class CustomCheckDialog @JvmOverloads constructor(
    context: Context, themeResId: Int = 0
) : BottomWideDialog(context, R.style.CustomDialog) {
    private var dialogContent: TextView? = null
    private var dialogTitle: TextView? = null

    private var rightButton: TextView? = null
    private var leftButton: TextView? = null
    private var checkbox: CheckBox? = null
    private var checkboxContent: TextView? = null
    private var dividerLine: View? = null
    /**
     * Only setChecked writes this field. The isChecked() method reads the checkbox view, not this
     * field.
     */
    private var isChecked = false

    init {
        initView(context)
    }

    /**
     * 初始化Dialog
     */
    private fun initView(context: Context) {
        val view = View.inflate(context, R.layout.custom_check_dialog, null)
        // This call goes through the BottomWideDialog override, so the bottom full-width window
        // layout is applied again after the content is set.
        setContentView(view)
        // The back key and taps outside the dialog do not close it. Only dismiss(), for example
        // through a button, closes it.
        setCancelable(false)
        leftButton = findViewById(R.id.dialog_left_btn)
        rightButton = findViewById(R.id.dialog_right_btn)
        dialogTitle = findViewById(R.id.dialog_title)
        dialogContent = findViewById(R.id.dialog_content)
        dividerLine = findViewById(R.id.vertical_line)
        checkbox = findViewById<CheckBox>(R.id.dialog_checkbox)
        checkboxContent = findViewById(R.id.dialog_checkbox_content)

        // This is the default left action. setDialogLeftButtonListener replaces it.
        leftButton!!.setOnClickListener { dismiss() }
    }


    fun setDialogTitle(title: CharSequence?) {
        dialogTitle!!.text = title
    }

    /**
     * Both setTitle overloads write into the layout's title view instead of the window title.
     */
    override fun setTitle(title: Int) {
        setDialogTitle(title)
    }

    override fun setTitle(title: CharSequence?) {
        setDialogTitle(title)
    }

    fun setDialogTitle(@StringRes title: Int) {
        dialogTitle!!.setText(title)
    }

    fun setLeftButtonTitle(@StringRes title: Int) {
        leftButton!!.setText(title)
    }

    fun setRightButtonTitle(@StringRes title: Int) {
        rightButton!!.setText(title)
    }

    fun setRightButtonTitle(title: String?) {
        rightButton!!.text = title
    }

    fun setCheckboxContent(content: String?) {
        checkboxContent!!.text = content
    }

    fun isChecked(): Boolean {
        return checkbox!!.isChecked
    }

    fun setChecked(value: Boolean) {
        if (this.isChecked != value) {
            this.isChecked = value
        }
        checkbox!!.isChecked = value
    }

    /**
     * 设置dialog正文
     *
     * @param content 正文
     */
    fun setDialogContent(content: String?) {
        dialogContent!!.text = content
    }

    fun setDialogContent(@StringRes content: Int) {
        dialogContent!!.setText(content)
    }

    /**
     * 设置可点击的文本
     *
     * @param content spannable
     */
    fun setDialogContentSpan(content: SpannableString?) {
        // The body is made visible here. LinkMovementMethod makes clickable spans in the text
        // react to taps.
        dialogContent!!.visibility = View.VISIBLE
        dialogContent!!.text = content
        dialogContent!!.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setDialogLeftButtonListener(listener: View.OnClickListener?) {
        leftButton!!.setOnClickListener(listener)
        // Showing either button also shows the divider line, so the divider appears whenever at
        // least one listener is set.
        dividerLine!!.visibility = View.VISIBLE
        leftButton!!.visibility = View.VISIBLE
    }

    fun setDialogRightButtonListener(listener: View.OnClickListener?) {
        rightButton!!.setOnClickListener(listener)
        dividerLine!!.visibility = View.VISIBLE
        rightButton!!.visibility = View.VISIBLE
    }

    companion object
}
