/*
 * Shows a home tab as a paged, pull-to-refresh list of server-defined cards, with the card
 * delegates supplied by the host activity and the page source supplied by subclasses through
 * loadCardInfo. initView builds the RecyclerView, registers the delegates and pre-creates their
 * view holders. loadData and getData then fetch pages, using contextData as the paging cursor, and
 * keep only cards whose view id matches a delegate tag. When the first card on the first page has
 * tag "50001", setSuperBanner makes the search bar transparent and fades it in with scroll
 * distance. setSuperBanner also installs the refresh and load-more listeners, so they exist only
 * after a first page has loaded with cards.
 */
package com.tencent.southpole.appstore.fragment

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.tencent.mia.advservice.sdk.card.AdvAdCardApi
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.card.card_10002.Card_Delegate_10022
import com.tencent.southpole.appstore.card.card_50001.Card_Delegate_50001
import com.tencent.southpole.appstore.card.common.ViewUtils
import com.tencent.southpole.appstore.utils.PixelTool
import com.tencent.southpole.appstore.video.VideoPlayManager
import com.tencent.southpole.appstore.viewmodel.MainActivityViewModel
import com.tencent.southpole.appstore.widget.actionbar.HomeSearchActionBar
import com.tencent.southpole.common.model.repositories.MemoryCacheRepoFactory
import com.tencent.southpole.common.model.repositories.WelfareRepository
import com.tencent.southpole.common.model.vo.Resource
import com.tencent.southpole.common.model.vo.Status
import com.tencent.southpole.common.ui.widget.smartcard.base.InnerCardData
import com.tencent.southpole.common.ui.widget.smartcard.base.SmartCardData
import com.tencent.southpole.common.ui.widget.smartcard.base.adapter.SmartAdapter
import com.tencent.southpole.common.ui.widget.smartcard.base.delegate.CardAdapterDelegate
import com.tencent.southpole.common.ui.widget.smartcard.span.SpanSmartAdapter
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout
import com.tencent.southpole.common.utils.NetworkState
import com.tencent.southpole.common.utils.ToastUtils
import com.tencent.southpole.common.utils.log.Log
import jce.southpole.GetHomeInfoReq
import jce.southpole.PageContent

/**
 * TAG is used for logging, as the search bar's source tag, as the adapter's view source and as the
 * "source" entry written into every card's data map.
 */
abstract class AbsHomeFragment(val TAG:String) : TabBaseFragment() {

    /**
     * Filled in onAttach; initView reads it, so the fragment must be attached before its view is
     * built or the lateinit access throws.
     */
    private lateinit var delegateList:List<CardAdapterDelegate<*, *>>

    /**
     * The context argument is the paging cursor: an empty array asks for the first page, otherwise
     * the value the server returned with the previous page.
     */
    abstract fun loadCardInfo(forceFromNet: Boolean = false, context: Array<Byte>): LiveData<Resource<PageContent>>

    abstract fun getHotwordType(): Int

    private var refreshLayout: SmartRefreshLayout? = null
    /**
     * True only between a pull-to-refresh and the next refreshLayoutState call; it picks
     * finishRefresh over finishLoadMore.
     */
    private var refresh = false
    /**刷新时携带的参数*/
    private var contextData = arrayOf<Byte>()
    /**
     * Server flag copied from each page with cards; 0 turns load-more off in onDataLoadSucceed,
     * and only the refresh listener turns it back on.
     */
    internal var hasNext = 1
    /**
     * Recomputed at the start of every getData from whether contextData is empty; it is not set
     * anywhere else.
     */
    private var firstPage = true

    /**
     * One adapter serves all card types; the item decoration below also reads items from it by
     * position.
     */
    private val spanSmartAdapter = SpanSmartAdapter()

    /**支持的卡片 delegate，key 为 delegate 的 tag*/
    private val supportDelegate = mutableMapOf<String, CardAdapterDelegate<*, *>>()

    /**
     * Shared with the activity through the activity-scoped provider; the !! throws if initView
     * runs with no activity.
     */
    lateinit var viewModel: MainActivityViewModel
    /**
     * The host activity must implement this, or the cast in onAttach throws ClassCastException.
     */
    interface IGetSupportCardType {
        fun getAllDelegate(): List<CardAdapterDelegate<*, *>>
    }

    override fun onAttach(context: Context) {
        // The delegates are read before super.onAttach, so they are ready before any later
        // lifecycle step builds the view.
        delegateList = (context as IGetSupportCardType).getAllDelegate()
        super.onAttach(context)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_home
    }

    override fun initView(rootView: View?) {
        Log.d(TAG, "AbsHomeFragment onViewCreated")
        viewModel = activity?.let {
            ViewModelProviders.of(it).get(MainActivityViewModel::class.java)
        }!!
        val recyclerView = rootView!!.findViewById<RecyclerView>(R.id.home_tab)
        loadingLayout = rootView.findViewById(R.id.loading_layout_)
        refreshLayout = rootView.findViewById(R.id.refresh_layout)

        recyclerView.layoutManager = LinearLayoutManager(activity)
        (recyclerView.layoutManager as LinearLayoutManager).isItemPrefetchEnabled = true
        // Runs for each laid-out child: "50001" cards get the bottom gap from Card_Delegate_50001,
        // and every offset pass over a 10022 card resumes ad exposure tracking.
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                if (spanSmartAdapter.getItem(position) is InnerCardData) {
                    if ((spanSmartAdapter.getItem(position) as InnerCardData).tag == "50001") {
                        outRect.bottom = Card_Delegate_50001.paddingBottom
                    }
                    if ((spanSmartAdapter.getItem(position) as InnerCardData).tag == Card_Delegate_10022.TAG) {
                        AdvAdCardApi.getInstance().onExposureResume()
                    }
                }
            }
        })
        recyclerView.setHasFixedSize(true)
        recyclerView.animation = null
        recyclerView.adapter = spanSmartAdapter;
        // Keeps up to 10 off-screen card views attached to the list, so scrolling back does not
        // rebind them.
        recyclerView.setItemViewCacheSize(10)
        loadingLayout?.setNetOperation(object : LoadingLayout.INetOperation {
            override fun retryLoad() {
                // Retries with default arguments, so it reuses the current cursor and does not
                // force a network load.
                getData()
            }
        })


        val actionBar = rootView.findViewById<HomeSearchActionBar>(R.id.persion_search_bar)
        actionBar.setHotwordType(getHotwordType())
        actionBar.setSourceTag(TAG)

        ViewUtils.setupLottieAnimView(activity!!,getView()?.findViewById(R.id.loading),R.color.c_base_1)

        // Must run before presetRecyclerViewCache, because creating view holders by viewType needs
        // the delegates already added to the adapter.
        initDelegate()

        presetRecyclerViewCache(recyclerView)
    }

    private fun initDelegate() {
        // Every delegate goes into the adapter and into supportDelegate under its tag; with a
        // duplicate tag the map keeps the later one.
        delegateList.forEach {
            spanSmartAdapter.addDelegate(it)
            supportDelegate[it.tag] = it;
        }
        spanSmartAdapter.setViewSource(TAG)
    }

    /**
     * Creates two view holders per delegate and parks them in the recycled pool, so the first
     * cards of each type bind without inflating. For example, 6 delegates give 12 holders, which
     * is within the pool's default of 5 per view type.
     */
    private fun presetRecyclerViewCache(recyclerView: RecyclerView) {
        delegateList.forEach { delegate ->
            for (i in arrayOf(1, 2)) {
                val viewHolder = recyclerView.adapter?.createViewHolder(recyclerView, delegate.viewType)
                recyclerView.recycledViewPool?.putRecycledView(viewHolder)
            }
        }
    }

    /**
     * Pause, resume and destroy are all forwarded to both the adapter and the ad exposure tracker,
     * keeping them in step with the fragment.
     */
    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause")
        spanSmartAdapter.onPause()
        AdvAdCardApi.getInstance().onExposurePause()
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume")
        spanSmartAdapter.onResume()
        AdvAdCardApi.getInstance().onExposureResume()

    }

    override fun onDestroy() {
        super.onDestroy()
        spanSmartAdapter.onDestroy()
        AdvAdCardApi.getInstance().onExposureDestroy()
    }

    /**
     * Entry point from the tab base class: it loads with the current cursor, which is the first
     * page until a page with cards arrives.
     */
    override fun loadData() {
        getData()
    }


    /**
     * The refresh parameter shadows the field of the same name and only suppresses the full-screen
     * loading state; the field is what refreshLayoutState reads.
     */
    private fun getData(
        forceFromNet: Boolean = false,
        refresh: Boolean = false
    ) {
        firstPage = contextData.isEmpty()
        Log.d(
            TAG,
            "getData firstPage = $firstPage"
        )
        if (firstPage) {
            Log.d(TAG, "refresh first page reset player")
            // Before a first page loads, every player in the activity-scoped VideoPlayManager is
            // reset, so videos from replaced cards stop.
            activity?.also { ac ->
                val videoPlayManager =
                    ViewModelProviders.of(ac).get(VideoPlayManager::class.java)
                videoPlayManager.resetAll()
            }
        }

        // A pull-to-refresh keeps the current list visible under the refresh header instead of
        // covering it with the loading layout.
        if (firstPage && !refresh) {
            loadingLayout?.setNetWorkState(NetworkState.LOADING)
        }

        // Each call observes a new LiveData with the fragment as lifecycle owner, and the handler
        // may run several times as the status moves from LOADING to a final state.
        loadCardInfo(forceFromNet, contextData).observe(this, Observer { result ->
            Log.d(TAG, "loadCardInfo onResult ${result.status}")
            val list = ArrayList<SmartCardData>()
            when (result.status) {
                Status.SUCCESS -> {
                    //预加载福利页首页数据
                    MemoryCacheRepoFactory.INSTANCE.getCachedLiveDataResource(
                        WelfareRepository.welfareService::getHomeInfo,
                        GetHomeInfoReq(null), true
                    )
                        .observe(
                            this,
                            Observer {
                                Log.d(
                                    TAG,
                                    "getHomeInfo preload welfare home success"
                                )
                            }
                        )
                    // Each card's map gets its cardId and this tab's TAG. A card is kept only if
                    // its viewCardId string is a delegate tag: a card with viewCardId 50001 is
                    // kept when a delegate has tag "50001", and an unknown id is logged and
                    // dropped.
                    result.data!!.cardsData!!.forEach {
                        val map = it.data
                        map["cardId"] = it.cardId.toString()
                        map["source"] = TAG
                        Log.v(TAG, "id = ${it.viewCardId},  map ${map}")
                        if (supportDelegate.containsKey(it.viewCardId.toString())) {
                            val card = SmartCardData(
                                map,
                                it.viewCardId.toString(),
                                it.cardId.toString(),
                                map.getOrDefault("mainTitle", "") as String
                            )
                            list.add(card)
                        } else Log.e(TAG, "not support ${it.viewCardId}")
                    }
                    // Needs both cards from the server and at least one supported card; a page of
                    // only unsupported cards takes the same path as an empty one.
                    if (result.data!!.cardsData.isNotEmpty() && list.size > 0) {
                        if (firstPage)
                            // The banner mode is decided from the first kept card of the first
                            // page only; later pages never change it.
                            setSuperBanner(list[0].tag == "50001")

                        // When the server sends no contextData the cursor becomes empty, so the
                        // next call is treated as a first page again and replaces the list.
                        contextData = result.data?.contextData?.toTypedArray() ?: arrayOf()
                        hasNext = result.data!!.hasNext
                        if (firstPage) {
                            // A first page replaces all items and later pages append; both report
                            // success only after the adapter has applied the data.
                            spanSmartAdapter.setDataItems(list, object : SmartAdapter.SetDataListener {
                                override fun onDataSetSucceed() {
                                    onDataLoadSucceed(hasNext)
                                }
                            })
                        }
                        else
                            spanSmartAdapter.addDataItems(list, object : SmartAdapter.SetDataListener {
                                override fun onDataSetSucceed() {
                                    onDataLoadSucceed(hasNext)
                                }
                            })
                    } else {
                        // An empty result ends the refresh or load-more as failed. A first page
                        // then shows the nothing state, and a later page only stops the footer
                        // animation.
                        refreshLayoutState(false)
                        if (firstPage) {
                            loadingLayout?.setNetWorkState(NetworkState.NOTHING)
                        } else {
                            getView()?.findViewById<LottieAnimationView>(R.id.loading)
                                ?.cancelAnimation()
                        }
                        ToastUtils.showLongToastSafe(R.string.error_data_toast_notdata)
                    }
                }
                Status.ERROR -> {
                    refreshLayoutState(false)
                    if (firstPage) {
                        // setUserVisibleHint retries when the loading layout's state message is
                        // "Nonet" and the tab becomes visible.
                        loadingLayout?.setNetWorkState(NetworkState.NONET)
                    } else {
                        getView()?.findViewById<LottieAnimationView>(R.id.loading)
                            ?.cancelAnimation()
                    }
                    ToastUtils.showLongToastSafe(R.string.error_data_toast_notdata)
                }
                Status.LOADING -> {
                    // A first page shows the full loading layout, while a later page only plays
                    // the footer Lottie animation.
                    if (firstPage) {
                        loadingLayout?.setNetWorkState(NetworkState.LOADING)
                    } else {
                        getView()?.findViewById<LottieAnimationView>(R.id.loading)
                            ?.playAnimation()
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * Called from the adapter listeners after items are set; with hasNext 0 load-more stays off
     * until the next pull-to-refresh.
     */
    internal fun onDataLoadSucceed(hasNext: Int) {
        refreshLayoutState(true)
        if (hasNext == 0) {
            refreshLayout?.setEnableLoadMore(false)
        }
        loadingLayout?.setNetWorkState(NetworkState.LOADED)
        getView()?.findViewById<LottieAnimationView>(R.id.loading)?.cancelAnimation()
    }

    private fun refreshLayoutState(suc: Boolean) {
        // After a refresh finishes, the flag is cleared, so the next page load ends through
        // finishLoadMore.
        if (refresh) {
            refreshLayout?.finishRefresh(suc)
            refresh = false
        } else {
            refreshLayout?.finishLoadMore(suc)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.d(TAG, "setUserVisibleHint $isVisibleToUser")
        // The adapter is told about every visibility change; a refetch happens only when the tab
        // becomes visible after a failed first page.
        spanSmartAdapter.setVisibility(isVisibleToUser)
        if (isVisibleToUser) {
            if (loadingLayout != null && loadingLayout?.getNetworkState()?.getMsg().equals("Nonet")) {
                getData()
            }
        }
    }

    var hasSuperBanner = false

    /**有超级 banner 时累计的列表滚动距离*/
    private var recyclerViewScrollPosition = 0

    /**
     * Runs on each first page that has cards. With a banner, the bar's background is clear, the
     * title background is opaque, and the list starts at the top edge under the bar. Without one,
     * the list is pushed down by the bar's height.
     */
    private fun setSuperBanner(hasSuperBanner: Boolean) {
        this.hasSuperBanner = hasSuperBanner
        getView()?.findViewById<HomeSearchActionBar>(R.id.persion_search_bar)!!.background.alpha =
            if (hasSuperBanner) 0 else 255
        getView()?.findViewById<HomeSearchActionBar>(R.id.persion_search_bar)!!
            .findViewById<View>(R.id.card_title).background.mutate().alpha =
            if (hasSuperBanner) 255 else 0
        (refreshLayout?.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            if (hasSuperBanner) 0 else getView()?.findViewById<HomeSearchActionBar>(R.id.persion_search_bar)!!.height
        if (hasSuperBanner) {
            // All scroll listeners are cleared first, so repeated first-page loads do not stack
            // listeners, and the list returns to the top.
            getView()?.findViewById<RecyclerView>(R.id.home_tab)!!.clearOnScrollListeners()
            getView()?.findViewById<RecyclerView>(R.id.home_tab)!!.scrollToPosition(0)
            getView()?.findViewById<RecyclerView>(R.id.home_tab)!!
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        recyclerViewScrollPosition += dy
                        // The accumulated scroll is turned into a 0 to 1 fraction; for example, a
                        // threshold of 400 px and 100 px scrolled give 0.25, and anything past 400
                        // px gives 1.
                        setSearchBar(Math.min((recyclerViewScrollPosition).toFloat() / searchBarScrollThreshold, 1f))
                    }
                })

            // Without the light-status-bar flag the status icons stay light, to match the light
            // search bar tint over the banner.
            activity?.window?.decorView?.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_VISIBLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)


            getView()?.findViewById<HomeSearchActionBar>(R.id.persion_search_bar)!!
                .setIconTint(context!!.getColor(R.color.C1_D))
            getView()?.findViewById<HomeSearchActionBar>(R.id.persion_search_bar)!!
                .setTextColor(context!!.getColor(R.color.c_light_1))
        } else {
            activity?.window?.decorView?.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

            getView()?.findViewById<HomeSearchActionBar>(R.id.persion_search_bar)!!
                .setIconTint(context!!.getColor(R.color.c_base_2))
            getView()?.findViewById<HomeSearchActionBar>(R.id.persion_search_bar)!!
                .setTextColor(context!!.getColor(R.color.c_base_2))
        }


        // The listener reads hasSuperBanner on each call, so the bar hides during a pull only
        // while the banner mode is on.
        refreshLayout?.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onHeaderMoving(
                header: RefreshHeader?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                // 有超级 banner 时，下拉刷新过程中隐藏搜索栏
                if (hasSuperBanner) {
                    getView()?.findViewById<HomeSearchActionBar>(R.id.persion_search_bar)?.visibility =
                        if (offset > 0) View.INVISIBLE else View.VISIBLE
                }
            }
        })

        // A pull-to-refresh clears the cursor and hasNext so the next load is a forced first page,
        // turns load-more back on and restarts ad exposure tracking.
        refreshLayout?.setOnRefreshListener {
            hasNext = 1
            contextData = arrayOf()
            refresh = true
            refreshLayout?.setEnableLoadMore(true)
            AdvAdCardApi.getInstance().onExposureDestroy()
            getData(true, refresh = true)
        }
        refreshLayout?.setOnLoadMoreListener {
            // Load-more uses the cursor saved from the last page with cards.
            getData()
        }
    }

    /**
     * Holds the last fraction passed to setSearchBar.
     */
    var scrollPercent = 0f
    /**
     * Computed once, on first use, as 250dp in pixels minus the search bar's bottom; for example,
     * 750 px at density 3 minus a bottom of 200 px gives 550 px.
     */
    private val searchBarScrollThreshold: Int by lazy {
        (PixelTool.dip2px(context, 250f) - (view?.findViewById<HomeSearchActionBar>(R.id.persion_search_bar)!!.bottom)).also {
            Log.d(
                TAG,
                "searchBarScrollThreshold " + it + " persion_search_bar.bottom " + (view?.findViewById<HomeSearchActionBar>(
                    R.id.persion_search_bar
                )!!.bottom)
            )
        }
    }

    /**
     * Sets the bar's background opacity from the fraction. Above 0.5 it switches to dark status
     * icons and base-colored bar content, and at 0.5 or below back to light. With a banner, the
     * card at adapter position 0 is faded by 1 - p² and moved down by 50dp·p; for example, p = 0.5
     * gives alpha 0.75 and a 25dp shift.
     */
    private fun setSearchBar(percent: Float) {
        scrollPercent = percent
        getView()?.findViewById<HomeSearchActionBar>(R.id.persion_search_bar)!!
            .setBackgroundAlpha(scrollPercent)
        if (scrollPercent > 0.5f) {
            activity?.window?.decorView?.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

            getView()?.findViewById<HomeSearchActionBar>(R.id.persion_search_bar)!!
                .setIconTint(context!!.getColor(R.color.c_base_2))
            getView()?.findViewById<HomeSearchActionBar>(R.id.persion_search_bar)!!
                .setTextColor(context!!.getColor(R.color.c_base_2))
        } else {
            activity?.window?.decorView?.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_VISIBLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

            getView()?.findViewById<HomeSearchActionBar>(R.id.persion_search_bar)!!
                .setIconTint(context!!.getColor(R.color.C1_D))
            getView()?.findViewById<HomeSearchActionBar>(R.id.persion_search_bar)!!
                .setTextColor(context!!.getColor(R.color.c_light_1))
        }
        // Only a child whose adapter position is 0 is changed, so the banner is affected only
        // while the first card is laid out on screen.
        for (i in 0 until (getView()?.findViewById<RecyclerView>(R.id.home_tab)!!.childCount)) {
            val child = getView()?.findViewById<RecyclerView>(R.id.home_tab)!!.getChildAt(i)
            if (getView()?.findViewById<RecyclerView>(R.id.home_tab)!!
                    .getChildAdapterPosition(child) == 0
            ) {
                if (hasSuperBanner) {
                    child.findViewById<View>(R.id.banner_container)
                        ?.alpha = (1 - percent * percent)
                    child.findViewById<View>(R.id.banner_container)
                        ?.translationY = PixelTool.dip2px(context, 50f) * percent
                }
            }
        }
    }
}
