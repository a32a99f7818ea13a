/*
 * Keeps the first Wi-Fi BSSID that is read in memory for later calls.
 */
package com.tencent.southpole.appstore.mati

import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager

/**
 * The Wi-Fi BSSID read once and reused, so the app asks the system for it only once.
 */
object MatiCache {

    @Volatile
    private var bssid: String? = null

    fun getBssid(application: Application?): String {
        // A missing WifiManager, a null BSSID or a thrown exception returns "" and caches nothing,
        // so the next call asks again.
        bssid?.let { return it }
        val wifi = application?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        val value = runCatching { wifi?.connectionInfo?.bssid }.getOrNull() ?: return ""
        bssid = value
        return value
    }
}
