/*
 * Shows an app's detail page, choosing at runtime between a web page, a normal detail fragment and
 * an atmosphere detail fragment. onCreate reads the package name and rc from the intent and builds
 * AppDetailViewModel with them. observeData then reacts to the view model's network state and
 * detail LiveData, and wires the loading layout's retry back to the view model. The companion
 * builds the router URI for this page and can warm the memory cache before the page opens. Back
 * presses go to AppDetailFragment when it is the current fragment, and getSuperBackPressed exposes
 * the default back behavior.
 */
package com.tencent.southpole.appstore.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.databinding.DetailActivityBinding
import com.tencent.southpole.appstore.fragment.AppDetailFragment
import com.tencent.southpole.appstore.fragment.AtmosphereDetailFragment
import com.tencent.southpole.appstore.utils.SearchHelper
import com.tencent.southpole.appstore.viewmodel.AppDetailViewModel
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.repositories.MemoryCacheRepoFactory
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.search.HotWordType
import com.tencent.southpole.common.model.search.SearchEntrySource
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.ui.base.BaseFragment
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout
import com.tencent.southpole.common.utils.NetworkState
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.common.utils.urlbuilder.UrlBuilder
import com.tencent.southpole.widgets.actionbar.CustomActionBar
import jce.southpole.GetAppDetailPageInfoReq
import jce.southpole.GetCommunityListReq

class AppDetailActivity : BaseActivity() {

    companion object {
        val TAG: String = AppDetailActivity::class.java.simpleName

        const val HOST_OPEN = "details"
        const val KEY_PACKAGE_NAME_OPEN = "id"

        const val HOST = "appdetail"
        const val KEY_PACKAGE_NAME = "pkgName"
        const val KEY_AUTO_DOWNLOAD = "dl"
        const val KEY_RC = "rc"
        const val RESOURCE_ID = "resource_id"
        const val BETA_APP_ACTION_TYPE = "beta_app_action_type"
        const val AMS_AD = "ams_ad"
        const val AMS_AD_URL = "ams_ad_url"

        const val APP_DETAIL_LIMIT = 5

        /**
         * Builds a page-scheme URI with host appdetail. The query keys are the same names onCreate
         * reads as intent extras, such as pkgName, dl and rc. The default autoDownload of "false"
         * becomes false through toBoolean there.
         */
        fun forStartUri(packageName: String?, rc: String? = "", resource: String? = "", autoDownload: String? = "false", betaAppActionType: String? = "2", amsAdJsonStr: String? = "", apkUrl: String? = ""): String =
            UrlBuilder.empty()
                .withScheme(Router.SCHEME_PAGE)
                .withHost(HOST)
                .addParameter(KEY_PACKAGE_NAME, packageName)
                .addParameter(KEY_AUTO_DOWNLOAD, autoDownload)
                .addParameter(KEY_RC, rc)
                .addParameter(RESOURCE_ID, resource)
                .addParameter(BETA_APP_ACTION_TYPE, betaAppActionType)
                .addParameter(AMS_AD, amsAdJsonStr)
                .addParameter(AMS_AD_URL, apkUrl)
                .toString()

        /**
         * Does nothing for a null or blank pkgName, yet still returns true. Otherwise it starts
         * cached detail and community-list requests. observeForever keeps those LiveData active
         * without a lifecycle owner, so the requests run before any activity observes them.
         */
        fun preLoad(map: Map<String, String>): Boolean {
            val pkgName = map[KEY_PACKAGE_NAME]
            val rc = map[KEY_RC] ?: ""
            Log.d(TAG, "preLoad: pkgName=$pkgName, rc=$rc")
            pkgName?.also {
                if (it.isNotBlank()) {
                    MemoryCacheRepoFactory.INSTANCE.getCachedLiveData(ApiRepository.appStoreService::getAppDetailPageInfo, GetAppDetailPageInfoReq(pkgName, rc), true).observeForever {
                        Log.d(TAG, "AppDetailActivity preLoad detail.")
                    }
                    MemoryCacheRepoFactory.INSTANCE.getCachedLiveData(ApiRepository.appStoreService::getCommunityList, GetCommunityListReq(pkgName, 10, 0, 0, ""), true).observeForever {
                        Log.d(TAG, "AppDetailActivity preLoad community")
                    }
                }
            }
            return true
        }
    }

    private var dataBinding: DetailActivityBinding? = null

    private var appDetailViewModel: AppDetailViewModel? = null

    private var fromOuter = false
    private var callPackageName = ""
    private var requestInfoAppName = ""

    private var searchType = HotWordType.TYPE_ALL
    private var rc = ""

    private var currentFragment: BaseFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.detail_activity)

        // Prefers the pkgName extra and falls back to the id key used by the details host. An
        // intent carrying only id=com.x therefore yields com.x.
        val packageName = if (intent.hasExtra(KEY_PACKAGE_NAME)) intent.getStringExtra(KEY_PACKAGE_NAME) else intent.getStringExtra(KEY_PACKAGE_NAME_OPEN)
        // A missing extra, or any value other than a case-insensitive "true", gives false. The
        // value is only logged here.
        val autoDownload = intent.getStringExtra(KEY_AUTO_DOWNLOAD)?.toBoolean() ?: false
        Log.d(TAG, "autoDownload $autoDownload")
        rc = intent.getStringExtra(KEY_RC) ?: ""
        Log.d(TAG, "onCreate rc = $rc packageName = $packageName")
        // A null or empty name becomes "", so the view model and retryLoad always receive a
        // non-null string.
        requestInfoAppName = if (packageName.isNullOrEmpty()) "" else packageName
        fromOuter = intent.getBooleanExtra("key_from_outer", false)
        // The elvis operator covers an extra that exists but holds null.
        callPackageName = if (intent.hasExtra("key_call_package_name")) intent.getStringExtra("key_call_package_name")
                ?: "" else ""
        val appDetailViewModelFactory =
            AppDetailViewModel.Factory(this, application, requestInfoAppName, rc)
        // The provider returns the existing view model after a configuration change, so the
        // factory's arguments only matter the first time it is created.
        appDetailViewModel =
            ViewModelProviders.of(this, appDetailViewModelFactory)
                .get(AppDetailViewModel::class.java)

        // searchType starts as TYPE_ALL and switches to TYPE_GAME once an atmosphere template
        // arrives. A search started after that uses the game type.
        findViewById<CustomActionBar>(R.id.action_bar).setRightButtonListener {
            UserActionReport.reportSearchComeSource("AppDetailActivity:$packageName")
            SearchHelper.getInstance().enterSearch(this, searchType, "", SearchEntrySource.DETAIL)
        }
        observeData()
        // An externally launched page allows only 1 instance of this activity, while internal
        // navigation allows up to 5.
        val appDetailCount = if (fromOuter) 1 else APP_DETAIL_LIMIT
        // 限制数量
        BaseApplication.getApplication().stackManager.limitActivityInstanceCount(AppDetailActivity::class.java, appDetailCount)
    }

    private fun observeData() {

        // The network state from the view model drives the loading layout's display.
        appDetailViewModel?.appDetailNet?.observe(this, Observer {
            findViewById<LoadingLayout>(R.id.loading_layout).setNetWorkState(it)
        })

        appDetailViewModel?.appDetailLiveData?.observe(this, Observer {
            // A null detail only leaves the app for an external launch: it clears the task, opens
            // MainActivity and finishes. For an internal launch the observer just returns, and the
            // loading layout keeps whatever appDetailNet last set.
            if (it == null) {
                if (fromOuter) {
                    Log.w(TAG, "empty detail finish")
                    Intent(this, MainActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }.apply {
                        startActivity(this)
                    }
                    finish()
                }
                return@Observer
            }

            val templateId = it.templateId
            val jumpUrl = it.jumpUrl
            // A non-blank jumpUrl takes precedence over templateId. It opens the web page through
            // the router and finishes this activity without showing any fragment.
            if (jumpUrl.isNotBlank()) {
                Log.d(TAG, "跳转HTML5页面")
                Router.handleScheme(
                    this,
                    "${Router.SCHEME_PAGE}://web?url_key=$jumpUrl",
                    false,
                    "",
                    false
                )
                finish()
                return@Observer
            } else if (templateId == 0) {
                Log.d(TAG, "跳转普通详情")
                findViewById<FrameLayout>(R.id.container).visibility = View.VISIBLE
                // The null check creates the fragment only once. Later emissions, for example
                // after a retry, never replace it, even if templateId changes.
                if (currentFragment == null) {
                    currentFragment = AppDetailFragment()
                    replaceFragment(currentFragment!!, R.id.container)
                }
            } else {
                Log.d(TAG, "跳转氛围详情")
                findViewById<FrameLayout>(R.id.container).visibility = View.VISIBLE
                searchType = HotWordType.TYPE_GAME
                if (currentFragment == null) {
                    currentFragment = AtmosphereDetailFragment()
                    replaceFragment(currentFragment!!, R.id.container)
                }
            }
        })

        findViewById<LoadingLayout>(R.id.loading_layout)
            .setNetOperation(object : LoadingLayout.INetOperation {
                // Sets LOADING before reloading with the same name and rc that onCreate stored.
                override fun retryLoad() {
                    findViewById<LoadingLayout>(R.id.loading_layout).setNetWorkState(NetworkState.LOADING)
                    appDetailViewModel?.loadData(requestInfoAppName, rc, this@AppDetailActivity)
                }
            })
    }

    override fun onBackPressed() {
        // Only AppDetailFragment receives the back press, and it must handle leaving the page
        // itself. An atmosphere fragment, or no fragment at all, falls through to the default
        // behavior.
        if (currentFragment != null && currentFragment is AppDetailFragment) {
            (currentFragment as AppDetailFragment).onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Runs the default back behavior directly, skipping the override above that forwards to
     * AppDetailFragment.
     */
    fun getSuperBackPressed() {
        super.onBackPressed()
    }

}
