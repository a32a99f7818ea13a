/*
 * Registers two ad dialog callbacks with the ad data manager: one for ad resource items, one for
 * SDK popups.
 */
package com.tencent.southpole.appstore

import com.tencent.southpole.common.adv.AdvDataManager

object AdvDialogInitBlock : () -> Unit {

    override fun invoke() {
        AdvDataManager.getInstance().setShowAdvRunnable(AdvDialogShowRef)
        AdvDataManager.getInstance().setShowSdkAdvRunnable(AdvSdkDialogShowRef)
    }

}
