/*
 * Shows a paged feed of new-game cards that loads more on pull-up. onCreate builds the views and
 * registers card delegates, gets NewGameViewModel, and loads the first page. It also requests a
 * dialog ad once per process. getData asks the view model for the page after the contextData
 * cursor. An empty cursor means the first page: that drives the loading overlay and replaces the
 * adapter items, while later pages are appended. Each card is kept only if its viewCardId matches
 * a registered delegate tag. A non-empty response advances the cursor and hasNext, and
 * dataSetSucceed ends the load-more and turns it off once hasNext is 0.
 */
package com.tencent.southpole.appstore.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.card.common.SmartCardConfig
import com.tencent.southpole.appstore.card.common.ViewUtils
import com.tencent.southpole.appstore.utils.SearchHelper
import com.tencent.southpole.appstore.viewmodel.NewGameViewModel
import com.tencent.southpole.common.adv.AdvDataManager
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.repositories.MemoryCacheRepoFactory
import com.tencent.southpole.common.model.search.HotWordType
import com.tencent.southpole.common.model.search.SearchEntrySource
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.ui.widget.smartcard.base.SmartCardData
import com.tencent.southpole.common.ui.widget.smartcard.base.adapter.SmartAdapter
import com.tencent.southpole.common.ui.widget.smartcard.base.delegate.CardAdapterDelegate
import com.tencent.southpole.common.ui.widget.smartcard.span.SpanSmartAdapter
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout
import com.tencent.southpole.common.utils.GsonUtils
import com.tencent.southpole.common.utils.NetworkState
import com.tencent.southpole.common.utils.ToastUtils
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.widgets.actionbar.CustomActionBar
import jce.southpole.GetTopPageReq

class NewGameActivity : BaseActivity() {
    private var recyclerView: RecyclerView? = null
    private var spanSmartAdapter: SpanSmartAdapter? = SpanSmartAdapter()
    /**
     * Maps each delegate's tag to the delegate; loadDelegate fills it and getData uses it to
     * decide which cards can be shown.
     */
    private val supportDelegate: MutableMap<String, CardAdapterDelegate<*, *>> = LinkedHashMap()
    private var newGameViewModel: NewGameViewModel? = null
    private var loadingLayout: LoadingLayout? = null
    /**
     * Paging cursor taken from the last non-empty response; it stays empty until the first page
     * succeeds, and getData treats empty as "first page".
     */
    private var contextData: Array<Byte> = arrayOf()
    /**
     * Copied from each non-empty response; 0 makes dataSetSucceed disable load-more.
     */
    var hasNext: Int = 1
    private var refresh_layout: SmartRefreshLayout? = null
    private var firstPage = true
    private var customActionBar: CustomActionBar? = null

    companion object {
        const val TAG = "NewGameActivity"

        /**
         * Lives in the companion object, so it outlasts this activity and only the first
         * NewGameActivity created in the process requests the dialog ad.
         */
        var isShowDialogAdv: Boolean = false

        /**
         * Warms the memory cache for getTopPage with an empty context; observeForever keeps that
         * LiveData active with no lifecycle owner. The function returns true on every call.
         */
        fun preLoad(map: Map<String, String>): Boolean {
            MemoryCacheRepoFactory.INSTANCE.getCachedLiveData(
                ApiRepository.appStoreService::getTopPage,
                GetTopPageReq(byteArrayOf(), 4), true
            ).observeForever {
                Log.d(TAG, "NewGameActivity preLoad")
            }
            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_game)

        initView()

        // getData reaches the view model through a safe call, so it has to be assigned before
        // getData runs or the request is skipped.
        newGameViewModel = ViewModelProviders.of(this).get(NewGameViewModel::class.java)
        getData()

        if (!isShowDialogAdv) {
            AdvDataManager.getInstance().handleHomeDialogAdvSdk(AdvDataManager.AD_POS_ID_NEW_GAME_HOME, this)
            isShowDialogAdv = true
        }
    }

    override fun onPause() {
        super.onPause()
        if (spanSmartAdapter != null) {
            spanSmartAdapter?.onPause()
        }
        // Stops the Lottie loading animation while paused; onResume starts it again.
        findViewById<LottieAnimationView>(R.id.loading)?.cancelAnimation()
    }

    override fun onResume() {
        super.onResume()
        spanSmartAdapter?.onResume()
        findViewById<LottieAnimationView>(R.id.loading)?.playAnimation()
    }

    override fun onDestroy() {
        super.onDestroy()
        spanSmartAdapter?.onDestroy()
    }

    private fun initView() {
        refresh_layout = findViewById(R.id.refresh_layout)
        customActionBar = findViewById(R.id.custom_action_bar)
        loadingLayout = findViewById(R.id.loading_layout)
        loadingLayout!!.setNetOperation(object : LoadingLayout.INetOperation {
            override fun retryLoad() { // 进入重新加载动画
                // Retry shows the loading state and calls getData with the unchanged cursor, so it
                // re-requests the same page that was pending.
                loadingLayout!!.setNetWorkState(NetworkState.LOADING)
                getData()
            }
        })

        customActionBar!!.setRightButtonListener {
            UserActionReport.reportSearchComeSource("NewGameActivity")
            SearchHelper.getInstance()
                .enterSearch(
                    this,
                    HotWordType.TYPE_GAME,
                    "",
                    SearchEntrySource.NEW_GAME
                )
        }

        recyclerView = findViewById(R.id.recycleView)
        recyclerView!!.setLayoutManager(
            LinearLayoutManager(
                this
            )
        )

        // Delegates have to be registered before any response arrives, otherwise every card fails
        // the supportDelegate check and is dropped.
        loadDelegate()
        spanSmartAdapter?.setViewSource("NewGameActivity")
        recyclerView!!.setAdapter(spanSmartAdapter)
        // Each pull-up requests the page after the stored contextData.
        refresh_layout!!.setOnLoadMoreListener { getData() }

        ViewUtils.setupLottieAnimView(
            this,
            findViewById(R.id.loading),
            R.color.c_base_1
        )
        ViewUtils.setupLottieAnimView(
            this,
            findViewById(R.id.loading_iv),
            R.color.c_base_1
        )
    }

    private fun getData() {
        // Recomputed on every call, so after the first non-empty page every later request counts
        // as a follow-up page.
        firstPage = contextData.isEmpty()
        if (firstPage) loadingLayout!!.setNetWorkState(NetworkState.LOADING)

        // The second argument is true for follow-up pages. Observing with this activity ties
        // delivery to its lifecycle.
        newGameViewModel?.reqGetNewGameData(contextData, !firstPage)?.observe(this) {
            Log.d("NewGameActivity", "it = $it")
            if (it is ApiSuccessResponse) {
                val allSmartCardData = ArrayList<SmartCardData>()
                loadingLayout!!.setNetWorkState(NetworkState.LOADED)
                for (data in it.body.cardsData) {
                    val map = data.data
                    // Writes cardId and source straight into the card's own data map, which is
                    // then handed to SmartCardData.
                    map["cardId"] = data.cardId.toString()
                    map["source"] = "NewGameActivity"
                    Log.d("NewGameActivity", "map ${GsonUtils.spGson.toJson(map)}")
                    Log.d("NewGameActivity", "id ${data.viewCardId}")
                    // Example: with delegates tagged "1" and "2", a card whose viewCardId is 3 is
                    // only logged as unsupported and left out.
                    if (supportDelegate.containsKey(data.viewCardId.toString())) {
                        allSmartCardData.add(
                            SmartCardData(
                                map,
                                data.viewCardId.toString(),
                                data.cardId.toString(),
                                map.getOrDefault("mainTitle", "") as String
                            )
                        )
                    } else {
                        Log.e("NewGameActivity", "not support ${data.viewCardId}")
                    }
                }

                // An empty cardsData list is handled like a failure: the cursor stays put,
                // load-more ends unsuccessfully, a first page shows the no-network state, and a
                // toast appears. A page whose cards were all filtered out still advances the
                // cursor.
                if (it.body.cardsData.isNotEmpty()) {
                    contextData = it.body.contextData.toTypedArray()
                    hasNext = it.body.hasNext
                    // The first page replaces the adapter contents and later pages append. Both
                    // paths call dataSetSucceed only after the adapter reports the data set.
                    if (firstPage) {
                        spanSmartAdapter?.setDataItems(
                            allSmartCardData,
                            object : SmartAdapter.SetDataListener {
                                override fun onDataSetSucceed() {
                                    dataSetSucceed(hasNext)
                                }
                            }
                        )
                    } else {
                        spanSmartAdapter?.addDataItems(
                            allSmartCardData,
                            object : SmartAdapter.SetDataListener {
                                override fun onDataSetSucceed() {
                                    dataSetSucceed(hasNext)
                                }
                            }
                        )
                    }

                } else {

                    refresh_layout?.finishLoadMore(false)
                    if (firstPage) {
                        loadingLayout!!.setNetWorkState(NetworkState.NONET)
                    }
                    ToastUtils.showLongToastSafe(R.string.error_data_toast_notdata)
                }

            } else {
                // 请求数据失败 分页底部显示弱网 首页显示重新加载的界面
                refresh_layout?.finishLoadMore(false)
                // Only the first page switches to the full-screen reload state; later pages just
                // end the load-more.
                if (firstPage) {
                    loadingLayout!!.setNetWorkState(NetworkState.NONET)
                }
                ToastUtils.showLongToastSafe(R.string.error_data_toast_notdata)
            }

        }
    }

    /**
     * Ends the pending load-more as a success, disables load-more when the server reports hasNext
     * 0, and clears the loading overlay.
     */
    fun dataSetSucceed(hasNext: Int) {
        refresh_layout?.finishLoadMore(true)
        Log.d("NewGameActivity", "hasNext = $hasNext")
        if (hasNext == 0) {
            refresh_layout?.setEnableLoadMore(false)
        }
        loadingLayout!!.setNetWorkState(NetworkState.LOADED)
    }

    fun loadDelegate() {
        for (delegate in getAllDelegate()) {
            spanSmartAdapter!!.addDelegate(delegate)
            // If two delegates share a tag, the later one replaces the earlier in the map.
            supportDelegate[delegate.tag] = delegate
        }
    }

    /**
     * Every delegate listed in SmartCardConfig, which fixes which viewCardId values this screen
     * can show.
     */
    fun getAllDelegate(): List<CardAdapterDelegate<*, *>> {
        return SmartCardConfig.getAllAdapterDelegate()
    }
}
