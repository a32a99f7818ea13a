/*
 * Runs the hotword statements against the database. The constructor builds one insertion adapter,
 * one id-based deletion adapter and one shared DELETE-by-word statement, and every call reuses
 * them. Each write opens its own transaction and commits only when it reaches
 * setTransactionSuccessful. The read maps every row into an AppHotWord through its eight-argument
 * constructor. All methods first assert that no suspending transaction is open.
 */
package com.tencent.southpole.common.model.search;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tencent.southpole.common.model.vo.AppHotWord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-style implementation of AppHotWordDao over the hotword table.
 */
public final class AppHotWordDao_Impl implements AppHotWordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppHotWord> __insertionAdapterOfAppHotWord;

  private final EntityDeletionOrUpdateAdapter<AppHotWord> __deletionAdapterOfAppHotWord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

  public AppHotWordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppHotWord = new EntityInsertionAdapter<AppHotWord>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes an insert that breaks a constraint throw, unlike the replacing insert of
        // the mini app table, so inserting a row whose id already exists fails instead of
        // overwriting it.
        return "INSERT OR ABORT INTO `hotword` (`id`,`word`,`rankDelta`,`type`,`pkgName`,`appName`,`iconUrl`,`mark`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppHotWord value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getWord() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWord());
        }
        // rankDelta, type and mark are primitive ints and are always bound; the nullable fields go
        // through bindNull instead.
        stmt.bindLong(3, value.getRankDelta());
        stmt.bindLong(4, value.getType());
        if (value.getPkgName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPkgName());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAppName());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIconUrl());
        }
        stmt.bindLong(8, value.getMark());
      }
    };
    this.__deletionAdapterOfAppHotWord = new EntityDeletionOrUpdateAdapter<AppHotWord>(__db) {
      @Override
      public String createQuery() {
        // Deletion keys only on id, so entries passed to deleteAll must carry the id they were
        // read with; an entry with a null id matches no row.
        return "DELETE FROM `hotword` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppHotWord value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // The DELETE is compiled once and the same statement is handed out while it is not in use;
    // every acquire must be paired with a release.
    this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM hotword WHERE word = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AppHotWord word) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppHotWord.insert(word);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll(final AppHotWord... words) {
    __db.assertNotSuspendingTransaction();
    // _total receives the sum of rows deleted across all passed words, so an empty argument list
    // returns 0.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfAppHotWord.handleMultiple(words);
      __db.setTransactionSuccessful();
      // The count is returned from inside try, but the finally block still runs first and ends the
      // transaction, committing it.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByKey(final String word) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // the shared statement is freed even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKey.acquire();
    int _argIndex = 1;
    // A null word binds NULL, and word = NULL matches no row, so nothing is deleted.
    if (word == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, word);
    }
    __db.beginTransaction();
    try {
      // Deletes every row with this exact word, duplicates included; the number removed is not
      // returned.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByKey.release(_stmt);
    }
  }

  @Override
  public List<AppHotWord> getAppHotWordHistory() {
    // No ORDER BY is given, so the row order is the one SQLite returns for a plain table scan.
    final String _sql = "SELECT * FROM hotword";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfRankDelta = CursorUtil.getColumnIndexOrThrow(_cursor, "rankDelta");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
      final List<AppHotWord> _result = new ArrayList<AppHotWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppHotWord _item;
        final Integer _tmpId;
        // Nullable columns are checked with isNull so that a stored NULL becomes a Java null; the
        // int columns skip the check and read a NULL as 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        final int _tmpRankDelta;
        _tmpRankDelta = _cursor.getInt(_cursorIndexOfRankDelta);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpPkgName;
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _tmpPkgName = null;
        } else {
          _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final int _tmpMark;
        _tmpMark = _cursor.getInt(_cursorIndexOfMark);
        // The entity is built through its constructor in column order, so any change to that
        // constructor's parameters must still line up with the column indexes found above.
        _item = new AppHotWord(_tmpId,_tmpWord,_tmpRankDelta,_tmpType,_tmpPkgName,_tmpAppName,_tmpIconUrl,_tmpMark);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The list is empty because every hotword column maps to a plain Integer, String or int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
