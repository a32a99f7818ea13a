/*
 * Logs each request before and after it proceeds, with the elapsed time, and can report that
 * latency. It builds its log tag like the event listener but with "-LL-", so the two logs can be
 * told apart. An IOException from proceed is logged, the connection is cancelled when it is a
 * RealConnection, and the same exception is rethrown. On success, the timing is reported only when
 * the preference check returns true.
 */
package com.tencent.southpole.common.model.okhttp

import com.tencent.southpole.appstore.report.Service_latency
import com.tencent.southpole.appstore.utils.PreferenceHelper
import com.tencent.southpole.common.report.reportBeacon
import com.tencent.southpole.common.utils.log.Log

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.connection.RealConnection

class OkHttpSimpleLogInterceptor(private val tag: String) : Interceptor {
    companion object {
        const val TAG = "-LL-"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val realTag = "$tag$TAG${request.url().lastPath()}"
        val startNs = System.nanoTime()
        // spHeader is computed once, before proceeding, and is reused in all three log lines.
        val spReqHeaders = request.spHeader()
        Log.v(
            realTag,
            "Sending request ${request.url()}" +
                "  \n on ${chain.print()}  \n call: ${chain.call()}" +
                " \n SpReqHeaders $spReqHeaders " +
                " \n ${request.headers()}"
        )
        val response: Response
        try {
            response = chain.proceed(request)
        } catch (e: IOException) {
            Log.w(
                realTag,
                "Proceed error ${request.url()} $e" +
                    " \n on ${chain.print()}  \n call: ${chain.call()}" +
                    " \n SpReqHeaders $spReqHeaders"
            )
            (chain.connection() as? RealConnection)?.let {
                Log.d(realTag, "cancel RealConnection $it")
                it.cancel()
            }
            throw e
        }
        // The nanosecond difference is divided into milliseconds as a double: 12,345,678 ns
        // becomes 12.345678 and prints as "12.3".
        val tookMs = System.nanoTime().minus(startNs).div(1_000_000.0)
        Log.v(
            realTag,
            "Received response ${response.request().url()} cost ${String.format("%.1f", tookMs)}ms." +
                " \n on ${chain.print()}  \n call: ${chain.call()}" +
                " \n SpReqHeaders $spReqHeaders " +
                " \n ${response.headers()}"
        )
        // The comparison with true means a null preference result also skips reporting.
        if (PreferenceHelper.getInstance().getReportRequestLatency() == true) {
            Service_latency().withsIp(
                (chain.connection() as? RealConnection)?.socket()?.inetAddress.toString()
            ).withsCmd(response.request().url().lastPath())
                .withLatency(String.format("%.1f", tookMs))
                .reportBeacon()
        }

        return response
    }
}
