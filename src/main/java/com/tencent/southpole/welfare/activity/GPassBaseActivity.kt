/*
 * Handles GPass request errors in one place for activities. Subclasses supply a
 * GPassBaseViewModel, and onCreate sends each non-null value of its error LiveData to
 * handleRequestError as a page-load error, with retryLoad as the after-login callback. For
 * login-state codes, handleRequestError may show a toast. It then registers an account observer
 * through watchAccountToDoSomething before asking AccountRepository to handle the expired login,
 * so the callback runs once a new ticket and user id arrive. Other codes only show a toast, and
 * only outside page loads.
 */
package com.tencent.southpole.welfare.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.tencent.southpole.authenticatemanager.Authentication
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.model.vo.protocol.SPErrorCode
import com.tencent.southpole.common.ui.adapter.INeedResolutionAdapt
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.utils.ToastUtils
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.welfare.R
import com.tencent.southpole.welfare.viewmodel.GPassBaseViewModel

/**
 * 统一进行GPass的一些处理，包括：
 * 1. 登录失效的处理
 * 2. 网络请求失败的错误处理
 *
 * 子类需要实现： [getViewModel]方法，以便处理相关逻辑
 */
abstract class GPassBaseActivity : BaseActivity(), INeedResolutionAdapt {
    companion object {
        /** 网络请求失败的错误处理
         *
         * @param loadPage 是否是页面加载发起的请求，如果是则不给错误提示
         * @param loginSuccessCallback 登录成功之后回调
         */
        fun handleRequestError(
            errorCode: Int?,
            activity: FragmentActivity,
            loadPage: Boolean = false,
            loginSuccessCallback: (() -> Unit)? = null
        ) {
            when (errorCode) {
                // 登录态相关的错误码
                SPErrorCode.RC_UNAUTHORIZED,
                SPErrorCode.RC_NOT_LOGIN,
                SPErrorCode.RC_INVALID_ACCESS_TOKEN -> {
                    // During a page load only RC_NOT_LOGIN goes on to the login flow; for example,
                    // loadPage=true with RC_INVALID_ACCESS_TOKEN just logs and returns.
                    if (errorCode != SPErrorCode.RC_NOT_LOGIN &&
                        loadPage) {
                        Log.d("auth expired, and it's load page, so do not to jump to login")
                        return
                    }
                    if (!loadPage) {
                        ToastUtils.showShortToast(activity.getString(R.string.auth_expired_to_relogin))
                    }
                    // The observer is registered before handleAuthExpired, so its baseline is the
                    // account as it stood before the new login.
                    watchAccountToDoSomething(activity, loginSuccessCallback)
                    AccountRepository.getInstance().handleAuthExpired(activity)
                }
                else -> if (!loadPage) {
                    ToastUtils.showShortToast(activity.getString(R.string.fail_to_retry))
                }
            }
        }

        fun watchAccountToDoSomething(lifecycleOwner: LifecycleOwner, loginSuccessCallback: (() -> Unit)?) {
            val accountRepository = AccountRepository.getInstance()
            val accountLiveData = accountRepository.currentAccount
            val oldAuth = accountLiveData.value
            val observer = object : Observer<Authentication> {
                override fun onChanged(authentication: Authentication?) {
                    // The ticket and userId are compared with the snapshot taken when the observer
                    // was registered. This filters out the current value that LiveData delivers as
                    // soon as it is observed.
                    if (authentication?.ticket == oldAuth?.ticket && authentication?.userId == oldAuth?.userId) {
                        Log.d("authentication not changed, so no need to reload again, " +
                                "authentication :$authentication" +
                                "old authentication $oldAuth")
                        return
                    }
                    // Only a complete login, with both fields non-null, detaches the observer and
                    // runs the callback once. A logout leaves the observer attached until the
                    // lifecycle owner is destroyed.
                    if (authentication?.userId != null && authentication.ticket != null) {
                        accountLiveData.removeObserver(this)
                        loginSuccessCallback?.invoke()
                    }
                }
            }
            accountLiveData.removeObserver(observer) // 消除原先观察者
            accountLiveData.observe(lifecycleOwner, observer)
        }
    }

    protected fun handleRequestError(errorCode: Int?, loadPage: Boolean = false, loginSuccessCallback: (() -> Unit)? = null) {
        handleRequestError(errorCode, this, loadPage, loginSuccessCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getViewModel() is first called here, inside super.onCreate of subclasses, so subclasses
        // must be able to create their view model at that point.
        getViewModel().error.observe(this, Observer { errorValue ->
            if (errorValue == null) {
                Log.d("no error, no need to handle request error")
                return@Observer // 没有错误
            }
            // View-model errors count as page loads, so no failure toast appears, and after a
            // successful login the load is retried.
            handleRequestError(errorValue.first, this, true) {
                getViewModel().retryLoad()
            }
        })
    }

    abstract fun getViewModel(): GPassBaseViewModel
}
