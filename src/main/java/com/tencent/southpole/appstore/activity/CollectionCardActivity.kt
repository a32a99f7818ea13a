/*
 * Shows one collection of cards, chosen by a data source id passed in the launch intent, as a
 * vertical list with a fading action bar and a floating app bar. onCreate reads the id, registers
 * the card delegates in both the adapter and a tag map, and sets up the RecyclerView before
 * observableLiveData asks the repository to post the detail into cardsLiveData. The observer turns
 * each row into a SmartCardData by its type, picks the header layout through setViewByHeadView,
 * and hands the cards to the adapter. Scroll callbacks then drive the action bar colours and
 * setSuspensionView, which binds the floating bar from the visible rows. The companion PRELOAD
 * warms a memory cache for the same detail request.
 */
package com.tencent.southpole.appstore.activity

import android.animation.ArgbEvaluator
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.math.MathUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.GsonBuilder
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.card.card_70001.Card_Delegate_70001
import com.tencent.southpole.appstore.card.card_80001.Card_Delegate_80001
import com.tencent.southpole.appstore.card.card_80002.Card_Delegate_80002
import com.tencent.southpole.appstore.card.card_80003.Card_Delegate_80003
import com.tencent.southpole.appstore.card.common.bean.CardUtil
import com.tencent.southpole.appstore.card.common.bean.RowValUtil
import com.tencent.southpole.appstore.card.common.decoration.CardDecoration
import com.tencent.southpole.appstore.databinding.CollectionCardLayoutBinding
import com.tencent.southpole.appstore.utils.PixelTool
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.repositories.CollectionCardsRepository
import com.tencent.southpole.common.model.repositories.InstalledPackageRepository
import com.tencent.southpole.common.model.repositories.MemoryCacheRepoFactory
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon
import com.tencent.southpole.common.ui.widget.smartcard.base.InnerCardData
import com.tencent.southpole.common.ui.widget.smartcard.base.SmartCardData
import com.tencent.southpole.common.ui.widget.smartcard.base.delegate.CardAdapterDelegate
import com.tencent.southpole.common.ui.widget.smartcard.span.SpanSmartAdapter
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout
import com.tencent.southpole.common.utils.DataConvertUtils
import com.tencent.southpole.common.utils.NetworkState
import com.tencent.southpole.common.utils.log.Log
import jce.southpole.CollData
import jce.southpole.CollDataList
import jce.southpole.GetCollectionCardDetailReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CollectionCardActivity : BaseActivity() {

    /**
     * Each value equals a CollData.type code, and the observer matches on it to pick a card id.
     * The toString overrides return the same text as each constant's name.
     */
    enum class RES_TYPE(var value: Int) {
        HEAD_PIC(0) {
            override fun toString(): String {
                return "HEAD_PIC"
            }
        },
        ARTICLE(1) {
            override fun toString(): String {
                return "ARTICLE"
            }
        },
        VIDEO(2) {
            override fun toString(): String {
                return "VIDEO"
            }
        },
        APPLIST(3) {
            override fun toString(): String {
                return "APPLIST"
            }
        }
    }

    /**
     * Assigned by setContentView in onCreate; the many !! uses below assume nothing reads it
     * before then.
     */
    private var dataBinding: CollectionCardLayoutBinding? = null
    /**
     * Sent with every repository request and used as the view source and report id for cards, the
     * download button and the stay time.
     */
    private var dataSourceId: Long = 0L
    /**
     * Set on each onResume; while it is still 0, onPause sends no stay-time report.
     */
    private var inTime: Long = 0L
    /**
     * Holds the raw rows of the latest emission, which setSuspensionView indexes with
     * layout-manager positions.
     */
    private var dataList = ArrayList<CollData>()

    /**
     * The repository posts into this; a null value is treated as a failed load and shows the
     * no-network state.
     */
    private var cardsLiveData: MutableLiveData<CollDataList> = MutableLiveData<CollDataList>()
    /**
     * Starts true and is set false only when the first row of an emission is not a head picture.
     */
    private var hasHeadPic = true
    private var spanSmartAdapter = SpanSmartAdapter()

    /**
     * Keyed by delegate tag; the observer drops any row whose viewCardId is not a key here.
     */
    private val supportDelegate = mutableMapOf<String, CardAdapterDelegate<*, *>>()

    /**
     * 支持的卡片列表
     */
    private val delegateList: List<CardAdapterDelegate<*, *>> by lazy {
        val list = mutableListOf<CardAdapterDelegate<*, *>>()
        list.add(Card_Delegate_70001())
        list.add(Card_Delegate_80001())
        list.add(Card_Delegate_80002())
        list.add(Card_Delegate_80003())
        list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.collection_card_layout)
        // A missing or non-numeric extra gives 0.
        dataSourceId = intent.getStringExtra(SOURCE_ID)?.toLongOrNull() ?: 0L
        Log.d(TAG, "dataSourceId： $dataSourceId")
        // Registration has to happen before the first emission, since the observer looks up
        // supportDelegate to decide which rows survive.
        delegateList.forEach {
            spanSmartAdapter.addDelegate(it)
            supportDelegate[it.tag] = it
        }
        dataBinding!!.contentList.apply {
            layoutManager = LinearLayoutManager(this@CollectionCardActivity)
            (layoutManager as LinearLayoutManager).isItemPrefetchEnabled = true
            val decoration = CardDecoration(
                this@CollectionCardActivity, 1,
                spanSmartAdapter.getDataItems()
            )
            // The divider drawable resource must exist, because getDrawable's result is forced
            // non-null.
            decoration.setDrawable(getDrawable(R.drawable.card_divider_white)!!)
            addItemDecoration(decoration)
            // getItemOffsets runs on every layout pass, so the head-picture tweaks below are
            // reapplied each time that item is laid out.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val index = parent.getChildAdapterPosition(view)
                    val item = spanSmartAdapter.getItem(index)
                    // A 70001 card loses its side and top margins so it reaches the screen edges
                    // under the transparent action bar.
                    if (item is InnerCardData && item.tag == "70001") {
                        Log.d(TAG, "getItemOffsets1, index=$index")
                        (view.layoutParams as RecyclerView.LayoutParams).apply {
                            leftMargin = 0
                            rightMargin = 0
                            topMargin = 0
                            view.layoutParams = this
                        }
                        view.findViewById<LinearLayout>(R.id.text_pos_top).apply {
                            val params = layoutParams as ConstraintLayout.LayoutParams
                            // Only a positive top margin is replaced with 77dp; a margin of zero
                            // stays zero.
                            if (params.topMargin > 0) {
                                params.topMargin = PixelTool.dip2px(
                                    this@CollectionCardActivity,
                                    77.0f
                                )
                            }
                            layoutParams = params
                        }
                        view.findViewById<View>(R.id.text_pos_bottom).visibility = View.GONE
                        view.findViewById<View>(R.id.mask_up).visibility = View.GONE
                        view.findViewById<View>(R.id.mask_down).visibility = View.GONE
                    } else if (item is SmartCardData && item.tag == "80001") {
                        outRect.bottom = Card_Delegate_80001.paddingBottom
                    }
                }
            })
            adapter = spanSmartAdapter
            // Keeps up to 50 off-screen item views bound so scrolling back does not rebind them.
            setItemViewCacheSize(50)
        }
        // Called last so the adapter and decorations exist before any data arrives.
        observableLiveData()
    }

    // 有头图时列表延伸到状态栏下方，标题栏随滑动渐变；无头图时列表让出标题栏的高度
    private fun setViewByHeadView() {
        dataBinding!!.contentList.apply {
            if (hasHeadPic) {
                // 计算alpha 过渡期
                val evaluator = ArgbEvaluator()
                // Starts with a transparent bar, and evaluating at fraction 0 gives exactly
                // C_action_bar_D as the button tint.
                dataBinding!!.actionBar.updateAlpha(0f, false)
                dataBinding!!.actionBar.setButtonTint(
                    evaluator.evaluate(
                        0f,
                        this@CollectionCardActivity.getColor(R.color.C_action_bar_D),
                        this@CollectionCardActivity.getColor(R.color.C_action_bar_L)
                    ) as Int
                )
                // Lets the list draw under the status bar; without the light flag the status bar
                // icons stay light.
                window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

                this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Scroll offset is mapped onto 0..1 over the first 250 pixels: an offset
                        // of 125 gives 0.5, and 250 or more gives 1.
                        val fraction = MathUtils.clamp(
                            recyclerView.computeVerticalScrollOffset() / 250f,
                            0f, 1f
                        )
                        dataBinding!!.actionBar.updateAlpha(fraction, false)
                        dataBinding!!.actionBar.setButtonTint(
                            evaluator.evaluate(
                                fraction,
                                this@CollectionCardActivity.getColor(R.color.C_action_bar_D),
                                this@CollectionCardActivity.getColor(R.color.C_action_bar_L)
                            ) as Int
                        )
                        // The background fades from transparent to C_action_bar_D, while the
                        // button tint goes from C_action_bar_D to C_action_bar_L.
                        dataBinding!!.actionBar.setBackgroundColor(
                            evaluator.evaluate(
                                fraction,
                                this@CollectionCardActivity
                                    .getColor(android.R.color.transparent),
                                this@CollectionCardActivity.getColor(R.color.C_action_bar_D)
                            ) as Int
                        )
                        // The light status bar flag, which makes the icons dark, is set once the
                        // bar is half opaque; for example, an offset of 124 gives 0.496 and keeps
                        // light icons.
                        if (fraction < 0.5f) {
                            window?.decorView?.systemUiVisibility =
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        } else {
                            window?.decorView?.systemUiVisibility =
                                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.or(
                                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                )
                        }
                        val layoutManager = recyclerView.layoutManager
                        if (layoutManager is LinearLayoutManager) {
                            // Launching on the main dispatcher queues the call, so the visible
                            // positions are read after this scroll callback returns.
                            GlobalScope.launch(Dispatchers.Main) {
                                setSuspensionView(
                                    layoutManager.findFirstVisibleItemPosition(),
                                    layoutManager.findLastVisibleItemPosition(),
                                    layoutManager.findLastCompletelyVisibleItemPosition()
                                )
                            }
                        }
                    }
                })
            } else {
                // Without a head picture, the list starts below the action bar by the bar's height
                // plus 16dp of top padding, and the bar is fully opaque from the start.
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    (layoutParams as ConstraintLayout.LayoutParams).topMargin =
                        dataBinding!!.actionBar.actionBarHeight
                    requestLayout()
                }
                setPadding(
                    paddingLeft,
                    paddingTop + PixelTool.dip2px(this@CollectionCardActivity, 16f),
                    paddingRight, paddingBottom
                )
                dataBinding!!.actionBar.updateAlpha(1f, false)
                dataBinding!!.actionBar.setButtonTint(
                    this@CollectionCardActivity.getColor(R.color.C_action_bar_L)
                )
                window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.or(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
                // This listener only updates the floating bar; the action bar colours never change
                // in this branch.
                this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        val layoutManager = recyclerView.layoutManager
                        if (layoutManager is LinearLayoutManager) {
                            GlobalScope.launch(Dispatchers.Main) {
                                setSuspensionView(
                                    layoutManager.findFirstVisibleItemPosition(),
                                    layoutManager.findLastVisibleItemPosition(),
                                    layoutManager.findLastCompletelyVisibleItemPosition()
                                )
                            }
                        }
                    }
                })
            }
        }
    }
    /**
     * Holds the pkgName0 of the app bound in the floating bar, or empty while the bar is hidden; a
     * match skips rebinding.
     */
    var currentShow = ""
    /**
     * Picks a candidate row from the visible range, binds and fades in the floating bar when one
     * is found, and fades it out when none is.
     */
    fun setSuspensionView(firstVisiblePosition: Int, lastVisiblePosition: Int, lastCompletelyVisiblePosition: Int) {
        var currentShowItem: CollData? = null
        // Scans from the last visible row upward, so the lowest visible row of type 1 with a
        // non-zero "showNumber" wins the floating bar. The size check keeps indexes inside
        // dataList. On an empty list, findFirstVisibleItemPosition returns -1, and the
        // non-negative check skips the loop.
        if (firstVisiblePosition >= 0 && lastVisiblePosition < dataList.size && firstVisiblePosition <= lastVisiblePosition) {
            for (i in lastVisiblePosition downTo firstVisiblePosition) {
                if (dataList[i].type == 1) {
                    val showNumber = dataList[i].data.getOrDefault("showNumber", "0")
                    if (showNumber.toInt() != 0) {
                        currentShowItem = dataList[i]
                        Log.w("SuspensionView", "show View position $i")
                        break
                    }
                }
            }
        }
        if (currentShowItem != null) {
            // When the last row is fully visible under a shown bar, the list gets bottom padding
            // equal to the bar's height so that row can scroll clear of it.
            if (lastCompletelyVisiblePosition == dataList.size - 1 && dataBinding?.suspensionView?.visibility == View.VISIBLE) {
                dataBinding?.contentList?.setPadding(0, 0, 0, dataBinding?.suspensionView?.height ?: 0)
            }
            // The same app as before returns early, which also skips the rebinding, the exposure
            // report and the fade-in below.
            if (currentShowItem.data.getOrDefault("pkgName0", "") == currentShow) {
                return
            }
            currentShow = currentShowItem.data.getOrDefault("pkgName0", "")
            // Only the first mapped entry is used; if none map, the old content stays but the bar
            // is still made visible below.
            val cards = CardUtil.mapToSoftCoreInfo(currentShowItem.data)
            if (cards.isNotEmpty()) {
                val card = cards[0]
                val rowValUtil = RowValUtil(card.rowVal!!)
                dataBinding?.name?.text = rowValUtil.rowOne
                dataBinding?.type?.text = rowValUtil.rowTwo
                dataBinding?.info?.text = rowValUtil.rowThree
                dataBinding?.name?.text.let {
                    // The rowThree check runs after the rowTwo check, so its star value and
                    // visibility are what remain on the rating bar.
                    if (rowValUtil.rowTwoGradeStar >= 0f) {
                        dataBinding?.ratingBar?.rating = rowValUtil.rowTwoGradeStar
                        dataBinding?.ratingBar?.visibility = View.VISIBLE
                    } else {
                        dataBinding?.ratingBar?.visibility = View.GONE
                    }
                    if (rowValUtil.rowThreeGradeStar >= 0f) {
                        dataBinding?.ratingBar?.rating = rowValUtil.rowThreeGradeStar
                        dataBinding?.ratingBar?.visibility = View.VISIBLE
                    } else {
                        dataBinding?.ratingBar?.visibility = View.GONE
                    }
                    val colorBg = this@CollectionCardActivity.setCardStyle(card.paletteConfig)
                    (dataBinding?.suspensionView?.background?.mutate() as GradientDrawable).setColor(colorBg)
                    // A missing package name becomes "" and a missing or non-numeric version code
                    // becomes 0 before the new-tag check.
                    val hasNewVersion = InstalledPackageRepository.get().showNewTag(
                        card.pkgName ?: "",
                        card.versionCode?.toIntOrNull() ?: 0,
                        card.appChannel
                    )
                    Glide.with(BaseApplication.getApplication())
                        .loadIcon(card.iconUrl)
                        .intoIcon(dataBinding?.icon!!, card.tagUrl, hasNewVersion)
                    // A tap reports the click with fixed "Suspension" labels, then opens the app
                    // detail page through the router.
                    dataBinding?.suspensionView?.setOnClickListener {
                        UserActionReport.reportAppDetailClick(
                            card.pkgName,
                            dataSourceId.toString(),
                            "Suspension",
                            0,
                            "0",
                            "Suspension",
                            card.name,
                            card.betaSubStatus?.toIntOrNull() ?: 0,
                            card.isBeta?.toIntOrNull() ?: 0
                        )
                        Router.handleScheme(
                            this@CollectionCardActivity,
                            AppDetailActivity.forStartUri(card.pkgName, card.rc, "CARD_80003")
                        )
                    }
                    dataBinding?.download?.run { setData(card.toAppInfo(0, 0)) }
                    // These fixed card fields tag reports from the download button as coming from
                    // the floating bar.
                    dataBinding?.download?.run {
                        setViewSource(dataSourceId.toString())
                        setCardType("80003")
                        setCardPosition("0")
                        setCardId("80003")
                        setCardName("Suspension")
                    }
                    // Because of the early return above, one exposure item is added each time the
                    // shown app changes, not on every scroll.
                    ReportManager.getInstance().addReportItem(
                        ReportManager.REPORT_TYPE_EXPOSURE,
                        CardUtil.softCoreInfoToReportInfo(card, 1, 0, 0)
                    )
                }
            }
            // The 200 ms fade-in only starts when the bar was GONE, so repeated scroll calls don't
            // restart it.
            if (dataBinding?.suspensionView?.visibility == View.GONE) {
                dataBinding?.suspensionView?.visibility = View.VISIBLE
                val alpha = AlphaAnimation(0f, 1f)
                alpha.duration = 200
                dataBinding?.suspensionView?.startAnimation(alpha)
            }
        } else {
            if (dataBinding?.suspensionView?.visibility == View.VISIBLE) {
                val alpha = AlphaAnimation(1f, 0f)
                alpha.duration = 200
                dataBinding?.suspensionView?.startAnimation(alpha)
                // GONE is set right after the fade-out starts, and currentShow is cleared so the
                // next candidate is rebound even if it is the same app.
                dataBinding?.suspensionView?.visibility = View.GONE
            }
            currentShow = ""
        }
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause")
        spanSmartAdapter.onPause()
        if (inTime > 0) {
            // Stay time is measured from the last resume: for example, resuming at 1000 ms and
            // pausing at 6000 ms reports 5000 ms.
            val stayTime = System.currentTimeMillis() - inTime
            UserActionReport.reportArticleCardDetailInandout(TAG, dataSourceId, stayTime)
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume.")
        inTime = System.currentTimeMillis()
        spanSmartAdapter.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        spanSmartAdapter.onDestroy()
    }

    private fun observableLiveData() {
        // A retry sets the loading state and re-requests into the same LiveData, so the observer
        // below handles retry results too.
        dataBinding!!.loadingLayout.setNetOperation(object : LoadingLayout.INetOperation {
            override fun retryLoad() {
                Log.d(TAG, "retryLoad.")
                dataBinding!!.loadingLayout.setNetWorkState(NetworkState.LOADING)
                CollectionCardsRepository.getInstance().getCardsDetailData(dataSourceId, cardsLiveData)
            }
        })

        dataBinding!!.loadingLayout.setNetWorkState(NetworkState.LOADING)
        CollectionCardsRepository.getInstance().getCardsDetailData(dataSourceId, cardsLiveData)
        // Observing after the request still works, because LiveData delivers its latest value to
        // an observer once it becomes active.
        cardsLiveData.observe(this, Observer {
            Log.d(TAG, "observableLiveData, size=${it?.resList?.size}")
            if (it != null) {
                // This local list shadows the field; the field keeps the raw rows, and the local
                // one collects only the rows that get a delegate.
                val dataList = ArrayList<SmartCardData>()
                this.dataList = it.resList
                for ((index, item) in it.resList.withIndex()) {
                    val gson = GsonBuilder().create()
                    Log.d(TAG, "observableLiveData index=$index, item= ${gson.toJson(item)}")
                    // Only row 0 is checked, so a head picture in a later position does not count
                    // as a header.
                    if (index == 0 && item.type !=
                        RES_TYPE.HEAD_PIC.value
                    ) {
                        // 列表的第0位是头图，是作为appbar的延续展示
                        hasHeadPic = false
                    }
                    val data = mutableMapOf<String, String>()
                    data.putAll(item.data)
                    // Types 0 to 3 map to card ids 70001, 80001, 80002 and 80003, and all of them
                    // tag the data with this activity's name as source; other types keep whatever
                    // viewCardId the incoming data already carried.
                    when (item.type) {
                        RES_TYPE.HEAD_PIC.value -> {
                            data["cardId"] = "70001"
                            data["source"] = TAG
                            data["viewCardId"] = "70001"
                        }
                        RES_TYPE.ARTICLE.value -> {
                            data["cardId"] = "80001"
                            data["source"] = TAG
                            data["viewCardId"] = "80001"
                        }
                        RES_TYPE.VIDEO.value -> {
                            data["cardId"] = "80002"
                            data["source"] = TAG
                            data["viewCardId"] = "80002"
                        }
                        RES_TYPE.APPLIST.value -> {
                            data["cardId"] = "80003"
                            data["source"] = TAG
                            data["viewCardId"] = "80003"
                        }
                    }
                    val viewCardId = data["viewCardId"]
                    // A null or unregistered viewCardId is logged and the row is left out of the
                    // adapter.
                    if (viewCardId != null && supportDelegate.containsKey(viewCardId)) {
                        val card = SmartCardData(
                            data,
                            viewCardId,
                            data["cardId"] ?: "",
                            data.getOrDefault("mainTitle", "xxxx")
                        )
                        dataList.add(card)
                    } else {
                        Log.e("collectionCard", "not support $viewCardId.")
                    }
                }
                // The header layout is set before the adapter gets its items, using the hasHeadPic
                // value decided in the loop above.
                setViewByHeadView()
                spanSmartAdapter?.setDataItems(dataList)
                spanSmartAdapter?.setViewSource(dataSourceId.toString())
                dataBinding?.loadingLayout?.setNetWorkState(NetworkState.LOADED)
            } else {
                dataBinding!!.loadingLayout.setNetWorkState(NetworkState.NONET)
                Log.w(TAG, "observableLiveData null.")
            }
        })
    }

    /**
     * The palette only applies when its index section exists and useFlag equals 1; otherwise the
     * fixed default colour is returned as an ARGB int.
     */
    private fun setCardStyle(paletteConfig: String?): Int {
        var colorBg: Int? = Color.parseColor("#3A3A3A")
        val paletteInfo = DataConvertUtils.getPaletteInfo(paletteConfig)
        if (paletteInfo?.index != null && paletteInfo.index.useFlag == 1) {
            // 浮窗背景色取调色板的 Index_Dark_1，未启用或解析失败时使用默认深色
            val colorBgStr = paletteInfo.index.Index_Dark_1
            try {
                // Color.parseColor throws on text it can't parse, and the catch keeps the default
                // colour in that case.
                colorBg = Color.parseColor(colorBgStr)
            } catch (e: Exception) {
                Log.w(TAG, "error color:$colorBgStr")
            }
        }
        return colorBg!!
    }

    companion object {
        /**
         * Besides logging, this name is written as the "source" of every card and passed as the
         * page name in the stay-time report.
         */
        val TAG: String = CollectionCardActivity::class.java.simpleName
        const val HOST = "collection_card"
        /**
         * Used as the intent extra key read in onCreate and as the parameter key PRELOAD reads.
         */
        const val SOURCE_ID = "dataSourceId"

        // 预加载数据
        val PRELOAD = { params: Map<String, String> ->
            Log.d(TAG, "PRELOAD.")
            val sourceId = params[SOURCE_ID]
            val id = sourceId?.toLongOrNull() ?: 0L
            Log.d(TAG, "preLoad: sourceId=$sourceId.")
            if (sourceId != null && sourceId.isNotBlank()) {
                // Runs only for a non-blank source id; a non-numeric id still sends a request with
                // id 0, and the lambda returns true in every case.
                MemoryCacheRepoFactory.INSTANCE
                    .getCachedLiveData(ApiRepository.appStoreService::getCollectionCardDetail,
                        GetCollectionCardDetailReq(id), true)
                    .observeForever {
                        Log.d(TAG, "CollectionCardActivity preLoad")
                    }
            }
            true
        }
    }
}
