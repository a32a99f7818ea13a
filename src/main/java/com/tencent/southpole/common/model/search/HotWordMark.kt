/*
 * Integer marks for a hot word: none, hot or new.
 */
package com.tencent.southpole.common.model.search

object HotWordMark {
    val NONE: Int = 0
    val HOT: Int = 1
    val NEW: Int = 2
}
