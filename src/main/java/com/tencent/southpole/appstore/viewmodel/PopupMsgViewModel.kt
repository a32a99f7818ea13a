/*
 * Wraps two AppStoreService calls, one that fetches a popup message and one that reports a message
 * by id. Each returns the service's LiveData directly, or null when service is null.
 */
package com.tencent.southpole.appstore.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiResponse
import com.tencent.southpole.common.model.api.AppStoreService

import jce.southpole.PopupMessage
import jce.southpole.PopupMessageReportRequest
import jce.southpole.PopupMessageReportResponse
import jce.southpole.PopupMessageRequest

class PopupMsgViewModel(application: Application) : AndroidViewModel(application) {

    var service: AppStoreService? = ApiRepository.appStoreService

    private var popupMsgData: LiveData<ApiResponse<PopupMessage>>? = null
    /**
     * Each call builds a fresh PopupMessageRequest and overwrites popupMsgData, so the field holds
     * only the latest call's LiveData.
     */
    fun fetchPopupMsgData(): LiveData<ApiResponse<PopupMessage>>? {
        popupMsgData = service?.getPopupMessage(PopupMessageRequest())
        return popupMsgData
    }

    private var popupMsgReport: LiveData<ApiResponse<PopupMessageReportResponse>>? = null
    /**
     * msgID goes unchanged into the report request.
     */
    fun reportPopupMsg(msgID: Int): LiveData<ApiResponse<PopupMessageReportResponse>>? {
        popupMsgReport = service?.reportPopupMessage(PopupMessageReportRequest(msgID))
        return popupMsgReport
    }
}
