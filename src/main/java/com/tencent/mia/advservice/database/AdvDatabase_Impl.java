/*
 * Concrete Room database for the two ad tables. It creates them on first open, checks their shape
 * after a migration, tracks them for change notifications and hands out one DAO of each kind.
 * createOpenHelper wires a RoomOpenHelper delegate into the configured SQLite helper factory, and
 * Room calls the delegate's hooks as the file is created, opened or migrated. The DAOs are built
 * lazily on first request and cached in volatile fields shared across threads. clearAllTables
 * empties both tables in one transaction and then compacts the file.
 */
package com.tencent.mia.advservice.database;

import app.ad.dao.AdvInfoDao;
import app.ad.dao.AdvInfoDaoImpl;
import app.ad.dao.AdvResDao;
import app.ad.dao.AdvResDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class AdvDatabase_Impl extends AdvDatabase {
  /**
   * Stays null until getAdvInfoDao first runs. It is volatile so that threads skipping the lock
   * see a DAO published under it fully built.
   */
  public volatile AdvInfoDao _advInfoDao;

  public volatile AdvResDaoImpl _advResDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate declares schema version 1. RoomOpenHelper compares the stored identity hash
    // with the two hashes passed at the end and fails on a mismatch; the first hash is the one
    // createAllTables writes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column list must stay in step with validateMigration below. adPosId is the primary
        // key, so there is one row per ad position.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `adv_info` (`adPosId` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `browserRule` INTEGER NOT NULL, `resourcesId` TEXT, `ver` INTEGER NOT NULL, PRIMARY KEY(`adPosId`))");
        // Rows are keyed on the single text column adPosIdAndResId. Every other TEXT column is
        // nullable, and every INTEGER column is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `adv_res` (`adPosIdAndResId` TEXT NOT NULL, `adPosId` INTEGER NOT NULL, `resId` INTEGER NOT NULL, `resType` INTEGER NOT NULL, `title` TEXT, `jumpUrl` TEXT, `pkgName` TEXT, `url` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `pos` INTEGER NOT NULL, `countdown` INTEGER NOT NULL, `showCount` INTEGER NOT NULL, `isClicked` INTEGER NOT NULL, `funcUrl` TEXT, `appName` TEXT, `betaSubStatus` INTEGER NOT NULL, `iconUrl` TEXT, `editorIntro` TEXT, `resName` TEXT, PRIMARY KEY(`adPosIdAndResId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The single row written here stores the identity hash that RoomOpenHelper checks on later
        // opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"dc94d960d608b974f8f7623568a82eae\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Room calls this only when it rebuilds the schema destructively. room_master_table is
        // left in place.
        _db.execSQL("DROP TABLE IF EXISTS `adv_info`");
        _db.execSQL("DROP TABLE IF EXISTS `adv_res`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks added on the builder and is null when none were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and change tracking is set up before any user callback runs, so
        // those callbacks can already query.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // Expected layout for adv_info. In each Column, the boolean means NOT NULL, and the last
        // argument is the column's position in the primary key, where 0 means it is not part of
        // it.
        final HashMap<String, TableInfo.Column> _columnsAdvInfo = new HashMap<String, TableInfo.Column>(6);
        _columnsAdvInfo.put("adPosId", new TableInfo.Column("adPosId", "INTEGER", true, 1));
        _columnsAdvInfo.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0));
        _columnsAdvInfo.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0));
        _columnsAdvInfo.put("browserRule", new TableInfo.Column("browserRule", "INTEGER", true, 0));
        _columnsAdvInfo.put("resourcesId", new TableInfo.Column("resourcesId", "TEXT", false, 0));
        _columnsAdvInfo.put("ver", new TableInfo.Column("ver", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdvInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdvInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdvInfo = new TableInfo("adv_info", _columnsAdvInfo, _foreignKeysAdvInfo, _indicesAdvInfo);
        final TableInfo _existingAdvInfo = TableInfo.read(_db, "adv_info");
        // A mismatch after a migration throws with both the expected and the found layouts, so
        // opening fails instead of running on the wrong schema.
        if (! _infoAdvInfo.equals(_existingAdvInfo)) {
          throw new IllegalStateException("Migration didn't properly handle adv_info(com.tencent.mia.advservice.vo.AdvInfoItem).\n"
                  + " Expected:\n" + _infoAdvInfo + "\n"
                  + " Found:\n" + _existingAdvInfo);
        }
        // Same check for adv_res, whose map capacity matches its 20 columns.
        final HashMap<String, TableInfo.Column> _columnsAdvRes = new HashMap<String, TableInfo.Column>(20);
        _columnsAdvRes.put("adPosIdAndResId", new TableInfo.Column("adPosIdAndResId", "TEXT", true, 1));
        _columnsAdvRes.put("adPosId", new TableInfo.Column("adPosId", "INTEGER", true, 0));
        _columnsAdvRes.put("resId", new TableInfo.Column("resId", "INTEGER", true, 0));
        _columnsAdvRes.put("resType", new TableInfo.Column("resType", "INTEGER", true, 0));
        _columnsAdvRes.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsAdvRes.put("jumpUrl", new TableInfo.Column("jumpUrl", "TEXT", false, 0));
        _columnsAdvRes.put("pkgName", new TableInfo.Column("pkgName", "TEXT", false, 0));
        _columnsAdvRes.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsAdvRes.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0));
        _columnsAdvRes.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0));
        _columnsAdvRes.put("pos", new TableInfo.Column("pos", "INTEGER", true, 0));
        _columnsAdvRes.put("countdown", new TableInfo.Column("countdown", "INTEGER", true, 0));
        _columnsAdvRes.put("showCount", new TableInfo.Column("showCount", "INTEGER", true, 0));
        _columnsAdvRes.put("isClicked", new TableInfo.Column("isClicked", "INTEGER", true, 0));
        _columnsAdvRes.put("funcUrl", new TableInfo.Column("funcUrl", "TEXT", false, 0));
        _columnsAdvRes.put("appName", new TableInfo.Column("appName", "TEXT", false, 0));
        _columnsAdvRes.put("betaSubStatus", new TableInfo.Column("betaSubStatus", "INTEGER", true, 0));
        _columnsAdvRes.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0));
        _columnsAdvRes.put("editorIntro", new TableInfo.Column("editorIntro", "TEXT", false, 0));
        _columnsAdvRes.put("resName", new TableInfo.Column("resName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdvRes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdvRes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdvRes = new TableInfo("adv_res", _columnsAdvRes, _foreignKeysAdvRes, _indicesAdvRes);
        final TableInfo _existingAdvRes = TableInfo.read(_db, "adv_res");
        if (! _infoAdvRes.equals(_existingAdvRes)) {
          throw new IllegalStateException("Migration didn't properly handle adv_res(com.tencent.mia.advservice.vo.AdvResItem).\n"
                  + " Expected:\n" + _infoAdvRes + "\n"
                  + " Found:\n" + _existingAdvRes);
        }
      }
    }, "dc94d960d608b974f8f7623568a82eae", "2edbe926e78c2e680dd8e52b7837e8dc");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the builder's configuration produces the real helper. The file itself is
    // opened later, when the helper is first asked for a database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Lists the tables whose writes notify observers. The names must match the CREATE TABLE names
    // above.
    return new InvalidationTracker(this, "adv_info","adv_res");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the deletes and the VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `adv_info`");
      _db.execSQL("DELETE FROM `adv_res`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint moves WAL contents into the main file, and VACUUM then shrinks it. VACUUM
      // cannot run inside a transaction, so it is skipped while a caller still holds an outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AdvInfoDao getAdvInfoDao() {
    // Double-checked lazy creation: the unlocked read is the fast path, and the second check under
    // the lock stops two threads from each building a DAO.
    if (_advInfoDao != null) {
      return _advInfoDao;
    } else {
      synchronized(this) {
        if(_advInfoDao == null) {
          _advInfoDao = new AdvInfoDaoImpl(this);
        }
        return _advInfoDao;
      }
    }
  }

  @Override
  public AdvResDaoImpl getAdvResDao() {
    // Same pattern as getAdvInfoDao, using its own field.
    if (_advResDao != null) {
      return _advResDao;
    } else {
      synchronized(this) {
        if(_advResDao == null) {
          _advResDao = new AdvResDaoImpl(this);
        }
        return _advResDao;
      }
    }
  }
}
