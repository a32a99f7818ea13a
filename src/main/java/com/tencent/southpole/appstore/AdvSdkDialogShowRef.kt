/*
 * Forwards an SDK ad popup handle, which may be null, and a context to showSdkAdvDialog;
 * AdvDialogInitBlock registers it.
 */
package com.tencent.southpole.appstore

import android.content.Context

import com.tencent.mia.advservice.sdk.popup.AdvPopupApi
import com.tencent.southpole.common.ui.widget.dialog.showSdkAdvDialog

object AdvSdkDialogShowRef : (AdvPopupApi?, Context) -> Unit {

    override fun invoke(api: AdvPopupApi?, context: Context) {
        showSdkAdvDialog(api, context)
    }

}
