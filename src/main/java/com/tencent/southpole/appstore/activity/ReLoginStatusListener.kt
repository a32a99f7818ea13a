/*
 * Handles a login status callback by comparing the current account with the one the page holds.
 * Only on a change does it update the page, call setLoginData and trigger the OnLogin JavaScript
 * function.
 */
package com.tencent.southpole.appstore.activity

import com.tencent.southpole.authenticatemanager.Authentication
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.model.repositories.LoginStatusCallback
import com.tencent.southpole.common.utils.log.Log

class ReLoginStatusListener(private val bridge: BaseWebActivity.JSBridgeObject) : LoginStatusCallback {
        override fun onLoginStatus(success: Boolean) {
            val authentication =
                AccountRepository.getInstance().currentAccount.value as Authentication?
            if (bridge.mWeakReference?.get()?.auth != authentication) {
                bridge.mWeakReference?.get()?.auth = authentication
                bridge.mWeakReference?.get()?.setLoginData(authentication)
                bridge.mWeakReference?.get()?.mAgentWeb?.jsAccessEntrace?.quickCallJs("OnLogin")
                Log.d(BaseWebActivity.TAG, "quickCallJs(\"OnLogin\") $authentication")
            }
        }
    }
