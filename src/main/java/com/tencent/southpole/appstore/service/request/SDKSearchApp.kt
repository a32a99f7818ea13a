/*
 * parseRequest reads the caller's JSON as SDKSearchParams and builds a GetSearchInfoReq from its
 * key. requestUtil sends that request through the service's search. formatResponse wraps the
 * returned app list and the keyword into SDKSearchResult JSON.
 */
package com.tencent.southpole.appstore.service.request

import android.content.Context

import androidx.lifecycle.LiveData

import com.github.salomonbrys.kotson.fromJson
import com.tencent.southpole.appstore.service.BaseSDKCommonRequest
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiResponse
import com.tencent.southpole.common.utils.GsonUtils

import jce.southpole.GetSearchInfoReq
import jce.southpole.SearchData

/**
 * Searches apps for SDK callers; the reply echoes the searched keyword.
 */
class SDKSearchApp(context: Context) :
    BaseSDKCommonRequest<GetSearchInfoReq, SearchData>("REQ_SEARCH_APP", context) {

    override val requestUtil:
            (GetSearchInfoReq) -> LiveData<ApiResponse<SearchData>> get() {
        return ApiRepository.appStoreService::search
    }

    override fun formatResponse(req: GetSearchInfoReq?, t: SearchData): String {
        val result = t.appList.map { it }
        // A null request gives an empty keyword. map { it } builds a new list with the same
        // elements as appList.
        return GsonUtils.spGson.toJson(SDKSearchResult(req?.keyWord ?: "", result))
    }

    override fun parseRequest(paramsJson: String?): GetSearchInfoReq? {
        val sdkReq = GsonUtils.spGson.fromJson<SDKSearchParams>(paramsJson!!)
        // Only key comes from the SDK params. The other two arguments are always null and 10.
        return GetSearchInfoReq(sdkReq.key, null, 10)
    }
}
