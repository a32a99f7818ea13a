/*
 * Measures wall-clock milliseconds since construction and logs them at verbose level; the start is
 * never reset, so repeated prints report cumulative time.
 */
package com.tencent.southpole.common.utils;

import com.tencent.southpole.common.utils.log.Log;

public class TimeCounter {
    private long mStartTime;

    public TimeCounter() {
        mStartTime = System.currentTimeMillis();
    }

    public void printConsumedTime(String tag, String prefix) {
        long consumed = System.currentTimeMillis() - mStartTime;
        Log.v(tag, prefix + " consume " + consumed + " ms");
    }
}
