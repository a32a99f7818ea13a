/*
 * Reads and writes HalleyCallInfo records in the halley_call table, one record per download call.
 * The constructor builds three adapters that hold the insert, update and delete SQL and bind an
 * object's fields to the numbered parameters. Each write method wraps one adapter call in its own
 * transaction. The three findInfo overloads narrow the lookup by URL, then file name, then MD5,
 * and rebuild each cursor row as a new HalleyCallInfo through its constructor. The column list in
 * the SQL, the bind order and the constructor argument order must all agree, because a mismatch
 * silently stores fields in the wrong columns.
 */
package com.tencent.southpole.common.model.download.bean;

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
 * Room-style implementation of HalleyCallInfoDao over the halley_call table. A uid of 0 is stored as
 * NULL on insert, so SQLite assigns a new key.
 */
public final class HalleyCallInfoDao_Impl implements HalleyCallInfoDao {
  /**
   * The database that every adapter and query runs against; its begin/setSuccessful/end calls
   * bracket every write below.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and reuses it across calls instead of compiling it each
   * time.
   */
  private final EntityInsertionAdapter<HalleyCallInfo> __insertionAdapterOfHalleyCallInfo;

  /**
   * Delete adapter; it binds only the key, so the object's other fields do not matter.
   */
  private final EntityDeletionOrUpdateAdapter<HalleyCallInfo> __deletionAdapterOfHalleyCallInfo;

  /**
   * Update adapter; it binds all fields plus the key for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<HalleyCallInfo> __updateAdapterOfHalleyCallInfo;

  public HalleyCallInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHalleyCallInfo = new EntityInsertionAdapter<HalleyCallInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a row whose uid already exists is deleted and rewritten with every
        // column of the new object, so a duplicate key overwrites instead of failing. For example,
        // inserting with uid 0 might get key 5, and a later insert with uid 5 replaces that whole
        // row. Parameters 1 to 15 follow the column list in order.
        return "INSERT OR REPLACE INTO `halley_call` (`uid`,`packageName`,`versionCode`,`downloadUrl`,`fileName`,`downloadTime`,`callMd5`,`callStartTime`,`callEndTime`,`callUrl`,`callHost`,`callRedirectUrl`,`callRange`,`callByteCount`,`ip`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HalleyCallInfo value) {
        // A nonzero uid names a specific key, which OR REPLACE then overwrites if that key is
        // taken.
        stmt.bindLong(1, value.getUid());
        // Each nullable string goes through bindNull when null, since bindString does not accept
        // null; NULL is then stored in that column.
        if (value.getPackageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageName());
        }
        // Numeric fields are bound directly with no null branch.
        stmt.bindLong(3, value.getVersionCode());
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDownloadUrl());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileName());
        }
        stmt.bindLong(6, value.getDownloadTime());
        if (value.getCallMd5() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCallMd5());
        }
        stmt.bindLong(8, value.getCallStartTime());
        stmt.bindLong(9, value.getCallEndTime());
        if (value.getCallUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCallUrl());
        }
        if (value.getCallHost() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCallHost());
        }
        if (value.getCallRedirectUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCallRedirectUrl());
        }
        if (value.getCallRange() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCallRange());
        }
        stmt.bindLong(14, value.getCallByteCount());
        if (value.getIp() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIp());
        }
      }
    };
    this.__deletionAdapterOfHalleyCallInfo = new EntityDeletionOrUpdateAdapter<HalleyCallInfo>(__db) {
      @Override
      public String createQuery() {
        // Matches on uid alone; an object whose uid has no row deletes nothing and raises no
        // error.
        return "DELETE FROM `halley_call` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HalleyCallInfo value) {
        // Insert never stores uid 0, so an object that still holds 0 matches no row here.
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__updateAdapterOfHalleyCallInfo = new EntityDeletionOrUpdateAdapter<HalleyCallInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure undo this statement and throw. The row is found by
        // the uid in parameter 16, and every column, uid included, is overwritten with the
        // object's values.
        return "UPDATE OR ABORT `halley_call` SET `uid` = ?,`packageName` = ?,`versionCode` = ?,`downloadUrl` = ?,`fileName` = ?,`downloadTime` = ?,`callMd5` = ?,`callStartTime` = ?,`callEndTime` = ?,`callUrl` = ?,`callHost` = ?,`callRedirectUrl` = ?,`callRange` = ?,`callByteCount` = ?,`ip` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HalleyCallInfo value) {
        // Parameters 1 to 15 set the new values, in the same order as the insert binding.
        stmt.bindLong(1, value.getUid());
        if (value.getPackageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageName());
        }
        stmt.bindLong(3, value.getVersionCode());
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDownloadUrl());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileName());
        }
        stmt.bindLong(6, value.getDownloadTime());
        if (value.getCallMd5() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCallMd5());
        }
        stmt.bindLong(8, value.getCallStartTime());
        stmt.bindLong(9, value.getCallEndTime());
        if (value.getCallUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCallUrl());
        }
        if (value.getCallHost() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCallHost());
        }
        if (value.getCallRedirectUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCallRedirectUrl());
        }
        if (value.getCallRange() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCallRange());
        }
        stmt.bindLong(14, value.getCallByteCount());
        if (value.getIp() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIp());
        }
        // The WHERE key is the object's own uid, the same value bound to parameter 1, so an update
        // never moves a row to another key. A uid with no row changes nothing.
        stmt.bindLong(16, value.getUid());
      }
    };
  }

  @Override
  public void insertOrUpdate(final HalleyCallInfo data) {
    // Room's guard that throws if this blocking call is made inside a coroutine transaction.
    __db.assertNotSuspendingTransaction();
    // Wrapping the single statement in a transaction means that, inside an outer transaction, it
    // joins that one and commits or rolls back with it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHalleyCallInfo.insert(data);
      // Marking success before endTransaction makes the write commit. If the adapter throws, this
      // step is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final HalleyCallInfo data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE once and its row count is dropped, so callers cannot tell whether
      // any row matched.
      __updateAdapterOfHalleyCallInfo.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final HalleyCallInfo... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each element by uid inside this single transaction, so an exception part way
      // through rolls back the earlier deletes. An empty argument list deletes nothing.
      __deletionAdapterOfHalleyCallInfo.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<HalleyCallInfo> findInfo(final String url) {
    // Returns every call stored for this URL, across all file names and MD5 values.
    final String _sql = "select * from halley_call where downloadUrl = ? order by downloadUrl desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null url binds NULL, and in SQL NULL = NULL is not true, so the result is then empty
    // rather than the rows whose downloadUrl is NULL.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    // Same coroutine-transaction guard as the write methods.
    __db.assertNotSuspendingTransaction();
    // false reads rows straight from the database cursor instead of copying them first, and null
    // gives the query no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException rather than reading the wrong field.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
      final int _cursorIndexOfCallMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "callMd5");
      final int _cursorIndexOfCallStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "callStartTime");
      final int _cursorIndexOfCallEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "callEndTime");
      final int _cursorIndexOfCallUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "callUrl");
      final int _cursorIndexOfCallHost = CursorUtil.getColumnIndexOrThrow(_cursor, "callHost");
      final int _cursorIndexOfCallRedirectUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "callRedirectUrl");
      final int _cursorIndexOfCallRange = CursorUtil.getColumnIndexOrThrow(_cursor, "callRange");
      final int _cursorIndexOfCallByteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "callByteCount");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      // Sized from the row count; when nothing matches the method returns an empty list, never
      // null.
      final List<HalleyCallInfo> _result = new ArrayList<HalleyCallInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HalleyCallInfo _item;
        final int _tmpUid;
        // Numeric columns are read without an isNull check, unlike the string columns.
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpPackageName;
        // A NULL string column stays null in the object rather than becoming an empty string.
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final long _tmpDownloadTime;
        _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
        final String _tmpCallMd5;
        if (_cursor.isNull(_cursorIndexOfCallMd5)) {
          _tmpCallMd5 = null;
        } else {
          _tmpCallMd5 = _cursor.getString(_cursorIndexOfCallMd5);
        }
        final long _tmpCallStartTime;
        _tmpCallStartTime = _cursor.getLong(_cursorIndexOfCallStartTime);
        final long _tmpCallEndTime;
        _tmpCallEndTime = _cursor.getLong(_cursorIndexOfCallEndTime);
        final String _tmpCallUrl;
        if (_cursor.isNull(_cursorIndexOfCallUrl)) {
          _tmpCallUrl = null;
        } else {
          _tmpCallUrl = _cursor.getString(_cursorIndexOfCallUrl);
        }
        final String _tmpCallHost;
        if (_cursor.isNull(_cursorIndexOfCallHost)) {
          _tmpCallHost = null;
        } else {
          _tmpCallHost = _cursor.getString(_cursorIndexOfCallHost);
        }
        final String _tmpCallRedirectUrl;
        if (_cursor.isNull(_cursorIndexOfCallRedirectUrl)) {
          _tmpCallRedirectUrl = null;
        } else {
          _tmpCallRedirectUrl = _cursor.getString(_cursorIndexOfCallRedirectUrl);
        }
        final String _tmpCallRange;
        if (_cursor.isNull(_cursorIndexOfCallRange)) {
          _tmpCallRange = null;
        } else {
          _tmpCallRange = _cursor.getString(_cursorIndexOfCallRange);
        }
        final long _tmpCallByteCount;
        _tmpCallByteCount = _cursor.getLong(_cursorIndexOfCallByteCount);
        final String _tmpIp;
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        // Arguments follow the table's column order, so the HalleyCallInfo constructor must keep
        // the same parameter order.
        _item = new HalleyCallInfo(_tmpUid,_tmpPackageName,_tmpVersionCode,_tmpDownloadUrl,_tmpFileName,_tmpDownloadTime,_tmpCallMd5,_tmpCallStartTime,_tmpCallEndTime,_tmpCallUrl,_tmpCallHost,_tmpCallRedirectUrl,_tmpCallRange,_tmpCallByteCount,_tmpIp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every path, including a throw while reading. It closes the cursor and returns the
      // statement to Room's shared pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HalleyCallInfo> findInfo(final String url, final String fileName) {
    // Narrows the URL lookup to one file name. A null for either argument matches no row, as in
    // the one-argument form.
    final String _sql = "select * from halley_call where downloadUrl = ? and fileName = ? order by downloadUrl desc";
    // 2 is the number of ? placeholders; acquire hands back a pooled statement sized for that
    // many.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    // Placeholders are numbered from 1 in the order they appear in the SQL, so url is bound to 1
    // and fileName to 2.
    _argIndex = 2;
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
      final int _cursorIndexOfCallMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "callMd5");
      final int _cursorIndexOfCallStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "callStartTime");
      final int _cursorIndexOfCallEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "callEndTime");
      final int _cursorIndexOfCallUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "callUrl");
      final int _cursorIndexOfCallHost = CursorUtil.getColumnIndexOrThrow(_cursor, "callHost");
      final int _cursorIndexOfCallRedirectUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "callRedirectUrl");
      final int _cursorIndexOfCallRange = CursorUtil.getColumnIndexOrThrow(_cursor, "callRange");
      final int _cursorIndexOfCallByteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "callByteCount");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      // As in the URL-only lookup, no match gives an empty list.
      final List<HalleyCallInfo> _result = new ArrayList<HalleyCallInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HalleyCallInfo _item;
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final long _tmpDownloadTime;
        _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
        final String _tmpCallMd5;
        if (_cursor.isNull(_cursorIndexOfCallMd5)) {
          _tmpCallMd5 = null;
        } else {
          _tmpCallMd5 = _cursor.getString(_cursorIndexOfCallMd5);
        }
        final long _tmpCallStartTime;
        _tmpCallStartTime = _cursor.getLong(_cursorIndexOfCallStartTime);
        final long _tmpCallEndTime;
        _tmpCallEndTime = _cursor.getLong(_cursorIndexOfCallEndTime);
        final String _tmpCallUrl;
        if (_cursor.isNull(_cursorIndexOfCallUrl)) {
          _tmpCallUrl = null;
        } else {
          _tmpCallUrl = _cursor.getString(_cursorIndexOfCallUrl);
        }
        final String _tmpCallHost;
        if (_cursor.isNull(_cursorIndexOfCallHost)) {
          _tmpCallHost = null;
        } else {
          _tmpCallHost = _cursor.getString(_cursorIndexOfCallHost);
        }
        final String _tmpCallRedirectUrl;
        if (_cursor.isNull(_cursorIndexOfCallRedirectUrl)) {
          _tmpCallRedirectUrl = null;
        } else {
          _tmpCallRedirectUrl = _cursor.getString(_cursorIndexOfCallRedirectUrl);
        }
        final String _tmpCallRange;
        if (_cursor.isNull(_cursorIndexOfCallRange)) {
          _tmpCallRange = null;
        } else {
          _tmpCallRange = _cursor.getString(_cursorIndexOfCallRange);
        }
        final long _tmpCallByteCount;
        _tmpCallByteCount = _cursor.getLong(_cursorIndexOfCallByteCount);
        final String _tmpIp;
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        // Same column-ordered construction as the URL-only lookup.
        _item = new HalleyCallInfo(_tmpUid,_tmpPackageName,_tmpVersionCode,_tmpDownloadUrl,_tmpFileName,_tmpDownloadTime,_tmpCallMd5,_tmpCallStartTime,_tmpCallEndTime,_tmpCallUrl,_tmpCallHost,_tmpCallRedirectUrl,_tmpCallRange,_tmpCallByteCount,_tmpIp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HalleyCallInfo findInfo(final String url, final String fileName, final String callMd5) {
    // Adds the MD5 to the key and returns a single object. The table does not hold these three
    // columns unique, so several rows can still match.
    final String _sql = "select * from halley_call where downloadUrl = ? and fileName = ? and callMd5 = ? order by downloadUrl desc";
    // Three placeholders: url, fileName and callMd5, bound in that order below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    _argIndex = 2;
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    _argIndex = 3;
    // A null MD5 binds NULL, which equals nothing in SQL, so the method then returns null.
    if (callMd5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, callMd5);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
      final int _cursorIndexOfCallMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "callMd5");
      final int _cursorIndexOfCallStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "callStartTime");
      final int _cursorIndexOfCallEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "callEndTime");
      final int _cursorIndexOfCallUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "callUrl");
      final int _cursorIndexOfCallHost = CursorUtil.getColumnIndexOrThrow(_cursor, "callHost");
      final int _cursorIndexOfCallRedirectUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "callRedirectUrl");
      final int _cursorIndexOfCallRange = CursorUtil.getColumnIndexOrThrow(_cursor, "callRange");
      final int _cursorIndexOfCallByteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "callByteCount");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final HalleyCallInfo _result;
      // Only the first row is read. Any further matching rows are ignored, and with no match the
      // method falls through to null instead of throwing.
      if(_cursor.moveToFirst()) {
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final long _tmpDownloadTime;
        _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
        final String _tmpCallMd5;
        if (_cursor.isNull(_cursorIndexOfCallMd5)) {
          _tmpCallMd5 = null;
        } else {
          _tmpCallMd5 = _cursor.getString(_cursorIndexOfCallMd5);
        }
        final long _tmpCallStartTime;
        _tmpCallStartTime = _cursor.getLong(_cursorIndexOfCallStartTime);
        final long _tmpCallEndTime;
        _tmpCallEndTime = _cursor.getLong(_cursorIndexOfCallEndTime);
        final String _tmpCallUrl;
        if (_cursor.isNull(_cursorIndexOfCallUrl)) {
          _tmpCallUrl = null;
        } else {
          _tmpCallUrl = _cursor.getString(_cursorIndexOfCallUrl);
        }
        final String _tmpCallHost;
        if (_cursor.isNull(_cursorIndexOfCallHost)) {
          _tmpCallHost = null;
        } else {
          _tmpCallHost = _cursor.getString(_cursorIndexOfCallHost);
        }
        final String _tmpCallRedirectUrl;
        if (_cursor.isNull(_cursorIndexOfCallRedirectUrl)) {
          _tmpCallRedirectUrl = null;
        } else {
          _tmpCallRedirectUrl = _cursor.getString(_cursorIndexOfCallRedirectUrl);
        }
        final String _tmpCallRange;
        if (_cursor.isNull(_cursorIndexOfCallRange)) {
          _tmpCallRange = null;
        } else {
          _tmpCallRange = _cursor.getString(_cursorIndexOfCallRange);
        }
        final long _tmpCallByteCount;
        _tmpCallByteCount = _cursor.getLong(_cursorIndexOfCallByteCount);
        final String _tmpIp;
        if (_cursor.isNull(_cursorIndexOfIp)) {
          _tmpIp = null;
        } else {
          _tmpIp = _cursor.getString(_cursorIndexOfIp);
        }
        _result = new HalleyCallInfo(_tmpUid,_tmpPackageName,_tmpVersionCode,_tmpDownloadUrl,_tmpFileName,_tmpDownloadTime,_tmpCallMd5,_tmpCallStartTime,_tmpCallEndTime,_tmpCallUrl,_tmpCallHost,_tmpCallRedirectUrl,_tmpCallRange,_tmpCallByteCount,_tmpIp);
      } else {
        // Callers must handle null when no call with this URL, file name and MD5 is stored.
        _result = null;
      }
      return _result;
    } finally {
      // Runs whether or not a row was found, so the pooled statement is always released.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every field is bound and read with plain bind and get calls, so no type
   * converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
