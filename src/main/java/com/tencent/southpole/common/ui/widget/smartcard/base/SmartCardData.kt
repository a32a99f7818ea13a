package com.tencent.southpole.common.ui.widget.smartcard.base

/**
 * Raw card payload as the server sends it: the key/value map of one card, the view card id
 * ([tag]) that picks the delegate, the card id and the card's title.
 * [com.tencent.southpole.common.ui.widget.smartcard.base.adapter.SmartAdapter] turns it into an
 * [InnerCardData] through the delegate's convertDataType.
 */
open class SmartCardData @JvmOverloads constructor(
    val data: Map<String, String>?,
    val tag: String,
    val cardId: String = "",
    val cardName: String = ""
)
