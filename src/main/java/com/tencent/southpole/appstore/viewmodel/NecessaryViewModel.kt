/*
 * Loads the essential-app list through the memory cache repository and keeps the last returned
 * LiveData in necessaryData.
 */
package com.tencent.southpole.appstore.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.AppStoreService
import com.tencent.southpole.common.model.repositories.MemoryCacheRepoFactory
import com.tencent.southpole.common.model.vo.Resource

import jce.southpole.EssentialAppList
import jce.southpole.GetEssentialAppReq

class NecessaryViewModel(application: Application) : AndroidViewModel(application) {
    var necessaryData: LiveData<Resource<EssentialAppList>>? = null

    var service: AppStoreService? = ApiRepository.getAppStoreService()

    /**
     * necessaryData is replaced on each call, so anything still observing the previous LiveData
     * does not see later loads.
     */
    fun reGetNecessaryData(): LiveData<Resource<EssentialAppList>> {
        // Each call builds a fresh GetEssentialAppReq with no fields set, and the result arrives
        // wrapped in Resource rather than ApiResponse.
        val liveData = MemoryCacheRepoFactory.INSTANCE.getCachedLiveDataResource(
            ApiRepository.getAppStoreService()::getEssentialApp,
            GetEssentialAppReq(),
            false
        )
        necessaryData = liveData
        return liveData
    }
}
