/*
 * Standalone mutable holder for the source, card id, position, card position and app-source values
 * that BaseInfo also carries.
 */
package com.tencent.southpole.common.model.vo

class CounterInfo(
    var source: String? = "",
    var cardId: String? = "",
    var position: Int = 0,
    var cardPos: Int = 0,
    var appSource: String? = ""
)
