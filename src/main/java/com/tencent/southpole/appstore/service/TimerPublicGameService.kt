/*
 * Runs one pass of the order task with false and then stops itself at once; START_NOT_STICKY keeps
 * the system from restarting the service if it is killed, and any work the task started elsewhere
 * carries on.
 */
package com.tencent.southpole.appstore.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.tencent.southpole.common.model.strategy.OrderGameStrategyManager

/**
 * Started by the booked-download timer alarm and when Wi-Fi comes back: polls booked games and
 * order resources, then stops.
 */
class TimerPublicGameService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        OrderGameStrategyManager.instance.handleOrderTask(this, false)
        stopSelf()
        return START_NOT_STICKY
    }
}
