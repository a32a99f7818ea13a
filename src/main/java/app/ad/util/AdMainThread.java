/*
 * One main-thread Handler and one single-thread executor are created when the class loads and are
 * shared by every caller.
 */
package app.ad.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Thread helpers of the ad code: post queues on the main looper, postImmediate and runOnUiThread
 * run at once when already on the main thread, runInBackground uses one worker thread.
 */
public class AdMainThread {
    /**
     * Bound to the main looper, so posted tasks run on the UI thread in the order they were
     * posted.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * One worker runs background tasks one at a time in submission order, so a slow task delays
     * all later ones; nothing here shuts it down.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void postImmediate(Runnable runnable) {
        // Comparing loopers tells whether the caller is on the main thread; there the task runs
        // synchronously before this method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void runOnUiThread(Runnable runnable) {
        postImmediate(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        WORKER.execute(runnable);
    }
}
