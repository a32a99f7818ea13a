/*
 * Requests the data behind the new-game screens. The top page and the beta-test app list go
 * straight to the app store service, using the caller's context bytes. Booking and public new-game
 * lists come from the OrderRepository singleton. Each request method stores its LiveData in a
 * private field and returns it, so callers must observe the returned value.
 */
package com.tencent.southpole.appstore.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiResponse
import com.tencent.southpole.common.model.api.AppStoreService
import com.tencent.southpole.common.model.repositories.OrderRepository

import jce.southpole.BookingGameListData
import jce.southpole.BookingGamePublic
import jce.southpole.GetInnerTestAppListReq
import jce.southpole.GetTopPageReq
import jce.southpole.InnerTestAppCardMoreData
import jce.southpole.PageContent

class NewGameViewModel(application: Application) : AndroidViewModel(application) {
    private var newGameData: LiveData<ApiResponse<PageContent>>? = null
    private var innerTestAppInfos: LiveData<ApiResponse<InnerTestAppCardMoreData>>? = null
    private var bookingGameList: LiveData<ApiResponse<BookingGameListData>>? = null
    private var publicGameList: LiveData<ApiResponse<BookingGamePublic>>? = null
    private val service: AppStoreService = ApiRepository.getAppStoreService()
    /**
     * Obtained once per view model from OrderRepository.getInstance(), and shared by both booking
     * methods.
     */
    private val orderRepository: OrderRepository = OrderRepository.getInstance()

    fun reqGetNewGameData(
        contextData: Array<Byte>,
        forceFromNet: Boolean = true
    ): LiveData<ApiResponse<PageContent>> {
        // Converts the boxed Array<Byte> to a ByteArray for GetTopPageReq. An empty array gives an
        // empty ByteArray.
        val liveData = service.getTopPage(GetTopPageReq(contextData.toByteArray(), 4))
        newGameData = liveData
        return liveData
    }

    fun reqGetBetaDownloadData(
        contextData: Array<Byte>,
        forceFromNet: Boolean = true
    ): LiveData<ApiResponse<InnerTestAppCardMoreData>> {
        // Uses the same context conversion as reqGetNewGameData. This request carries only the
        // context bytes.
        val liveData = service.getInnerTestAppList(GetInnerTestAppListReq(contextData.toByteArray()))
        innerTestAppInfos = liveData
        return liveData
    }

    /**
     * Takes no arguments. Each call replaces bookingGameList with whatever OrderRepository
     * returns.
     */
    fun reqGetUserBookingGameListPackReq(): LiveData<ApiResponse<BookingGameListData>> {
        val liveData = orderRepository.requestUserBookingGameList()
        bookingGameList = liveData
        return liveData
    }

    fun reqGetPublicNewGame(): LiveData<ApiResponse<BookingGamePublic>> {
        val liveData = orderRepository.requestUserBookingGamePublicList()
        publicGameList = liveData
        return liveData
    }
}
