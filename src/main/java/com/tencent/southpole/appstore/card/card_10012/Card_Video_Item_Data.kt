/*
 * Holds one video's cover and play URLs, aspect ratio and size.
 */
package com.tencent.southpole.appstore.card.card_10012

data class Card_Video_Item_Data (
    var videoPicUrl: String,
    var videoPlatUrl: String,
    val aspect: Float = 0f,
    val videoSize: Long = 0,
)
