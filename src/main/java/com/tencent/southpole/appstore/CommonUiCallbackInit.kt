/*
 * Installs the app's theme and two dialog builders into UiCallback's function slots, so common
 * code can show a plain message dialog or a checkbox dialog without knowing the app's widgets;
 * invoke has to run before such a dialog is wanted.
 */
package com.tencent.southpole.appstore

import com.tencent.southpole.common.utils.UiCallback
import com.tencent.southpole.widgets.dialog.CustomDialog
import com.tencent.southpole.widgets.dialog.showCheckDialog

/**
 * Gives the common module the app's dialogs and theme (its download prompts show through these).
 */
object CommonUiCallbackInit : () -> Unit {

    override fun invoke() {
        UiCallback.getThemeRunnable = { R.style.AppTheme }
        UiCallback.showDialogRunnable = { context, title, content, buttonTitle ->
            CustomDialog(context).apply {
                setDialogTitle(title)
                setDialogContent(content)
                setRightButtonTitle(buttonTitle)
                // The single right button only dismisses; nothing is reported back to the caller.
                setDialogRightButtonListener { dismiss() }
            }.show()
        }
        // Unlike the plain dialog slot, this one receives content before title, and that order is
        // passed through unchanged to showCheckDialog.
        UiCallback.showCheckDialogRunnable = { context, content, title, buttonTitle, checkboxContent, checkedBlock ->
            showCheckDialog(context, content, title, buttonTitle, checkboxContent, checkedBlock)
        }
    }
}
