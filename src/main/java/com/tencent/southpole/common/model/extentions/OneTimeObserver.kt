package com.tencent.southpole.common.model.extentions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer

/**
 * Helper class to observe LiveData only once within the observer's lifecycle, like a SingleEvent, basically.
 */
class OneTimeObserver<T>(private val handler: (T) -> Unit) : Observer<T>, LifecycleOwner {
    /**
     * A private lifecycle lets this observer decide when it stops listening, independent of any
     * screen.
     */
    private val lifecycle = LifecycleRegistry(this)

    init {
        lifecycle.run {
            // It must be active before observe() is called, or LiveData would not deliver values.
            handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        }
    }

    override fun getLifecycle(): Lifecycle = lifecycle

    override fun onChanged(t: T) {
        handler(t)
        // Destroying the lifecycle after the first value makes LiveData remove this observer, so
        // the handler runs at most once.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }
}
