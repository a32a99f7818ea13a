/*
 * Opens the fragment's feedback screen once a login check reports success; a failed login does
 * nothing and logs nothing.
 */
package com.tencent.southpole.appstore.fragment

import com.tencent.southpole.common.model.repositories.LoginStatusCallback
import com.tencent.southpole.common.utils.log.Log

class AppDetailLoginStatusCallback(private val fragment: AppDetailFragment) : LoginStatusCallback {

    override fun onLoginStatus(success: Boolean) {
        if (success) {
            Log.d(AppDetailFragment.TAG, "onLoginStatus success")
            fragment.launchFeedbackActivity()
        }
    }
}
