/*
 * Tag, id and name are fixed at creation, while data is filled in afterwards and stays null until
 * it is set.
 */
package com.tencent.southpole.common.ui.widget.smartcard.base

/**
 * One row of a smart-card list after conversion: the delegate tag, the card id and name, and the
 * delegate's own view data in [data].
 */
open class InnerCardData(
    val tag: String,
    val cardId: String,
    val cardName: String
) {
    var data: Any? = null
}
