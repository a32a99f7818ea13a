/*
 * Room access to the games, global_optimization_settings and performance_param tables. LiveData
 * variants re-emit when their table changes, and Sync variants block, so they belong off the main
 * thread.
 */
package com.tencent.southpole.common.model.database

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tencent.southpole.common.model.vo.Game
import com.tencent.southpole.common.model.vo.GlobalOptimizationSettings
import com.tencent.southpole.common.model.vo.PerformanceParam

@Dao
interface GameDao {

    /**
     * Rows flagged inactive are hidden, and the game played most recently comes first.
     */
    @Query("SELECT * FROM games WHERE inactive = 0 ORDER BY lastGameTime DESC")
    fun getAllGames(): LiveData<List<Game>>

    @WorkerThread
    @Query("SELECT * FROM games WHERE inactive = 0 ORDER BY lastGameTime DESC")
    fun getAllGamesSync(): List<Game>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGames(game: List<Game>)

    @Update
    fun updateGames(game: List<Game>)

    /**
     * Removes every row whose packageName is in the list, whether or not it is flagged inactive.
     */
    @Query("delete from games where packageName in (:pkgName)")
    fun deleteGame(pkgName: List<String>)

    @Query("SELECT * FROM global_optimization_settings WHERE id = 1")
    fun getGlobalOptimizationSettings(): LiveData<GlobalOptimizationSettings>

    @Query("SELECT * FROM global_optimization_settings WHERE id = 1")
    fun getGlobalOptimizationSettingsSync(): GlobalOptimizationSettings

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateGlobalOptimizationSettings(setting: GlobalOptimizationSettings)

    @Query("SELECT * FROM performance_param")
    fun getPerformaceParam(): LiveData<MutableList<PerformanceParam>>

    @Update
    fun updatePerformanceParam(vararg performanceParam: PerformanceParam)
}
