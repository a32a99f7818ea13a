/*
 * A bound Android service that hands other apps a binder for reading advertisement and red-dot
 * data and for reporting clicks on them. Binding yields an AppStoreAdvSDK stub whose only working
 * entry point is commonRequest, which switches on request codes 20001 to 20005. Most branches
 * parse paramsJson with GsonUtils.spGson, fall back to defaults or reject bad input, then query
 * AdvDataManager or AdvDatabase. Each branch answers through response.safeResponse with a tag, a
 * status code and a payload string. Show requests also log impressions, and click requests update
 * stored click counts.
 */
package com.tencent.southpole.appstore.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.GsonBuilder
import com.tencent.southpole.appstore.sdk.IAppStoreSDK
import com.tencent.southpole.appstore.sdk.ICommonResponse
import com.tencent.southpole.appstore.sdk.ICoverInstallCheckCallback
import com.tencent.southpole.appstore.sdk.ISDKCategoryCallback
import com.tencent.southpole.appstore.sdk.ISDKCheckCallback
import com.tencent.southpole.appstore.sdk.ISDKSearchCallback
import com.tencent.southpole.appstore.sdk.javabean.AdvInfo
import com.tencent.southpole.common.adv.AdvDataManager
import com.tencent.southpole.common.model.database.AdvDatabase
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.utils.GsonUtils
import com.tencent.southpole.common.utils.SettingUtils
import com.tencent.southpole.common.utils.TaskExcutor
import com.tencent.southpole.common.utils.log.Log

class SDKAdvService : Service() {

    /**
     * A new stub is built on every bind, and the service itself holds no state, so separate
     * clients share nothing through it.
     */
    override fun onBind(intent: Intent): IBinder {
        return AppStoreAdvSDK()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_NOT_STICKY stops the system from restarting this service after it is killed, since
        // clients reach it by binding rather than by start commands.
        return START_NOT_STICKY
    }

    /**
     * Inner class, so the stub can reach the enclosing Service. Calls from other processes arrive
     * on binder threads, not the main thread.
     */
    inner class AppStoreAdvSDK : IAppStoreSDK.Stub() {

        /**
         * checkApp, coverInstallCheck, searchApp and getCategory have empty bodies, so the
         * callbacks passed to them are never invoked.
         */
        override fun checkApp(
            callback: ISDKCheckCallback?,
            sourceName: String,
            sourcePkgname: String,
            pkgname: String,
            versionName: String,
            versionCode: Long,
            apkMD5: String,
            signMD5: String
        ) { // not support
        }

        override fun coverInstallCheck(callback: ICoverInstallCheckCallback?, paramsJson: String) {
        }

        override fun searchApp(callback: ISDKSearchCallback?, key: String) { // not support
        }

        override fun getCategory(callback: ISDKCategoryCallback?, pkgName: List<String>?) {
        }

        /**
         * Status codes used below: 0 means success with a payload, 1 means no data or turned off
         * by the user, -6 means unreadable parameters, and -5 means an unknown request code.
         */
        override fun commonRequest(
            response: ICommonResponse?,
            requestCode: Int,
            paramsJson: String?
        ) {
            Log.d("SDKAdvService", "requestCode = $requestCode $paramsJson (SDKAdvService.kt:61)")
            when (requestCode) {
                20001 -> {
                    // A null paramsJson or one that fails to parse, such as "{oops", falls back to
                    // AdvReqData(1001), so the request is treated as position 1001.
                    val advReqData = paramsJson?.let {
                        try {
                            GsonUtils.spGson.fromJson<AdvReqData>(it)
                        } catch (e: Throwable) {
                            AdvReqData(1001)
                        }
                    } ?: AdvReqData(1001)

                    // && binds tighter than ||, so the request is refused only for position 1001
                    // with the desktop switch off or position 1005 with the negative switch off.
                    // Other positions skip this check.
                    if (!SettingUtils.getInstance().isDesktopSwitch && advReqData.advPosition == 1001 ||
                        !SettingUtils.getInstance().isNegativeSwitch && advReqData.advPosition == 1005) {
                        response?.safeResponse("GET_ADV_DATA_REQ", 1, "close by user")
                        return
                    }

                    // getShowAdv returns a pair or null. Only the second element supplies the
                    // fields below, and the whole pair goes back to updateAdvDatabase.
                    val result = AdvDataManager.getInstance().getShowAdv(advReqData.advPosition)
                    val adv = AdvInfo()
                    Log.d("SDKAdvService", "pair = $result (SDKAdvService.kt:80)")
                    if (result != null) {
                        adv.pkgName = result.second.pkgName
                        adv.picUrl = result.second.url
                        adv.jumpUrl = result.second.jumpUrl
                        adv.resId = result.second.adPosIdAndResId
                        adv.appName = result.second.appName
                        adv.appDesc = result.second.editorIntro
                        adv.appIconUrl = result.second.iconUrl
                        adv.funcUrl = result.second.funcUrl
                        adv.resNum = result.second.resNum
                        adv.url1 = result.second.url1
                        adv.url2 = result.second.url2
                        adv.title = result.second.title
                        adv.content = result.second.content
                        // buttonState is 2 only when betaSubStatus is exactly 2. Any other value
                        // gives 1.
                        if (result.second.betaSubStatus != 2) {
                            adv.buttonState = 1
                        } else {
                            adv.buttonState = 2
                        }
                        // The chosen pair is handed back to AdvDataManager before the impression
                        // is reported and the reply is sent.
                        AdvDataManager.getInstance().updateAdvDatabase(result)
                        val jsonResult = GsonBuilder().disableHtmlEscaping()
                            .create().toJson(adv)
                        UserActionReport.reportLaunchSearchAdvShow(
                            adv.pkgName,
                            adv.resId,
                            result.second.resName
                        )
                        response?.safeResponse(
                            "GET_ADV_DATA_REQ",
                            0,
                            jsonResult
                        )
                    } else {
                        response?.safeResponse("GET_ADV_DATA_REQ", 1, "")
                    }
                }
                20002 -> {
                    // click_adv
                    if (!paramsJson.isNullOrEmpty()) {
                        val advClickData = GsonUtils.spGson.fromJson<AdvClickData>(paramsJson!!)
                        // The database update and the click report run asynchronously, so the
                        // CLICK_ADV_REQ reply at the end goes out before they finish. It also
                        // carries status 0 when paramsJson is null or empty.
                        TaskExcutor.executeOnAsyncThread {
                            AdvDatabase.getInstance().advResDao.updateClick(advClickData.resId)
                            val advResItem = AdvDatabase.getInstance().advResDao.getAdvResListForPosAndResId(advClickData.resId)
                            // state is null when no row matches the resId. Null is not 2, so
                            // buttonState becomes 1.
                            val state = advResItem?.betaSubStatus
                            if (state != 2) {
                                advClickData.buttonState = 1
                            } else {
                                advClickData.buttonState = 2
                            }
                            UserActionReport.reportLaunchSearchAdvClick(
                                advResItem?.pkgName,
                                advClickData.clickType,
                                advClickData.resId,
                                advClickData.buttonState,
                                advResItem?.resName
                            )
                        }
                    }
                    response?.safeResponse("CLICK_ADV_REQ", 0, "")
                }
                20003 -> {
                    // A missing or unparsable body defaults to a count of 3 at position 2001.
                    val advDataListReq = paramsJson?.let {
                        try {
                            GsonUtils.spGson.fromJson<AdvDataListReq>(it)
                        } catch (e: Throwable) {
                            AdvDataListReq(3, 2001)
                        }
                    } ?: AdvDataListReq(3, 2001)
                    // If the manager returns null, list stays null and Gson writes the string
                    // "null" as the payload with status 0.
                    val list = AdvDataManager.getInstance().getAllAdvResItemByShowOrder(
                        advDataListReq.count, advDataListReq.advPosition) ?.map {
                        with(AdvInfo()) {
                            pkgName = it.pkgName
                            picUrl = it.url
                            jumpUrl = it.jumpUrl
                            resId = it.adPosIdAndResId
                            appName = it.appName
                            appDesc = it.editorIntro
                            appIconUrl = it.iconUrl
                            funcUrl = it.funcUrl
                            resNum = it.resNum
                            url1 = it.url1
                            url2 = it.url2
                            title = it.title
                            content = it.content
                            if (it.betaSubStatus != 2) {
                                buttonState = 1
                            } else {
                                buttonState = 2
                            }
                            this
                        }
                    }
                    // When response is null, nothing is serialized and no reply is sent.
                    response?.let {
                        val result = GsonBuilder().disableHtmlEscaping().create().toJson(list)
                        it.safeResponse(
                            "GET_ADV_DATA_LIST_REQ",
                            0,
                            result
                        )
                    }
                }
                20004 -> {
                    val requestRedDot: RedDotReqData? = paramsJson?.let {
                        try {
                            GsonUtils.spGson.fromJson<RedDotReqData>(it)
                        } catch (e: Throwable) {
                            null
                        }
                    }
                    // A parse failure, a null body or a missing redDotPosition all collapse to -1,
                    // and the request is then rejected with -6.
                    val position = requestRedDot?.redDotPosition ?: -1
                    if (position == -1) {
                        response?.safeResponse("ReqCode:$requestCode", -6, "illegality requestParams $paramsJson")
                    } else {
                        val result = AdvDataManager.getInstance().getShowAdv(position)
                        if (result != null) {
                            val resId = result.second.adPosIdAndResId
                            // The reply carries only the position and the resource id. Unlike
                            // 20001, no database update or report happens here.
                            val respData = RedDotRespData(position, resId)
                            response?.safeResponse(
                                "ReqCode:$requestCode",
                                0,
                                GsonUtils.spGson.toJson(respData))
                        } else {
                            response?.safeResponse("ReqCode:$requestCode", 1, "has no red dot")
                        }
                    }
                }
                20005 -> {
                    val redDotClickData: RedDotClick? = paramsJson?.let {
                        try {
                            GsonUtils.spGson.fromJson<RedDotClick>(it)
                        } catch (e: Throwable) {
                            null
                        }
                    }
                    // Null or unparsable parameters are rejected with -6 and the raw paramsJson is
                    // echoed back.
                    if (redDotClickData == null) {
                        response?.safeResponse("ReqCode:$requestCode", -6, "illegality requestParams $paramsJson")
                    } else {
                        // This click update runs synchronously on the calling binder thread,
                        // unlike the async update in 20002, so the reply follows the write.
                        AdvDatabase.getInstance().advResDao.updateClick(redDotClickData.dotResId)
                        Log.d("SET_CLICK_RED_DOT", "updateClick ${redDotClickData.dotResId} (SDKAdvService.kt:194)")
                        response?.safeResponse("ReqCode:$requestCode", 0, "")
                    }
                }
                else -> {
                    // 暂不支持其他Code
                    response?.safeResponse("ReqCode:$requestCode", -5, "request code $requestCode is not supported")
                }
            }
        }
    }
}
