/*
 * Room builds the implementation of these queries; deletion works either by word text or by the id
 * of each entity passed in.
 */
package com.tencent.southpole.common.model.search

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.tencent.southpole.common.model.vo.AppHotWord

/**
 * The user's search history, kept in the hotword table in the order it was typed.
 */
@Dao
interface AppHotWordDao {
    /**
     * Oldest first; the search page reverses the list to show the newest word on top.
     */
    @Query("SELECT * FROM hotword")
    fun getAppHotWordHistory(): List<AppHotWord>

    @Insert
    fun insert(word: AppHotWord)

    /**
     * Removes every row whose word equals the text, so repeated entries of one word all go at
     * once.
     */
    @Query("DELETE FROM hotword WHERE word = :word")
    fun deleteByKey(word: String)

    @Delete
    fun deleteAll(vararg words: AppHotWord): Int
}
