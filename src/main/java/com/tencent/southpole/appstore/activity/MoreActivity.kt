/*
 * Shows a paged list of apps for a "more" card. Extras from the launching Intent are parsed into
 * fields, packed into a GetAppCardMoreDataReq and sent through MoreViewModel. Each successful
 * response appends its apps to the adapter in use and stores the returned contextData, which the
 * next request sends back; a hasNext of 0 turns load-more off. The companion's PRELOAD builds the
 * same first-page request from a string map and starts it in MemoryCacheRepoFactory's cache before
 * the page opens. EventBus registration in onCreate is paired with unregistration in onDestroy.
 */
package com.tencent.southpole.appstore.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.mia.advservice.sdk.card.AdvAdCardApi
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.adapter.MoreListAdapter
import com.tencent.southpole.appstore.adapter.NewGameListAdapter
import com.tencent.southpole.appstore.card.common.ViewUtils
import com.tencent.southpole.appstore.card.common.video.VideoFullScreenStatus
import com.tencent.southpole.appstore.utils.IntentUtils
import com.tencent.southpole.appstore.viewmodel.MoreViewModel
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.repositories.MemoryCacheRepoFactory
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout
import com.tencent.southpole.common.utils.NetworkState
import com.tencent.southpole.common.utils.ToastUtils
import com.tencent.southpole.common.utils.log.Log
import jce.southpole.AppCardMoreData
import jce.southpole.GetAppCardMoreDataReq
import com.tencent.southpole.widgets.actionbar.CustomActionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MoreActivity : BaseActivity() {

    companion object {
        val TAG = "MoreActivity"

        const val HOST = "appcardmore"
        const val CONDITION = "condition"
        const val INTERFACE_NAME = "InterfaceName"
        const val ROW_CONFIG = "rowConf"
        const val DATA_SRC = "dataSrc"
        const val RESOURCE_ID = "resourceId"
        const val PAGE_SIZE = "pageSize"
        const val APP_SELECT_STRATEGY = "appSelectStrategy"
        const val CONFIG_TYPE = "configType"
        const val INNER_APP_TYPE = "innerAppType"
        const val CONTEXT_DATA = "contextData"
        const val ITEM_ID = "itemId"
        const val SORT_RULE = "sortRule"
        const val TITLE = "title"
        const val INDEX_TYPE = "index"
        const val JUMP_TYPE = "jumpType"

        /**
         * Parses the same keys as initParam, but from a map, and always asks for the first page
         * because the context bytes are empty. The lambda always returns true.
         */
        val PRELOAD: (Map<String, String>) -> Boolean = f@{ map ->
            var conditions = ArrayList<String>()
            // A missing key gives "", so conditions becomes a one-item list holding an empty
            // string; "a,b" gives ["a","b"], and "a" gives ["a"].
            map.getOrDefault(CONDITION, "")?.let {
                if (it.indexOf(",") == -1) {
                    conditions.add(it)
                } else {
                    conditions = it.split(",") as ArrayList<String>
                }
            }
            var rowConf: ArrayList<String> = ArrayList()
            // A missing key also yields one empty entry here, because "".split(",") returns [""].
            map.getOrDefault(ROW_CONFIG, "")?.let {
                rowConf = ArrayList(it.split(","))
            }
            // Each numeric key falls back to 0 both when it is absent and when it cannot be
            // parsed: "12" gives 12, while "abc" or a missing key gives 0.
            val resourceId = map.getOrDefault(RESOURCE_ID, "0")?.toIntOrNull() ?: 0
            val dataSrc = map.getOrDefault(DATA_SRC, "0")?.toIntOrNull() ?: 0
            val pageSize = map.getOrDefault(PAGE_SIZE, "0")?.toIntOrNull() ?: 0
            val itemId = map.getOrDefault(ITEM_ID, "0")?.toIntOrNull() ?: 0
            val configType = map.getOrDefault(CONFIG_TYPE, "0")?.toIntOrNull() ?: 0
            val appSelectStrategy = map.getOrDefault(APP_SELECT_STRATEGY, "0")?.toIntOrNull() ?: 0
            val sortRule = map.getOrDefault(SORT_RULE, "0")?.toIntOrNull() ?: 0

            val context: List<Byte> = listOf()

            // 打开更多页面预载数据
            val req = GetAppCardMoreDataReq(
                conditions,
                rowConf,
                resourceId,
                dataSrc,
                context.toByteArray(),
                pageSize,
                itemId,
                configType,
                appSelectStrategy,
                sortRule
            )

            // The empty observer is never removed, so the cached LiveData is kept active outside
            // any lifecycle and the request can run before the activity observes it.
            MemoryCacheRepoFactory.INSTANCE.getCachedLiveData(ApiRepository.appStoreService::getAppCardMoreData, req).observeForever {}

            true
        }

    }

    lateinit var loadingLayout: LoadingLayout
    /**
     * These getters call findViewById on every access instead of holding the view.
     */
    private val custom_action_bar: CustomActionBar get() = findViewById(R.id.custom_action_bar)
    private val recyview: RecyclerView get() = findViewById(R.id.recyview)
    private val loading: LottieAnimationView? get() = findViewById(R.id.loading)
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var adapter: MoreListAdapter
    /**
     * Created only once a successful response arrives with jumpType 1. Until then the lifecycle
     * and video calls below reach it through ?. and do nothing.
     */
    private var newGameListAdapter: NewGameListAdapter? = null
    lateinit var viewModel: MoreViewModel
    lateinit var divider: DividerItemDecoration

    /**
     * Request parameters filled by initParam stay null when their extra is absent, and
     * getAppCardMore turns those nulls into 0.
     */
    var dataSrc: Int? = 0
    var itemId: Int? = 0
    var conditionList: ArrayList<String>? = null
    var resourceId: Int? = 0
    var pageSize: Int? = 0
    var configType: Int? = 0
    var appSelectStrategy: Int? = 0
    var sortRule: Int? = 0
    var rowCons: ArrayList<String> = ArrayList()
    var innerAppType: Int? = 0
    /**
     * Bytes from the last response, sent back with the next request. The list is empty before the
     * first page.
     */
    var contextData: List<Byte> = listOf()
    /**
     * The last response's value. When it is 0, further load-more is switched off.
     */
    var hasNext = 1
    /**
     * True until the first success. It decides whether a failure replaces the page with the
     * no-network state or only shows a toast.
     */
    var firstPage = true
    var pageTitle: String? = null
    var jumpType: Int? = 0
    var index: Int? = 0

    /**
     * initParam must run before initUI, because the adapter and node names use pageTitle. The view
     * model must exist before initData, because getAppCardMore calls it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_more)

        custom_action_bar.setBackButtonListener { finish() }
        custom_action_bar.setRightButtonListener {
            UserActionReport.reportSearchComeSource("MoreActivity")
            val showSearchBoxIntent = Intent(this, SearchActivity::class.java)
            startActivity(showSearchBoxIntent)
        }

        initParam()

        viewModel = ViewModelProviders.of(this).get(MoreViewModel::class.java)

        initUI()
        initData()
        EventBus.getDefault().register(this)
    }

    private fun initUI() {
        refreshLayout = this.findViewById(R.id.refreshLayout)
        // Pull-to-refresh is off, so further pages arrive only through load-more, and load-more
        // does not fire when the content doesn't fill the screen.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        loadingLayout = this.findViewById(R.id.south_layout)
        loadingLayout.setNetWorkState(NetworkState.LOADING)
        adapter = MoreListAdapter("MoreActivity:" + this.pageTitle)
        setNodeName("MoreActivity:" + this.pageTitle)
        recyview.adapter = adapter
        recyview.layoutManager = LinearLayoutManager(this)
        recyview.setItemViewCacheSize(10)
        // A retry shows the loading state again and repeats the request with the current
        // contextData.
        loadingLayout.setNetOperation(object : LoadingLayout.INetOperation {
            override fun retryLoad() {
                loadingLayout.setNetWorkState(NetworkState.LOADING)
                initData()
            }
        })
        // Each load-more builds a new request carrying the contextData saved from the previous
        // response.
        refreshLayout.setOnLoadMoreListener {
            Log.w("devlog", "加载更多")
            initData()
        }
        ViewUtils.setupLottieAnimView(this, loading, R.color.c_base_1)
    }

    private fun initParam() {
        val intent = intent
        // unparsable numbers fall back to 0, missing extras stay null
        this.dataSrc = IntentUtils.getIntentStringExtra(intent, DATA_SRC)?.let { it.toIntOrNull() ?: 0 }
        this.itemId = IntentUtils.getIntentStringExtra(intent, ITEM_ID)?.let { it.toIntOrNull() ?: 0 }
        val conditions = IntentUtils.getIntentStringExtra(intent, CONDITION)
        this.resourceId = IntentUtils.getIntentStringExtra(intent, RESOURCE_ID)?.let { it.toIntOrNull() ?: 0 }
        this.pageSize = IntentUtils.getIntentStringExtra(intent, PAGE_SIZE)?.let { it.toIntOrNull() ?: 0 }
        this.configType = IntentUtils.getIntentStringExtra(intent, CONFIG_TYPE)?.let { it.toIntOrNull() ?: 0 }
        this.innerAppType = IntentUtils.getIntentStringExtra(intent, INNER_APP_TYPE)?.let { it.toIntOrNull() ?: 0 }
        this.pageTitle = IntentUtils.getIntentStringExtra(intent, TITLE)
        this.jumpType = IntentUtils.getIntentStringExtra(intent, JUMP_TYPE)?.let { it.toIntOrNull() ?: 0 }
        this.appSelectStrategy = IntentUtils.getIntentStringExtra(intent, APP_SELECT_STRATEGY)?.let { it.toIntOrNull() ?: 0 }
        this.sortRule = IntentUtils.getIntentStringExtra(intent, SORT_RULE)?.let { it.toIntOrNull() ?: 0 }
        this.index = IntentUtils.getIntentStringExtra(intent, INDEX_TYPE)?.let { it.toIntOrNull() ?: 0 }
        // rowCons stays an empty list when the extra is absent, unlike PRELOAD, which gets [""].
        IntentUtils.getIntentStringExtra(intent, ROW_CONFIG)?.let { rowConf ->
            this.rowCons = ArrayList(rowConf.split(","))
        }

        Log.w(TAG, "title =  $pageTitle")
        // This works here because setContentView has already run, so the action bar can be found.
        custom_action_bar.setActionBarTitle(pageTitle)

        // With no condition extra the list is left empty; a value without commas becomes a single
        // entry.
        conditionList = ArrayList()
        if (conditions != null) {
            if (conditions.indexOf(",") == -1) {
                conditionList!!.add(conditions)
            } else {
                conditionList = conditions.split(",") as ArrayList<String>
            }
        }
    }

    private fun initData() {
        getAppCardMore()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoFullScreenStatus(event: VideoFullScreenStatus) {
        newGameListAdapter?.onVideoFullScreenStatus(event)
    }

    /**
     * Every call builds a request from the current fields and registers another observer, tied to
     * this activity's lifecycle, on the LiveData the view model returns.
     */
    private fun getAppCardMore() {
        val req = GetAppCardMoreDataReq(
            conditionList,
            rowCons,
            resourceId ?: 0,
            dataSrc ?: 0,
            contextData.toByteArray(),
            pageSize ?: 0,
            itemId ?: 0,
            configType ?: 0,
            appSelectStrategy ?: 0,
            sortRule ?: 0
        )
        val appCardMoreData = viewModel.getAppCardMoreData(req)
        appCardMoreData!!.observe(this) { resp ->
            Log.d(TAG, "resp = $resp")
            when (resp) {
                is ApiSuccessResponse -> {
                    // Saved so that the next load-more continues from where this response ended.
                    contextData = resp.body.contextData.asList()
                    hasNext = resp.body.hasNext
                    val appList = resp.body.appList

                    // With jumpType 1, the first success replaces the MoreListAdapter on the
                    // RecyclerView with a NewGameListAdapter and a transparent background. Later
                    // pages are appended to that adapter.
                    if (jumpType != 1) {
                        adapter.listData.addAll(appList)
                        adapter.notifyDataSetChanged()
                    } else {
                        if (newGameListAdapter == null) {
                            newGameListAdapter = NewGameListAdapter("MoreActivity:" + this.pageTitle)
                            recyview.adapter = newGameListAdapter
                            recyview.setBackgroundColor(getColor(R.color.CTranslate))
                        }
                        newGameListAdapter!!.dataList.addAll(appList)
                        newGameListAdapter!!.notifyDataSetChanged()
                    }
                    // finishLoadMore is called on both success and failure, so the footer's
                    // loading indicator always stops.
                    loadingLayout.setNetWorkState(NetworkState.LOADED)
                    refreshLayout.finishLoadMore(true)
                    if (hasNext == 0) {
                        refreshLayout.setEnableLoadMore(false)
                    }
                    firstPage = false
                }
                else -> {
                    // After the first page, a failure keeps the loaded items and shows only the
                    // toast. Load-more stays enabled, so the user can try again.
                    ToastUtils.showLongToastSafe(R.string.error_data_toast_notdata)
                    refreshLayout.finishLoadMore(true)
                    if (firstPage) {
                        loadingLayout.setNetWorkState(NetworkState.NONET)
                    }
                }
            }
        }
    }

    /**
     * Pausing stops the adapter's playback hooks, the Lottie animation and ad exposure tracking,
     * and onResume restarts all three.
     */
    override fun onPause() {
        super.onPause()
        newGameListAdapter?.onPause()
        loading?.cancelAnimation()
        AdvAdCardApi.getInstance().onExposurePause()
    }

    override fun onResume() {
        super.onResume()
        newGameListAdapter?.onResume()
        loading?.playAnimation()
        AdvAdCardApi.getInstance().onExposureResume()
    }

    /**
     * Unregisters the subscriber registered in onCreate, so EventBus stops delivering
     * VideoFullScreenStatus events to this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        AdvAdCardApi.getInstance().onExposureDestroy()
    }
}
