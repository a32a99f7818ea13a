/*
 * Logs each OkHttp call event at verbose level and keeps one OkHttpCallInfo record per call in
 * HalleyReportHelper.callMap, keyed by the call's string form. callStart creates the record with
 * start time, url, range and Host header. connectEnd, responseHeadersEnd and responseBodyEnd then
 * add the connected ip, the redirect url, and the byte count with end time, each building a new
 * record if none is found. Every callback that writes a record passes the call to
 * HalleyReportHelper.appendCallInfo afterwards, and connectionReleased removes the record from the
 * map.
 */
package com.tencent.southpole.common.model.okhttp

import com.tencent.southpole.common.utils.log.Log
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

/**
 * The constructor tag starts every log tag, followed by TAG and the call's getTag() result. For
 * example, tag "Dl" with a null call gives "Dl-EL-null", because String plus turns a null into
 * "null".
 */
class HallyDownloadEventListenerLogger(private val tag: String) : EventListener() {

    override fun callStart(call: Call?) {
        Log.v(tag + TAG + call?.getTag(), "callStart $call, url=${call?.request()?.url()}")

        // record the call for reporting
        if (call != null) {
            val callInfo = OkHttpCallInfo()
            callInfo.startTime = System.currentTimeMillis()
            callInfo.url = call.request().url().toString()
            callInfo.range = call.getRange()
            callInfo.host = call.request().header("Host")
            // The key is call.toString(). Every later lookup, and the removal in
            // connectionReleased, must build the same string, or the record is left behind in the
            // shared map.
            HalleyReportHelper.callMap[call.toString()] = callInfo
        }
        HalleyReportHelper.appendCallInfo(call)
    }

    override fun dnsStart(call: Call?, domainName: String?) {
        Log.v(
            tag + TAG + call?.getTag(),
            "dnsStart $call, url=${call?.request()?.url()}" +
                ", domainName $domainName"
        )
    }

    override fun dnsEnd(call: Call?, domainName: String?, inetAddressList: List<InetAddress>?) {
        Log.v(
            tag + TAG + call?.getTag(),
            "dnsEnd $call, url=${call?.request()?.url()}" +
                ", domainName $domainName" +
                ", inetAddressList $inetAddressList"
        )
    }

    override fun connectStart(
        call: Call?,
        inetSocketAddress: InetSocketAddress?,
        proxy: Proxy?
    ) {
        Log.v(
            tag + TAG + call?.getTag(),
            "connectStart $call, url=${call?.request()?.url()}" +
                ", inetSocketAddress $inetSocketAddress" +
                ", proxy $proxy"
        )
    }

    override fun secureConnectStart(call: Call?) {
        Log.v(
            tag + TAG + call?.getTag(),
            "secureConnectStart $call, url=${call?.request()?.url()}"
        )
    }

    override fun secureConnectEnd(call: Call?, handshake: Handshake?) {
        Log.v(
            tag + TAG + call?.getTag(),
            "secureConnectEnd $call, url=${call?.request()?.url()}" +
                ", handshake $handshake"
        )
    }

    override fun connectEnd(
        call: Call?,
        inetSocketAddress: InetSocketAddress?,
        proxy: Proxy?,
        protocol: Protocol?
    ) {
        Log.v(
            tag + TAG + call?.getTag(),
            "connectEnd $call, url=${call?.request()?.url()}" +
                ", inetSocketAddress $inetSocketAddress" +
                ", proxy $proxy"
        )

        // record the connected ip of the call
        HalleyReportHelper.callMap[call.toString()]?.apply {
            ip = inetSocketAddress?.address?.hostAddress
        } ?: call?.let {
            val callInfo = OkHttpCallInfo()
            callInfo.startTime = System.currentTimeMillis()
            callInfo.url = call.request().url().toString()
            callInfo.range = call.getRange()
            callInfo.ip = inetSocketAddress.toString()
            callInfo.host = call.request().header("Host")
            HalleyReportHelper.callMap[call.toString()] = callInfo
        }
        HalleyReportHelper.appendCallInfo(call)
    }

    override fun connectFailed(
        call: Call?,
        inetSocketAddress: InetSocketAddress?,
        proxy: Proxy?,
        protocol: Protocol?,
        ioe: IOException?
    ) {
        // Only logs; the stored record is left unchanged when a connect attempt fails.
        Log.v(
            tag + TAG + call?.getTag(),
            "connectFailed $call, inetSocketAddress $inetSocketAddress" +
                ", proxy $proxy" +
                ", ioe ${ioe!!.message}"
        )
    }

    override fun connectionAcquired(call: Call?, connection: Connection?) {
        Log.v(
            tag + TAG + call?.getTag(),
            "connectionAcquired $call, url=${call?.request()?.url()}" +
                ", connection $connection"
        )
    }

    override fun connectionReleased(call: Call?, connection: Connection?) {
        Log.v(
            tag + TAG + call?.getTag(),
            "connectionReleased $call, url=${call?.request()?.url()}" +
                ", connection $connection"
        )
        // The record is dropped when the connection is released. If responseHeadersEnd or
        // responseBodyEnd fire after this for the same call, they find no record and create a new
        // one.
        HalleyReportHelper.callMap.remove(call.toString())
    }

    override fun requestHeadersStart(call: Call?) {
        Log.v(tag + TAG + call?.getTag(), "requestHeadersStart $call, url=${call?.request()?.url()}")
    }

    override fun requestHeadersEnd(call: Call?, request: Request?) {
        Log.v(
            tag + TAG + call?.getTag(),
            "requestHeadersEnd $call, url=${call?.request()?.url()}" +
                ", request $request"
        )
    }

    override fun requestBodyStart(call: Call?) {
        Log.v(tag + TAG + call?.getTag(), "requestBodyStart $call, url=${call?.request()?.url()}")
    }

    override fun requestBodyEnd(call: Call?, byteCount: Long) {
        Log.v(tag + TAG + call?.getTag(), "requestBodyEnd $call, url=${call?.request()?.url()}")
    }

    override fun responseHeadersStart(call: Call?) {
        Log.v(tag + TAG + call?.getTag(), "responseHeadersStart $call, url=${call?.request()?.url()}")
    }

    override fun responseHeadersEnd(call: Call?, response: Response?) {
        Log.v(
            tag + TAG + call?.getTag(),
            "responseHeadersEnd $call, range = ${call?.request()?.header("Range")}, url=${call?.request()?.url()}" +
                ", response $response"
        )
        // record the redirect url of the call
        HalleyReportHelper.callMap[call.toString()]?.apply {
            redirectUrl = response?.redirectUrl()
        } ?: call?.let {
            val callInfo = OkHttpCallInfo()
            callInfo.startTime = System.currentTimeMillis()
            callInfo.url = call.request().url().toString()
            callInfo.range = call.getRange()
            callInfo.redirectUrl = response?.redirectUrl()
            callInfo.host = call.request().header("Host")
            HalleyReportHelper.callMap[call.toString()] = callInfo
        }
        HalleyReportHelper.appendCallInfo(call)
    }

    override fun responseBodyStart(call: Call?) {
        Log.v(tag + TAG + call?.getTag(), "responseBodyStart $call, url=${call?.request()?.url()}")
    }

    override fun responseBodyEnd(call: Call?, byteCount: Long) {
        Log.v(
            tag + TAG + call?.getTag(),
            "responseBodyEnd $call,  range = ${call?.request()?.header("Range")}, url=${call?.request()?.url()}" +
                ", byteCount $byteCount"
        )
        // record the received size and end time of the call
        HalleyReportHelper.callMap[call.toString()]?.apply {
            this.byteCount = byteCount
            endTime = System.currentTimeMillis()
        } ?: call?.let {
            val callInfo = OkHttpCallInfo()
            callInfo.endTime = System.currentTimeMillis()
            callInfo.url = call.request().url().toString()
            callInfo.range = call.getRange()
            callInfo.byteCount = byteCount
            callInfo.host = call.request().header("Host")
            HalleyReportHelper.callMap[call.toString()] = callInfo
        }
        HalleyReportHelper.appendCallInfo(call)
    }

    override fun callEnd(call: Call?) {
        // Logs only; the record is neither updated nor removed here, so cleanup rests on
        // connectionReleased.
        Log.v(tag + TAG + call?.getTag(), "callEnd $call, url=${call?.request()?.url()}")
    }

    override fun callFailed(call: Call?, ioe: IOException?) {
        Log.v(tag + TAG + call?.getTag(), "callFailed $call, ioe ${ioe!!.message}")
    }

    companion object {
        /**
         * Fixed middle segment of every log tag, placed between the constructor tag and the call's
         * getTag() result.
         */
        const val TAG = "-EL-"
    }
}
