/*
 * Nested mutable holders for the reply: each Info pairs one game with its gifts, and each Gift
 * lists its items. Both lists start empty, and giftItems starts as null.
 */
package com.tencent.southpole.appstore.service.request

import jce.southpole.GameInfo

/**
 * REQ_GAME_GIFT_INFO reply: the games with gifts not yet received, and giftsStatus 1 when every
 * gift has already been received.
 */
class GameGifts {
    var infos: List<Info> = emptyList()
    var giftsStatus: Int = 0

    class Info {
        var game: GameInfo? = null
        var gifts: List<Gift> = emptyList()
    }

    class Gift {
        var packageId: String? = null
        var packageTitle: String? = null
        var giftStatus: Int = 0
        var giftItems: MutableList<GiftItem>? = null
        var intro: String? = null
    }

    class GiftItem {
        var name: String = ""
    }
}
