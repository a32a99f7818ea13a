/*
 * Holds one gift's image URL, name, text colour and count text.
 */
package com.tencent.southpole.appstore.card.card_40001

data class Card_Item_Data_40001(
    var giftUrl: String,
    val giftName: String,
    val textColor: Int,
    val giftCount: String
)
