/*
 * Initialises the event trigger framework with the application first, then registers a
 * ConnectivityTrigger for connectivity events.
 */
package com.tencent.southpole.appstore

import com.zero.eventtrigger.event.EventType
import com.zero.eventtrigger.triggers.EventTrigger

class EventTriggerInitBlock(private val application: MainApplication) : () -> Unit {

    override fun invoke() {
        EventTrigger.getInstance().init(application)
        ConnectivityTrigger().registerEvent(EventType.CONNECTIVITY_ACTION)
    }

}
