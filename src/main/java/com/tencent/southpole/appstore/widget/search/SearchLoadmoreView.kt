/*
 * Supplies the adapter library's load-more footer for search lists, giving the search layout plus
 * the ids of its loading, failed and end views for the base class to switch between.
 */
package com.tencent.southpole.appstore.widget.search

import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.tencent.southpole.appstore.R

class SearchLoadmoreView: LoadMoreView() {
    override fun getLayoutId(): Int {
        return R.layout.layout_search_loadmore
    }

    override fun getLoadEndViewId(): Int {
        return R.id.search_load_more_end
    }

    override fun getLoadFailViewId(): Int {
        return R.id.search_load_more_failed
    }

    override fun getLoadingViewId(): Int {
        return R.id.search_loading
    }
}
