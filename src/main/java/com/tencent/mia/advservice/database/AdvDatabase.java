/*
 * Room database for the ad info and ad resource tables, shared as one process-wide instance stored
 * in the file advsdk.db. Callers reach the two DAOs through getInstance, and Room supplies the
 * concrete subclass that implements the abstract getters.
 */
package com.tencent.mia.advservice.database;

import app.ad.dao.AdvInfoDao;
import app.ad.dao.AdvResDaoImpl;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class AdvDatabase extends RoomDatabase {
    public abstract AdvInfoDao getAdvInfoDao();
    public abstract AdvResDaoImpl getAdvResDao();
    /**
     * getInstance sets this once, and every later caller reads it.
     */
    public static volatile AdvDatabase instance;




    // Migration from schema 1 to 2; created but not registered with the builder
    static {
        new Migration(1,2) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("ALTER TABLE `adv_res` ADD COLUMN `funcUrl` TEXT");
                database.execSQL("ALTER TABLE `adv_res` ADD COLUMN `appName` TEXT");
                // betaSubStatus needs DEFAULT 0 because SQLite cannot add a NOT NULL column to
                // existing rows without a default.
                database.execSQL("ALTER TABLE `adv_res` ADD COLUMN `betaSubStatus` INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE `adv_res` ADD COLUMN `iconUrl` TEXT");
                database.execSQL("ALTER TABLE `adv_res` ADD COLUMN `editorIntro` TEXT");
            }
        };
    }

    /**
     * synchronized makes the null check and the build happen once even when threads race. Only the
     * first caller's context is used; later contexts are ignored.
     */
    public synchronized static AdvDatabase getInstance(Context context){
        if (instance == null){
            instance = Room.databaseBuilder(context,AdvDatabase.class,"advsdk.db")
                    .build();
        }
        return instance;
    }
}
