/*
 * Handles the check-app request. It parses the caller's JSON into a CheckAppSrcReq, sends that
 * through the app store service's detectApp, and returns the resulting AppSrcResult serialized
 * back to JSON without changes.
 */
package com.tencent.southpole.appstore.service.request

import android.content.Context

import androidx.lifecycle.LiveData

import com.github.salomonbrys.kotson.fromJson
import com.tencent.southpole.appstore.service.BaseSDKCommonRequest
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiResponse
import com.tencent.southpole.common.utils.GsonUtils

import jce.southpole.AppSrcResult
import jce.southpole.CheckAppSrcReq

class SDKCheckApp(context: Context, bypassCTA: Boolean) :
    BaseSDKCommonRequest<CheckAppSrcReq, AppSrcResult>(
        "REQ_CHECK_APP", context, bypassCTA
    ) {
    /**
     * The getter returns a new bound reference to detectApp each time it is read.
     */
    override val requestUtil: (CheckAppSrcReq) -> LiveData<ApiResponse<AppSrcResult>> get() {
        return ApiRepository.appStoreService::detectApp
    }

    /**
     * The request is ignored here; only the result is serialized.
     */
    override fun formatResponse(req: CheckAppSrcReq?, t: AppSrcResult): String {
        return GsonUtils.spGson.toJson(t)
    }

    /**
     * A null paramsJson throws NullPointerException at !! before Gson parses anything.
     */
    override fun parseRequest(paramsJson: String?): CheckAppSrcReq {
        return GsonUtils.spGson.fromJson(paramsJson!!)
    }
}
