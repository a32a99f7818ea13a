/*
 * Wraps an OtherLogin as a plain (Context) -> Unit callback that opens its alternate-login dialog.
 */
package com.tencent.southpole.appstore

import android.content.Context

import com.tencent.southpole.appstore.utils.OtherLogin

class AccountOtherLoginRef(private val login: OtherLogin) : (Context) -> Unit {

    override fun invoke(context: Context) {
        login.showOtherLoginDialog(context)
    }

}
