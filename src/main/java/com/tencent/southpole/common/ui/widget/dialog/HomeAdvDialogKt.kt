/*
 * Sets the item and position on a new HomeAdvDialog before show, because its onCreate reads them.
 */
@file:JvmName("HomeAdvDialogKt")

package com.tencent.southpole.common.ui.widget.dialog

import android.content.Context

import com.tencent.southpole.common.model.vo.AdvResItem

fun showAdvDialog(item: AdvResItem, context: Context, advPos: Int) {
    HomeAdvDialog(context).apply {
        advResInfo = item
        this.advPos = advPos
        show()
    }
}
