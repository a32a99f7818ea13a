/*
 * Runs each Runnable once after a delay, or repeatedly, on one shared daemon timer thread. At most
 * one pending task is kept per Runnable, so scheduling it again replaces its earlier schedule.
 */
package com.tencent.halley.common.base;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class TimerUtil {

    private Timer timer;
    /**
     * A one-shot entry stays here after it has run, until it is cancelled or rescheduled.
     */
    private Map<Runnable, TimerTask> taskMap = new ConcurrentHashMap<>();

    private static TimerUtil sInstance = new TimerUtil();

    public static TimerUtil getInstance() {
        return sInstance;
    }

    private TimerUtil() {
        timer = new Timer(ThreadFactory.obtainThreadName("ConnectionTimer"), true);
    }

    public void updateSchedule(final Runnable runnable, long delayTime) {
        updateSchedule(runnable, false, delayTime);
    }

    public void updateScheduleRepeat(final Runnable runnable, long timerInterval) {
        updateSchedule(runnable, true, timerInterval);
    }

    private void updateSchedule(final Runnable runnable, boolean repeat, long delayTime) {
        // Locking on the Runnable serializes cancel and reschedule of that Runnable, while other
        // Runnables proceed independently.
        synchronized (runnable) {

            cancel(runnable);

            TimerTask newTask = new TimerTask() {
                @Override
                public void run() {
                    try {
                        runnable.run();
                    } catch (RuntimeException e) {
                        // Keep the shared timer thread alive for other tasks.
                    }
                }
            };

            if (repeat) {
                // The interval serves as both first delay and fixed-delay period. A negative
                // delay, or an interval of zero when repeating, makes Timer throw.
                timer.schedule(newTask, delayTime, delayTime);
            } else {
                timer.schedule(newTask, delayTime);
            }
            taskMap.put(runnable, newTask);
        }
    }

    public boolean cancel(Runnable runnable) {
        synchronized (runnable) {
            TimerTask timerTask = taskMap.get(runnable);
            if (timerTask != null) {
                taskMap.remove(runnable);
                // Returns false for a one-shot task that has already run; an unregistered Runnable
                // counts as success.
                return timerTask.cancel();
            }
        }
        return true;
    }
}
