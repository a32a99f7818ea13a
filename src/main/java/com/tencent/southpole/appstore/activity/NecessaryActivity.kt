/*
 * Shows categories on the left in rvSort with SortAdapter, and a DetailFragment on the right that
 * lists every category's apps, each group under a header row. Data comes from NecessaryViewModel,
 * and PRELOAD can warm the same cached request before the page opens. Selection runs both ways. A
 * category tap makes setChecked scroll the fragment to that category. The fragment reports its
 * scroll position back through check, which moves the highlight and centres the category row.
 * isMoved makes the first report after a tap leave the tapped highlight alone.
 */
package com.tencent.southpole.appstore.activity

import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.utils.SearchHelper
import com.tencent.southpole.appstore.viewmodel.NecessaryViewModel
import com.tencent.southpole.appstore.widget.coupleView.CheckListener
import com.tencent.southpole.appstore.widget.coupleView.CoupleItemDecoration
import com.tencent.southpole.appstore.widget.coupleView.DetailFragment
import com.tencent.southpole.appstore.widget.coupleView.SortAdapter
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.repositories.MemoryCacheRepoFactory
import com.tencent.southpole.common.model.search.HotWordType
import com.tencent.southpole.common.model.search.SearchEntrySource
import com.tencent.southpole.common.model.vo.Status
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout
import com.tencent.southpole.common.utils.NetworkState
import com.tencent.southpole.widgets.actionbar.CustomActionBar

import jce.southpole.GetEssentialAppReq
import jce.southpole.OperateAppInfo

/**
 * "Essential apps" page (router host essential): categories on the left, their apps on the
 * right, the two lists kept in step as in TencentActivity.
 */
class NecessaryActivity : BaseActivity(), CheckListener {
    companion object {
        /**
         * Used as the node name and as the source reported when search opens from the action bar.
         */
        val TAG: String = NecessaryActivity::class.java.simpleName

        /**
         * Starts the cached request before the page opens; the empty observer keeps the cached
         * LiveData active so the result is in memory when the page observes it.
         */
        val PRELOAD: (Map<String, String>) -> Boolean = {
            MemoryCacheRepoFactory.INSTANCE.getCachedLiveDataResource(
                ApiRepository.getAppStoreService()::getEssentialApp,
                GetEssentialAppReq(),
                false
            ).observeForever { }
            true
        }
    }

    private lateinit var viewModel: NecessaryViewModel
    private lateinit var loadingLayout: LoadingLayout
    private lateinit var rvSort: RecyclerView
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var sortAdapter: SortAdapter
    /**
     * Set in onCreate right after the adapter; the tap handler ignores taps while it is still
     * null.
     */
    private var detailFragment: DetailFragment? = null
    /**
     * Kept for computing flat indexes in setChecked; names holds one category name per entry, in
     * the same order.
     */
    private var infoList: List<OperateAppInfo> = listOf()
    private val names = arrayListOf<String>()
    /**
     * Set by a category tap. The next check(…, false) from the fragment then skips moving the
     * highlight once and clears the flag.
     */
    private var isMoved = false
    /**
     * The category tapped last; setChecked(…, true) tags the decoration with it.
     */
    private var targetPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_necessary)
        setNodeName(TAG)
        viewModel = ViewModelProviders.of(this).get(NecessaryViewModel::class.java)
        val actionBar = findViewById<CustomActionBar>(R.id.action_bar)
        actionBar.setActionBarTitle("装机必备")
        actionBar.setBackButtonListener { finish() }
        actionBar.setRightButtonListener {
            UserActionReport.reportSearchComeSource(TAG)
            SearchHelper.getInstance().enterSearch(this, HotWordType.TYPE_APP, "", SearchEntrySource.NECESS)
        }
        loadingLayout = findViewById(R.id.south_layout)
        // Stays in the loading state until the first result arrives.
        loadingLayout.setNetWorkState(NetworkState.LOADING)
        loadingLayout.setNetOperation(object : LoadingLayout.INetOperation {
            override fun retryLoad() {
                loadingLayout.setNetWorkState(NetworkState.LOADING)
                // A retry puts the layout back into loading and runs the request path again
                // through bindOb.
                bindOb()
            }
        })

        rvSort = findViewById(R.id.rv_sort)
        layoutManager = LinearLayoutManager(this)
        rvSort.layoutManager = layoutManager
        sortAdapter = SortAdapter(this, names) { _, position ->
            if (detailFragment != null) {
                isMoved = true
                targetPosition = position
                setChecked(position, true)
            }
        }
        rvSort.adapter = sortAdapter

        detailFragment = DetailFragment().also {
            it.setListener(this)
            // Registers this activity as the fragment's CheckListener, so the fragment can call
            // check.
            supportFragmentManager.beginTransaction().add(R.id.lin_fragment, it).commit()
        }
        bindOb()
    }

    private fun bindOb() {
        viewModel.reGetNecessaryData().observe(this, Observer {
            when (it.status) {
                // FROM_MEM is the memory-cache answer, which PRELOAD may already have filled; it
                // is handled exactly like a network success.
                Status.SUCCESS, Status.FROM_MEM -> {
                    // A null payload counts as no apps and leads to the empty state.
                    infoList = it.data?.apps ?: listOf()
                    names.clear()
                    // One name per category, in server order, so a category's index is the same in
                    // infoList, names and the left list.
                    infoList.forEach { info -> names.add(info.categoryName) }
                    sortAdapter.setData(names)
                    detailFragment?.bindOb(infoList)
                    loadingLayout.setNetWorkState(
                        if (infoList.isEmpty()) NetworkState.NOTHING else NetworkState.LOADED
                    )
                }
                // Any error shows the no-network state with its retry; other statuses such as
                // loading change nothing.
                Status.ERROR -> loadingLayout.setNetWorkState(NetworkState.NONET)
                else -> {
                }
            }
        })
    }

    /**
     * isCheck true means a category was chosen and the detail list must jump; false means the
     * detail list's scroll reached pos.
     */
    private fun setChecked(pos: Int, isCheck: Boolean) {
        if (isCheck) {
            sortAdapter.setCheckedPosition(pos)
            // flat index in the detail list: the apps of the earlier categories plus one header each
            var flatIndex = pos
            // Example: with categories of 3 and 5 apps, pos 2 gives 2 + 3 + 5 = 10, the header row
            // of the third category.
            for (i in 0 until pos) {
                flatIndex += infoList[i].appInfos.size
            }
            detailFragment?.setData(flatIndex)
            // The tag uses targetPosition, the last tapped category, which equals pos when the
            // call comes from the tap handler.
            CoupleItemDecoration.setCurrentTag(targetPosition.toString(), true)
            CoupleItemDecoration.setClick(true)
        } else {
            if (isMoved) {
                isMoved = false
            } else {
                sortAdapter.setCheckedPosition(pos)
            }
            CoupleItemDecoration.setCurrentTag(pos.toString(), false)
        }
        // getChildAt takes an index among the attached rows, so the adapter position is shifted by
        // the first visible one; an off-screen row gives null and no scroll.
        val itemView = rvSort.getChildAt(pos - layoutManager.findFirstVisibleItemPosition())
        if (itemView != null) {
            // Scrolls by the row's top minus half the list height, bringing the row's top to the
            // middle; for example, top 900 in a 1200 px list scrolls 300 px down.
            rvSort.smoothScrollBy(0, itemView.top - rvSort.height / 2)
        }
    }

    /**
     * The fragment's flag is passed straight through as isCheck.
     */
    override fun check(position: Int, isScroll: Boolean) {
        setChecked(position, isScroll)
    }
}
