/*
 * Shows the user's marked community cards in a paged list, plus a second card list that appears
 * when the marked list is empty, and a popup grid that filters the marked list by game.
 * CommunityRepository requests fill three LiveData holders. markAppListLiveData builds the filter
 * labels, and communityListLiveData feeds one adapter or the other depending on the body's type.
 * netLiveData decides whether the loading layout, the refresh layout or the scroll view is
 * visible. communityListPageIndex carries paging state, and a tapped row (selectIndex) is removed
 * in onResume once a returning result sets cancelMark.
 */
package com.tencent.southpole.appstore.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView.OnItemClickListener
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.card.common.SmartCardConfig
import com.tencent.southpole.appstore.card.common.ViewUtils
import com.tencent.southpole.appstore.databinding.CommunityMarkedLayoutBinding
import com.tencent.southpole.appstore.utils.PixelTool
import com.tencent.southpole.common.model.repositories.CommunityRepository
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.ui.widget.smartcard.base.SmartCardData
import com.tencent.southpole.common.ui.widget.smartcard.base.adapter.SmartAdapter
import com.tencent.southpole.common.ui.widget.smartcard.span.SpanSmartAdapter
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout
import com.tencent.southpole.common.utils.GsonUtils
import com.tencent.southpole.common.utils.NetworkState
import com.tencent.southpole.common.utils.ToastUtils
import com.tencent.southpole.common.utils.log.Log

import jce.southpole.GetCommunityListBody
import jce.southpole.GetMarkGameBody

class CommunityMarkedActivity : BaseActivity() {
    lateinit var databinding: CommunityMarkedLayoutBinding

    companion object {
        val TAG = "CommunityMarkedActivity"
        /**
         * onActivityResult reads the extra only for results with this request code; every other
         * result goes to the superclass.
         */
        const val REQUEST_CODE_MARK_RESULT = 9527
    }

    /**
     * Holds cards from bodies whose type is 1, shown in communityList; the first page replaces its
     * items and later pages append to them.
     */
    private val spanSmartAdapter = SpanSmartAdapter()
    /**
     * Holds cards from bodies of any other type, shown in moreCommunityList; each response
     * replaces its items.
     */
    private val moreSpanSmartAdapter = SpanSmartAdapter()
    /**
     * Grid labels in display order, so a grid position indexes this list directly; when not empty,
     * index 0 is always the label mapped to "allGame".
     */
    private val appMarkedListData = ArrayList<String>()

    private var markAppListLiveData: MutableLiveData<GetMarkGameBody> =
        MutableLiveData<GetMarkGameBody>()
    private var communityListLiveData: MutableLiveData<GetCommunityListBody> =
        MutableLiveData<GetCommunityListBody>()
    /**
     * 0 means the next community response replaces the main list, and a positive value means it is
     * appended; after a page is bound it holds the body's nextIndex, so a negative value follows
     * the last page.
     */
    private var communityListPageIndex = 0
    /**
     * Adapter position of the last tapped row in the main list, or -1 when nothing is pending
     * removal.
     */
    var selectIndex = -1
    private var cancelMark = false
    /**
     * Package key sent with every community list request; an empty string means no game filter.
     */
    private var currentCategoryPkgName = ""

    /**
     * Receives request state from the calls that pass it; the observer turns each non-null value
     * into a layout switch.
     */
    private var netLiveData = MutableLiveData<NetworkState>()
    /**
     * Grid position drawn as selected; it starts at 0, so the first label is highlighted until the
     * user picks another.
     */
    private var highLightedItem = 0
    /**
     * Maps a grid label to its package key; if two games share a label, the later key wins and
     * both grid cells resolve to it.
     */
    private var appNameMap = HashMap<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate.")
        // The binding must exist before initView and observableLiveData run, because both read
        // views from it.
        databinding = DataBindingUtil.setContentView(
            this,
            R.layout.community_marked_layout
        )
        initView()
        // Observers are attached here before the first requests are made, so the first responses
        // reach them.
        observableLiveData()
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause")
        spanSmartAdapter.onPause()
        moreSpanSmartAdapter.onPause()
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume.")
        spanSmartAdapter.onResume()
        // Drops the tapped row when a returning result set cancelMark, then clears selectIndex so
        // the same position is not removed twice; cancelMark itself is left as it is.
        if (selectIndex >= 0 && cancelMark == true) {
            spanSmartAdapter.removeDataItemAt(selectIndex)
            selectIndex = -1
        }
        moreSpanSmartAdapter.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        moreSpanSmartAdapter.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d("marked_debug", "requestCode $requestCode resultCode $resultCode data = $data")
        if (requestCode == REQUEST_CODE_MARK_RESULT) {
            // A null Intent yields false; if reading the extra throws, cancelMark keeps its
            // previous value.
            try {
                cancelMark = data?.getBooleanExtra("isMarked", false) ?: false
            } catch (e: Exception) {
                Log.w(TAG, "onActivityResult, $e")
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Builds a full-width popup 172dp tall holding the game grid, with a new adapter each time so
     * the current highlight is drawn. Picking a label resets paging and asks for the first page of
     * that game's cards; parent supplies only the window to attach to.
     */
    private fun showPopupWindow(parent: View) {
        Log.d(TAG, "showPopupWindow")
        // 设置布局文件
        val ctx: Context = this
        val view = LayoutInflater.from(ctx)
            .inflate(R.layout.community_popup_window_layout, null)
        // 设置按钮的点击事件
        // 设置好参数之后再show
        val popupWindow = PopupWindow(
            view, ViewGroup.LayoutParams.MATCH_PARENT,
            PixelTool.dip2px(ctx, 172f), true
        )
        val gridView = view.findViewById<GridView>(R.id.select) as GridView

        gridView.adapter = TextGridAdapter(ctx)
        // 点击事件
        view.setOnClickListener { view ->
            Log.d(TAG, "showPopupWindow setOnClickListener")
            popupWindow.dismiss()
        }
        gridView.onItemClickListener =
            OnItemClickListener { adapterView, view, position, id ->
                Log.d(TAG, "showPopupWindow OnItemClickListener")

                highLightedItem = position
                val name: String = appMarkedListData[position]
                // An unknown label gives an empty key, which requests the unfiltered list just
                // like the all-games entry.
                var key = appNameMap.getOrDefault(name, "")

                currentCategoryPkgName = key

                // The all-games entry maps to the "allGame" key, which is replaced by an empty
                // string so the request carries no game filter.
                if (currentCategoryPkgName == "allGame") {
                    currentCategoryPkgName = ""
                }

                Log.d(
                    TAG,
                    "gridView.setOnItemClickListener appName=$name, key=${key}, currentCategoryPkgName=$currentCategoryPkgName"
                )
                if (currentCategoryPkgName != null) {
                    // Resetting to 0 makes the response replace the main list instead of appending
                    // to the previous game's cards.
                    communityListPageIndex = 0
                    CommunityRepository.getInstance().getCommunityListData(
                        communityListLiveData,
                        netLiveData,
                        currentCategoryPkgName,
                        this@CommunityMarkedActivity, 10, communityListPageIndex,
                        1, ""
                    )
                }
                popupWindow.dismiss()
            }
        popupWindow.isTouchable = true
        // Returning false lets every touch reach the popup's own views instead of being consumed
        // here.
        popupWindow.setTouchInterceptor { view, motionEvent -> false }

        // Placed at x 0 and y equal to the action bar height, so the popup opens just below the
        // bar.
        popupWindow.showAtLocation(
            parent, Gravity.NO_GRAVITY, 0,
            databinding.actionBar.actionBarHeight
        )
    }

    /**
     * Inner class, so it reads the activity's appMarkedListData and highLightedItem at bind time;
     * its count always follows the label list.
     */
    inner class TextGridAdapter(// 上下文
        var mContext: Context
    ) : BaseAdapter() {

        // 获得某一位置的数据
        override fun getItem(position: Int): Any {
            return appMarkedListData[position]
        }

        // 获得唯一标识
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getCount(): Int {
            return appMarkedListData.size
        }

        // 生成View视图
        override fun getView(
            position: Int, convertView: View?,
            parent: ViewGroup?
        ): View {
            val holder: ViewHolder
            val retView: View
            // A new cell is inflated only when there is no recycled view; the holder is stored in
            // the view's tag so recycled cells skip the lookup.
            if (convertView == null) {
                retView = View.inflate(mContext, R.layout.community_item_layout, null)
                holder = ViewHolder(retView)
                retView.tag = holder
            } else {
                retView = convertView
                holder = convertView.tag as ViewHolder
            }

            val item: Any = getItem(position)
            if (item is String) {
                holder.textView.text = item
            }

            // Only position 0 and the highlighted position get a background set here; for example,
            // with highLightedItem 2, cell 0 gets the unselected stroke, cell 2 gets the selected
            // background and C1_D text, and cell 1 keeps its layout default.
            if (position === 0 && position !== highLightedItem) {
                holder.textView.background = mContext.getDrawable(
                    R.drawable
                        .community_item_background_unselect_stroke
                )
            } else if (position === highLightedItem) {
                holder.textView.background = mContext.getDrawable(
                    R.drawable
                        .community_item_background_select
                )
                holder.textView.setTextColor(
                    ContextCompat
                        .getColor(mContext, R.color.C1_D)
                )
            }

            return retView
        }
    }

    /**
     * Caches the label TextView of one grid cell so getView does not search for it again.
     */
    class ViewHolder constructor(var viewItem: View) {
        var textView: TextView = viewItem.findViewById(R.id.item)

    }

    /**
     * Reports single taps on RecyclerView rows without taking touches away from the rows
     * themselves.
     */
    abstract class RecyclerItemClickListener(context: Context) :
        RecyclerView.OnItemTouchListener {
        internal var mGestureDetector: GestureDetector

        override fun onInterceptTouchEvent(view: RecyclerView, e: MotionEvent): Boolean {
            // Every intercepted event is fed to the detector, which returns true only on the up
            // event that completes a single tap; only then is the row under the finger and its
            // position reported.
            val childView: View? = view.findChildViewUnder(e.getX(), e.getY())
            if (childView != null && mGestureDetector.onTouchEvent(e)) {
                // 当一次Touch结束后up,回调这个点击事件,传入被点击的childItem以及位置
                onItemClick(childView, view.getChildPosition(childView))
            }
            // Never intercepting lets the cards' own click handling still run alongside this
            // callback.
            return false
        }

        /**
         * Left empty because onInterceptTouchEvent always returns false, so the RecyclerView does
         * not route touches here.
         */
        override fun onTouchEvent(view: RecyclerView, motionEvent: MotionEvent) {}

        /**
         * 条目被点击时回调
         */
        abstract fun onItemClick(view: View, position: Int)

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

        init {
            mGestureDetector =
                GestureDetector(
                    context,
                    object : GestureDetector.SimpleOnGestureListener() {
                        override fun onSingleTapUp(e: MotionEvent): Boolean {
                            return true
                        }
                    })
        }
    }

    /**
     * 界面初始化
     */
    private fun initView() {
        databinding.actionBar?.setBackButtonListener {
            finish()
        }
        // The right button opens the game filter; observableLiveData hides it whenever there are
        // no marked games.
        databinding.actionBar.setRightButtonListener { view ->
            showPopupWindow(view)
        }
        databinding.viewLoadingLayout.setNetOperation(object : LoadingLayout.INetOperation {
            override fun retryLoad() {
                val value: NetworkState? =
                    netLiveData.value
                // Retry does nothing when the screen is in the empty state; in any other state it
                // reloads both the game list and the first page of the current filter.
                if (value == NetworkState.NOTHING) {
                    return
                }
                Log.d(
                    TAG,
                    "retryLoad communityListPageIndex=$communityListPageIndex."
                )
                setNetWorkState(NetworkState.LOADING)
                communityListPageIndex = 0
                CommunityRepository.getInstance().getMarkGameList(
                    markAppListLiveData,
                    null, this@CommunityMarkedActivity
                )
                CommunityRepository.getInstance().getCommunityListData(
                    communityListLiveData,
                    netLiveData, currentCategoryPkgName, this@CommunityMarkedActivity, 10, communityListPageIndex,
                    1, ""
                )
            }
        })
        // The loading view is shown before any response arrives, and netLiveData replaces it
        // later.
        setNetWorkState(NetworkState.LOADING)
        ViewUtils.setupLottieAnimView(
            this, databinding.loading,
            R.color.c_base_1
        )
        initCommunityView()
        initMoreCommunityView()
    }

    private fun initCommunityView() {
        val communityList = databinding.communityList
        val llm =
            LinearLayoutManager(this)
        llm.isItemPrefetchEnabled = true
        communityList.layoutManager = llm
        // Both adapters register every delegate from SmartCardConfig, so any card view type from
        // the server can be bound.
        SmartCardConfig.getAllAdapterDelegate().forEach {
            spanSmartAdapter.addDelegate(it)
        }
        // The view source tag is TAG plus "_content" here and TAG plus "_recommend" for the second
        // list, which keeps the two adapters apart.
        spanSmartAdapter.setViewSource("${TAG}_content")
        communityList.adapter = spanSmartAdapter
        // Keeps up to 3 off-screen rows cached before they go back to the recycled pool.
        communityList.setItemViewCacheSize(3)
        communityList.addOnItemTouchListener(object : RecyclerItemClickListener(this) {
            override fun onItemClick(
                view: View,
                position: Int
            ) {
                Log.d("marked_debug", "pos=$position.")
                selectIndex = position
            }
        })
        // Pull-to-refresh is off; load more fires only when the list is longer than the screen.
        databinding.refreshLayout.setEnableRefresh(false)
        databinding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        databinding.refreshLayout.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            Log.d(
                TAG,
                "onLoadMore. communityListPageIndex=$communityListPageIndex, currentCategoryPkgName=$currentCategoryPkgName"
            )
            // A request is made only after a page has been bound with a positive nextIndex; it
            // passes null instead of netLiveData, so paging never switches the whole screen to
            // loading or error.
            if (communityListPageIndex > 0) {
                CommunityRepository.getInstance().getCommunityListData(
                    communityListLiveData,
                    null, currentCategoryPkgName, this@CommunityMarkedActivity, 10,
                    communityListPageIndex, 1, ""
                )
            }
        }
    }

    private fun initMoreCommunityView() {
        val moreCommunityList = databinding.moreCommunityList
        val llm = LinearLayoutManager(this)
        llm.isItemPrefetchEnabled = true
        moreCommunityList.layoutManager = llm
        val divider =
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        divider.setDrawable(
            ContextCompat
                .getDrawable(
                    this,
                    R.drawable.card_divider_dark_alpha10
                )!!
        )
        moreCommunityList.addItemDecoration(divider)
        SmartCardConfig.getAllAdapterDelegate().forEach {
            moreSpanSmartAdapter.addDelegate(it)
        }
        moreSpanSmartAdapter.setViewSource("${TAG}_recommend")
        moreCommunityList.adapter = moreSpanSmartAdapter
    }

    /**
     * 将社区卡片数据转换后填充到适配器，morePage 为 true 时追加到末尾
     */
    private fun setCommunityViewData(
        cardData: GetCommunityListBody?,
        adapter: SpanSmartAdapter,
        morePage: Boolean = false,
        setDataCallback: SmartAdapter.SetDataListener?
    ) {
        Log.d(
            TAG,
            "setCommunityViewData size = ${cardData?.RecommendCardList?.size}, morePage=$morePage."
        )
        // A null body or card list leaves the adapter untouched and never calls setDataCallback.
        cardData?.RecommendCardList?.apply {
            val cardDataList = ArrayList<SmartCardData>()
            for (i in this.indices) {
                // Each server card becomes one SmartCardData built from its data, viewCardId and
                // cardId, with the ids as strings and the server order kept.
                cardDataList.add(
                    SmartCardData(
                        this[i].data, this[i].viewCardId.toString(), this[i].cardId
                            .toString()
                    )
                )
            }
            if (morePage) {
                adapter.addDataItems(cardDataList, setDataCallback)
            } else {
                adapter.setDataItems(cardDataList, setDataCallback)
            }
        }
    }

    private fun observableLiveData() {
        markAppListLiveData.observe(this) {
            Log.d(
                TAG,
                "markAppListLiveData, size=${it?.pkg2Name?.size}, it: ${GsonUtils.spGson.toJson(
                    it
                )}"
            )
            // A non-empty game list rebuilds labels and map from scratch, with the all-games entry
            // first and the rest in pkg2Name's iteration order; an empty or null list clears both
            // and hides the filter button.
            if ((it?.pkg2Name?.size ?: 0) > 0) {
                appNameMap.clear()
                appMarkedListData.clear()
                appNameMap.put("全部游戏", "allGame")
                appMarkedListData.add("全部游戏")
                it?.pkg2Name?.entries?.forEach { value ->
                    appNameMap.put(value.value, value.key)
                    appMarkedListData.add(value.value)
                }
                databinding.actionBar?.setRightButtonVisibility(View.VISIBLE)
            } else {
                appNameMap.clear()
                appMarkedListData.clear()
                databinding.actionBar?.setRightButtonVisibility(
                    View
                        .GONE
                )
            }
        }
        communityListLiveData.observe(this) {
            if (it != null && it.RecommendCardList != null) {
                Log.d(TAG, "communityListLiveData, it: ${GsonUtils.spGson.toJson(it)}.")
                // Type 1 bodies go to the main list: page index 0 replaces its items and any other
                // index appends them. For example, a first response with nextIndex 10 is set and
                // enables load more; the next response, with nextIndex -1, is appended and
                // disables it.
                if (it.type == 1) {
                    if (communityListPageIndex == 0) {
                        setCommunityViewData(
                            it, spanSmartAdapter,
                            false, object : SmartAdapter.SetDataListener {
                                override fun onDataSetSucceed() {
                                    dataSetSucceed(it)
                                }
                            })
                    } else {
                        setCommunityViewData(
                            it, spanSmartAdapter,
                            true,
                            object : SmartAdapter.SetDataListener {
                                override fun onDataSetSucceed() {
                                    dataSetSucceed(it)
                                }
                            })

                    }
                } else {
                    // Bodies of any other type replace the second list and switch load more off,
                    // since that list is not paged.
                    setCommunityViewData(
                        it, moreSpanSmartAdapter,
                        false, object : SmartAdapter.SetDataListener {
                            override fun onDataSetSucceed() {
                                databinding.refreshLayout.finishLoadMore(true)
                                databinding.refreshLayout.setEnableLoadMore(false)
                            }
                        })
                }

            } else {
                Log.w(TAG, "communityListLiveData it is null.")
                // A failed later page stops the spinner but keeps load more enabled so the user
                // can retry; a failed first page is left to the netLiveData state.
                if (communityListPageIndex != 0) {
                    databinding.refreshLayout.finishLoadMore(true)
                    databinding.refreshLayout.setEnableLoadMore(true)
                    ToastUtils.showShortToast("没有获取到数据，请重试")
                }
            }
        }
        netLiveData.observe(this) {
            Log.d(TAG, "netLiveData, it: ${it?.getMsg()}.")
            it?.let {
                setNetWorkState(it)
            }
        }

        // The game list request passes null instead of netLiveData, so its result never changes
        // the screen state; only the community list request reports it.
        CommunityRepository.getInstance().getMarkGameList(
            markAppListLiveData,
            null, this
        )
        CommunityRepository.getInstance().getCommunityListData(
            communityListLiveData,
            netLiveData, currentCategoryPkgName, this, 10, communityListPageIndex,
            1, ""
        )
    }

    /**
     * Runs after the adapter has bound a main-list page. The load-more spinner is always stopped,
     * and load more stays on only when nextIndex is 0 or more; that index becomes the one sent
     * with the next load-more request.
     */
    fun dataSetSucceed(it: GetCommunityListBody) {
        if (it.nextIndex >= 0) {
            databinding.refreshLayout.finishLoadMore(true)
            databinding.refreshLayout.setEnableLoadMore(true)
        } else {
            databinding.refreshLayout.finishLoadMore(true)
            databinding.refreshLayout.setEnableLoadMore(false)
        }
        communityListPageIndex = it.nextIndex
    }

    /**
     * Switches between the loading layout, the refreshable main list and the scroll view with the
     * second list; any state not handled below leaves the layout as it is.
     */
    private fun setNetWorkState(netWorkState: NetworkState) {
        Log.d(TAG, "setNetWorkState: ${netWorkState.getMsg()}")
        // NOTHING hides the main list and shows moreScrollView with the empty tip of
        // listLoadingLayout above the more list; viewLoadingLayout is set to LOADED so its own
        // empty or error view does not appear.
        if (netWorkState == NetworkState.NOTHING) {
            databinding.viewLoadingLayout.visibility = View.GONE
            databinding.listLoadingLayout.setNothingTip("你还没有收藏文章，赶快去阅读收藏吧！")
            databinding.listLoadingLayout.setNetWorkState(NetworkState.NOTHING)
            databinding.refreshLayout.visibility = View.GONE
            databinding.moreScrollView.visibility = View.VISIBLE
            databinding.viewLoadingLayout.setNetWorkState(NetworkState.LOADED)
        } else if (netWorkState == NetworkState.NONET) {
            databinding.viewLoadingLayout.visibility = View.VISIBLE
            databinding.refreshLayout.visibility = View.GONE
            databinding.moreScrollView.visibility = View.GONE
            databinding.viewLoadingLayout.setNetWorkState(NetworkState.NONET)
        } else if (netWorkState == NetworkState.LOADING) {
            databinding.viewLoadingLayout.visibility = View.VISIBLE
            databinding.refreshLayout.visibility = View.GONE
            databinding.moreScrollView.visibility = View.GONE
            databinding.viewLoadingLayout.setNetWorkState(NetworkState.LOADING)
        } else if (netWorkState == NetworkState.LOADED) {
            databinding.viewLoadingLayout.visibility = View.GONE
            databinding.refreshLayout.visibility = View.VISIBLE
            databinding.moreScrollView.visibility = View.GONE
            databinding.viewLoadingLayout.setNetWorkState(NetworkState.LOADED)
        }
    }
}
