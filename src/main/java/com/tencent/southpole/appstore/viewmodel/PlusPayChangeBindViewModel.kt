/*
 * Holds the account-binding state for a screen and turns it into ready-to-display values. The
 * single source is mChangeBind, which holds a Resource of AccountBindData. Every other LiveData is
 * a Transformations.map over that source, so each one recomputes whenever the source emits, and
 * only while it has observers. getChangeBind passes the source to
 * PlusPayRepository.getChangeBindData and returns that same instance.
 */
package com.tencent.southpole.appstore.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.tencent.southpole.appstore.utils.Utils
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.model.repositories.PlusPayRepository
import com.tencent.southpole.common.model.vo.Resource

import jce.southpole.AccountBindData

class PlusPayChangeBindViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The maps below bind to this instance when the class is built, so giving this var a new
     * object would leave them watching the old one.
     */
    var mChangeBind = MutableLiveData<Resource<AccountBindData>>()
    var numBind: Int = 3
    val lastLoginResult = AccountRepository.instance.lastLoginResult
    var mChangeBindData: LiveData<AccountBindData> = Transformations.map(mChangeBind) {
        it?.data
    }
    /**
     * String interpolation turns a null count into the text "null", so this line reads "绑定过null个"
     * until data arrives.
     */
    var bindNum: LiveData<String> = Transformations.map(mChangeBind) {
        "- 绑定过${it?.data?.iBindNum}个微信号（或QQ号）后，将不能绑定新账号"
    }
    var bindTimes: LiveData<Int> = Transformations.map(mChangeBind) {
        it?.data?.iBindNum
    }
    var qqNick: LiveData<String> = Transformations.map(mChangeBind) {
        // Uses the first account whose iBindStatus is 1. For statuses [0, 1], the second account's
        // name is anonymized. If no account matches, or the data is missing, the result is an
        // empty string.
        val temp = it?.data?.qqBindAccountInfo?.vecAccountInfo?.filter { it.iBindStatus == 1 }
        if (temp == null || temp.isEmpty()) {
            ""
        } else {
            Utils.anonymousName(temp[0].sUserName)
        }
    }
    var wxNick: LiveData<String> = Transformations.map(mChangeBind) {
        val temp = it?.data?.wxBindAccountInfo?.vecAccountInfo?.filter { it.iBindStatus == 1 }
        if (temp == null || temp.isEmpty()) {
            ""
        } else {
            Utils.anonymousName(temp[0].sUserName)
        }
    }
    var qqCanBind: LiveData<Boolean> = Transformations.map(mChangeBind) {
        // Any null along the chain compares unequal to 1, so missing data yields false.
        it?.data?.qqBindAccountInfo?.iCanBind == 1 || it?.data?.qqBindAccountInfo?.iChangeBind == 1
    }
    var emptyQQ: LiveData<Boolean> = Transformations.map(mChangeBind) {
        // A null list gives false here, so "no account info" and "an empty account list" stay
        // distinct.
        it?.data?.qqBindAccountInfo?.vecAccountInfo?.size == 0
    }
    var emptyWechat: LiveData<Boolean> = Transformations.map(mChangeBind) {
        it?.data?.wxBindAccountInfo?.vecAccountInfo?.size == 0
    }
    var messageQQ: LiveData<String> = Transformations.map(mChangeBind) {
        // Emits null when data or the QQ account info is absent.
        it?.data?.qqBindAccountInfo?.sShowMsg
    }
    var messageWechat: LiveData<String> = Transformations.map(mChangeBind) {
        it?.data?.wxBindAccountInfo?.sShowMsg
    }
    var wechatCanBind: LiveData<Boolean> = Transformations.map(mChangeBind) {
        it?.data?.wxBindAccountInfo?.iCanBind == 1 || it?.data?.wxBindAccountInfo?.iChangeBind == 1
    }
    var wechatImg: LiveData<String> = Transformations.map(mChangeBind) {
        val temp = it?.data?.wxBindAccountInfo?.vecAccountInfo?.filter { it.iBindStatus == 1 }
        if (temp == null || temp.isEmpty()) {
            ""
        } else {
            temp[0].sHeadPhotoUrl
        }
    }
    var qqImg: LiveData<String> = Transformations.map(mChangeBind) {
        val temp = it?.data?.qqBindAccountInfo?.vecAccountInfo?.filter { it.iBindStatus == 1 }
        if (temp == null || temp.isEmpty()) {
            ""
        } else {
            temp[0].sHeadPhotoUrl
        }
    }

    /**
     * Callers should observe the returned instance or the derived fields, since the result arrives
     * through the shared source.
     */
    fun getChangeBind(): MutableLiveData<Resource<AccountBindData>> {
        PlusPayRepository.instance.getChangeBindData(mChangeBind)
        return mChangeBind
    }
}
