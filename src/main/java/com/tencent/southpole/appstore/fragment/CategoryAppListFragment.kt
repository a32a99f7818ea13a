/*
 * Shows one app category as a row of tabs over a pager. The first tab covers the whole category
 * and each further tab one child category. newInstance puts the category index into the arguments,
 * and onCreate reads it back. onViewCreated installs the pager adapter over two shared lists,
 * titles and fragments, then observes the activity-scoped category view model. Each emission
 * rebuilds both lists from the software or game branch and selects the tab named by the index.
 * Selecting a tab moves the pager and sets the activity's node name.
 */
package com.tencent.southpole.appstore.fragment

import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.databinding.CategoryTabFragmentBinding
import com.tencent.southpole.appstore.viewmodel.CategoryViewModel
import com.tencent.southpole.common.model.vo.AppCategoryIndex
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.ui.base.BaseFragment
import com.tencent.southpole.common.utils.log.Log
import com.tencent.tablayout.listener.OnTabSelectListener

class CategoryAppListFragment : BaseFragment() {

    private var mCategoryTabFragmentBinding: CategoryTabFragmentBinding? = null
    private var mCategoryViewModel: CategoryViewModel? = null

    /**
     * Kept in step with mCategoryTitle, with entry i of each belonging to pager page i; the
     * adapter reads both lists directly, so they are refilled together before it is notified.
     */
    private val mFragmentLists = ArrayList<CategoryListFragment>()
    private val mCategoryTitle = mutableListOf<String>()

    /**
     * When the arguments carry no index this stays null, no data is observed and the pager stays
     * empty.
     */
    private var appCategoryIndex: AppCategoryIndex? = null
    private var currentTabIndex: Int = 0
    /**
     * Copied from the index and used only in the node name set when a tab is selected.
     */
    private var category: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate.")

        mActivity = holdingActivity
        if (arguments != null) {
            val bundle = requireArguments()
            appCategoryIndex = bundle.getParcelable("child_category_list_index")
            appCategoryIndex?.run {
                this@CategoryAppListFragment.category = this.category
                Log.d(TAG, "category: $category")
            }
        }
    }

    private fun setupTabCategoryView() {
        mCategoryTabFragmentBinding?.appCategoryViewpage?.run {
            adapter = object : FragmentPagerAdapter(childFragmentManager) {
                override fun getPageTitle(position: Int): CharSequence? {
                    return mCategoryTitle[position]
                }

                override fun getItem(position: Int): Fragment {
                    Log.d(TAG, "getItem position: $position")
                    return mFragmentLists.let {
                        // The adapter's count comes from the titles, so a position past the
                        // fragment list yields null and the !! throws; the fragment list must
                        // never be shorter than the titles.
                        if (position < mFragmentLists.size) {
                            mFragmentLists[position]
                        } else {
                            null
                        }
                    }!!
                }

                override fun getCount(): Int {
                    return mCategoryTitle.size
                }
            }
        }

        mCategoryTabFragmentBinding?.tablayout?.setViewPager(mCategoryTabFragmentBinding?.appCategoryViewpage)

        mCategoryTabFragmentBinding?.tablayout?.run {
            this.setOnTabSelectListener(mOnContextClickListener)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mCategoryTabFragmentBinding = DataBindingUtil.inflate(
                inflater, R.layout.category_tab_fragment, container, false)
        Log.d(TAG, "onCreateView.")
        return mCategoryTabFragmentBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the holding activity, so every fragment of that activity that asks for
        // CategoryViewModel gets the same instance and category data.
        mCategoryViewModel = ViewModelProviders.of(holdingActivity as FragmentActivity).get(CategoryViewModel::class.java)

        setupTabCategoryView()

        appCategoryIndex?.let { observableLiveData(it) }
    }

    private fun observableLiveData(index: AppCategoryIndex) {
        Log.d(TAG, "observableLiveData.")
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // registered again on the next onViewCreated.
        mCategoryViewModel?.appCategoryLiveData?.observe(
                viewLifecycleOwner,
                Observer { allAppCategoryData ->
                    if (allAppCategoryData != null) {
                        try {
                            Log.d(TAG, "observableLiveData $currentTabIndex")
                            Log.d("amosye", "AllCategoryData ${SystemClock.elapsedRealtime() - BaseApplication.getApplication().startTime} ms")

                            // A category equal to "software", ignoring case, reads
                            // softwareCategory and any other value reads gameCategory; a null
                            // category throws and is caught below. childCategory2 picks the parent
                            // entry, so 1 takes the second one.
                            val categoryDataList = if (index.category!!.equals(
                                            "software", true)
                            ) {
                                allAppCategoryData.softwareCategory[index.childCategory2]
                                        .childCategoryList
                            } else {
                                allAppCategoryData.gameCategory[index.childCategory2]
                                        .childCategoryList
                            }
                            // Both lists are cleared on each emission, so a repeated emission
                            // replaces the tabs instead of appending to them.
                            mFragmentLists.clear()
                            mCategoryTitle.clear()
                            // Tab 0 lists the whole category, the following tabs its child categories
                            mCategoryTitle.add("全部")
                            mFragmentLists.add(0, generateFragment(
                                    "tab_chile",
                                    "child_category", index, 0))
                            // Each child gets tab i + 1 after the whole-category tab; with three
                            // child categories, tabs 0 to 3 get fragments built for positions 0,
                            // 1, 2 and 3.
                            for (i in 0..categoryDataList.size - 1) {
                                val categoryData = categoryDataList[i]
                                mCategoryTitle.add(categoryData.categoryName)
                                mFragmentLists.add(i + 1, generateFragment(
                                        "tab_chile",
                                        "child_category", index, i + 1))
                            }
                            // The pager adapter and the tab strip are refreshed separately, each
                            // from the rebuilt lists.
                            mCategoryTabFragmentBinding?.appCategoryViewpage?.adapter?.notifyDataSetChanged()
                            mCategoryTabFragmentBinding?.tablayout?.notifyDataSetChanged()

                            // Posted so the highlight runs after this observer returns, once the
                            // tab strip has been told about the new tabs; the pager below is moved
                            // at once without animation.
                            Handler().post {
                                Log.d(TAG, "run observableLiveData setScrollPosition")
                                mCategoryTabFragmentBinding?.tablayout?.setCurrentTab(appCategoryIndex!!.childCategory3, true)
                            }
                            Log.d(TAG, "appCategoryIndex ${appCategoryIndex!!.childCategory3}")
                            // childCategory3 chooses the opening tab, and 0 is the whole-category
                            // tab.
                            mCategoryTabFragmentBinding?.appCategoryViewpage?.setCurrentItem(
                                    appCategoryIndex!!.childCategory3, false)
                            // Keeps every page other than the current one alive offscreen, so five
                            // titles give a limit of 4 and switching tabs does not recreate the
                            // lists.
                            mCategoryTabFragmentBinding?.appCategoryViewpage?.offscreenPageLimit = mCategoryTitle.size -1
                        } catch (e: NullPointerException) {
                            Log.w(TAG, "observableLiveData  exception: " + e.message)
                        }
                    }
                })
    }

    /**
     * Selecting a tab sets the activity's node name to the category and position, such as
     * "Category:software:2", and moves the pager there without animation; reselecting only logs.
     */
    private val mOnContextClickListener = object : OnTabSelectListener {
        override fun onTabReselect(position: Int) {
            Log.d(TAG, "onTabReselect $position")
        }

        override fun onTabSelect(position: Int) {
            Log.d(TAG, "onTabSelected $position")
            (activity as? BaseActivity)?.run {
                this.setNodeName("Category:${this@CategoryAppListFragment.category}:$position")
            }

            mCategoryTabFragmentBinding?.appCategoryViewpage?.run {
                this.setCurrentItem(position, false)
            }
        }
    }

    private fun generateFragment(mode: String, category: String, index: AppCategoryIndex,
                                 position: Int): CategoryListFragment {
        // A copy is made so each tab's fragment gets its own childCategory3 without changing the
        // index shared by all tabs; mode and category are passed through unchanged.
        val currentIindex = AppCategoryIndex(index)
        Log.d(TAG, "CategoryTabFragment ${currentIindex.childCategory3}, ${currentIindex.childCategory2}")
        currentIindex.childCategory3 = position
        return CategoryListFragment.newInstance(mode, category, currentIindex, position)
    }

    companion object {
        val TAG = "CategoryAppListFragment"

        /**
         * Stores the index under the same argument key that onCreate reads, so the fragment can be
         * rebuilt from its arguments.
         */
        fun newInstance(appCategoryIndex: AppCategoryIndex):
                CategoryAppListFragment =
                CategoryAppListFragment().apply {
                    val bundle = Bundle().apply {
                        putParcelable("child_category_list_index", appCategoryIndex)
                    }
                    this.arguments = bundle
                }
    }
}
