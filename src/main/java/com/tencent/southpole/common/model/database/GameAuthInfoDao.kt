/*
 * Room queries on game_auth_info: lookups by user, or by package and user, and writes that rely on
 * the table's package-and-user key.
 */
package com.tencent.southpole.common.model.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface GameAuthInfoDao {
    /**
     * Because packageName and userId form the primary key, this list holds zero or one row.
     */
    @Query(value = "SELECT * from game_auth_info Where packageName = :packageName And userId = :userId")
    fun findAllInfo(packageName: String, userId: String): MutableList<GameAuthInfo>

    @Query(value = "SELECT * FROM game_auth_info WHERE userId = :userId")
    fun findAllInfo(userId: String): MutableList<GameAuthInfo>

    @Query(value = "SELECT * FROM game_auth_info WHERE packageName = :packageName AND userId = :userId")
    fun findInfo(packageName: String, userId: String): GameAuthInfo?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(data: GameAuthInfo)

    /**
     * Finds the stored row by primary key and writes nothing if there is none, whereas
     * insertOrUpdate adds the row or replaces it.
     */
    @Update
    fun update(data: GameAuthInfo)

    @Delete
    fun delete(vararg data: GameAuthInfo)
}
