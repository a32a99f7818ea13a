/*
 * Checks run in order, so a missing agreement hides any missing permission: with neither in place
 * the answer is -3, not -8. Permissions are checked against PermissionUtils.necessaryPermissions
 * using the service's context, and the payload is always null.
 */
package com.tencent.southpole.appstore.service.request

import android.content.Context
import com.tencent.southpole.appstore.service.BaseLocalLogicRequest
import com.tencent.southpole.appstore.service.RetInfo
import com.tencent.southpole.appstore.utils.PreferenceHelper
import com.tencent.southpole.common.utils.PermissionUtils

/**
 * REQ_PERMISSION_AND_CTA_STATUS: -3 without the agreement, -8 without the necessary permissions,
 * otherwise 0.
 */
class LocalPermissionAndCta(private val context: Context) :
    BaseLocalLogicRequest<Any?, String?>("REQ_PERMISSION_AND_CTA_STATUS") {

    override fun getResult(request: Any?): RetInfo<String?> {
        return when {
            !PreferenceHelper.getInstance().hasAgreement ->
                RetInfo(RequestMethodMap.RESP_CODE_CTA, "cta forbid", null)
            !PermissionUtils.checkPermissions(context, PermissionUtils.necessaryPermissions) ->
                RetInfo(RequestMethodMap.RESP_CODE_NO_PERMISSIONS, "no permissions", null)
            else -> RetInfo(RequestMethodMap.RESP_CODE_OK, "ok", null)
        }
    }
}
