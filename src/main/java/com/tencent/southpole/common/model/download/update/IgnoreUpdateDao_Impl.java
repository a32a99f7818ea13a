/*
 * Implements the ignored-update DAO with Room over the IgnoreUpdate table (id, pkgName,
 * versionCode). Writes go through two statement adapters built once in the constructor. Each write
 * runs in its own transaction, so a multi-row insert commits or rolls back as a whole. Reads turn
 * each cursor row into a fresh IgnoreUpdateInfo and keep SQL NULL as a null field. The LiveData
 * read re-runs its query whenever Room's invalidation tracker reports a change to the table.
 */
package com.tencent.southpole.common.model.download.update;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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
import java.util.concurrent.Callable;

public final class IgnoreUpdateDao_Impl implements IgnoreUpdateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<IgnoreUpdateInfo> __insertionAdapterOfIgnoreUpdateInfo;

  private final EntityDeletionOrUpdateAdapter<IgnoreUpdateInfo> __deletionAdapterOfIgnoreUpdateInfo;

  public IgnoreUpdateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIgnoreUpdateInfo = new EntityInsertionAdapter<IgnoreUpdateInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a row whose id already exists fail with a constraint error rather than
        // replace the stored row.
        return "INSERT OR ABORT INTO `IgnoreUpdate` (`id`,`pkgName`,`versionCode`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IgnoreUpdateInfo value) {
        // Boxed fields are checked and bound as SQL NULL, because unboxing a null Integer or Long
        // would throw NullPointerException.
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
        if (value.getVersionCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getVersionCode());
        }
      }
    };
    // Deletion matches only on id; the object's pkgName and versionCode are not used. An object
    // with a null id binds NULL, and `id = NULL` never matches, so nothing is deleted.
    this.__deletionAdapterOfIgnoreUpdateInfo = new EntityDeletionOrUpdateAdapter<IgnoreUpdateInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `IgnoreUpdate` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IgnoreUpdateInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final IgnoreUpdateInfo... updateInfo) {
    // Room rejects this blocking call if it is made inside a coroutine-suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element of the varargs array goes through this one transaction. If any row aborts,
      // the exception skips setTransactionSuccessful and endTransaction rolls back the rows
      // already inserted. An empty array commits nothing.
      __insertionAdapterOfIgnoreUpdateInfo.insert(updateInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final IgnoreUpdateInfo updateInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which this method discards.
      __deletionAdapterOfIgnoreUpdateInfo.handle(updateInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<IgnoreUpdateInfo> getAllIgnore() {
    // Runs synchronously on the caller's thread, unlike the LiveData variant below.
    final String _sql = "select * from IgnoreUpdate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once by name, before the row loop, and throw if the result
      // lacks a column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      // Sized from the row count. An empty table yields an empty list, never null.
      final List<IgnoreUpdateInfo> _result = new ArrayList<IgnoreUpdateInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IgnoreUpdateInfo _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          // The id is read as int and versionCode as long, matching the Integer and Long fields
          // set below.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpPkgName;
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _tmpPkgName = null;
        } else {
          _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        final Long _tmpVersionCode;
        if (_cursor.isNull(_cursorIndexOfVersionCode)) {
          _tmpVersionCode = null;
        } else {
          _tmpVersionCode = _cursor.getLong(_cursorIndexOfVersionCode);
        }
        _item = new IgnoreUpdateInfo();
        _item.setId(_tmpId);
        _item.setPkgName(_tmpPkgName);
        _item.setVersionCode(_tmpVersionCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // In both the success and the exception path, the cursor is closed and the query object goes
      // back to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<IgnoreUpdateInfo>> getAllIngoreLivedata() {
    final String _sql = "select * from IgnoreUpdate";
    // Acquired once and reused on every re-run of the callable below, so it cannot be released
    // after a single query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes only the IgnoreUpdate table. Passing false means the query is not wrapped in a
    // transaction. Room runs call() on a background executor while the LiveData is active and
    // again after each invalidation of the table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"IgnoreUpdate"}, false, new Callable<List<IgnoreUpdateInfo>>() {
      @Override
      public List<IgnoreUpdateInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
          final List<IgnoreUpdateInfo> _result = new ArrayList<IgnoreUpdateInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IgnoreUpdateInfo _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpPkgName;
            if (_cursor.isNull(_cursorIndexOfPkgName)) {
              _tmpPkgName = null;
            } else {
              _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            }
            final Long _tmpVersionCode;
            if (_cursor.isNull(_cursorIndexOfVersionCode)) {
              _tmpVersionCode = null;
            } else {
              _tmpVersionCode = _cursor.getLong(_cursorIndexOfVersionCode);
            }
            _item = new IgnoreUpdateInfo();
            _item.setId(_tmpId);
            _item.setPkgName(_tmpPkgName);
            _item.setVersionCode(_tmpVersionCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays acquired because later
          // invalidations run the same query again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared statement is returned to the pool only when the callable is
        // garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public IgnoreUpdateInfo getInfo(String packageName) {
    // Matches with LIKE, not =, so '%' or '_' inside packageName act as wildcards, and SQLite's
    // default LIKE ignores ASCII case. A null argument gives `LIKE NULL`, which matches no row.
    final String _sql = "select * from IgnoreUpdate where pkgName like?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final IgnoreUpdateInfo _result;
      // Only the first matching row is read. If several rows match, for example through duplicates
      // or wildcards, the others are ignored. With no match the method returns null.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpPkgName;
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _tmpPkgName = null;
        } else {
          _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        final Long _tmpVersionCode;
        if (_cursor.isNull(_cursorIndexOfVersionCode)) {
          _tmpVersionCode = null;
        } else {
          _tmpVersionCode = _cursor.getLong(_cursorIndexOfVersionCode);
        }
        _result = new IgnoreUpdateInfo();
        _result.setId(_tmpId);
        _result.setPkgName(_tmpPkgName);
        _result.setVersionCode(_tmpVersionCode);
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
   * Returns an empty list because every column maps directly to a boxed number or a String, so no
   * type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
