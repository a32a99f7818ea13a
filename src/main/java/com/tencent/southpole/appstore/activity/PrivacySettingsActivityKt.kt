/*
 * Runs an action only when an account is signed in, and otherwise prompts for login and runs the
 * action on success. The JvmName keeps Java callers using PrivacySettingsActivityKt.
 */
@file:JvmName("PrivacySettingsActivityKt")

package com.tencent.southpole.appstore.activity

import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.model.repositories.LoginStatusCallback
import com.tencent.southpole.common.ui.base.BaseApplication

fun checkLoginAndRun(runnable: () -> Unit) {
    if (AccountRepository.getInstance().currentAccount.value != null) {
        runnable()
    } else {
        // With no current activity, login cannot be shown and the action is dropped silently.
        val activity = BaseApplication.getApplication().currentActivity
        activity?.let {
            AccountRepository.getInstance().uniLogin(it, object : LoginStatusCallback {
                override fun onLoginStatus(success: Boolean) {
                    if (success) {
                        runnable()
                    }
                }
            })
        }
    }
}
