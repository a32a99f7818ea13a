/*
 * Shows a cancelable bottom dialog whose data-bound layout renders the given ActivateGPass. Its
 * confirm button sends BUTTON_POSITIVE to the listener set through setOnClickListener, then
 * dismisses. With no listener set, the button only closes the dialog.
 */
package com.tencent.southpole.welfare.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.Button
import androidx.databinding.DataBindingUtil
import com.tencent.southpole.welfare.databinding.GpassDialogNotMeetConditionsBinding
import com.tencent.southpole.widgets.R
import com.tencent.southpole.widgets.dialog.BottomWideDialog
import jce.southpole.ActivateGPass

class GPassNotMeetConditionDialog(context: Context, val data: ActivateGPass): BottomWideDialog(context, R.style.CustomDialog) {

    private var mClickListener: DialogInterface.OnClickListener? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        val binding: GpassDialogNotMeetConditionsBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), com.tencent.southpole.welfare.R.layout.gpass_dialog_not_meet_conditions, null, false)
        // Must be set before the layout is shown, since the layout's bindings read their values
        // from data.
        binding.data = data
        setContentView(binding.root)
        setCancelable(true)
        // Looked up by id rather than through a binding field. A layout without btn_confirm makes
        // this call fail with a null pointer.
        binding.root.findViewById<Button>(com.tencent.southpole.welfare.R.id.btn_confirm)
            .setOnClickListener {
                mClickListener?.onClick(this@GPassNotMeetConditionDialog, DialogInterface.BUTTON_POSITIVE)
                dismiss()
            }
    }

    fun setOnClickListener(clickListener: DialogInterface.OnClickListener) {
        mClickListener = clickListener
    }
}
