/*
 * Holds one banner page's image URL, jump URL and title.
 */
package com.tencent.southpole.appstore.card.card_30001

class Card_Item_Data_30001(val imageUrl: String, val jumpUrl: String, val title: String) {

}
