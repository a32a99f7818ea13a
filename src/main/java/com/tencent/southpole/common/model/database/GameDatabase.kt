/*
 * Builds the game database and reports through isReady when Room has opened it. init must run
 * before getInstance, because gameDb is lateinit and reading it earlier throws. On the first open
 * of a new file Room calls onCreate, which seeds default performance and global settings rows, and
 * then onOpen, which sets isReady to true. Later opens skip onCreate.
 */
package com.tencent.southpole.common.model.database

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import com.tencent.southpole.common.model.vo.Game
import com.tencent.southpole.common.model.vo.GlobalOptimizationSettings
import com.tencent.southpole.common.model.vo.PerformanceParam
import com.tencent.southpole.common.ui.base.AppExecutors
import com.tencent.southpole.common.utils.TimeCounter
import com.tencent.southpole.common.utils.log.Log

@Database(
    entities = [Game::class, GlobalOptimizationSettings::class, PerformanceParam::class],
    version = 15,
    exportSchema = false
)
@TypeConverters(DbEntityConverter::class)
abstract class GameDatabase : RoomDatabase() {
    abstract fun gameDao(): GameDao

    companion object {
        private lateinit var gameDb: GameDatabase
        /**
         * Starts with no value, so observers see false after init and then true once the database
         * is opened.
         */
        private val isReady = MutableLiveData<Boolean>()

        @Synchronized
        fun init(context: Context, appExecutors: AppExecutors) {
            // Resets to false so observers wait for the new instance's onOpen, since Room opens
            // the file lazily on first access rather than in build().
            isReady.postValue(false)
            gameDb = Room.databaseBuilder(
                context,
                GameDatabase::class.java,
                "games"
            ).addCallback(object : RoomDatabase.Callback() {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    super.onCreate(db)
                    Log.d("game database onOpen")
                    // Seed default rows here, on the thread that opens the database, so they are
                    // in place before onOpen posts ready
                    val timeCounter = TimeCounter()
                    initDb(db)
                    timeCounter.printConsumedTime("", "init db")
                }

                override fun onOpen(db: SupportSQLiteDatabase) {
                    super.onOpen(db)
                    Log.d("game database onOpen ...")
                    // postValue delivers on the main thread, so observers may see true a little
                    // after the open completes.
                    isReady.postValue(true)
                }
            }).build()
        }

        fun getInstance(): GameDatabase {
            return gameDb
        }

        fun isReady(): LiveData<Boolean> {
            return isReady
        }

        /**
         * The inserts list no columns, so values bind by the table's column position, and
         * reordering or adding entity fields means changing these rows. They run only from
         * onCreate, once for each new database file.
         */
        fun initDb(db: SupportSQLiteDatabase) {
            db.execSQL(
                """insert into performance_param
               values
                 ("defaultHighPerformance",
                 2.8,
                 120)"""
            )
            db.execSQL(
                """insert into performance_param
               values
                 ("defaultPowerSaving",
                 2.0,
                 60)"""
            )
            db.execSQL(
                """
                  insert into global_optimization_settings values (
                  1,
                  1,
                  0,
                  1,
                  1,
                  1
                  )
                """.trimIndent()
            )
        }
    }
}
