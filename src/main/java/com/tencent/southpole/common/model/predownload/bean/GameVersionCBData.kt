/*
 * Holds a return code, a message and a string-keyed map of GameVersionItem entries.
 */
package com.tencent.southpole.common.model.predownload.bean

data class GameVersionCBData(
    var ret: Int,
    var msg: String,
    var data: Map<String, GameVersionItem>
)
