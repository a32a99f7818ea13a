/*
 * Stores one row per mini app in mini_app_usage_info with the time it was last started, and reads
 * the rows back newest first. The constructor builds three statement adapters bound to the
 * database. insert, delete and update each run their adapter inside their own transaction. The
 * three queries open a cursor, copy each row into a new MiniAppUsageInfo, and always close the
 * cursor and release the statement. Every method first asserts that no suspending transaction is
 * open before it touches the database.
 */
package com.tencent.southpole.common.model.qqmini;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-style implementation of MiniAppUsageDao over the mini_app_usage_info table. appId is unique,
 * so inserting a usage row for an app that already has one replaces it.
 */
public final class MiniAppUsageDao_Impl implements MiniAppUsageDao {
  private final RoomDatabase __db;

  /**
   * Insert uses OR REPLACE, so a row that collides with an existing row on a constraint removes
   * the old row and takes its place instead of failing.
   */
  private final EntityInsertionAdapter<MiniAppUsageInfo> __insertionAdapterOfMiniAppUsageInfo;

  private final EntityDeletionOrUpdateAdapter<MiniAppUsageInfo> __deletionAdapterOfMiniAppUsageInfo;

  private final EntityDeletionOrUpdateAdapter<MiniAppUsageInfo> __updateAdapterOfMiniAppUsageInfo;

  public MiniAppUsageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMiniAppUsageInfo = new EntityInsertionAdapter<MiniAppUsageInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `mini_app_usage_info` (`id`,`appId`,`latestStartTime`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MiniAppUsageInfo value) {
        // The nullable Integer goes through bindNull, because bindLong takes a primitive and
        // unboxing a null would throw.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getAppId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppId());
        }
        // latestStartTime is a primitive long, so it is always bound with no null check.
        stmt.bindLong(3, value.getLatestStartTime());
      }
    };
    this.__deletionAdapterOfMiniAppUsageInfo = new EntityDeletionOrUpdateAdapter<MiniAppUsageInfo>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches only on id, so appId and latestStartTime in the passed object are
        // ignored, and an object whose id is null matches no row.
        return "DELETE FROM `mini_app_usage_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MiniAppUsageInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfMiniAppUsageInfo = new EntityDeletionOrUpdateAdapter<MiniAppUsageInfo>(__db) {
      @Override
      public String createQuery() {
        // The id is bound both as the SET value and as the WHERE key, so update rewrites the row
        // with that id in place. OR ABORT makes a constraint failure throw and undo this
        // statement, rather than replacing rows as insert does.
        return "UPDATE OR ABORT `mini_app_usage_info` SET `id` = ?,`appId` = ?,`latestStartTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MiniAppUsageInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getAppId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppId());
        }
        stmt.bindLong(3, value.getLatestStartTime());
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final MiniAppUsageInfo... info) {
    // endTransaction in finally commits only if setTransactionSuccessful was reached, so a write
    // that throws leaves the table unchanged.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows passed in one call share this transaction, so either every row is written or, if
      // one throws, none is.
      __insertionAdapterOfMiniAppUsageInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MiniAppUsageInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports the number of rows affected, but the count is dropped, so a call that
      // matches no row returns silently.
      __deletionAdapterOfMiniAppUsageInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MiniAppUsageInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMiniAppUsageInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MiniAppUsageInfo> getMiniAppUsageInfo() {
    // Returns every row, most recently started first; rows with equal latestStartTime have no
    // defined order among themselves.
    final String _sql = "SELECT * from mini_app_usage_info ORDER BY latestStartTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, and a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfLatestStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "latestStartTime");
      // The list is sized from the row count, so an empty table yields an empty list, never null.
      final List<MiniAppUsageInfo> _result = new ArrayList<MiniAppUsageInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MiniAppUsageInfo _item;
        final Integer _tmpId;
        // id is checked with isNull first, because getInt would turn a stored NULL into 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        final long _tmpLatestStartTime;
        // latestStartTime is read without a null check, so a stored NULL comes back as 0.
        _tmpLatestStartTime = _cursor.getLong(_cursorIndexOfLatestStartTime);
        _item = new MiniAppUsageInfo();
        _item.setId(_tmpId);
        _item.setAppId(_tmpAppId);
        _item.setLatestStartTime(_tmpLatestStartTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MiniAppUsageInfo> getLatestMiniAppUsageInfo() {
    // Same mapping as the full list, but SQLite stops after the three most recent rows; a table
    // with fewer rows gives a shorter list.
    final String _sql = "SELECT * from mini_app_usage_info ORDER BY latestStartTime DESC LIMIT 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfLatestStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "latestStartTime");
      final List<MiniAppUsageInfo> _result = new ArrayList<MiniAppUsageInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MiniAppUsageInfo _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        final long _tmpLatestStartTime;
        _tmpLatestStartTime = _cursor.getLong(_cursorIndexOfLatestStartTime);
        _item = new MiniAppUsageInfo();
        _item.setId(_tmpId);
        _item.setAppId(_tmpAppId);
        _item.setLatestStartTime(_tmpLatestStartTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MiniAppUsageInfo getMiniAppUsageInfo(final String appId) {
    final String _sql = "SELECT * from mini_app_usage_info WHERE appId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null appId is bound as NULL, and appId = NULL is never true in SQL, so the lookup then
    // returns null rather than rows whose appId is null.
    if (appId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfLatestStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "latestStartTime");
      final MiniAppUsageInfo _result;
      // Only the first matching row is read; with no match the method returns null, which callers
      // must check.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        final long _tmpLatestStartTime;
        _tmpLatestStartTime = _cursor.getLong(_cursorIndexOfLatestStartTime);
        _result = new MiniAppUsageInfo();
        _result.setId(_tmpId);
        _result.setAppId(_tmpAppId);
        _result.setLatestStartTime(_tmpLatestStartTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The list is empty because every column maps to a plain Integer, String or long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
