/*
 * Turns bill-history responses into display rows. getData passes mBillHistory and the request to
 * PlusPayRepository.getBillHistory. Each value set on mBillHistory is mapped by data into a list
 * of PlusPayBillHistoryData. Transformations.map runs only while data has an active observer.
 */
package com.tencent.southpole.appstore.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.tencent.southpole.common.model.api.ApiResponse
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.repositories.PlusPayRepository
import com.tencent.southpole.common.model.vo.pluspay.PlusPayBillHistoryData
import com.tencent.southpole.common.utils.log.Log

import jce.southpole.GetHistoryReq
import jce.southpole.Historys

class PlusPayBillHistoryViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * data is bound to this instance at construction, so reassigning the field later would leave
     * data mapping the old object.
     */
    var mBillHistory: MutableLiveData<ApiResponse<Historys?>> = MutableLiveData<ApiResponse<Historys?>>()
    var data: LiveData<ArrayList<PlusPayBillHistoryData>> =
        Transformations.map(mBillHistory) {
            return@map mapBillHistory(it)
        }

    /**
     * Returns an empty list for any non-success response, and for a success whose body or infos is
     * null. Observers therefore always receive a non-null list.
     */
    private fun mapBillHistory(response: ApiResponse<Historys?>): ArrayList<PlusPayBillHistoryData> {
        val list = ArrayList<PlusPayBillHistoryData>()
        if (response is ApiSuccessResponse) {
            Log.w("devtrace", "1")
            response.body?.infos?.forEach {
                val data = PlusPayBillHistoryData()
                data.name = it.name
                // amount is divided by 100 and shown with two decimals after a yuan sign, e.g.
                // 1234 becomes ￥12.34. String.format uses the default locale, so the decimal
                // separator may differ.
                data.amount = "￥" + java.lang.String.format("%.2f", it.amount.toDouble() / 100)
                data.isLocal = it.isLocal
                data.time = it.time
                data.status = it.status
                data.regionRole = it.regionRole
                list.add(data)
            }
        } else {
            Log.w("devtrace", "2")
        }
        return list
    }

    fun getData(req: GetHistoryReq) {
        PlusPayRepository.getInstance().getBillHistory(mBillHistory, req)
    }
}
