/*
 * Batches keyed updates from any thread onto the main dispatcher and flushes them through
 * sendBroadcast, at most once per interval. Both notifyCustom overloads merge into one shared map.
 * If the last flush is older than interval they flush at once, otherwise they schedule a single
 * delayed flush. The schedule and customTime fields are only touched on the main thread and stop
 * further calls from adding more timers.
 */
package com.tencent.southpole.common.model.download.Shark

import com.tencent.southpole.common.utils.log.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Collects products and hands them to [sendBroadcast] at most once per [interval] milliseconds.
 */
abstract class ScheduledCustomer<K, D>(val interval: Int) {
    /**
     * Pending entries since the last flush; a newer value for the same key replaces the older one.
     */
    private val product = mutableMapOf<K, D>()

    /**
     * Time in milliseconds of the last flush; starting at 0 lets the first call flush immediately.
     */
    var customTime = 0L
    var schedule = false

    fun notifyCustom(key: K, data: D, reboot: Boolean = false) {
        GlobalScope.launch(Dispatchers.Main) {
            val current = System.currentTimeMillis()
            Log.v(TAG, "notifyCustom $current")
            product[key] = data
            Log.v(TAG, "add product $key $data")
            if (!schedule) {
                if (current - customTime > interval) {
                    Log.v(TAG, "doCustom immediately")
                    doCustom(reboot)
                } else {
                    schedule = true
                    Log.v(TAG, "launchCustom after a delay")
                    GlobalScope.launch(Dispatchers.Main) {
                        // Waits until interval has passed since the last flush: last flush at
                        // 1000, interval 500 and a call at 1200 give a 300 ms delay.
                        delay(customTime + interval - current)
                        Log.v(TAG, "doCustom after a delay")
                        doCustom(reboot)
                    }
                }
            } else {
                Log.v(TAG, "already schedule")
            }
        }
    }

    fun notifyCustom(map: Map<K, D>, reboot: Boolean = false) {
        GlobalScope.launch(Dispatchers.Main) {
            val current = System.currentTimeMillis()
            Log.v(TAG, "notifyCustom map $current")
            product.putAll(map)
            if (!schedule) {
                if (current - customTime > interval) {
                    Log.v(TAG, "doCustom immediately map")
                    doCustom(reboot)
                } else {
                    schedule = true
                    Log.v(TAG, "launchCustom after a delay map")
                    GlobalScope.launch(Dispatchers.Main) {
                        delay(customTime + interval - current)
                        Log.v(TAG, "doCustom after a delay map")
                        doCustom(reboot)
                    }
                }
            } else {
                Log.v(TAG, "already schedule map")
            }
        }
    }

    private fun doCustom(reboot: Boolean) {
        // Reset first so that calls after this flush can start a new timer.
        schedule = false
        customTime = System.currentTimeMillis()
        product.forEach {
            Log.v(TAG, "custom product ${it.key} ${it.value}")
        }
        sendBroadcast(product, reboot)
        // The same mutable map was passed to sendBroadcast, so it becomes empty here and should
        // not be kept by the callee.
        product.clear()
    }

    abstract fun sendBroadcast(map: Map<K, D>, reboot: Boolean)

    companion object {
        const val TAG = "ScheduledCustomer"
    }
}
