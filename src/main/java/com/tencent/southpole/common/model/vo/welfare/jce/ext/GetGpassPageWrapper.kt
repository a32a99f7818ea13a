/*
 * Wraps a GetGPassPage reply for lookup by card type. Cards are wrapped into CommonCardWrapper
 * once, when the wrapper is built, so a later reassignment of the reply's cards is not seen. Every
 * other property is a getter that reads the reply on each access.
 */
package com.tencent.southpole.common.model.vo.welfare.jce.ext

import com.qq.taf.jce.JceStruct
import jce.southpole.GetGPassPage

data class GetGpassPageWrapper(private val gpassPage: GetGPassPage) {
    val cards = gpassPage.cards.toList().map { CommonCardWrapper(it) }
    val ret get() = gpassPage.ret
    val msg get() = gpassPage.msg
    val pageTitle get() = gpassPage.pageTitle
    val pageSubTitle get() = gpassPage.pageSubTitle
    val pageRule get() = gpassPage.pageRule
    val tagIcon get() = gpassPage.tagIcon
    val context get() = gpassPage.context
    val isEnd get() = gpassPage.isEnd
    val friendShareUrl get() = gpassPage.friendShareUrl
    val zoneShareUrl get() = gpassPage.zoneShareUrl


    /**
     * Gives null when no card has the type, and uses only the first match when several cards share
     * a type.
     */
    fun <T : JceStruct> getCard(type: Int): T? {
        return cards.firstOrNull { it.type == type }?.toRealCard()
    }

    fun hasCard(type: Int): Boolean {
        return cards.any { it.type == type }
    }
}
