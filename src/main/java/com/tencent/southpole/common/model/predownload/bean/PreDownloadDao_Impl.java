/*
 * Stores and reads pre-download records in the SQLite table predownload_info through Room, turning
 * each PreDownloadItem into the table's 18 columns and back. Writes go through adapters and shared
 * statements built once in the constructor. Every write method wraps its work in beginTransaction,
 * setTransactionSuccessful and endTransaction, so an exception thrown before the success mark
 * rolls the change back. Reads bind their filters to a pooled RoomSQLiteQuery, walk the cursor,
 * and rebuild each row with the 18-argument PreDownloadItem constructor, closing the cursor and
 * releasing the query in finally. The column order in the INSERT, UPDATE and constructor calls
 * must stay in step, or values land in the wrong fields.
 */
package com.tencent.southpole.common.model.predownload.bean;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields are declared with raw types, so calling insert and handle on them raises
 * unchecked warnings, which this annotation silences for the whole class.
 */
@SuppressWarnings("unchecked")
public final class PreDownloadDao_Impl implements PreDownloadDao {
  /**
   * Database that every statement here is compiled against; it also owns the transactions that
   * each write method begins and ends.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR ABORT adapter, used only by insert(List); a constraint conflict on any row throws,
   * and the surrounding transaction then undoes the rows already inserted from that list.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPreDownloadItem;

  /**
   * INSERT OR REPLACE adapter, used by insert(PreDownloadItem) and insertDatas; on a constraint
   * conflict SQLite removes the existing row and writes the new one instead of throwing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPreDownloadItem_1;

  /**
   * Deletes by id alone; every other field of the item passed in is ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPreDownloadItem;

  /**
   * Rewrites all 18 columns of the row whose id matches the item's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPreDownloadItem;

  /**
   * Reusable compiled statement behind updateTime; each acquire must be paired with a release so
   * the shared statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTime;

  /**
   * Reusable compiled statement behind deleteByPackage, with the same acquire/release pairing as
   * the one above.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPackage;

  public PreDownloadDao_Impl(RoomDatabase __db) {
    // Each adapter and shared statement is created once here and reused for the DAO's lifetime;
    // createQuery only supplies the SQL text, and bind fills the placeholders for one item.
    this.__db = __db;
    this.__insertionAdapterOfPreDownloadItem = new EntityInsertionAdapter<PreDownloadItem>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes placeholder positions 1 to 18, and bind below must fill them in
        // exactly this order: id at 1, pkgName at 2, and so on through notified at 18.
        return "INSERT OR ABORT INTO `predownload_info`(`id`,`pkgName`,`channelId`,`pkgVersion`,`path`,`resName`,`resVersion`,`resUrl`,`resMd5`,`resIndex`,`resStatus`,`resRetCode`,`status`,`beginTime`,`endTime`,`expTime`,`subStatus`,`notified`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreDownloadItem value) {
        // The id getter returns a nullable Integer, so a missing id is written as SQL NULL rather
        // than unboxed, which would throw a NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // The eight string fields follow the same pattern: a null field becomes SQL NULL,
        // otherwise the text is bound.
        if (value.getPkgName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPkgName());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChannelId());
        }
        if (value.getPkgVersion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPkgVersion());
        }
        if (value.getPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPath());
        }
        if (value.getResName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getResName());
        }
        if (value.getResVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getResVersion());
        }
        if (value.getResUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getResUrl());
        }
        if (value.getResMd5() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getResMd5());
        }
        // Positions 10 to 18 come from primitive getters, so they are bound directly with no null
        // check; int values are widened to long by bindLong.
        stmt.bindLong(10, value.getResIndex());
        stmt.bindLong(11, value.getResStatus());
        stmt.bindLong(12, value.getResRetCode());
        stmt.bindLong(13, value.getStatus());
        stmt.bindLong(14, value.getBeginTime());
        stmt.bindLong(15, value.getEndTime());
        stmt.bindLong(16, value.getExpTime());
        stmt.bindLong(17, value.getSubStatus());
        stmt.bindLong(18, value.getNotified());
      }
    };
    // Binds exactly like the ABORT adapter; only the conflict clause in createQuery differs, so a
    // change to the column set must be made in both.
    this.__insertionAdapterOfPreDownloadItem_1 = new EntityInsertionAdapter<PreDownloadItem>(__db) {
      @Override
      public String createQuery() {
        // Same 18 columns and placeholder order as the ABORT insert above.
        return "INSERT OR REPLACE INTO `predownload_info`(`id`,`pkgName`,`channelId`,`pkgVersion`,`path`,`resName`,`resVersion`,`resUrl`,`resMd5`,`resIndex`,`resStatus`,`resRetCode`,`status`,`beginTime`,`endTime`,`expTime`,`subStatus`,`notified`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreDownloadItem value) {
        // Same null handling for id as in the first adapter.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getPkgName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPkgName());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChannelId());
        }
        if (value.getPkgVersion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPkgVersion());
        }
        if (value.getPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPath());
        }
        if (value.getResName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getResName());
        }
        if (value.getResVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getResVersion());
        }
        if (value.getResUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getResUrl());
        }
        if (value.getResMd5() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getResMd5());
        }
        // Same primitive bindings as positions 10 to 18 of the first adapter.
        stmt.bindLong(10, value.getResIndex());
        stmt.bindLong(11, value.getResStatus());
        stmt.bindLong(12, value.getResRetCode());
        stmt.bindLong(13, value.getStatus());
        stmt.bindLong(14, value.getBeginTime());
        stmt.bindLong(15, value.getEndTime());
        stmt.bindLong(16, value.getExpTime());
        stmt.bindLong(17, value.getSubStatus());
        stmt.bindLong(18, value.getNotified());
      }
    };
    // Used by both delete overloads; handle runs this statement once per item.
    this.__deletionAdapterOfPreDownloadItem = new EntityDeletionOrUpdateAdapter<PreDownloadItem>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound; a null id gives WHERE id = NULL, which is never true in SQL, so
        // such an item deletes nothing.
        return "DELETE FROM `predownload_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreDownloadItem value) {
        // Position 1 is the only placeholder in the DELETE statement.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Full-row UPDATE; unlike the inserts, it never adds a row when the id is not found.
    this.__updateAdapterOfPreDownloadItem = new EntityDeletionOrUpdateAdapter<PreDownloadItem>(__db) {
      @Override
      public String createQuery() {
        // Nineteen placeholders: 1 to 18 carry the new column values and 19 is the id in the WHERE
        // clause. Because position 1 and position 19 receive the same id, the row keeps its key.
        return "UPDATE OR ABORT `predownload_info` SET `id` = ?,`pkgName` = ?,`channelId` = ?,`pkgVersion` = ?,`path` = ?,`resName` = ?,`resVersion` = ?,`resUrl` = ?,`resMd5` = ?,`resIndex` = ?,`resStatus` = ?,`resRetCode` = ?,`status` = ?,`beginTime` = ?,`endTime` = ?,`expTime` = ?,`subStatus` = ?,`notified` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreDownloadItem value) {
        // Position 1 sets the id column to the item's own id, leaving the key unchanged.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getPkgName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPkgName());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChannelId());
        }
        if (value.getPkgVersion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPkgVersion());
        }
        if (value.getPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPath());
        }
        if (value.getResName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getResName());
        }
        if (value.getResVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getResVersion());
        }
        if (value.getResUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getResUrl());
        }
        if (value.getResMd5() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getResMd5());
        }
        // Positions 10 to 18 are bound as in the insert adapters.
        stmt.bindLong(10, value.getResIndex());
        stmt.bindLong(11, value.getResStatus());
        stmt.bindLong(12, value.getResRetCode());
        stmt.bindLong(13, value.getStatus());
        stmt.bindLong(14, value.getBeginTime());
        stmt.bindLong(15, value.getEndTime());
        stmt.bindLong(16, value.getExpTime());
        stmt.bindLong(17, value.getSubStatus());
        stmt.bindLong(18, value.getNotified());
        // The WHERE key; a null id binds NULL here and the update then matches no row.
        if (value.getId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getId());
        }
      }
    };
    // Statement shared by updateTime; it changes only expTime, leaving every other column
    // untouched.
    this.__preparedStmtOfUpdateTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new expTime and 2 is the package name; updateTime binds them in
        // that order.
        String _query = "update predownload_info set expTime= ? where pkgName = ?";
        return _query;
      }
    };
    // Statement shared by deleteByPackage; it removes every row for one package, whatever its
    // resName or status.
    this.__preparedStmtOfDeleteByPackage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A single placeholder holds the package name.
        String _query = "delete from predownload_info where pkgName = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<PreDownloadItem> items) {
    // The whole list is inserted inside one transaction; if any row throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the rows already written.
    __db.beginTransaction();
    try {
      // Uses the ABORT adapter, so a duplicate key anywhere in the list makes the whole call fail.
      __insertionAdapterOfPreDownloadItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final PreDownloadItem item) {
    // Single-row insert wrapped in its own transaction.
    __db.beginTransaction();
    try {
      // Uses the REPLACE adapter, so inserting an item whose key already exists overwrites that
      // row instead of throwing.
      __insertionAdapterOfPreDownloadItem_1.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDatas(final List<PreDownloadItem> list) {
    // Batch form of the REPLACE insert; it differs from insert(List) only in the conflict rule.
    __db.beginTransaction();
    try {
      // Each element is bound and executed in turn; for conflicting keys the later element wins,
      // because REPLACE overwrites the row written earlier.
      __insertionAdapterOfPreDownloadItem_1.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PreDownloadItem item) {
    // Deleting a single item; the affected-row count from handle is discarded, so the caller
    // cannot tell whether a row matched.
    __db.beginTransaction();
    try {
      // handle binds the item's id and runs the DELETE once.
      __deletionAdapterOfPreDownloadItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final PreDownloadItem... items) {
    // All items are deleted in one transaction, so either every delete is kept or, on an
    // exception, none is.
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the DELETE once per item and adds up the rows each run removed; for
      // example, three items where one id is absent from the table return 2.
      _total += __deletionAdapterOfPreDownloadItem.handleMultiple(items);
      __db.setTransactionSuccessful();
      // The return happens inside try, so the finally block still ends the transaction after the
      // count is computed.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PreDownloadItem item) {
    // An item whose id is not in the table changes nothing and throws nothing, so callers cannot
    // tell an update from a miss.
    __db.beginTransaction();
    try {
      // handle binds all 19 positions from the item and runs the UPDATE once.
      __updateAdapterOfPreDownloadItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTime(final String pkgName, final long time) {
    // The statement is acquired and bound before the transaction begins; it must be released
    // afterwards even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTime.acquire();
    int _argIndex = 1;
    // Index 1 is the expTime value and index 2 is the package name, matching the placeholder order
    // in the shared query.
    _stmt.bindLong(_argIndex, time);
    _argIndex = 2;
    // A null package name binds NULL; since pkgName = NULL is never true in SQL, no row is
    // updated.
    if (pkgName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pkgName);
    }
    // Every row of the package gets the same expTime in one transaction; for example, a package
    // with four rows has all four set to time.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally, so the shared statement is returned even
      // when the update throws.
      __preparedStmtOfUpdateTime.release(_stmt);
    }
  }

  @Override
  public void deleteByPackage(final String pkgName) {
    // Same acquire, bind, execute and release sequence as updateTime, with the package name as the
    // only argument.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPackage.acquire();
    int _argIndex = 1;
    // A null package name binds NULL and therefore deletes nothing.
    if (pkgName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pkgName);
    }
    __db.beginTransaction();
    try {
      // Removes every row whose pkgName matches; the number of rows removed is not reported to the
      // caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the shared statement for the next caller; skipping this would leave it marked as
      // in use.
      __preparedStmtOfDeleteByPackage.release(_stmt);
    }
  }

  @Override
  public List<PreDownloadItem> getAllPreDownloadInfo() {
    // Reads every row in the table with no filter, so the query takes zero bind arguments.
    final String _sql = "select * from predownload_info";
    // The second argument is the number of bind arguments; 0 here, because the SQL has no
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The read runs outside any transaction, unlike the write methods.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up once before the loop; getColumnIndexOrThrow throws if a
      // column is missing from the result, so a schema that lacks a column fails here instead of
      // returning wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfPkgVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgVersion");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfResName = CursorUtil.getColumnIndexOrThrow(_cursor, "resName");
      final int _cursorIndexOfResVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "resVersion");
      final int _cursorIndexOfResUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resUrl");
      final int _cursorIndexOfResMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "resMd5");
      final int _cursorIndexOfResIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "resIndex");
      final int _cursorIndexOfResStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resStatus");
      final int _cursorIndexOfResRetCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resRetCode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfExpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expTime");
      final int _cursorIndexOfSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subStatus");
      final int _cursorIndexOfNotified = CursorUtil.getColumnIndexOrThrow(_cursor, "notified");
      // The list is sized to the row count up front; an empty table yields an empty list, never
      // null.
      final List<PreDownloadItem> _result = new ArrayList<PreDownloadItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PreDownloadItem _item;
        final Integer _tmpId;
        // id is the only column checked with isNull, because getInt would turn NULL into 0 and the
        // entity keeps id as a nullable Integer.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpPkgName;
        // getString already returns null for a NULL column, so the string fields need no separate
        // check.
        _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        final String _tmpPkgVersion;
        _tmpPkgVersion = _cursor.getString(_cursorIndexOfPkgVersion);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        final String _tmpResName;
        _tmpResName = _cursor.getString(_cursorIndexOfResName);
        final String _tmpResVersion;
        _tmpResVersion = _cursor.getString(_cursorIndexOfResVersion);
        final String _tmpResUrl;
        _tmpResUrl = _cursor.getString(_cursorIndexOfResUrl);
        final String _tmpResMd5;
        _tmpResMd5 = _cursor.getString(_cursorIndexOfResMd5);
        final int _tmpResIndex;
        // The int and long columns are read without a null check; on Android's SQLite cursor a
        // NULL value reads back as 0.
        _tmpResIndex = _cursor.getInt(_cursorIndexOfResIndex);
        final int _tmpResStatus;
        _tmpResStatus = _cursor.getInt(_cursorIndexOfResStatus);
        final int _tmpResRetCode;
        _tmpResRetCode = _cursor.getInt(_cursorIndexOfResRetCode);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpBeginTime;
        _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final long _tmpExpTime;
        _tmpExpTime = _cursor.getLong(_cursorIndexOfExpTime);
        final int _tmpSubStatus;
        _tmpSubStatus = _cursor.getInt(_cursorIndexOfSubStatus);
        final int _tmpNotified;
        _tmpNotified = _cursor.getInt(_cursorIndexOfNotified);
        // Arguments are passed in the same column order used by the INSERT and UPDATE statements;
        // reordering the constructor parameters would silently swap fields.
        _item = new PreDownloadItem(_tmpId,_tmpPkgName,_tmpChannelId,_tmpPkgVersion,_tmpPath,_tmpResName,_tmpResVersion,_tmpResUrl,_tmpResMd5,_tmpResIndex,_tmpResStatus,_tmpResRetCode,_tmpStatus,_tmpBeginTime,_tmpEndTime,_tmpExpTime,_tmpSubStatus,_tmpNotified);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first and the query is then returned to Room's pool; both happen even
      // if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PreDownloadItem> getPreDownloadInfoByPackageAndResName(final String pkgName,
      final String resName) {
    // Both filters must match exactly; for example, pkgName "a" with resName "b" returns only rows
    // holding both values.
    final String _sql = "select * from predownload_info where pkgName = ? and resName = ?";
    // Two bind arguments, one for each placeholder in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null pkgName or resName binds NULL, and an equality test against NULL matches no row, so
    // the result is then an empty list.
    if (pkgName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkgName);
    }
    _argIndex = 2;
    if (resName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resName);
    }
    // Runs outside a transaction, like the other reads.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfPkgVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgVersion");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfResName = CursorUtil.getColumnIndexOrThrow(_cursor, "resName");
      final int _cursorIndexOfResVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "resVersion");
      final int _cursorIndexOfResUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resUrl");
      final int _cursorIndexOfResMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "resMd5");
      final int _cursorIndexOfResIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "resIndex");
      final int _cursorIndexOfResStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resStatus");
      final int _cursorIndexOfResRetCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resRetCode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfExpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expTime");
      final int _cursorIndexOfSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subStatus");
      final int _cursorIndexOfNotified = CursorUtil.getColumnIndexOrThrow(_cursor, "notified");
      final List<PreDownloadItem> _result = new ArrayList<PreDownloadItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PreDownloadItem _item;
        final Integer _tmpId;
        // Same nullable id handling as in getAllPreDownloadInfo.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpPkgName;
        _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        final String _tmpPkgVersion;
        _tmpPkgVersion = _cursor.getString(_cursorIndexOfPkgVersion);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        final String _tmpResName;
        _tmpResName = _cursor.getString(_cursorIndexOfResName);
        final String _tmpResVersion;
        _tmpResVersion = _cursor.getString(_cursorIndexOfResVersion);
        final String _tmpResUrl;
        _tmpResUrl = _cursor.getString(_cursorIndexOfResUrl);
        final String _tmpResMd5;
        _tmpResMd5 = _cursor.getString(_cursorIndexOfResMd5);
        final int _tmpResIndex;
        _tmpResIndex = _cursor.getInt(_cursorIndexOfResIndex);
        final int _tmpResStatus;
        _tmpResStatus = _cursor.getInt(_cursorIndexOfResStatus);
        final int _tmpResRetCode;
        _tmpResRetCode = _cursor.getInt(_cursorIndexOfResRetCode);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpBeginTime;
        _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final long _tmpExpTime;
        _tmpExpTime = _cursor.getLong(_cursorIndexOfExpTime);
        final int _tmpSubStatus;
        _tmpSubStatus = _cursor.getInt(_cursorIndexOfSubStatus);
        final int _tmpNotified;
        _tmpNotified = _cursor.getInt(_cursorIndexOfNotified);
        // Same constructor argument order as the other queries.
        _item = new PreDownloadItem(_tmpId,_tmpPkgName,_tmpChannelId,_tmpPkgVersion,_tmpPath,_tmpResName,_tmpResVersion,_tmpResUrl,_tmpResMd5,_tmpResIndex,_tmpResStatus,_tmpResRetCode,_tmpStatus,_tmpBeginTime,_tmpEndTime,_tmpExpTime,_tmpSubStatus,_tmpNotified);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are released whether or not mapping succeeds.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PreDownloadItem> getPreDownloadInfoForPackage(final String pkgName) {
    // Returns every row for one package, in whatever order SQLite yields them, since the query has
    // no ORDER BY.
    final String _sql = "select * from predownload_info where pkgName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null package name binds NULL and so returns an empty list.
    if (pkgName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkgName);
    }
    // The cursor is mapped with the same column lookups and row loop as the other queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfPkgVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgVersion");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfResName = CursorUtil.getColumnIndexOrThrow(_cursor, "resName");
      final int _cursorIndexOfResVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "resVersion");
      final int _cursorIndexOfResUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resUrl");
      final int _cursorIndexOfResMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "resMd5");
      final int _cursorIndexOfResIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "resIndex");
      final int _cursorIndexOfResStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resStatus");
      final int _cursorIndexOfResRetCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resRetCode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfExpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expTime");
      final int _cursorIndexOfSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subStatus");
      final int _cursorIndexOfNotified = CursorUtil.getColumnIndexOrThrow(_cursor, "notified");
      final List<PreDownloadItem> _result = new ArrayList<PreDownloadItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PreDownloadItem _item;
        final Integer _tmpId;
        // id stays null when the column is NULL; every other field is read as described in
        // getAllPreDownloadInfo.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpPkgName;
        _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        final String _tmpPkgVersion;
        _tmpPkgVersion = _cursor.getString(_cursorIndexOfPkgVersion);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        final String _tmpResName;
        _tmpResName = _cursor.getString(_cursorIndexOfResName);
        final String _tmpResVersion;
        _tmpResVersion = _cursor.getString(_cursorIndexOfResVersion);
        final String _tmpResUrl;
        _tmpResUrl = _cursor.getString(_cursorIndexOfResUrl);
        final String _tmpResMd5;
        _tmpResMd5 = _cursor.getString(_cursorIndexOfResMd5);
        final int _tmpResIndex;
        _tmpResIndex = _cursor.getInt(_cursorIndexOfResIndex);
        final int _tmpResStatus;
        _tmpResStatus = _cursor.getInt(_cursorIndexOfResStatus);
        final int _tmpResRetCode;
        _tmpResRetCode = _cursor.getInt(_cursorIndexOfResRetCode);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpBeginTime;
        _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final long _tmpExpTime;
        _tmpExpTime = _cursor.getLong(_cursorIndexOfExpTime);
        final int _tmpSubStatus;
        _tmpSubStatus = _cursor.getInt(_cursorIndexOfSubStatus);
        final int _tmpNotified;
        _tmpNotified = _cursor.getInt(_cursorIndexOfNotified);
        // Builds one item per row in column order.
        _item = new PreDownloadItem(_tmpId,_tmpPkgName,_tmpChannelId,_tmpPkgVersion,_tmpPath,_tmpResName,_tmpResVersion,_tmpResUrl,_tmpResMd5,_tmpResIndex,_tmpResStatus,_tmpResRetCode,_tmpStatus,_tmpBeginTime,_tmpEndTime,_tmpExpTime,_tmpSubStatus,_tmpNotified);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor, then releases the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PreDownloadItem> getPreDownloadInfoByStates(final String pkgName, final int queryStatus,
      final int querySubStatus, final int queryNotified) {
    // All four conditions must hold; for example, arguments ("a", 1, 0, 0) return only rows of
    // package "a" with status 1, subStatus 0 and notified 0.
    final String _sql = "select * from predownload_info where pkgName = ? and status = ? and subStatus = ? and notified = ?";
    // Four bind arguments, in placeholder order: pkgName, status, subStatus, notified.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null package name binds NULL and so returns an empty list, whatever the three states are.
    if (pkgName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkgName);
    }
    _argIndex = 2;
    // The three int filters are widened to long for binding, and each compares exactly against its
    // column.
    _statement.bindLong(_argIndex, queryStatus);
    _argIndex = 3;
    _statement.bindLong(_argIndex, querySubStatus);
    _argIndex = 4;
    _statement.bindLong(_argIndex, queryNotified);
    // From here on, the mapping is the same as in the other queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfPkgVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgVersion");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfResName = CursorUtil.getColumnIndexOrThrow(_cursor, "resName");
      final int _cursorIndexOfResVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "resVersion");
      final int _cursorIndexOfResUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resUrl");
      final int _cursorIndexOfResMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "resMd5");
      final int _cursorIndexOfResIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "resIndex");
      final int _cursorIndexOfResStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resStatus");
      final int _cursorIndexOfResRetCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resRetCode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfExpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expTime");
      final int _cursorIndexOfSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subStatus");
      final int _cursorIndexOfNotified = CursorUtil.getColumnIndexOrThrow(_cursor, "notified");
      final List<PreDownloadItem> _result = new ArrayList<PreDownloadItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PreDownloadItem _item;
        final Integer _tmpId;
        // Nullable id handling matches the other queries.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpPkgName;
        _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        final String _tmpPkgVersion;
        _tmpPkgVersion = _cursor.getString(_cursorIndexOfPkgVersion);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        final String _tmpResName;
        _tmpResName = _cursor.getString(_cursorIndexOfResName);
        final String _tmpResVersion;
        _tmpResVersion = _cursor.getString(_cursorIndexOfResVersion);
        final String _tmpResUrl;
        _tmpResUrl = _cursor.getString(_cursorIndexOfResUrl);
        final String _tmpResMd5;
        _tmpResMd5 = _cursor.getString(_cursorIndexOfResMd5);
        final int _tmpResIndex;
        _tmpResIndex = _cursor.getInt(_cursorIndexOfResIndex);
        final int _tmpResStatus;
        _tmpResStatus = _cursor.getInt(_cursorIndexOfResStatus);
        final int _tmpResRetCode;
        _tmpResRetCode = _cursor.getInt(_cursorIndexOfResRetCode);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpBeginTime;
        _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final long _tmpExpTime;
        _tmpExpTime = _cursor.getLong(_cursorIndexOfExpTime);
        final int _tmpSubStatus;
        _tmpSubStatus = _cursor.getInt(_cursorIndexOfSubStatus);
        final int _tmpNotified;
        _tmpNotified = _cursor.getInt(_cursorIndexOfNotified);
        // Constructor order matches the column order.
        _item = new PreDownloadItem(_tmpId,_tmpPkgName,_tmpChannelId,_tmpPkgVersion,_tmpPath,_tmpResName,_tmpResVersion,_tmpResUrl,_tmpResMd5,_tmpResIndex,_tmpResStatus,_tmpResRetCode,_tmpStatus,_tmpBeginTime,_tmpEndTime,_tmpExpTime,_tmpSubStatus,_tmpNotified);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor closed, then query released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PreDownloadItem> getPreDownloadInfoByStates(final String pkgName, final int queryStatus,
      final int querySubStatus) {
    // Three-condition overload: it does not filter on notified, so rows with any notified value
    // are returned.
    final String _sql = "select * from predownload_info where pkgName = ? and status = ? and subStatus = ?";
    // Three bind arguments: pkgName, status, subStatus.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null package name binds NULL and matches no row.
    if (pkgName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkgName);
    }
    _argIndex = 2;
    // status goes to position 2 and subStatus to position 3, as in the four-argument overload.
    _statement.bindLong(_argIndex, queryStatus);
    _argIndex = 3;
    _statement.bindLong(_argIndex, querySubStatus);
    // From here on, the mapping is the same as in the other queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfPkgVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgVersion");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfResName = CursorUtil.getColumnIndexOrThrow(_cursor, "resName");
      final int _cursorIndexOfResVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "resVersion");
      final int _cursorIndexOfResUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resUrl");
      final int _cursorIndexOfResMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "resMd5");
      final int _cursorIndexOfResIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "resIndex");
      final int _cursorIndexOfResStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resStatus");
      final int _cursorIndexOfResRetCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resRetCode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfExpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expTime");
      final int _cursorIndexOfSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subStatus");
      final int _cursorIndexOfNotified = CursorUtil.getColumnIndexOrThrow(_cursor, "notified");
      final List<PreDownloadItem> _result = new ArrayList<PreDownloadItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PreDownloadItem _item;
        final Integer _tmpId;
        // Same nullable id handling.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpPkgName;
        _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        final String _tmpPkgVersion;
        _tmpPkgVersion = _cursor.getString(_cursorIndexOfPkgVersion);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        final String _tmpResName;
        _tmpResName = _cursor.getString(_cursorIndexOfResName);
        final String _tmpResVersion;
        _tmpResVersion = _cursor.getString(_cursorIndexOfResVersion);
        final String _tmpResUrl;
        _tmpResUrl = _cursor.getString(_cursorIndexOfResUrl);
        final String _tmpResMd5;
        _tmpResMd5 = _cursor.getString(_cursorIndexOfResMd5);
        final int _tmpResIndex;
        _tmpResIndex = _cursor.getInt(_cursorIndexOfResIndex);
        final int _tmpResStatus;
        _tmpResStatus = _cursor.getInt(_cursorIndexOfResStatus);
        final int _tmpResRetCode;
        _tmpResRetCode = _cursor.getInt(_cursorIndexOfResRetCode);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpBeginTime;
        _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final long _tmpExpTime;
        _tmpExpTime = _cursor.getLong(_cursorIndexOfExpTime);
        final int _tmpSubStatus;
        _tmpSubStatus = _cursor.getInt(_cursorIndexOfSubStatus);
        final int _tmpNotified;
        _tmpNotified = _cursor.getInt(_cursorIndexOfNotified);
        // Same constructor argument order.
        _item = new PreDownloadItem(_tmpId,_tmpPkgName,_tmpChannelId,_tmpPkgVersion,_tmpPath,_tmpResName,_tmpResVersion,_tmpResUrl,_tmpResMd5,_tmpResIndex,_tmpResStatus,_tmpResRetCode,_tmpStatus,_tmpBeginTime,_tmpEndTime,_tmpExpTime,_tmpSubStatus,_tmpNotified);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same cleanup order as the other queries.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllByPackages(final List<String> pkgNames) {
    // The SQL is built per call because the number of placeholders depends on the list size; for
    // three names the text becomes "delete from predownload_info where pkgName in (?,?,?)".
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from predownload_info where pkgName in (");
    // Calling size on a null list throws a NullPointerException before any SQL is built; an empty
    // list produces the text "in ()".
    final int _inputSize = pkgNames.size();
    // Appends one "?" per name, separated by commas, so the count always equals the number of
    // values bound below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call instead of using a shared statement, since the SQL text changes
    // with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Names are bound to positions 1, 2, 3 and so on, in list order; a null element binds NULL and
    // matches no row, while the other names still match.
    for (String _item : pkgNames) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // All matching rows for every listed package are removed in one transaction, so on an
    // exception none of them are deleted.
    __db.beginTransaction();
    try {
      // Duplicate names in the list are harmless, since IN only tests membership.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
