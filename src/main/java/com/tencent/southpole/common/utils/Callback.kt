/*
 * Listener with two outcomes: a result on success, an exception on failure.
 */
package com.tencent.southpole.common.utils

interface Callback<T> {

    fun onComplete(result: T)

    fun onException(e: Exception?)
}
