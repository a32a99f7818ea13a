// Stand-in for SmartRefreshLayout 1.x's RefreshState: the states a refresh layout passes through while
// pulling, releasing, refreshing / loading and finishing.
package com.scwang.smartrefresh.layout.constant;

/**
 * The library also has two-level states such as TwoLevel, absent here.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    PullUpToLoad,
    PullDownCanceled,
    PullUpCanceled,
    ReleaseToRefresh,
    ReleaseToLoad,
    RefreshReleased,
    LoadReleased,
    Refreshing,
    Loading,
    RefreshFinish,
    LoadFinish
}
