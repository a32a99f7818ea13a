/*
 * Room DAO that reads the whole installed_history table at once and inserts single rows.
 */
package com.tencent.southpole.common.model.history

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface InstallHistoryDao {
    @get:Query("select * from installed_history")
    val allInstallHistory: List<InstallHistory>

    @Insert
    fun putHistory(info: InstallHistory)
}
