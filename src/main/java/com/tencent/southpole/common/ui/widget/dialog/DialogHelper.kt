/*
 * Asks the user once to turn on pre-download, but only if it is off and they have not asked not to
 * be reminded. The key NOT_SHOW_PRE_DOWNLOAD_INFO is written only when the checkbox is ticked and
 * a button is pressed. Only the right button changes the setting.
 */
package com.tencent.southpole.common.ui.widget.dialog

import android.content.Context

import com.tencent.southpole.appstore.utils.PreferenceHelper
import com.tencent.southpole.common.utils.SettingUtils
import com.tencent.southpole.common.utils.ToastUtils
import com.tencent.southpole.widgets.R
import com.tencent.southpole.widgets.dialog.CustomCheckDialog

object DialogHelper {
    fun checkAndShowPreDownloadInfoDialog(context: Context) {
        val keyNotShow = "NOT_SHOW_PRE_DOWNLOAD_INFO"
        // Both conditions must hold: once pre-download is on, or the opt-out flag is stored, the
        // dialog is never built.
        if (!SettingUtils.getInstance().isPreDownload() && !PreferenceHelper.getInstance().getBoolean(keyNotShow, false)) {
            val customCheckDialog = CustomCheckDialog(context)
            customCheckDialog.apply {
                setDialogTitle(R.string.open_pre_download_title)
                setDialogContent(R.string.open_pre_download_content)
                setCheckboxContent("不再提醒")
                setLeftButtonTitle(R.string.not_open)
                setRightButtonTitle(R.string.open_now)
                setDialogLeftButtonListener {
                    // Either button stores the opt-out flag when the checkbox is ticked, so
                    // declining with the box ticked also stops later prompts.
                    if (isChecked()) {
                        PreferenceHelper.getInstance().put(keyNotShow, true)
                    }
                    dismiss()
                    ToastUtils.showShortToast(context.getString(R.string.tips_not_open_pre_download))
                }
                setDialogRightButtonListener {
                    if (isChecked()) {
                        PreferenceHelper.getInstance().put(keyNotShow, true)
                    }
                    dismiss()
                    // The setting is written after dismiss, and the toast then confirms it.
                    SettingUtils.getInstance().setPreDownload(true)
                    ToastUtils.showShortToast(context.getString(R.string.tips_open_pre_download))
                }
            }.show()
        }
    }
}
