/*
 * Reads a key string from the application's meta-data once, at initAsusApiKey, and keeps it in
 * apiKey for SignUtil to use.
 */
package com.tencent.southpole.common.model.install.asus

import android.app.Application
import android.content.pm.PackageManager

/**
 * Holds the API key the ASUS package installer expects requests to be signed with. The key is
 * not part of the code: it is read from the application's meta-data "asus_api_key", and stays
 * empty when the build carries none.
 */
object ZLAppData {
    private const val META_API_KEY = "asus_api_key"

    /**
     * Written only by initAsusApiKey; before that call it holds its initial value.
     */
    var apiKey: String = ""
        private set

    fun initAsusApiKey(application: Application) {
        // A missing package entry or meta-data leaves apiKey empty instead of throwing.
        apiKey = try {
            application.packageManager
                .getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString(META_API_KEY) ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }
}
