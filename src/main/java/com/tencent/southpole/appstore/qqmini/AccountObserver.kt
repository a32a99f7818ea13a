/*
 * Hands the first non-null Authentication to the callback, then stays detached from the
 * repository's current-account LiveData, so the callback runs once; null updates are ignored and
 * keep it attached.
 */
package com.tencent.southpole.appstore.qqmini

import androidx.lifecycle.Observer
import com.tencent.southpole.authenticatemanager.Authentication
import com.tencent.southpole.common.model.repositories.AccountRepository

class AccountObserver constructor(var callback: (Authentication) -> Unit) : Observer<Authentication> {

    override fun onChanged(t: Authentication?) {
        if (t != null) {
            AccountRepository.getInstance().currentAccount.removeObserver(this)
            callback(t)
        }
    }
}
