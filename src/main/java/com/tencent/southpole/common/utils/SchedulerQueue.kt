/*
 * Collects items enqueued from any thread and hands them to the subclass's customImpl as one
 * batch, at most once per interval milliseconds. Each enqueue and each delayed flush runs on one
 * single-thread dispatcher, so list, schedule and customTime are touched from that thread only.
 * While schedule is set, further enqueues only add to the pending list.
 */
package com.tencent.southpole.common.utils

import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext

abstract class SchedulerQueue<D>(val interval: Long, val LAZY_MODE: Boolean) {
    val list: MutableList<D> = mutableListOf()
    var schedule = false
    var customTime: Long = 0L
    var threadContext: ExecutorCoroutineDispatcher = newSingleThreadContext("SchedulerQueueThread")
    fun enqueue(d: D) = enqueue(listOf(d))
    fun enqueue(d: Collection<D>) {
        GlobalScope.launch(threadContext) {
            val now = System.currentTimeMillis()
            list.addAll(d)
            if (!schedule) {
                if (LAZY_MODE) {
                    // Lazy mode always waits a full interval before flushing
                    schedule = true
                    GlobalScope.launch(threadContext) {
                        delay(interval)
                        doCustomImmediately()
                    }
                } else {
                    if (now - customTime > interval) {
                        doCustomImmediately()
                    } else {
                        schedule = true
                        GlobalScope.launch(threadContext) {
                            // Waits until one interval after the last flush. For example, with
                            // interval 1000, customTime 5000 and now 5400, the delay is 600 ms, so
                            // the flush happens at 6000.
                            delay(customTime + interval - now)
                            doCustomImmediately()
                        }
                    }
                }
            }
        }
    }

    abstract fun customImpl(list: List<D>)

    private fun doCustomImmediately() {
        schedule = false
       customTime = System.currentTimeMillis()
        // customImpl receives the live list, which is cleared right after it returns.
        customImpl(list)
        list.clear()
    }
}
