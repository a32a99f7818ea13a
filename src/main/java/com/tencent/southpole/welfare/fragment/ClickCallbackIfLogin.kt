/*
 * Packages what is needed to claim a common gift so the fragment can run it later as a no-argument
 * action. Invoking it asks the fragment to receive the gift named by its group id and main title.
 */
package com.tencent.southpole.welfare.fragment

import android.widget.Button

import com.qq.taf.jce.JceStruct
import com.tencent.southpole.common.model.vo.welfare.jce.ext.CommonCardWrapper

import jce.southpole.GPassGameZoneGift

import kotlin.Unit
import kotlin.Function0
import kotlin.Function1

class ClickCallbackIfLogin(
    private val fragment: GPassZoneCardListFragment,
    private val commonGiftInfo: GPassGameZoneGift,
    private val card: CommonCardWrapper,
    private val getGiftButton: Button,
    private val itemId: String,
    private val updateViewCallback: Function1<JceStruct, Unit>
) : Function0<Unit> {
    override fun invoke() {
        // Passing this object into the result callback lets the redrawn button keep this same
        // claim action for its next click.
        fragment.receiveGPassGift(
            commonGiftInfo.giftGroupId,
            commonGiftInfo.mainTitle,
            commonGiftInfo,
            card,
            CommonGiftReceiveCallback(
                fragment,
                getGiftButton,
                itemId,
                this,
                updateViewCallback
            )
        )
    }
}
