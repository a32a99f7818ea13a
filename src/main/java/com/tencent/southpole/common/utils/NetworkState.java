/*
 * Each constant holds a fixed text passed to its constructor, which getMsg returns unchanged, e.g.
 * NONET_FROMCACHE gives NonetFromCache.
 */
package com.tencent.southpole.common.utils;

/**
 * Load state of a screen's data: loading, loaded, no network, nothing to show, or no network with
 * cached data shown.
 */
public enum NetworkState {
    LOADING("Loading"),
    LOADED("Loaded"),
    NONET("Nonet"),
    NOTHING("Nothing"),
    NONET_FROMCACHE("NonetFromCache");

    private final String msg;

    NetworkState(String msg) {
        this.msg = msg;
    }

    /** Short name of the state, for logs; NONET is "Nonet". */
    public String getMsg() {
        return msg;
    }
}
