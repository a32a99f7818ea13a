/*
 * Opens the SQLite file through a RoomOpenHelper at schema version 1. On first use it creates the
 * GameAuthInfo table, and on every open it compares the table's actual columns with the expected
 * ones before the database is handed out. Once the file is open, the helper stores the connection
 * and starts the invalidation tracker, which watches GameAuthInfo so that observing queries rerun
 * after writes. The DAO is created on first request and shared after that. clearAllTables empties
 * the table inside a transaction and then compacts the file.
 */
package com.tencent.southpole.common.model.database;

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

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of GameAuthInfoDataBase: the games a user authorised, in the GameAuthInfo
 * table that GameAuthInfoDao_Impl queries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GameAuthInfoDataBase_Impl extends GameAuthInfoDataBase {
  // Written once under the lock in gameAuthInfoDao(). It is volatile so that a thread seeing it
  // non-null on the unlocked read also sees a fully built DAO.
  private volatile GameAuthInfoDao _gameAuthInfoDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // Version 1 is the schema version Room compares with the one stored in the file. The two hash
    // strings passed at the end are the identity hash that createAllTables writes and a legacy
    // hash; Room checks them on open to detect a schema that no longer matches this class.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // uid is the autoincrement key and every other column is NOT NULL, so an insert must
        // supply all five of them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GameAuthInfo` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT NOT NULL, `name` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `authTime` INTEGER NOT NULL, `userId` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the identity hash in Room's master table so that later opens can compare it with
        // the hash given to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c4e7b26fc8bdbb9aa8e3dd5d523f2cf7')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `GameAuthInfo`");
        // Runs only on a destructive migration, after the table has been dropped, so registered
        // callbacks learn that all data was lost.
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
        // The connection is stored before the tracker starts and before the callbacks run, so
        // RoomDatabase methods they call already see the open database.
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
        // Removes Room's full-text sync triggers before a migration; this schema has no FTS
        // tables, so none are found.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull SupportSQLiteDatabase db) {
        // Expected schema: six NOT NULL columns, with uid at primary-key position 1 and the rest
        // at 0 (not part of the key), and no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsGameAuthInfo = new HashMap<String, TableInfo.Column>(6);
        _columnsGameAuthInfo.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameAuthInfo.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameAuthInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameAuthInfo.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameAuthInfo.put("authTime", new TableInfo.Column("authTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameAuthInfo.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameAuthInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameAuthInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameAuthInfo = new TableInfo("GameAuthInfo", _columnsGameAuthInfo, _foreignKeysGameAuthInfo, _indicesGameAuthInfo);
        final TableInfo _existingGameAuthInfo = TableInfo.read(db, "GameAuthInfo");
        // Any difference in a column's name, type, nullability or key position fails validation,
        // and Room reports both the expected and the found table instead of using the file.
        if (!_infoGameAuthInfo.equals(_existingGameAuthInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "GameAuthInfo(com.tencent.southpole.common.model.database.GameAuthInfo).\n"
                  + " Expected:\n" + _infoGameAuthInfo + "\n"
                  + " Found:\n" + _existingGameAuthInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c4e7b26fc8bdbb9aa8e3dd5d523f2cf7", "42bd3b21c0e7fe999184dd748b6c5725");
    // The file name and the open-helper factory both come from the builder configuration passed
    // in.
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
    // There are no FTS shadow tables or views, so only GameAuthInfo is tracked for change
    // notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GameAuthInfo");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete and VACUUM below block on disk
    // I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `GameAuthInfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, even if the delete failed. A full WAL checkpoint moves
      // logged pages into the main file. VACUUM, which SQLite refuses inside a transaction, is
      // skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // GameAuthInfoDao_Impl reports the type converters it needs, and Room checks them against the
    // converters registered on the builder.
    _typeConvertersMap.put(GameAuthInfoDao.class, GameAuthInfoDao_Impl.getRequiredConverters());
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
    // No auto-migrations exist at version 1.
    return Arrays.asList();
  }

  @Override
  public GameAuthInfoDao gameAuthInfoDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second check under
    // the lock stops two threads from each creating a DAO.
    if (_gameAuthInfoDao != null) {
      return _gameAuthInfoDao;
    } else {
      synchronized(this) {
        if(_gameAuthInfoDao == null) {
          _gameAuthInfoDao = new GameAuthInfoDao_Impl(this);
        }
        return _gameAuthInfoDao;
      }
    }
  }
}
