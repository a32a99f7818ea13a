/*
 * Forwards an SDK folder-recommendation request to the app store service. parseRequest turns the
 * caller's JSON into a GetFolderRecommendReq, requestUtil points at the service's
 * getDirRecommendApp, and formatResponse serializes the returned FolderRecommendData back to JSON
 * unchanged.
 */
package com.tencent.southpole.appstore.service.request

import android.content.Context

import androidx.lifecycle.LiveData

import com.github.salomonbrys.kotson.fromJson
import com.tencent.southpole.appstore.service.BaseSDKCommonRequest
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiResponse
import com.tencent.southpole.common.utils.GsonUtils

import jce.southpole.FolderRecommendData
import jce.southpole.GetFolderRecommendReq

class SDKGetFolderRecommend(context: Context) :
    BaseSDKCommonRequest<GetFolderRecommendReq, FolderRecommendData>(
        TAG = "GET_FOLDER_RECOMMEND",
        context = context
    ) {

    override val requestUtil: (GetFolderRecommendReq) -> LiveData<ApiResponse<FolderRecommendData>> get() {
        // This is a getter, so each read builds a new bound reference from the current
        // appStoreService.
        return ApiRepository.appStoreService::getDirRecommendApp
    }

    override fun formatResponse(req: GetFolderRecommendReq?, t: FolderRecommendData): String {
        return GsonUtils.spGson.toJson(t)
    }

    override fun parseRequest(paramsJson: String?): GetFolderRecommendReq? {
        // The !! needs a non-null JSON string; a null paramsJson throws NullPointerException here
        // rather than returning null.
        return GsonUtils.spGson.fromJson<GetFolderRecommendReq>(paramsJson!!)
    }

}
