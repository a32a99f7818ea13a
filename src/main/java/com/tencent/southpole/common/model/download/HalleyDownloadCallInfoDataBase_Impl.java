/*
 * Sets up the Room database behind the halley_call table. On first creation, the open helper's
 * delegate builds that table and the room_master_table marker. On a destructive migration it drops
 * the table and lets createAllTables rebuild it. On every open it checks the file's fifteen
 * columns against the expected ones. An invalidation tracker watches halley_call.
 * halleyCallInfoDao hands out one shared DAO whose queries run through the helper made here.
 * clearAllTables empties the table and then compacts the file.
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

import com.tencent.southpole.common.model.download.bean.HalleyCallInfoDao;
import com.tencent.southpole.common.model.download.bean.HalleyCallInfoDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of HalleyDownloadCallInfoDataBase: the halley_call table of per-request
 * download records.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HalleyDownloadCallInfoDataBase_Impl extends HalleyDownloadCallInfoDataBase {
  // Null until halleyCallInfoDao first runs. After that, every thread gets the same instance.
  private volatile HalleyCallInfoDao _halleyCallInfoDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // Schema version 1. When a stored file is at another version, RoomOpenHelper uses registered
    // migrations, or, when destructive fallback is enabled, calls dropAllTables and then
    // createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // Eleven of the fifteen columns are NOT NULL with no default. An insert must therefore
        // supply every field except uid, callHost, callRedirectUrl, callRange and ip; only those
        // last four may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `halley_call` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT NOT NULL, `versionCode` INTEGER NOT NULL, `downloadUrl` TEXT NOT NULL, `fileName` TEXT NOT NULL, `downloadTime` INTEGER NOT NULL, `callMd5` TEXT NOT NULL, `callStartTime` INTEGER NOT NULL, `callEndTime` INTEGER NOT NULL, `callUrl` TEXT NOT NULL, `callHost` TEXT, `callRedirectUrl` TEXT, `callRange` TEXT, `callByteCount` INTEGER NOT NULL, `ip` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // On every later open, the value stored here is compared with the identity hash passed to
        // RoomOpenHelper below. A file holding a different value is refused.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '60e74809a5b511479bce662ccd870f36')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // On the destructive path, all rows are lost before any observer's onDestructiveMigration
        // runs.
        db.execSQL("DROP TABLE IF EXISTS `halley_call`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(@NonNull SupportSQLiteDatabase db) {
        // Builder callbacks receive onCreate only when the file is new, and only after
        // createAllTables has already run.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // The connection is stored and the tracker is bound before the callbacks run, so a
        // callback that queries this database finds it ready.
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
        // Runs before any migration step, so leftover FTS sync triggers cannot fire while tables
        // are being altered.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull SupportSQLiteDatabase db) {
        // The initial capacity of 15 equals the column count. Each notNull flag must line up with
        // the NOT NULL clauses in createAllTables; otherwise a freshly created file would fail its
        // own check.
        final HashMap<String, TableInfo.Column> _columnsHalleyCall = new HashMap<String, TableInfo.Column>(15);
        _columnsHalleyCall.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHalleyCall.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHalleyCall.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHalleyCall.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHalleyCall.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHalleyCall.put("downloadTime", new TableInfo.Column("downloadTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHalleyCall.put("callMd5", new TableInfo.Column("callMd5", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHalleyCall.put("callStartTime", new TableInfo.Column("callStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHalleyCall.put("callEndTime", new TableInfo.Column("callEndTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHalleyCall.put("callUrl", new TableInfo.Column("callUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHalleyCall.put("callHost", new TableInfo.Column("callHost", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHalleyCall.put("callRedirectUrl", new TableInfo.Column("callRedirectUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHalleyCall.put("callRange", new TableInfo.Column("callRange", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHalleyCall.put("callByteCount", new TableInfo.Column("callByteCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHalleyCall.put("ip", new TableInfo.Column("ip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHalleyCall = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHalleyCall = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHalleyCall = new TableInfo("halley_call", _columnsHalleyCall, _foreignKeysHalleyCall, _indicesHalleyCall);
        final TableInfo _existingHalleyCall = TableInfo.read(db, "halley_call");
        // A mismatch, for example ip stored as INTEGER or callHost declared NOT NULL, gives an
        // invalid result holding both table descriptions. RoomOpenHelper then throws rather than
        // open the file.
        if (!_infoHalleyCall.equals(_existingHalleyCall)) {
          return new RoomOpenHelper.ValidationResult(false, "halley_call(com.tencent.southpole.common.model.download.bean.HalleyCallInfo).\n"
                  + " Expected:\n" + _infoHalleyCall + "\n"
                  + " Found:\n" + _existingHalleyCall);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "60e74809a5b511479bce662ccd870f36", "75ad9603de465dbff8b874cb526cd240");
    // Passes the database name and the RoomOpenHelper callback to whichever
    // SupportSQLiteOpenHelper factory the configuration holds.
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
    // halley_call is the only table observed, so DAO writes to it are what notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "halley_call");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the delete, the checkpoint and VACUUM all block
    // on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the database's own transaction methods rather than _db directly, which keeps Room's
      // transaction bookkeeping, and so the invalidation tracker, in step.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `halley_call`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and the inTransaction test are in finally, so they run even when the delete
      // failed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // Skipped while a surrounding transaction is open, since SQLite does not allow VACUUM there.
      // The deleted rows still go once that outer transaction commits.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lets Room confirm, when the database object is built, that each converter class the DAO
    // lists has an instance.
    _typeConvertersMap.put(HalleyCallInfoDao.class, HalleyCallInfoDao_Impl.getRequiredConverters());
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
    // No automatic migrations are declared. The spec map argument is not read.
    return Arrays.asList();
  }

  @Override
  public HalleyCallInfoDao halleyCallInfoDao() {
    // The volatile field is read without locking, so only the first callers ever contend for this
    // object's monitor.
    if (_halleyCallInfoDao != null) {
      return _halleyCallInfoDao;
    } else {
      synchronized(this) {
        if(_halleyCallInfoDao == null) {
          // The DAO is given this database, so its queries share this helper and tracker.
          _halleyCallInfoDao = new HalleyCallInfoDao_Impl(this);
        }
        return _halleyCallInfoDao;
      }
    }
  }
}
