/*
 * Gives the process one Room database, kept in its own file, that holds DownloadItem and
 * PreDownloadItem rows and is reached through the two DAO getters. getInstance builds it lazily on
 * first use.
 */
package com.tencent.southpole.common.model.download;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.tencent.southpole.common.model.download.bean.DownloadItem;
import com.tencent.southpole.common.model.download.bean.DownloadItemDao;
import com.tencent.southpole.common.model.predownload.bean.PreDownloadDao;
import com.tencent.southpole.common.model.predownload.bean.PreDownloadItem;

/**
 * Download tasks and pre-download resources that wait for their turn (queued game downloads),
 * kept apart from the main download database.
 */
@Database(entities = {DownloadItem.class, PreDownloadItem.class}, version = 7, exportSchema = false)
public abstract class PendingDownloadDataBase extends RoomDatabase {
    private static final String DATABASE_NAME = "pending_download.db";

    private static volatile PendingDownloadDataBase instance;

    public abstract DownloadItemDao getDownloadItemDao();

    public abstract PreDownloadDao getPreDownloadDao();

    public static PendingDownloadDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (PendingDownloadDataBase.class) {
                if (instance == null) {
                    // Double-checked locking: the volatile field lets the outer check skip the
                    // lock once the database exists. The inner check stops a second thread that
                    // also saw null from building another instance. The application context keeps
                    // the singleton from holding an Activity, and allowMainThreadQueries stops
                    // Room from throwing when DAO calls run on the UI thread.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            PendingDownloadDataBase.class, DATABASE_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
