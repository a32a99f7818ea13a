/*
 * Callback interface whose single method receives a string message.
 */
package com.tencent.southpole.common.model.predownload

interface SwitchListener {
    fun update(message: String)
}
