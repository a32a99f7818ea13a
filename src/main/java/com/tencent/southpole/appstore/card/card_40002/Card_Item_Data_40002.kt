/*
 * Holds one gift cell's image URL, name, shared text color, count text and date label.
 */
package com.tencent.southpole.appstore.card.card_40002

data class Card_Item_Data_40002
    (
                           var giftUrl: String,
                           val giftName: String,
                           val textColor: Int,
                           val giftCount : String,
                           val date: String
                        )
