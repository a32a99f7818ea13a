/*
 * Builds the about screen: the installed version code, a link to the statement screen, two web
 * pages and a filing-information site opened in an external browser. An optional open-platform row
 * is driven by the OPEN_PLATFORM config value. That value is read as a JSON object whose title and
 * url fields fill the row, and the url is handed to Router when the row is tapped. When the value
 * is null or empty the row is hidden and no JSON is parsed.
 */
package com.tencent.southpole.appstore.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.github.salomonbrys.kotson.get
import com.google.gson.JsonParser
import com.tencent.southpole.appstore.R
import com.tencent.southpole.common.model.config.AppStoreConfigManager
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.widgets.actionbar.CustomActionBar

/**
 * 关于我们
 *
 */
class AboutActivity : BaseActivity() {
    private var customActionBar: CustomActionBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        customActionBar = findViewById(R.id.actionbar)
        customActionBar!!.setBackButtonListener { finish() }
        // Shows 0 here when the package lookup in getVersionCode fails.
        val versionCode = getVersionCode(this@AboutActivity).toString()
        findViewById<TextView>(R.id.version).text = "版本：$versionCode"
        findViewById<TextView>(R.id.protest).setOnClickListener {
            startActivity(
                Intent(
                    this@AboutActivity,
                    StatementActivity::class.java
                )
            )
        }
        val instance = AppStoreConfigManager.instance
        val openPlatform = instance.getConfigValue("OPEN_PLATFORM")
        if (openPlatform == null || openPlatform.isEmpty()) {
            // Safe calls mean a layout without this row simply skips the visibility change.
            findViewById<RelativeLayout>(R.id.open_platform)?.visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.open_platform)?.visibility = View.VISIBLE
            val jsonParser = JsonParser()
            val jsonObject = jsonParser.parse(openPlatform)
            val title = jsonObject?.get("title")?.asString
            val url = jsonObject?.get("url")?.asString

            findViewById<TextView>(R.id.open_platform_title).text = title
            findViewById<TextView>(R.id.open_platform_url).text = url

            findViewById<RelativeLayout>(R.id.open_platform).setOnClickListener {
                // The same url string shown in the row is what Router handles as a scheme.
                Router.handleScheme(this, url)
            }
        }

        findViewById<RelativeLayout>(R.id.source_code_license)?.setOnClickListener {
            BaseWebActivity.startActivity(
                this,
                getString(R.string.source_code_license),
                "https://cdn.vendor.example/appstore/agreement/lisense.html"
            )
        }

        findViewById<RelativeLayout>(R.id.third_info)?.setOnClickListener {
            BaseWebActivity.startActivity(
                this,
                getString(R.string.third_info_license),
                getString(R.string.statement_third_url)
            )
        }

        findViewById<TextView>(R.id.archival_information)?.setOnClickListener {
            openBrowser("https://beian.miit.gov.cn")
        }
    }

    /**
     * Any Throwable from startActivity, such as no installed app able to view the URL, is logged
     * instead of ending the activity.
     */
    private fun openBrowser(url: String) {
        Log.d(TAG, "openBrowser $url")
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        try {
            startActivity(intent)
        } catch (e: Throwable) {
            Log.e(TAG, "openBrowser error", e)
        }
    }

    /**
     * Looks up this app's own PackageInfo and returns its versionCode. If the lookup throws
     * NameNotFoundException, the trace is printed and the initial 0 is returned.
     */
    private fun getVersionCode(mContext: Context): Int {
        var versionCode = 0
        try {
            versionCode = mContext.packageManager
                .getPackageInfo(mContext.packageName, 0)
                .versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionCode
    }

    companion object {
        const val TAG = "AboutActivity"
    }
}
