/*
 * Initialises the account repository as AccountInitBlock does, but with alternate login app IDs, a
 * fixed base URL and LoginOtherLoginRef.
 */
package com.tencent.southpole.appstore

import com.tencent.southpole.appstore.activity.LoginActivity
import com.tencent.southpole.appstore.utils.OtherLogin
import com.tencent.southpole.common.model.repositories.AccountRepository

class LoginInitBlock(private val application: MainApplication) : () -> Unit {

    override fun invoke() {
        // This base URL ignores the appstore.api.url system property.
        AccountRepository.instance.init(
            application,
            "YOUR_ALT_QQ_APP_ID",
            "YOUR_ALT_WECHAT_APP_ID",
            "https://api.store.example/",
            LoginActivity::class.java,
            LoginOtherLoginRef(OtherLogin)
        )
    }

}
