/*
 * Hosts one AgentWeb-backed WebView page and exposes native features to it through two JavaScript
 * objects, "bridge" and "payBridge". onCreate reads the launch extras, registers for EventBus
 * download events and a connectivity receiver, builds the WebView in initUI, and then attaches the
 * bridge objects. onResume pushes account cookies again and watches for account changes. Download
 * calls from the page record currentPkgName, and onDownloadProgress uses it to forward only that
 * package's progress to the page. The clients, bridges and receiver each hold the activity through
 * a WeakReference, which onDestroy clears after it removes the interfaces and unregisters the
 * listeners.
 */
package com.tencent.southpole.appstore.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.OrientationEventListener
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.LinearLayout

import androidx.annotation.Keep
import androidx.lifecycle.Observer

import com.github.salomonbrys.kotson.fromJson
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.IAgentWebSettings
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.tencent.southpole.appstore.BuildConfig
import com.tencent.southpole.appstore.InitManager
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.utils.IntentUtils
import com.tencent.southpole.appstore.utils.PlusPayHelper
import com.tencent.southpole.appstore.widget.webview.KeyBoardListener
import com.tencent.southpole.authenticatemanager.Authentication
import com.tencent.southpole.common.model.database.GameAuthInfo
import com.tencent.southpole.common.model.database.GameAuthInfoDataBase
import com.tencent.southpole.common.model.download.DownloadManager
import com.tencent.southpole.common.model.download.utils.InstallUtils
import com.tencent.southpole.common.model.predownload.PreResourceManager
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.model.repositories.DownloadEvent
import com.tencent.southpole.common.model.repositories.DownloadRepository
import com.tencent.southpole.common.model.repositories.LoginStatusCallback
import com.tencent.southpole.common.model.repositories.NetworkPackageRepository
import com.tencent.southpole.common.model.repositories.OrderRepository
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.AppInfo
import com.tencent.southpole.common.model.vo.toReportItem
import com.tencent.southpole.common.report.ReportConstant
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.FlyEagleChannelUtils
import com.tencent.southpole.common.utils.GsonUtils
import com.tencent.southpole.common.utils.NetworkUtils
import com.tencent.southpole.common.utils.PackageUtils
import com.tencent.southpole.common.utils.SettingUtils
import com.tencent.southpole.common.utils.ShareUtils
import com.tencent.southpole.common.utils.VendorParams
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.widgets.actionbar.CustomActionBar

import java.lang.ref.WeakReference
import java.net.URL
import java.net.URLEncoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BaseWebActivity : BaseActivity() {

    /**
     * Stays null until initUI builds it in onCreate. Callbacks reach it through safe calls, but
     * onPause dereferences it with !!, so initUI must have run before the first pause.
     */
    var mAgentWeb: AgentWeb? = null
    private var mWebChromeClient: NewWebChromClient? = null
    private var mWebViewClient: NewWebClient? = null
    protected var customActionBar: CustomActionBar? = null
    /**
     * url, pageTitle, type and resource come from the launch extras in onCreate. A type of "back"
     * makes both back paths finish the activity without walking the web history.
     */
    var url = ""
    var pageTitle = ""
    var type = ""
    var resource = ""
    /**
     * Set by NewWebClient.onPageStarted to the page that is loading. safeCheck reads it to decide
     * whether a bridge call is allowed.
     */
    var currentUrl = ""
    /**
     * Initialised with this activity in onCreate. lockScreen resets it after it requests a new
     * orientation.
     */
    var keyboard: KeyBoardListener = KeyBoardListener()
    var jSBridgeObject: JSBridgeObject? = null
    var payJsBridgeObject: PayJsBridgeObject? = null
    var auth: Authentication? = null
    internal var orientationFlag: Int = Configuration.ORIENTATION_PORTRAIT
    private var networkChang: NetworkChang? = null
    var mOrientationListener: OrientationEventListener? = null
    var layout: LinearLayout? = null
    /**
     * The package the page last named through a download or status bridge call. onDownloadProgress
     * compares each event's package with it.
     */
    private var currentPkgName = ""
    private var downState = 9
    /**
     * The download bridge methods replace this before they validate their arguments, so it changes
     * even when the call returns false.
     */
    private var appInfo: AppInfo? = null
    private var downCallSwitch = false

    /**
     * Runs when the object is constructed, before onCreate, so both clients already exist when
     * initUI hands them to the AgentWeb builder. WebView contents debugging is turned on only for
     * the "proguard" and "debug" build types.
     */
    init {
        if (BuildConfig.BUILD_TYPE == "proguard" || BuildConfig.BUILD_TYPE == "debug") {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        mWebViewClient = NewWebClient(this)
        mWebChromeClient = NewWebChromClient(this)
    }

    companion object {
        val TAG: String = "BaseWebActivity"
        val TITLE_KEY = "title_key"
        val URL_KEY = "url_key"
        val URL_TYPE = "url_type"
        val RESOURCE_ID = "resource_id"
        /**
         * Builds an explicit intent with the four extras that onCreate reads back. No
         * FLAG_ACTIVITY_NEW_TASK is added, so the context is expected to be an Activity. A null
         * resource is stored as a null extra.
         */
        fun startActivity(context: Context, title: String = "", url: String, type: String = "", resource: String? = "") {
            with(Intent(context, BaseWebActivity::class.java)) {
                putExtra(TITLE_KEY, title)
                putExtra(URL_KEY, url)
                putExtra(URL_TYPE, type)
                putExtra(RESOURCE_ID, resource)
                context.startActivity(this)
            }
        }
    }

    /**
     * Returns an AbsAgentWebSettings whose bindAgentWebSupport is called when AgentWeb is built.
     * That hook installs a downloader that sends every download URL to an ACTION_VIEW intent
     * instead of fetching the file in the app. initUI keeps the returned object so it can tune its
     * webSettings after creation.
     */
    fun getSettings(): IAgentWebSettings<out IAgentWebSettings<*>?> {
        return object : AbsAgentWebSettings() {

            private var mWeb: AgentWeb? = null

            override fun bindAgentWebSupport(agentWeb: AgentWeb) {
                mWeb = agentWeb
                // The lambda ignores the user agent, content disposition, mime type and length,
                // and uses only the URL.
                setDownloader(agentWeb.webCreator?.webView
                ) { downloadUrl, _, _, _, _ ->
                    // downloads open the file's url externally
                    val mUri: Uri = Uri.parse(downloadUrl)
                    val intent = Intent(Intent.ACTION_VIEW, mUri)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * The order matters. The extras are read first because initUI loads url and setNodeName uses
     * resource. initUI runs before initJSBridgeObject because addJavaObject needs mAgentWeb; if it
     * were still null, the safe calls would skip registration without any error.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        url = IntentUtils.getIntentStringExtra(intent, URL_KEY) ?: ""
        pageTitle = IntentUtils.getIntentStringExtra(intent, TITLE_KEY) ?: ""
        type = IntentUtils.getIntentStringExtra(intent, URL_TYPE) ?: ""
        resource = IntentUtils.getIntentStringExtra(intent, RESOURCE_ID) ?: ""
        // For example, resource "123" gives the node name "BaseWebActivity--123", and an empty
        // resource gives "BaseWebActivity".
        setNodeName(
            if (resource.isEmpty()) {
                "BaseWebActivity"
            } else {
                "BaseWebActivity--$resource"
            }
        )

        keyboard.init(this)
        // Lets DownloadEvent posts reach onDownloadProgress. It is paired with the unregister call
        // in onDestroy.
        EventBus.getDefault().register(this)
        initUI()
        initJSBridgeObject()
        initNetListener()
    }

    /**
     * Listens for the connectivity-change broadcast through NetworkChang, which reports each
     * change of network type to the page. onDestroy unregisters it.
     */
    private fun initNetListener() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        networkChang = NetworkChang(this)
        registerReceiver(networkChang, intentFilter)
    }

    /**
     * Reached only from the page's openOrientationEvent call, on the UI thread. Each call replaces
     * mOrientationListener with a new listener, then enables it only when the device can detect
     * orientation.
     */
    private fun startOrientation() {
        openOrientation()
        if (mOrientationListener?.canDetectOrientation() == true) {
            Log.v(TAG, "Can detect orientation")
            mOrientationListener?.enable()
        } else {
            Log.v(TAG, "Cannot detect orientation")
            mOrientationListener?.disable()
        }
    }

    private fun openOrientation() {
        // The callback body is empty, so nothing is reported from it.
        mOrientationListener = object : OrientationEventListener(this) {
            override fun onOrientationChanged(orientation: Int) {
            }
        }
    }

    /**
     * Called on every onResume. It first writes cookies for the current account and stores that
     * account in auth, then observes the account LiveData.
     */
    private fun initData() {
        AccountRepository.getInstance().currentAccount.value.apply {
            setLoginData(this)
            auth = this
        }

        AccountRepository.getInstance().currentAccount.observe(
            this,
            Observer {
                // Cookies are rewritten on every emission. OnLogin is sent to the page only when
                // the account differs from auth, so the first emission, which repeats the snapshot
                // taken above, does not trigger it.
                setLoginData(it)
                if (auth != it) {
                    auth = it
                    mAgentWeb?.jsAccessEntrace?.quickCallJs("OnLogin")
                    Log.d(TAG, "quickCallJs(\"OnLogin\") $it")
                }
            }
        )
    }

    private fun initUI() {
        customActionBar = findViewById(R.id.action_bar)
        // If type is "back", the button finishes the activity. Otherwise back() steps through the
        // web history and returns false when there is none left, which finishes the activity. If
        // mAgentWeb is null, back() yields null rather than false, so nothing happens.
        customActionBar?.setBackButtonListener {
            Log.w("karlpucxz", "type = $type")
            if (type == "back") {
                finish()
            } else if (mAgentWeb?.back() == false) {
                finish()
            }
        }

        // The same settings instance is passed to the builder and then tuned below.
        val webSetting = getSettings()

        layout = findViewById(R.id.webview)
        // The WebView fills the layout (-1 is MATCH_PARENT) and shows a 2-pixel progress indicator
        // in the base colour. It uses the custom clients and an error layout, asks before opening
        // other pages, intercepts unknown URLs, and starts loading url at go().
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                (layout as LinearLayout),
                LinearLayout.LayoutParams(-1, -1)
            )
            .useDefaultIndicator(getColor(R.color.c_base_1), 2)
            .setAgentWebWebSettings(webSetting)
            .setWebViewClient(mWebViewClient)
            .setWebChromeClient(mWebChromeClient)
            .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .go(url)
        // Applied after loading has started: the page fits the view width, pinch zoom works
        // without on-screen buttons, and media may play without a user gesture.
        webSetting.webSettings.loadWithOverviewMode = true
        webSetting.webSettings.useWideViewPort = true
        webSetting.webSettings.builtInZoomControls = true
        webSetting.webSettings.displayZoomControls = false
        webSetting.webSettings.mediaPlaybackRequiresUserGesture = false
        // Removes a fixed substring from the user agent and appends packageName followed by
        // "/NanJi". For example, with package p the user agent ends in "p/NanJi".
        var ua = webSetting.webSettings.userAgentString
        if (ua != null) {
            ua = ua.replace("agentweb/4.0.2  UCBrowser/11.6.4.950 ", "")
            webSetting.webSettings.userAgentString = "$ua$packageName/NanJi"
        }
    }

    /**
     * The names "bridge" and "payBridge" must match the removeJavascriptInterface calls in
     * onDestroy, and "bridge" must match the bridge.onEvent calls made from native code.
     */
    private fun initJSBridgeObject() {
        jSBridgeObject = JSBridgeObject(this)
        payJsBridgeObject = PayJsBridgeObject(this)
        mAgentWeb?.jsInterfaceHolder?.addJavaObject("bridge", jSBridgeObject)
        mAgentWeb?.jsInterfaceHolder?.addJavaObject("payBridge", payJsBridgeObject)
    }

    /**
     * Follows the same rule as the toolbar back button. handleKeyEvent lets AgentWeb step back
     * through the history; when it does not consume the key, the system default runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return if (type == "back") {
                finish()
                true
            } else if (mAgentWeb?.handleKeyEvent(keyCode, event) == true) {
                true
            } else {
                super.onKeyDown(keyCode, event)
            }
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        // The page is told it is hidden before the WebView itself is paused.
        mAgentWeb?.jsAccessEntrace?.quickCallJs("bridge.onEvent", "visibilityChanged",
            "{\"visibility\":\"GONE\"}")
        mAgentWeb!!.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        // The WebView resumes first, then the page gets the visible event, then initData refreshes
        // the cookies and the account observer.
        mAgentWeb?.webLifeCycle?.onResume()
        super.onResume()
        mAgentWeb?.jsAccessEntrace?.quickCallJs("bridge.onEvent", "visibilityChanged",
            "{\"visibility\":\"VISIABLE\"}")
        initData()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Tears down in this order: JS interfaces, WebView, EventBus, receiver. It then asks for the
     * booking lists and clears every weak reference, so a late callback from the WebView finds no
     * activity and does nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        mAgentWeb?.webCreator?.webView?.removeJavascriptInterface("bridge")
        mAgentWeb?.webCreator?.webView?.removeJavascriptInterface("payBridge")
        mAgentWeb?.webLifeCycle?.onDestroy()
        EventBus.getDefault().unregister(this)
        unregisterReceiver(networkChang)
        requestBooking()
        mWebViewClient?.mWeakReference?.clear()
        mWebChromeClient?.mWeakReference?.clear()
        jSBridgeObject?.mWeakReference?.clear()
        payJsBridgeObject?.mWeakReference?.clear()
        jSBridgeObject = null
        payJsBridgeObject = null
        mWebViewClient = null
        mWebChromeClient = null
    }

    /**
     * Runs only after the user has agreed to permissions. Both booking lists are requested, and
     * the returned data is not read here.
     */
    private fun requestBooking() {
        if (InitManager.PERMISSION_AGREEMENT.value == true) {
            Log.d(TAG, "order app requestBooking at onDestroy")
            OrderRepository.getInstance().requestUserBookingGameList().observeForever {

            }
            OrderRepository.getInstance().requestUserBookingGamePublicList().observeForever {

            }
        }
    }

    /**
     * Device identifiers are written only after permission agreement. The account fields are
     * always written, and they become empty strings when authentication is null, so the previous
     * user's values are overwritten after logout.
     */
    internal fun setLoginData(authentication: Authentication?) {
        if (InitManager.PERMISSION_AGREEMENT.value == true) {
            setCookie("sp_androidId", VendorParams.ANDROID_ID ?: "")
            setCookie("sp_imei", VendorParams.IMEI ?: "")
            setCookie("sp_imsi", VendorParams.IMSI ?: "")
            setCookie("sp_mac", VendorParams.MAC ?: "")
            setCookie("sp_mode", VendorParams.MODEL ?: "")
            setCookie("sp_manufacture", Build.MANUFACTURER ?: "")
        }
        setCookie("sp_userId", authentication?.userId ?: "")
        setCookie("sp_appName", "com.tencent.southpole.appstore")
        setCookie("sp_appVersionCode", "3062136")
        setCookie("sp_appVersionName", "3.6.2.136.0524.672c9cfbb.rb")
        setCookie("sp_romVersion", VendorParams.ROM_VERSION ?: "")
        setCookie("sp_openId", authentication?.openId ?: "")
        setCookie("sp_accountType", authentication?.accountType?.toString() ?: "")
        setCookie("sp_nickName", authentication?.nickName ?: "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadProgress(event: DownloadEvent) {
        val item = event.item
        Log.w("kaelpuccxx", "onDownloadProgress ${item.pkgName} $currentPkgName")
        if (item.pkgName == currentPkgName) {
            mAgentWeb?.jsAccessEntrace?.quickCallJs("onProgress", "${item.progress}", "${item.receivedLength}", "${item.size}")
        }
    }

    /**
     * Keys that are empty are ignored. The value is URL-encoded as UTF-8, so "a b" becomes "a+b".
     * The leading-dot Domain attribute lets every subdomain of the cookie domain receive the
     * cookie.
     */
    private fun setCookie(key: String, value: String) {
        if (key.isEmpty()) return
        val url = "https://www.qq.com"
        AgentWebConfig.syncCookie(url, key + "=" + URLEncoder.encode(value, "UTF-8") + ";Domain=" + ".qq.com")
    }

    override fun letOffPermissions() = true

    /**
     * Holds the activity weakly and records each loading URL in currentUrl. A null URL is stored
     * as "".
     */
    class NewWebClient(var activity: BaseWebActivity?) : WebViewClient() {
        var mWeakReference = WeakReference(activity)

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            var icon = favicon
            // When the page has no favicon, the app icon is passed to the superclass instead.
            if (icon == null) {
                icon = BitmapFactory.decodeResource(mWeakReference.get()?.resources, R.drawable.about_appicon_240)
            }
            super.onPageStarted(view, url, icon)
            mWeakReference.get()?.currentUrl = url ?: ""
        }
    }

    class NewWebChromClient(var activity: BaseWebActivity?) : WebChromeClient() {
        var mWeakReference = WeakReference(activity)

        /**
         * If the page title is empty, the action bar falls back to the title passed in the launch
         * extras.
         */
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            if (title.isEmpty()) {
                mWeakReference.get()?.customActionBar?.setActionBarTitle(mWeakReference.get()?.pageTitle)
            } else {
                mWeakReference.get()?.customActionBar?.setActionBarTitle(title)
            }
        }

        /**
         * Returns a blank 1x1 bitmap as the poster for video elements.
         */
        override fun getDefaultVideoPoster(): Bitmap {
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }
    }

    @Keep
    class JSBridgeObject(var activity: BaseWebActivity?) {
        var mWeakReference = WeakReference(activity)
        /**
         * Allows a call only when the current page uses https and its host is the checked domain
         * itself or one of its subdomains. The suffix test includes the dot, so a host that only
         * ends with the same letters fails.
         */
        private fun safeCheck(): Boolean {
            // only https pages on qq.com or its subdomains pass
            val currentUrl = mWeakReference.get()?.currentUrl ?: ""
            val hostUrl = URL(currentUrl)
            val host = hostUrl.host
            return hostUrl.protocol == "https" && (host == "qq.com" || host.endsWith(".qq.com"))
        }

        @JavascriptInterface
        fun back(step: Int) {
            if (step > -1) {
                return
            }
            for (index in step..-1) {
                mWeakReference.get()?.runOnUiThread {
                    mWeakReference.get()?.mAgentWeb?.back().apply {
                        if (this == false) {
                            mWeakReference.get()?.finish()
                        }
                    }
                }
            }
        }

        @JavascriptInterface
        fun openUrl(url: String) {
            if (!safeCheck()) return
            MainScope().launch {
                mWeakReference.get()?.also { Router.handleScheme(it, url) }
            }
        }

        @JavascriptInterface
        fun openUrlAndFinish(url: String, finish: Boolean) {
            if (!safeCheck()) return
            MainScope().launch {
                Router.handleScheme(mWeakReference.get()!!, url)
                if (finish) mWeakReference.get()?.finish()
            }
        }

        @JavascriptInterface
        fun openWebUrl(url: String) {
            if (!safeCheck()) return
            MainScope().launch {
                Router.handleScheme(mWeakReference.get()!!, url)
                mWeakReference.get()?.let { activity ->
                    val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
                    activity.startActivity(intent)
                }
            }
        }

        @JavascriptInterface
        fun isPackageInstalled(pkgName: String): Boolean {
            if (!safeCheck()) return false
            return InstallUtils.isPackageInstalled(mWeakReference.get(), pkgName)
        }

        @JavascriptInterface
        fun login() {
            if (!safeCheck()) return
            MainScope().launch {
                mWeakReference.get()?.also { AccountRepository.getInstance().uniLogin(it, object : LoginStatusCallback {}) }
            }
        }

        @JavascriptInterface
        fun reLogin() {
            if (!safeCheck()) return
            MainScope().launch {
                mWeakReference.get()?.also { AccountRepository.getInstance().reLogin(it, object : LoginStatusCallback {}) }
            }
        }

        @JavascriptInterface
        fun getDeviceKey(timestamp: Long): String {
            if (!safeCheck()) return ""
            return VendorParams.getKey(timestamp)
        }

        @JavascriptInterface
        fun isWifi(): Boolean {
            if (!safeCheck()) return false
            return NetworkUtils.isWifiConnected()
        }

        @JavascriptInterface
        fun getNetworkType(): String {
            var type = "UNKNOWN"
            when (NetworkUtils.getNetworkType()) {
                NetworkUtils.NetworkType.NETWORK_NO -> type = "NONE"
                NetworkUtils.NetworkType.NETWORK_WIFI -> type = "WIFI"
                NetworkUtils.NetworkType.NETWORK_2G -> type = "2G"
                NetworkUtils.NetworkType.NETWORK_3G -> type = "3G"
                NetworkUtils.NetworkType.NETWORK_4G -> type = "4G"
                else -> {}
            }
            Log.w("karlpuweb", "get net type = $type")
            return type
        }

        @JavascriptInterface
        fun getTicketId(): String {
            if (!safeCheck()) return ""
            val auth = AccountRepository.getInstance().currentAccount.value
            return auth?.ticket ?: ""
        }

        /**
         * Gson target for each entry in downloadApks. The fields are val with defaults, and Gson
         * fills them by reflection. toAppInfo needs pkgName to be non-null, which downloadApks
         * checks first.
         */
        open class DownloadItem {
            val pkgName: String? = null
            val name: String? = null
            val iconUrl: String? = null
            val fileSize = 0L
            val versionCode = 0
            val versionName: String? = null
            val apkUrl: String? = null
            val md5: String? = null
            val appId: String? = null
            val apkId: String? = null
            val channelId: String? = null
            val rc: String? = null
            val viewSource: String? = null
            val isBeta = 0
            val betaSubStatus = 0
            val extra: String? = null

            fun toAppInfo(): AppInfo {
                val info = AppInfo(name, pkgName!!, iconUrl)
                info.setDownloadInfo(apkUrl, fileSize, versionName, versionCode, md5)
                info.appId = appId
                info.apkId = apkId
                info.channelId = channelId
                info.rc = rc
                info.source = viewSource
                info.beta = isBeta
                info.betaSubStatus = betaSubStatus
                return info
            }
        }

        @JavascriptInterface
        fun downApk(
            pkgName: String,
            name: String,
            iconUrl: String,
            fileSize: Long,
            versionCode: Int,
            apkUrl: String,
            md5: String
        ): Boolean {
            if (!safeCheck()) return false
            mWeakReference.get()?.currentPkgName = pkgName
            mWeakReference.get()?.appInfo = AppInfo(name, pkgName, iconUrl)
            mWeakReference.get()?.appInfo!!.setDownloadInfo(apkUrl, fileSize, "", versionCode, md5)
            // For example, a call with md5 "" returns false and starts no download.
            if (pkgName.isEmpty() || name.isEmpty() || iconUrl.isEmpty() || fileSize == 0L || versionCode == 0 || apkUrl.isEmpty() || md5.isEmpty()) {
                return false
            }
            // syncAppInfoStatus merges local install and download state into the info before it is
            // handed to DownloadManager.
            val needDownApp = mWeakReference.get()?.appInfo?.let { NetworkPackageRepository.getInstance().syncAppInfoStatus(it) }
            needDownApp?.let {
                DownloadManager.getInstance()
                    .startDownload(
                        listOf(
                            needDownApp
                        ),
                        object : DownloadManager.OnDownloadDialogListener {},
                        true
                    )
            }
            return true
        }

        @JavascriptInterface
        fun bookingApkReport(pkgName: String, name: String, viewSource: String) {
            UserActionReport.reportGameBookingClick(pkgName, 1, "H5", "0", "0", "H5", name, viewSource)
        }

        @JavascriptInterface
        fun downApkReport(
            pkgName: String,
            name: String,
            iconUrl: String,
            fileSize: Long,
            versionCode: Int,
            apkUrl: String,
            md5: String,
            viewSource: String
        ): Boolean {
            if (!safeCheck()) return false
            mWeakReference.get()?.currentPkgName = pkgName
            mWeakReference.get()?.appInfo = AppInfo(name, pkgName, iconUrl)
            mWeakReference.get()?.appInfo!!.setDownloadInfo(apkUrl, fileSize, "", versionCode, md5)
            if (pkgName.isEmpty() || name.isEmpty() || iconUrl.isEmpty() || fileSize == 0L || versionCode == 0 || apkUrl.isEmpty() || md5.isEmpty()) {
                return false
            }

            UserActionReport.reportDownloadButtonClick(viewSource, "H5", "0", 9, pkgName, "0", "H5", name)
            val needDownApp = mWeakReference.get()?.appInfo?.let { NetworkPackageRepository.getInstance().syncAppInfoStatus(it) }
            needDownApp?.let {
                DownloadManager.getInstance()
                    .startDownload(
                        listOf(
                            needDownApp
                        ),
                        object : DownloadManager.OnDownloadDialogListener {}
                    )
            }
            return true
        }

        @JavascriptInterface
        fun commercialDownApk(param: String): Boolean {
            if (!safeCheck()) return false
            Log.d(TAG, "commercialDownApk param = $param")
            // 解析字符串，组装对象
            try {
                val appMap = GsonUtils.spGson.fromJson<Map<String, String>>(param)
                val appInfo = AppInfo(appMap.getOrDefault("appName", ""), appMap.getOrDefault("pkgName", ""), appMap.getOrDefault("iconUrl", ""))
                appInfo.apkUrl = appMap.getOrDefault("apkUrl", "")
                appInfo.fileSize = appMap.getOrDefault("fileSize", "0").toLong()
                appInfo.versionCode = appMap.getOrDefault("versionCode", "0").toInt()
                appInfo.versionName = appMap.getOrDefault("versionName", "")
                appInfo.md5 = appMap.getOrDefault("apkMd5", "")
                appInfo.appId = appMap.getOrDefault("appId", "")
                appInfo.apkId = appMap.getOrDefault("apkId", "")
                appInfo.channelId = appMap.getOrDefault("channelId", "")
                appInfo.rc = appMap.getOrDefault("rc", "")
                val viewSource = appMap.getOrDefault("viewSource", "h5")
                val extra = appMap.getOrDefault("extra", "h5")
                mWeakReference.get()?.currentPkgName = appInfo.pkgName
                mWeakReference.get()?.appInfo = appInfo
                mWeakReference.get()?.appInfo!!.setDownloadInfo(appInfo.apkUrl, appInfo.fileSize, appInfo.versionName, appInfo.versionCode, appInfo.md5)
                // Uses the same validity rule as downApk. viewSource and extra default to "h5".
                if (appInfo.pkgName.isEmpty() || appInfo.name!!.isEmpty() || appInfo.iconUrl!!.isEmpty() || appInfo.fileSize == 0L || appInfo.versionCode == 0 || appInfo.apkUrl!!.isEmpty() || appInfo.md5!!.isEmpty()) {
                    Log.w(TAG, "commercialDownApk params invalid.")
                    return false
                }

                UserActionReport.reportDownloadButtonClick(viewSource, "H5", "0", 9, appInfo.pkgName, "0", "H5", appInfo.name)
                val needDownApp = mWeakReference.get()?.appInfo?.let { NetworkPackageRepository.getInstance().syncAppInfoStatus(it) }
                needDownApp?.let {
                    // Queues an exposure item and a click item before the download is started.
                    ReportManager.getInstance().addReportItem(ReportManager.REPORT_TYPE_EXPOSURE, needDownApp.toReportItem(ReportConstant.CLICK_TYPE_DOWNLOAD))
                    ReportManager.getInstance().addReportItem(ReportManager.REPORT_TYPE_CLICK, needDownApp.toReportItem(ReportConstant.CLICK_TYPE_DOWNLOAD))
                    DownloadManager.getInstance().startDownload(listOf(needDownApp), object : DownloadManager.OnDownloadDialogListener {})
                }
                return true
            } catch (e: Exception) {
                Log.d(TAG, "commercialDownApk out, ", e)
                return false
            }
        }

        @JavascriptInterface
        fun stopDownApk(pkgName: String) {
            DownloadManager.getInstance().stopDownload(pkgName)
        }

        @JavascriptInterface
        fun cancelDownloadApk(pkgName: String) {
            if (!safeCheck()) return
            DownloadRepository.getInstance().deleteDownload(pkgName)
        }

        @JavascriptInterface
        fun downState(pkgName: String): Int {
            mWeakReference.get()?.currentPkgName = pkgName
            return NetworkPackageRepository.getInstance().getPackageDownloadStatus(pkgName)
        }

        @JavascriptInterface
        fun downProgress(pkgName: String) : Int {
            mWeakReference.get()?.currentPkgName = pkgName
            val status = NetworkPackageRepository.getInstance().getPackageDownloadProcess(pkgName)
            return status.progress
        }

        @JavascriptInterface
        fun downReceivedSize(pkgName: String) : Long {
            mWeakReference.get()?.currentPkgName = pkgName
            return NetworkPackageRepository.getInstance().getPackageDownloadReceivedSize(pkgName)
        }

        @JavascriptInterface
        fun openApp(pkgName: String) {
            if (!safeCheck()) return
            Log.d(TAG, "openApp param = $pkgName")
            if (pkgName.isNotEmpty()) {
                mWeakReference.get()?.let {
                    PackageUtils.startApp(it, pkgName)
                }
            }
        }

        @JavascriptInterface
        fun openAppReport(pkgName: String, viewSource: String) {
            if (!safeCheck()) return
            if (pkgName.isNotEmpty()) {
                mWeakReference.get()?.let {
                    val name = PackageUtils.getAppName(it, pkgName)
                    Log.d(TAG, "openAppReport param = $pkgName, $viewSource, name=$name")
                    UserActionReport.reportOpenApp(pkgName, name, viewSource)
                    PackageUtils.startApp(it, pkgName)
                }
            }
        }

    @JavascriptInterface
    fun getFlyEagleChannelId(pkgName: String) = mWeakReference.get()?.let { FlyEagleChannelUtils.getAppChannelInfo(it, pkgName) } ?: ""

    @JavascriptInterface
    fun showShareDialog(shareTitle: String, shareSummary: String, shareImgUrl: String, shareTargetUrl: String) {
        mWeakReference.get()?.let {
            ShareUtils(it, "WECHAT_APP_ID", "QQ_APP_ID").apply {
                showShareDialogView(it,
                    shareTitle,
                    shareSummary,
                    shareImgUrl,
                    shareTargetUrl)
            }
        }
    }

    @JavascriptInterface
    fun lockScreen(orientation: String) {
        mWeakReference.get()?.runOnUiThread {
            if (orientation == "PORTRAIT") {
                mWeakReference.get()?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                mWeakReference.get()?.let { activity ->
                    mWeakReference.get()?.keyboard?.reset(activity)
                }
            } else {
                if (orientation == "LANDSCAPE") {
                    mWeakReference.get()?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                    mWeakReference.get()?.let { activity ->
                        mWeakReference.get()?.keyboard?.reset(activity)
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun closeWebview() {
        mWeakReference.get()?.runOnUiThread {
            mWeakReference.get()?.finish()
        }
    }

    @JavascriptInterface
    fun requestFullscreen() {
        mWeakReference.get()?.runOnUiThread {
            mWeakReference.get()?.customActionBar?.visibility = View.GONE
            mWeakReference.get()?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    @JavascriptInterface
    fun exitFullscreen() {
        mWeakReference.get()?.runOnUiThread {
            mWeakReference.get()?.customActionBar?.visibility = View.VISIBLE
            mWeakReference.get()?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    @JavascriptInterface
    fun openOrientationEvent() {
        mWeakReference.get()?.runOnUiThread {
            mWeakReference.get()?.startOrientation()
        }
    }

    @JavascriptInterface
    fun openWebview(url: String) {
        if (url.isNotEmpty()) {
            Router.handleScheme(mWeakReference.get()!!, "sppage://web?url_key=$url")
        }
    }

    @JavascriptInterface
    fun queryPreDownloadRes(type: Int) {
        Log.d(TAG, "queryPreDownloadRes $type")
        when (type) {
            0 -> PreResourceManager.pollOrderResources(PreResourceManager.ResourceType.ORDER_RESOURCE, null)
            1 -> PreResourceManager.pollOrderResources(PreResourceManager.ResourceType.UPDATE_RESOURCE, null)
            else -> Log.d(TAG, "qerryPreDownloadRes type: $type invalid.")
        }
    }

    @JavascriptInterface
    fun queryDownloadState(queueConfig: String): String {
        val gson = GsonUtils.spGson
        val config = gson.fromJson<List<String>>(queueConfig)
        val list = arrayListOf<Int>()
        config.forEach {
            list.add(NetworkPackageRepository.getInstance().getPackageDownloadStatus(it))
        }
        return gson.toJson(list)
    }

    @JavascriptInterface
    fun queryDownloadProgress(queueConfig: String): String {
        val gson = GsonUtils.spGson
        val config = gson.fromJson<List<String>>(queueConfig)
        val list = arrayListOf<Any>()
        config.forEach {
            list.add(NetworkPackageRepository.getInstance().getPackageDownloadProcess(it))
        }
        return gson.toJson(list)
    }

    @JavascriptInterface
    fun downloadApks(downloadConfigStr: String): Boolean {
        if (!safeCheck()) return false
        val list = arrayListOf<AppInfo>()
        val downloadConfig = GsonUtils.spGson.fromJson<DownloadConfig>(downloadConfigStr)
        downloadConfig.apkInfos?.forEach {
            if (it.pkgName == null || it.name == null || it.iconUrl == null || it.apkUrl == null || it.md5 == null || it.versionName == null) {
                Log.e(TAG, "info is null")
                return false
            }
            if (it.pkgName!!.isEmpty() || it.name!!.isEmpty() || it.iconUrl!!.isEmpty() || it.fileSize == 0L || it.versionCode == 0 || it.apkUrl!!.isEmpty() || it.md5!!.isEmpty() || it.versionName!!.isEmpty()) {
                Log.e(TAG, "info is empty")
                return false
            }
            val info = it.toAppInfo()
            if (it.viewSource != null) {
                UserActionReport.reportDownloadButtonClick(it.viewSource!!, "H5", "0", 9, it.pkgName!!, "0", "H5", it.name!!)
            } else {
                Log.e(TAG, "viewSource is null")
            }
            val syncedInfo = NetworkPackageRepository.getInstance().syncAppInfoStatus(info)
            // An item whose rc is null skips both reports but is still added to the download list.
            if (syncedInfo.rc != null) {
                ReportManager.getInstance().addReportItem(ReportManager.REPORT_TYPE_EXPOSURE, syncedInfo.toReportItem(ReportConstant.CLICK_TYPE_DOWNLOAD))
                ReportManager.getInstance().addReportItem(ReportManager.REPORT_TYPE_CLICK, syncedInfo.toReportItem(ReportConstant.CLICK_TYPE_DOWNLOAD))
            } else {
                Log.e(TAG, "rc is null")
            }
            list.add(syncedInfo)
        }
        DownloadManager.getInstance().startDownload(list, object : DownloadManager.OnDownloadDialogListener {}, downloadConfig.showDialog)
        return true
    }

    @JavascriptInterface
    fun isDownloadAtTraffic(): Int {
        return if (SettingUtils.getInstance().isDownloadAtTraffic()) 1 else 0
    }

    @JavascriptInterface
    fun getGameAuthInfo(packageName: String): Boolean {
        val userId = AccountRepository.getInstance().currentAccount.value?.userId
        var info: GameAuthInfo? = null
        userId?.also {
            info = GameAuthInfoDataBase.getInstance(BaseApplication.getApplication()).gameAuthInfoDao().findInfo(packageName, userId)
        }
        return info != null
    }

    @JavascriptInterface
    fun setGameAuthorized(packageName: String, name: String, iconUrl: String) {
        if (!safeCheck()) return
        GlobalScope.launch(Dispatchers.IO) {
            // the package-level function in SetGameAuthorized.kt stores the record
            com.tencent.southpole.appstore.activity.setGameAuthorized(packageName, name, iconUrl)
        }
    }
    @JavascriptInterface
    fun setWelfareEnable(enable: Boolean) {
        SettingUtils.getInstance().setWelfareEnable(enable)
    }

    @JavascriptInterface
    fun isWelfareEnable(): Boolean {
        return SettingUtils.getInstance().isWelfareEnable()
    }

    /**
     * Gson target for downloadApks. It has a no-argument constructor, so showDialog stays true
     * when the JSON leaves it out.
     */
    open class DownloadConfig {
        var apkInfos: List<DownloadItem>? = null
        var showDialog: Boolean = true
    }
    }

    /**
     * Registered as "payBridge". Its methods do not call safeCheck.
     */
    class PayJsBridgeObject(var activity: BaseWebActivity?) {
        var mWeakReference = WeakReference(activity)

        @JavascriptInterface
        fun backPage() {
            mWeakReference.get()?.runOnUiThread {
                mWeakReference.get()?.finish()
            }
        }

        @JavascriptInterface
        fun reportInfo(eid: String, gameName: String) {
            UserActionReport.reportPlusPayGame(eid, gameName, PlusPayHelper.getAccountType(), PlusPayHelper.getBindStatus())
        }
    }

    /**
     * netFlag remembers the last type reported, so a broadcast for the same type sends nothing. It
     * starts as "", which means the first broadcast is always reported. For example, the sequence
     * WIFI, WIFI, 4G sends two events. Types outside the listed ones leave netFlag unchanged and
     * send nothing.
     */
    class NetworkChang(var activity: BaseWebActivity?) : BroadcastReceiver() {
        var mWeakReference = WeakReference(activity)
        private var netFlag = ""
        override fun onReceive(context: Context, intent: Intent?) {
            when (NetworkUtils.getNetworkType()) {
                NetworkUtils.NetworkType.NETWORK_2G -> {
                    if (netFlag != "2G") {
                        // The page is notified through bridge.onEvent with a JSON object naming
                        // the new network type.
                        MainScope().launch {
                            mWeakReference.get()?.mAgentWeb?.jsAccessEntrace?.quickCallJs("bridge.onEvent", "networkChanged",
                                "{\"network\":\"2G\"}")
                        }
                        Log.w("karlpuweb", "net 2g")
                        netFlag = "2G"
                    }
                }
                NetworkUtils.NetworkType.NETWORK_3G -> {
                    if (netFlag != "3G") {
                        MainScope().launch {
                            mWeakReference.get()?.mAgentWeb?.jsAccessEntrace?.quickCallJs("bridge.onEvent", "networkChanged",
                                "{\"network\":\"3G\"}")
                        }
                        Log.w("karlpuweb", "net 3g")
                        netFlag = "3G"
                    }
                }
                NetworkUtils.NetworkType.NETWORK_4G -> {
                    if (netFlag != "4G") {
                        MainScope().launch {
                            mWeakReference.get()?.mAgentWeb?.jsAccessEntrace?.quickCallJs("bridge.onEvent", "networkChanged",
                                "{\"network\":\"4G\"}")
                        }
                        Log.w("karlpuweb", "net 4g")
                        netFlag = "4G"
                    }
                }
                NetworkUtils.NetworkType.NETWORK_UNKNOWN -> {
                    if (netFlag != "UNKNOWN") {
                        MainScope().launch {
                            mWeakReference.get()?.mAgentWeb?.jsAccessEntrace?.quickCallJs("bridge.onEvent", "networkChanged",
                                "{\"network\":\"UNKNOWN\"}")
                        }
                        Log.w("karlpuweb", "net unknuwn")
                        netFlag = "UNKNOWN"
                    }
                }
                NetworkUtils.NetworkType.NETWORK_NO -> {
                    if (netFlag != "NONE") {
                        MainScope().launch {
                            mWeakReference.get()?.mAgentWeb?.jsAccessEntrace?.quickCallJs("bridge.onEvent", "networkChanged",
                                "{\"network\":\"NONE\"}")
                        }
                        Log.w("karlpuweb", "net no")
                        netFlag = "NONE"
                    }
                }
                NetworkUtils.NetworkType.NETWORK_WIFI -> {
                    if (netFlag != "WIFI") {
                        MainScope().launch {
                            mWeakReference.get()?.mAgentWeb?.jsAccessEntrace?.quickCallJs("bridge.onEvent", "networkChanged",
                                "{\"network\":\"WIFI\"}")
                        }
                        Log.w("karlpuweb", "net wifi")
                        netFlag = "WIFI"
                    }
                }
                else -> {}
            }
        }
    }
}
