/*
 * Records that a game was authorized for the signed-in account by writing a row to the game
 * authorization database. The row holds the package, name, icon URL and current time.
 */
package com.tencent.southpole.appstore.activity

import com.tencent.southpole.authenticatemanager.Authentication
import com.tencent.southpole.common.model.database.GameAuthInfo
import com.tencent.southpole.common.model.database.GameAuthInfoDataBase
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.ui.base.BaseApplication

/**
 * Being suspend, it must be called from a coroutine.
 */
internal suspend fun setGameAuthorized(packageName: String, name: String, iconUrl: String) {
    val userId =
        (AccountRepository.getInstance().currentAccount.value as Authentication?)?.userId

    // With no signed-in account, nothing is written.
    userId?.let {
        // The time stamp is taken at the call, in milliseconds since the epoch.
        val gameAuthInfo = GameAuthInfo(
            0,
            packageName,
            name,
            iconUrl,
            System.currentTimeMillis(),
            userId
        )

        val authInfoDao =
            GameAuthInfoDataBase.getInstance(BaseApplication.getApplication()).gameAuthInfoDao()
        authInfoDao.insertOrUpdate(gameAuthInfo)
    }
}
