/*
 * Stores and looks up GameAuthInfo records in the GameAuthInfo table through Room, with uid as the
 * row key for delete and update. The constructor compiles an OR REPLACE insert, a delete and a
 * full update once. insertOrUpdate, delete and update each wrap their adapter in a transaction
 * that commits only when setTransactionSuccessful is reached, with endTransaction in finally. The
 * lookups filter by packageName and userId or by userId alone, bind nullable strings as SQL NULL,
 * and rebuild each row through the GameAuthInfo constructor, closing the cursor and releasing the
 * query in finally.
 */
package com.tencent.southpole.common.model.database;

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
 * The three adapters are built once against the given RoomDatabase and reused for every write on
 * this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GameAuthInfoDao_Impl implements GameAuthInfoDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<GameAuthInfo> __insertionAdapterOfGameAuthInfo;

  private final EntityDeletionOrUpdateAdapter<GameAuthInfo> __deletionAdapterOfGameAuthInfo;

  private final EntityDeletionOrUpdateAdapter<GameAuthInfo> __updateAdapterOfGameAuthInfo;

  public GameAuthInfoDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfGameAuthInfo = new EntityInsertionAdapter<GameAuthInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL when uid is 0, which is Room's form for a key the database
        // assigns itself. Any other uid is written as given, and OR REPLACE overwrites a row that
        // already holds it.
        return "INSERT OR REPLACE INTO `GameAuthInfo` (`uid`,`packageName`,`name`,`iconUrl`,`authTime`,`userId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameAuthInfo value) {
        stmt.bindLong(1, value.getUid());
        // Each nullable string field (packageName, name, iconUrl, userId) is checked, so a null
        // value is stored as SQL NULL rather than passed to bindString.
        if (value.getPackageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageName());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIconUrl());
        }
        stmt.bindLong(5, value.getAuthTime());
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
      }
    };
    this.__deletionAdapterOfGameAuthInfo = new EntityDeletionOrUpdateAdapter<GameAuthInfo>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by uid alone, so the other fields of each item do not affect what is
        // deleted.
        return "DELETE FROM `GameAuthInfo` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameAuthInfo value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__updateAdapterOfGameAuthInfo = new EntityDeletionOrUpdateAdapter<GameAuthInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `GameAuthInfo` SET `uid` = ?,`packageName` = ?,`name` = ?,`iconUrl` = ?,`authTime` = ?,`userId` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameAuthInfo value) {
        // Fields are bound in SET-list order. Unlike the insert, uid is not passed through nullif
        // here, so an item with uid 0 updates only a row whose uid really is 0.
        stmt.bindLong(1, value.getUid());
        if (value.getPackageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageName());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIconUrl());
        }
        stmt.bindLong(5, value.getAuthTime());
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        // The seventh placeholder repeats uid as the WHERE key. Update therefore rewrites the row
        // with the item's own uid and does nothing, without error, if none exists.
        stmt.bindLong(7, value.getUid());
      }
    };
  }

  @Override
  public void insertOrUpdate(final GameAuthInfo data) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Because the adapter uses OR REPLACE, this one call both adds new rows and overwrites
      // existing rows with the same uid.
      __insertionAdapterOfGameAuthInfo.insert(data);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final GameAuthInfo... data) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // One DELETE runs per element inside this single transaction. An empty array deletes
      // nothing, and a failure partway rolls back the earlier deletions.
      __deletionAdapterOfGameAuthInfo.handleMultiple(data);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final GameAuthInfo data) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __updateAdapterOfGameAuthInfo.handle(data);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public GameAuthInfo findInfo(final String packageName, final String userId) {
    // The query has no ORDER BY, so when several rows share packageName and userId, which one
    // LIMIT 1 returns is not defined.
    final String _sql = "SELECT * FROM GameAuthInfo WHERE packageName = ? AND userId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL, and "= NULL" is never true in SQL. A null packageName
    // or userId therefore matches no row, and the method returns null.
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    db.assertNotSuspendingTransaction();
    // The query runs outside any explicit transaction. The finally block closes the cursor and
    // releases the pooled query even if mapping throws.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Columns are resolved by name before reading, and the lookup throws if the result lacks any
      // of them.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfAuthTime = CursorUtil.getColumnIndexOrThrow(_cursor, "authTime");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final GameAuthInfo _result;
      // Fields are read into locals first because GameAuthInfo is built through its constructor.
      // uid is read with getInt and authTime with getLong.
      if(_cursor.moveToFirst()) {
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpPackageName;
        // The isNull check keeps a NULL column as a Java null.
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final long _tmpAuthTime;
        _tmpAuthTime = _cursor.getLong(_cursorIndexOfAuthTime);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result = new GameAuthInfo(_tmpUid,_tmpPackageName,_tmpName,_tmpIconUrl,_tmpAuthTime,_tmpUserId);
      } else {
        // No matching row yields null rather than an empty object.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GameAuthInfo> findAllInfo(final String packageName, final String userId) {
    // Same filter as findInfo but without LIMIT, so every matching row is returned, in whatever
    // order the database yields.
    final String _sql = "SELECT * FROM GameAuthInfo WHERE packageName = ? AND userId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // As in findInfo, a null argument can match nothing, which gives an empty list.
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfAuthTime = CursorUtil.getColumnIndexOrThrow(_cursor, "authTime");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      // The list is presized from the cursor count. No rows gives an empty list, never null.
      final List<GameAuthInfo> _result = new ArrayList<GameAuthInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GameAuthInfo _item;
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final long _tmpAuthTime;
        _tmpAuthTime = _cursor.getLong(_cursorIndexOfAuthTime);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item = new GameAuthInfo(_tmpUid,_tmpPackageName,_tmpName,_tmpIconUrl,_tmpAuthTime,_tmpUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GameAuthInfo> findAllInfo(final String userId) {
    // Filters on userId alone, returning every package recorded for that user. A null userId
    // returns an empty list.
    final String _sql = "SELECT * FROM GameAuthInfo WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfAuthTime = CursorUtil.getColumnIndexOrThrow(_cursor, "authTime");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final List<GameAuthInfo> _result = new ArrayList<GameAuthInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GameAuthInfo _item;
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final long _tmpAuthTime;
        _tmpAuthTime = _cursor.getLong(_cursorIndexOfAuthTime);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item = new GameAuthInfo(_tmpUid,_tmpPackageName,_tmpName,_tmpIconUrl,_tmpAuthTime,_tmpUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every field maps directly to a SQL integer or text value, so no type converters are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
