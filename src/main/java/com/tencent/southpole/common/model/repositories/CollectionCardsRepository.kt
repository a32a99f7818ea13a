/*
 * Singleton that requests a collection card's details from the app store service and posts the
 * result to a LiveData passed in by the caller: the body on success, null on error.
 */
package com.tencent.southpole.common.model.repositories

import androidx.lifecycle.MutableLiveData

import com.tencent.southpole.common.model.api.ApiErrorResponse
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.utils.log.Log

import jce.southpole.CollDataList
import jce.southpole.GetCollectionCardDetailReq

class CollectionCardsRepository private constructor() {

    companion object {
        val TAG = "CollectionCardsRepository"
        @JvmStatic
        fun getInstance() = instance

        @get:JvmName("instance")
        val instance = CollectionCardsRepository()
    }

    // 获取集合卡片详情
    fun getCardsDetailData(resourceId: Long, listDataLive: MutableLiveData<CollDataList>?) {
        Log.d(TAG, "getCardsDetailData resourceId = $resourceId.")
        // Ids of zero or below make no request and post nothing.
        if (resourceId > 0) {
            val respLiveData = ApiRepository.appStoreService.getCollectionCardDetail(GetCollectionCardDetailReq(resourceId))
            // Observed without a lifecycle owner; responses other than success or error post
            // nothing, and a null listDataLive receives no update.
            respLiveData.observeForever { resp ->
                Log.d(TAG, "getCardsDetailData resp = $resp")
                if (resp is ApiSuccessResponse) {
                    Log.d(TAG, "getCardsDetailData body = ${resp.body}")
                    listDataLive?.postValue(resp.body)
                } else if (resp is ApiErrorResponse) {
                    listDataLive?.postValue(null)
                }
            }
        }

    }
}
