/*
 * Routes java.net.URL connections in this process through an OkHttp client whose DNS lookups use
 * SpDns and whose events are logged under the Hally tag.
 */
package com.tencent.southpole.appstore

import com.tencent.southpole.common.model.okhttp.HallyDownloadEventListenerLogger
import com.tencent.southpole.common.model.okhttp.SpDns
import com.tencent.southpole.common.model.okhttp.SpHttpFactory

import java.net.InetAddress
import java.net.URL

import okhttp3.OkHttpClient

object HttpDnsInitBlock: () -> Unit {

    override fun invoke() {
        val client = OkHttpClient.Builder()
            .eventListener(HallyDownloadEventListenerLogger("Hally"))
            .dns(::resolve)
            .build()
        // The JVM allows this factory to be set once; a second call throws an Error, so this block
        // must run only once per process.
        URL.setURLStreamHandlerFactory(SpHttpFactory(client))
    }

    /**
     * Bridges OkHttp's Dns interface to the SpDns lookup through the method reference above.
     */
    private fun resolve(hostName: String): List<InetAddress> {
        return SpDns.INSTANCE.lookup(hostName)
    }

}
