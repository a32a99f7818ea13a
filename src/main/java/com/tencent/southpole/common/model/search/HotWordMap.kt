/*
 * Maps each hot-word type to a SearchEntrySource code, with separate tables for the plain,
 * category and ranking entries; each call builds a new HashMap, so callers may change it freely.
 */
package com.tencent.southpole.common.model.search

import java.util.HashMap

object HotWordMap {

    /**
     * Here TYPE_APP (2) maps to SOFT (3), and any key other than the three types looks up as null.
     */
    fun getMap(): HashMap<Int, Int> {
        val map = HashMap<Int, Int>()
        map[HotWordType.TYPE_ALL] = SearchEntrySource.ALL
        map[HotWordType.TYPE_GAME] = SearchEntrySource.GAME
        map[HotWordType.TYPE_APP] = SearchEntrySource.SOFT

        return map
    }

    fun getMap_category(): HashMap<Int, Int> {
        val map = HashMap<Int, Int>()
        map[HotWordType.TYPE_ALL] = SearchEntrySource.CATEGORY
        map[HotWordType.TYPE_GAME] = SearchEntrySource.GAME_CATEGORY
        map[HotWordType.TYPE_APP] = SearchEntrySource.APP_CATEGORY

        return map
    }

    fun getMap_rank(): HashMap<Int, Int> {
        val map = HashMap<Int, Int>()
        map[HotWordType.TYPE_ALL] = SearchEntrySource.RANK
        map[HotWordType.TYPE_GAME] = SearchEntrySource.GAME_RANK
        map[HotWordType.TYPE_APP] = SearchEntrySource.APP_RANK

        return map
    }
}
