package com.tencent.southpole.common.utils

import android.content.Context

object UiCallback {

    /**
     * Null until a host sets it, so callers must handle the unset case.
     */
    var showDialogRunnable: ((context: Context, btnTitle: String, title: String, content: String) -> Unit)? = null

    var showCheckDialogRunnable: ((context: Context, positive: String, negative: String, title: String, content: String, checkedBlock: (isCheck: Boolean) -> Unit) -> Unit)? = null

    /**
     * Reading this before it is assigned throws UninstallStrategyException-free
     * UninitializedPropertyAccessException.
     */
    lateinit var getThemeRunnable: () -> Int

    /**
     * The answer to a check dialog. It is passed as the dialog's checkedBlock, so the confirm
     * button reaches onPositiveClick with the checkbox state.
     */
    interface ICheckDialogCallback : (Boolean) -> Unit {
        fun onPositiveClick(allowTraffic: Boolean)

        fun onNegativeClick(allowTraffic: Boolean)

        override fun invoke(allowTraffic: Boolean) = onPositiveClick(allowTraffic)
    }
}
