package com.tencent.southpole.common.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

// 跳过前 skip 次数据变化，之后的变化才回调 observer
fun <T> LiveData<T>.observerSkip(owner: LifecycleOwner, observer: Observer<in T>, skip: Int) {
    // Starts at 1, so with skip 2 the third delivery is the first forwarded. A value already set
    // counts as a delivery on observe. The wrapper is a new Observer, so removeObserver(observer)
    // will not detach it.
    var onChangeCount = 1
    this.observe(owner, Observer {
        if (onChangeCount > skip) {
            observer.onChanged(it)
        }
        onChangeCount++
    })
}
