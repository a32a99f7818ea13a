/*
 * Handles the cover-install check. It parses JSON into a CoverInstallCheckReq and sends it through
 * coverInstallCheck. The reply is not the raw ConverCheckResult: it is reduced to a result code
 * paired with the package that was asked about.
 */
package com.tencent.southpole.appstore.service.request

import android.content.Context

import androidx.lifecycle.LiveData

import com.github.salomonbrys.kotson.fromJson
import com.tencent.southpole.appstore.service.BaseSDKCommonRequest
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiResponse
import com.tencent.southpole.common.utils.GsonUtils

import jce.southpole.ConverCheckResult
import jce.southpole.CoverInstallCheckReq

class SDKCheckCoverInstall(context: Context, bypassCTA: Boolean) :
    BaseSDKCommonRequest<CoverInstallCheckReq, ConverCheckResult>(
        "REQ_CHECK_COVER_INSTALL", context, bypassCTA
    ) {
    override val requestUtil: (CoverInstallCheckReq) -> LiveData<ApiResponse<ConverCheckResult>> get() {
        return ApiRepository.appStoreService::coverInstallCheck
    }

    override fun formatResponse(req: CoverInstallCheckReq?, t: ConverCheckResult): String {
        // The package name comes from the request, not the result. With a null req, the output is
        // {code: t.result, packageName: ""}.
        return GsonUtils.spGson.toJson(SDKCoverCheckResult(t.result, req?.installPkgName ?: ""))
    }

    override fun parseRequest(paramsJson: String?): CoverInstallCheckReq {
        // A null paramsJson fails at !! with NullPointerException.
        return GsonUtils.spGson.fromJson(paramsJson!!)
    }
}
