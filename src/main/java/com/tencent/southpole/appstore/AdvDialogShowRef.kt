/*
 * Function object that forwards an ad item, a context and an ad position to showAdvDialog;
 * AdvDialogInitBlock registers it at startup.
 */
package com.tencent.southpole.appstore

import android.content.Context

import com.tencent.southpole.common.model.vo.AdvResItem
import com.tencent.southpole.common.ui.widget.dialog.showAdvDialog

object AdvDialogShowRef : (AdvResItem, Context, Int) -> Unit {
    override fun invoke(item: AdvResItem, context: Context, advPos: Int) {
        showAdvDialog(item, context, advPos)
    }

}
