/*
 * Integer codes for where a search is entered from; HotWordMap picks among them by hot-word type.
 */
package com.tencent.southpole.common.model.search

/*
 * Desc: 入口分类
 */
object SearchEntrySource {
    val ALL = 1
    val GAME = 2
    val SOFT = 3
    val DETAIL = 4
    val NECESS = 5
    val RANK = 6
    val CATEGORY = 7
    val NEW_GAME = 8
    val GAME_RANK = 9
    val GAME_CATEGORY = 10
    val APP_RANK = 11
    val APP_TENCENT = 12
    val APP_CATEGORY = 13
}
