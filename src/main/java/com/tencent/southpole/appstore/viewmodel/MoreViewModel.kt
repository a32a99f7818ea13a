/*
 * Fetches "more" card data for two kinds of card from the app store service and keeps the latest
 * LiveData of each in a public field. App-card requests go through the memory cache repository.
 * Inner app-card requests call the service directly.
 */
package com.tencent.southpole.appstore.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiResponse
import com.tencent.southpole.common.model.api.AppStoreService
import com.tencent.southpole.common.model.repositories.MemoryCacheRepoFactory

import jce.southpole.AppCardMoreData
import jce.southpole.GetAppCardMoreDataReq
import jce.southpole.GetInnerAppCardMoreDataReq
import jce.southpole.InnerAppCardMoreData

class MoreViewModel(application: Application) : AndroidViewModel(application) {
    var goodNewGameMoreList: LiveData<ApiResponse<AppCardMoreData>>? = null
    var innerAppCardMore: LiveData<ApiResponse<InnerAppCardMoreData>>? = null

    var service: AppStoreService? = ApiRepository.getAppStoreService()

    fun getAppCardMoreData(req: GetAppCardMoreDataReq): LiveData<ApiResponse<AppCardMoreData>> {
        // service!! throws NullPointerException if service has been set to null. The function
        // reference binds to the current service and is handed to the memory cache repository
        // together with req.
        val liveData = MemoryCacheRepoFactory.INSTANCE.getCachedLiveData(service!!::getAppCardMoreData, req)
        goodNewGameMoreList = liveData
        return liveData
    }

    fun reqInnerAppCardMore(req: GetInnerAppCardMoreDataReq): LiveData<ApiResponse<InnerAppCardMoreData>> {
        // Unlike getAppCardMoreData, this skips the memory cache and calls the service on every
        // invocation.
        val liveData = service!!.getInnerAppCardMoreData(req)
        innerAppCardMore = liveData
        return liveData
    }
}
