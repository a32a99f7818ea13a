/*
 * Runs an app-store search screen in which one RecyclerView switches between four adapters: hot
 * words and history while the input is empty, live suggestions while typing, paged results after a
 * search, and a recommendation list when a search finds nothing. Arguments are read in
 * onCreateView before the views are built. The view model is fetched in onViewCreated, and only
 * then are launch arguments applied and LiveData observers attached. Typing, hot-word taps,
 * suggestion taps and the search button all lead into searchReal or searchMore, whose loadMore
 * flag tells the result observer whether to replace or append rows.
 */
package com.tencent.southpole.appstore.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tencent.mia.advservice.sdk.card.AdvAdCardApi
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.AppDetailActivity
import com.tencent.southpole.appstore.adapter.OnHotwordClicked
import com.tencent.southpole.appstore.adapter.SearchEmptyAdapter
import com.tencent.southpole.appstore.adapter.SearchHotwordAdapter
import com.tencent.southpole.appstore.adapter.SearchResultAdapter
import com.tencent.southpole.appstore.adapter.SearchSuggestWordAdapter
import com.tencent.southpole.appstore.viewmodel.SearchViewModel
import com.tencent.southpole.appstore.widget.search.SearchActionBar
import com.tencent.southpole.appstore.widget.search.SearchLoadmoreView
import com.tencent.southpole.common.model.download.DownloadManager
import com.tencent.southpole.common.model.download.utils.AdvDataUtils
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.search.HotWordType
import com.tencent.southpole.common.model.search.HotwordEntity
import com.tencent.southpole.common.model.search.SearchResultEntity
import com.tencent.southpole.common.model.search.SuggestWordEntity
import com.tencent.southpole.common.model.vo.toReportItem
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.ui.base.BaseFragment
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout
import com.tencent.southpole.common.utils.ModelUtils
import com.tencent.southpole.common.utils.NetworkState
import com.tencent.southpole.common.utils.NetworkUtils
import com.tencent.southpole.common.utils.ToastUtils
import com.tencent.southpole.common.utils.log.Log

/**
 * The fragment calls its own onBackPressed only from the search bar's back button; the adapter
 * currently set on mRecyclerView doubles as the record of which screen is showing.
 */
class SearchFragment : BaseFragment() {

    /**
     * Stays null until onViewCreated, so the text watcher and search helpers silently do nothing
     * through the ?. calls before then.
     */
    var mSearchViewModel: SearchViewModel? = null
    private var mHotAdapter: SearchHotwordAdapter? = null
    private var mSuggestAdapter: SearchSuggestWordAdapter? = null
    private var mSearchAdapter: SearchResultAdapter? = null

    /**
     * Comes from the "enter_source" argument and is passed to every UserActionReport call, with an
     * empty string when absent.
     */
    private var source: String? = null

    private var mSearchBar: SearchActionBar? = null
    private var mRecyclerView: RecyclerView? = null
    var mSearchLoading: LoadingLayout? = null
    private var mSearchEmptyAdapter: SearchEmptyAdapter? = null
    private var mEmptyHead: View? = null

    /**
     * The "key" launch argument; when non-empty, handleLaunchIntent fills the bar with it and
     * starts a search at once.
     */
    private var tmpKey: String? = null
    /**
     * The "hot_word" launch argument; it becomes the input hint and is passed to each hot-word
     * request, with "" used when null.
     */
    var tmpHotWord: String? = null
    /**
     * Replaced in getIntent, which runs in onCreateView before initView copies it into the hot
     * adapter.
     */
    var hotType: Int = 1

    /**
     * Set only when a hot word became the hint, so that handleClickSearch can search the hint when
     * the input is empty.
     */
    private var searchHint: Boolean = false
    /**
     * Read by the search-result observer to decide between appending a page and replacing the
     * list; true only after searchMore.
     */
    private var loadMore: Boolean = false
    /**
     * Set before code writes text into the bar, so the next non-blank text change skips one
     * suggestion request; the watcher then clears it.
     */
    private var notSuggest = false

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // Three cases: non-blank text asks for suggestions unless suppressed; whitespace-only text
        // such as "  " does nothing; empty text reloads hot words. The s!! means the callback must
        // never pass null.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            Log.d("search1", "onTextChanged = $s")
            if (s!!.isNotEmpty()) {
                if (!s.isBlank()) {
                    if (!notSuggest) {
                        setNode("search_suggest")
                        mSearchViewModel?.suggestReal(s.toString(), 1)
                    }
                    // Cleared after every non-blank change, so a suppression covers one change
                    // only. After a hot-word tap writes "abc", the user's next keystroke requests
                    // suggestions again.
                    notSuggest = false
                }
            } else {
                // Reached when the input is cleared, so the hot-word and history list is requested
                // again with the same type and hint.
                mSearchViewModel?.getBatchRecommendAndHotWord(hotType, tmpHotWord ?: "")
            }
        }
    }

    /**
     * getIntent runs before initView because initView gives hotType to the hot-word adapter.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_search, container, false)
        getIntent()
        initView(rootView)
        return rootView
    }

    /**
     * The search button, and the retry actions in observeModels, both go through
     * handleClickSearch, so typed text, the hint and empty input are all handled the same way.
     */
    private var searchClickListener = View.OnClickListener {
        Log.d("search1", "onclick search")
        handleClickSearch()
    }

    /**
     * The view model must exist before handleLaunchIntent, which may call searchReal. The list
     * stays hidden behind the loading layout until an observer reports data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mSearchViewModel = ViewModelProviders.of(this).get(SearchViewModel::class.java)
        handleLaunchIntent()
        mRecyclerView?.visibility = View.INVISIBLE
        mSearchLoading?.setNetworkStateImmediately(NetworkState.LOADING)
        // Observers are attached after any launch search has started, so they receive its result
        // through the LiveData.
        observeModels()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The exposure pause, resume and destroy calls on AdvAdCardApi follow the fragment's own
     * lifecycle.
     */
    override fun onPause() {
        super.onPause()
        AdvAdCardApi.getInstance().onExposurePause()
    }

    override fun onResume() {
        super.onResume()
        AdvAdCardApi.getInstance().onExposureResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        AdvAdCardApi.getInstance().onExposureDestroy()
    }

    /**
     * Builds the views, creates all four adapters up front and sets their click handlers. Only the
     * hot-word adapter is attached at first.
     */
    private fun initView(rootView: View) {
        mSearchBar = rootView.findViewById(R.id.search_action_bar)
        // Hides the keyboard before the back step, because onBackPressed may only swap back to the
        // hot-word list and leave the screen open.
        mSearchBar?.setOnBackClickListener(View.OnClickListener {
            (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.
                hideSoftInputFromWindow(rootView.windowToken, 0)
            onBackPressed()
        })
        mRecyclerView = rootView.findViewById(R.id.search_recyclerview)
        mSearchLoading = rootView.findViewById(R.id.search_loading_layout)
        mEmptyHead = LayoutInflater.from(context).inflate(R.layout.layout_search_empty, null, false)
        // Dismisses the keyboard as soon as the user starts dragging the list, and not on fling or
        // settle states.
        mRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    Log.d("search333", "is scrolling")
                    mSearchBar?.hideInputMethod()
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        mHotAdapter = SearchHotwordAdapter(null)
        // A tapped hot word or history entry is written into the bar with notSuggest set, searched
        // at once, and reported under the entry's own type; other types are searched but not
        // reported.
        mHotAdapter?.addSuggestClicked(object : OnHotwordClicked {
            override fun onClicked(text: String, type: Int, position: Int) {
                notSuggest = true
                mSearchBar?.setInput(text)
                searchReal(text, true)
                if (type == HotwordEntity.TYPE_HOT) {
                    setNode("hotword_click")
                    UserActionReport.reportSearchHWClick(text, position, source ?: "")
                } else if (type == HotwordEntity.TYPE_HISTORY) {
                    setNode("search_history_click")
                    UserActionReport.reportSearchHistoryClick(text, source ?: "")
                }
            }
        })
        mHotAdapter?.hotType = hotType
        mRecyclerView?.layoutManager = LinearLayoutManager(this.context,
            LinearLayoutManager.VERTICAL, false)
        mRecyclerView?.adapter = mHotAdapter

        mSuggestAdapter = SearchSuggestWordAdapter(null)
        mSearchAdapter = SearchResultAdapter(null)
        mSearchBar?.addTextChangedListener(textWatcher)
        mSearchBar?.addSearchClickListener(searchClickListener)
        mSearchEmptyAdapter = SearchEmptyAdapter(null)

        // Suggestion rows come in two kinds. An app row opens the app, either through the ad SDK
        // or the detail page. A word row runs a full search for that word.
        mSuggestAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener {
            adapter, v, position ->
            val itemViewType = adapter.getItemViewType(position)
            if (itemViewType == SuggestWordEntity.TYPE_APP) {
                // The item is cast to SuggestWordEntity each time. Every field below is read from
                // searchAppInfo, which may be null, giving null values.
                val entity = adapter?.getItem(position) as SuggestWordEntity
                val pkgname = (adapter?.getItem(position) as SuggestWordEntity).searchAppInfo?.pkgName
                val rc = (adapter?.getItem(position) as SuggestWordEntity).searchAppInfo?.rc
                val appname = (adapter?.getItem(position) as SuggestWordEntity).searchAppInfo?.appName
                val betaSubStatus = (adapter?.getItem(position) as SuggestWordEntity).searchAppInfo?.betaSubStatus
                val isBeta = (adapter?.getItem(position) as SuggestWordEntity).searchAppInfo?.isBeta
                val isYYBad = (adapter?.getItem(position) as SuggestWordEntity).searchAppInfo?.isYybAd
                val adJsonStr = (adapter?.getItem(position) as SuggestWordEntity).searchAppInfo?.amsAdJsonStr ?: ""
                val apkUrl = (adapter?.getItem(position) as SuggestWordEntity).searchAppInfo?.apkUrl
                Log.d("search2", "pkgname = $pkgname")
                ReportManager.getInstance().addReportItem(ReportManager.REPORT_TYPE_CLICK,
                    (adapter?.getItem(position) as SuggestWordEntity).searchAppInfo?.toReportItem(position)
                )
                UserActionReport.reportAppDetailClick(pkgname, "SearchFragment", appName = appname,
                        betaSubStatus = betaSubStatus, isBeta = isBeta)
                // isYybAd must be non-null here. Union ads sync the ad data with the download
                // manager and jump through the ad SDK. Other items report an ad click only when
                // isYYBad is 1, then open the detail page.
                if (AdvDataUtils.isUnionAd(adJsonStr, isYYBad!!)) {
                    DownloadManager.getInstance().syncUnionAd(pkgname, adJsonStr)
                    AdvAdCardApi.getInstance().click2Jump(adJsonStr, "YOUR_AD_POS_ID", v)
                } else {
                    if (isYYBad == 1) {
                        AdvAdCardApi.getInstance().clickReport(adJsonStr, "YOUR_AD_POS_ID", v)
                    }
                    // Needs the fragment to be attached, because activity is force-unwrapped to
                    // route to the detail scheme.
                    Router.handleScheme(activity!!, AppDetailActivity.forStartUri(pkgname, rc, null, null, "1", adJsonStr, apkUrl))
                }
                // For app rows the reported suggestion word is the app's name, not the text the
                // user typed.
                val word = entity.searchAppInfo?.appName.orEmpty()
                UserActionReport.reportSearchSuggestClick(word, position, source ?: "")
            } else if (itemViewType == SuggestWordEntity.TYPE_WORD) {
                // Word rows must carry a non-null word. The search is reported as input type 1,
                // while a typed search from handleClickSearch reports type 2.
                val word = (adapter?.getItem(position) as SuggestWordEntity).word!!
                Log.d("searchx", "suggest search word = $word")
                searchReal(word, true)
                UserActionReport.reportSearchInput(word, 1, source ?: "")
                UserActionReport.reportSearchSuggestClick(word, position, source ?: "")
            }
        }

        // Only rows of type TYPE_APPINFO react to clicks. The ad handling matches the app
        // suggestion branch above, with the search text added to the report.
        mSearchAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener {
            adapter, v, position ->
            if (adapter.getItemViewType(position) == SearchResultEntity.TYPE_APPINFO) {

                val pkgname = (adapter?.getItem(position) as SearchResultEntity).searchapps?.pkgName
                val rc = (adapter?.getItem(position) as SearchResultEntity).searchapps?.rc

                val appname = (adapter?.getItem(position) as SearchResultEntity).searchapps?.appName
                val betaSubStatus = (adapter?.getItem(position) as SearchResultEntity).searchapps?.betaSubStatus
                val isBeta = (adapter?.getItem(position) as SearchResultEntity).searchapps?.isBeta
                val adJsonStr = (adapter?.getItem(position) as SearchResultEntity).searchapps?.amsAdJsonStr ?: ""
                val isYYBad = (adapter?.getItem(position) as SearchResultEntity).searchapps?.isYybAd
                val apkUrl = (adapter?.getItem(position) as SearchResultEntity).searchapps?.apkUrl
                Log.d("searc", "testgg search rc = $rc")
                ReportManager.getInstance().addReportItem(ReportManager.REPORT_TYPE_CLICK,
                    (adapter?.getItem(position) as SearchResultEntity).searchapps?.toReportItem(position))
                UserActionReport.reportAppDetailClick(pkgname, "SearchFragment", appName = appname,
                        betaSubStatus = betaSubStatus, isBeta = isBeta)
                // The current bar text goes into the report with the tapped app and its position.
                UserActionReport.reportSearchResultClick(pkgname, appname, position,
                    mSearchBar?.getInput())

                // isYybAd must be non-null for app result rows, as in the suggestion handler.
                if (AdvDataUtils.isUnionAd(adJsonStr, isYYBad!!)) {
                    DownloadManager.getInstance().syncUnionAd(pkgname, adJsonStr)
                    AdvAdCardApi.getInstance().click2Jump(adJsonStr, "YOUR_AD_POS_ID", v)
                } else {
                    if (isYYBad == 1) {
                        AdvAdCardApi.getInstance().clickReport(adJsonStr, "YOUR_AD_POS_ID", v)
                    }
                    Router.handleScheme(activity!!, AppDetailActivity.forStartUri(pkgname, rc, null, null, "1", adJsonStr, apkUrl))
                }
            }
        }

        // Paging uses the text currently in the bar, which must be non-null, and asks for 10 more
        // items through searchMore.
        mSearchAdapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener{
            Log.d("searchdd", "searchMore")
            searchMore(mSearchBar?.getInput()!!, false)
        }, mRecyclerView)
        // Keeps the load-more footer from firing when the first page does not fill the screen.
        mSearchAdapter?.disableLoadMoreIfNotFullPage(mRecyclerView)
        mSearchAdapter?.setLoadMoreView(SearchLoadmoreView())

        // Focus the input box only during the first layout passes
        var layoutCount = 0
        // The listener stays registered but acts only while layoutCount is 1 or 2. The first two
        // layout passes each post a focus request, and every later pass just raises the counter.
        mSearchBar?.viewTreeObserver?.addOnGlobalLayoutListener {
            layoutCount ++
            if (layoutCount < 3) {
                Log.d("search333", "edit box request focus")
                mSearchBar?.post {
                    mSearchBar?.editRequetFocus()
                }
                // On models that ModelUtils picks out, the keyboard is shown 500 ms after each of
                // those early layouts rather than at once.
                if (ModelUtils.shouldPostDelayInputMethod()) {
                    mSearchBar?.postDelayed({
                        mSearchBar?.showInputMethod()
                    }, 500)
                }
            }
        }
    }

    /**
     * completedRequest and tmpHotwordList are locals captured by the hot-word observer, so they
     * keep their values across all of its emissions for the life of this call.
     */
    private fun observeModels() {
        var completedRequest = 0
        var tmpHotwordList: MutableList<HotwordEntity> = mutableListOf()
        // One observer merges two kinds of emission: history or hot lists, whose first item type
        // is below TYPE_RECOMMEND, and recommendation lists. It acts only while the input is
        // blank.
        mSearchViewModel?.getBatchRecommendAndHotWord(hotType, tmpHotWord ?: "")?.observe(this, Observer { hotwordlist ->
            Log.w("karlpuRe", "getBatchRecommendAndHotWord")
            if (mSearchBar?.getInput().isNullOrBlank()) {
                mRecyclerView?.adapter = mHotAdapter
                if (hotwordlist != null && hotwordlist.isNotEmpty()) {
                    // History or hot-word emission. Earlier recommendations are merged in before
                    // this list replaces tmpHotwordList.
                    if (hotwordlist[0].type < HotwordEntity.TYPE_RECOMMEND) {
                        Log.w("karlpuRe", "getRecommendAndHotWord add history")
                        if (tmpHotwordList.isNotEmpty()) {
                            if (tmpHotwordList[0].type >= HotwordEntity.TYPE_RECOMMEND) {
                                // If the new list starts with a history item, the kept
                                // recommendations go after it. Otherwise they go at the front. For
                                // example, tmp [R1, R2] and new [H, X] give [H, R1, R2, X].
                                if (hotwordlist[0].type == HotwordEntity.TYPE_HISTORY) {
                                    for (index in 0 until tmpHotwordList.size) {
                                        hotwordlist.add(index + 1, tmpHotwordList[index])
                                    }
                                } else {
                                    for (index in 0 until tmpHotwordList.size) {
                                        hotwordlist.add(index, tmpHotwordList[index])
                                    }
                                }
                                // hotwordlist itself was changed in place above and now becomes
                                // the shared list that later emissions add to.
                                tmpHotwordList = hotwordlist
                            } else {
                                tmpHotwordList = hotwordlist
                            }
                        } else {
                            tmpHotwordList = hotwordlist
                        }
                        mHotAdapter?.setNewData(tmpHotwordList)
                        mHotAdapter?.notifyDataSetChanged()
                        // Counted toward the two emissions needed before the list is first shown.
                        completedRequest += 1
                    } else {
                        Log.w("karlpuRe", "getRecommendAndHotWord add recommend size${(hotwordlist[0].recommend.size)}"
                                + "  list size${tmpHotwordList.size}")
                        // Recommendation emission. The size check reads the first item's recommend
                        // list, but it is the emitted items themselves that get inserted.
                        if (hotwordlist[0].recommend.isNotEmpty()) {
                            if (hotwordlist[0].recommend.size < 4) {
                                // too few recommendations, keep the current list
                            } else if (tmpHotwordList.isNotEmpty()) {
                                Log.w("karlpuRe", "getRecommendAndHotWord add recommend type"
                                        + "${tmpHotwordList[0].type}")
                                // If the list starts with history, recommendations go in right
                                // after the first item, and only when none are present yet, so a
                                // repeated emission does not duplicate them.
                                if (tmpHotwordList[0].type == HotwordEntity.TYPE_HISTORY) {
                                    // history----> rec
                                    var hasRecommend = false
                                    tmpHotwordList.forEach {
                                        if (it.type >= HotwordEntity.TYPE_RECOMMEND) hasRecommend = true
                                    }
                                    if (!hasRecommend) {
                                        for (index in 0 until hotwordlist.size) {
                                            tmpHotwordList.add(index + 1, hotwordlist[index])
                                        }
                                    }
                                } else if (tmpHotwordList[0].type >= HotwordEntity.TYPE_RECOMMEND) {
                                    // tmpHotwordList has recommend
                                } else {
                                    var hasRecommend = false
                                    tmpHotwordList.forEach {
                                        if (it.type >= HotwordEntity.TYPE_RECOMMEND) hasRecommend = true
                                    }
                                    if (!hasRecommend) {
                                        for (index in 0 until hotwordlist.size) {
                                            tmpHotwordList.add(index, hotwordlist[index])
                                        }
                                    }
                                }
                            } else {
                                // With nothing shown yet, the recommendation items make up the
                                // whole list.
                                for (index in 0 until hotwordlist.size) {
                                    tmpHotwordList.add(index, hotwordlist[index])
                                }
                            }
                            mHotAdapter?.setNewData(tmpHotwordList)
                            mHotAdapter?.notifyDataSetChanged()
                        }
                        // Counted even when recommendations were empty or too few to insert, so a
                        // history emission plus any recommendation emission reveals the list.
                        completedRequest += 1
                    }
                    // For example, history then recommendation gives a count of 2, and the list
                    // appears. The count never drops, so every later emission also leaves it
                    // visible.
                    if (completedRequest >= 2) {
                        mRecyclerView?.visibility = View.VISIBLE
                        mSearchLoading?.setNetWorkState(NetworkState.LOADED)
                    }
                } else {
                    // A null or empty emission hides the list. It shows the no-data tip when
                    // connected or the no-network state when not, and both retry by asking for hot
                    // words again.
                    mRecyclerView?.visibility = View.INVISIBLE
                    if (NetworkUtils.isConnected()) {
                        Log.d("searchoo", "show error")
                        mSearchLoading?.setNothingTip(activity!!.getString(R.string.error_data_page_notdata))
                        mSearchLoading?.setNetworkStateImmediately(NetworkState.NOTHING)
                        mSearchLoading?.setNetOperation(object : LoadingLayout.INetOperation {
                            override fun retryLoad() {
                                mSearchLoading?.setNetWorkState(NetworkState.LOADING)
                                mSearchViewModel?.getBatchRecommendAndHotWord(hotType, tmpHotWord ?: "")
                            }
                        })
                    } else {
                        mSearchLoading?.setNetWorkState(NetworkState.NONET)
                        mSearchLoading?.setNetOperation(object : LoadingLayout.INetOperation {
                            override fun retryLoad() {
                                mSearchLoading?.setNetWorkState(NetworkState.LOADING)
                                mSearchViewModel?.getBatchRecommendAndHotWord(hotType, tmpHotWord ?: "")
                            }
                        })
                    }
                }
            }
        })

        // The observer is registered through a call with an empty query. It updates only while the
        // edit text is non-empty, so late suggestions do not cover the hot-word list after the
        // input is cleared.
        mSearchViewModel?.getSuggestReal("", 1)?.observe(this, Observer { sugList ->
            Log.d("search1", "get suggest data")
            if (!TextUtils.isEmpty(mSearchBar?.mEditText?.editableText.toString())) {
                if (sugList != null) {
                    mRecyclerView?.adapter = mSuggestAdapter
                    mSuggestAdapter?.setNewData(sugList)
                    mSuggestAdapter?.notifyDataSetChanged()
                    mRecyclerView?.visibility = View.VISIBLE
                    mSearchLoading?.setNetWorkState(NetworkState.LOADED)
                } else {
                    Log.d("search1", "get suggest null data")
                    mSearchLoading?.setNetWorkState(NetworkState.NONET)
                    mSearchLoading?.setNetOperation(object : LoadingLayout.INetOperation {
                        override fun retryLoad() {
                            handleClickSearch()
                        }
                    })
                }
            }
        })

        // Handles both first pages and extra pages. It checks loadMore to decide whether to
        // replace or append rows.
        mSearchViewModel?.getSearchReal()?.observe(this, Observer { searchAppList ->
            Log.d("search1", "get search Data loadMore = $loadMore,data = $searchAppList")
            // The load-more footer is closed on every paged response, even one that is dropped
            // below because the input is now empty.
            if (loadMore) mSearchAdapter?.loadMoreComplete()
            if (!TextUtils.isEmpty(mSearchBar?.mEditText?.editableText.toString())) {
                if (searchAppList?.appList != null && searchAppList.appList.size > 0) {
                    // The adapter is swapped only for a fresh search, so appended pages keep the
                    // current scroll position.
                    if (!loadMore) mRecyclerView?.adapter = mSearchAdapter
                    val resultEntityList: ArrayList<SearchResultEntity> = ArrayList()
                    // Each result row records the bar text at the moment the page arrived.
                    val word = mSearchBar?.mEditText?.editableText.toString()
                    for (item in searchAppList.appList) {
                        val resultEntity = SearchResultEntity()
                        resultEntity.searchapps = item
                        resultEntity.type = SearchResultEntity.TYPE_APPINFO
                        resultEntity.word = word
                        resultEntityList.add(resultEntity)
                    }
                    if (loadMore) {
                        mSearchAdapter?.addData(resultEntityList)
                        // A hasNext of 0 ends paging, which shows the end-of-list footer.
                        if (searchAppList.hasNext == 0) {
                            mSearchAdapter?.loadMoreEnd(true)
                        }
                    } else {
                        mSearchAdapter?.setNewData(resultEntityList)
                        if (searchAppList.hasNext == 0) {
                            Log.d(TAG, "more")
                            mSearchAdapter?.loadMoreEnd(true)
                        } else {
                            // When more pages exist, paging stays off while the first page does
                            // not fill the screen.
                            mSearchAdapter?.disableLoadMoreIfNotFullPage()
                        }
                    }
                    Log.d(TAG, "search end")
                    mRecyclerView?.visibility = View.VISIBLE
                    mSearchLoading?.setNetWorkState(NetworkState.LOADED)
                } else {
                    // An empty page during paging only ends paging. An empty fresh search shows no
                    // network or the empty-search tip, and retry is offered only when offline.
                    if (loadMore) mSearchAdapter?.loadMoreEnd()
                    else if (!NetworkUtils.isConnected()) {
                        mRecyclerView?.visibility = View.GONE
                        mSearchLoading?.setNetWorkState(NetworkState.NONET)
                        mSearchLoading?.setNetOperation(object : LoadingLayout.INetOperation {
                            override fun retryLoad() {
                                handleClickSearch()
                            }
                        })
                    } else {
                        mRecyclerView?.visibility = View.GONE
                        mSearchLoading?.setNothingTip(activity!!.getString(R.string.empty_search_part))
                        mSearchLoading?.setNetworkStateImmediately(NetworkState.NOTHING)
                    }
                }
            }
        })

        // Whenever this fires, the list switches to the empty-search adapter with mEmptyHead as
        // its header, whatever is showing at the time.
        mSearchViewModel?.getEmptyRecommend()?.observe(this, Observer { hotwordlist ->
            mSearchLoading?.setNetWorkState(NetworkState.LOADED)
            mRecyclerView?.adapter = mSearchEmptyAdapter
            mSearchEmptyAdapter?.setHeaderView(mEmptyHead)
            mSearchEmptyAdapter?.setNewData(hotwordlist)
            mRecyclerView?.visibility = View.VISIBLE
        })
    }

    /**
     * Reads launch arguments. The arguments bundle must be present, because hot_type is
     * force-unwrapped, and it falls back to HotWordType.TYPE_ALL when the key is missing.
     */
    private fun getIntent() {
        val args = arguments
        tmpKey = args?.getString("key")
        tmpHotWord = args?.getString("hot_word")
        source = args?.getString("enter_source")
        Log.d(TAG, "entry source = $source")
        hotType = args?.getInt("hot_type", HotWordType.TYPE_ALL)!!
    }

    private fun handleLaunchIntent() {
        // TextUtils.isEmpty also rejects null, so the later force-unwraps of tmpKey cannot meet
        // null.
        if (!TextUtils.isEmpty(tmpKey) && tmpKey!!.isNotEmpty()) {
            notSuggest = true
            mSearchBar?.setInput(tmpKey!!)
            searchReal(tmpKey!!, true)
        }

        // A launch hot word becomes the hint and enables hint searching in handleClickSearch.
        if (!TextUtils.isEmpty(tmpHotWord) && tmpHotWord!!.isNotEmpty()) {
            mSearchBar?.setHint(tmpHotWord!!)
            searchHint = true
        }
        // The hot adapter receives the launch hot word, which may be null.
        mHotAdapter?.setExistHotWord(tmpHotWord)
    }

    /**
     * Non-blank input is searched and reported as type 2. Empty input with a hint searches the
     * hint, or returns quietly if the hint is empty. Whitespace-only input, or empty input without
     * a hint, shows a toast.
     */
    internal fun handleClickSearch() {
        val key = mSearchBar?.getInput()
        Log.d("search1", "clickSerach input = $key")
        if (key?.isNotBlank() != true) {
            if (searchHint) {
                // Whitespace such as "  " fails this check even when a hint exists, so it falls
                // through to the toast.
                if (key.isNullOrEmpty()) {
                    val hintKey = mSearchBar?.getHint()
                    if (!hintKey.isNullOrEmpty()) {
                        notSuggest = true
                        mSearchBar?.setInput(hintKey)
                        searchReal(hintKey, true)
                        setNode("hotword_input")
                        UserActionReport.reportSearchHWDirect(hintKey, source ?: "")
                    }
                    return
                }
            }
            ToastUtils.showLongToastSafe("请输入搜索内容")
        } else {
            searchReal(key!!, true)
            setNode("search_word_input")
            UserActionReport.reportSearchInput(key, 2, source ?: "")
            Log.d(TAG, "startSearch")
        }
    }

    /**
     * doRefresh true starts a fresh search of 20 items and sets loadMore to false, so the result
     * observer replaces the list. searchMore passes false and asks for 10 more.
     */
    private fun searchReal(key: String, doRefresh: Boolean) {
        loadMore = !doRefresh
        notSuggest = true
        mSearchBar?.setInput(key)
        // The list stays hidden and the loading state stays up until the result observer shows
        // rows or an error state.
        mRecyclerView?.visibility = View.INVISIBLE
        mSearchLoading?.setNetworkStateImmediately(NetworkState.LOADING)
        mSearchViewModel?.searchReal(key, 20, doRefresh)
        // Keyboard and focus are dropped so the results are not covered.
        mSearchBar?.hideInputMethod()
        mSearchBar?.clearEditFocus()
    }

    /**
     * Unlike searchReal, this keeps the current rows visible and does not show the loading layout,
     * so only the load-more footer reflects progress. The listener passes false, which sets
     * loadMore.
     */
    private fun searchMore(key: String, doRefresh: Boolean) {
        loadMore = !doRefresh
        notSuggest = true
        mSearchBar?.setInput(key)
        mSearchViewModel?.searchReal(key, 10, doRefresh)
    }

    /**
     * The activity must be a BaseActivity. The node name joins the step with the current input,
     * for example "SearchActivity:hotword_click (abc)".
     */
    fun setNode(name: String) {
        (activity as BaseActivity).setNodeName("SearchActivity:$name (${mSearchBar?.getInput()})")
    }

    /**
     * Back is a two-step action: from suggestions, results or the empty page it returns to the
     * hot-word list, and only from the hot-word list does it finish the activity.
     */
    fun onBackPressed() {
        if (mRecyclerView?.adapter != mHotAdapter) {
            mRecyclerView?.adapter = mHotAdapter
            mRecyclerView?.visibility = View.VISIBLE
        } else {
            activity?.finish()
        }
    }

    companion object {
        const val TAG = "SearchFragment"
    }
}
