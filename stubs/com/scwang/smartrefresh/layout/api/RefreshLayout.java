// Stand-in for SmartRefreshLayout 1.x's RefreshLayout: the refresh layout as its listeners, header
// and footer are handed it.
package com.scwang.smartrefresh.layout.api;

/**
 * Empty here, unlike the library's RefreshLayout, which declares the setters and finish calls.
 */
public interface RefreshLayout {
}
