/*
 * Binds a refreshed card to the layout's vipInfo variable. The card is cast to GPassUpVipCard, so
 * any other card type throws ClassCastException.
 */
package com.tencent.southpole.welfare.fragment

import com.qq.taf.jce.JceStruct
import com.tencent.southpole.welfare.databinding.GpassGameSectionUpvipBinding

import jce.southpole.GPassUpVipCard

import kotlin.Unit
import kotlin.Function1

internal class UpVipCardCallback(private val binding: GpassGameSectionUpvipBinding) :
    Function1<JceStruct, Unit> {
    override fun invoke(it: JceStruct) {
        binding.vipInfo = it as GPassUpVipCard
    }
}
