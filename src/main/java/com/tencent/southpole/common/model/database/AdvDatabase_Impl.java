/*
 * Supplies Room with everything it needs to open adv.db. An open helper creates, checks and opens
 * the adv_info and adv_res tables. An invalidation tracker watches both tables, and the two DAO
 * objects are created on demand. When the file is opened, Room calls createAllTables for a new
 * file, compares the stored identity hash and runs onValidateSchema against the expected columns,
 * then calls onOpen. clearAllTables empties both tables in one transaction and then compacts the
 * file.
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
 * Room implementation of AdvDatabase: ad positions (adv_info) and the resources shown at each
 * (adv_res).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AdvDatabase_Impl extends AdvDatabase {
  // volatile, created on first call of getAdvInfoDao under the database's lock and reused
  // afterwards.
  private volatile AdvInfoDao _advInfoDao;

  private volatile AdvResDao _advResDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // Delegate(1) gives schema version 1. A file holding another version sends Room down its
    // migration path, and AdvDatabase registers no migrations.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // adv_info holds one row per adPosId, its integer primary key, and every column is NOT
        // NULL. IF NOT EXISTS lets the statement run on a file that already holds the table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `adv_info` (`adPosId` INTEGER PRIMARY KEY NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `showOrder` INTEGER NOT NULL, `showRate` INTEGER NOT NULL, `isCircle` INTEGER NOT NULL, `showTime` INTEGER NOT NULL)");
        // adv_res is keyed by the single text column adPosIdAndResId. adPosId is an ordinary
        // column with no foreign key or index, so deleting an adv_info row leaves its adv_res rows
        // in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `adv_res` (`adPosIdAndResId` TEXT PRIMARY KEY NOT NULL, `adPosId` INTEGER NOT NULL, `resId` INTEGER NOT NULL, `resType` INTEGER NOT NULL, `title` TEXT, `jumpUrl` TEXT, `pkgName` TEXT, `url` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `pos` INTEGER NOT NULL, `countdown` INTEGER NOT NULL, `showCount` INTEGER NOT NULL, `isClicked` INTEGER NOT NULL, `funcUrl` TEXT, `appName` TEXT, `betaSubStatus` INTEGER NOT NULL, `iconUrl` TEXT, `editorIntro` TEXT, `resName` TEXT, `installConfig` INTEGER NOT NULL, `downloadConfig` INTEGER NOT NULL, `bookConfig` INTEGER NOT NULL, `resNum` INTEGER NOT NULL, `url1` TEXT, `url2` TEXT, `content` TEXT)");
        // room_master_table keeps a single row, id 42, holding the schema's identity hash. INSERT
        // OR REPLACE overwrites that row, so a recreated file always stores the current hash,
        // which is compared on later opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b8d9d922e4f502d87421e6f3219b9c7a')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // Removes only the two data tables, then tells each registered callback that a destructive
        // migration happened.
        db.execSQL("DROP TABLE IF EXISTS `adv_info`");
        db.execSQL("DROP TABLE IF EXISTS `adv_res`");
        // mCallbacks is null when the builder added no callbacks, so each loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(@NonNull SupportSQLiteDatabase db) {
        // Runs after createAllTables on a new file and only forwards the event to callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // The handle is stored, and the invalidation tracker set up on it, before callbacks run,
        // so a callback may already query or write through Room.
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
        // Drops any full-text-search sync triggers before migrating; neither table here uses
        // full-text search.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull SupportSQLiteDatabase db) {
        // Expected shape of adv_info, with the name, SQL type, NOT NULL flag, primary-key position
        // and default of each column. adPosId has key position 1 and the other columns 0, and no
        // column has a default.
        final HashMap<String, TableInfo.Column> _columnsAdvInfo = new HashMap<String, TableInfo.Column>(7);
        _columnsAdvInfo.put("adPosId", new TableInfo.Column("adPosId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvInfo.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvInfo.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvInfo.put("showOrder", new TableInfo.Column("showOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvInfo.put("showRate", new TableInfo.Column("showRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvInfo.put("isCircle", new TableInfo.Column("isCircle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvInfo.put("showTime", new TableInfo.Column("showTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdvInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdvInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdvInfo = new TableInfo("adv_info", _columnsAdvInfo, _foreignKeysAdvInfo, _indicesAdvInfo);
        // Reads the columns, keys and indices the file actually holds for adv_info, to be compared
        // with the expected shape.
        final TableInfo _existingAdvInfo = TableInfo.read(db, "adv_info");
        // A mismatch returns a failed result carrying both shapes in its message, and Room then
        // refuses to open the file. Adding, dropping or retyping a column in AdvInfoItem needs a
        // new version and a migration.
        if (!_infoAdvInfo.equals(_existingAdvInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "adv_info(com.tencent.southpole.common.model.vo.AdvInfoItem).\n"
                  + " Expected:\n" + _infoAdvInfo + "\n"
                  + " Found:\n" + _existingAdvInfo);
        }
        // 27 entries for the 27 columns created above. TEXT columns are nullable, except the key
        // adPosIdAndResId, and INTEGER columns are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsAdvRes = new HashMap<String, TableInfo.Column>(27);
        _columnsAdvRes.put("adPosIdAndResId", new TableInfo.Column("adPosIdAndResId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvRes.put("adPosId", new TableInfo.Column("adPosId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvRes.put("resId", new TableInfo.Column("resId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvRes.put("resType", new TableInfo.Column("resType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvRes.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvRes.put("jumpUrl", new TableInfo.Column("jumpUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvRes.put("pkgName", new TableInfo.Column("pkgName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvRes.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvRes.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvRes.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvRes.put("pos", new TableInfo.Column("pos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvRes.put("countdown", new TableInfo.Column("countdown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvRes.put("showCount", new TableInfo.Column("showCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvRes.put("isClicked", new TableInfo.Column("isClicked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvRes.put("funcUrl", new TableInfo.Column("funcUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvRes.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvRes.put("betaSubStatus", new TableInfo.Column("betaSubStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvRes.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvRes.put("editorIntro", new TableInfo.Column("editorIntro", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvRes.put("resName", new TableInfo.Column("resName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvRes.put("installConfig", new TableInfo.Column("installConfig", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvRes.put("downloadConfig", new TableInfo.Column("downloadConfig", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvRes.put("bookConfig", new TableInfo.Column("bookConfig", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvRes.put("resNum", new TableInfo.Column("resNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvRes.put("url1", new TableInfo.Column("url1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvRes.put("url2", new TableInfo.Column("url2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvRes.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdvRes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdvRes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdvRes = new TableInfo("adv_res", _columnsAdvRes, _foreignKeysAdvRes, _indicesAdvRes);
        // TableInfo.equals compares the file's adv_res with these entries. Any column changed in
        // AdvResItem without a migration fails here, just as for adv_info.
        final TableInfo _existingAdvRes = TableInfo.read(db, "adv_res");
        if (!_infoAdvRes.equals(_existingAdvRes)) {
          return new RoomOpenHelper.ValidationResult(false, "adv_res(com.tencent.southpole.common.model.vo.AdvResItem).\n"
                  + " Expected:\n" + _infoAdvRes + "\n"
                  + " Found:\n" + _existingAdvRes);
        }
        // Both tables match, so opening continues to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b8d9d922e4f502d87421e6f3219b9c7a", "163bc441b2aee5b45bbc66748d4f7eb5");
    // The helper gets the file name from the configuration, adv.db as set in AdvDatabase, together
    // with the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen by the builder makes the helper. The database file opens on first use,
    // not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views, so tracking covers just the two real tables. Observers of
    // adv_info or adv_res are notified after writes to them.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "adv_info","adv_res");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, and
    // AdvDatabase's builder does not.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so either both tables are emptied or, on failure,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `adv_info`");
      _db.execSQL("DELETE FROM `adv_res`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint and then VACUUM shrink the file. VACUUM
      // cannot run inside a transaction, so it is skipped while an outer transaction is still
      // open.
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
    // Each DAO reports the type converters it needs through its own getRequiredConverters.
    _typeConvertersMap.put(AdvInfoDao.class, AdvInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AdvResDao.class, AdvResDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs, and getAutoMigrations returns none either: version 1 has nothing to
    // migrate from.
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
  public AdvInfoDao getAdvInfoDao() {
    // Fast path reads the volatile field without locking. The lock on this database, checked again
    // inside, ensures only one AdvInfoDao_Impl is ever created.
    if (_advInfoDao != null) {
      return _advInfoDao;
    } else {
      synchronized(this) {
        if(_advInfoDao == null) {
          _advInfoDao = new AdvInfoDao_Impl(this);
        }
        return _advInfoDao;
      }
    }
  }

  @Override
  public AdvResDao getAdvResDao() {
    // Same double-checked creation for AdvResDao, on the same lock as getAdvInfoDao.
    if (_advResDao != null) {
      return _advResDao;
    } else {
      synchronized(this) {
        if(_advResDao == null) {
          _advResDao = new AdvResDao_Impl(this);
        }
        return _advResDao;
      }
    }
  }
}
