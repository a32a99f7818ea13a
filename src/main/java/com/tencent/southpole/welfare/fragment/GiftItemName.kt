package com.tencent.southpole.welfare.fragment

import com.tencent.southpole.common.model.vo.welfare.jce.ext.num
import com.tencent.southpole.common.model.vo.welfare.jce.ext.pureName
import jce.southpole.GiftItem

/**
 * One-line name of a gift item for the receive result, e.g. "Coin*5" gives "Coinx5" and "Coin"
 * gives "Coinx1".
 */
fun GiftItem.giftItemName(): String = "${pureName()}x${num()}"
