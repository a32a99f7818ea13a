package com.tencent.southpole.common.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

object LiveDataUtils {
    /**
     * Lets Java callers use the observerSkip extension.
     */
    fun <T> observerSkip(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>, skip: Int) {
        liveData.observerSkip(owner, observer, skip)
    }
}
