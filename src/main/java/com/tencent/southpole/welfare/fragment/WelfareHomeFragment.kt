package com.tencent.southpole.welfare.fragment

import org.greenrobot.eventbus.EventBus

/**
 * Unregisters the holder from EventBus when it is finalized.
 */
fun WelfareHomeFragment.GameCardHolder.finalize() {
    EventBus.getDefault().unregister(this)
}
