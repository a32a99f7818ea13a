/*
 * Shows one community article, with a list of related cards, its like and mark controls and a
 * share dialog. onCreate reads the package, app name, title and doc id from the intent extras and
 * builds the two share SDK instances. initView then sets up the card adapter and the click
 * listeners, and observableLiveData registers its observers before it starts both repository
 * requests. Results arrive through the MutableLiveData fields and update the binding, the WebView,
 * the icons and the share fields. Like and mark clicks go through a login first when there is no
 * account, and each mark response sets the activity result.
 */
package com.tencent.southpole.appstore.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.card.common.SmartCardConfig
import com.tencent.southpole.appstore.databinding.CommunityTextLayoutBinding
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.model.repositories.CommunityRepository
import com.tencent.southpole.common.model.repositories.LoginStatusCallback
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.ui.widget.smartcard.base.SmartCardData
import com.tencent.southpole.common.ui.widget.smartcard.span.SpanSmartAdapter
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout
import com.tencent.southpole.common.utils.NetworkState
import com.tencent.southpole.common.utils.Utils
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.widgets.dialog.CustomDialog
import com.tencent.southpole.widgets.dialog.ShareDialog
import com.tencent.tauth.Tencent
import jce.southpole.ContentDetail
import jce.southpole.GetCommunityListBody
import jce.southpole.SetCommunityLikeBody
import jce.southpole.SetCommunityMarkBody

class CommunityTextDetailActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initView and observableLiveData run, so every listener and
     * observer can use it; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var databinding: CommunityTextLayoutBinding
    /**
     * Set on each onResume and read in onPause to get the stay time in milliseconds, e.g. resumed
     * at 1000 and paused at 6000 gives stay_time "5000".
     */
    private var enterTime = 0L
    /**
     * Local copies of the server's like and mark state, seeded from the first ContentDetail and
     * then replaced only by like and mark responses; each click sends the negation of the current
     * value.
     */
    private var isLiked = false
    private var isMarked = false

    var tencentQQ: Tencent? = null
    var wxApi: IWXAPI? = null

    private val spanSmartAdapter = SpanSmartAdapter()
    var requestPkgName = ""
    var appName = ""
    var title = ""
    var requestDocId = ""
    /**
     * The repository fills these LiveData objects and the observers registered in
     * observableLiveData consume them; likeDataLive and markDataLive carry the toggle responses.
     */
    private var detailLiveData = MutableLiveData<List<ContentDetail>>()
    private var netLiveData = MutableLiveData<NetworkState>()
    private var communityListLiveData = MutableLiveData<GetCommunityListBody>()
    var likeDataLive = MutableLiveData<SetCommunityLikeBody>()
    var markDataLive = MutableLiveData<SetCommunityMarkBody>()

    /**
     * These stay empty strings until the detail observer fills them, so sharing before the detail
     * loads passes empty values to the SDK.
     */
    var shareTitle = ""
    var shareSummary = ""
    var shareTargetUrl = ""
    var shareImgUrl = ""

    /**
     * Reused for every mark response, so the extra written by the latest response overwrites the
     * earlier ones.
     */
    private val callbackIntent = Intent()

    companion object {
        val TAG = "CommunityTextDetailActivity"
        // Passed to the stack manager in onCreate as the instance limit for this activity class.
        const val App_LIMIT = 3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate.")
        databinding = DataBindingUtil.setContentView(this, R.layout.community_text_layout)
        // A missing extra becomes an empty string, so the later requests and reports always get a
        // non-null value.
        requestPkgName = intent.getStringExtra("PACKAGE_NAME") ?: ""
        appName = intent.getStringExtra("APP_NAME") ?: ""
        title = intent.getStringExtra("TITLE") ?: ""
        requestDocId = intent.getStringExtra("DOC_ID") ?: ""
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        tencentQQ = Tencent.createInstance("YOUR_QQ_APP_ID", this)

        Log.d(TAG, "requestPkgName=$requestPkgName, requestDocId=$requestDocId, " +
                "wxApi=$wxApi, tencentQQ=$tencentQQ")
        // initView must run first so the adapter and loading layout exist before
        // observableLiveData starts the requests whose results update them.
        initView()
        observableLiveData()
        BaseApplication.getApplication().stackManager
            .limitActivityInstanceCount(CommunityTextDetailActivity::class.java, App_LIMIT)
    }

    override fun onResume() {
        super.onResume()
        enterTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // Reports event "5" with the stay time, using the activity's own packageName rather than
        // requestPkgName.
        val stayTime = System.currentTimeMillis() - enterTime
        CommunityRepository.getInstance().report(
                requestDocId, 0, packageName,
                Pair("event", "5"),
                Pair("stay_time", stayTime.toString()))
    }

    private fun initView() {
        initMoreCommunityView()

        databinding.actionBar?.setBackButtonListener {
            finish()
        }

        // Shows loading at once; the netLiveData observer later replaces this state with whatever
        // the detail request posts.
        databinding.loadingLayout.setNetWorkState(NetworkState.LOADING)
        databinding.loadingLayout?.setNetOperation(object : LoadingLayout.INetOperation {
            // Repeats both requests with the same arguments as the first load in
            // observableLiveData, after resetting the layout to loading.
            override fun retryLoad() {
                Log.d(TAG, "retryLoad")
                databinding.loadingLayout.setNetWorkState(NetworkState.LOADING)
                CommunityRepository.getInstance().getContentDetailData(
                        true, detailLiveData, netLiveData, this@CommunityTextDetailActivity,
                        requestPkgName, requestDocId)
                CommunityRepository.getInstance().getCommunityListData(
                        communityListLiveData, null, requestPkgName,
                        this@CommunityTextDetailActivity, 10, -1, 0, requestDocId)
            }
        })

        // isLiked does not change here; it changes only when likeDataLive delivers, so two taps
        // before a response both request the same value.
        databinding.likeLayout.setOnClickListener {
            // Captured before any login so the login callback sends the value that was current at
            // click time.
            val likeValue: Boolean = !isLiked
            if (AccountRepository.getInstance().currentAccount.value != null) {
                CommunityRepository.getInstance().setCommunityLike(
                    likeDataLive, this, requestDocId, likeValue)
                CommunityRepository.getInstance().report(
                    requestDocId, 0, packageName,
                    Pair("event", "7"),
                    Pair("like_value", likeValue.toString()),
                    Pair("like_type", "0"))
                UserActionReport.reportArticleTabDetailLike(requestPkgName, appName,
                        requestDocId, title)
            } else {
                // When the login fails, the callback sends no like request and records no report.
                AccountRepository.getInstance().uniLogin(
                    this, object : LoginStatusCallback {
                        override fun onLoginStatus(success: Boolean) {
                            if (success) {
                                CommunityRepository.getInstance().setCommunityLike(
                                    likeDataLive, this@CommunityTextDetailActivity,
                                    requestDocId, likeValue)
                                CommunityRepository.getInstance().report(
                                    requestDocId, 0, packageName,
                                    Pair("event", "7"),
                                    Pair("like_value", likeValue.toString()),
                                    Pair("like_type", "0"))
                                UserActionReport.reportArticleTabDetailLike(requestPkgName, appName,
                                        requestDocId, title)
                            }
                        }
                    })
            }
        }

        // Same pattern as the like click, but it reports event "8" with requestPkgName and passes
        // the mark value to the action report.
        databinding.markLayout.setOnClickListener {
            val markValue: Boolean = !isMarked
            if (AccountRepository.getInstance().currentAccount.value != null) {
                CommunityRepository.getInstance().setCommunityMark(
                    markDataLive, this, requestDocId, markValue)
                CommunityRepository.getInstance().report(
                    requestDocId, 0, requestPkgName,
                    Pair("event", "8"),
                    Pair("mark_value", markValue.toString()),
                    Pair("mark_type", "0"))
                UserActionReport.reportArticleTabDetailCollection(requestPkgName, appName,
                        requestDocId, title, markValue.toString())
            } else {
                AccountRepository.getInstance().uniLogin(
                    this, object : LoginStatusCallback {
                        override fun onLoginStatus(success: Boolean) {
                            if (success) {
                                CommunityRepository.getInstance().setCommunityMark(
                                    markDataLive,
                                    this@CommunityTextDetailActivity,
                                    requestDocId,
                                    markValue
                                )
                                CommunityRepository.getInstance().report(
                                    requestDocId, 0, requestPkgName,
                                    Pair("event", "8"),
                                    Pair("mark_value", markValue.toString()),
                                    Pair("mark_type", "0"))
                                UserActionReport.reportArticleTabDetailCollection(requestPkgName,
                                        appName, requestDocId, title, markValue.toString())
                            }
                        }
                    })
            }
        }

        databinding.shareLayout?.setOnClickListener {
            showShareDialogView()
        }

    }

    /**
     * Builds one ShareDialog with four targets, and every handler dismisses the dialog first. It
     * then checks that the client app is installed and either shares and reports or shows an
     * install prompt. The two report channels use different codes: the first WeChat target sends
     * share_dest "0" and action "3", the second WeChat target "1" and "0", Qzone "2" and "2", and
     * QQ "3" and "1".
     */
    private fun showShareDialogView() {
        Log.d(TAG, "showShareDialogView")
        val dialog = ShareDialog(this)
        dialog.setWeZoneViewClick(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
                // The clicked view is assumed non-null; its context is used for the availability
                // check and for the install dialog.
                if (Utils.isWeixinAvailable(v!!.context)) {
                    // The first WeChat target passes true to shareToWeChat and the second passes
                    // false, which is the only difference between them in the share call.
                    dialog.shareToWeChat(wxApi, true, shareTitle, shareSummary,
                            shareImgUrl, shareTargetUrl)
                    CommunityRepository.getInstance().report(
                        requestDocId, 0, packageName,
                        Pair("event", "9"),
                        Pair("share_dest", "0"))
                    UserActionReport.reportArticleTabDetailShare(requestPkgName, appName,
                            requestDocId, title, "3")
                } else {
                    showWxInstall(v.context)
                }
            }
        })

        dialog.setWechatViewClick(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
                if (Utils.isWeixinAvailable(v!!.context)) {
                    dialog.shareToWeChat(wxApi, false, shareTitle, shareSummary,
                            shareImgUrl, shareTargetUrl)
                    CommunityRepository.getInstance().report(
                        requestDocId, 0, packageName,
                        Pair("event", "9"),
                        Pair("share_dest", "1"))
                    UserActionReport.reportArticleTabDetailShare(requestPkgName, appName,
                            requestDocId, title, "0")
                } else {
                    showWxInstall(v.context)
                }
            }
        })

        dialog.setQZoneViewClick(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
                if (Utils.isQQAvailable(v!!.context)) {
                    // Both QQ targets pass this activity and the tencentQQ instance created in
                    // onCreate, together with the same four share fields.
                    dialog.shareToQzone(tencentQQ, this@CommunityTextDetailActivity, shareTitle,
                            shareSummary, shareImgUrl, shareTargetUrl)
                    CommunityRepository.getInstance().report(
                        requestDocId, 0, packageName,
                        Pair("event", "9"),
                        Pair("share_dest", "2"))
                    UserActionReport.reportArticleTabDetailShare(requestPkgName, appName,
                            requestDocId, title, "2")
                } else {
                    showQQInstall(v.context)
                }
            }
        })

        dialog.setQQViewClick(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
                if (Utils.isQQAvailable(v!!.context)) {
                    dialog.shareToQQ(tencentQQ, this@CommunityTextDetailActivity, shareTitle,
                            shareSummary, shareImgUrl, shareTargetUrl)
                    CommunityRepository.getInstance().report(
                        requestDocId, 0, packageName,
                        Pair("event", "9"),
                        Pair("share_dest", "3"))
                    UserActionReport.reportArticleTabDetailShare(requestPkgName, appName,
                            requestDocId, title, "1")
                } else {
                    showQQInstall(v.context)
                }
            }
        })

        dialog.show()
    }

    /**
     * Registers every adapter delegate from SmartCardConfig on the shared adapter before attaching
     * it, so any card type in the recommendation list has a delegate.
     */
    private fun initMoreCommunityView() {
        Log.d(TAG, "initMoreCommunityView.")
        databinding.moreCommunityList.apply {
            layoutManager = LinearLayoutManager(this@CommunityTextDetailActivity)
            (layoutManager as LinearLayoutManager).isItemPrefetchEnabled = true
            for (adapterDelegate in SmartCardConfig.getAllAdapterDelegate()) {
                spanSmartAdapter.addDelegate(adapterDelegate)
            }
            // Tags the adapter with this activity's TAG as its view source.
            spanSmartAdapter.viewSource = TAG
            adapter = spanSmartAdapter
        }
    }

    /**
     * Wraps each recommended card as SmartCardData (payload, viewCardId and cardId as strings). A
     * null body, a null list or an empty list hides both the title and the list container instead
     * of leaving an empty section.
     */
    private fun setMoreCommunityViewData(cardData: GetCommunityListBody?) {
        Log.d(TAG, "setMoreCommunityViewData size = ${cardData?.RecommendCardList?.size}")
        if (cardData?.RecommendCardList != null && cardData.RecommendCardList.size > 0) {
            val dataItems: MutableList<SmartCardData> = ArrayList()
            for (data in cardData.RecommendCardList) {
                dataItems.add(SmartCardData(data.data, data.viewCardId.toString(),
                        data.cardId.toString()))
            }
            spanSmartAdapter.setDataItems(dataItems)
            databinding.moreTitle.visibility = View.VISIBLE
            databinding.moreList.visibility = View.VISIBLE
        } else {
            databinding.moreTitle.visibility = View.GONE
            databinding.moreList.visibility = View.GONE
        }
    }

    /**
     * Runs on every detail delivery, so the settings and client are applied again each time before
     * the HTML is loaded.
     */
    private fun setWebView(html: String) {
        Log.d(TAG, "setWebView.")
        val webview = findViewById<WebView>(R.id.webview)
        webview.apply {
            // JavaScript must be enabled for the javascript: URL that webViewImgReset injects
            // after the page finishes.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.defaultTextEncodingName = "utf-8"
            settings.loadsImagesAutomatically = true
            webViewClient = DetailWebViewClient()
        }

        // With a null base URL the page loads as about:blank, so relative links in the HTML cannot
        // resolve against a real host.
        webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }

    /**
     * On newer API levels WebView calls the WebResourceRequest overload, which hands every link to
     * the Router as an in-app web page; the String overload loads the URL in this same view.
     */
    private inner class DetailWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A null request turns into the string "null" here, which is still appended to the
            // route.
            val url = request?.url.toString()
            Log.d(TAG, "shouldOverrideUrlLoading url = $url")
            Router.handleScheme(
                this@CommunityTextDetailActivity,
                "sppage://web?url_key=" + url,
                false)
            // Returning true stops the WebView from navigating by itself, so the article page
            // stays loaded underneath.
            return true
        }

        /**
         * The script can only find img tags once the document has loaded, so the reset runs here
         * rather than right after loading the data.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            Log.d(TAG, "DetailWebViewClient onPageFinished.")
            // 重置webview中img标签的图片大小
            webViewImgReset(view)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            Log.d(TAG, "DetailWebViewClient shouldOverrideUrlLoading.")
            return true
        }
    }

    /**
     * Injects a script that sets each img to maxWidth 100% and height auto, e.g. a 1200px-wide
     * image in a 360px view renders 360px wide with its aspect ratio kept.
     */
    private fun webViewImgReset(view: WebView) {
            view.loadUrl("javascript: ("
                + "    function(){"
                + "     var objs = document.getElementsByTagName('img');"
                + "  for(var i=0; i<objs.length; i++)"
                + "  {"
                + "     var img = objs[i];"
                + " img.style.maxWidth = '100%'; img.style.height = 'auto';"
                + "}"
                + "}"
                + ")()")
    }

    /**
     * Registers all five observers with this activity as owner, then starts the detail and list
     * requests, so a result posted at any time reaches an observer.
     */
    private fun observableLiveData() {
        detailLiveData.observe(this, Observer { contentDetailData ->
            if (contentDetailData != null && contentDetailData.size > 0) {
                Log.d(TAG, "getCommunityLiveData, contentDetailData: $contentDetailData.")
                isLiked = contentDetailData[0].isLike
                isMarked = contentDetailData[0].isMark
                databinding.content = contentDetailData[0]
                shareTitle = contentDetailData[0].title
                shareSummary = contentDetailData[0].desc
                shareTargetUrl = contentDetailData[0].shareUrl
                shareImgUrl = contentDetailData[0].img
                setLikeIcon(isLiked)
                setMarkIcon(isMarked)
                setWebView(contentDetailData[0].content)
            } else {
                Log.w(TAG, "getCommunityLiveData size = ${contentDetailData?.size}")
            }
        })

        netLiveData.observe(this, Observer {
            Log.d(TAG, "netLiveData state= ${it?.getMsg()}")
            // The loading layout follows every network state the detail request posts, including
            // the error state that shows retry.
            databinding.loadingLayout.setNetWorkState(it)
        })

        communityListLiveData.observe(this, Observer { communityListData ->
            if (communityListData != null) {
                val resultList: MutableList<Any> = ArrayList()
                Log.d(TAG, "communityListLiveData communityListData: $communityListData")
                setMoreCommunityViewData(communityListData)
            }
        })

        likeDataLive.observe(this, Observer { data ->
            data?.let {
                // The response, not the click, is the source of truth; its likeNum is written to
                // both the likeNum and favorNum views.
                isLiked = data.liked
                setLikeIcon(isLiked)
                databinding.likeNum.text = data.likeNum.toString()
                databinding.favorNum.text = data.likeNum.toString()
            }
        })

        markDataLive.observe(this, Observer { data ->
            data?.let {
                isMarked = data.marked
                setMarkIcon(isMarked)

                callbackIntent.putExtra("isMarked", !isMarked)
                // Each mark response sets RESULT_OK with the shared callbackIntent, so the caller
                // gets the extra from the latest response when this activity finishes.
                setResult(Activity.RESULT_OK, callbackIntent)
            }
        })
        // Started only after the observers above exist; retryLoad repeats these same two calls.
        CommunityRepository.getInstance().getContentDetailData(
                true, detailLiveData, netLiveData, this, requestPkgName, requestDocId)
        CommunityRepository.getInstance().getCommunityListData(
                communityListLiveData, null, requestPkgName, this, 10, -1, 0, requestDocId)
    }

    /**
     * Chooses the filled icon for true and the outlined one for false; setMarkIcon follows the
     * same rule with star icons.
     */
    private fun setLikeIcon(isLiked: Boolean) {
        val icon: Int =
                if (isLiked) R.drawable.img_favorite_24px else R.drawable.img_favorite_border_24px
        databinding.likeIcon.setImageResource(icon)
    }

    private fun setMarkIcon(isMarked: Boolean) {
        val icon: Int =
                if (isMarked) R.drawable.img_star_24px else R.drawable.img_star_border_24px
        databinding.markIcon.setImageResource(icon)
    }

    /**
     * The right button routes to the app-detail page of the WeChat package; concatenating the
     * Boolean makes the query end in "&dl=true". The dialog closes after routing.
     */
    fun showWxInstall(context: Context) {
        val dialog = CustomDialog(context)
        dialog.setDialogTitle("未安装微信")
        dialog.setDialogContent("请下载安装微信客户端后再操作")
        dialog.setRightButtonTitle("去安装")
        dialog.setDialogRightButtonListener {
            Router.handleScheme(context, "sppage://appdetail?pkgName="
                    + "com.tencent.mm"
                    + "&dl="
                    + true, false)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Same prompt as showWxInstall, but it routes to the app-detail page of the QQ package.
     */
    fun showQQInstall(context: Context) {
        val dialog = CustomDialog(context)
        dialog.setDialogTitle("未安装QQ")
        dialog.setDialogContent("请下载安装QQ客户端后再操作")
        dialog.setRightButtonTitle("去安装")
        dialog.setDialogRightButtonListener {
            Router.handleScheme(context, "sppage://appdetail?pkgName="
                    + "com.tencent.mobileqq"
                    + "&dl="
                    + true, false)
            dialog.dismiss()
        }
        dialog.show()
    }
}
