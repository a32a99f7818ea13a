/*
 * Collects keyed updates into one pending map and hands the whole batch to the subclass's
 * sendBroadcast no more than about once per interval milliseconds. Both notifyCustom overloads run
 * on the main dispatcher and merge their data into the map. Each then either flushes at once, if
 * the interval has passed since the last flush, or starts one delayed flush. The schedule flag
 * stops further delayed flushes until doCustom runs.
 */
package com.tencent.southpole.common.model.download

import com.tencent.southpole.common.utils.log.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Send all values of a Map data by an interval.
 */
abstract class ScheduledCustomer<K, D> constructor(val interval: Int) {

    /**
     * Time of the last flush in ms; starting at 0 means the first notification flushes at once.
     */
    var customTime:Long = 0
    var schedule = false
    /**
     * Pending entries; a later value for the same key replaces the earlier one.
     */
    private val product = mutableMapOf<K, D>()

    fun notifyCustom(key: K, data: D, reboot:Boolean = false) {
        // Running on Main keeps every access to product, schedule and customTime on one thread.
        GlobalScope.launch(Dispatchers.Main) {
            val now = System.currentTimeMillis()
            Log.v(TAG, "notifyCustom $now")
            product[key] = data
            Log.v(TAG, "add product $key $data")
            if (!schedule) {
                if (now - customTime > interval) {
                    Log.v(TAG, "doCustom immediately")
                    doCustom(reboot)
                } else {
                    // Calls made while this is set only add entries, and their reboot value is
                    // dropped.
                    schedule = true
                    Log.v(TAG, "launchCustom after a delay")
                    GlobalScope.launch(Dispatchers.Main) {
                        // Example: customTime 1000, interval 500, now 1200 gives a delay of 300,
                        // so the flush happens at 1500.
                        delay(customTime + interval - now)
                        Log.v(TAG, "doCustom after a delay")
                        doCustom(reboot)
                    }
                }
            } else {
                Log.v(TAG, "already schedule")
            }
        }
    }


    fun notifyCustom(map: MutableMap<K, D>, reboot: Boolean = false) {
        GlobalScope.launch(Dispatchers.Main) {
            val now = System.currentTimeMillis()
            Log.v(TAG, "notifyCustom map $now")
            product.putAll(map);
            if (!schedule) {
                if (now - customTime > interval) {
                    Log.v(TAG, "doCustom immediately map")
                    doCustom(reboot)
                } else {
                    schedule = true
                    Log.v(TAG, "launchCustom after a delay map")
                    GlobalScope.launch(Dispatchers.Main) {
                        delay(customTime + interval - now)
                        Log.v(TAG, "doCustom after a delay map")
                        doCustom(reboot)
                    }
                }
            } else {
                Log.v(TAG, "already schedule map")
            }
        }
    }

    internal fun doCustom(reboot:Boolean) {
        schedule = false
        customTime = System.currentTimeMillis()
        for ((k, v) in product) {
            Log.v(TAG, "custom product $k $v")
        }
        // The live map is cleared right after, so implementations must copy anything they keep.
        sendBroadcast(product, reboot)
        product.clear()
    }

    abstract fun sendBroadcast(map: MutableMap<K, D>, reboot: Boolean)

    companion object {
        const val TAG = "ScheduledCustomer"
    }

}
