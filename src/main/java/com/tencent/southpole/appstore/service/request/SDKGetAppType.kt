/*
 * Relays an app type lookup: the caller's JSON becomes a GetAppTypeInfoReq, the app store
 * service's getAppType fetches the result, and the AppTypeInfo is sent back as JSON unchanged.
 */
package com.tencent.southpole.appstore.service.request

import android.content.Context
import androidx.lifecycle.LiveData
import com.github.salomonbrys.kotson.fromJson
import com.tencent.southpole.appstore.service.BaseSDKCommonRequest
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiResponse
import com.tencent.southpole.common.utils.GsonUtils
import jce.southpole.AppTypeInfo
import jce.southpole.GetAppTypeInfoReq

class SDKGetAppType(context: Context) : BaseSDKCommonRequest<GetAppTypeInfoReq, AppTypeInfo>(
    "REQ_GET_APP_TYPE",
    context
) {

    override fun parseRequest(paramsJson: String?): GetAppTypeInfoReq {
        // paramsJson must not be null, since !! throws otherwise, and its field names must match
        // those of GetAppTypeInfoReq.
        return GsonUtils.spGson.fromJson<GetAppTypeInfoReq>(paramsJson!!)
    }

    override fun formatResponse(req: GetAppTypeInfoReq?, t: AppTypeInfo): String {
        return GsonUtils.spGson.toJson(t)
    }

    override val requestUtil: (GetAppTypeInfoReq) -> LiveData<ApiResponse<AppTypeInfo>>
        get() = ApiRepository.appStoreService::getAppType

}
