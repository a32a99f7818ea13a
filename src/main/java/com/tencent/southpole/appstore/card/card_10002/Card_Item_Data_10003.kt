/*
 * Pairs one preview image URL with the card's full screenshot URL list.
 */
package com.tencent.southpole.appstore.card.card_10002

class Card_Item_Data_10003(
    var preview: String?,
    var snapshotsUrlList: ArrayList<String>
)
