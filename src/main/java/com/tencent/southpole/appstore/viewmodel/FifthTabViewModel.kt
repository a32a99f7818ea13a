/*
 * Fetches fifth-tab content through the shared memory cache repository as LiveData of a Resource,
 * building a new GetFifthTabReq on each call and keeping the returned LiveData.
 */
package com.tencent.southpole.appstore.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.AppStoreService
import com.tencent.southpole.common.model.repositories.MemoryCacheRepoFactory
import com.tencent.southpole.common.model.vo.Resource
import jce.southpole.FifthTab
import jce.southpole.GetFifthTabReq

class FifthTabViewModel(application: Application) : AndroidViewModel(application) {
    private var fifthTabData: LiveData<Resource<FifthTab>>? = null
    var service: AppStoreService = ApiRepository.getAppStoreService()

    fun fetchFifthTabData(): LiveData<Resource<FifthTab>> {
        // Passes true where the top-page fetchers pass forceFromNet, and gets the service from
        // ApiRepository again rather than from the service field.
        return MemoryCacheRepoFactory.INSTANCE.getCachedLiveDataResource(ApiRepository.getAppStoreService()::getFifthTab,GetFifthTabReq(),true)
                .also {
                    fifthTabData = it
                }
    }

}
