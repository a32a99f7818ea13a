/*
 * Splits a gift name of the form name*count into its name and count, and builds a display label
 * from them.
 */
package com.tencent.southpole.common.model.vo.welfare.jce.ext

import jce.southpole.GiftItem

fun GiftItem.pureName(): String {
    return name.substringBeforeLast("*")
}

fun GiftItem.num(): String {
    return name.substringAfterLast("*", "1")
}

fun GiftItem.formattedName(): String {
    val count = name.count { it == '*' }
    // Example: "Gold*10" gives "Gold\nx10". A pure name longer than 6 characters stays on one
    // line, so "GoldCoinPack" gives "GoldCoinPackx1".
    return if (count >= 2) {
        name.replace('*', 'x')
    } else {
        val pureName = pureName()
        if (pureName.length > 6) {
            if (count > 0) {
                name.replace('*', 'x')
            } else {
                "${name}x1"
            }
        } else {
            "${pureName}\nx${num()}"
        }
    }
}
