/*
 * Exposes one binder call, which looks up the handler for a request code and answers through the
 * caller's ICommonResponse. The work runs on a GlobalScope coroutine, so the binder call returns
 * before any answer is sent. When a code has both a local handler and a server request, the local
 * handler wins. An unknown code is answered with the invalid-request-code error.
 */
package com.tencent.southpole.appstore.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.tencent.southpole.appstore.sdk.CommonRequestV2
import com.tencent.southpole.appstore.sdk.IAppStoreSdkV2
import com.tencent.southpole.appstore.sdk.ICommonResponse
import com.tencent.southpole.appstore.service.request.RequestMethodMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Service side of TXAppStoreSdkV2. Local requests are answered here; server requests run through
 * their BaseSDKCommonRequest, which may answer -7 with the request for the caller to send itself
 * (no agreement yet) and later parse the body it brings back (REQ_TYPE_PARSE_RESPONSE).
 */
class SDKServiceV2 : Service() {

    override fun onBind(intent: Intent): IBinder = object : IAppStoreSdkV2.Stub() {
        override fun commonRequestV2(callback: ICommonResponse?, r: CommonRequestV2) {
            // Read on the binder thread before the launch, because getCallingUid reports the
            // caller only while the incoming transaction is being handled.
            val callingUid = Binder.getCallingUid()
            GlobalScope.launch {
                val local = RequestMethodMap.getSupportLocalMap(this@SDKServiceV2)[r.reqCode]
                val request = RequestMethodMap.getSupportMethodMap(this@SDKServiceV2)[r.reqCode]
                when {
                    local != null -> local.execute(r.reqJson, callback)
                    request == null -> callback?.safeResponse(
                        "ReqCode:${r.reqCode}", RequestMethodMap.RESP_CODE_ERROR_INVALID_REQ_CODE,
                        "request code ${r.reqCode} is not supported"
                    )
                    // requestType 1 means the caller has brought back a server body to parse;
                    // respJson is passed on as it is, while a null reqJson becomes an empty
                    // string.
                    r.requestType == 1 -> request.parseCommonResponse(r.reqJson.orEmpty(), r.respJson, callback)
                    else -> request.execute(r.reqJson.orEmpty(), callback, true, callingUid)
                }
            }
        }
    }
}
