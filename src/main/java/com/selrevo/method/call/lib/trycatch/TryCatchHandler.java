/*
 * Stores one handler, replaced by each call to the setter.
 */
package com.selrevo.method.call.lib.trycatch;

/**
 * Holds the app-wide handler for caught exceptions.
 */
public class TryCatchHandler {
    /**
     * volatile so a handler set on one thread is seen by all threads.
     */
    private static volatile HandleCatchException sHandler;

    public static void setCatchExceptionHandler(HandleCatchException handler) {
        sHandler = handler;
    }
}
