// Stand-in for SmartRefreshLayout 1.x's RefreshFooter: the view shown below the content while loading more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {

    /** Told when there is, or is no longer, more data; returns true if the footer shows that itself. */
    boolean setNoMoreData(boolean noMoreData);
}
