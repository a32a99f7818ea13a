/*
 * Every method writes through android.util.Log under TAG; the sEnableDebugLog flag set by
 * setEnableDebugLog gates all of them except e(msg, tr).
 */
package com.selrevo.method.call.lib.sensitive.utils;

import android.util.Log;

/**
 * Logging of the sensitive-API library under one tag. Lines are written only while debug logging
 * is enabled, unless the call forces them; errors with an exception are always written.
 */
public class LogUtils {
    private static final String TAG = "Mati";
    /**
     * volatile so a change made on one thread takes effect for logging on every other thread.
     */
    private static volatile boolean sEnableDebugLog = false;

    public static void setEnableDebugLog(boolean enable) {
        sEnableDebugLog = enable;
    }

    public static void d(String msg) {
        d(msg, false, false);
    }

    public static void d(String msg, boolean force, boolean printStack) {
        if (sEnableDebugLog || force) {
            // With printStack, a new Throwable captures the current call stack, which is appended
            // after a line break.
            Log.d(TAG, printStack ? msg + '\n' + Log.getStackTraceString(new Throwable()) : msg);
        }
    }

    public static void i(String msg) {
        if (sEnableDebugLog) {
            Log.i(TAG, msg);
        }
    }

    public static void e(String msg) {
        e(msg, false);
    }

    public static void e(String msg, boolean force) {
        if (sEnableDebugLog || force) {
            Log.e(TAG, msg);
        }
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, msg, tr);
    }

    /**
     * Logs the stack of the calling thread.
     */
    public static void printStack() {
        if (sEnableDebugLog) {
            // The logged stack has printStack itself as its top frame, because the Throwable is
            // created here.
            Log.d(TAG, Log.getStackTraceString(new Throwable()));
        }
    }
}
