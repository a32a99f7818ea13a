/*
 * Hosts the category screens and picks the fragment for its container from the intent's
 * category_mode extra. Home mode gets a tab fragment, list mode gets a list fragment titled for
 * software or games, and child mode gets a tab fragment positioned by tab index and tab position.
 * The category extra, defaulting to software, also decides the search type when the right
 * action-bar button is tapped. In child mode the title follows CategoryViewModel's category data,
 * and loadAppListView lets callers push an app list into the same container.
 */
package com.tencent.southpole.appstore.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.fragment.CategoryAppListFragment
import com.tencent.southpole.appstore.fragment.CategoryListFragment
import com.tencent.southpole.appstore.fragment.CategoryTabFragment
import com.tencent.southpole.appstore.utils.SearchHelper
import com.tencent.southpole.appstore.viewmodel.CategoryViewModel
import com.tencent.southpole.common.model.search.HotWordMap
import com.tencent.southpole.common.model.search.HotWordType
import com.tencent.southpole.common.model.search.SearchEntrySource
import com.tencent.southpole.common.model.vo.AppCategoryIndex
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.common.utils.urlbuilder.UrlBuilder
import com.tencent.southpole.widgets.actionbar.CustomActionBar

class AppCategoryActivity : BaseActivity() {

    companion object {
        val TAG = "AppCategoryActivity"

        const val MODE_TAB_HOME = "tab_home"
        const val MODE_TAB_CHILD = "tab_chile"
        const val MODE_LIST_NO_TAB = "list_no_tab"

        const val CATEGORY_SOFTWARE = "software"
        const val CATEGORY_GAME = "game"
        const val CATEGORY_CHILD = "child_category"

        const val KEY_TAB_INDEX = "tab_index"
        const val KEY_TAB_POS = "tab_pos"
        const val CHILD_CATEGORY_INDEX = "child_category_list_index"
        const val KEY_CATEGORY = "category"
        const val KEY_CATEGORY_MODE = "category_mode"

        const val HOST = "appcategory"

        /**
         * Builds a page-scheme URI with host appcategory and the four values as parameters. A null
         * tabIndex or tabPos becomes the text "null", because Int?.toString() returns "null" for
         * null.
         */
        fun forStatUri(mode: String?, category: String?, tabIndex: Int?, tabPos: Int?): String {
            return UrlBuilder
                .empty()
                .withScheme(com.tencent.southpole.common.model.router.Router.SCHEME_PAGE)
                .withHost(HOST)
                .addParameter(KEY_CATEGORY_MODE, mode)
                .addParameter(KEY_CATEGORY, category)
                .addParameter(KEY_TAB_INDEX, tabIndex.toString())
                .addParameter(KEY_TAB_POS, tabPos.toString())
                .toString()
        }
    }

    private var customActionBar: CustomActionBar? = null
    private var mCategoryViewModel: CategoryViewModel? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate.")
        setContentView(R.layout.category_layout)

        val intent = intent
        val mode = intent.getStringExtra(KEY_CATEGORY_MODE)
        // A missing category falls back to software, which then drives both the search type and
        // the child-mode title list.
        val category = intent.getStringExtra(KEY_CATEGORY) ?: CATEGORY_SOFTWARE

        customActionBar = findViewById(R.id.actionbar)
        customActionBar!!.setBackButtonListener { this.popFragment() }
        customActionBar!!.setRightButtonListener {
            UserActionReport.reportSearchComeSource(category)
            val searchType = getSearchType(mode, category)
            // The empty string starts search with no query. If the category hot-word map has no
            // entry for the search type, the entry source falls back to CATEGORY.
            SearchHelper.getInstance().enterSearch(
                this,
                searchType,
                "",
                HotWordMap.getMap_category()[searchType] ?: SearchEntrySource.CATEGORY
            )
        }
        mCategoryViewModel = ViewModelProviders.of(this).get(
            CategoryViewModel::class.java
        )

        // Tab index and position arrive as string extras. Missing or non-numeric values become 0,
        // so "3" gives 3 and "abc" gives 0.
        val key_tab_index = intent.getStringExtra(KEY_TAB_INDEX)
        val key_tab_index_int = key_tab_index?.toIntOrNull() ?: 0
        val key_tab_pos = intent.getStringExtra(KEY_TAB_POS)
        val key_tab_pos_int = key_tab_pos?.toIntOrNull() ?: 0
        // A null or unrecognised mode adds no fragment, but the LiveData observer below is still
        // registered.
        when (mode) {
            MODE_TAB_HOME -> {
                /**
                 * 首页分类，一级分类
                 */
                val categoryFragment = CategoryTabFragment()
                // Only the mode goes into the arguments; the home tab fragment gets no category or
                // tab position.
                val bundle = Bundle()
                bundle.putString(KEY_CATEGORY_MODE, mode)
                categoryFragment.setArguments(bundle)
                addFragment(
                    categoryFragment,
                    com.qmuiteam.qmui.R.id.container
                )
            }
            MODE_LIST_NO_TAB -> {
                /**
                 * 二级分类，游戏分类和软件分类
                 */
                if (category == CATEGORY_SOFTWARE) {
                    customActionBar!!.setActionBarTitle("软件分类")
                } else if (category == CATEGORY_GAME) {
                    customActionBar!!.setActionBarTitle("游戏分类")
                } else {
                    Log.d(TAG, "onCreate category empty.")
                }
                addFragment(
                    CategoryListFragment.newInstance(mode, category),
                    com.qmuiteam.qmui.R.id.container
                )
            }
            MODE_TAB_CHILD -> {
                addFragment(
                    CategoryTabFragment.newInstance(
                        mode,
                        AppCategoryIndex(category, key_tab_index_int, key_tab_pos_int)
                    ),
                    com.qmuiteam.qmui.R.id.container
                )
            }
        }
        // Registered after the fragment is added, so in child mode the title is replaced once
        // category data arrives.
        observableLiveData(mode, category, key_tab_index_int)
    }

    private fun observableLiveData(
        mode: String?,
        category: String?,
        key_tab_index_int: Int
    ) {
        try {
            mCategoryViewModel!!.appCategoryLiveData.observe(
                this,
                Observer { data ->
                    if (data != null && mode == MODE_TAB_CHILD) {
                        // Any category other than software, including child_category, reads the
                        // game list.
                        val categoryList = if (category.equals(CATEGORY_SOFTWARE)) {
                            data.softwareCategory
                        } else {
                            data.gameCategory
                        }
                        // getOrNull leaves the title unchanged when the index is out of range; for
                        // example, index 5 against a list of 3 entries gives null.
                        val entry = categoryList!!.getOrNull(key_tab_index_int)
                        if (entry != null) {
                            val name = entry.categoryName
                            customActionBar!!.setActionBarTitle(name)
                        }
                    }
                })
        } catch (e: NullPointerException) {
            Log.w(
                TAG,
                "observableLiveData exception " + e.message
            )
        }
    }

    /**
     * Home mode wins regardless of category and gives TYPE_ALL. Otherwise software gives TYPE_APP
     * and game gives TYPE_GAME. Anything else, such as child_category or null, keeps the initial
     * TYPE_ALL.
     */
    private fun getSearchType(mode: String?, category: String?): Int {
        var searchType = HotWordType.TYPE_ALL
        // The mode is compared case-insensitively, but the category checks below are exact
        // matches.
        if (mode != null && mode.equals(MODE_TAB_HOME, ignoreCase = true)) {
            searchType = HotWordType.TYPE_ALL
        } else if (category != null && category == CATEGORY_SOFTWARE) {
            searchType = HotWordType.TYPE_APP
        } else if (category != null && category == CATEGORY_GAME) {
            searchType = HotWordType.TYPE_GAME
        }
        return searchType
    }

    /**
     * Adds a CategoryAppListFragment for the given index to the same container that onCreate
     * fills.
     */
    fun loadAppListView(appCategoryIndex: AppCategoryIndex) {
        addFragment(
            CategoryAppListFragment.newInstance(
                appCategoryIndex
            ),
            com.qmuiteam.qmui.R.id.container
        )
    }
}
