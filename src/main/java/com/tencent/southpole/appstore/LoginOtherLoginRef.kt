/*
 * Wraps an OtherLogin as a (Context) -> Unit callback that opens its alternate-login dialog;
 * LoginInitBlock passes it on.
 */
package com.tencent.southpole.appstore

import android.content.Context

import com.tencent.southpole.appstore.utils.OtherLogin

class LoginOtherLoginRef(private val login: OtherLogin) : (Context) -> Unit {

    override fun invoke(context: Context) {
        login.showOtherLoginDialog(context)
    }

}
