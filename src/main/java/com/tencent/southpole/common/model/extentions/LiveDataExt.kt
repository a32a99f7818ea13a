/*
 * Passes one LiveData value to a handler, after which the observation ends by itself.
 */
package com.tencent.southpole.common.model.extentions

import androidx.lifecycle.LiveData

fun <T> LiveData<T>.observeOnce(onChangeHandler: (T) -> Unit) {
    val wrapper = OneTimeObserver<T>(onChangeHandler)
    observe(wrapper, wrapper)
}
