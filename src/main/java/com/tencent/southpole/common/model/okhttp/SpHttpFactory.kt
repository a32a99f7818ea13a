/*
 * Opens http and https URLs through OkHttp's HttpURLConnection adapters and can serve as a
 * JVM-wide URLStreamHandlerFactory. Each open call derives a client from the base client with the
 * requested proxy, so setClient affects only connections opened later. For https URLs whose host
 * is an IPv4 literal, hostname verification also accepts a certificate that matches the domain
 * stored for that IP in hostMap.
 */
package com.tencent.southpole.common.model.okhttp

import android.util.LruCache
import java.net.HttpURLConnection
import java.net.Proxy
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.net.URLStreamHandlerFactory
import javax.net.ssl.HostnameVerifier
import okhttp3.OkHttpClient
import okhttp3.internal.URLFilter
import okhttp3.internal.annotations.EverythingIsNonNull
import okhttp3.internal.huc.OkHttpURLConnection
import okhttp3.internal.huc.OkHttpsURLConnection

@EverythingIsNonNull
class SpHttpFactory(
  private var client: OkHttpClient
) : URLStreamHandlerFactory, Cloneable {

  private var urlFilter: URLFilter? = null

  fun client(): OkHttpClient {
    return client
  }

  /** Sets the base client for HTTP requests.  */
  fun setClient(client: OkHttpClient): SpHttpFactory {
    this.client = client
    return this
  }

  /**
   * Passed to every connection opened after this call.
   */
  fun setUrlFilter(filter: URLFilter?) {
    this.urlFilter = filter
  }

  /**
   * The copy shares the client but starts without a URL filter.
   */
  override public fun clone(): SpHttpFactory {
    return SpHttpFactory(client)
  }

  fun open(url: URL): HttpURLConnection {
    return open(url, client.proxy())
  }

  fun open(url: URL?, proxy: Proxy?): HttpURLConnection {
    val scheme = url!!.protocol
    val client = this.client.newBuilder().proxy(proxy).build()
    return when (scheme) {
      "http" -> {
        OkHttpURLConnection(url, client, urlFilter)
      }
      "https" -> {
        val connection = OkHttpsURLConnection(url, client, urlFilter)
        val hostName = url.host
        if (isIp(hostName) && IP_HTTPS_MODE) {
          val verifier = client.hostnameVerifier()
          connection.hostnameVerifier = HostnameVerifier { hostname, session ->
            verifier.verify(hostname, session) ||
              hostMap.get(hostname)?.let { verifier.verify(it, session) } == true
          }
        }
        connection
      }
      else -> {
        throw IllegalArgumentException("Unexpected protocol: $scheme")
      }
    }
  }

  override fun createURLStreamHandler(protocol: String): URLStreamHandler? {
    // Returning null lets URL use the JVM's default handler for other protocols.
    if (protocol != "http" && protocol != "https") return null
    return object : java.net.URLStreamHandler() {
      override fun openConnection(url: URL): URLConnection {
        return this@SpHttpFactory.open(url)
      }

      override fun openConnection(
        url: URL,
        proxy: Proxy
      ): URLConnection {
        return this@SpHttpFactory.open(url, proxy)
      }

      override fun getDefaultPort(): Int {
        when (protocol) {
          "http" -> return 80
          "https" -> return 443
          else -> throw AssertionError()
        }
      }
    }
  }

  companion object {

    private const val TAG = "SpHttpFactory"

    /**
     * 是否替换url
     * 总开关
     */
    private const val ENABLE_REPLACE_URL = false

    /**
     * 是否启用IP直接https校验
     * 如果接口host地址是ip，按ip或其映射的域名做hostname校验
     */
    private const val IP_HTTPS_MODE = true
    /**
     * Holds at most 20 IP-to-host pairs; the least recently used pair is evicted first.
     */
    val hostMap = LruCache<String, String>(20)

  }
}
