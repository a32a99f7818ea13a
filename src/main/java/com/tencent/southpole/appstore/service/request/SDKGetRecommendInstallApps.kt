/*
 * Fetches apps recommended for install for SDK callers, and trims the reply before it is sent
 * back. The caller's JSON becomes a GetRecommendInstallAppsReq, the service's
 * getRecommendInstallApps supplies the data, and formatResponse drops packages already on the
 * device before copying the rest into RecommendInstallAppResult JSON.
 */
package com.tencent.southpole.appstore.service.request

import android.content.Context

import androidx.lifecycle.LiveData

import com.github.salomonbrys.kotson.fromJson
import com.tencent.southpole.appstore.service.BaseSDKCommonRequest
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiResponse
import com.tencent.southpole.common.model.download.utils.InstallUtils
import com.tencent.southpole.common.utils.GsonUtils

import jce.southpole.GetRecommendInstallAppsReq
import jce.southpole.RecommendInstallAppsData

class SDKGetRecommendInstallApps(context: Context) :
    BaseSDKCommonRequest<GetRecommendInstallAppsReq, RecommendInstallAppsData>(
        "REQ_GET_RECOMMEND_INSTALL_APPS", context
    ) {
    override val requestUtil: (GetRecommendInstallAppsReq) -> LiveData<ApiResponse<RecommendInstallAppsData>> get() {
        return ApiRepository.appStoreService::getRecommendInstallApps
    }

    override fun parseRequest(paramsJson: String?): GetRecommendInstallAppsReq? {
        // A null paramsJson throws NullPointerException because of the !!.
        return GsonUtils.spGson.fromJson<GetRecommendInstallAppsReq>(paramsJson!!)
    }

    override fun formatResponse(
        req: GetRecommendInstallAppsReq?,
        t: RecommendInstallAppsData
    ): String {
        // Only recommend apps that are not installed yet
        val appList = t.appList.filter {
            // The device is checked each time a response is formatted. If every listed app is
            // installed, appList comes out empty, but name, styleId and strategyCtx are still
            // sent.
            !InstallUtils.isPackageInstalled(context, it.pkgName)
        }.map {
            // Only these five fields of each app reach the caller.
            RecommendInstallAppInfo(it.iconUrl, it.pkgName, it.rc, it.name, it.fileSize)
        }

        val result = RecommendInstallAppResult(t.name, t.styleId, t.strategyCtx, appList)
        return GsonUtils.spGson.toJson(result)
    }
}
