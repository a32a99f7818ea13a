/*
 * Runs each due timer task picked out by the bits of the TIMER_TYPE extra, in a fixed order: the
 * pushed task, then the daily and config order tasks, then the update task. The next job is
 * scheduled by setJobScheduler only when no update bit is set. Example: TIMER_TYPE 6 calls
 * handleOrderTask with false and then with true, and ends with setJobScheduler.
 */
package com.tencent.southpole.appstore.service

import android.app.job.JobParameters
import android.app.job.JobService
import com.tencent.southpole.common.model.strategy.OrderGameStrategyManager
import com.tencent.southpole.common.model.strategy.OrderManager

/**
 * Runs the job that OrderGameStrategyManager.setJobScheduler schedules. TIMER_TYPE carries the
 * timers that fell due together: 1 update, 2 config, 4 daily, 8 pushed.
 */
class OrderGameJobService : JobService() {

    override fun onStartJob(params: JobParameters): Boolean {
        val timerType = params.extras.getInt("TIMER_TYPE")
        val strategy = OrderGameStrategyManager.instance
        if (timerType and 8 != 0) OrderManager.instance.startTaskFromPushedAlarm()
        if (timerType and 4 != 0) strategy.handleOrderTask(this, false)
        if (timerType and 2 != 0) strategy.handleOrderTask(this, true)
        // The update task schedules the next job itself once the config has loaded.
        if (timerType and 1 != 0) strategy.handleUpdateTask(this) else strategy.setJobScheduler()
        // Returning false reports the job as finished as soon as this method returns, so the
        // system does not wait for any work that these calls start.
        return false
    }

    override fun onStopJob(params: JobParameters): Boolean = false
}
