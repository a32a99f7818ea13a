/*
 * Room access to ErrorApkInfo rows: the lookup matches fileMd5 or cosUrl, while update and delete
 * find the row by uid.
 */
package com.tencent.southpole.common.model.download.bean

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ErrorApkDao {
    /**
     * REPLACE overwrites any row that has the same uid, and a uid of 0 gets a newly generated key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg data: ErrorApkInfo)

    /**
     * ⚠️ ⚠️ ⚠️ fileMd5 为空时，会查到 fileMd5 或 cosUrl 为空的数据，调用方必须判断 fileMd5 是否空
     */
    @Query("Select * from ErrorApkInfo where fileMd5 = :fileMd5 or cosUrl == :fileMd5")
    fun findMd5ErrorInfo(fileMd5: String?): ErrorApkInfo?

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(data: ErrorApkInfo)

    @Delete
    fun delete(data: ErrorApkInfo)
}
