/*
 * Looks up top categories for a set of packages. The caller's JSON supplies pkgNames, the app
 * store service's getAppTopCategory fetches the map, and only its categorys field is returned,
 * wrapped in SDKGetCategoryResult.
 */
package com.tencent.southpole.appstore.service.request

import android.content.Context
import androidx.lifecycle.LiveData
import com.github.salomonbrys.kotson.fromJson
import com.tencent.southpole.appstore.service.BaseSDKCommonRequest
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiResponse
import com.tencent.southpole.common.utils.GsonUtils
import jce.southpole.AppTopCategoryMap
import jce.southpole.GetAppTopCategoryReq

class SDKGetCategory(context: Context) : BaseSDKCommonRequest<GetAppTopCategoryReq, AppTopCategoryMap>(
    "REQ_SEARCH_APP",
    context
) {

    override fun parseRequest(paramsJson: String?): GetAppTopCategoryReq {
        // paramsJson must not be null, since !! throws otherwise; only pkgNames is read from it
        // into GetAppTopCategoryReq.
        return with(GsonUtils.spGson.fromJson<SDKGetCategoryReq>(paramsJson!!)) {
            GetAppTopCategoryReq(pkgNames)
        }
    }

    override fun formatResponse(req: GetAppTopCategoryReq?, t: AppTopCategoryMap): String {
        // Only categorys is passed on, as SDKGetCategoryResult's data, and the other fields of
        // AppTopCategoryMap are dropped.
        return GsonUtils.spGson.toJson(SDKGetCategoryResult(data = t.categorys))
    }

    override val requestUtil: (GetAppTopCategoryReq) -> LiveData<ApiResponse<AppTopCategoryMap>>
        get() = ApiRepository.appStoreService::getAppTopCategory
}
