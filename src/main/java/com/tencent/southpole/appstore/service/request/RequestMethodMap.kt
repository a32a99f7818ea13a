/*
 * Maps integer request codes to the handlers that serve them, and defines the response codes those
 * handlers share. getSupportMethodMap builds handlers based on BaseSDKCommonRequest, which talk to
 * the app store service. getSupportLocalMap builds handlers based on BaseLocalLogicRequest, which
 * answer on the device. Every request constant is a key in exactly one of the two maps. Each call
 * creates new handler instances bound to the given context.
 */
package com.tencent.southpole.appstore.service.request

import android.content.Context

import com.tencent.southpole.appstore.service.BaseLocalLogicRequest
import com.tencent.southpole.appstore.service.BaseSDKCommonRequest
import com.tencent.southpole.common.utils.ModelUtils
import com.tencent.southpole.common.utils.SupportManufacturer

@Suppress("MagicNumber")
object RequestMethodMap {

    // 请求方法常量
    const val REQ_GAME_GIFT_INFO = 10001
    /**
     * Served by the local map, so code 10002 is absent from the SDK method map.
     */
    const val REQ_CTA_STATUS = 10002
    const val REQ_SEARCH_APP = 10003
    const val REQ_CATEGORY = 10004
    const val REQ_CHECK_APP = 10005
    const val REQ_CHECK_COVER_INSTALL = 10006
    const val REQ_GET_BOOKING_GAME = 10007
    const val REQ_GET_FOLDER_RECOMMEND = 10008
    const val REQ_GET_RECOMMEND_INSTALL_APPS = 10009
    const val REQ_GET_APP_TYPE = 10010
    /**
     * Served locally, like REQ_CTA_STATUS, by LocalPermissionAndCta.
     */
    const val REQ_PERMISSION_AND_CTA_STATUS = 10011

    /**
     * Sits in a separate 11xxx range and is served only by the local map.
     */
    const val REQ_TMS_INFO = 11001

    // 错误码
    const val RESP_CODE_OK = 0
    const val RESP_CODE_SERVER_ERROR = -1
    const val RESP_CODE_NETWORK_ERROR = -2
    const val RESP_CODE_CTA = -3
    const val RESP_CODE_ERROR_UNKNOWN = -4
    const val RESP_CODE_ERROR_INVALID_REQ_CODE = -5
    const val RESP_CODE_ERROR_ILLEGAL_REQ = -6
    const val RESP_CODE_CTA_RESUME = -7
    const val RESP_CODE_NO_PERMISSIONS = -8
    const val RESP_CODE_USER_FORBID = -9

    /**
     * 支持的方法
     */
    fun getSupportMethodMap(
        context: Context
    ): Map<Int, BaseSDKCommonRequest<*, *>> {
        // True for every manufacturer except NUBIA. Only the check-app and cover-install handlers
        // receive this flag; the other handlers take just the context.
        val bypassCTA = ModelUtils.manufacturer != SupportManufacturer.NUBIA // NUBIA 机型不绕过 CTA

        // The keys are 10001 and 10003 through 10010. The local map covers the remaining codes, so
        // no code resolves to two handlers.
        return mapOf(
            REQ_GAME_GIFT_INFO to SDKGameGiftInfo(context),
            REQ_SEARCH_APP to SDKSearchApp(context),
            REQ_CATEGORY to SDKGetCategory(context),
            REQ_CHECK_APP to SDKCheckApp(context, bypassCTA),
            REQ_CHECK_COVER_INSTALL to SDKCheckCoverInstall(context, bypassCTA),
            REQ_GET_BOOKING_GAME to SDKGetBookingGame(context),
            REQ_GET_FOLDER_RECOMMEND to SDKGetFolderRecommend(context),
            REQ_GET_RECOMMEND_INSTALL_APPS to SDKGetRecommendInstallApps(context),
            REQ_GET_APP_TYPE to SDKGetAppType(context)
        )
    }

    /**
     * 本地处理的请求，如 CTA 检测，TMS 信息查询等。
     */
    fun getSupportLocalMap(
        context: Context
    ): Map<Int, BaseLocalLogicRequest<*, *>> {
        // Only LocalCta is built without the context.
        return mapOf(
            REQ_CTA_STATUS to LocalCta(),
            REQ_PERMISSION_AND_CTA_STATUS to LocalPermissionAndCta(context),
            REQ_TMS_INFO to LocalImeiAndQKey(context)
        )
    }
}
