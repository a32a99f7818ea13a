/*
 * Resolves host names for OkHttp by racing an HTTP-DNS resolver against the platform resolver and
 * returning the first non-empty address list. lookup funnels every failure into
 * UnknownHostException, while lookupFromDns starts both resolvers as coroutines that send into one
 * channel and blocks the caller until a usable answer arrives. HttpDns caches non-empty results
 * per host, and SystemDns turns resolver errors into an empty list so the race falls through to
 * the other source.
 */
package com.tencent.southpole.common.model.okhttp

import android.content.Context
import com.tencent.msdk.dns.MSDKDnsResolver
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.log.Log
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.Channel
import okhttp3.Dns

class SpDns private constructor() : Dns {

  companion object {

    private const val TAG = "SpDns"

    val HTTP_DNS = HttpDns()

    val SYSTEM_DNS = SystemDns()

    val INSTANCE = SpDns()

    private fun printAddress(addressList: List<InetAddress>) {
      if (addressList.isEmpty()) {
        Log.w(TAG, "address list empty")
      } else {
        Log.v(TAG, "address list: $addressList")
      }
    }
  }

  /**
   * An empty name and any other failure reach the caller as UnknownHostException with the original
   * exception as its cause, the exception type OkHttp's Dns.lookup declares.
   */
  override fun lookup(hostname: String): List<InetAddress> {
    Log.v(TAG, "lookup $hostname")
    return try {
      if (hostname.isEmpty()) {
        throw UnknownHostException("host name is empty")
      } else {
        val list = lookupFromDns(hostname)
        printAddress(list)
        list
      }
    } catch (e: Exception) {
      val unknownHostException = UnknownHostException("Broken system behaviour for dns lookup of $hostname")
      unknownHostException.initCause(e)
      throw unknownHostException
    }
  }

  private fun lookupFromDns(hostname: String): List<InetAddress> {
    // The channel is unbuffered, so each resolver's send suspends until runBlocking below receives
    // it.
    val channel = Channel<Pair<String, List<InetAddress>>>()
    GlobalScope.launch {
      channel.send(Pair("HTTP_DNS", HTTP_DNS.lookup(hostname)))
    }
    GlobalScope.launch {
      channel.send(Pair("SYSTEM_DNS", SYSTEM_DNS.lookup(hostname)))
    }
    val start = System.currentTimeMillis()
    return runBlocking {
      // 取先返回的非空结果，为空则等待另一个
      var pair = channel.receive()
      // If the first answer is empty, the second is taken as it is, even when it is empty too, so
      // at most two receives happen.
      if (pair.second.isEmpty()) {
        pair = channel.receive()
      }
      // Cancelling closes the channel so the slower resolver's pending send ends instead of
      // staying suspended.
      channel.cancel()
      Log.d(TAG, "dns for $hostname cost ${System.currentTimeMillis() - start}, from ${pair?.first}")
      pair?.second ?: emptyList()
    }
  }

  class SystemDns : Dns {
    override fun lookup(hostname: String): List<InetAddress> {
      val localTime = System.currentTimeMillis()
      Log.v(TAG, "LDNS LOOKUP $hostname")
      // Errors become an empty list so the race in lookupFromDns waits for the HTTP-DNS answer
      // instead of failing.
      var dnsResult = try {
        Dns.SYSTEM.lookup(hostname)
      } catch (e: Exception) {
        e.printStackTrace()
        ArrayList<InetAddress>()
      }
      val localTime2 = System.currentTimeMillis()
      Log.v(TAG, "LDNS LOOKUP $hostname END, cost (ms) ${localTime2 - localTime} Dns $dnsResult")
      return dnsResult
    }
  }

  class HttpDns : Dns {

    private val cacheDns = ConcurrentHashMap<String, DnsCacheItem>()

    /**
     * Initialised on first use, so looking up an IPv4 literal never creates the resolver.
     */
    private val sMSDKDnsResolver: MSDKDnsResolver by lazy {
      val msdkDnsResolver = MSDKDnsResolver.getInstance()
      Log.d(TAG, "MSDKDnsResolver init")
      msdkDnsResolver.init(BaseApplication.getApplication() as Context, "YOUR_APP_ID", "YOUR_DNS_ID", "YOUR_DNS_KEY", "119.29.29.98", false, 1000)
      msdkDnsResolver
    }

    override fun lookup(hostname: String): List<InetAddress> {
      Log.v(TAG, "HSDK_DNS LOOKUP $hostname")
      val localTime = System.currentTimeMillis()
      //缓存
      val dnsCacheItem = cacheDns[hostname]
      // An entry is reused while younger than DNS_EXPIRED_TIME, 3*60*1000 = 180000 ms: one
      // refreshed at t serves lookups up to t+179999 ms.
      if (dnsCacheItem != null && localTime - dnsCacheItem.refreshTime < DNS_EXPIRED_TIME) {
        val cacheDnsResult = dnsCacheItem.list
        Log.v(TAG, "HSDK_DNS LOOKUP $hostname FROM CACHE Dns $cacheDnsResult")
        return cacheDnsResult
      }

      val dnsResult = ArrayList<InetAddress>()
      try {
        val pattern = "^((2(5[0-5]|[0-4]\\d))|[0-1]?\\d{1,2})(\\.((2(5[0-5]|[0-4]\\d))|[0-1]?\\d{1,2})){3}\$"
        val isIp = Pattern.matches(pattern, hostname)
        var rawDnsStr = if (isIp) {
          hostname
        } else {
          //解析Dns
          sMSDKDnsResolver.getAddrByName(hostname)
        }
        rawDnsStr?.let {
          val ips = if (it.contains(";")) {
            it.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
          } else {
            arrayOf(it)
          }
          for (host in ips) {
            var ia: InetAddress? = null
            try {
              ia = InetAddress.getByName(host)
            } catch (e: UnknownHostException) {
              Log.w(TAG, "unknownHostException when parse $host", e)
            }
            // Entries that fail to parse are skipped, so a partly bad answer still yields the good
            // addresses.
            if (ia == null) {
              // 解析异常不添加
            } else {
              dnsResult.add(ia)
            }
          }
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
      val localTime2 = System.currentTimeMillis()
      // Empty results are not cached, so the next lookup asks the resolver again.
      if (dnsResult.isNotEmpty()) {
        cacheDns[hostname] = DnsCacheItem(localTime, dnsResult)
      }
      Log.v(TAG, "HSDK_DNS LOOKUP $hostname END, cost (ms) ${localTime2 - localTime} Dns $dnsResult")
      return dnsResult
    }

    fun clearCache() {
      Log.d(TAG, "HTTP DNS clearCache")
      cacheDns.clear()
    }

  }

  private class DnsCacheItem(
      internal var refreshTime: Long,
      internal var list: List<InetAddress>
  )

}
