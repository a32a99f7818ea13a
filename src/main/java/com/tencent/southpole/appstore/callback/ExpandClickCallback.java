/*
 * Declares a single no-argument click callback for callers to implement.
 */
package com.tencent.southpole.appstore.callback;

public interface ExpandClickCallback {
    /**
     * Click
     */
    void onClick();
}
