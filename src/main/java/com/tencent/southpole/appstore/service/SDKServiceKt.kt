/*
 * Delivers a result to an SDK client's response callback, logging it first and swallowing any
 * Throwable the cross-process call raises.
 */
package com.tencent.southpole.appstore.service

import com.tencent.southpole.appstore.sdk.ICommonResponse
import com.tencent.southpole.common.utils.log.Log

fun ICommonResponse.safeResponse(tag: String, ret: Int, msg: String) {
    try {
        Log.v("SDK:$tag", "ret = $ret, msg = $msg")
        // onResponse is a binder call that can throw, e.g. when the client process has died;
        // catching Throwable keeps that from reaching the calling coroutine.
        onResponse(ret, msg)
    } catch (ignored: Throwable) {
        ignored.printStackTrace()
    }
}
