/*
 * Binds a refreshed card to the identity section layout. The struct is cast to
 * GPassGameZoneIdentity, so a card of any other type throws ClassCastException.
 */
package com.tencent.southpole.welfare.fragment

import com.qq.taf.jce.JceStruct
import com.tencent.southpole.welfare.databinding.GpassGameSectionIdentityBinding

import jce.southpole.GPassGameZoneIdentity

import kotlin.Unit
import kotlin.Function1

internal class IdentifyCardCallback(private val binding: GpassGameSectionIdentityBinding) :
    Function1<JceStruct, Unit> {
    override fun invoke(it: JceStruct) {
        binding.identityPrivilege = it as GPassGameZoneIdentity
    }
}
