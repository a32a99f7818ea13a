/*
 * Provides OkHttp helpers that label and inspect calls, plus an EventListener that logs the phases
 * of each call. The call tag comes from the last segment of the encoded URL path. It is shared
 * with the interceptor in this package, so both loggers name a request the same way. spHeader
 * copies the request body into a separate buffer and checks it with isPlaintext before parsing it
 * as JSON. The listener holds no state beyond its tag, so each callback writes one independent
 * verbose line.
 */
package com.tencent.southpole.common.model.okhttp

import com.tencent.southpole.common.utils.log.Log
import java.io.EOFException
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.nio.charset.Charset

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.connection.RealConnection

import okio.Buffer

import org.json.JSONException
import org.json.JSONObject

fun Call.getTag() = request().url().lastPath()

fun Call.getRange(): String? = request().header("Range")

fun Interceptor.Chain.print() = "${connection()}, \n ${(connection() as? RealConnection)?.socket()}"

/**
 * For an encoded path "/api/v1/list" this returns "list", and a path ending in "/" gives "".
 */
fun HttpUrl.lastPath() = encodedPath().split("/").last()

// Returns the "head" field of a plain-text JSON request body, or "" for binary bodies.
fun Request.spHeader(): String {
    var cmdId = ""
    val buffer = Buffer()
    // A null body leaves the buffer empty, which passes isPlaintext, and parsing "" then throws
    // JSONException, so the result is "".
    body()?.writeTo(buffer)
    if (isPlaintext(buffer)) {
        val header = buffer.readString(Charset.forName("UTF-8"))
        val json = try {
            JSONObject(header)
        } catch (e: JSONException) {
            null
        }
        // optString gives "" when "head" is absent, so a non-JSON body and a missing field look
        // the same to callers.
        cmdId = json?.optString("head") ?: ""
    }
    return cmdId
}

// Treats the buffer as text if its first 16 code points (within 64 bytes) hold no non-whitespace control characters.
fun isPlaintext(buffer: Buffer): Boolean {
    try {
        val prefix = Buffer()
        // At most 64 bytes are copied, so a large body is never scanned in full, and copyTo leaves
        // the source buffer unread.
        val byteCount = if (buffer.size() < 64L) buffer.size() else 64L
        buffer.copyTo(prefix, 0, byteCount)
        for (i in 0..15) {
            if (prefix.exhausted()) {
                break;
            }
            // An EOFException raised here while reading a code point is caught below and returns
            // false.
            val codePoint = prefix.readUtf8CodePoint()
            // Tab, newline and carriage return count as whitespace and pass, while a NUL byte
            // fails at once.
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false;
            }
        }
    } catch (e: EOFException) {
        return false
    }
    return true
}

@JvmName("bufferIsPlaintext") fun Buffer.isPlaintext(): Boolean = isPlaintext(this)

/**
 * Logs the phases of each API call under the tag "<tag>-EL-<last path segment>", so the lines of
 * one request can be followed.
 */
class OkHttpEventListenerLogger(private val tag: String) : EventListener() {

    private fun log(call: Call, msg: String) {
        // With tag "net" and path "/a/login", the log tag is "net-EL-login".
        Log.v(tag + TAG + call.getTag(), "$msg $call, url=${call.request().url()}")
    }

    override fun callStart(call: Call) = log(call, "callStart")

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) =
        log(call, "connectStart $inetSocketAddress")

    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) =
        log(call, "connectEnd $inetSocketAddress $protocol")

    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException
    ) = log(call, "connectFailed $inetSocketAddress ${ioe.message}")

    override fun responseHeadersEnd(call: Call, response: Response) =
        log(call, "responseHeadersEnd code=${response.code()}")

    override fun callEnd(call: Call) = log(call, "callEnd")

    override fun callFailed(call: Call, ioe: IOException) = log(call, "callFailed ${ioe.message}")

    companion object {
        const val TAG = "-EL-"
    }
}
