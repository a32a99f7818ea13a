/*
 * Serves three top-page feeds from the one getTopPage endpoint through the memory cache
 * repository, each method storing its LiveData in its own field. Every reGet method runs the same
 * order: on a forced refresh it first clears the cache tied to getTopPage, then requests a page
 * built from the caller's byte context and a fixed page number, passing forceFromNet along.
 */
package com.tencent.southpole.appstore.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.repositories.MemoryCacheRepoFactory
import com.tencent.southpole.common.model.vo.Resource
import jce.southpole.GetTopPageReq
import jce.southpole.PageContent

class MainActivityViewModel(application: Application) : AndroidViewModel(application) {
    var homeData: LiveData<Resource<PageContent>>? = null
    var gameData: LiveData<Resource<PageContent>>? = null
    var softData: LiveData<Resource<PageContent>>? = null

    fun reGetHomeData(forceFromNet: Boolean, context: Array<Byte>): LiveData<Resource<PageContent>> {
        if (forceFromNet) {
            // cleanCache is keyed only by the getTopPage reference, which all three methods share,
            // not by the page number.
            MemoryCacheRepoFactory.INSTANCE.cleanCache(ApiRepository.getAppStoreService()::getTopPage)
        }
        return MemoryCacheRepoFactory.INSTANCE.getCachedLiveDataResource(
            ApiRepository.getAppStoreService()::getTopPage,
            GetTopPageReq(context.toByteArray(), 1),
            forceFromNet
        ).also {
            homeData = it
        }
    }

    fun reGetGameData(forceFromNet: Boolean, context: Array<Byte>): LiveData<Resource<PageContent>> {
        if (forceFromNet) {
            MemoryCacheRepoFactory.INSTANCE.cleanCache(ApiRepository.getAppStoreService()::getTopPage)
        }
        return MemoryCacheRepoFactory.INSTANCE.getCachedLiveDataResource(
            ApiRepository.getAppStoreService()::getTopPage,
            GetTopPageReq(context.toByteArray(), 3),
            forceFromNet
        ).also {
            gameData = it
        }
    }

    fun reGetSoftData(forceFromNet: Boolean, context: Array<Byte>): LiveData<Resource<PageContent>> {
        if (forceFromNet) {
            MemoryCacheRepoFactory.INSTANCE.cleanCache(ApiRepository.getAppStoreService()::getTopPage)
        }
        return MemoryCacheRepoFactory.INSTANCE.getCachedLiveDataResource(
            ApiRepository.getAppStoreService()::getTopPage,
            GetTopPageReq(context.toByteArray(), 2),
            forceFromNet
        ).also {
            softData = it
        }
    }
}
