/*
 * Runs one request from an SDK caller and reports the outcome to an ICommonResponse callback as a
 * result code plus a string. execute first checks the agreement state. If the request is allowed,
 * executeInternal optionally resolves an Authentication and then starts doExecute on the main
 * dispatcher. doExecute parses the JSON into REQ, calls requestUtil, and passes the first LiveData
 * emission to handleResponse, which maps it to a result code through formatResponse or
 * handleError. If the request is refused but can resume, handleCtaError sends back a signed
 * method/URL/body triple instead, and parseCommonResponse feeds an externally fetched response
 * JSON into the same handleResponse path.
 */
package com.tencent.southpole.appstore.service

import android.content.Context

import androidx.lifecycle.LiveData

import com.google.gson.reflect.TypeToken
import com.tencent.rapidview.utils.MD5
import com.tencent.southpole.appstore.BuildConfig
import com.tencent.southpole.appstore.sdk.ICommonResponse
import com.tencent.southpole.appstore.service.request.RequestMethodMap
import com.tencent.southpole.appstore.utils.PreferenceHelper
import com.tencent.southpole.appstore.utils.Utils
import com.tencent.southpole.authenticatemanager.AuthenticateListener
import com.tencent.southpole.authenticatemanager.Authentication
import com.tencent.southpole.authenticatemanager.SpAuth
import com.tencent.southpole.common.model.api.ApiErrorResponse
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiResponse
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.api.CommonRequest
import com.tencent.southpole.common.model.api.CommonRequestHead
import com.tencent.southpole.common.model.api.CommonResponse
import com.tencent.southpole.common.model.extentions.observeOnce
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.utils.Callback
import com.tencent.southpole.common.utils.GsonUtils
import com.tencent.southpole.common.utils.ParcelUtils
import com.tencent.southpole.common.utils.SystemUtils
import com.tencent.southpole.common.utils.VendorParams
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.common.utils.toSuspendFunc

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import kotlin.reflect.KAnnotatedElement

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

import retrofit2.http.GET
import retrofit2.http.POST

/**
 * 正常请求逻辑
 * 1. 从 account 获取接口身份，调用外部提供方法，得到数据结果，如果是账号相关请求，则账号上报超时为 500ms
 * 2. 将请求参数按照服务器接口结构封装，构造 CommonRequest<REQ>
 * 3. 调用 ApiService 接口
 * 4. 外部调用方按照自身所需内容，处理 ApiResponse.body 内容后返回
 */
abstract class BaseSDKCommonRequest<REQ, T>(
    val TAG: String,
    val context: Context,
    val bypassCTA: Boolean = false,
    val withAccount: Boolean = false,
    val needResume: Boolean = false // 可在cta弹窗后由调用方恢复执行
) {
    /**
     * Subclasses supply the call that turns a parsed REQ into a LiveData of the server result.
     * handleCtaError reads POST or GET annotations off this value, so annotations on the function
     * object decide whether CTA resume is possible.
     */
    abstract val requestUtil: (REQ) -> LiveData<ApiResponse<T>>
    /**
     * May throw or return null. execute and doExecute report a throw as
     * RESP_CODE_ERROR_ILLEGAL_REQ, but a null return produces no callback at all.
     */
    abstract fun parseRequest(paramsJson: String?): REQ?
    abstract fun formatResponse(req: REQ?, t: T): String

    /**
     * @param supportCtaResume 是否支持在cta弹窗中恢复执行
     */
    open fun execute(
        requestJson: String?, // 请求参数 JSON
        callback: ICommonResponse?,
        supportCtaResume: Boolean = false, // 是否支持在cta弹窗中恢复执行
        callingUid: Int = 0 // 调用方 uid
    ) {
        // isDebug is true only when a release build of this app runs on a userdebug system image.
        val typeDebug = "userdebug" == SystemUtils.getProperty("ro.build.type")
        val isDebug = typeDebug && BuildConfig.BUILD_TYPE == "release"
        // bypassCTA skips the agreement check, except in the isDebug case above, where the stored
        // agreement decides like everywhere else.
        if (bypassCTA && !isDebug) {
            executeInternal(requestJson, withAccount, callback)
        } else if (PreferenceHelper.getInstance().hasAgreement) {
            executeInternal(requestJson, withAccount, callback)
        } else {
            Log.d("SDKService-$TAG", "cta forbid")
            // Resuming needs both the caller's opt-in and the subclass's needResume flag; if
            // either is false the caller just gets RESP_CODE_CTA.
            if (supportCtaResume && needResume) {
                val req = try {
                    parseRequest(requestJson)
                } catch (e: Throwable) {
                    callback?.safeResponse(
                        TAG,
                        RequestMethodMap.RESP_CODE_ERROR_ILLEGAL_REQ,
                        "parse req error"
                    )
                    null
                }
                // A parse failure was already reported in the catch above, so only a non-null
                // request goes on to build the resume info.
                if (req != null) {
                    handleCtaError(req, callback)
                }
            } else {
                callback?.safeResponse(
                    TAG, RequestMethodMap.RESP_CODE_CTA, "cta forbid"
                )
            }
        }
    }

    /**
     * The withAccount parameter shadows the constructor property; execute always passes the
     * property value through.
     */
    private fun executeInternal(
        requestJson: String?,
        withAccount: Boolean = false,
        callback: ICommonResponse?
    ) {
        // getAuthentication runs on the calling thread before the coroutine starts, and on the
        // system-auth path it can block for up to 500 ms.
        if (withAccount) {
            val userIdentify = getAuthentication()
            Log.d("SDKService-$TAG", "getAuthentication $userIdentify")
            // setAccountInfo and doExecute run back to back in the same main-thread coroutine, so
            // account info is set, or cleared in the else branch, before requestUtil is invoked.
            GlobalScope.launch(Dispatchers.Main) {
                ApiRepository.setAccountInfo(userIdentify?.userId, userIdentify?.ticket)
                doExecute(requestJson, callback)
            }
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                ApiRepository.setAccountInfo(null, null)
                doExecute(requestJson, callback)
            }
        }
    }

    /**
     * Splits failures by connectivity: with a network the caller gets RESP_CODE_SERVER_ERROR
     * carrying msg, without one RESP_CODE_NETWORK_ERROR with no details.
     */
    open fun handleError(callback: ICommonResponse?, msg: String? = null) {
        if (Utils.isNetworkConnected(context)) {
            Log.d("SDKService-$TAG", "service error")
            callback?.safeResponse(
                TAG, RequestMethodMap.RESP_CODE_SERVER_ERROR, "service error, $msg"
            )
        } else {
            Log.d("SDKService-$TAG", "network error")
            callback?.safeResponse(
                TAG, RequestMethodMap.RESP_CODE_NETWORK_ERROR, "network error"
            )
        }
    }

    internal fun doExecute(requestJson: String?, callback: ICommonResponse?) {
        val req = try {
            parseRequest(requestJson)
        } catch (e: Throwable) {
            callback?.safeResponse(
                TAG,
                RequestMethodMap.RESP_CODE_ERROR_ILLEGAL_REQ,
                "parse req error"
            )
            null
        }
        // A thrown exception from requestUtil is reported as an illegal request, not a server
        // error.
        if (req != null) {
            val resp = try {
                requestUtil.invoke(req as REQ)
            } catch (e: Throwable) {
                callback?.safeResponse(
                    TAG, RequestMethodMap.RESP_CODE_ERROR_ILLEGAL_REQ, "req error"
                )
                null
            }
            // Only the first emission is handled, so each call produces at most one callback.
            resp?.observeOnce { response ->
                handleResponse(response, req, callback)
            }
        }
    }

    /**
     * Used when the response JSON was fetched outside requestUtil; it goes through the same
     * success/error mapping as doExecute.
     */
    fun parseCommonResponse(requestJson: String, responseJson: String?, callback: ICommonResponse?) {
        if (responseJson.isNullOrEmpty()) {
            handleError(callback, "empty responseJson from SDK")
        } else {
            // Takes the second type argument of the direct superclass. For class X :
            // BaseSDKCommonRequest<FooReq, FooResp>, this yields CommonResponse<FooResp>. A
            // subclass that is itself generic or sits further down the hierarchy would fail the
            // cast here.
            val responseType: Type = this.javaClass.genericSuperclass.let { it as ParameterizedType }
                .actualTypeArguments[1]
            val typeToken: Type = TypeToken.getParameterized(
                CommonResponse::class.java, responseType
            ).type
            Log.d("SDKService-$TAG", "typeToken $typeToken")
            val body: CommonResponse<T> = GsonUtils.spGson.fromJson(responseJson, typeToken)
            // Mapping: a body with ret 0 becomes success, any other ret becomes an error carrying
            // the server data, and a missing body becomes error -3. Exceptions from fromJson are
            // not caught in this method.
            val commonResponse: ApiResponse<T> = body.body?.let {
                if (it.ret == 0) {
                    // 成功
                    ApiSuccessResponse(it.data)
                } else {
                    // 服务器错误
                    ApiErrorResponse(errorCode = it.ret, errorMessage = it.errorMsg, data = it.data)
                }
            } ?: ApiErrorResponse(
                errorCode = -3,
                errorMessage = "external no data"
            )
            // A request that fails to parse becomes null rather than aborting, so formatResponse
            // must accept a null req here.
            val req = kotlin.runCatching {
                parseRequest(requestJson)
            }.getOrNull()
            handleResponse(commonResponse, req, callback)
        }
    }

    /**
     * Every branch ends in exactly one callback. Exceptions thrown by formatResponse or the
     * callback are turned into RESP_CODE_ERROR_UNKNOWN.
     */
    private fun handleResponse(resp: ApiResponse<T>?, req: REQ?, callback: ICommonResponse?) {
        Log.d("SDKService-$TAG", "onResponse $resp")
        Log.v("SDKService-$TAG", "onResponse ${GsonUtils.spGson.toJson(resp)}")
        try {
            when (resp) {
                is ApiSuccessResponse -> {
                    callback?.safeResponse(
                        TAG, RequestMethodMap.RESP_CODE_OK, formatResponse(req, resp.body)
                    )
                }
                is ApiErrorResponse -> {
                    // A server error is still delivered as RESP_CODE_OK when the subclass accepts
                    // its code via errorResume and data came back with it.
                    if (errorResume(resp.errorCode) && resp.data != null) {
                        callback?.safeResponse(
                            TAG,
                            RequestMethodMap.RESP_CODE_OK,
                            formatResponse(req, resp.data!!)
                        )
                    } else {
                        handleError(
                            callback,
                            "serverCode=${resp.errorCode}, serverMsg=${resp.errorMessage}"
                        )
                    }
                }
                else -> {
                    handleError(callback, "server ApiEmptyResponse")
                }
            }
        } catch (e: Throwable) {
            // Null or any response type other than success or error lands in the else branch above
            // as a server or network error.
            Log.w("SDKService-$TAG", "execute failure ", e)
            callback?.safeResponse(
                TAG, RequestMethodMap.RESP_CODE_ERROR_UNKNOWN, "unknown error"
            )
        }
    }

    /**
     * 恢复执行，生成cta信息和服务器api，通过回调返回
     */
    private fun handleCtaError(req: REQ?, callback: ICommonResponse?) {
        // Only the withAccount path adds userId and ticket; the unauthenticated head still gets a
        // fresh device key and sequence number.
        val commonRequestHead = if (withAccount) {
            val userIdentify = getAuthentication()
            val userId = userIdentify?.userId
            val ticket = userIdentify?.ticket
            CommonRequestHead(
                deviceKey = VendorParams.getKey(System.currentTimeMillis()),
                seq = VendorParams.getRequestSequence(),
                userId = userId,
                ticketId = ticket
            )
        } else {
            CommonRequestHead(
                deviceKey = VendorParams.getKey(System.currentTimeMillis()),
                seq = VendorParams.getRequestSequence()
            )
        }
        val commonRequest = CommonRequest(head = commonRequestHead, data = req)
        // If requestUtil is not a KAnnotatedElement or has no POST/GET annotation, api is null and
        // the caller gets a plain RESP_CODE_CTA instead of resume data.
        val api = (requestUtil as? KAnnotatedElement)?.annotations?.firstOrNull {
            it is POST || it is GET
        }
        val method: String?
        val apiUrl: String?
        when (api) {
            is POST -> {
                // The annotation value is appended after a single slash, so it should not start
                // with one.
                apiUrl = ApiRepository.baseApiServerUrl + "/" + api.value
                method = "POST"
            }
            is GET -> {
                apiUrl = ApiRepository.baseApiServerUrl + "/" + api.value
                method = "GET"
            }
            else -> {
                apiUrl = null
                method = null
            }
        }
        if (method != null && apiUrl != null) {
            val requestJson = GsonUtils.spGson.toJson(commonRequest)
            val userId = commonRequestHead.userId ?: ""
            val imei = VendorParams.getIMEI() ?: ""
            // Null userId or IMEI becomes an empty string, so with userId "42" and no IMEI the
            // hashed input is "42_#__#_" followed by the request JSON.
            val securityParam = MD5.toMD5("${userId}_#_${imei}_#_${requestJson}")
            val url = "$apiUrl?SecurityParam=$securityParam"
            val ctaRecommendation = CtaRecommendation(method = method, url = url, jsonBody = requestJson)
            callback?.safeResponse(
                TAG,
                RequestMethodMap.RESP_CODE_CTA_RESUME,
                GsonUtils.spGson.toJson(ctaRecommendation)
            )
        } else {
            callback?.safeResponse(
                TAG, RequestMethodMap.RESP_CODE_CTA, "cta forbid"
            )
        }
    }

    /**
     * The system account is used when FORCE_USE_SYSTEM_AUTH is set or the preference is true, and
     * the preference defaults to true when it has not been stored.
     */
    private fun getAuthentication(): Authentication? {
        // Otherwise the Authentication is restored from a stored string, which is null if nothing
        // was saved under KEY_APP_AUTHENTICATION.
        return if (AccountRepository.FORCE_USE_SYSTEM_AUTH || PreferenceHelper.getInstance().getBoolean(
                "KEY_APP_SYSTEM_AUTH", true
            )
        ) {
            getAuthenticationFromAccount()
        } else {
            val authStr = PreferenceHelper.getInstance().getString(
                "KEY_APP_AUTHENTICATION", null
            )
            ParcelUtils.unmarshall(authStr, Authentication.CREATOR)
        }
    }

    /**
     * Blocks the calling thread until SpAuth answers or 500 ms pass; a timeout yields null, and so
     * does a failure.
     */
    private fun getAuthenticationFromAccount(): Authentication? = runBlocking {
        withTimeoutOrNull(500L) {
            { callback: Callback<Authentication?> ->
                SpAuth.requestAuthentication(context, object : AuthenticateListener {
                    override fun onAuthenticateFailure(code: Int, message: String?) {
                        Log.w(TAG, "onAuthenticateFailure $code $message")
                        // A failure is routed through the success callback with null, so the
                        // suspended call always completes instead of waiting for the timeout.
                        onAuthenticateSuccess(null)
                    }

                    override fun onAuthenticateSuccess(authentication: Authentication?) {
                        Log.d(TAG, "authentication onAuthenticateSuccess")
                        callback.onComplete(authentication)
                    }

                    override fun onAuthenticateChanged() {}
                })
            }.toSuspendFunc()()
        }
    }

    /**
     * 服务器 code 是否可恢复执行
     */
    open fun errorResume(serverCode: Int): Boolean {
        // By default no error code is recoverable; subclasses override this to let handleResponse
        // treat selected server codes that carry data as success.
        return false
    }

    /**
     * Sent to the caller as JSON with RESP_CODE_CTA_RESUME so it can perform the blocked request
     * itself.
     */
    data class CtaRecommendation(
        /**
         * 请求方法
         */
        val method: String,

        /**
         * 接口 URL，带 SecurityParam
         */
        val url: String,

        /**
         * 请求体 JSON
         */
        val jsonBody: String
    )
}
