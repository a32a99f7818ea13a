/*
 * Turns callback-style functions, which report through a Callback, into suspend functions. Each
 * toSuspendFunc overload returns a suspend lambda that, on every call, hands its arguments plus a
 * fresh Callback to the wrapped function through awaitCallback. awaitCallback suspends the caller
 * until that Callback completes.
 */
@file:JvmName("CoroutinesUtilKt")

package com.tencent.southpole.common.utils

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException

fun <T> toSuspendFunc(fn: (callback: Callback<T>) -> Unit): suspend () -> T {
    return {
        awaitCallback<T> {
            fn.invoke(it)
        }
    }
}

/**
 * The JvmName is needed because this extension and the one-argument toSuspendFunc above would
 * otherwise have the same JVM signature.
 */
@JvmName("toSuspendFuncOf") fun <T> ((callback: Callback<T>) -> Unit).toSuspendFunc(): suspend () -> T = toSuspendFunc(this)

/**
 * Wraps a Java-style callback function into a suspend function.
 * @param fn
 */
fun <A, T> toSuspendFunc(fn: (a: A, callback: Callback<T>) -> Unit): suspend (a: A) -> T {
    return { a ->
        awaitCallback<T> {
            fn(a, it)
        }
    }
}

fun <A, B, T> toSuspendFunc(fn: (a: A, b: B, callback: Callback<T>) -> Unit): suspend (a: A, b: B) -> T {
    return { a, b ->
        awaitCallback<T> {
            fn(a, b, it)
        }
    }
}

suspend fun <T> awaitCallback(block: (Callback<T>) -> Unit): T {
    return suspendCancellableCoroutine { cont: CancellableContinuation<T> ->
        val callback = object : Callback<T> {
            override fun onComplete(result: T) {
                // If the coroutine was cancelled first, this result is dropped.
                cont.resume(result) {
                    // nothing to release on cancellation
                }
            }

            override fun onException(e: Exception?) {
                // A null exception still resumes the caller, with an IllegalStateException.
                cont.resumeWithException(
                    e ?: IllegalStateException("Callback reported failure without an exception")
                )
            }
        }
        // block runs at once on the calling thread; completing the callback a second time after it
        // has resumed throws IllegalStateException.
        block.invoke(callback)
    }
}
