package com.tencent.southpole.appstore.card.card_10002

/**
 * One category tag of the 10007 card: its name, icon and the page it opens.
 */
class Card_Item_Data_10007(
    var tag: String,
    var icon: String,
    var jumpUrl: String
)
