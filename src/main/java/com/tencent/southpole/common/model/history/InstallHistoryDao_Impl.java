/*
 * Room implementation of InstallHistoryDao over the installed_history table, with columns id,
 * packageName and versionCode. Writes go through the insertion adapter built in the constructor,
 * inside a transaction, and replace a row that conflicts on a key. Reads map every row of the
 * table into a new InstallHistory. Both methods run synchronously on the calling thread.
 */
package com.tencent.southpole.common.model.history;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InstallHistoryDao_Impl implements InstallHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InstallHistory> __insertionAdapterOfInstallHistory;

  public InstallHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInstallHistory = new EntityInsertionAdapter<InstallHistory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `installed_history` (`id`,`packageName`,`versionCode`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InstallHistory value) {
        // Bind positions 1 to 3 follow the column order of the INSERT above. A null id or
        // packageName binds SQL NULL, while versionCode is a primitive and is always bound.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageName());
        }
        stmt.bindLong(3, value.getVersionCode());
      }
    };
  }

  @Override
  public void putHistory(final InstallHistory info) {
    // This blocks on the calling thread, so it must not run inside a suspending transaction. The
    // finally block ends the transaction and rolls it back unless setTransactionSuccessful was
    // reached.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInstallHistory.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<InstallHistory> getAllInstallHistory() {
    final String _sql = "select * from installed_history ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      // The list is presized to the row count, so an empty table gives an empty list, never null.
      final List<InstallHistory> _result = new ArrayList<InstallHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final InstallHistory _item;
        _item = new InstallHistory();
        final Integer _tmpId;
        // id is read through isNull so that a NULL column becomes a null Integer rather than a
        // number. versionCode goes straight to getInt because the target field is an int.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpPackageName;
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _item.setPackageName(_tmpPackageName);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _item.setVersionCode(_tmpVersionCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released back to Room's pool on every exit, including a
      // throw while mapping rows.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This DAO uses no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
