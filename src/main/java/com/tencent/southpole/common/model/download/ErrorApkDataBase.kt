/*
 * Room database of ErrorApkInfo rows, stored in the file "error-apk" at schema version 1 with no
 * exported schema. getInstance builds it lazily on first use and keeps it for the whole app. It is
 * built from the application context, so no caller's context is kept.
 */
package com.tencent.southpole.common.model.download

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.tencent.southpole.common.model.download.bean.ErrorApkInfo
import com.tencent.southpole.common.model.download.bean.ErrorApkDao

@Database(entities = [ErrorApkInfo::class], version = 1, exportSchema = false)
abstract class ErrorApkDataBase : RoomDatabase() {
    abstract fun errorApkDao(): ErrorApkDao

    companion object {

        /**
         * Null until the first getInstance call; every later call returns this same object.
         */
        private var instance: ErrorApkDataBase? = null

        fun getInstance(context: Context): ErrorApkDataBase {
            if (instance == null) {
                instance = createDataBase(context)
            }
            return instance!!
        }

        private fun createDataBase(context: Context): ErrorApkDataBase {
            return Room.databaseBuilder(
                context.applicationContext,
                ErrorApkDataBase::class.java, "error-apk"
            ).build()
        }
    }
}
