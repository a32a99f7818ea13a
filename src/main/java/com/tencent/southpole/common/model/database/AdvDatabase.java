/*
 * Lazily builds one Room database file, adv.db, on the first getInstance call and returns that
 * object afterwards. Callers reach the ad tables only through the two DAO getters, which Room
 * implements.
 */
package com.tencent.southpole.common.model.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.tencent.southpole.common.model.vo.AdvInfoItem;
import com.tencent.southpole.common.model.vo.AdvResItem;
import com.tencent.southpole.common.ui.base.BaseApplication;

/**
 * The store's own ad database: ad positions and the resources shown at each, shared through
 * getInstance and built on the application context.
 */
@Database(entities = {AdvInfoItem.class, AdvResItem.class}, version = 1, exportSchema = false)
public abstract class AdvDatabase extends RoomDatabase {
    private static final String DATABASE_NAME = "adv.db";

    // volatile, so a thread that reads a non-null instance also sees it fully built.
    private static volatile AdvDatabase instance;

    public abstract AdvInfoDao getAdvInfoDao();

    public abstract AdvResDao getAdvResDao();

    public static AdvDatabase getInstance() {
        // Checked once without the lock for speed and again inside it. Two threads racing on first
        // use still build only one database.
        if (instance == null) {
            synchronized (AdvDatabase.class) {
                if (instance == null) {
                    // Built on the application context, so the database never holds an activity.
                    instance = Room.databaseBuilder(BaseApplication.getApplication(),
                            AdvDatabase.class, DATABASE_NAME)
                            .build();
                }
            }
        }
        return instance;
    }
}
