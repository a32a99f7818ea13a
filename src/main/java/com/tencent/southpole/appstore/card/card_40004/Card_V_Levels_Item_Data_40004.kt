package com.tencent.southpole.appstore.card.card_40004

/**
 * gpass等级、描述、包含礼包行
 *
 */
data class Card_V_Levels_Item_Data_40004(
    val gpassName: String,
    val gpassSubName: String,
    val gpassGistList: ArrayList<Card_Gift_Item_Data_40004>
)
