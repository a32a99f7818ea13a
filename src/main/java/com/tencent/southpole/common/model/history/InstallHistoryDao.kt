package com.tencent.southpole.common.model.history

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface InstallHistoryDao {
    @Query("select * from history")
    fun getAllInstallHistory(): List<InstallHistory>

    @Insert
    fun putHistory(info: InstallHistory)
}
