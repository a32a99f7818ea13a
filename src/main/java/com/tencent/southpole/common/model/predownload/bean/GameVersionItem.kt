/*
 * Pairs a path string with a mutable list of GameResourceItem entries.
 */
package com.tencent.southpole.common.model.predownload.bean

import java.util.ArrayList

data class GameVersionItem(
    var path: String,
    var pkgList: ArrayList<GameResourceItem>
)
