/*
 * Ties an object's EventBus subscription to a lifecycle: the object is registered with the default
 * bus on create and unregistered on destroy.
 */
package com.tencent.southpole.common.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import org.greenrobot.eventbus.EventBus

class EventBusUtils {

    companion object {
        //通过 LifecycleOwner 自动 register 和 unregister

        fun safeRegister(obj: Any, lifecycleOwner: LifecycleOwner) {
            // An observer added after ON_CREATE still receives ON_CREATE as the lifecycle catches
            // it up, so the registration is not missed.
            lifecycleOwner.lifecycle.addObserver(Wrapper(obj))
        }
    }

    class Wrapper(val obj: Any) : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun lifecycleOnCreate() {
            EventBus.getDefault().register(obj)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun lifecycleOnDestroy() {
            EventBus.getDefault().unregister(obj)
        }
    }
}
