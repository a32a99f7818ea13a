/*
 * Declares the Room schema at version 31 over eight entity tables in download.db and exposes one
 * DAO per area; Room generates the bodies of the abstract getters. getInstance builds the database
 * once per process with double-checked locking and gives every caller the same instance. All DAOs
 * obtained from that instance share its connection.
 */
package com.tencent.southpole.common.model.download;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.tencent.southpole.common.model.download.bean.DownloadItem;
import com.tencent.southpole.common.model.download.bean.DownloadItemDao;
import com.tencent.southpole.common.model.download.update.IgnoreUpdateDao;
import com.tencent.southpole.common.model.download.update.IgnoreUpdateInfo;
import com.tencent.southpole.common.model.download.update.UpdateInfo;
import com.tencent.southpole.common.model.download.update.UpdateInfoDao;
import com.tencent.southpole.common.model.history.InstallHistory;
import com.tencent.southpole.common.model.history.InstallHistoryDao;
import com.tencent.southpole.common.model.notify.NotifyCenterMsg;
import com.tencent.southpole.common.model.notify.NotifyCenterMsgDao;
import com.tencent.southpole.common.model.predownload.bean.PreDownloadDao;
import com.tencent.southpole.common.model.predownload.bean.PreDownloadItem;
import com.tencent.southpole.common.model.qqmini.MiniAppUsageDao;
import com.tencent.southpole.common.model.qqmini.MiniAppUsageInfo;
import com.tencent.southpole.common.model.search.AppHotWordDao;
import com.tencent.southpole.common.model.vo.AppHotWord;

/**
 * The app's main database: download tasks, search history, ignored updates, update history,
 * pre-download resources, message centre, mini-app usage and install history. One instance per
 * process, built on the application context.
 */
@Database(entities = {DownloadItem.class, AppHotWord.class, IgnoreUpdateInfo.class, UpdateInfo.class,
        PreDownloadItem.class, NotifyCenterMsg.class, MiniAppUsageInfo.class, InstallHistory.class},
        version = 31, exportSchema = false)
public abstract class DownloadDataBase extends RoomDatabase {
    private static final String DATABASE_NAME = "download.db";

    // Volatile so that the unlocked read in getInstance sees a fully built database once another
    // thread has published it.
    private static volatile DownloadDataBase instance;

    public abstract DownloadItemDao getDownloadItemDao();

    public abstract AppHotWordDao getAppHotWordDao();

    public abstract IgnoreUpdateDao getIgnoreUpdateDao();

    public abstract UpdateInfoDao getUpdateHistoryDao();

    public abstract PreDownloadDao getPreDownloadDao();

    public abstract NotifyCenterMsgDao getNotifyCenterMsgDao();

    public abstract MiniAppUsageDao getMiniAppUsageDao();

    public abstract InstallHistoryDao getInstallHistoryDao();

    // Any context may be passed, because only its application context is kept; an Activity given
    // here is not held by the static instance.
    public static DownloadDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadDataBase.class) {
                if (instance == null) {
                    // Callers read this database synchronously from many places (content provider,
                    // card conversion, download manager), so main-thread queries are allowed.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            DownloadDataBase.class, DATABASE_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
