package com.tencent.southpole.appstore.mati

import android.app.Application

object MatiManager {

    /**
     * Fills the BSSID cache for the process.
     */
    fun init(application: Application) {
        MatiCache.getBssid(application)
    }
}
