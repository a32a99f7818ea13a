/*
 * Gives string labels for the login type of the current account and for the bind status that
 * PlusPayRepository holds. Both are plain Strings and are never null.
 */
package com.tencent.southpole.appstore.utils

import com.tencent.southpole.authenticatemanager.Authentication
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.model.repositories.PlusPayRepository

class PlusPayHelper {
    companion object {
        /**
         * 获取登录方式
         */
        fun getAccountType(): String {
            // With no current account, the result is the text "NULL", not a null value.
            return if (AccountRepository.getInstance().currentAccount.value != null) {
                // accountType 1 maps to "QQ" and 2 maps to "Wechat". Any other value also gives
                // "NULL".
                when ((AccountRepository.getInstance().currentAccount.value as Authentication?)?.accountType) {
                    1 -> "QQ"
                    2 -> "Wechat"
                    else -> "NULL"
                }
            } else
                "NULL"
        }

        /**
         * 获取绑定的登录方式
         */
        fun getBindStatus(): String {
            // The repository field is returned as it is, with no mapping.
            return PlusPayRepository.getInstance().repoetBindStatus
        }

    }
}
