/*
 * Shows one tab of an app store category screen: either the software or game category grid, or a
 * paged list of apps for one child category. Arguments from newInstance are read in onCreate, and
 * onViewCreated then binds the views and starts observing the activity-scoped CategoryViewModel's
 * category tree. For "child_category" pages, the category tree resolves which category to request.
 * Paging requests go out only once three flags are all set: tree data arrived, view prepared and
 * fragment visible. Each response advances a byte cursor kept in mContextData until the server
 * reports no next page, which sets lastPage and stops further requests.
 */
package com.tencent.southpole.appstore.fragment

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.callback.OpenCallback
import com.tencent.southpole.appstore.card.common.ViewUtils
import com.tencent.southpole.appstore.viewmodel.CategoryViewModel
import com.tencent.southpole.appstore.widget.applistview.adapter.CategoryItemAdapter
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.repositories.MemoryCacheRepoFactory
import com.tencent.southpole.common.model.vo.AppCategoryIndex
import com.tencent.southpole.common.model.vo.Status
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.ui.base.BaseFragment
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout
import com.tencent.southpole.common.utils.GsonUtils
import com.tencent.southpole.common.utils.NetworkState
import com.tencent.southpole.common.utils.log.Log
import jce.southpole.AllCategoryData
import jce.southpole.AppInfoByCategory
import jce.southpole.GetAppInfoByCategoryReq
import jce.southpole.ParentCategoryInfo

/**
 * @ClassName: CategoryListFragment
 * @Description: ViewPager 中的分类的数据
 */
class CategoryListFragment : BaseFragment() {
    private var mCategory: String? = null
    private var mode: String? = null
    private var mTag = 0
    private var loadingLayout: LoadingLayout? = null
    private var pageLoadingLayout: RelativeLayout? = null

    private var categoryItemAdapter: CategoryItemAdapter? = null
    private var listView: RecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null

    private var mIsFirstLoadAppList = true
    private var mContextData: List<Byte>? = null
    private var mReqType = 0
    private var mRequesetCategoryId = 0
    private var mParentCategoryId = 0
    private var firstPage = true
    private var lastPage = false
    private var appCategoryIndex: AppCategoryIndex? = null
    private var mCategoryViewModel: CategoryViewModel? = null
    private var categoryLiveDataNeedLoading = true

    private var mIsFragmentVisible = false
    private var mIsViewPrepare = false
    private var misLoadCategoryAppListData = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.run {
            // A missing "category" argument falls back to "software", and a missing "tag" reads as
            // 0, matching newInstance, which omits empty strings and a tag of -1.
            mCategory = getString("category", "software")
            appCategoryIndex = get("child_category_list_index") as? AppCategoryIndex
            mode = getString("category_mode")
            mTag = getInt("tag")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateView.")
        return inflater.inflate(R.layout.category_list_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated.")
        // The view model is scoped to the holding activity, so sibling fragments in the same pager
        // share one appCategoryLiveData.
        mCategoryViewModel = ViewModelProviders.of(holdingActivity).get(CategoryViewModel::class.java)
        initLoadingViewData()
        initView(view)
        initData()
    }

    private fun initLoadingViewData(): Unit {
        // Only the "list_no_tab" mode lets this fragment drive loadingLayout for the category tree
        // load; "tab_home", "tab_chile" and any other mode leave it untouched. The `!!` requires
        // the "category_mode" argument to be present.
        mode!!.run {
            if (this.equals("tab_home", true)) {
                categoryLiveDataNeedLoading = false
            } else if (this.equals("list_no_tab", true)) {
                categoryLiveDataNeedLoading = true
            } else if (this.equals("tab_chile", true)) {
                categoryLiveDataNeedLoading = false
            } else {
                categoryLiveDataNeedLoading = false
            }
        }
    }

    private fun setLoadingViewVisible(state: NetworkState) {
        // Gates only the category tree states; getAppsInfoByCategory sets loadingLayout states
        // directly, whatever the mode.
        if (categoryLiveDataNeedLoading) {
            loadingLayout!!.setNetWorkState(state)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing these flags makes a recreated view wait again for tree data, view setup and
        // visibility before requestData proceeds; initData then resets the paging cursor and page
        // flags.
        mIsFirstLoadAppList = true
        mIsFragmentVisible = false
        mIsViewPrepare = false
        misLoadCategoryAppListData = false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            mIsFragmentVisible = true
            // mIsFirstLoadAppList becomes false after the first successful response, so returning
            // to this tab does not refetch. Before that, each time the tab becomes visible calls
            // requestData, which still checks the other two flags.
            if (mIsFirstLoadAppList) {
                requestData()
            }
            if (pageLoadingLayout?.visibility == View.VISIBLE) {
                view?.findViewById<LottieAnimationView>(R.id.loading)?.playAnimation()
            }
        } else {
            mIsFragmentVisible = false
            view?.findViewById<LottieAnimationView>(R.id.loading)?.cancelAnimation()
        }
    }

    override fun onPause() {
        super.onPause()
        // The Lottie spinner runs only while the fragment is resumed and the page loading layout
        // is shown; pausing stops it, and onResume restarts it only under that visibility
        // condition.
        view?.findViewById<LottieAnimationView>(R.id.loading)?.cancelAnimation()
    }

    override fun onResume() {
        super.onResume()
        if (pageLoadingLayout?.visibility == View.VISIBLE) {
            view?.findViewById<LottieAnimationView>(R.id.loading)?.playAnimation()
        }
    }

    /**
     * Handed to CategoryItemAdapter; when invoked it calls replaceFragment with a null fragment
     * and R.id.container.
     */
    internal var itemClickCallback = OpenCallback {
        replaceFragment(null, R.id.container)
    }

    private fun initView(view: View) {
        listView = view.findViewById<View>(R.id.category_list_item) as RecyclerView
        pageLoadingLayout = view.findViewById(R.id.page_loading_layout)
        loadingLayout = view.findViewById(R.id.loading_layout)
        refreshLayout = view.findViewById(R.id.refreshLayout)
        refreshLayout!!.setEnableRefresh(false) // 禁用下拉刷新
        // Load-more starts disabled; for paged categories it is turned on only after a response
        // reports a next page.
        refreshLayout!!.setEnableLoadMoreWhenContentNotFull(false)
        refreshLayout!!.setEnableLoadMore(false) // 禁用上拉加载

        categoryItemAdapter = CategoryItemAdapter(activity!!, mCategory!!, mode!!, itemClickCallback)

        listView!!.adapter = categoryItemAdapter
        // Keeps up to 20 off-screen item views attached for reuse.
        listView!!.setItemViewCacheSize(20)

        ViewUtils.setupLottieAnimView(
            activity!!,
            view?.findViewById(R.id.loading),
            R.color.c_base_1
        )

        // Software and game pages show the category grid straight from the tree data, so they
        // neither show the page spinner nor register a load-more listener.
        if (mCategory?.equals("software", true) == true || mCategory?.equals("game", true) == true) {
            // 软件和游戏没有 loading，直接展示
            pageLoadingLayout!!.visibility = View.GONE
            view?.findViewById<LottieAnimationView>(R.id.loading)?.cancelAnimation()
        } else {
            // Example: at density 2.75, the 8dp top margin becomes 22px and the 4dp right margin
            // becomes 11px.
            var layoutParams = SmartRefreshLayout.LayoutParams(listView!!.layoutParams)
            val left = 0
            val top = getPxFromDp(context!!, 8f)
            val right = getPxFromDp(context!!, 4f)
            val bottom = 0
            layoutParams.setMargins(left, top, right, bottom)

            listView!!.layoutParams = layoutParams
            pageLoadingLayout!!.visibility = View.VISIBLE
            view?.findViewById<LottieAnimationView>(R.id.loading)?.playAnimation()
            // Each load-more gesture goes through requestData, so it is ignored until all three
            // readiness flags are set and, through getAppsInfoByCategory, once lastPage is true.
            refreshLayout!!.setOnLoadMoreListener {
                Log.d(TAG, "onLoadMore.")
                requestData()
            }
        }
    }

    private fun initData() {
        // An empty string gives an empty list, so the first page request carries an empty context
        // byte array and no cursor from an earlier page.
        mContextData = stringToByteList("")
        firstPage = true
        lastPage = false
        // mIsViewPrepare is set before observing, because the observer may fire at once with
        // cached data and call requestData.
        mIsViewPrepare = true
        observableLiveData(appCategoryIndex)
    }

    private fun requestData() {
        // All three flags must hold: misLoadCategoryAppListData comes from the tree observer for
        // "child_category", mIsViewPrepare from initData, and mIsFragmentVisible from
        // setUserVisibleHint. Whichever of the observer or the visibility callback arrives last
        // starts the first load.
        if (misLoadCategoryAppListData && mIsViewPrepare && mIsFragmentVisible) {
            Log.d(TAG, "requestData tag: $mTag")
            // Retry reuses the ids stored by requestAppListsByCategoryId and the current cursor,
            // so a failed page is asked for again rather than restarting from the first page.
            loadingLayout!!.setNetOperation(object : LoadingLayout.INetOperation {
                override fun retryLoad() {
                    getAppsInfoByCategory(mReqType, mRequesetCategoryId, mParentCategoryId)
                }
            })
            getAppsInfoByCategory(mReqType, mRequesetCategoryId, mParentCategoryId)
        } else {
            Log.w(TAG, "requestData. The conditions are not ready yet!")
        }
    }

    private fun getPxFromDp(context: Context, dp: Float): Int {
        // The fractional pixel value is truncated toward zero by toInt.
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    private fun observableLiveData(appCategoryIndex: AppCategoryIndex?) {
        Log.d(TAG, "observableLiveData.")
        if (categoryLiveDataNeedLoading) {
            setLoadingViewVisible(NetworkState.LOADING)
            // A retry reloads the whole category tree through the view model; the observer below
            // then reruns on the new value.
            loadingLayout!!.setNetOperation(object : LoadingLayout.INetOperation {
                override fun retryLoad() {
                    setLoadingViewVisible(NetworkState.LOADING)
                    mCategoryViewModel!!.reloadAppCategoryLiveData()
                }
            })
        }

        // Registered with the fragment as lifecycle owner, so it is removed when the fragment is
        // destroyed. A null value means the tree load failed and shows NONET.
        mCategoryViewModel!!.appCategoryLiveData.observe(this, Observer {
            it?.let {
                Log.d(TAG, "observableLiveData ApiSuccessResponse ${mCategory!!}")
                try {
                    if (mCategory == null) {
                        Log.w(TAG, "observableLiveData para3 invalid.")
                        setLoadingViewVisible(NetworkState.NOTHING)
                        return@Observer
                    }
                    // For software and game, the adapter gets the whole parent category list from
                    // the tree; a null list throws inside the `!!` and lands in the catch below,
                    // which only logs.
                    if (mCategory?.equals("software", true) == true) {
                        setLoadingViewVisible(NetworkState.LOADED)
                        categoryItemAdapter!!.setDataList(mCategory!!, it.softwareCategory!!, true)
                    } else if (mCategory?.equals("game", true) == true) {
                        setLoadingViewVisible(NetworkState.LOADED)
                        categoryItemAdapter!!.setDataList(mCategory!!, it.gameCategory!!, true)
                    } else if (mCategory?.equals("child_category", true) == true) {
                        // Setting this before requestAppListsByCategoryId lets the requestData
                        // call made inside it pass the data-ready check.
                        misLoadCategoryAppListData = true
                        if (!requestAppListsByCategoryId(it, appCategoryIndex)) {
                            return@Observer
                        }
                    } else {
                        Log.w(TAG, "observableLiveData para2 invalid.")
                        setLoadingViewVisible(NetworkState.NOTHING)
                        return@Observer
                    }
                } catch (exp: NullPointerException) {
                    Log.w(TAG, "observableLiveData  exception: ${exp.message}")
                }
            } ?: let {
                setLoadingViewVisible(NetworkState.NONET)
            }
        })
    }

    private fun requestAppListsByCategoryId(
        it: AllCategoryData?,
        appCategoryIndex: AppCategoryIndex?
    ): Boolean {
        // childCategory2 indexes the parent categories. childCategory3 of 0 selects that parent
        // itself, and a value of n selects its (n-1)th child.
        val indexChildCategory2 = appCategoryIndex?.childCategory2 ?: 0
        var indexChildCategory3 = appCategoryIndex?.childCategory3 ?: 0

        val appCategoryInfo: ArrayList<ParentCategoryInfo>?
        if (appCategoryIndex?.category?.equals("software", true) == true) {
            appCategoryInfo = it?.softwareCategory
        } else if (appCategoryIndex?.category?.equals("game", true) == true) {
            appCategoryInfo = it?.gameCategory
        } else {
            Log.w(TAG, "observableLiveData para1 invalid.")
            // Returns true when the index names neither software nor game; no request is made in
            // that case.
            return true
        }

        Log.d(TAG, "requestAppListsByCategoryId category: ${appCategoryIndex.category}, tab index: $indexChildCategory2, tab pos: $indexChildCategory3")
        var categoryId: Int
        var parentCategoryId: Int
        var reqType: Int
        // Example: childCategory2 = 1 and childCategory3 = 0 take ids from appCategoryInfo[1].
        // With childCategory3 = 2, they come from appCategoryInfo[1].childCategoryList[1].
        if (indexChildCategory3 == 0) {
            categoryId = appCategoryInfo!![indexChildCategory2].categoryId
            parentCategoryId = appCategoryInfo[indexChildCategory2].parentCategoryId
            reqType = appCategoryInfo[indexChildCategory2].reqType
        } else {
            indexChildCategory3 -= 1
            categoryId = appCategoryInfo!![indexChildCategory2].childCategoryList[indexChildCategory3].categoryId
            reqType = appCategoryInfo[indexChildCategory2].childCategoryList[indexChildCategory3].reqType
            parentCategoryId =
                appCategoryInfo[indexChildCategory2].childCategoryList[indexChildCategory3].parentCategoryId
        }

        // Stored in fields so that the retry handler and load-more requests reuse the same
        // category.
        mReqType = reqType
        mRequesetCategoryId = categoryId
        mParentCategoryId = parentCategoryId
        requestData()
        return false
    }

    private fun getAppsInfoByCategory(reqType: Int, categoryId: Int, parentCategoryId: Int) {
        Log.d(TAG, "getAppsInfoByCategory, categoryId: $categoryId")
        // The loading state is shown only after this check, so reaching the last page leaves the
        // layout as it was.
        if (lastPage) {
            Log.d(TAG, "getAppsInfoByCategory. It's the last page no need request data.")
            return
        }
        // From here, every result or failure replaces this LOADING state on loadingLayout.
        loadingLayout!!.setNetWorkState(NetworkState.LOADING)

        val requestAppInfoByCategory = GetAppInfoByCategoryReq(
            categoryId,
            parentCategoryId,
            reqType,
            mContextData?.toByteArray(),
            10
        )
        // The repository call is passed as a function reference together with its request, and the
        // false flag is forwarded to the cache factory.
        val appResource = ApiRepository.appStoreService::getAppInfoByCategory
        MemoryCacheRepoFactory.INSTANCE.getCachedLiveDataResource(
            appResource,
            requestAppInfoByCategory,
            false
        ).run {
            // 避免多次收到消息导致界面重复添加数据
            removeObservers(this@CategoryListFragment)
            // Observation is tied to the fragment lifecycle. A LOADING status shows the spinner,
            // and ERROR or any unlisted status shows NONET with the retry set up in requestData.
            observe(this@CategoryListFragment, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        Log.d(
                            TAG,
                            "requestAppListsByCategoryId ApiSuccessResponse"
                        )
                        // Time elapsed since the application's recorded start time, logged only.
                        val coldTime = (SystemClock.elapsedRealtime() - BaseApplication.getApplication().startTime)
                        Log.d("amosye", "AppInfoByCategory ${coldTime} ms")
                        // From now on, becoming visible again no longer triggers requestData.
                        mIsFirstLoadAppList = false
                        val appInfoByCategoryRsp = it.data as AppInfoByCategory?
                        Log.d(TAG, "requestAppListsByCategoryId detail (next: ${appInfoByCategoryRsp?.hasNext}, contextData: ${GsonUtils.spGson.toJson(appInfoByCategoryRsp?.contextData)}, size: ${appInfoByCategoryRsp?.appDetails?.size})")

                        firstPage = false

                        appInfoByCategoryRsp?.run {
                            // A next page is assumed only when hasNext is 1 and the response also
                            // carries a non-empty cursor. Example: hasNext 1 with empty
                            // contextData is treated as the last page, and later calls to
                            // getAppsInfoByCategory return early.
                            if (hasNext == 1 && this.contextData.isNotEmpty()) {
                                lastPage = false
                                // The cursor from this response is what the next request sends as
                                // its context data.
                                mContextData = this.contextData.asList()
                                refreshLayout!!.finishLoadMore(true)
                                refreshLayout!!.setEnableLoadMore(true)
                            } else {
                                lastPage = true
                                refreshLayout!!.finishLoadMoreWithNoMoreData()
                                refreshLayout!!.setEnableLoadMore(false)
                            }
                            // Called after the paging state is updated; firstPage was set to false
                            // just above.
                            categoryItemAdapter!!.setDataList(mCategory!!, appDetails, firstPage)

                            loadingLayout!!.setNetWorkState(NetworkState.LOADED)
                        } ?: let {
                            // A successful status without a response body is shown the same way as
                            // a network failure.
                            loadingLayout!!.setNetWorkState(NetworkState.NONET)

                            Log.w(TAG, "requestAppListsByCategoryId detail null.")
                        }
                    }
                    Status.ERROR -> {
                        Log.d(
                            TAG,
                            "requestAppListsByCategoryId ApiErrorResponse." + "${it.errorCode}, msg: ${it.message}"
                        )
                        loadingLayout!!.setNetWorkState(NetworkState.NONET)
                    }
                    Status.LOADING -> {
                        loadingLayout!!.setNetWorkState(NetworkState.LOADING)
                    }
                    else -> {
                        Log.d(TAG, "requestAppListsByCategoryId else.")
                        loadingLayout!!.setNetWorkState(NetworkState.NONET)
                    }
                }
            })
        }
    }

    private fun stringToByteList(str: String?): List<Byte> {
        // The list is returned for both branches, and callers convert it back with toByteArray
        // when building a request.
        val byteString = ArrayList<Byte>()
        if (str?.isNotEmpty() == true) {
            for (b in byteString) {
                byteString.add(b)
            }
            Log.d(TAG, "stringToByteList $byteString")
            return byteString
        } else {
            return byteString
        }
    }

    companion object {
        /**
         * Used as the log tag throughout this class.
         */
        val TAG: String = "CategoryListFragment"

        /**
         * JvmOverloads generates Java overloads that omit categoryIndex and tag, which then take
         * null and -1.
         */
        @JvmOverloads
        fun newInstance(
            mode: String,
            category: String,
            categoryIndex: AppCategoryIndex? = null,
            tag: Int = -1
        ): CategoryListFragment {
            val fragment = CategoryListFragment()
            val bundle = Bundle()
            // Empty strings, a null index and a tag of -1 are left out of the bundle, so onCreate
            // sees those keys as absent.
            if (!TextUtils.isEmpty(mode)) {
                bundle.putString("category_mode", mode)
            }
            if (!TextUtils.isEmpty(category)) {
                bundle.putString("category", category)
            }
            if (categoryIndex != null) {
                // Stored as a Parcelable; onCreate reads it back with a safe cast to
                // AppCategoryIndex, giving null for any other type.
                bundle.putParcelable("child_category_list_index", categoryIndex)
            }
            if (tag != -1) {
                bundle.putInt("tag", tag)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
