/*
 * Shared codes for gift status, gift package type, gift source, entrance item ids, LinePackage
 * types, and GPass game request and response kinds. Several groups are typed Byte so they compare
 * directly with Byte fields of the jce structs. The values must stay equal to what the server
 * sends.
 */
package com.tencent.southpole.common.model.vo.welfare.jce.ext

/**
 * Named codes grouped by the field they match. Each code is meaningful only inside its own group.
 */
object GPassConstants {
    //  0 标识大厅页、分区页礼包都未被领取 1 标识大厅页、分区页礼包都被领取
    const val GIFT_STATUS_CAN_RECEIVE = 0
    const val GIFT_STATUS_CAN_NOT_RECEIVE = 1

    // 礼包类型
    const val GIFT_PACKAGE_TYPE_COMBINATION: Byte = 1
    const val GIFT_PACKAGE_TYPE_SUPER_BANNER: Byte = 2
    const val GIFT_PACKAGE_TYPE_LUCKY_DRAW: Byte = 3
    const val GIFT_PACKAGE_TYPE_H5_LINK: Byte = 4
    const val GIFT_PACKAGE_TYPE_7_DAY_SIGN_IN: Byte = 5
    const val GIFT_PACKAGE_TYPE_EXCHANGE: Byte = 6
    const val GIFT_PACKAGE_TYPE_RECHARGE_ONECE: Byte = 7
    const val GIFT_PACKAGE_TYPE_RECHARGE_ACCM: Byte = 8
    const val GIFT_PACKAGE_TYPE_TREASURE: Byte = 9
    const val GIFT_PACKAGE_TYPE_SHARE: Byte = 10
    const val GIFT_PACKAGE_TYPE_RECHARGE_SUM_PART_SHIPMENT: Byte = 11
    const val GIFT_PACKAGE_TYPE_ROB_TRASURE: Byte = 12
    /**
     * No package type 13 is defined, so 14 follows 12.
     */
    const val GIFT_PACKAGE_TYPE_GPASS: Byte = 14

    // 0: 熊猫专享（心悦） 1: 应用宝 2: 预约 3: 自有业务 4：gpass
    const val GIFT_SOURCE_XINYUE = 0
    const val GIFT_SOURCE_YING_YONG_BAO = 1
    const val GIFT_SOURCE_APPOINTMENT = 2
    const val GIFT_SOURCE_SELF_BUSINESS = 3
    const val GIFT_SOURCE_GPASS = 4

    // 入口礼包 item id
    const val ENTRANCE_ITEM_ID_UP_VIP = "1100"
    const val ENTRANCE_ITEM_ID_IDENTITY = "1200"
    const val ENTRANCE_ITEM_ID_LUXURY = "1300"
    const val ENTRANCE_ITEM_ID_RECHARGE = "1400"
    /**
     * This has the same "1400" as ENTRANCE_ITEM_ID_RECHARGE, so comparing an item id against
     * either constant matches both kinds.
     */
    const val ENTRANCE_ITEM_ID_COIN_RECHARGE = "1400"
    const val ENTRANCE_ITEM_ID_SURPRISE = "1500"

    // LinePackage 类型
    const val LINE_PACKAGE_TYPE_GPASS_HOME_PAGE = 400
    const val LINE_PACKAGE_TYPE_GPASS_ZONE = 401

    // reqGPassGames
    const val GET_GPASS_GAMES_REQ_TYPE_ALL_GPASS_GAMES: Byte = 0
    const val GET_GPASS_GAMES_REQ_TYPE_RECENT_GPASS_GAMES: Byte = 1

    // rspQueryGPass
    const val QUERY_GPASS_CONDITION_ACTIVATE_GPASS_TO_GET_FAIL_TEXT = 0
    const val QUERY_GPASS_CONDITION_ACTIVATE_GPASS_GAMES = 1

    // rspGetGPassGames
    const val GET_GPASS_GAMES_TYPE_ALL_GPASS_GAMES: Byte = 0
    const val GET_GPASS_GAMES_TYPE_RECENT_GPASS_GAMES: Byte = 1
}
