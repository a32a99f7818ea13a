/*
 * Mutable data holder for a package string, an MD5 string, an index and a status.
 */
package com.tencent.southpole.common.model.predownload.bean

data class GameResourceItem(
    var pkg: String,
    var md5: String,
    var index: Int,
    var status: Int
)
