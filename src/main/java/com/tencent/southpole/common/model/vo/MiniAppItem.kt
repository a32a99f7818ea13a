/*
 * Holds one mini app's display and state fields; every property is nullable and mutable, and
 * defaults to an empty string or zero.
 */
package com.tencent.southpole.common.model.vo

/**
 * Data class equality and hashing compare all fourteen properties.
 */
data class MiniAppItem(
    var appId: String? = "",
    var appName: String? = "",
    var appIcon: String? = "",
    var appLink: String? = "",
    var rowTwo: String? = "",
    var rowThree: String? = "",
    var paymentState: Int? = 0,//订阅状态
    var adState: Int? = 0,//预约状态
    var releaseState: Int? = 0,//发布状态（是否删除 0未发布/1已发布/2已删除）
    var rc: String? = "",
    var source: String? = "",
    var cardId: String? = "",
    var position: Int? = 0,
    var cardPos: Int? = 0
)
