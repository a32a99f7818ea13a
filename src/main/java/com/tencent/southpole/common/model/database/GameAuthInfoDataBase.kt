/*
 * Holds the process-wide Room database for game authorization records. The first getInstance call
 * builds it and later calls reuse it, and callers reach the table through gameAuthInfoDao.
 */
package com.tencent.southpole.common.model.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [GameAuthInfo::class], version = 1, exportSchema = false)
abstract class GameAuthInfoDataBase : RoomDatabase() {
    abstract fun gameAuthInfoDao(): GameAuthInfoDao

    companion object {
        private var instance: GameAuthInfoDataBase? = null

        fun getInstance(context: Context): GameAuthInfoDataBase {
            if (instance == null) {
                instance = createDataBase(context)
            }
            return instance!!
        }

        private fun createDataBase(context: Context): GameAuthInfoDataBase {
            // The application context is used so the database does not keep the caller's Activity
            // or Service alive.
            return Room.databaseBuilder(context.applicationContext,
                    GameAuthInfoDataBase::class.java, "game-auth-info").build()
        }
    }
}
