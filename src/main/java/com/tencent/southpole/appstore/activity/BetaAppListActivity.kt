/*
 * Shows a paged list of apps fetched from the inner-test app list service, with a search button, a
 * full-screen loading/empty/no-network layout and load-more paging. onCreate binds the views
 * before creating the view model and making the first request, because getData uses both. Each
 * getData call sends the saved contextData cursor and observes the result. The observer either
 * replaces or appends adapter items, stores the next cursor and hasNext, and updates the refresh
 * footer and loading layout. The companion preLoad starts a cached request for the same service
 * before the screen opens.
 */
package com.tencent.southpole.appstore.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.adapter.BetaAppListAdapter
import com.tencent.southpole.appstore.card.common.ViewUtils
import com.tencent.southpole.appstore.utils.SearchHelper
import com.tencent.southpole.appstore.viewmodel.NewGameViewModel
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.repositories.MemoryCacheRepoFactory
import com.tencent.southpole.common.model.search.HotWordType
import com.tencent.southpole.common.model.search.SearchEntrySource
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout
import com.tencent.southpole.common.utils.NetworkState
import com.tencent.southpole.common.utils.ToastUtils
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.widgets.actionbar.CustomActionBar
import jce.southpole.GetInnerTestAppListReq

class BetaAppListActivity : BaseActivity() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var customActionBar: CustomActionBar
    private lateinit var loadingLayout: LoadingLayout
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var newGameViewModel: NewGameViewModel

    /**
     * The adapter is created once with TAG and kept across pages; getData replaces or appends its
     * items.
     */
    private var betaAppListAdapter: BetaAppListAdapter = BetaAppListAdapter(TAG)

    /**
     * Paging cursor returned by the server. It stays empty until the first non-empty page arrives,
     * and getData treats empty as a first-page request.
     */
    private var contextData = arrayOf<Byte>()
    /**
     * Last hasNext value from the server; 0 turns off load-more.
     */
    private var hasNext = 1
    /**
     * Set on each getData call and read later inside its observer to choose between replacing and
     * appending items.
     */
    private var firstPage = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_beta_app)
        initView()
        newGameViewModel = ViewModelProviders.of(this).get(NewGameViewModel::class.java)
        getData()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Stops the full-screen loading animation while the screen is hidden; the safe call skips
        // it if the view is absent.
        findViewById<LottieAnimationView>(R.id.loading)?.cancelAnimation()
    }

    override fun onResume() {
        super.onResume()
        findViewById<LottieAnimationView>(R.id.loading)?.playAnimation()
    }

    private fun initView() {
        refreshLayout = findViewById(R.id.refresh_layout)
        customActionBar = findViewById(R.id.custom_action_bar)
        loadingLayout = findViewById(R.id.south_layout)

        loadingLayout.setNetOperation(
            object : LoadingLayout.INetOperation {
                // Retries with the current cursor, so after a failed first page contextData is
                // still empty and page one is requested again.
                override fun retryLoad() {
                    loadingLayout.setNetWorkState(NetworkState.LOADING)
                    getData()
                }
            }
        )

        customActionBar.setRightButtonListener {
            // The search button reports the source string "NewGameActivity" and opens game search
            // with an empty keyword.
            UserActionReport.reportSearchComeSource("NewGameActivity")
            SearchHelper.getInstance().enterSearch(
                this,
                HotWordType.TYPE_GAME,
                "",
                SearchEntrySource.NEW_GAME
            )
        }

        recyclerView = findViewById(R.id.recycle_view)
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = betaAppListAdapter
        // Scrolling to the footer requests the next page using the stored cursor.
        refreshLayout.setOnLoadMoreListener { getData() }

        ViewUtils.setupLottieAnimView(
            this,
            findViewById(R.id.loading),
            R.color.c_base_1
        )
        ViewUtils.setupLottieAnimView(
            this,
            findViewById(R.id.loadMoreLoading),
            R.color.c_base_1
        )
    }

    /**
     * 拉取内测应用列表，contextData 为空时视为第一页
     */
    private fun getData() {
        // Example: on the first call contextData is empty, so firstPage is true and the
        // full-screen loading state appears; after a page returns a cursor, later calls are
        // non-first.
        firstPage = contextData.isEmpty()
        if (firstPage) {
            loadingLayout.setNetWorkState(NetworkState.LOADING)
        }
        // The flag is !firstPage, so it is false only for the first-page request.
        val cachedLiveData = newGameViewModel.reqGetBetaDownloadData(contextData, !firstPage)
        cachedLiveData?.observe(this, Observer {
            Log.d(TAG, "it = " + it)
            if (it is ApiSuccessResponse) {
                loadingLayout.setNetWorkState(NetworkState.LOADED)
                val appList = it.body.appList
                // An empty list is treated as no more data, and the cursor and hasNext keep their
                // old values.
                if (appList.isNotEmpty()) {
                    contextData = it.body.contextData.toTypedArray()
                    hasNext = it.body.hasNext
                    if (firstPage) { // 重新拉取数据
                        betaAppListAdapter.setData(appList)
                    } else { // 追加更多数据
                        betaAppListAdapter.addDataItems(appList)
                    }
                    refreshLayout.finishLoadMore(true)
                    Log.d(TAG, "hasNext = $hasNext")
                    // For example, a response with hasNext = 0 disables load-more, so the footer
                    // stops calling getData.
                    if (hasNext == 0) {
                        refreshLayout.setEnableLoadMore(false)
                    }
                    loadingLayout.setNetWorkState(NetworkState.LOADED)
                } else { // 没有获取到更多数据
                    refreshLayout.finishLoadMore(false)
                    if (firstPage) { // 显示空数据提示
                        loadingLayout.setNetWorkState(NetworkState.NOTHING)
                        loadingLayout.setCustomNothingClickListener(null)
                        loadingLayout.setCustomNothingInfo(R.string.beta_app_list_empty)
                    }
                }
            } else { // 获取数据失败
                // On a later page, a failure only ends the footer and shows a toast. On the first
                // page it also shows the no-network state, whose retry goes through retryLoad.
                refreshLayout.finishLoadMore(false)
                if (firstPage) {
                    loadingLayout.setNetWorkState(NetworkState.NONET)
                }
                ToastUtils.showLongToastSafe(R.string.error_data_toast_notdata)
            }
        })
    }

    companion object {
        const val TAG: String = "BetaAppListActivity"

        /**
         * The map argument is not read, and the function returns true whenever the call completes.
         */
        fun preLoad(map: Map<String, String>): Boolean {
            val factory = MemoryCacheRepoFactory.INSTANCE
            val cachedLiveData = factory.getCachedLiveData(
                ApiRepository.appStoreService::getInnerTestAppList,
                GetInnerTestAppListReq(), true
            )
            // observeForever keeps the cached LiveData active without a lifecycle owner, so the
            // request can run before any screen observes it.
            cachedLiveData.observeForever {
                Log.d(TAG, "BetaAppListActivity preLoad")
            }
            return true
        }
    }
}
