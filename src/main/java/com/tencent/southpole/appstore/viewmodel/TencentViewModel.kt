/*
 * Provides the Tencent app info list as LiveData by asking MemoryCacheRepoFactory for a cached
 * LiveData that wraps AppStoreService.getTencentAppInfo. The service is taken from ApiRepository
 * when the view model is created, and necessaryData holds the LiveData from the latest
 * reGetTencentData call.
 */
package com.tencent.southpole.appstore.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiResponse
import com.tencent.southpole.common.model.api.AppStoreService
import com.tencent.southpole.common.model.repositories.MemoryCacheRepoFactory
import jce.southpole.GetTencentAppInfoReq
import jce.southpole.TencentAppInfoList

class TencentViewModel(application: Application) : AndroidViewModel(application) {
    var necessaryData: LiveData<ApiResponse<TencentAppInfoList>>? = null
    var service: AppStoreService? = ApiRepository.getAppStoreService()

    // 重新获取应用信息列表（带缓存）
    fun reGetTencentData(): LiveData<ApiResponse<TencentAppInfoList>>? {
        // service!! throws a NullPointerException if ApiRepository returned no service; a new
        // empty request object is built on every call.
        necessaryData = MemoryCacheRepoFactory.INSTANCE.getCachedLiveData(
            service!!::getTencentAppInfo,
            GetTencentAppInfoReq()
        )
        return necessaryData
    }
}
