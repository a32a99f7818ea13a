/*
 * Room database storing HalleyCallInfo rows in a database file named "halley-call-info", version
 * 1, with no schema export. Callers get the single cached instance through getInstance and then
 * reach the rows through halleyCallInfoDao.
 */
package com.tencent.southpole.common.model.download

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.tencent.southpole.common.model.download.bean.HalleyCallInfo
import com.tencent.southpole.common.model.download.bean.HalleyCallInfoDao

@Database(entities = [HalleyCallInfo::class], version = 1, exportSchema = false)
abstract class HalleyDownloadCallInfoDataBase : RoomDatabase() {
    companion object {
        /**
         * Cached database. It is built on the first getInstance call and reused by every later
         * call in the process.
         */
        private var instance: HalleyDownloadCallInfoDataBase? = null

        fun getInstance(context: Context): HalleyDownloadCallInfoDataBase {
            if (instance == null) {
                instance = createDataBase(context)
            }
            return instance!!
        }

        private fun createDataBase(context: Context): HalleyDownloadCallInfoDataBase =
            Room
                .databaseBuilder(
                    context.applicationContext,
                    HalleyDownloadCallInfoDataBase::class.java,
                    "halley-call-info"
                )
                .build()
    }

    abstract fun halleyCallInfoDao(): HalleyCallInfoDao
}
