/*
 * runCatchException logs any Exception and returns the default instead. timeCounter prints the
 * elapsed time, but only after the block returns normally.
 */
package com.tencent.southpole.common.model.extentions

import com.tencent.southpole.common.utils.TimeCounter
import com.tencent.southpole.common.utils.log.Log

inline fun <R> runCatchException(defaultValue: R? = null, block: () -> R): R? {
    var result = defaultValue
    try {
        result = block()
    } catch (e: Exception) {
        Log.e("call remote service", e)
    }
    return result
}

fun <R> timeCounter(operation: String, block: () -> R): R {
    val timeCounter = TimeCounter()
    return block().also { timeCounter.printConsumedTime("", operation) }
}
