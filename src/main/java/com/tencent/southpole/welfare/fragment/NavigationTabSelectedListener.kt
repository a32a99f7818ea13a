/*
 * Scrolls the card list to the card that matches a tab the user selects, looking up the target
 * view by the tab's tag in the fragment's navigation map. A selection made by code sets
 * programSelectTab first, and the listener clears that flag instead of scrolling.
 */
package com.tencent.southpole.welfare.fragment

import com.google.android.material.tabs.TabLayout
import com.tencent.southpole.common.utils.log.Log

class NavigationTabSelectedListener(private val fragment: GPassZoneCardListFragment) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        Log.d("tab ${tab?.text} is selected")
        if (tab == null) {
            return
        }
        // The flag is cleared here, so it suppresses only the single next selection.
        if (fragment.programSelectTab) {
            Log.d("now it's program select tab, so no need to smooth scroll, tab: ${tab.text}")
            fragment.programSelectTab = false
            return
        }

        Log.d("tab ${tab.text} need to smooth scroll ")
        val view = fragment.navigationCardItemIdToViewMap[tab.tag]
        if (view != null) {
            Log.d("tab ${tab.text} find dest view , need to scroll...")
            fragment.smoothScrollToContentView(view)
        } else {
            Log.d("tab ${tab.text} can not find dest view no need to scroll...")
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
