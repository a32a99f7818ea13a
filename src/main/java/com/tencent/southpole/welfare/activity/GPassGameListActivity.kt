/*
 * Screen listing GPass games across three level tabs, each with its own ViewPager and TabLayout.
 * getViewModel, called from the base onCreate, also stores the GPassGameListViewModel in
 * viewModel, so the field is set before this onCreate uses it after super. onCreate binds the
 * layout and starts loading. It can preselect a level tab from an intent extra and connects each
 * pager to the sort-tag LiveData for its level. It logs the time from creation until
 * displayContentView reports true.
 */
package com.tencent.southpole.welfare.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.common.utils.urlbuilder.UrlBuilder
import com.tencent.southpole.welfare.R
import com.tencent.southpole.welfare.adapters.GPassGameListPagerAdapter
import com.tencent.southpole.welfare.databinding.ActivityGpassGameListBinding
import com.tencent.southpole.welfare.viewmodel.GPassBaseViewModel
import com.tencent.southpole.welfare.viewmodel.GPassGameListViewModel

class GPassGameListActivity : GPassBaseActivity() {

    companion object {
        val TAG: String = GPassGameListActivity::class.java.simpleName
        const val HOST = "gpassgamelist"

        const val KEY_SELECT_LEVEL_TAB_INDEX = "KEY_SELECT_LEVEL_TAB_INDEX"

        /**
         * Builds an sppage URL with host gpassgamelist. When tabIndex is given, it is added under
         * KEY_SELECT_LEVEL_TAB_INDEX as text; for example, tabIndex 2 adds the value "2".
         */
        fun genJumpUrl(tabIndex: Int? = null): String {
            val urlBuilder = UrlBuilder.empty()
                .withScheme("sppage")
                .withHost(HOST)
            if (tabIndex != null) {
                return urlBuilder.addParameter(KEY_SELECT_LEVEL_TAB_INDEX, "$tabIndex").toString()
            }
            return urlBuilder.toString()
        }
    }

    private lateinit var viewModel: GPassGameListViewModel

    override fun getViewModel(): GPassBaseViewModel {
        return ViewModelProviders.of(this).get(GPassGameListViewModel::class.java).also {
            viewModel = it
        }
    }

    private var mCreateTime:Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // The time is taken before super.onCreate, so the logged load time includes the base-class
        // setup.
        mCreateTime = System.currentTimeMillis()

        super.onCreate(savedInstanceState)
        val dataBinding = DataBindingUtil.setContentView<ActivityGpassGameListBinding>(
            this,
            R.layout.activity_gpass_game_list
        ).also {
            it.lifecycleOwner = this
            it.viewModel = viewModel
        }
        viewModel.loadData()
        // The extra is read as a string and parsed with toInt, so text that is not a number throws
        // NumberFormatException; an empty string is skipped.
        intent.getStringExtra(KEY_SELECT_LEVEL_TAB_INDEX)?.let {
            if (it.isNotEmpty()) {
                val index = it.toInt()
                viewModel.selectGameLevelTab(index)
                Log.d("select tab index : $index")
            }
        }

        initView(dataBinding)

        //观察页面是否加载完成，加载完成即打印耗时
        viewModel.displayContentView.observe(this, Observer {
            if(it){
                Log.d("gpass game list activity load finish cost : ${(System.currentTimeMillis() - mCreateTime)} ms")
            }
        })
    }

    private fun initView(dataBinding: ActivityGpassGameListBinding) {
        // The third argument is the level index passed to getLevelSortTag, 0 to 2 for the three
        // pagers.
        setupViewerPager(dataBinding.viewPager1, dataBinding.tabLayout1, 0)
        setupViewerPager(dataBinding.viewPager2, dataBinding.tabLayout2, 1)
        setupViewerPager(dataBinding.viewPager3, dataBinding.tabLayout3, 2)
    }

    private fun setupViewerPager(viewPager: ViewPager, tabLayout: TabLayout, index: Int) {
        tabLayout.setupWithViewPager(viewPager)
        // The tabs stay scrollable until the first sort-tag list arrives.
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        val pagerAdapter = GPassGameListPagerAdapter(supportFragmentManager)
        viewPager.adapter = pagerAdapter
        // On each emission the tab mode follows the tag count: 3 tags gives MODE_FIXED and 7 gives
        // MODE_SCROLLABLE. A null list counts as 0 and is still passed to updatePages.
        viewModel.getLevelSortTag(index).observe(this, Observer { sortTagArray ->
            val tagCount = sortTagArray?.size ?: 0
            if (tagCount <= 5) { // <= 5的情况就不需要滚动了
                tabLayout.tabMode = TabLayout.MODE_FIXED
            } else {
                tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            }
            pagerAdapter.updatePages(sortTagArray)
        })
    }
}
