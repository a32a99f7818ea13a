/*
 * Shows a screen of three ranking lists in a ViewPager with a sliding tab strip, picked by the
 * "index" intent extra: empty or "home", "soft" or "game". onCreate reads that extra into
 * categoryName, fills the pager adapter with three RankFragment pages, and tints the action bar
 * and tabs for the first page. The page-change listener reads the same categoryName to recolour
 * the bars, set a node name and report each selected tab. categoryName is saved and restored with
 * instance state. The companion PRELOAD hook warms the memory cache for the first list before the
 * screen opens.
 */
package com.tencent.southpole.appstore.activity

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.adapter.RankPagerAdapter
import com.tencent.southpole.appstore.databinding.ActivityRankBinding
import com.tencent.southpole.appstore.fragment.RankFragment
import com.tencent.southpole.appstore.utils.IntentUtils
import com.tencent.southpole.appstore.utils.SearchHelper
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.repositories.MemoryCacheRepoFactory
import com.tencent.southpole.common.model.search.HotWordMap
import com.tencent.southpole.common.model.search.HotWordType
import com.tencent.southpole.common.model.search.SearchEntrySource
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.utils.SpStatusBarHelper
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.widgets.actionbar.CustomActionBar
import com.tencent.tablayout.SlidingTabLayout
import jce.southpole.GetAppRankListInfoReq

class RankActivity : BaseActivity() {

    companion object {
        val PRELOAD: (@JvmSuppressWildcards Map<String, String>) -> @JvmSuppressWildcards Boolean = {
            Log.d("ProLoad", "map size ${it.size} time ${System.currentTimeMillis()}")
            preloadData(it.getOrDefault(KEY_INDEX, ""))
            true
        }

        /**
         * Builds a ten-item request matching the first tab that onCreate adds for each category.
         * For example, "soft" gives categoryId -1 and rankType 4, the same pair as the first soft
         * fragment. Any other index matches no branch, so categoryId and rankType keep whatever
         * the request constructor set.
         */
        private fun preloadData(index: String = "") {
            val req = GetAppRankListInfoReq()
            req.pageSize = 10
            when (index) {
                "" -> {
                    req.categoryId = 0
                    req.rankType = 0
                }
                "home" -> {
                    req.categoryId = 0
                    req.rankType = 0
                }
                "soft" -> {
                    req.categoryId = -1
                    req.rankType = 4
                }
                "game" -> {
                    req.categoryId = -2
                    req.rankType = 7
                }
            }

            // The `!!` throws if the service is null. The empty observer is never removed; it
            // keeps the cached LiveData active so the load runs with no screen observing it.
            MemoryCacheRepoFactory.INSTANCE.getCachedLiveData(
                ApiRepository.getAppStoreService()!!::getAppRankListInfo, req
            ).observeForever { }
        }

        val TAG = RankActivity::class.java.simpleName
        const val HOST = "rank"
        /**
         * The same key names the preload map entry and the intent extra read in onCreate.
         */
        const val KEY_INDEX = "index"
    }

    lateinit var topPagerAdapter: RankPagerAdapter
    lateinit var bind: ActivityRankBinding
    /**
     * Nullable because onRestoreInstanceState copies whatever the bundle holds; onCreate turns a
     * missing extra into "" so the when branches and the `!!` below can rely on it.
     */
    var categoryName: String? = ""


    /**
     * Order matters here: pages are added to the adapter before the pager receives it, the tab
     * strip is bound only after the pager has its adapter, and the listener is attached last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("ProLoad", "onCreate ${System.currentTimeMillis()}")
        setContentView(R.layout.activity_rank)
        SpStatusBarHelper.setStatusBarDarkMode(this)
        topPagerAdapter = RankPagerAdapter(this.supportFragmentManager, this)
        findViewById<CustomActionBar>(R.id.custom_action_bar).setBackButtonListener {
            finish()
        }
        findViewById<CustomActionBar>(R.id.custom_action_bar).setButtonTint(getColor(R.color.C_action_bar_D))
        findViewById<CustomActionBar>(R.id.custom_action_bar).showTitle(true)
        categoryName = IntentUtils.getIntentStringExtra(intent, KEY_INDEX)
        if (categoryName == null) {
            categoryName = ""
        }

        // Only "", "home", "soft" and "game" add pages; any other value leaves the adapter empty.
        // Every branch starts with the C_rank_liuxing colour because page 0 is shown first.
        when(categoryName) {
            "", "home" ->{

                findViewById<CustomActionBar>(R.id.custom_action_bar).setCustomActionBarBackground(getColor(R.color.C_rank_liuxing))
                findViewById<SlidingTabLayout>(R.id.tablayout).setBackgroundColor(getColor(R.color.C_rank_liuxing))
                topPagerAdapter.addFragment(RankFragment.newInstance(rankType = 0, categoryID = 0), "流行榜")
                topPagerAdapter.addFragment(RankFragment.newInstance(rankType = 2, categoryID = 0), "热销榜")
                topPagerAdapter.addFragment(RankFragment.newInstance(rankType = 1, categoryID = 0), "新品榜")
            }
            "soft" ->{
                findViewById<CustomActionBar>(R.id.custom_action_bar).setCustomActionBarBackground(getColor(R.color.C_rank_liuxing))
                findViewById<SlidingTabLayout>(R.id.tablayout).setBackgroundColor(getColor(R.color.C_rank_liuxing))
                topPagerAdapter.addFragment(RankFragment.newInstance(rankType = 4, categoryID = -1), "流行榜")
                topPagerAdapter.addFragment(RankFragment.newInstance(rankType = 5, categoryID = -1), "飙升榜")
                topPagerAdapter.addFragment(RankFragment.newInstance(rankType = 6, categoryID = -1), "新品榜")
            }
            "game" ->{
                findViewById<CustomActionBar>(R.id.custom_action_bar).setCustomActionBarBackground(getColor(R.color.C_rank_liuxing))
                findViewById<SlidingTabLayout>(R.id.tablayout).setBackgroundColor(getColor(R.color.C_rank_liuxing))
                topPagerAdapter.addFragment(RankFragment.newInstance(rankType = 7, categoryID = -2), "流行榜")
                topPagerAdapter.addFragment(RankFragment.newInstance(rankType = 9, categoryID = -2), "热销榜")
                topPagerAdapter.addFragment(RankFragment.newInstance(rankType = 8, categoryID = -2), "新品榜")
            }
        }
        // The search type follows the category, and the entry source comes from the rank hot-word
        // map for that type, falling back to SearchEntrySource.RANK when the map has no entry.
        findViewById<CustomActionBar>(R.id.custom_action_bar).setRightButtonListener{
            UserActionReport.reportSearchComeSource("RankActivity")
            val type = getSearchType(categoryName)
            SearchHelper.getInstance().enterSearch(this, type, "", HotWordMap.getMap_rank()[type] ?: SearchEntrySource.RANK)
        }
        findViewById<ViewPager>(R.id.rank_viewPager).adapter = topPagerAdapter
        findViewById<SlidingTabLayout>(R.id.tablayout).setViewPager(findViewById<ViewPager>(R.id.rank_viewPager))

        // ViewPager does not call onPageSelected for the page that is current when a listener is
        // added, so page 0 gets no callback here.
        findViewById<ViewPager>(R.id.rank_viewPager).addOnPageChangeListener(onPageChangeListener)

        // Reports the first tab by hand, since the listener above will not fire for it.
        UserActionReport.reportRankingClick(categoryName!!,"流行榜")
    }

    /**
     * 输入榜单类型 搜索热词类型 输出
     */
    private fun getSearchType(categoryName: String?) =
        when (categoryName) {
            "game" -> HotWordType.TYPE_GAME
            "soft" -> HotWordType.TYPE_APP
            else -> HotWordType.TYPE_ALL
        }
    /**
     * Reads categoryName on every callback, so its value decides both the colours and the node
     * names.
     */
    private val onPageChangeListener = object : ViewPager.OnPageChangeListener{
        override fun onPageScrollStateChanged(state: Int) {
            Log.w("kaelpueees,", "onPageScrollStateChanged $state")
        }

        // Runs repeatedly while a drag is under way. position is the page at the left edge, so
        // dragging from page 0 toward page 1 keeps setting the page-0 name until page 1 is
        // reached. Positions outside 0..2, or an unknown category, leave the node name unchanged.
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            Log.w("kaelpueees,", "onPageScrolled $position")
            when (categoryName){
                "", "home" -> {
                    when(position){
                        0->{
                            setNodeName("RankActivity:home:流行榜")
                        }
                        1-> {
                            setNodeName("RankActivity:home:热销榜")
                        }
                        2-> {
                            setNodeName("RankActivity:home:新品榜")
                        }
                    }
                }
                "soft" -> {
                    when (position) {
                        0 -> {
                            setNodeName("RankActivity:soft:流行榜")
                        }
                        1-> {
                            setNodeName("RankActivity:soft:飙升榜")
                        }
                        2 ->{
                            setNodeName("RankActivity:soft:新品榜")
                        }
                    }
                }
                "game" ->{
                    when(position){
                        0 -> {
                            setNodeName("RankActivity:game:流行榜")
                        }
                        1 ->{
                            setNodeName("RankActivity:game:热销榜")
                        }
                        2 -> {
                            setNodeName("RankActivity:game:新品榜")
                        }
                    }
                }
            }
        }

        // Recolours the action bar and tab strip for the chosen page. Page 0 is C_rank_liuxing in
        // every category. Page 1 is C_rank_rexiao for home and game but C_rank_biaosheng for soft.
        // Page 2 is C_rank_xinpin in every category.
        override fun onPageSelected(position: Int) {
            Log.w("kaelpueees,", "onPageSelected $position")
            when(categoryName){
                "", "home" -> {
                    when(position){
                        0->{
                            findViewById<CustomActionBar>(R.id.custom_action_bar).setCustomActionBarBackground(getColor(R.color.C_rank_liuxing))
                            findViewById<SlidingTabLayout>(R.id.tablayout).setBackgroundColor(getColor(R.color.C_rank_liuxing))
                        }
                        1-> {
                            findViewById<CustomActionBar>(R.id.custom_action_bar).setCustomActionBarBackground(getColor(R.color.C_rank_rexiao))
                            findViewById<SlidingTabLayout>(R.id.tablayout).setBackgroundColor(getColor(R.color.C_rank_rexiao))
                        }
                        2-> {
                            findViewById<CustomActionBar>(R.id.custom_action_bar).setCustomActionBarBackground(getColor(R.color.C_rank_xinpin))
                            findViewById<SlidingTabLayout>(R.id.tablayout).setBackgroundColor(getColor(R.color.C_rank_xinpin))
                        }
                    }
                }
                "soft" -> {
                    when(position) {
                        0 -> {
                            findViewById<CustomActionBar>(R.id.custom_action_bar).setCustomActionBarBackground(getColor(R.color.C_rank_liuxing))
                            findViewById<SlidingTabLayout>(R.id.tablayout).setBackgroundColor(getColor(R.color.C_rank_liuxing))
                        }
                        1->{
                            findViewById<CustomActionBar>(R.id.custom_action_bar).setCustomActionBarBackground(getColor(R.color.C_rank_biaosheng))
                            findViewById<SlidingTabLayout>(R.id.tablayout).setBackgroundColor(getColor(R.color.C_rank_biaosheng))
                        }
                        2->{
                            findViewById<CustomActionBar>(R.id.custom_action_bar).setCustomActionBarBackground(getColor(R.color.C_rank_xinpin))
                            findViewById<SlidingTabLayout>(R.id.tablayout).setBackgroundColor(getColor(R.color.C_rank_xinpin))
                        }
                    }
                }
                "game" ->{
                    when(position){
                         0 ->{
                             findViewById<CustomActionBar>(R.id.custom_action_bar).setCustomActionBarBackground(getColor(R.color.C_rank_liuxing))
                             findViewById<SlidingTabLayout>(R.id.tablayout).setBackgroundColor(getColor(R.color.C_rank_liuxing))
                         }
                        1 -> {
                            findViewById<CustomActionBar>(R.id.custom_action_bar).setCustomActionBarBackground(getColor(R.color.C_rank_rexiao))
                            findViewById<SlidingTabLayout>(R.id.tablayout).setBackgroundColor(getColor(R.color.C_rank_rexiao))
                        }
                        2->{
                            findViewById<CustomActionBar>(R.id.custom_action_bar).setCustomActionBarBackground(getColor(R.color.C_rank_xinpin))
                            findViewById<SlidingTabLayout>(R.id.tablayout).setBackgroundColor(getColor(R.color.C_rank_xinpin))
                        }
                    }
                }
            }
            // Reports the adapter's title for the selected page, so the report follows whatever
            // titles onCreate passed to addFragment.
            UserActionReport.reportRankingClick(categoryName!!, "${topPagerAdapter.getPageTitle(position)}")
        }

    }
    /**
     * Stores categoryName under "categoryName" so the field can be read back after the activity is
     * recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Log.w("karlputtt","onSaveInstanceState")
        outState.putString("categoryName", categoryName)
    }

    /**
     * Called after onCreate has already built the pages from the intent, so this only overwrites
     * the field the listener reads. If the bundle has no "categoryName" entry, the field becomes
     * null.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        Log.w("karlputtt","onRestoreInstanceState")
        categoryName = savedInstanceState.getString("categoryName")
    }

    /**
     * A plain holder of two mutable Int fields, both defaulting to 0.
     */
    class RankMessageEvent(var ranktype: Int = 0, var type: Int = 0)
}
