/*
 * Implements the `ErrorApkDao` interface against a Room database for `ErrorApkInfo` rows, which
 * hold a uid, file MD5, package name, download URL, cos URL and fail count. The constructor builds
 * three reusable statement adapters: insert-or-replace, delete by uid and update by uid. Each
 * write method runs one adapter inside its own transaction. `findMd5ErrorInfo` runs a one-row
 * query by MD5 and maps the columns back into a new `ErrorApkInfo`.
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

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ErrorApkDao_Impl implements ErrorApkDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<ErrorApkInfo> __insertionAdapterOfErrorApkInfo;

  private final EntityDeletionOrUpdateAdapter<ErrorApkInfo> __deletionAdapterOfErrorApkInfo;

  private final EntityDeletionOrUpdateAdapter<ErrorApkInfo> __updateAdapterOfErrorApkInfo;

  public ErrorApkDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfErrorApkInfo = new EntityInsertionAdapter<ErrorApkInfo>(__db) {
      @Override
      public String createQuery() {
        // On a constraint conflict, OR REPLACE removes the clashing row and inserts the new one
        // instead of failing. Placeholders 1 to 6 follow the column list, and `bind` fills them in
        // the same order.
        return "INSERT OR REPLACE INTO `ErrorApkInfo` (`uid`,`fileMd5`,`packageName`,`downloadUrl`,`cosUrl`,`failCount`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ErrorApkInfo value) {
        stmt.bindLong(1, value.getUid());
        // Null strings are bound with `bindNull` rather than passed to `bindString`, so an absent
        // field is stored as SQL NULL.
        if (value.getFileMd5() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileMd5());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPackageName());
        }
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDownloadUrl());
        }
        if (value.getCosUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCosUrl());
        }
        stmt.bindLong(6, value.getFailCount());
      }
    };
    this.__deletionAdapterOfErrorApkInfo = new EntityDeletionOrUpdateAdapter<ErrorApkInfo>(__db) {
      @Override
      public String createQuery() {
        // Only the uid identifies the row to delete; the other fields of the passed object are
        // ignored.
        return "DELETE FROM `ErrorApkInfo` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ErrorApkInfo value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__updateAdapterOfErrorApkInfo = new EntityDeletionOrUpdateAdapter<ErrorApkInfo>(__db) {
      @Override
      public String createQuery() {
        // There are seven placeholders: six for the SET list and a seventh for the WHERE clause.
        // Both take the object's uid, so a row is matched and rewritten in place, and nothing
        // changes if no row has that uid.
        return "UPDATE OR ABORT `ErrorApkInfo` SET `uid` = ?,`fileMd5` = ?,`packageName` = ?,`downloadUrl` = ?,`cosUrl` = ?,`failCount` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ErrorApkInfo value) {
        stmt.bindLong(1, value.getUid());
        if (value.getFileMd5() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileMd5());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPackageName());
        }
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDownloadUrl());
        }
        if (value.getCosUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCosUrl());
        }
        stmt.bindLong(6, value.getFailCount());
        // Binding the same uid as at position 1 means this path can never move a row to a
        // different uid.
        stmt.bindLong(7, value.getUid());
      }
    };
  }

  @Override
  public void insertAll(final ErrorApkInfo... users) {
    db.assertNotSuspendingTransaction();
    // `endTransaction` in the finally block commits only if `setTransactionSuccessful` was
    // reached. If `insertAll(a, b)` throws while inserting `b`, `a` is rolled back too.
    db.beginTransaction();
    try {
      __insertionAdapterOfErrorApkInfo.insert(users);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final ErrorApkInfo user) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // `handle` binds the uid and runs the DELETE for this single object.
      __deletionAdapterOfErrorApkInfo.handle(user);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final ErrorApkInfo user) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __updateAdapterOfErrorApkInfo.handle(user);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public ErrorApkInfo findMd5ErrorInfo(final String md5) {
    // LIKE treats `%` and `_` in `md5` as wildcards, and SQLite matches ASCII letters without
    // regard to case. With LIMIT 1 and no ORDER BY, which of several matches is returned is not
    // fixed.
    final String _sql = "SELECT * FROM ErrorApkInfo WHERE fileMd5 LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null `md5` is bound as NULL. `LIKE NULL` matches no row, so the method then returns null.
    if (md5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, md5);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Columns are looked up by name once before reading; if a column is missing from the result,
      // this throws instead of reading a wrong index.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfFileMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "fileMd5");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfCosUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cosUrl");
      final int _cursorIndexOfFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "failCount");
      final ErrorApkInfo _result;
      // An empty result skips the mapping and yields null, so callers must check for null.
      if(_cursor.moveToFirst()) {
        final int _tmpUid;
        // The uid is read back as an int, although it is written with `bindLong`.
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpFileMd5;
        if (_cursor.isNull(_cursorIndexOfFileMd5)) {
          _tmpFileMd5 = null;
        } else {
          _tmpFileMd5 = _cursor.getString(_cursorIndexOfFileMd5);
        }
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        final String _tmpCosUrl;
        if (_cursor.isNull(_cursorIndexOfCosUrl)) {
          _tmpCosUrl = null;
        } else {
          _tmpCosUrl = _cursor.getString(_cursorIndexOfCosUrl);
        }
        final int _tmpFailCount;
        _tmpFailCount = _cursor.getInt(_cursorIndexOfFailCount);
        _result = new ErrorApkInfo(_tmpUid,_tmpFileMd5,_tmpPackageName,_tmpDownloadUrl,_tmpCosUrl,_tmpFailCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even if mapping throws;
      // `_statement` must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This DAO needs no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
