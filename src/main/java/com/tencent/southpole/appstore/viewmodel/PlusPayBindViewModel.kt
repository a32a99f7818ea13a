/*
 * Holds the state for the plus pay binding screen. changeBind and getBindStatus both write into
 * the single mBindStatus, so status, bindNum and plusPayBindStatus reflect whichever request
 * delivered last. bind writes into a separate mBindResp. click relays view ids to observers, and
 * the login methods hand off to AccountRepository, whose outcome appears in lastLoginResult.
 */
package com.tencent.southpole.appstore.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.model.repositories.PlusPayRepository
import com.tencent.southpole.common.model.vo.Resource
import com.tencent.southpole.common.model.vo.pluspay.PlusPayBindResp
import com.tencent.southpole.common.model.vo.pluspay.PlusPayBindStatus
import com.tencent.southpole.common.utils.log.Log

class PlusPayBindViewModel(application: Application): AndroidViewModel(application) {
    /**
     * Taken from the AccountRepository singleton rather than created here, so it is shared and not
     * owned by this view model.
     */
    val lastLoginResult: LiveData<AccountRepository.LoginResult> = AccountRepository.getInstance().lastLoginResult

    var mBindStatus = MutableLiveData<Resource<PlusPayBindStatus>>()
    var mBindResp = MutableLiveData<PlusPayBindResp>()
    var click = MutableLiveData<Int>()

    var status: LiveData<Int> = Transformations.map(mBindStatus){
        it?.data?.status
    }

    /**
     * When data is null, Kotlin's string template inserts the text "null" where the count should
     * be.
     */
    var bindNum: LiveData<String> = Transformations.map(mBindStatus){
        "- 绑定过${it?.data?.bindNum}个微信号（或QQ号）后，将不能绑定新账号"
    }

    var plusPayBindStatus: LiveData<PlusPayBindStatus> = Transformations.map(mBindStatus){
        it?.data
    }

    /**
     * Shares mBindStatus with getBindStatus, so an observer of status cannot tell which call
     * produced a given value.
     */
    fun changeBind(accountType: Int) : LiveData<Resource<PlusPayBindStatus>> {
        Log.w("plusdebug","changeBind 1 (PlusPayBindViewModel.kt:43)")
        PlusPayRepository.getInstance().changeBind(mBindStatus, accountType)
        return mBindStatus
    }

    fun getBindStatus() : LiveData<Resource<PlusPayBindStatus>> {
        PlusPayRepository.getInstance().getBindStatus(mBindStatus)
        return mBindStatus
    }

    fun bind() : LiveData<PlusPayBindResp> {
        PlusPayRepository.getInstance().bind(mBindResp)
        return mBindResp
    }

    /**
     * postValue lets this be called from any thread. Several posts made before the main thread
     * runs may collapse into the last id.
     */
    fun click(id:Int){
        click.postValue(id)
    }

    fun loginByQQ(){
        AccountRepository.getInstance().loginByQQ()
    }

    fun loginByWeChat(){
        AccountRepository.getInstance().loginByWechat()
    }
}
