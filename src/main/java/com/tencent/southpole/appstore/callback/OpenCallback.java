/*
 * Declares one no-argument click callback that a caller supplies.
 */
package com.tencent.southpole.appstore.callback;

public interface OpenCallback {
    /**
     * Open
     */
    void onClick();
}
