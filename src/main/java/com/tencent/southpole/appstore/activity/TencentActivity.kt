/*
 * Shows a two-pane category screen: a RecyclerView of category names on the left and a
 * DetailFragment holding every category's apps on the right, both fed from the TencentViewModel
 * response. onCreate sets the loading state, then initView wires the action bar, layout manager
 * and retry. initData then builds the adapter, adds the fragment and calls bindOb, which fills
 * names and app groups on success or shows no-network otherwise. Selection syncs both ways: a left
 * tap calls setChecked with true and moves the fragment to a flattened index, while the fragment
 * reports back through check.
 */
package com.tencent.southpole.appstore.activity

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.utils.SearchHelper
import com.tencent.southpole.appstore.viewmodel.TencentViewModel
import com.tencent.southpole.appstore.widget.coupleView.CheckListener
import com.tencent.southpole.appstore.widget.coupleView.CoupleItemDecoration
import com.tencent.southpole.appstore.widget.coupleView.DetailFragment
import com.tencent.southpole.appstore.widget.coupleView.SortAdapter
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.search.HotWordType
import com.tencent.southpole.common.model.search.SearchEntrySource
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout
import com.tencent.southpole.common.model.repositories.MemoryCacheRepoFactory
import com.tencent.southpole.common.utils.NetworkState
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.widgets.actionbar.CustomActionBar

import jce.southpole.GetTencentAppInfoReq
import jce.southpole.OperateAppInfo

class TencentActivity : BaseActivity(), CheckListener {
    companion object {
        val TAG: String = TencentActivity::class.java.simpleName
        /**
         * Observes the cached getTencentAppInfo LiveData with a no-op observer that is never
         * removed, so it stays active and its request runs before any screen exists. The map
         * argument is ignored and the result is always true.
         */
        val PRELOAD: (Map<String, String>) -> Boolean = {
            MemoryCacheRepoFactory.INSTANCE
                .getCachedLiveData(
                    ApiRepository.appStoreService::getTencentAppInfo,
                    GetTencentAppInfoReq()
                )
                .observeForever { }
            true
        }
    }

    lateinit var viewModel: TencentViewModel
    lateinit var loadingLayout: LoadingLayout
    private lateinit var customActionBar: CustomActionBar
    private lateinit var mContext: Context
    private var mSortDetailFragment: DetailFragment? = null
    private lateinit var rvSort: RecyclerView
    private lateinit var mLinearLayoutManager: LinearLayoutManager
    private lateinit var mSortAdapter: SortAdapter
    /**
     * Set by a left-list tap; the next check call with isScroll false only clears it, so that call
     * does not re-select the left item.
     */
    private var isMoved = false
    /**
     * Last tapped left position; setChecked with true passes this, not pos, to
     * CoupleItemDecoration.
     */
    private var targetPosition = 0
    private var infoList: MutableList<OperateAppInfo> = mutableListOf()
    /**
     * Category names in the same order as infoList, so a left-list index is also an index into
     * infoList; the adapter is given this same list instance.
     */
    val list = arrayListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_necessary)
        findViewById<CustomActionBar>(R.id.action_bar).setActionBarTitle("腾讯")
        loadingLayout = findViewById(R.id.south_layout)
        loadingLayout.setNetWorkState(NetworkState.LOADING)

        viewModel = ViewModelProviders.of(this).get(TencentViewModel::class.java)
        mContext = this
        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initView() {
        customActionBar = findViewById(R.id.action_bar)
        customActionBar.setBackButtonListener { finish() }
        customActionBar.setRightButtonListener {
            UserActionReport.reportSearchComeSource("TencentActivity")
            SearchHelper.getInstance().enterSearch(this,
                HotWordType.TYPE_APP, "", SearchEntrySource.APP_TENCENT)
        }
        //  绑定listView
        rvSort = findViewById(R.id.rv_sort)
        mLinearLayoutManager = LinearLayoutManager(mContext)
        rvSort.layoutManager = mLinearLayoutManager

        loadingLayout.setNetOperation(object : LoadingLayout.INetOperation {
            override fun retryLoad() {
                loadingLayout.setNetWorkState(NetworkState.LOADING)
                bindOb()
            }
        })
    }

    private fun initData() {

        // Taps are ignored while mSortDetailFragment is null; createFragment, called next, sets
        // it.
        mSortAdapter = SortAdapter(mContext, list) { _, position ->
            if (null != mSortDetailFragment) {
                isMoved = true
                targetPosition = position
                setChecked(position, true)
            }
        }

        rvSort.adapter = mSortAdapter

        createFragment()
        bindOb()
    }

    private fun bindOb() {
        // reGetTencentData is asserted non-null; retryLoad calls bindOb again, adding an observer
        // to whatever LiveData it then returns.
        val data = viewModel.reGetTencentData()!!
        data.observe(this, Observer {
            when (it) {
                is ApiSuccessResponse -> run {
                    // Cleared first so a repeated response does not append duplicate names.
                    list.clear()
                    infoList = it.body.apps
                    for (e in it.body.apps) {
                        list.add(e.categoryName)
                        mSortAdapter.setData(list)
                    }
                    mSortDetailFragment?.bindOb(infoList)
                    //延迟200ms再设置为加载完成状态
                    loadingLayout.postDelayed({
                        loadingLayout.setNetWorkState(NetworkState.LOADED)
                    }, 200)
                }
                else -> {
                    loadingLayout.setNetWorkState(NetworkState.NONET)
                }
            }
        })
    }

    fun createFragment() {
        val ft = supportFragmentManager.beginTransaction()
        // The null check keeps a repeated call from adding a second fragment.
        if (null == mSortDetailFragment) {
            mSortDetailFragment = DetailFragment()
            mSortDetailFragment?.setListener(this)
            ft.add(R.id.lin_fragment, mSortDetailFragment!!)
            ft.commit()
        }
    }

    private fun setChecked(pos: Int, ischeck: Boolean) {
        Log.d("p-------->", pos.toString())
        if (infoList.size > pos) {
            // The size check skips naming when pos is past the loaded groups, as before the first
            // response.
            setNodeName("${TAG}:" + infoList[pos].categoryName)
        }
        var flatIndex = 0
        //是否从左侧点击
        if (ischeck) {
            mSortAdapter.setCheckedPosition(pos)

            // flatIndex is the index of category pos in the detail list: the app counts of all
            // earlier categories plus one header per category. Example: groups of 3 and 2 apps,
            // pos 2 gives 3+2+2 = 7.
            if (pos > 0) {
                var i = 0
                var j = 0
                while (i < pos) {
                    j += infoList[i].appInfos.size
                    i++
                }
                flatIndex = j
            }
            flatIndex += pos
            mSortDetailFragment?.setData(flatIndex)
            // Uses targetPosition, which equals pos for a left-list tap but is the previous tap
            // when check(position, true) comes from the fragment.
            CoupleItemDecoration.setCurrentTag(targetPosition.toString(), true)
            CoupleItemDecoration.setClick(true)
        } else {
            // Scroll-driven path: right after a tap only the flag is cleared; otherwise the left
            // list follows the fragment to pos.
            if (isMoved) {
                isMoved = false
            } else {
                mSortAdapter.setCheckedPosition(pos)
            }
            CoupleItemDecoration.setCurrentTag(pos.toString(), false)
        }
        moveToCenter(pos)
    }

    /**
     * 被选中时局中处理
     */
    private fun moveToCenter(position: Int) {
        //将选中的item居中
        val itemView =
            rvSort.getChildAt(position - mLinearLayoutManager.findFirstVisibleItemPosition())
        // getChildAt takes a child index, so the adapter position is shifted by the first visible
        // position; an off-screen item gives null and nothing scrolls.
        if (null != itemView) {
            // Scrolls so the item's top lands at the vertical middle: top 900 in a 1200-high list
            // gives y = 300, moving the top to 600.
            val y =
                itemView.top - rvSort.height / 2
            rvSort.smoothScrollBy(0, y)
        }
    }

    /**
     * CheckListener callback from the fragment; isScroll is passed through as the checked flag of
     * setChecked.
     */
    override fun check(position: Int, isScroll: Boolean) {
        setChecked(position, isScroll)
    }
}
