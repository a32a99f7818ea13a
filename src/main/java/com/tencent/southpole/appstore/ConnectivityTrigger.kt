/*
 * Event trigger behaviour that clears the HttpDNS cache each time it fires; EventTriggerInitBlock
 * registers it for connectivity changes.
 */
package com.tencent.southpole.appstore

import android.content.Context

import com.tencent.southpole.common.model.okhttp.SpDns
import com.zero.eventtrigger.event.BaseEventKey
import com.zero.eventtrigger.triggers.SingleBehavior

class ConnectivityTrigger : SingleBehavior() {
    override fun onTrigger(context: Context, key: BaseEventKey) {
        SpDns.HTTP_DNS.clearCache()
    }

}
