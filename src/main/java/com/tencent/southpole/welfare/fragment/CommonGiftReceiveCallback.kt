/*
 * Handles the refreshed card returned after a common gift claim. It redraws the claim button from
 * the gift's new text and status, with the same ClickCallbackIfLogin as its click action. It then
 * hands the unwrapped card to the section-specific updater.
 */
package com.tencent.southpole.welfare.fragment

import android.widget.Button

import com.qq.taf.jce.JceStruct
import com.tencent.southpole.common.model.vo.welfare.jce.ext.CommonCardWrapper
import com.tencent.southpole.common.model.vo.welfare.jce.ext.getCommonGiftInfo

import kotlin.Unit
import kotlin.Function1

internal class CommonGiftReceiveCallback(
    private val fragment: GPassZoneCardListFragment,
    private val getGiftButton: Button,
    private val itemId: String,
    private val clickCallbackIfLogin: ClickCallbackIfLogin,
    private val updateViewCallback: Function1<JceStruct, Unit>
) :
    Function1<CommonCardWrapper, Unit> {
    override fun invoke(it: CommonCardWrapper) {
        // Both non-null assertions mean a wrapper with no card or no gift info throws here.
        val realCard = it.toRealCard<JceStruct>()!!
        val commonGiftInfo = realCard.getCommonGiftInfo()!!
        fragment.displayGetGiftButton(
            getGiftButton,
            commonGiftInfo.btnText,
            commonGiftInfo.status,
            itemId,
            function = clickCallbackIfLogin
        )
        updateViewCallback.invoke(realCard)
    }
}
