package com.tencent.southpole.appstore.card.card_40004

/**
 * 礼包数据。包括礼包的名称、图像、描述、标题颜色、描述颜色
 *
 */
data class Card_Gift_Item_Data_40004(
    var giftUrl: String,
    val giftName: String,
    val giftSubName: String,
    val headingColor: Int,
    val subheadingColor: Int,
)
