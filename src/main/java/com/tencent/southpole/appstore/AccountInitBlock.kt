/*
 * Passes login app IDs, the login activity class and an alternate-login dialog callback to the
 * shared account repository during startup.
 */
package com.tencent.southpole.appstore

import com.tencent.southpole.appstore.activity.LoginActivity
import com.tencent.southpole.appstore.utils.OtherLogin
import com.tencent.southpole.common.model.repositories.AccountRepository

class AccountInitBlock(private val application: MainApplication) : () -> Unit {

    override fun invoke() {
        // The base URL is the appstore.api.url system property or its default, with a trailing
        // slash appended.
        AccountRepository.instance.init(
            application,
            "YOUR_QQ_APP_ID",
            "YOUR_WECHAT_APP_ID",
            System.getProperty("appstore.api.url", "https://api.store.example") + "/",
            LoginActivity::class.java,
            AccountOtherLoginRef(OtherLogin)
        )
    }
}
