/*
 * Watches page changes in the app detail pager and reports an article tab click to user analytics
 * whenever the selected page carries the article tab title; scroll callbacks are left empty.
 */
package com.tencent.southpole.appstore.fragment

import androidx.viewpager.widget.ViewPager
import com.tencent.southpole.appstore.adapter.TopPagerAdapter
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.utils.log.Log

class AppDetailPageChangeListener(private val topPagerAdapter: TopPagerAdapter,
                                  private val fragment: AppDetailFragment) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        val pageTitle = topPagerAdapter.getPageTitle(position)
        Log.d(AppDetailFragment.TAG, "onPageSelected position:$position pageTitle:$pageTitle")
        // The title is matched with equals against the literal tab text, so renaming that tab in
        // the adapter stops the report, and a null title never matches.
        if (pageTitle != null && pageTitle == "资讯") {
            UserActionReport.reportArticleTabClick(fragment.packageName,
                    fragment.operateAppDetail?.appDetail?.appName)
        }
    }


}
