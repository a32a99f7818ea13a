/*
 * Holds an article's title, integer type and URL as mutable fields.
 */
package com.tencent.southpole.appstore.card.card_10012

data class Card_Article_Item_Data(
    var articleTitle: String,
    var articleType: Int,
    var articleUrl: String
)
