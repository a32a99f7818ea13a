/*
 * Stores and reads UpdateInfo rows in the SQLite table history through Room. The constructor
 * builds three statement adapters: insert, delete by id, and a full-row update by id. Each binds
 * an UpdateInfo's nine fields to SQL parameters in column order, and insert, update and delete run
 * them inside a transaction on the shared RoomDatabase. Reads go the other way. getHistory()
 * returns a LiveData that re-runs its query whenever history changes, while getUpdateInfo and
 * getHistory(typeMask) query once on the calling thread. Every reader turns cursor rows into
 * UpdateInfo objects field by field, mapping SQL NULL to null only for the string fields.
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

/**
 * Room-style implementation of UpdateInfoDao over the history table.
 */
public final class UpdateInfoDao_Impl implements UpdateInfoDao {
  /**
   * The one database all adapters and queries go through; every write and read in this class is
   * tied to its transactions and invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * Holds one compiled INSERT statement that Room reuses for every row, so the parameter order in
   * bind must match the column list in createQuery exactly.
   */
  private final EntityInsertionAdapter<UpdateInfo> __insertionAdapterOfUpdateInfo;

  /**
   * Only the id is bound here, so a delete matches by primary key and ignores every other field of
   * the passed object.
   */
  private final EntityDeletionOrUpdateAdapter<UpdateInfo> __deletionAdapterOfUpdateInfo;

  /**
   * Rewrites all nine columns of the row whose id equals the object's id; the object's other
   * fields fully replace what is stored.
   */
  private final EntityDeletionOrUpdateAdapter<UpdateInfo> __updateAdapterOfUpdateInfo;

  public UpdateInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUpdateInfo = new EntityInsertionAdapter<UpdateInfo>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is stored as NULL, so SQLite assigns the next key.
        return "INSERT OR ABORT INTO `history` (`id`,`name`,`pkgName`,`time`,`versionCode`,`versionName`,`newFeature`,`state`,`iconUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateInfo value) {
        // Parameter 1 goes through nullif(?, 0), so an UpdateInfo with id 0 gets a fresh key while
        // any other id is written as given.
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.pkgName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.pkgName);
        }
        // time, versionCode and state are primitives and are always bound as numbers; only the
        // five string fields can become SQL NULL.
        stmt.bindLong(4, value.time);
        stmt.bindLong(5, value.versionCode);
        if (value.versionName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.versionName);
        }
        if (value.newFeature == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.newFeature);
        }
        stmt.bindLong(8, value.state);
        if (value.iconUrl == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.iconUrl);
        }
      }
    };
    this.__deletionAdapterOfUpdateInfo = new EntityDeletionOrUpdateAdapter<UpdateInfo>(__db) {
      @Override
      public String createQuery() {
        // A row whose id is not in the table matches nothing; the delete then changes no row and
        // raises no error.
        return "DELETE FROM `history` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateInfo value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfUpdateInfo = new EntityDeletionOrUpdateAdapter<UpdateInfo>(__db) {
      @Override
      public String createQuery() {
        // Parameter 10 feeds the WHERE clause while parameter 1 rewrites id, and both come from
        // value.id, so the key of a row never changes here.
        return "UPDATE OR ABORT `history` SET `id` = ?,`name` = ?,`pkgName` = ?,`time` = ?,`versionCode` = ?,`versionName` = ?,`newFeature` = ?,`state` = ?,`iconUrl` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateInfo value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.pkgName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.pkgName);
        }
        stmt.bindLong(4, value.time);
        stmt.bindLong(5, value.versionCode);
        if (value.versionName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.versionName);
        }
        if (value.newFeature == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.newFeature);
        }
        stmt.bindLong(8, value.state);
        if (value.iconUrl == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.iconUrl);
        }
        // Binding the id a second time for the WHERE clause is what ties the update to the
        // existing row; parameters 1 to 9 alone would match nothing.
        stmt.bindLong(10, value.id);
      }
    };
  }

  @Override
  public void insert(final UpdateInfo... updatedApp) {
    // Room throws here if the call runs inside a coroutine-suspending transaction on the wrong
    // thread, before any row is touched.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows of the varargs call share one transaction. With INSERT OR ABORT, an existing id
      // throws a constraint error before setTransactionSuccessful, and endTransaction then rolls
      // back the rows already inserted by this call.
      __insertionAdapterOfUpdateInfo.insert(updatedApp);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally always closes the transaction; without a prior
      // setTransactionSuccessful it discards the changes.
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UpdateInfo updatedApp) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows changed, but the count is dropped; an object whose id has no
      // row leaves the table as it was.
      __updateAdapterOfUpdateInfo.handle(updatedApp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UpdateInfo updatedApp) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only updatedApp.id is read, so an object with just its id set is enough to remove a row.
      __deletionAdapterOfUpdateInfo.handle(updatedApp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<UpdateInfo>> getHistory() {
    // Newest first: a row with time 200 comes before one with time 100.
    final String _sql = "select * from history order by time desc";
    // The query object is acquired once and reused on every re-run of the LiveData; it is released
    // only in finalize below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching "history" makes Room run the Callable again after any write to that table, such as
    // insert, update or delete above. false means the query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"history"}, false, new Callable<List<UpdateInfo>>() {
      @Override
      public List<UpdateInfo> call() throws Exception {
        // Runs on Room's query executor each time the LiveData is refreshed, never on the caller's
        // thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per query rather than per row; a missing column
          // throws instead of reading the wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
          final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
          final int _cursorIndexOfNewFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "newFeature");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          // Sized to the row count up front; an empty table gives an empty list, never null.
          final List<UpdateInfo> _result = new ArrayList<UpdateInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UpdateInfo _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPkgName;
            if (_cursor.isNull(_cursorIndexOfPkgName)) {
              _tmpPkgName = null;
            } else {
              _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final int _tmpVersionCode;
            _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
            final String _tmpVersionName;
            if (_cursor.isNull(_cursorIndexOfVersionName)) {
              _tmpVersionName = null;
            } else {
              _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
            }
            final String _tmpNewFeature;
            if (_cursor.isNull(_cursorIndexOfNewFeature)) {
              _tmpNewFeature = null;
            } else {
              _tmpNewFeature = _cursor.getString(_cursorIndexOfNewFeature);
            }
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            // Fields are read into locals first and copied onto the new object afterwards, one
            // UpdateInfo per row.
            _item = new UpdateInfo();
            _item.id = _tmpId;
            _item.name = _tmpName;
            _item.pkgName = _tmpPkgName;
            _item.time = _tmpTime;
            _item.versionCode = _tmpVersionCode;
            _item.versionName = _tmpVersionName;
            _item.newFeature = _tmpNewFeature;
            _item.state = _tmpState;
            _item.iconUrl = _tmpIconUrl;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query object lives as long as the Callable that re-runs it, so it goes back
        // to Room's pool only when the Callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public UpdateInfo getUpdateInfo(String pkgName) {
    // No ORDER BY and only the first row is read, so if several rows share a pkgName, which one
    // comes back is up to SQLite.
    final String _sql = "select * from history where pkgName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pkgName binds NULL, and pkgName = NULL is never true in SQL, so that call always
    // returns null.
    if (pkgName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkgName);
    }
    __db.assertNotSuspendingTransaction();
    // Unlike getHistory(), this runs synchronously on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
      final int _cursorIndexOfNewFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "newFeature");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final UpdateInfo _result;
      // moveToFirst is false on an empty result, which gives the null result below.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPkgName;
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _tmpPkgName = null;
        } else {
          _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        final String _tmpVersionName;
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _tmpVersionName = null;
        } else {
          _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        final String _tmpNewFeature;
        if (_cursor.isNull(_cursorIndexOfNewFeature)) {
          _tmpNewFeature = null;
        } else {
          _tmpNewFeature = _cursor.getString(_cursorIndexOfNewFeature);
        }
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        _result = new UpdateInfo();
        _result.id = _tmpId;
        _result.name = _tmpName;
        _result.pkgName = _tmpPkgName;
        _result.time = _tmpTime;
        _result.versionCode = _tmpVersionCode;
        _result.versionName = _tmpVersionName;
        _result.newFeature = _tmpNewFeature;
        _result.state = _tmpState;
        _result.iconUrl = _tmpIconUrl;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Here the query object is released right after the single read, because nothing reuses it.
      _statement.release();
    }
  }

  @Override
  public List<UpdateInfo> getHistory(Long typeMask) {
    // For each row, 1 is shifted left by the row's state and ANDed with the mask. With typeMask 5
    // (binary 101), a row with state 0 gives 1 & 5 = 1 and a row with state 2 gives 4 & 5 = 4, so
    // both are returned; state 1 gives 2 & 5 = 0 and is skipped.
    final String _sql = "select * from history where ((1 << state) & ?) != 0 order by time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // typeMask selects states by bit: bit n set means rows with state n are returned.
    int _argIndex = 1;
    // A null mask binds NULL; the AND is then NULL and never != 0, so no row matches and the list
    // is empty.
    if (typeMask == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, typeMask);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
      final int _cursorIndexOfNewFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "newFeature");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      // Rows arrive newest first, as ordered in the SQL, and the list is empty rather than null
      // when nothing matches.
      final List<UpdateInfo> _result = new ArrayList<UpdateInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UpdateInfo _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpPkgName;
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _tmpPkgName = null;
        } else {
          _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        final String _tmpVersionName;
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _tmpVersionName = null;
        } else {
          _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        final String _tmpNewFeature;
        if (_cursor.isNull(_cursorIndexOfNewFeature)) {
          _tmpNewFeature = null;
        } else {
          _tmpNewFeature = _cursor.getString(_cursorIndexOfNewFeature);
        }
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        _item = new UpdateInfo();
        _item.id = _tmpId;
        _item.name = _tmpName;
        _item.pkgName = _tmpPkgName;
        _item.time = _tmpTime;
        _item.versionCode = _tmpVersionCode;
        _item.versionName = _tmpVersionName;
        _item.newFeature = _tmpNewFeature;
        _item.state = _tmpState;
        _item.iconUrl = _tmpIconUrl;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every column is a plain string or number, so this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
