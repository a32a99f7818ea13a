/*
 * Issues plus-pay requests through AppStoreService (recharge history, account bind and read,
 * recharge home) and reports their results on MutableLiveData objects that callers pass in. Each
 * method subscribes to the service's LiveData with observeForever, so replies arrive
 * asynchronously through postValue and not as return values. getBindData is the common base: it
 * pairs the server's AccountBindData with the current account from AccountRepository.
 * getBindStatus and changeBind each start getBindData on a private MutableLiveData, then turn the
 * combined data into a PlusPayBindStatus with a numeric status and ready-made screen texts.
 * getBindData and getHomeData need a current account to be set, or they post error -999.
 */
package com.tencent.southpole.common.model.repositories

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.southpole.common.model.api.ApiEmptyResponse
import com.tencent.southpole.common.model.api.ApiErrorResponse
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiResponse
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.api.AppStoreService
import com.tencent.southpole.common.model.vo.Resource
import com.tencent.southpole.common.model.vo.Status
import com.tencent.southpole.common.model.vo.pluspay.PlusPayBindData
import com.tencent.southpole.common.model.vo.pluspay.PlusPayBindResp
import com.tencent.southpole.common.model.vo.pluspay.PlusPayBindStatus
import com.tencent.southpole.common.model.vo.pluspay.PlusPayHomeData
import com.tencent.southpole.common.ui.base.ViewManager
import com.tencent.southpole.common.utils.ToastUtils
import com.tencent.southpole.common.utils.log.Log
import jce.southpole.AccountBindData
import jce.southpole.AccountBindReq
import jce.southpole.AccountReadReq
import jce.southpole.BindAccountInfo
import jce.southpole.GetHistoryReq
import jce.southpole.GetRechargeHomeReq
import jce.southpole.Historys
import jce.southpole.RechargeHomeInfo

/**
 * The constructor is private, so the single instance is reached through the companion's instance
 * property or getInstance().
 */
class PlusPayRepository private constructor() {
    /**
     * Built on first access by ApiRepository.getAppStoreService(); every later call in this class
     * reuses that same service object.
     */
    val service: AppStoreService by lazy {
        ApiRepository.getAppStoreService()
    }

    var repoetBindStatus: String = "not_bind"

    /**
     * Forwards each ApiResponse to liveData unchanged, whether it is a success, an error or an
     * empty response, so callers must tell the subclasses apart themselves; only success bodies
     * and error details are logged.
     */
    fun getBillHistory(liveData: MutableLiveData<ApiResponse<Historys?>>, req: GetHistoryReq) {
        val historyLiveData = service.getHistory(req)
        historyLiveData.observeForever {
            if (it is ApiSuccessResponse) {
                Log.w("PlusPayData", "getBillHistory " + it.body)
            }
            // postValue hands the value to the main thread, so observers of liveData see it after
            // this callback returns.
            liveData.postValue(it)
            if (it is ApiErrorResponse) {
                Log.w("PlusPayData", "error code " + it.errorCode + " ErrorMsg " + it.errorMessage)
            }
        }
    }

    // debug: removes the binding of "debug_" + UID
    fun deleteBind(UID: String) {
        val req = AccountBindReq()
        // The server receives the UID with the "debug_" prefix, so this only reaches bindings
        // created under that prefixed id.
        req.sUnionId = "debug_$UID"
        val deleteBindLD = service.plusPayAccountBind(req)
        deleteBindLD.observeForever {
            // The toast is shown for each response before its type is checked; an error response
            // is only written to the log after that.
            ToastUtils.showLongToastSafe("删除成功")
            if (it is ApiErrorResponse) {
                Log.w("PlusPayData", "error code " + it.errorCode + " ErrorMsg " + it.errorMessage)
            }
        }
    }

    /**
     * Sends an empty AccountBindReq and posts one PlusPayBindResp per response; that object is
     * created once, so later responses overwrite the fields of the same instance.
     */
    fun bind(live: MutableLiveData<PlusPayBindResp>) {
        val result = PlusPayBindResp()
        val req = AccountBindReq()
        val bindLD = service.plusPayAccountBind(req)
        bindLD.observeForever {
            if (it is ApiSuccessResponse) {
                Log.w("PlusPayData", "bind " + it.body)
                // A successful bind is marked only through ret = 0; errorMsg is left as it was.
                result.ret = 0
            } else if (it is ApiErrorResponse) {
                // For the five listed codes, only errorMsg is replaced with a fixed message and
                // ret keeps its starting value. Any other code goes into ret. Example: 55003 gives
                // errorMsg "此账号已绑定" with ret unchanged, while 60000 gives ret = 60000 and the
                // server message, or "" when that message is null.
                when (it.errorCode) {
                    56008 -> result.errorMsg = "信用分过低"
                    -1 -> result.errorMsg = "网络出了点问题，请重试！"
                    55001 -> result.errorMsg = "绑定冻结时间未到，无法绑定"
                    55002 -> result.errorMsg = "绑定数量已经达到上限"
                    55003 -> result.errorMsg = "此账号已绑定"
                    else -> {
                        result.ret = it.errorCode
                        result.errorMsg = it.errorMessage ?: ""
                    }
                }
            }
            if (it is ApiErrorResponse) {
                Log.w("PlusPayData", "error code " + it.errorCode + " ErrorMsg " + it.errorMessage)
            }
            // Posted for every response type; for an ApiEmptyResponse neither branch above runs,
            // so the object goes out with whatever fields it already had.
            live.postValue(result)
        }
    }

    /**
     * Wraps the raw read result as a Resource: the success body as success, and an error with its
     * code and message. An ApiEmptyResponse posts nothing, so the caller receives no value for it.
     */
    fun getChangeBindData(live: MutableLiveData<Resource<AccountBindData>>) {
        val readReq = AccountReadReq()
        val readLD: LiveData<ApiResponse<AccountBindData>> = service.plusPayAccountRead(readReq)
        readLD.observeForever {
            if (it is ApiSuccessResponse) {
                Log.w("PlusPayData", "getChangeBindData " + it.body)
                live.postValue(Resource.success(it.body))
            } else if (it is ApiErrorResponse) {
                live.postValue(Resource.error(it.errorCode, it.errorMessage))
            }

            if (it is ApiErrorResponse) {
                Log.w("PlusPayData", "error code " + it.errorCode + " ErrorMsg " + it.errorMessage)
            }
        }
    }

    /**
     * Works out what the change-binding screen should offer for changeAccountType (1 for QQ, 2 for
     * WeChat, matching the comment below). A first pass sets status from whether the current user
     * is already bound. A second pass runs only when iCanBind is 2 and overwrites the first. Each
     * branch in the code pairs status 3 with QQ and status 4 with WeChat texts, while status 5
     * goes with the texts for confirming with the current account.
     */
    fun changeBind(statusLiveData: MutableLiveData<Resource<PlusPayBindStatus>>, changeAccountType: Int) {
        android.util.Log.w("devtagvvvc", "changeBind 2")

        // This single result object is reused for every value bindDataLD emits, so any field a
        // later pass does not set keeps the value from an earlier emission.
        val result = PlusPayBindStatus()
        val bindDataLD: MutableLiveData<Resource<PlusPayBindData>> = MutableLiveData()
        getBindData(bindDataLD)
        bindDataLD.observeForever { it ->
            android.util.Log.w("devtagvvvc", "changeBind 3")
            when (it.status) {
                Status.SUCCESS -> {
                    val data = it.data
                    data?.authentication?.let { authentication ->
                        authentication.accountType?.let { accountType ->
                            result.accountType = accountType

                            result.avatar = authentication.avatar
                            result.nickName = authentication.nickName

                            // 1: QQ, 2: 微信
                            var bindAccountInfo: BindAccountInfo? = null
                            // The binding info is chosen by the account type of the current
                            // account, not by changeAccountType; for any type other than 1 or 2 it
                            // stays null and both passes treat it as not bound.
                            when (accountType) {
                                1 -> {
                                    bindAccountInfo = data.accountBindData?.qqBindAccountInfo
                                }
                                2 -> {
                                    bindAccountInfo = data.accountBindData?.wxBindAccountInfo
                                }
                            }

                            // Missing bind data counts as zero bindings.
                            result.bindNum = data?.accountBindData?.iBindNum ?: 0
                            // A null bindAccountInfo makes this comparison false, so the else
                            // branch runs.
                            if (bindAccountInfo?.iCurUserIsBinded == 1) {
                                // 当前账号已绑定，需要登录其他账号后换绑
                                when (changeAccountType) {
                                    1 -> {
                                        result.status = 3
                                        result.activityTitle = "换绑QQ账号"
                                        result.title = "更换绑定，会退出当前的应用市场账号"
                                        result.buttonName = "登录其他QQ账号后换绑"
                                    }
                                    2 -> {
                                        result.status = 4
                                        result.activityTitle = "换绑微信账号"
                                        result.title = "更换绑定，会退出当前的应用市场账号"
                                        result.buttonName = "登录其他微信账号后换绑"
                                    }
                                }
                            } else {
                                // 没有绑定，可以绑定
                                when (changeAccountType) {
                                    1 -> {
                                        // accountInfo is the currentAccount LiveData itself, not
                                        // its value; the type check on the next line reads the
                                        // value, and a null value falls into the else branch.
                                        val accountInfo = AccountRepository.instance.currentAccount
                                        if (accountInfo != null) {
                                            // For QQ, only a current account of type 1 can be
                                            // confirmed directly (status 5). Any other type,
                                            // including a null value, leads to status 3 and the
                                            // texts for logging in with another QQ account.
                                            when (AccountRepository.instance.currentAccount.value?.accountType) {
                                                1 -> {
                                                    // 可以变绑
                                                    result.status = 5
                                                    result.activityTitle = "换绑QQ账号"
                                                    result.title = "使用应用市场当前登录账号绑定"
                                                    result.buttonName = "确认换绑"
                                                }
                                                else -> {
                                                    result.status = 3
                                                    result.activityTitle = "换绑QQ账号"
                                                    result.title = "更换绑定，会退出当前的应用市场账号"
                                                    result.buttonName = "登录其他QQ账号后换绑"
                                                }
                                            }
                                        } else {
                                            statusLiveData.postValue(Resource.error(-6, it.message))
                                        }
                                    }
                                    2 -> {
                                        val accountInfo = AccountRepository.instance.currentAccount
                                        if (accountInfo != null) {
                                            // For WeChat the mapping is the reverse: a current
                                            // account of type 1 gives status 4, while any other
                                            // type, including null, gives status 5.
                                            when (AccountRepository.instance.currentAccount.value?.accountType) {
                                                1 -> {
                                                    result.status = 4
                                                    result.activityTitle = "换绑微信账号"
                                                    result.title = "更换绑定，会退出当前的应用市场账号"
                                                    result.buttonName = "登录其他微信账号后换绑"
                                                }
                                                else -> {
                                                    // 可以变绑
                                                    result.status = 5
                                                    result.activityTitle = "换绑微信账号"
                                                    result.title = "使用应用市场当前登录账号绑定"
                                                    result.buttonName = "确认绑定"
                                                }
                                            }
                                        } else {
                                            statusLiveData.postValue(Resource.error(-6, it.message))
                                        }
                                    }
                                }
                            }

                            // Applied after the first pass, so whenever iCanBind is 2 these
                            // assignments replace its status and texts. Example: changeAccountType
                            // 1, not bound, current account type 1 gives status 5 in the first
                            // pass; with iCanBind 2 and no entry marked isCurrentUser, it ends as
                            // status 3 with the "绑定次数超限" title.
                            if (bindAccountInfo != null && bindAccountInfo.iCanBind == 2) {
                                if (bindAccountInfo.iCurUserIsBinded == 1) {
                                    when (changeAccountType) {
                                        1 -> {
                                            result.status = 3
                                            result.activityTitle = "换绑QQ账号"
                                            result.title = "更换绑定，会退出当前的应用市场账号"
                                            result.buttonName = "登录其他QQ账号后换绑"
                                        }
                                        2 -> {
                                            result.status = 4
                                            result.activityTitle = "换绑微信账号"
                                            result.title = "更换绑定，会退出当前的应用市场账号"
                                            result.buttonName = "登录其他微信账号后换绑"
                                        }
                                    }
                                } else {
                                    when (changeAccountType) {
                                        1 -> {
                                            var matchCurrentUser = false
                                            // Scans the whole list for an entry whose
                                            // isCurrentUser is 1; a null list leaves
                                            // matchCurrentUser false.
                                            bindAccountInfo.vecAccountInfo?.forEach { info ->
                                                if (info.isCurrentUser == 1) {
                                                    matchCurrentUser = true
                                                }
                                            }
                                            if (matchCurrentUser) {
                                                result.status = 5
                                                result.activityTitle = "换绑QQ账号"
                                                result.title = "使用应用市场当前登录账号绑定"
                                                result.buttonName = "确认绑定"
                                            } else {
                                                // 这边不能变绑
                                                result.status = 3
                                                result.activityTitle = "换绑QQ账号"
                                                result.title = "绑定次数超限，请用历史绑定的QQ号换绑"
                                                result.buttonName = "登录曾经绑定的QQ账号后换绑"
                                            }
                                        }
                                        2 -> {
                                            var matchCurrentUser = false
                                            bindAccountInfo.vecAccountInfo?.forEach { info ->
                                                if (info.isCurrentUser == 1) {
                                                    matchCurrentUser = true
                                                }
                                            }
                                            if (matchCurrentUser) {
                                                result.status = 5
                                                result.activityTitle = "换绑微信账号"
                                                result.title = "使用应用市场当前登录账号绑定"
                                                result.buttonName = "确认绑定"
                                            } else {
                                                result.status = 4
                                                result.activityTitle = "换绑微信账号"
                                                result.title = "绑定次数超限，请用历史绑定的微信号换绑"
                                                result.buttonName = "登录曾经绑定的微信账号后换绑"
                                            }
                                        }
                                    }
                                }
                            }
                            // Success is posted only when both authentication and its accountType
                            // are non-null; otherwise the lambda returns below without posting
                            // anything for this emission.
                            statusLiveData.postValue(Resource.success(result))
                        }
                        // Ends this callback; nothing after the when statement runs.
                        return@observeForever
                    }
                    return@observeForever
                }

                Status.ERROR -> {
                    // Errors from getBindData, including -999, -99 and server codes, are passed on
                    // with their code and message.
                    statusLiveData.postValue(Resource.error(it.errorCode, it.message))
                }
                // Loading states are ignored, so statusLiveData keeps its previous value until a
                // success or error arrives.
                Status.LOADING -> {
                }
                else -> {}
            }
        }
    }

    /**
     * Turns the data from getBindData into an entry status: 1 when the current user is already
     * bound for its own account type, otherwise 2. A later check replaces either of these with 0
     * when neither QQ nor WeChat has ever had a bound account.
     */
    fun getBindStatus(statusLiveData: MutableLiveData<Resource<PlusPayBindStatus>>) {
        android.util.Log.w("devtagvvvc", "getBindStatus 2")
        // Shared across emissions, like the result object in changeBind.
        val result = PlusPayBindStatus()
        val bindDataLD: MutableLiveData<Resource<PlusPayBindData>> = MutableLiveData()
        getBindData(bindDataLD)
        bindDataLD.observeForever { it ->
            when (it.status) {
                Status.SUCCESS -> {
                    android.util.Log.w("devtagvvvc", "getBindStatus 3")

                    val data = it.data
                    data?.authentication?.let { authentication ->
                        authentication.accountType?.let { accountType ->
                            result.accountType = accountType

                            result.avatar = authentication.avatar
                            result.nickName = authentication.nickName

                            // 1: QQ, 2: 微信
                            var bindAccountInfo: BindAccountInfo? = null
                            // Only account types 1 and 2 select binding info; for any other type
                            // the status below becomes 2.
                            when (accountType) {
                                1 -> {
                                    bindAccountInfo = data.accountBindData?.qqBindAccountInfo
                                }
                                2 -> {
                                    bindAccountInfo = data.accountBindData?.wxBindAccountInfo
                                }
                            }
                            // Missing bind data counts as zero bindings.
                            result.bindNum = data?.accountBindData?.iBindNum ?: 0
                            if (bindAccountInfo?.iCurUserIsBinded == 1) {
                                result.status = 1
                                result.activityTitle = "绑定Plus充值特权"
                                result.title = "当前账号已绑定，可以直接进入"
                                result.buttonName = "确定"
                            } else {
                                result.status = 2
                                result.activityTitle = "绑定Plus充值特权"
                                result.title = "应用市场当前登录的账号非Plus特权绑定账号"
                                result.buttonName = "退出并登录已绑定账号"
                            }

                            // QQ 和微信都没有绑定过账号
                            val qqBind = data?.accountBindData?.qqBindAccountInfo
                            // The check needs lists that exist and have size 0; a null list makes
                            // size == 0 false. Example: QQ list empty and WeChat list null keeps
                            // status 1 or 2, while both lists empty gives status 0.
                            if (qqBind?.vecAccountInfo?.size == 0) {
                                val wxBind = data?.accountBindData?.wxBindAccountInfo
                                if (wxBind?.vecAccountInfo?.size == 0) {
                                    result.status = 0
                                    result.activityTitle = "绑定Plus充值特权"
                                    result.title = "使用应用市场当前登录的账号绑定"
                                    result.buttonName = "确认绑定"
                                }
                            }
                            // Posted only when authentication and accountType are both non-null,
                            // as in changeBind.
                            statusLiveData.postValue(Resource.success(result))
                        }
                        return@observeForever
                    }

                    // Ends the callback so the ERROR and LOADING branches are not reached.
                    return@observeForever
                }

                Status.ERROR -> {
                    // Forwards the error code and message from getBindData unchanged.
                    statusLiveData.postValue(Resource.error(it.errorCode, it.message))
                }
                Status.LOADING -> {
                }
                else -> {}
            }
        }
    }

    /**
     * On success, result carries rechargeHomeInfo and a fresh PlusPayBindData whose authentication
     * is the current account; with no account, error -999 is posted instead. An empty response is
     * reported as error -99.
     */
    fun getHomeData(live: MutableLiveData<Resource<PlusPayHomeData>>) {
        Log.w("devtag", "getHome end getHomeData1 ")
        // Created once; on each success, rechargeHomeInfo and plusPayBindData are replaced on this
        // same instance.
        val result = PlusPayHomeData()
        val homeLD: LiveData<ApiResponse<RechargeHomeInfo>> = service.getRechargeHome(GetRechargeHomeReq())
        homeLD.observeForever {
            Log.w("devtag", "getHome end getHomeData2 ")
            if (it is ApiSuccessResponse) {
                result.rechargeHomeInfo = it.body
                Log.w("PlusPayData", "getHomeData " + it.body)
                // A fresh PlusPayBindData is built for each successful response, and its
                // accountBindData is never filled here; only its authentication is set.
                val plusPayBindData = PlusPayBindData()
                result.plusPayBindData = plusPayBindData
                // With no current account, only the -999 error is posted, so the caller asks for a
                // login.
                if (AccountRepository.instance.currentAccount.value == null) {
                    live.postValue(Resource.error(-999, "need relogin"))
                } else {
                    // Takes the current account value once, as a snapshot; unlike getBindData,
                    // later account changes are not posted here.
                    plusPayBindData.authentication = AccountRepository.instance.currentAccount.value
                    live.postValue(Resource.success(result))
                }
            } else if (it is ApiErrorResponse) {
                // The error is posted first and then logged; the caller receives the server's code
                // and message unchanged.
                live.postValue(Resource.error(it.errorCode, it.errorMessage))
                Log.w("PlusPayData", "getHomeData error code " + it.errorCode + " ErrorMsg " + it.errorMessage)
            } else if (it is ApiEmptyResponse) {
                live.postValue(Resource.error(-99, "ApiEmptyResponse"))
            }
        }
    }

    /**
     * Posts the server's AccountBindData together with the current account as one PlusPayBindData.
     * Success therefore needs both a successful read and a current account value.
     */
    fun getBindData(live: MutableLiveData<Resource<PlusPayBindData>>) {
        val result = PlusPayBindData()
        val readReq = AccountReadReq()
        val readLD: LiveData<ApiResponse<AccountBindData>> = service.plusPayAccountRead(readReq)
        readLD.observeForever {
            if (it is ApiSuccessResponse) {
                Log.w("PlusPayData", "getBindData " + it.body)
                result.accountBindData = it.body
                // The presence of an account is checked against the value at the moment the
                // response arrives.
                if (AccountRepository.instance.currentAccount.value == null) {
                    live.postValue(Resource.error(-999, "need relogin"))
                } else {
                    // The current activity must be a LifecycleOwner, or the cast throws. LiveData
                    // delivers only while that activity is at least started, so the success post
                    // can be delayed. Each later change of currentAccount posts success again,
                    // with the new authentication, on the same result object.
                    AccountRepository.instance.currentAccount.observe(ViewManager.getInstance().currentActivity() as LifecycleOwner) { authentication ->
                        result.authentication = authentication
                        live.postValue(Resource.success(result))
                    }
                }
            } else if (it is ApiErrorResponse) {
                // Server errors keep their own code and message; the log line follows the post.
                live.postValue(Resource.error(it.errorCode, it.errorMessage))
                Log.w("PlusPayData", "getBindData error code " + it.errorCode + " ErrorMsg " + it.errorMessage)
            } else if (it is ApiEmptyResponse) {
                // An empty response is reported as error -99, the same code getHomeData uses.
                live.postValue(Resource.error(-99, "ApiEmptyResponse"))
            }
        }
    }

    /**
     * Holds the one shared repository. instance is a var, so assigning a new object changes what
     * getInstance() returns from then on.
     */
    companion object {
        /**
         * Lets Java call PlusPayRepository.getInstance() as a static method.
         */
        @JvmStatic
        fun getInstance() = instance

        /**
         * Renames the property getter to instance() for Java, because the default getter name
         * getInstance() would clash on the JVM with the method above.
         */
        @get:JvmName("instance")
        var instance = PlusPayRepository()
    }
}
