/*
 * Provides the Room database behind two tables: download rows for app downloads and
 * predownload_info rows for resource pre-downloads, stored at schema version 7. The open helper
 * builds the tables on first creation and checks the live schema against the expected columns on
 * each open or migration. It also fans create, open and destructive-migration events out to the
 * registered callbacks. The invalidation tracker watches both tables, clearAllTables empties them,
 * and the two DAO getters each lazily create a single DAO instance bound to this database.
 */
package com.tencent.southpole.common.model.download;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.tencent.southpole.common.model.download.bean.DownloadItemDao;
import com.tencent.southpole.common.model.download.bean.DownloadItemDao_PendingDownloadDataBase_Impl;
import com.tencent.southpole.common.model.predownload.bean.PreDownloadDao;
import com.tencent.southpole.common.model.predownload.bean.PreDownloadDao_PendingDownloadDataBase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class; callers obtain DAOs through the two getters and never touch the SQL or
 * the helper callbacks directly.
 */
public final class PendingDownloadDataBase_Impl extends PendingDownloadDataBase {
  /**
   * Cached DAO, published with double-checked locking in getDownloadItemDao; volatile lets other
   * threads see the fully built instance without taking the lock.
   */
  private volatile DownloadItemDao _downloadItemDao;

  /**
   * Cached DAO for predownload_info, lazily filled in the same way by getPreDownloadDao.
   */
  private volatile PreDownloadDao _preDownloadDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 7 is the schema version RoomOpenHelper compares against the file's stored
    // version to decide whether to create, migrate or just open. The first hash passed after the
    // delegate is the same string written into room_master_table below, so an open with a
    // different stored hash is rejected.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Column nullability here must match onValidateSchema exactly. For example, pkgName is
        // plain TEXT, so its Column has notNull false, while iconUri is TEXT NOT NULL, so its
        // Column has notNull true. AUTOINCREMENT keeps ids from being reused after rows are
        // deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `download` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pkgName` TEXT, `status` INTEGER NOT NULL, `betaSubStatus` INTEGER NOT NULL, `isBeta` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `path` TEXT, `url` TEXT, `apkName` TEXT, `external` INTEGER NOT NULL, `appName` TEXT, `iconUrl` TEXT, `version` TEXT, `size` INTEGER NOT NULL, `speed` INTEGER NOT NULL, `receivedLength` INTEGER NOT NULL, `allow` INTEGER NOT NULL, `autostop` INTEGER NOT NULL, `versionCode` INTEGER NOT NULL, `lastActionTimestamp` INTEGER NOT NULL, `channelId` TEXT, `appId` TEXT, `failedReason` INTEGER NOT NULL, `fromWelfare` INTEGER NOT NULL, `halleyFailCode` INTEGER NOT NULL, `failCount` INTEGER NOT NULL, `reason` INTEGER NOT NULL, `md5` TEXT, `rc` TEXT, `apkId` TEXT, `source` TEXT, `sourceStack` TEXT, `cardId` TEXT, `position` INTEGER NOT NULL, `cardPos` INTEGER NOT NULL, `appSource` TEXT, `downType` INTEGER NOT NULL, `algo` TEXT, `algoVersion` INTEGER NOT NULL, `oldVersionCode` INTEGER NOT NULL, `oldVerifyType` INTEGER NOT NULL, `oldVerifyCode` TEXT, `oldFileSize` INTEGER NOT NULL, `newVersionCode` INTEGER NOT NULL, `newVerifyType` INTEGER NOT NULL, `newVerifyCode` TEXT, `newFileSize` INTEGER NOT NULL, `diffFileSize` INTEGER NOT NULL, `diffApkUr` TEXT, `diffVerifyType` INTEGER NOT NULL, `diffVerifyCode` TEXT, `patchPath` TEXT, `oldApkPath` TEXT, `newApkPath` TEXT, `showAdFlag` INTEGER NOT NULL, `isYybAd` INTEGER NOT NULL, `amsAdJsonStr` TEXT, `iconUri` TEXT NOT NULL)");
        // Unlike download, id here has no NOT NULL, and the validator mirrors this with notNull
        // false on id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `predownload_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `pkgName` TEXT NOT NULL, `channelId` TEXT NOT NULL, `pkgVersion` TEXT NOT NULL, `path` TEXT NOT NULL, `resName` TEXT NOT NULL, `resVersion` TEXT NOT NULL, `resUrl` TEXT NOT NULL, `resMd5` TEXT NOT NULL, `resIndex` INTEGER NOT NULL, `resStatus` INTEGER NOT NULL, `resRetCode` INTEGER NOT NULL, `status` INTEGER NOT NULL, `beginTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `expTime` INTEGER NOT NULL, `subStatus` INTEGER NOT NULL, `notified` INTEGER NOT NULL, `totalLength` INTEGER NOT NULL, `currentLength` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row key 42 combined with INSERT OR REPLACE keeps a single row holding the
        // identity hash, even if the tables are re-created.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '784b779672997a5943a2bb45ed9fd9d6')");
      }

      // Runs on destructive migration: the two entity tables are dropped before every callback is
      // told, so callbacks see the database already emptied of them. room_master_table is left
      // alone; createAllTables later replaces its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `download`");
        db.execSQL("DROP TABLE IF EXISTS `predownload_info`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Called after createAllTables on a brand-new database; only forwards the event, so a null
      // callback list means nothing happens.
      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // mDatabase is assigned before the tracker is set up, and both happen before user callbacks
      // run, so any callback that reads or writes already sees an initialized database.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Removes any full-text-search sync triggers before a migration changes tables. They must go
      // first, or they could fire against half-migrated tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Builds the expected TableInfo for each table, reads the actual one from the file, and
      // compares them. The first mismatch returns false with both descriptions, and RoomOpenHelper
      // then refuses to open the database. Tables are checked in order, download first, so a
      // broken download table hides any predownload_info problem.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Initial capacity 58 equals the number of download columns put below.
        final HashMap<String, TableInfo.Column> _columnsDownload = new HashMap<String, TableInfo.Column>(58);
        // Arguments are name, SQL type, notNull, primary-key position (1 for the only key column,
        // 0 otherwise), default value and origin. id is notNull true here because its column is
        // INTEGER PRIMARY KEY ... NOT NULL.
        _columnsDownload.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("pkgName", new TableInfo.Column("pkgName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("betaSubStatus", new TableInfo.Column("betaSubStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("isBeta", new TableInfo.Column("isBeta", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("apkName", new TableInfo.Column("apkName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("external", new TableInfo.Column("external", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("speed", new TableInfo.Column("speed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("receivedLength", new TableInfo.Column("receivedLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("allow", new TableInfo.Column("allow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("autostop", new TableInfo.Column("autostop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("lastActionTimestamp", new TableInfo.Column("lastActionTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("channelId", new TableInfo.Column("channelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("appId", new TableInfo.Column("appId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("failedReason", new TableInfo.Column("failedReason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("fromWelfare", new TableInfo.Column("fromWelfare", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("halleyFailCode", new TableInfo.Column("halleyFailCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("failCount", new TableInfo.Column("failCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("reason", new TableInfo.Column("reason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("md5", new TableInfo.Column("md5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("rc", new TableInfo.Column("rc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("apkId", new TableInfo.Column("apkId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("sourceStack", new TableInfo.Column("sourceStack", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("cardId", new TableInfo.Column("cardId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("cardPos", new TableInfo.Column("cardPos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("appSource", new TableInfo.Column("appSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("downType", new TableInfo.Column("downType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("algo", new TableInfo.Column("algo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("algoVersion", new TableInfo.Column("algoVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("oldVersionCode", new TableInfo.Column("oldVersionCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("oldVerifyType", new TableInfo.Column("oldVerifyType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("oldVerifyCode", new TableInfo.Column("oldVerifyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("oldFileSize", new TableInfo.Column("oldFileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("newVersionCode", new TableInfo.Column("newVersionCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("newVerifyType", new TableInfo.Column("newVerifyType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("newVerifyCode", new TableInfo.Column("newVerifyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("newFileSize", new TableInfo.Column("newFileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("diffFileSize", new TableInfo.Column("diffFileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("diffApkUr", new TableInfo.Column("diffApkUr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("diffVerifyType", new TableInfo.Column("diffVerifyType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("diffVerifyCode", new TableInfo.Column("diffVerifyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("patchPath", new TableInfo.Column("patchPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("oldApkPath", new TableInfo.Column("oldApkPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("newApkPath", new TableInfo.Column("newApkPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("showAdFlag", new TableInfo.Column("showAdFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("isYybAd", new TableInfo.Column("isYybAd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("amsAdJsonStr", new TableInfo.Column("amsAdJsonStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownload.put("iconUri", new TableInfo.Column("iconUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared for download, so the expected sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownload = new TableInfo("download", _columnsDownload, _foreignKeysDownload, _indicesDownload);
        // TableInfo.read queries the database's own metadata for the table; a missing table
        // produces a description that cannot equal the expected one.
        final TableInfo _existingDownload = TableInfo.read(db, "download");
        // A mismatch in any column's name, type, nullability or key position fails validation. For
        // example, iconUri read back as nullable would no longer equal the expected notNull true.
        if (!_infoDownload.equals(_existingDownload)) {
          return new RoomOpenHelper.ValidationResult(false, "download(com.tencent.southpole.common.model.download.bean.DownloadItem).\n"
                  + " Expected:\n" + _infoDownload + "\n"
                  + " Found:\n" + _existingDownload);
        }
        // Capacity 20 matches the number of predownload_info columns put below.
        final HashMap<String, TableInfo.Column> _columnsPredownloadInfo = new HashMap<String, TableInfo.Column>(20);
        // notNull is false for id because the CREATE statement omits NOT NULL for this primary
        // key; flipping it to true would make validation fail on databases created by
        // createAllTables.
        _columnsPredownloadInfo.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredownloadInfo.put("pkgName", new TableInfo.Column("pkgName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredownloadInfo.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredownloadInfo.put("pkgVersion", new TableInfo.Column("pkgVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredownloadInfo.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredownloadInfo.put("resName", new TableInfo.Column("resName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredownloadInfo.put("resVersion", new TableInfo.Column("resVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredownloadInfo.put("resUrl", new TableInfo.Column("resUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredownloadInfo.put("resMd5", new TableInfo.Column("resMd5", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredownloadInfo.put("resIndex", new TableInfo.Column("resIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredownloadInfo.put("resStatus", new TableInfo.Column("resStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredownloadInfo.put("resRetCode", new TableInfo.Column("resRetCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredownloadInfo.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredownloadInfo.put("beginTime", new TableInfo.Column("beginTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredownloadInfo.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredownloadInfo.put("expTime", new TableInfo.Column("expTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredownloadInfo.put("subStatus", new TableInfo.Column("subStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredownloadInfo.put("notified", new TableInfo.Column("notified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredownloadInfo.put("totalLength", new TableInfo.Column("totalLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredownloadInfo.put("currentLength", new TableInfo.Column("currentLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPredownloadInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPredownloadInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPredownloadInfo = new TableInfo("predownload_info", _columnsPredownloadInfo, _foreignKeysPredownloadInfo, _indicesPredownloadInfo);
        final TableInfo _existingPredownloadInfo = TableInfo.read(db, "predownload_info");
        if (!_infoPredownloadInfo.equals(_existingPredownloadInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "predownload_info(com.tencent.southpole.common.model.predownload.bean.PreDownloadItem).\n"
                  + " Expected:\n" + _infoPredownloadInfo + "\n"
                  + " Found:\n" + _existingPredownloadInfo);
        }
        // Reached only when both tables match; a null message goes with success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "784b779672997a5943a2bb45ed9fd9d6", "08fe438a20a4b532d61a7fe45434006e");
    // Uses the database name and context from the Room configuration, so the name decides which
    // file is opened. The factory from the same configuration creates the actual SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * No shadow tables or views exist, so both maps are empty, and observers can subscribe only by
   * the two table names listed.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "download","predownload_info");
  }

  /**
   * Empties both tables in one transaction and then compacts the file. Calling from the main
   * thread fails at the assertion before any SQL runs.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes commit together or not at all, so observers never see only one table cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `download`");
      // A plain DELETE keeps the AUTOINCREMENT counters, so the next inserted id continues past
      // the highest id ever used instead of restarting at 1.
      _db.execSQL("DELETE FROM `predownload_info`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws. Without setTransactionSuccessful having been reached, this
      // rolls the deletes back.
      super.endTransaction();
      // A FULL checkpoint writes pending write-ahead-log pages into the main file, so VACUUM can
      // then reclaim the space. The returned cursor is closed at once because its result is not
      // needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If the caller already held an outer
      // transaction, endTransaction above only closed the inner level, so the compaction is
      // skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation declares it needs. The
   * base class can then check that those converters were supplied when the database was built.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DownloadItemDao.class, DownloadItemDao_PendingDownloadDataBase_Impl.getRequiredConverters());
    _typeConvertersMap.put(PreDownloadDao.class, PreDownloadDao_PendingDownloadDataBase_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration specs are required, so an empty set is returned.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * No automatic migrations exist. Arrays.asList on an empty array yields a fixed-size empty list,
   * so adding to it would throw.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  /**
   * Double-checked locking: the unsynchronized read makes the common cached case lock-free, and
   * the second check inside the lock stops two racing threads from each building a DAO.
   */
  @Override
  public DownloadItemDao getDownloadItemDao() {
    if (_downloadItemDao != null) {
      return _downloadItemDao;
    } else {
      // Locks on the database object itself, so this getter and getPreDownloadDao serialize
      // against each other during first creation.
      synchronized(this) {
        if(_downloadItemDao == null) {
          _downloadItemDao = new DownloadItemDao_PendingDownloadDataBase_Impl(this);
        }
        return _downloadItemDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern as getDownloadItemDao, applied to the pre-download DAO.
   */
  @Override
  public PreDownloadDao getPreDownloadDao() {
    if (_preDownloadDao != null) {
      return _preDownloadDao;
    } else {
      synchronized(this) {
        if(_preDownloadDao == null) {
          // The DAO receives this database, so its queries go through the same open helper and
          // invalidation tracker.
          _preDownloadDao = new PreDownloadDao_PendingDownloadDataBase_Impl(this);
        }
        return _preDownloadDao;
      }
    }
  }
}
