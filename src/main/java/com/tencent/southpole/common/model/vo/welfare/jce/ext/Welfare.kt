/*
 * Static helpers, exposed to Java through @JvmStatic, that read the JCE gift models and tolerate
 * null input. They define the source and package-type codes, build display text for a gift or gift
 * item, count or test what a user can still claim, and map a row and column onto the gift's item
 * list for a two-row grid.
 */
package com.tencent.southpole.common.model.vo.welfare.jce.ext

import jce.southpole.GameGiftInfo
import jce.southpole.Gift
import jce.southpole.GiftItem

/**
 * 福利类型，0：新月礼品 1：应用宝礼品 2：预约礼品 3：自营礼品 4：GPass
 * GiftItem包类型
 */
class Welfare {
    companion object {

        /** 福利类型，新月礼品 */
        const val SOURCE_XINYUE = 0
        /** 福利类型，应用宝礼品 */
        const val SOURCE_YING_YONG_BAO = 1
        /** 福利类型，预约礼品 */
        const val SOURCE_APPOINTMENT = 2
        /** 福利类型，自营礼品 */
        const val SOURCE_SELF_BUSINESS = 3
        /** gpass类型 */
        const val SOURCE_GPASS = 4


        const val PACKAGE_TYPE_COMBINATION = 1.toByte()//组合包
        const val PACKAGE_TYPE_SUPER_BANNER = 2.toByte()//超级Banner
        const val PACKAGE_TYPE_LUCKY_DRAW = 3.toByte()//抽奖礼包
        const val PACKAGE_TYPE_H5_LINK = 4.toByte()//H5链接，直接跳转网页
        const val PACKAGE_TYPE_7_DAY_SIGN_IN = 5.toByte()// 7天签到礼包
        const val PACKAGE_TYPE_EXCHANGE = 6.toByte()//兑换礼包
        const val PACKAGE_TYPE_RECHARGE_ONECE = 7.toByte()//充值一次
        const val PACKAGE_TYPE_RECHARGE_ACCM = 8.toByte()//累计充值
        const val PACKAGE_TYPE_TREASURE = 9.toByte()//藏宝阁
        const val PACKAGE_TYPE_SHARE = 10.toByte()//分享
        const val PACKAGE_TYPE_RECHARGE_SUM_PART_SHIPMENT = 11.toByte()//累计消费分次
        const val PACKAGE_TYPE_ROB_TRASURE = 12.toByte()//抢宝箱
        const val PACKAGE_TYPE_GPASS = 14.toByte()//GPass权益礼包

        @JvmStatic
        fun getGiftItemFormattedName(item: GiftItem?): String {
            // A null item yields an empty string.
            return item?.formattedName() ?: ""
        }

        /**
         * 礼包内容文本：各礼品名以空格连接，没有礼品时使用礼包简介
         */
        @JvmStatic
        fun getGiftSumText(gift: Gift?): String {
            if (gift == null) return ""
            val items = gift.giftItems
            if (!items.isNullOrEmpty()) {
                // Items named "A" and "B" give "A B".
                return items.map { it.name }.joinToString(" ")
            }
            // Reached when giftItems is null or empty, so the intro stands in, and a null intro
            // gives an empty string.
            return gift.intro ?: ""
        }

        /** 未领取礼包的个数  */
        @JvmStatic
        fun getAvailableGiftCount(item: GameGiftInfo?): Int {
            // A null info counts as zero.
            return item?.availableGiftCount() ?: 0
        }

        /**
         * 是否可以领取一个礼包
         */
        @JvmStatic
        fun canReceive(item: GameGiftInfo?): Boolean {
            // True once any gift has status 0 (can receive); a null info or null gift list gives
            // false.
            return item?.gifts?.firstOrNull { it.giftStatus == WelfareRspGiftStatus.GIFT_STATUS_CAN_RECEIVE } != null
        }

        /**
         * 从该位置获取奖品信息
         * giftItems分两行展示：第一行的个数由礼品总数决定（4个时为2，5或6个时为3，其余为4），第二行为剩下的礼品
         */
        @JvmStatic
        fun getGiftItemAt(gift: Gift?, row: Int, col: Int): GiftItem? {
            if (gift == null) return null
            // The first-row width depends on list size: 4 items give 2, 5 or 6 give 3, and any
            // other size (including a null list or fewer than 4 items) gives 4. With 6 items, row
            // 0 holds indices 0 to 2 and row 1 holds 3 to 5.
            var firstRowCount = 0
            when {
                gift.giftItems?.size == 4 -> firstRowCount = 2
                gift.giftItems?.size == 5 -> firstRowCount = 3
                gift.giftItems?.size == 6 -> firstRowCount = 3
                else -> firstRowCount = 4
            }
            // A null giftItems list returns null for every cell.
            return gift.giftItems?.let {
                if (row == 0){
                    // A column past the first-row width or past the list end has no item.
                    if (col < firstRowCount && col < it.size) {
                        it[col]
                    } else {
                        null
                    }
                }else{
                    // Every row other than 0 is treated as the second row. With 5 items, row 1 col
                    // 1 maps to index 4, and col 2 maps to 5, which is out of range and gives
                    // null.
                    if (col+firstRowCount < it.size){
                        it[col+firstRowCount]
                    }else {
                        null
                    }
                }

            }
        }
    }
}
