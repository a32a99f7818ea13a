/*
 * Exposes plus-pay home and bind-status data to the UI. requestData hands two MutableLiveData
 * holders to PlusPayRepository. bindLoginStatus, bindTimeStatus, authentication and
 * rechargeHomeInfo are Transformations.map views of those holders, so they carry values only after
 * requestData has run and the holders receive data. lastLoginResult comes straight from
 * AccountRepository.
 */
package com.tencent.southpole.appstore.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.tencent.southpole.authenticatemanager.Authentication
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.model.repositories.PlusPayRepository
import com.tencent.southpole.common.model.vo.Resource
import com.tencent.southpole.common.model.vo.Status
import com.tencent.southpole.common.model.vo.pluspay.PlusPayBindStatus
import com.tencent.southpole.common.model.vo.pluspay.PlusPayHomeData
import com.tencent.southpole.common.utils.log.Log

import jce.southpole.RechargeHomeInfo

class PlusPayViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Filled through requestData and read in this class only through bindLoginStatus.
     */
    private var mBindStatusData: MutableLiveData<Resource<PlusPayBindStatus>> = MutableLiveData()

    val lastLoginResult: LiveData<AccountRepository.LoginResult> =
        AccountRepository.getInstance().lastLoginResult

    var homedData: MutableLiveData<Resource<PlusPayHomeData>> = MutableLiveData()

    var bindLoginStatus: LiveData<Int?> =
        Transformations.map(mBindStatusData, this@PlusPayViewModel::loginStatusOf)

    var bindTimeStatus: LiveData<Int?> =
        Transformations.map(homedData, this@PlusPayViewModel::timeStatusOf)

    var mAuthentication: Authentication? = null

    val authentication: LiveData<Authentication?> =
        Transformations.map(homedData, this@PlusPayViewModel::authenticationOf)

    val rechargeHomeInfo =
        Transformations.map(homedData, this@PlusPayViewModel::rechargeInfoOf)

    /**
     * Folds a result into one nullable Int: on SUCCESS it is the payload's status, and on any
     * other status it is the error code. Observers therefore read both outcomes through the same
     * value.
     */
    private fun loginStatusOf(it: Resource<PlusPayBindStatus>): Int? {
        return if (it.status == Status.SUCCESS) {
            it?.data?.status
        } else {
            it?.errorCode
        }
    }

    /**
     * Same rule as loginStatusOf, but it reads the recharge home info's status, so a SUCCESS
     * result with no rechargeHomeInfo yields null.
     */
    private fun timeStatusOf(it: Resource<PlusPayHomeData>): Int? {
        return if (it.status == Status.SUCCESS) {
            it?.data?.rechargeHomeInfo?.status
        } else {
            it?.errorCode
        }
    }

    private fun authenticationOf(it: Resource<PlusPayHomeData>): Authentication? {
        Log.d("jdoe", "authentication, ${it?.data?.plusPayBindData?.authentication?.avatar}}")
        return it?.data?.plusPayBindData?.authentication
    }

    private fun rechargeInfoOf(it: Resource<PlusPayHomeData>): RechargeHomeInfo? {
        Log.d("jdoe", "rechargeHomeInfo, ${it?.data?.rechargeHomeInfo?.desc}")
        return it?.data?.rechargeHomeInfo
    }

    /**
     * The same holders are reused on every call, so calling again feeds the existing mapped
     * LiveData instead of creating new ones.
     */
    fun requestData() {
        PlusPayRepository.getInstance().getHomeData(homedData)
        PlusPayRepository.getInstance().getBindStatus(mBindStatusData)
    }
}
