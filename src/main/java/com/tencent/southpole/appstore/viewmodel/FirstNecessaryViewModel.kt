/*
 * Loads the must-install app list: getCachedLiveData wraps getNewMustInstallApp into a function,
 * which is then invoked with a default-constructed GetMustInstallAppReq and the caller's
 * forceFromNet flag.
 */
package com.tencent.southpole.appstore.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiResponse
import com.tencent.southpole.common.model.repositories.MemoryCacheRepoFactory
import jce.southpole.GetMustInstallAppReq
import jce.southpole.MustInstallAppList

class FirstNecessaryViewModel(application: Application) : AndroidViewModel(application) {
    var necessaryData: LiveData<ApiResponse<MustInstallAppList>>? = null

    fun reGetFirstNecessaryData(forceFromNet: Boolean): LiveData<ApiResponse<MustInstallAppList>> {
        return MemoryCacheRepoFactory.INSTANCE.getCachedLiveData(
            ApiRepository.getAppStoreService()::getNewMustInstallApp
        ).invoke(
            GetMustInstallAppReq(),
            forceFromNet
        ).also {
            // Keeps the latest LiveData reachable through necessaryData after each reload.
            necessaryData = it
        }
    }
}
