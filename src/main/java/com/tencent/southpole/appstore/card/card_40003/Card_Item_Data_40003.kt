/*
 * Holds one gift name and the text color used to show it.
 */
package com.tencent.southpole.appstore.card.card_40003

data class Card_Item_Data_40003(
    val gift: String,
    val textColor: Int
)
