/*
 * Exposes app store operations to bound clients through an AIDL binder: onBind hands out an inner
 * SDK stub, and each stub method either answers at once or fetches a LiveData from ApiRepository
 * and observes it on the main looper. Results go back through the caller's callback interface,
 * mostly as Gson JSON strings. onCreate must run before any binder call, because it fills the
 * request-code map and creates the main-thread handler that the LiveData-based methods post to.
 * Generic requests are routed by integer code through the map built by RequestMethodMap, while the
 * older typed methods call the store API directly.
 */
package com.tencent.southpole.appstore.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.github.salomonbrys.kotson.fromJson
import com.qq.taf.jce.JceStruct
import com.tencent.southpole.appstore.BuildConfig
import com.tencent.southpole.appstore.sdk.IAppStoreSDK
import com.tencent.southpole.appstore.sdk.ICommonResponse
import com.tencent.southpole.appstore.sdk.ICoverInstallCheckCallback
import com.tencent.southpole.appstore.sdk.ISDKCategoryCallback
import com.tencent.southpole.appstore.sdk.ISDKCheckCallback
import com.tencent.southpole.appstore.sdk.ISDKSearchCallback
import com.tencent.southpole.appstore.service.request.RequestMethodMap
import com.tencent.southpole.appstore.utils.PreferenceHelper
import com.tencent.southpole.appstore.utils.Utils
import com.tencent.southpole.common.model.api.ApiErrorResponse
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.utils.GsonUtils
import com.tencent.southpole.common.utils.SystemUtils
import com.tencent.southpole.common.utils.log.Log
import jce.southpole.AppSrcResult
import jce.southpole.AppTopCategoryMap
import jce.southpole.CheckAppSrcReq
import jce.southpole.ConverCheckResult
import jce.southpole.CoverInstallCheckReq
import jce.southpole.GetAppTopCategoryReq
import jce.southpole.GetSearchInfoReq
import jce.southpole.SearchAppInfo
import jce.southpole.SearchData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SDKService : Service() {
    /**
     * Bound to the main looper because LiveData.observeForever must be called on the main thread,
     * and binder methods run on binder threads; null until onCreate.
     */
    private var mHandler: Handler? = null
    /**
     * Request code to handler lookup, filled in onCreate; commonRequest routes every code except
     * the one it answers inline through this map.
     */
    var methodMap: Map<Int, BaseSDKCommonRequest<*, *>>? = null

    override fun onCreate() {
        super.onCreate()
        methodMap = RequestMethodMap.getSupportMethodMap(this)
        mHandler = Handler(Looper.getMainLooper())
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Start intents are ignored; START_NOT_STICKY keeps the system from recreating the service
        // after it is killed unless new start intents are pending.
        return Service.START_NOT_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        Log.d("grubby","sdk service bind success activitymanager")
        // A new stub is built for each bind, but every stub shares the service's map and handler
        // rather than holding state of its own.
        return SDK()
    }

    private inner class SDK : IAppStoreSDK.Stub() {

        @Deprecated("use REQ_CATEGORY")
        override fun getCategory(
            callback: ISDKCategoryCallback,
            packageNames: List<String>
        ) {
            Log.d("getCategory","loadAppCategory${GsonUtils.spGson.toJson(packageNames)}")

            // Without the user's agreement no request is sent; the callback gets code -1 with null
            // categories and message, serialized as JSON.
            if (!PreferenceHelper.getInstance().hasAgreement) {
                callback.onCategoryResult(GsonUtils.spGson.toJson(CategoryResult(-1, null, null)))
            } else {
                val data = ApiRepository.getAppStoreService().getAppTopCategory(
                    GetAppTopCategoryReq(ArrayList(packageNames))
                )
                // The request is created on the binder thread, but observing it is posted to the
                // main thread, where observeForever is allowed.
                mHandler?.post {
                    data.observeForever { response ->
                        Log.d("SDKService", " ${GsonUtils.spGson.toJson(response)}")
                        // Success gives code 0 with the server's categories, an error response
                        // carries the server's code and message, and any other response type falls
                        // back to -1.
                        val callBackResult = when (response) {
                            is ApiSuccessResponse<*> -> {
                                val data = (response as ApiSuccessResponse<AppTopCategoryMap>).body
                                CategoryResult(
                                    0,
                                    data.categorys,
                                    null
                                )
                            }
                            is ApiErrorResponse<*> -> {
                                CategoryResult(
                                    response.errorCode,
                                    null,
                                    response.errorMessage
                                )
                            }
                            else -> CategoryResult(-1, null, null)
                        }
                        val msg = GsonUtils.spGson.toJson(callBackResult)
                        Log.d("SDKService", "onCategoryResult $msg")
                        // A dead or failing remote callback throws here; catching it keeps the
                        // exception from escaping the main-thread observer and crashing the
                        // service.
                        try {
                            callback.onCategoryResult(msg)
                        } catch (e: Exception) {
                            Log.w("SDKService", "onCategoryResult failure ", e)
                        }
                    }
                }
            }
        }

        override fun commonRequest(response: ICommonResponse?, requestCode: Int, paramsJson: String?) {
            // Runs on GlobalScope's default dispatcher so the binder call returns at once; replies
            // go through safeResponse, which swallows callback failures.
            GlobalScope.launch {
                // This code is answered inline from the agreement flag: RESP_CODE_CTA when the
                // user has not agreed, RESP_CODE_OK otherwise.
                if (10002 == requestCode) {
                    if (!PreferenceHelper.getInstance().hasAgreement) {
                        response?.safeResponse("REQ_CTA_STATUS",  RequestMethodMap.RESP_CODE_CTA, "cta forbid" )
                    } else response?.safeResponse("REQ_CTA_STATUS",  RequestMethodMap.RESP_CODE_OK, "cta ok" )
                } else {
                    if (methodMap?.containsKey(requestCode) == true) {
                        // The containsKey check above means get returns non-null here unless the
                        // map is replaced between the two reads.
                        val request = checkNotNull(methodMap?.get(requestCode)) { "" }
                        // The mapped request receives the raw JSON and the caller's response
                        // object, so parsing and replying are left to it.
                        request.execute(paramsJson, response, false)
                    } else {
                        // Unknown codes echo the code in tag and message, e.g. code 42 gives tag
                        // "ReqCode:42" and RESP_CODE_ERROR_INVALID_REQ_CODE.
                        response?.safeResponse("ReqCode:$requestCode",  RequestMethodMap.RESP_CODE_ERROR_INVALID_REQ_CODE, "request code $requestCode is not supported" )
                    }
                }
            }
        }

        override fun coverInstallCheck(callback: ICoverInstallCheckCallback, paramsJson: String) {
            // Parsed with kotson's reified fromJson on the binder thread; malformed JSON throws
            // here before any callback is made.
            val checkReq = GsonUtils.spGson.fromJson<CoverInstallCheckReq>(paramsJson)
            // On a userdebug system image running a release build of this app, the check is
            // skipped and result 0 returned without a network call.
            if ("userdebug" == SystemUtils.getProperty("ro.build.type") && BuildConfig.BUILD_TYPE == "release") {
                callback.onCoverInstallCheck(checkReq.installPkgName, 0)
                return
            }
            val liveData = ApiRepository.getAppStoreService()
                .coverInstallCheck(checkReq)
            mHandler!!.post {
                liveData.observeForever { response ->
                    Log.d("SDKService", GsonUtils.spGson.toJson(response))
                    try {
                        when (response) {
                            is ApiSuccessResponse -> {
                                val converCheckResult = (response as ApiSuccessResponse<ConverCheckResult>).body
                                Log.d("SDKService", "coverInstallCheck $converCheckResult, ${converCheckResult.result}")
                                callback.onCoverInstallCheck(checkReq.installPkgName, converCheckResult.result)
                            }
                            else -> {
                                // Any non-success response is classified by current connectivity:
                                // connected means the server failed and reports 5, no connection
                                // reports 4.
                                if (Utils.isNetworkConnected(
                                        this@SDKService
                                    )
                                ) {
                                    Log.d("SDKService", "coverInstallCheck ${checkReq.installPkgName} 5 server error")

                                    callback.onCoverInstallCheck(checkReq.installPkgName, 5)
                                } else {
                                    Log.d("SDKService", "coverInstallCheck ${checkReq.installPkgName} 4 network error")

                                    callback.onCoverInstallCheck(checkReq.installPkgName, 4)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Log.w("SDKService", "onCheckResult failure ", e)
                    }
                }
            }
        }

        @Deprecated("use REQ_SEARCH_APP")
        override fun searchApp(callback: ISDKSearchCallback, key: String) {
            Log.d("SDKService", "searchApp")
            // Without agreement the caller gets its key back with an empty JSON array, the same
            // shape as a search with no matches.
            if (!PreferenceHelper.getInstance().hasAgreement) {
                callback.onSearchResult(key, GsonUtils.spGson.toJson(listOf<SearchAppInfo>()))
            } else {
                val data = ApiRepository.getAppStoreService()
                    .search(
                        GetSearchInfoReq(
                            key,
                            null,
                            10
                        )
                    )
                // As in getCategory, the request is built on the binder thread and observed on the
                // main thread.
                mHandler?.post {
                    data.observeForever { response ->
                        Log.d("SDKService", GsonUtils.spGson.toJson(response))
                        // Success yields the server's app list; errors and any other response
                        // become an empty list, so failures look like no matches to the caller.
                        val appList = when (response) {
                            is ApiSuccessResponse<*> -> {
                                (response as ApiSuccessResponse<SearchData>)
                                    .body.appList.map {
                                                                            it }
                            }
                            else -> listOf()
                        }
                        Log.d(
                            "SDKService", "onSearchResult $key ${GsonUtils.spGson.toJson(appList)}"
                        )
                        try {
                            callback.onSearchResult(key, GsonUtils.spGson.toJson(appList))
                        } catch (e: Exception) {
                            Log.w("SDKService", "onSearchResult failure ", e)
                        }
                    }
                }
            }
        }

        @Deprecated("use REQ_CHECK_APP")
        override fun checkApp(
            callback: ISDKCheckCallback,
            sourceName: String,
            sourcePkgname: String,
            pkgname: String,
            versionName: String,
            versionCode: Long,
            apkMD5: String,
            signMD5: String
        ) {
            // Same shortcut as coverInstallCheck: on userdebug with a release build, result 0 with
            // empty tips is returned without asking the server.
            if ("userdebug" == SystemUtils.getProperty("ro.build.type") && BuildConfig.BUILD_TYPE == "release") {
                callback.onCheckResult(pkgname, 0, "")
                return
            }
            // Each posted block observes the LiveData of its own call.
            val checkResponse = ApiRepository.getAppStoreService().detectApp(
                constructRequest(
                    sourceName,
                    sourcePkgname,
                    pkgname,
                    versionName,
                    versionCode,
                    apkMD5,
                    signMD5
                )
            )
            mHandler!!.post {
                checkResponse.observeForever { response ->
                    Log.d("SDKService", GsonUtils.spGson.toJson(response))
                    try {
                        when (response) {
                            is ApiSuccessResponse -> {
                                val appSrcResult = (response as ApiSuccessResponse<AppSrcResult>).body
                                Log.d("SDKService", "checkApp $appSrcResult, ${appSrcResult.pkgName}, ${appSrcResult.tips}, ${appSrcResult.appSrc}")
                                // On success the reported package name comes from the server
                                // result, not from the pkgname argument.
                                callback.onCheckResult(
                                    appSrcResult.pkgName,
                                    appSrcResult.appSrc,
                                    appSrcResult.tips
                                )
                            }
                            else -> {
                                // Failures are split by connectivity as in coverInstallCheck; the
                                // callback gets the pkgname argument, a code and a short text.
                                if (Utils.isNetworkConnected(
                                        this@SDKService
                                    )
                                ) {
                                    Log.d("SDKService", "checkApp $pkgname 5 server error")
                                    callback.onCheckResult(pkgname, 5, "service error")
                                } else {
                                    Log.d("SDKService", "checkApp $pkgname 3 network error")
                                    callback.onCheckResult(pkgname, 4, "network error")
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Log.w("SDKService", "onCheckResult failure ", e)
                    }
                }
            }
        }

        /**
         * Builds the detectApp request by setting fields on a default-constructed CheckAppSrcReq
         * inside apply.
         */
        private fun constructRequest(
            sourceName: String,
            sourcePackageName: String,
            pkgName: String,
            versionName: String,
            versionCode: Long,
            apkMD5: String,
            signatureMD5: String
        ): CheckAppSrcReq {
            return CheckAppSrcReq().apply {
                srcPkgName = sourcePackageName
                md5 = apkMD5
                signatureMd5 = signatureMD5
                // The explicit this. is needed because these parameters shadow the properties of
                // the same name.
                this.pkgName = pkgName
                this.versionCode = versionCode
                this.versionName = versionName
            }
        }
    }
}
