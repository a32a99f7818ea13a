/*
 * Serves the booking game list without reading any caller input. An empty
 * GetUserBookingGameListReq goes to the app store service's getBookingGameList, and the
 * BookingGameListData that comes back is returned as JSON without change, with needResume set to
 * true for the base request.
 */
package com.tencent.southpole.appstore.service.request

import android.content.Context
import androidx.lifecycle.LiveData
import com.tencent.southpole.appstore.service.BaseSDKCommonRequest
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiResponse
import com.tencent.southpole.common.utils.GsonUtils
import jce.southpole.BookingGameListData
import jce.southpole.GetUserBookingGameListReq

/**
 * 获取预约游戏列表
 */
class SDKGetBookingGame(context: Context) :
    BaseSDKCommonRequest<GetUserBookingGameListReq, BookingGameListData>(
        "REQ_GET_BOOKING_GAME",
        context,
        needResume = true
    ) {

    /**
     * paramsJson is ignored, so any input, including null, builds the same empty request.
     */
    override fun parseRequest(paramsJson: String?): GetUserBookingGameListReq {
        return GetUserBookingGameListReq()
    }

    override fun formatResponse(
        req: GetUserBookingGameListReq?,
        t: BookingGameListData
    ): String {
        return GsonUtils.spGson.toJson(t)
    }

    override val requestUtil: (GetUserBookingGameListReq) -> LiveData<ApiResponse<BookingGameListData>>
        get() = ApiRepository.appStoreService::getBookingGameList

}
