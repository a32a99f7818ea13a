package com.tencent.southpole.common.utils;

/**
 * Load state of a screen's data: loading, loaded, no network, nothing to show, or no network with
 * cached data shown.
 */
public enum NetworkState {
    LOADING,
    LOADED,
    NONET,
    NOTHING,
    NONET_FROMCACHE
}
