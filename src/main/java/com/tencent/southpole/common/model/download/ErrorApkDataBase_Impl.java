/*
 * Sets up the SQLite side of a one-table Room database for failed APKs. Room calls
 * createOpenHelper and createInvalidationTracker while it builds the database object. On first
 * creation, the open helper's delegate builds the ErrorApkInfo table. On each open, it checks that
 * table's columns against the expected shape. errorApkDao and clearAllTables both work through
 * that same helper. So the version, table name and identity hash used here must stay in step with
 * each other.
 */
package com.tencent.southpole.common.model.download;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.tencent.southpole.common.model.download.bean.ErrorApkDao;
import com.tencent.southpole.common.model.download.bean.ErrorApkDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of ErrorApkDataBase: one table of APK files that failed to install, keyed by
 * uid; the table name is the one ErrorApkDao_Impl queries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ErrorApkDataBase_Impl extends ErrorApkDataBase {
  // Stays null until errorApkDao first runs. It is volatile so that a thread which reads it as
  // non-null also sees a fully built DAO without taking the lock.
  private volatile ErrorApkDao _errorApkDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // Schema version 1. If the file is at another version, RoomOpenHelper looks for migrations. If
    // none fits and destructive fallback is allowed, it calls dropAllTables and then
    // createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // uid is AUTOINCREMENT, so SQLite never reuses the id of a deleted row. Besides uid,
        // failCount is the only NOT NULL column, which matches the notNull flags in
        // onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ErrorApkInfo` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileMd5` TEXT, `packageName` TEXT, `downloadUrl` TEXT, `cosUrl` TEXT, `failCount` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 keeps the identity hash that RoomOpenHelper reads back on later opens. It must
        // equal the first hash passed to the RoomOpenHelper constructor below, or the open is
        // refused.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4ed06c4ab2cb3f078fba0262c2a648c7')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `ErrorApkInfo`");
        // Observers are told only after the table has been dropped. RoomOpenHelper then calls
        // createAllTables to rebuild it.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(@NonNull SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // The connection is stored and the invalidation tracker is bound before user callbacks
        // run, so an onOpen callback can already use this database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull SupportSQLiteDatabase db) {
        // Column arguments are name, SQL type, notNull, primary-key position (1 for uid, 0 for the
        // rest) and default value. TableInfo.read gathers the same facts from the file so that
        // equals can compare them.
        final HashMap<String, TableInfo.Column> _columnsErrorApkInfo = new HashMap<String, TableInfo.Column>(6);
        _columnsErrorApkInfo.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorApkInfo.put("fileMd5", new TableInfo.Column("fileMd5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorApkInfo.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorApkInfo.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorApkInfo.put("cosUrl", new TableInfo.Column("cosUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorApkInfo.put("failCount", new TableInfo.Column("failCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysErrorApkInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesErrorApkInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoErrorApkInfo = new TableInfo("ErrorApkInfo", _columnsErrorApkInfo, _foreignKeysErrorApkInfo, _indicesErrorApkInfo);
        final TableInfo _existingErrorApkInfo = TableInfo.read(db, "ErrorApkInfo");
        // Any difference, for example failCount becoming nullable, returns an invalid result whose
        // message prints both shapes. RoomOpenHelper then throws instead of opening the file.
        if (!_infoErrorApkInfo.equals(_existingErrorApkInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "ErrorApkInfo(com.tencent.southpole.common.model.download.bean.ErrorApkInfo).\n"
                  + " Expected:\n" + _infoErrorApkInfo + "\n"
                  + " Found:\n" + _existingErrorApkInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4ed06c4ab2cb3f078fba0262c2a648c7", "bfe2fdb4bc5fe8c755f695dd200cbbfd");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only ErrorApkInfo is observed. There are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ErrorApkInfo");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the delete, the checkpoint and VACUUM all block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ErrorApkInfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This sits in finally, so it runs even if the delete threw. A FULL checkpoint moves the WAL
      // pages into the main file so that VACUUM can shrink it. The cursor is closed at once
      // because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller still holds an outer
      // transaction, this step is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The map is keyed by DAO class so that Room can check the DAO's converter needs when the
    // database object is built.
    _typeConvertersMap.put(ErrorApkDao.class, ErrorApkDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public ErrorApkDao errorApkDao() {
    // Double-checked locking. The fast path skips the monitor once the DAO exists, and the second
    // null test inside the lock stops two threads from each building one.
    if (_errorApkDao != null) {
      return _errorApkDao;
    } else {
      synchronized(this) {
        if(_errorApkDao == null) {
          _errorApkDao = new ErrorApkDao_Impl(this);
        }
        return _errorApkDao;
      }
    }
  }
}
