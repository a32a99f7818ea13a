/*
 * A MutableLiveData of ApiResponse that also carries two thread-safe AtomicBoolean flags, both
 * initially false.
 */
package com.tencent.southpole.common.model.api

import androidx.lifecycle.MutableLiveData

import java.util.concurrent.atomic.AtomicBoolean

open class RetryLiveData<R> : MutableLiveData<ApiResponse<R>>() {
    var started = AtomicBoolean(false)
    val retry = AtomicBoolean(false)
}
