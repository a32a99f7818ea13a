/*
 * Builds, fills and shows a check dialog in one call, and passes the checkbox state to the
 * callback when the right button is pressed. The dialog attaches to the current activity when the
 * app is in the foreground. Otherwise it uses the given context with an overlay window type.
 */
@file:JvmName("CustomCheckDialogKt")

package com.tencent.southpole.widgets.dialog

import android.content.Context
import android.os.Build
import android.view.WindowManager

import com.tencent.southpole.common.ui.base.BaseApplication

fun showCheckDialog(
    context: Context,
    content: String,
    title: String,
    rightButtonText: String,
    checkboxContent: String,
    rightButtonRunnable: (Boolean) -> Unit
) {
    val customDialog: CustomCheckDialog
    //如果当前app有界面在显示那么显示app当前的activity
    val activity = BaseApplication.getApplication().currentActivity
    val isForeground = BaseApplication.getApplication().isAppForeground()
    if (activity != null && isForeground) {
        customDialog = CustomCheckDialog(activity)
    } else {
        //如果当前app界面都没有显示，那么直接使用全屏可覆盖的type来弹出dialog
        customDialog = CustomCheckDialog(context)
        // From Android O onward, app overlay windows must use TYPE_APPLICATION_OVERLAY. Older
        // versions use TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            customDialog.window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
        } else {
            customDialog.window?.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT)
        }
    }
    customDialog.setDialogContent(content)
    customDialog.setDialogTitle(title)
    customDialog.setRightButtonTitle(rightButtonText)
    customDialog.setCheckboxContent(checkboxContent)
    // The checkbox is read at click time, the callback runs, and then the dialog is dismissed.
    customDialog.setDialogRightButtonListener {
        rightButtonRunnable(customDialog.isChecked())
        //销毁Dialog
        customDialog.dismiss()
    }
    customDialog.show()
}
