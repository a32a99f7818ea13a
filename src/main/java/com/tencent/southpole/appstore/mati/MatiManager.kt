/*
 * Initialises the Mati library with the application first, then reads the BSSID so MatiCache holds
 * it for later callers.
 */
package com.tencent.southpole.appstore.mati

import android.app.Application
import com.selrevo.method.call.lib.Mati

object MatiManager {

    /**
     * Readies the sensitive-info hooks (consent is read from their store) and fills the BSSID
     * cache for the process.
     */
    fun init(application: Application) {
        Mati.initSensitiveInfoHookApi(application)
        MatiCache.getBssid(application)
    }
}
