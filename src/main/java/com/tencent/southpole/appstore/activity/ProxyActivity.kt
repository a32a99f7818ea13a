/*
 * Launches another app from intent extras and then finishes immediately. A non-blank package extra
 * starts that package, passing uri_data along; a missing or blank package falls back to opening
 * uri_data alone.
 */
package com.tencent.southpole.appstore.activity

import android.os.Bundle
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.utils.PackageUtils
import com.tencent.southpole.common.utils.log.Log

class ProxyActivity: BaseActivity() {
    companion object {
        const val TAG = "ProxyActivity"
        const val HOST = "openapp"
        const val PARAMS_PKG = "package"
        const val URI_DATA = "uri_data"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pkgName = intent.getStringExtra(PARAMS_PKG)
        // The uri is null when the extra is absent.
        val uri = if (intent.hasExtra(URI_DATA)) intent.getStringExtra(URI_DATA) else null
        Log.d(TAG, "pkgName=$pkgName, uri=$uri")
        val isValidatePkg =
            pkgName?.isNotBlank() ?: false
        if (!isValidatePkg) {
            PackageUtils.startAppByUri(this, uri)
        } else {
            PackageUtils.startApp(this, pkgName, uri)
        }
        // The activity finishes right after launching, so it doesn't stay in the back stack.
        finish()
    }

}
