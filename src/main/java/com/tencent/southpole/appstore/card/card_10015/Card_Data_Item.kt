/*
 * Card_Data_Item holds the data for one item in card 10015: a list of articles, one app's
 * SoftCoreInfo, a list of gifts, and the game video's picture, URL, whRadio, file size and
 * background color.
 */
package com.tencent.southpole.appstore.card.card_10015

import com.tencent.southpole.appstore.card.card_10012.Card_Article_Item_Data
import com.tencent.southpole.common.model.vo.SoftCoreInfo
import jce.southpole.GiftInfo

data class Card_Data_Item(
    var articleList: ArrayList<Card_Article_Item_Data>,
    var softCoreInfo: SoftCoreInfo,
    var giftList: ArrayList<GiftInfo>,
    var gameVideoPic: String,
    var gameVideoUrl: String,
    var whRadio: Float,
    var videoFileSize: Long,
    var backgroundColor: Int
)
