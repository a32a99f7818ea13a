/*
 * Abstract gate for pre-downloads. Subclasses answer isSwitchOn and push string messages to
 * registered listeners through notify.
 */
package com.tencent.southpole.common.model.predownload

import android.content.Context

import com.tencent.southpole.common.utils.log.Log

abstract class PreDownloadSwitch {
    /**
     * The no-argument constructor leaves this unset, and reading it then throws.
     */
    lateinit var context: Context
    val listeners: MutableList<SwitchListener> = ArrayList<SwitchListener>()

    constructor(c: Context) {
        Log.d("switchdebug", "PreDownloadSwitch constructor")
        context = c
    }

    constructor() {
    }


    /**
     * subStatus defaults to 0.
     */
    abstract fun isSwitchOn(subStatus: Int = 0): Boolean
    abstract val switchName: String
    fun registerListener(switchListener: SwitchListener) {
        listeners.add(switchListener)
    }

    fun unregisterListener(switchListener: SwitchListener) {
        listeners.remove(switchListener)
    }

    /**
     * Listeners are called in registration order, and a listener added twice receives each message
     * twice.
     */
    fun notify(message: String) {
        for (switchListener in listeners) {
            switchListener.update(message)
        }
    }
}
