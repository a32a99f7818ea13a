/*
 * Binds refreshed surprise card data to its section. displayJitterAnim on the box icon gets true
 * only while the surprise's status is STATUS_CAN_RECEIVE.
 */
package com.tencent.southpole.welfare.fragment

import com.qq.taf.jce.JceStruct
import com.tencent.southpole.common.model.vo.welfare.jce.ext.GPassGameZoneGiftStatus
import com.tencent.southpole.welfare.databinding.GpassGameSectionSurpriseBinding

import jce.southpole.GPassGameZoneSurprise

import kotlin.Unit
import kotlin.Function1

internal class SurpriseCardCallback(
    private val binding: GpassGameSectionSurpriseBinding,
    private val fragment: GPassZoneCardListFragment
) : Function1<JceStruct, Unit> {
    override fun invoke(it: JceStruct) {
        // The cast throws if a card of another type arrives.
        val surprise = it as GPassGameZoneSurprise
        binding.surpriseInfo = surprise
        val ivIcon = binding.ivBox
        fragment.displayJitterAnim(ivIcon, surprise.commonInfo.status == GPassGameZoneGiftStatus.STATUS_CAN_RECEIVE)
    }
}
