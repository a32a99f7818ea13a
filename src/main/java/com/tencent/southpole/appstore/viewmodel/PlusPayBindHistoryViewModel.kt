/*
 * Turns an account-bind response into two lists of display rows, one for WeChat accounts and one
 * for QQ accounts, along with a flag for whether each list is empty. getDataBind asks
 * PlusPayRepository to fill mBindDataLiveData. The four derived LiveData values are built with
 * Transformations.map on that same source, so they recompute each time it changes, but only while
 * something observes them.
 */
package com.tencent.southpole.appstore.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.tencent.southpole.common.model.repositories.PlusPayRepository
import com.tencent.southpole.common.model.vo.Resource
import com.tencent.southpole.common.model.vo.pluspay.PlusPayBindHistoryData
import jce.southpole.AccountBindData

class PlusPayBindHistoryViewModel(application: Application): AndroidViewModel(application) {
    var mBindDataLiveData = MutableLiveData<Resource<AccountBindData>>()
    /**
     * Emits an empty list, not null, when the resource, its data, the WeChat info or its account
     * list is null. Each account becomes a fresh row tagged type 2, and the whole list is rebuilt
     * on every new value.
     */
    var mWxHirstoryData:LiveData<ArrayList<PlusPayBindHistoryData>> = Transformations.map(mBindDataLiveData){
        val plusPayBindHistoryDataArray = arrayListOf<PlusPayBindHistoryData>()
            it?.data?.wxBindAccountInfo?.vecAccountInfo?.let {
                it.forEach{
                    val plusPayBindHistoryData = PlusPayBindHistoryData()
                    plusPayBindHistoryData.url = it.sHeadPhotoUrl
                    plusPayBindHistoryData.nick = it.sUserName
                    // WeChat account
                    plusPayBindHistoryData.type = 2
                    plusPayBindHistoryData.uid = it.sUnionId
                    // The bind status is copied into isCurrentUser as it is, with no conversion.
                    plusPayBindHistoryData.isCurrentUser = it.iBindStatus
                    plusPayBindHistoryDataArray.add(plusPayBindHistoryData)
                }
            }
        plusPayBindHistoryDataArray
    }
    /**
     * Same mapping as the WeChat list, but it reads the QQ branch and tags each row type 1.
     */
    var mQQHirstoryData:LiveData<ArrayList<PlusPayBindHistoryData>> = Transformations.map(mBindDataLiveData){
        val plusPayBindHistoryDataArray = arrayListOf<PlusPayBindHistoryData>()
        it?.data?.qqBindAccountInfo?.vecAccountInfo?.let {
            it.forEach{
                val plusPayBindHistoryData = PlusPayBindHistoryData()
                plusPayBindHistoryData.url = it.sHeadPhotoUrl
                plusPayBindHistoryData.nick = it.sUserName
                // QQ account
                plusPayBindHistoryData.type = 1
                plusPayBindHistoryData.uid = it.sUnionId
                plusPayBindHistoryData.isCurrentUser = it.iBindStatus
                plusPayBindHistoryDataArray.add(plusPayBindHistoryData)
            }
        }
        plusPayBindHistoryDataArray
    }
    /**
     * Emits null rather than true or false when any link in the chain is null. An empty list gives
     * true.
     */
    var wxIsEmpty:LiveData<Boolean> = Transformations.map(mBindDataLiveData){
        it?.data?.wxBindAccountInfo?.vecAccountInfo?.isEmpty()
    }
    var qqIsEmpty:LiveData<Boolean> = Transformations.map(mBindDataLiveData){
        it?.data?.qqBindAccountInfo?.vecAccountInfo?.isEmpty()
    }

    /**
     * Returns the same instance the view model already holds, so observers of it or of the derived
     * lists see the repository's result. Calling this again pushes the new result into that same
     * LiveData.
     */
    fun getDataBind() : MutableLiveData<Resource<AccountBindData>> {
        PlusPayRepository.getInstance().getChangeBindData(mBindDataLiveData)
        return mBindDataLiveData
    }

}
