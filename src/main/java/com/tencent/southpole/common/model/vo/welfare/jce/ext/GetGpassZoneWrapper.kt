/*
 * Wraps a GetGPassZone reply like the page wrapper. Cards and levelTabs are read once at
 * construction, while the remaining properties are getters that read the reply each time.
 */
package com.tencent.southpole.common.model.vo.welfare.jce.ext

import jce.southpole.GetGPassZone

data class GetGpassZoneWrapper(private val gpassZone: GetGPassZone) {
    val cards = gpassZone.cards.toList().map { CommonCardWrapper(it) }
    /**
     * Holds the reply's own levelTabs reference rather than a wrapped copy like cards.
     */
    val levelTabs = gpassZone.levelTabs
    val ret get() = gpassZone.ret
    val msg get() = gpassZone.msg
    val pageTitle get() = gpassZone.pageTitle
    val pageTag get() = gpassZone.pageTag
    val pageRule get() = gpassZone.pageRule
    val tagIcon get() = gpassZone.tagIcon
    val giftNum get() = gpassZone.giftNum
    val timestamp get() = gpassZone.timestamp
    val gameInfo get() = gpassZone.gameInfo
    val context get() = gpassZone.context
    val isEnd get() = gpassZone.isEnd
    val friendShareUrl get() = gpassZone.friendShareUrl
    val zoneShareUrl get() = gpassZone.zoneShareUrl
}
