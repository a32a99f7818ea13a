/*
 * An Observer that ignores the first dropEvent Boolean updates and forwards later ones to
 * onLoginStateChanged.
 */
package com.tencent.southpole.common.model.repositories

import androidx.lifecycle.Observer

abstract class LoginResultObserver(val dropEvent: Int) : Observer<Boolean> {
    var onChangeCount = 1
    override fun onChanged(t: Boolean?) {
        // With dropEvent 1, the first call (count 1) is dropped and the second (count 2) is
        // forwarded.
        if (onChangeCount > dropEvent) {
            onLoginStateChanged(t)
        }
        onChangeCount++
    }

    abstract fun onLoginStateChanged(t: Boolean?)
}
