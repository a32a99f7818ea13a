/*
 * Holds one entry's icon, name, type and package name, all nullable.
 */
package com.tencent.southpole.appstore.card.card_10002

class Card_Item_Data_10022(
    var icon: String?, var name: String?, var type: String?, var pkgName: String?
)
