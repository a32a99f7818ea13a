/*
 * Parses a URL string and dispatches on its scheme: the logic scheme may start an automatic
 * download, and the page schemes open an activity looked up by host in a table filled by
 * registerRouter. For http and https, an inner caller gets a browser, while an outer caller goes
 * to a download-replacement request to the store service. The two host-keyed maps are shared state
 * of this object, so registerRouter must run before a page URL for that host is handled.
 * checkAndHandleScheme is the entry point and reports whether the URL was consumed; handleScheme
 * wraps it and drops that result.
 */
package com.tencent.southpole.common.model.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.download.DownloadManager
import com.tencent.southpole.common.model.download.utils.InstallUtils
import com.tencent.southpole.common.model.install.AutoDownloadList
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.model.vo.GoodsInfo
import com.tencent.southpole.common.utils.GsonUtils
import com.tencent.southpole.common.utils.ModelUtils
import com.tencent.southpole.common.utils.PackageUtils
import com.tencent.southpole.common.utils.SupportManufacturer
import com.tencent.southpole.common.utils.log.Log

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import jce.southpole.ReplaceAppData
import jce.southpole.ReplaceYybUrlReq

/**
 * 参考：
 * handleScheme("market://details?appId=${app.appId}&packageName=${app.packageName}")
 **/
@Suppress("TooManyFunctions", "TooGenericExceptionCaught")
object Router {

    private const val TAG = "Router"

    /**
     * Extra keys that handlePage writes only for calls from outside; KEY_CALL_SOURCE is also read
     * back as a query parameter of the incoming URI.
     */
    const val KEY_CALL_PACKAGE_NAME = "key_call_package_name"
    const val KEY_FROM_OUTER = "key_from_outer"
    const val KEY_CALL_SOURCE = "calling_source"
    const val KEY_CLEAR_TOP_HM = "clear_top_hm"

    const val VALUE_CALLING_SOURCE_NOTIFY = "30"

    /**
     * Scheme strings compared exactly by the when in checkAndHandleScheme; any scheme not listed
     * here falls through to false.
     */
    const val SCHEME_LOGIC = "splogic"
    const val SCHEME_PAGE_OPEN = "market"
    const val SCHEME_PAGE = "sppage"
    const val SCHEME_BROWSE_HTTP = "http"
    const val SCHEME_BROWSE_HTTPS = "https"

    // 上层注册的路由表
    private val activityRouterMap = HashMap<String, RouterParam>()

    // 跳转时前置检查，返回 true 就继续跳转，返回 false 就不再跳转。
    private val activityRouterPreLoadMap = HashMap<String, (paramsMap: Map<String, String>) -> Boolean>()

    /**
     * The only logic-scheme host that does any work; other logic hosts still count as handled.
     */
    const val HOST_AUTO_DOWNLOAD = "dl-auto"

    // 自动下载的应用信息取自 srcIntent 的 "appInfo" 附加数据
    fun checkAndHandleScheme(
        context: Context,
        url: String?,
        fromOuter: Boolean = false,
        callPackageName: String? = "",
        animation: Boolean = true,
        srcIntent: Intent? = null
    ): Boolean {
        Log.d(TAG, "handleScheme : $url, fromOuter:$fromOuter, callPackageName$callPackageName, srcIntent:$srcIntent")
        // A null or empty URL is never handled and returns false.
        if (TextUtils.isEmpty(url)) {
            return false
        }
        val uri = Uri.parse(url)
        val scheme = uri.scheme
        val host = uri.host
        Log.d(TAG, "scheme = $scheme, host = $host")

        when (scheme) {
            SCHEME_LOGIC -> {
                // Three gates must all pass: the auto-download host, a call from outside, and a
                // caller that AutoDownloadList accepts. Failing any of them still returns true, so
                // the URL counts as consumed.
                if (HOST_AUTO_DOWNLOAD == host && fromOuter && AutoDownloadList.canDownloadAuto(callPackageName)) {
                    // Any throwable while reading or converting the appInfo extra, including a
                    // missing extra, is swallowed and becomes null.
                    val appInfo = try {
                        GsonUtils.spGson.fromJson(srcIntent?.extras?.getString("appInfo"), GoodsInfo::class.java).toAppInfo()
                    } catch (ignore: Throwable) {
                        null
                    }
                    // Without app info no download starts, yet the URL is still reported as
                    // handled.
                    if (appInfo == null) {
                        return true
                    }
                    DownloadManager.getInstance().startDownload(appInfo)
                }
                return true
            }
            SCHEME_PAGE_OPEN, SCHEME_PAGE -> {
                return handlePage(context, uri, fromOuter, callPackageName, animation, srcIntent)
            }
            SCHEME_BROWSE_HTTP, SCHEME_BROWSE_HTTPS -> {
                // Inner http links open in a browser; links from outside go to the download
                // replacement flow instead.
                if (!fromOuter) {
                    gotoBrowser(context, uri, animation)
                    return true
                } else {
                    gotoDownload(context, uri)
                    return true
                }
            }
            else -> {
                // Unknown or null schemes end here and fall through to return false.
                Log.w(TAG, "can not handle scheme url : $url")
            }
        }
        return false
    }

    /**
     * Same dispatch with the result dropped; no source intent is passed, so an auto-download URL
     * finds no app info here.
     */
    fun handleScheme(
        context: Context,
        url: String?,
        fromOuter: Boolean = false,
        callPackageName: String = "",
        animation: Boolean = true
    ) {
        checkAndHandleScheme(context, url, fromOuter, callPackageName, animation)
    }

    /**
     * Registering a host again replaces both its route and its pre-check, and the default
     * pre-check always continues. Lookups lowercase the host, so a host must be registered in
     * lowercase to be found.
     */
    fun registerRouter(host: String, param: RouterParam, preloadPage: (paramsMap: Map<String, String>) -> Boolean = { true }) {
        activityRouterMap[host] = param
        activityRouterPreLoadMap[host] = preloadPage
    }

    private fun handlePage(
        context: Context,
        uri: Uri,
        fromOuter: Boolean,
        callPackageName: String?,
        animation: Boolean,
        srcIntent: Intent?
    ): Boolean {
        val host = uri.host
        // A missing or blank host opens nothing but still returns true.
        if (host.isNullOrBlank()) {
            Log.w(TAG, "empty host")
            return true
        }
        Log.d(TAG, "host = $host")
        if (!activityRouterMap.containsKey(host.lowercase())) {
            Log.w("router map not exist for $host, not support jump")
            return false
        }
        val routeParam = mutableMapOf<String, String>()
        val router = activityRouterMap[host.lowercase()]!!
        val activity = router.clazz
        val intent = Intent(context, activity)
        // A missing necessary Param aborts with false before any activity starts. Empty optional
        // values go neither into the intent nor into the map given to the pre-check.
        for (param in router.paramKey) {
            val value = uri.getQueryParameter(param.paramKey)
            if (value.isNullOrEmpty() && param.necessary) {
                Log.e(TAG, "empty necessary param ${param.paramKey}")
                return false
            }
            if (!value.isNullOrEmpty()) {
                routeParam[param.paramKey] = value ?: ""
                intent.putExtra(param.paramKey, value)
            }
        }

        // 来自外部
        if (fromOuter) {
            // Source extras are copied after the route params and may overwrite same-named ones.
            // The fixed outer keys written next override any same-named source extras.
            srcIntent?.let { intent.putExtras(it) }
            intent.putExtra(KEY_FROM_OUTER, true)
            intent.putExtra(KEY_CALL_PACKAGE_NAME, callPackageName)
            val callSource = uri.getQueryParameter(KEY_CALL_SOURCE)
            intent.putExtra(KEY_CALL_SOURCE, callSource)
        }
        // 先跑前置检查
        val isNext = activityRouterPreLoadMap[host.lowercase()]?.invoke(routeParam) ?: true
        if (!isNext) {
            Log.w(TAG, "preload stop Roter")
            return true
        }
        // Start failures are logged and swallowed, so this path returns true. The zero transition
        // suppresses animation and needs an Activity context.
        try {
            context.startActivity(intent)
            if (!animation && context is Activity) {
                context.overridePendingTransition(0, 0)
            }
        } catch (e: Exception) {
            Log.w(TAG, "handle host " + host + " error", e)
        }
        return true
    }

    private fun gotoBrowser(context: Context, uri: Uri, animation: Boolean) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = uri
        // On two manufacturer values the intent is pinned to the first installed browser from a
        // fixed order. Otherwise the package stays null and the system picks any handler.
        val packageName = when (ModelUtils.getManufacturer()) {
            SupportManufacturer.SHARK -> {
                when {
                    InstallUtils.isPackageInstalled(context, "com.ume.browser.hs") -> {
                        "com.ume.browser.hs"
                    }
                    InstallUtils.isPackageInstalled(context, "com.xp.browser") -> {
                        "com.xp.browser"
                    }
                    else -> {
                        null
                    }
                }
            }
            SupportManufacturer.ROG -> {
                when {
                    InstallUtils.isPackageInstalled(context, "com.android.browser") -> "com.android.browser"
                    InstallUtils.isPackageInstalled(context, "com.tencent.mtt") -> "com.tencent.mtt"
                    else -> null
                }
            }
            else -> {
                null
            }
        }
        intent.setPackage(packageName)
        // Needed so that a non-activity context can start the browser.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
            if (!animation && context is Activity) {
                context.overridePendingTransition(0, 0)
            }
        } catch (e: Exception) {
            Log.w(TAG, "handle uri " + uri + " error", e)
        }
    }

    private fun gotoDownload(context: Context, uri: Uri) {
        val url = uri.toString()
        if (url.isNotEmpty()) {
            // The reply is observed with observeForever; an error reply only logs.
            ApiRepository.getAppStoreService().replaceDownloadUrl(
                ReplaceYybUrlReq(url, 1)
            ).observeForever {
                if (it is ApiSuccessResponse) {
                    val body = it.body
                    Log.d("download-outer", "url = ${body?.outterUrl} , other url = ${body?.detail?.apkUrl}")
                    // Wraps the body in a one-item Observable so that the version check and
                    // download start run on the io scheduler rather than the observer's thread.
                    Observable.create<ReplaceAppData> { emitter ->
                        emitter.onNext(body ?: ReplaceAppData())
                    }.subscribeOn(Schedulers.io())
                        .subscribe {
                            val appInfo = body?.detail?.toAppInfo()
                            Log.d("download-outer", "info = $appInfo")
                            // Example: installed version 5 and returned versionCode 7 starts a
                            // download. An installed version of 7 or more, or an absent returned
                            // versionCode (taken as 0), does not.
                            if (!TextUtils.isEmpty(body?.detail?.pkgName) &&
                                PackageUtils.getVersionCode(context, body?.detail?.pkgName!!) <
                                (body.detail?.versionCode ?: 0)
                            ) {
                                DownloadManager.getInstance().startDownload(body!!.detail!!.toAppInfo())
                            }
                        }
                } else {
                    Log.d("download-outer", "handleDownload error")
                }
            }
        }
        // Runs at once, without waiting for the replacement reply and even for an empty URL, so
        // the caller always lands on the personal tab of the home page.
        handleScheme(context, "${SCHEME_PAGE}://homepage?tab=personal")
    }
}
