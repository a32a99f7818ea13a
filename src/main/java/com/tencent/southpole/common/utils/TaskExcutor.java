/*
 * Posts runnables either to the main looper or to one lazily created background HandlerThread. All
 * async work therefore runs one task at a time, in posting order, on that single thread.
 */
package com.tencent.southpole.common.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Runs tasks on one background HandlerThread or on the main thread, optionally delayed; a task
 * still waiting can be taken back with removeTask.
 */
public class TaskExcutor {
    private static final Handler sUiHandler = new Handler(Looper.getMainLooper());
    private static Handler sAsyncHandler;

    /**
     * Creates and starts the background thread on first use. It is synchronized so that concurrent
     * first calls share one thread; the thread is never quit.
     */
    private static synchronized Handler asyncHandler() {
        if (sAsyncHandler == null) {
            HandlerThread thread = new HandlerThread("TaskExcutor");
            thread.start();
            sAsyncHandler = new Handler(thread.getLooper());
        }
        return sAsyncHandler;
    }

    public static void executeOnAsyncThread(Runnable task) {
        asyncHandler().post(task);
    }

    public static void executeOnAsyncThreadDelay(Runnable task, long delayMillis) {
        // The delay is measured on the uptime clock, so time spent in deep sleep is not counted.
        asyncHandler().postDelayed(task, delayMillis);
    }

    public static void executeOnUiThread(Runnable task) {
        sUiHandler.post(task);
    }

    public static void executeOnUiThread(Runnable task, long delayMillis) {
        sUiHandler.postDelayed(task, delayMillis);
    }

    public static void removeTask(Runnable task) {
        sUiHandler.removeCallbacks(task);
        // Removing from both handlers means the caller need not know where the task was posted.
        // This call also starts the background thread if it was not running yet.
        asyncHandler().removeCallbacks(task);
    }
}
