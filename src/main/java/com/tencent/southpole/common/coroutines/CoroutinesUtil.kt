/*
 * Turns callback-style functions into suspend functions: each toSuspendFunc overload passes its
 * arguments and a Callback to the wrapped function through awaitCallback, which suspends until the
 * Callback reports, then returns the result or throws.
 */
package com.tencent.southpole.common.coroutines

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 将一个包含异步回调的函数变为suspend函数
 */
fun <T> toSuspendFunc(fn: (Callback<T>) -> Unit): suspend () -> T = {
    awaitCallback { callback ->
        fn(callback)
    }
}

/**
 * 将一个包含异步回调的函数变为suspend函数
 */
fun <A, T> toSuspendFunc(fn: (A, Callback<T>) -> Unit): suspend (A) -> T = { a ->
    awaitCallback { callback ->
        fn(a, callback)
    }
}

/**
 * 将一个包含异步回调的函数变为suspend函数
 */
fun <A, B, T> toSuspendFunc(fn: (A, B, Callback<T>) -> Unit): suspend (A, B) -> T = { a, b ->
    awaitCallback { callback ->
        fn(a, b, callback)
    }
}

/**
 * 挂起直到回调返回结果或异常
 */
suspend fun <T> awaitCallback(block: (Callback<T>) -> Unit): T =
    suspendCancellableCoroutine { continuation ->
        block(
            object : Callback<T> {
                override fun onComplete(result: T) {
                    // The empty onCancellation lambda means a result that arrives after the
                    // coroutine was cancelled is simply dropped, with no cleanup.
                    continuation.resume(result) {}
                }

                override fun onException(e: Exception?) {
                    if (e != null) {
                        continuation.resumeWithException(e)
                    } else {
                        // A failure reported with a null exception is turned into an
                        // IllegalStateException, so the caller is not left suspended.
                        continuation.resumeWithException(
                            IllegalStateException("Callback reported failure without an exception")
                        )
                    }
                }
            }
        );
    }
