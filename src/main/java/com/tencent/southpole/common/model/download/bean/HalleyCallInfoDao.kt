/*
 * Room access to halley_call: the findInfo overloads narrow by downloadUrl, then fileName, then
 * callMd5, and the writes locate rows by uid.
 */
package com.tencent.southpole.common.model.download.bean

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface HalleyCallInfoDao {
    /**
     * REPLACE overwrites a row with the same uid, so this one call serves as both insert and
     * update.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(data: HalleyCallInfo)

    @Update
    fun update(data: HalleyCallInfo)

    @Query("select * from halley_call where downloadUrl = :url order by downloadUrl desc")
    fun findInfo(url: String): List<HalleyCallInfo>

    @Query("select * from halley_call where downloadUrl = :url and fileName = :fileName order by downloadUrl desc")
    fun findInfo(url: String, fileName: String): List<HalleyCallInfo>

    /**
     * Returns a single nullable row; if several rows match, the first row the query returns is
     * used.
     */
    @Query("select * from halley_call where downloadUrl = :url and fileName = :fileName and callMd5 = :callMd5 order by downloadUrl desc")
    fun findInfo(url: String, fileName: String, callMd5: String): HalleyCallInfo?

    @Delete()
    fun delete(vararg data: HalleyCallInfo)
}
