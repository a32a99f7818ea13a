/*
 * Stores and reads AdvResItem objects as rows of the adv_res table through Room on SQLite. Every
 * write method does its work inside a transaction that it begins and ends itself. These writes use
 * statement objects built once in the constructor and reused across calls. Every read method
 * builds a pooled query and copies each column of each row into a fresh AdvResItem. It then closes
 * the cursor and releases the query in a finally block. Rows are matched on the adPosIdAndResId
 * string, and the click flag and show count changed by updateClick and updateShowCount decide
 * which rows the two time-window queries return later.
 */
package com.tencent.southpole.common.model.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tencent.southpole.common.model.vo.AdvResItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements AdvResDao with fixed SQL against adv_res and keeps no row data of its own, only the
 * database handle and reusable statement objects, so each result reflects the table at the moment
 * of the call; the unchecked-warning suppression covers the generic adapter fields and list casts
 * across the class.
 */
@SuppressWarnings(value = "unchecked")
public final class AdvResDao_Impl implements AdvResDao {

  /**
   * Database every adapter, shared statement and query in this class runs against; each write
   * method also begins, marks and ends its transaction on it, so a caller already inside a
   * transaction on this database joins that outer one.
   */
  private final RoomDatabase __db;

  /**
   * Reusable INSERT for all 27 columns, shared by both insert overloads; its bind method fixes
   * which object field goes to which placeholder, so column list, placeholder count and bind
   * indexes must change together.
   */
  private final EntityInsertionAdapter<com.tencent.southpole.common.model.vo.AdvResItem> __insertionAdapterOfAdvResItem;

  /**
   * Reusable DELETE that reads only the adPosIdAndResId field of the item it is given; every other
   * field of that item is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<com.tencent.southpole.common.model.vo.AdvResItem> __deletionAdapterOfAdvResItem;

  /**
   * Reusable UPDATE that rewrites every column of the row whose adPosIdAndResId equals the item's
   * own key.
   */
  private final EntityDeletionOrUpdateAdapter<com.tencent.southpole.common.model.vo.AdvResItem> __updateAdapterOfAdvResItem;

  /**
   * Shared statement behind the one-argument updateShowCount, which raises the stored count by one
   * inside SQL.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateShowCount;

  /**
   * Shared statement behind the two-argument updateShowCount, which overwrites the stored count
   * with a caller-supplied value.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateShowCount_1;

  /**
   * Shared statement behind updateClick, which sets the click flag of one row.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateClick;

  /**
   * Builds the three entity adapters and three shared statements against the given database and
   * stores the handle; each anonymous object captures the same database, so the statements it
   * produces run there.
   */
  public AdvResDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdvResItem = new EntityInsertionAdapter<com.tencent.southpole.common.model.vo.AdvResItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a row that breaks a uniqueness or other constraint aborts this statement
        // with an exception; the 27 question marks line up one-to-one with the 27 listed columns,
        // the order the bind method below follows.
        return "INSERT OR ABORT INTO `adv_res` (`adPosIdAndResId`,`adPosId`,`resId`,`resType`,`title`,`jumpUrl`,`pkgName`,`url`,`startTime`,`endTime`,`pos`,`countdown`,`showCount`,`isClicked`,`funcUrl`,`appName`,`betaSubStatus`,`iconUrl`,`editorIntro`,`resName`,`installConfig`,`downloadConfig`,`bookConfig`,`resNum`,`url1`,`url2`,`content`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one item into the insert statement; the index of each bind call is the position of
      // that field's column in the column list above, for example title is bound at 5 because it
      // is the fifth column listed.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final com.tencent.southpole.common.model.vo.AdvResItem value) {
        // Each nullable String field is checked first and written as SQL NULL when absent, since
        // bindString is not given null; the same pattern repeats for every String column below.
        if (value.adPosIdAndResId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.adPosIdAndResId);
        }
        // Primitive numeric fields cannot be null, so they go straight to bindLong; int fields
        // such as adPosId are widened to long, which SQLite stores as an integer either way.
        stmt.bindLong(2, value.adPosId);
        stmt.bindLong(3, value.resId);
        stmt.bindLong(4, value.resType);
        if (value.title == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.title);
        }
        if (value.jumpUrl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.jumpUrl);
        }
        if (value.pkgName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.pkgName);
        }
        if (value.url == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.url);
        }
        // startTime and endTime are stored as raw longs; these are the values the two time-window
        // queries compare against the caller's instant with strict less-than and greater-than.
        stmt.bindLong(9, value.startTime);
        stmt.bindLong(10, value.endTime);
        stmt.bindLong(11, value.pos);
        stmt.bindLong(12, value.countdown);
        // showCount and isClicked are written from the object as it stands, so an insert can seed
        // a row with a nonzero count or an already-set click flag, and the filtered queries will
        // treat it that way straight away.
        stmt.bindLong(13, value.showCount);
        stmt.bindLong(14, value.isClicked);
        if (value.funcUrl == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.funcUrl);
        }
        if (value.appName == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.appName);
        }
        stmt.bindLong(17, value.betaSubStatus);
        if (value.iconUrl == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.iconUrl);
        }
        if (value.editorIntro == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.editorIntro);
        }
        if (value.resName == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.resName);
        }
        stmt.bindLong(21, value.installConfig);
        stmt.bindLong(22, value.downloadConfig);
        stmt.bindLong(23, value.bookConfig);
        stmt.bindLong(24, value.resNum);
        if (value.url1 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.url1);
        }
        if (value.url2 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.url2);
        }
        if (value.content == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.content);
        }
      }
    };
    // Deletion adapter whose bind step fills only the one WHERE parameter.
    this.__deletionAdapterOfAdvResItem = new EntityDeletionOrUpdateAdapter<com.tencent.southpole.common.model.vo.AdvResItem>(__db) {
      @Override
      public String createQuery() {
        // Matching is on the key column alone; if no stored row has that key the statement deletes
        // nothing and raises no error, and a null key never matches because SQL equality with NULL
        // is not true.
        return "DELETE FROM `adv_res` WHERE `adPosIdAndResId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final com.tencent.southpole.common.model.vo.AdvResItem value) {
        // Key bound as SQL NULL when the item has no key, which makes the WHERE clause match no
        // row.
        if (value.adPosIdAndResId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.adPosIdAndResId);
        }
      }
    };
    // Update adapter that binds all 27 columns for the SET list and then the key once more for the
    // WHERE clause.
    this.__updateAdapterOfAdvResItem = new EntityDeletionOrUpdateAdapter<com.tencent.southpole.common.model.vo.AdvResItem>(__db) {
      @Override
      public String createQuery() {
        // The first 27 placeholders feed the SET list in table column order and the 28th feeds the
        // WHERE clause; OR ABORT makes a constraint violation throw instead of silently skipping
        // the row.
        return "UPDATE OR ABORT `adv_res` SET `adPosIdAndResId` = ?,`adPosId` = ?,`resId` = ?,`resType` = ?,`title` = ?,`jumpUrl` = ?,`pkgName` = ?,`url` = ?,`startTime` = ?,`endTime` = ?,`pos` = ?,`countdown` = ?,`showCount` = ?,`isClicked` = ?,`funcUrl` = ?,`appName` = ?,`betaSubStatus` = ?,`iconUrl` = ?,`editorIntro` = ?,`resName` = ?,`installConfig` = ?,`downloadConfig` = ?,`bookConfig` = ?,`resNum` = ?,`url1` = ?,`url2` = ?,`content` = ? WHERE `adPosIdAndResId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final com.tencent.southpole.common.model.vo.AdvResItem value) {
        // Position 1 sets the key column to the same value used to find the row, so this update
        // cannot move a row to a new key.
        if (value.adPosIdAndResId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.adPosIdAndResId);
        }
        stmt.bindLong(2, value.adPosId);
        stmt.bindLong(3, value.resId);
        stmt.bindLong(4, value.resType);
        if (value.title == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.title);
        }
        if (value.jumpUrl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.jumpUrl);
        }
        if (value.pkgName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.pkgName);
        }
        if (value.url == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.url);
        }
        stmt.bindLong(9, value.startTime);
        stmt.bindLong(10, value.endTime);
        stmt.bindLong(11, value.pos);
        stmt.bindLong(12, value.countdown);
        // Counters are overwritten with the object's values, so an item read before
        // updateShowCount or updateClick ran will, when passed here, put the older count and flag
        // back into the row.
        stmt.bindLong(13, value.showCount);
        stmt.bindLong(14, value.isClicked);
        if (value.funcUrl == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.funcUrl);
        }
        if (value.appName == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.appName);
        }
        stmt.bindLong(17, value.betaSubStatus);
        if (value.iconUrl == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.iconUrl);
        }
        if (value.editorIntro == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.editorIntro);
        }
        if (value.resName == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.resName);
        }
        stmt.bindLong(21, value.installConfig);
        stmt.bindLong(22, value.downloadConfig);
        stmt.bindLong(23, value.bookConfig);
        stmt.bindLong(24, value.resNum);
        if (value.url1 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.url1);
        }
        if (value.url2 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.url2);
        }
        if (value.content == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.content);
        }
        // Second binding of the key, for the WHERE clause; an item whose key is not stored matches
        // no row and the update changes nothing without an error.
        if (value.adPosIdAndResId == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.adPosIdAndResId);
        }
      }
    };
    // Shared statement created once and reused; callers must take it with acquire and hand it back
    // with release so the next caller can reuse it.
    this.__preparedStmtOfUpdateShowCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The increment happens inside SQL, so no read is needed first; a row with showCount 4
        // holds 5 after one call and 6 after two.
        final String _query = "UPDATE adv_res SET showCount= showCount+1 WHERE adPosIdAndResId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateShowCount_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new count and placeholder 2 the key, the order the two-argument
        // overload binds them in.
        final String _query = "UPDATE adv_res SET showCount= ? WHERE adPosIdAndResId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateClick = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the flag to the literal 1; both time-window queries require isClicked = 0, so a row
        // marked here drops out of their results from then on.
        final String _query = "UPDATE adv_res SET isClicked= 1 WHERE adPosIdAndResId = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction; if any item fails, for example on a constraint
   * conflict under OR ABORT, the exception skips setTransactionSuccessful and endTransaction rolls
   * back the items already written in this call.
   */
  @Override
  public void insert(final List<com.tencent.southpole.common.model.vo.AdvResItem> datas) {
    // Throws if the caller is inside a suspending Room transaction, where this blocking call must
    // not run on the current thread; the same check opens every method of this class that touches
    // the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes the insert once per element in list order, reusing one
      // compiled statement; an empty list executes nothing and commits an empty transaction.
      __insertionAdapterOfAdvResItem.insert(datas);
      // Marking success before the finally block is what makes endTransaction commit; without it
      // endTransaction would roll every write back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure so the transaction is closed whatever happens; after a
      // thrown exception it rolls back.
      __db.endTransaction();
    }
  }

  /**
   * Single-item insert with the same statement and the same OR ABORT behaviour as the list
   * overload.
   */
  @Override
  public void insert(final com.tencent.southpole.common.model.vo.AdvResItem data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One execution of the shared insert statement; a failure here propagates and the finally
      // block rolls the transaction back.
      __insertionAdapterOfAdvResItem.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose key matches the given item; the rest of the item's fields play no part
   * in the match.
   */
  @Override
  public void delete(final com.tencent.southpole.common.model.vo.AdvResItem advResItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the key and executes the DELETE; the count of affected rows it yields is not
      // used, so a missing row goes unnoticed by the caller.
      __deletionAdapterOfAdvResItem.handle(advResItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites every column of the stored row that has the item's key, including showCount and
   * isClicked, inside one transaction.
   */
  @Override
  public void update(final com.tencent.southpole.common.model.vo.AdvResItem advResItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the 28 parameters and executes the UPDATE; a key with no stored row changes
      // nothing and raises no error.
      __updateAdapterOfAdvResItem.handle(advResItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Adds one to the show count of a single row; the key is bound before the transaction opens, and
   * the shared statement is handed back only after the transaction has ended.
   */
  @Override
  public void updateShowCount(final String adPosIdAndResId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared increment statement; every path through the method releases it in the
    // finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShowCount.acquire();
    // A null key is bound as SQL NULL, and since showCount = showCount + 1 WHERE key = NULL
    // matches no row, a null call leaves the table unchanged.
    if (adPosIdAndResId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, adPosIdAndResId);
    }
    // Even this single statement runs in its own transaction, so when the caller is already inside
    // a transaction on this database the increment commits or rolls back with that outer one.
    __db.beginTransaction();
    try {
      // executeUpdateDelete runs the UPDATE; the number of rows it changed is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, also when the update throws, so the statement is free for
      // the next caller.
      __preparedStmtOfUpdateShowCount.release(_stmt);
    }
  }

  /**
   * Sets the show count of one row to an exact value; passing 0 makes a row eligible again for the
   * query that requires showCount = 0, provided it still passes that query's time and click
   * conditions.
   */
  @Override
  public void updateShowCount(final String adPosIdAndResId, final int showCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShowCount_1.acquire();
    // The bind order follows the SQL text: the count goes into placeholder 1 and the key into
    // placeholder 2; swapping them would compare the key column with the count.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, showCount);
    _argIndex = 2;
    // Null key bound as SQL NULL, which matches no row, so the call then has no effect.
    if (adPosIdAndResId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, adPosIdAndResId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Hands the statement back even if the update threw.
      __preparedStmtOfUpdateShowCount_1.release(_stmt);
    }
  }

  /**
   * Marks one row as clicked; the key is bound before the transaction, and a null or unknown key
   * updates no row.
   */
  @Override
  public void updateClick(final String adPosIdAndResId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared click statement, released in the finally block after the transaction
    // closes.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateClick.acquire();
    if (adPosIdAndResId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, adPosIdAndResId);
    }
    __db.beginTransaction();
    try {
      // Sets isClicked to 1 on the matching row; calling it again on the same row leaves the flag
      // at 1.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens on every path so the shared statement can be acquired again.
      __preparedStmtOfUpdateClick.release(_stmt);
    }
  }

  /**
   * Returns every stored row as a new list of freshly built items; an empty table gives an empty
   * list, not null.
   */
  @Override
  public List<com.tencent.southpole.common.model.vo.AdvResItem> getAllAdvRes() {
    // No WHERE and no ORDER BY, so the order of the returned rows is whatever SQLite produces and
    // callers should not rely on it.
    final String _sql = "SELECT * from adv_res";
    // Takes a pooled query object sized for zero arguments; it is handed back with release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor into memory first and without a cancellation
    // signal, so the cursor stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop; a result that lacks any of
      // these columns throws here instead of reading wrong data inside the loop.
      final int _cursorIndexOfAdPosIdAndResId = CursorUtil.getColumnIndexOrThrow(_cursor, "adPosIdAndResId");
      final int _cursorIndexOfAdPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "adPosId");
      final int _cursorIndexOfResId = CursorUtil.getColumnIndexOrThrow(_cursor, "resId");
      final int _cursorIndexOfResType = CursorUtil.getColumnIndexOrThrow(_cursor, "resType");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfJumpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpUrl");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "pos");
      final int _cursorIndexOfCountdown = CursorUtil.getColumnIndexOrThrow(_cursor, "countdown");
      final int _cursorIndexOfShowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "showCount");
      final int _cursorIndexOfIsClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "isClicked");
      final int _cursorIndexOfFuncUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "funcUrl");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfBetaSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "betaSubStatus");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfEditorIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "editorIntro");
      final int _cursorIndexOfResName = CursorUtil.getColumnIndexOrThrow(_cursor, "resName");
      final int _cursorIndexOfInstallConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "installConfig");
      final int _cursorIndexOfDownloadConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadConfig");
      final int _cursorIndexOfBookConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "bookConfig");
      final int _cursorIndexOfResNum = CursorUtil.getColumnIndexOrThrow(_cursor, "resNum");
      final int _cursorIndexOfUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "url1");
      final int _cursorIndexOfUrl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "url2");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      // The list is sized from the cursor's row count so it does not grow while rows are added.
      final List<com.tencent.southpole.common.model.vo.AdvResItem> _result = new ArrayList<com.tencent.southpole.common.model.vo.AdvResItem>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and does not run
      // at all when the result is empty.
      while (_cursor.moveToNext()) {
        final com.tencent.southpole.common.model.vo.AdvResItem _item;
        // A new item per row, so no two list elements share state.
        _item = new com.tencent.southpole.common.model.vo.AdvResItem();
        // String columns are checked for SQL NULL and copied as Java null; the same check repeats
        // for each String field below.
        if (_cursor.isNull(_cursorIndexOfAdPosIdAndResId)) {
          _item.adPosIdAndResId = null;
        } else {
          _item.adPosIdAndResId = _cursor.getString(_cursorIndexOfAdPosIdAndResId);
        }
        // Numeric columns are read without a null check using the getter that matches the field
        // type: getLong for resId, startTime and endTime, getInt for the others.
        _item.adPosId = _cursor.getInt(_cursorIndexOfAdPosId);
        _item.resId = _cursor.getLong(_cursorIndexOfResId);
        _item.resType = _cursor.getInt(_cursorIndexOfResType);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfJumpUrl)) {
          _item.jumpUrl = null;
        } else {
          _item.jumpUrl = _cursor.getString(_cursorIndexOfJumpUrl);
        }
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _item.pkgName = null;
        } else {
          _item.pkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item.url = null;
        } else {
          _item.url = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.startTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.endTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.pos = _cursor.getInt(_cursorIndexOfPos);
        _item.countdown = _cursor.getInt(_cursorIndexOfCountdown);
        _item.showCount = _cursor.getInt(_cursorIndexOfShowCount);
        _item.isClicked = _cursor.getInt(_cursorIndexOfIsClicked);
        if (_cursor.isNull(_cursorIndexOfFuncUrl)) {
          _item.funcUrl = null;
        } else {
          _item.funcUrl = _cursor.getString(_cursorIndexOfFuncUrl);
        }
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _item.appName = null;
        } else {
          _item.appName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.betaSubStatus = _cursor.getInt(_cursorIndexOfBetaSubStatus);
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _item.iconUrl = null;
        } else {
          _item.iconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        if (_cursor.isNull(_cursorIndexOfEditorIntro)) {
          _item.editorIntro = null;
        } else {
          _item.editorIntro = _cursor.getString(_cursorIndexOfEditorIntro);
        }
        if (_cursor.isNull(_cursorIndexOfResName)) {
          _item.resName = null;
        } else {
          _item.resName = _cursor.getString(_cursorIndexOfResName);
        }
        _item.installConfig = _cursor.getInt(_cursorIndexOfInstallConfig);
        _item.downloadConfig = _cursor.getInt(_cursorIndexOfDownloadConfig);
        _item.bookConfig = _cursor.getInt(_cursorIndexOfBookConfig);
        _item.resNum = _cursor.getInt(_cursorIndexOfResNum);
        if (_cursor.isNull(_cursorIndexOfUrl1)) {
          _item.url1 = null;
        } else {
          _item.url1 = _cursor.getString(_cursorIndexOfUrl1);
        }
        if (_cursor.isNull(_cursorIndexOfUrl2)) {
          _item.url2 = null;
        } else {
          _item.url2 = _cursor.getString(_cursorIndexOfUrl2);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        // Items are appended in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all rows with the given adPosId, whatever their time window, click flag or show count;
   * no match gives an empty list.
   */
  @Override
  public List<com.tencent.southpole.common.model.vo.AdvResItem> getAdvResListForAdvInfo(
      final int adPosId) {
    // Filters on adPosId alone with no ORDER BY, so the row order is not fixed by the query.
    final String _sql = "SELECT * from adv_res WHERE adPosId = ?";
    // Pooled query sized for the one argument bound below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int position id is bound as a long, matching how inserts store it.
    _statement.bindLong(_argIndex, adPosId);
    __db.assertNotSuspendingTransaction();
    // Runs the bound query; the cursor is closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name and a missing column throws before any row is
      // read.
      final int _cursorIndexOfAdPosIdAndResId = CursorUtil.getColumnIndexOrThrow(_cursor, "adPosIdAndResId");
      final int _cursorIndexOfAdPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "adPosId");
      final int _cursorIndexOfResId = CursorUtil.getColumnIndexOrThrow(_cursor, "resId");
      final int _cursorIndexOfResType = CursorUtil.getColumnIndexOrThrow(_cursor, "resType");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfJumpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpUrl");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "pos");
      final int _cursorIndexOfCountdown = CursorUtil.getColumnIndexOrThrow(_cursor, "countdown");
      final int _cursorIndexOfShowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "showCount");
      final int _cursorIndexOfIsClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "isClicked");
      final int _cursorIndexOfFuncUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "funcUrl");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfBetaSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "betaSubStatus");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfEditorIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "editorIntro");
      final int _cursorIndexOfResName = CursorUtil.getColumnIndexOrThrow(_cursor, "resName");
      final int _cursorIndexOfInstallConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "installConfig");
      final int _cursorIndexOfDownloadConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadConfig");
      final int _cursorIndexOfBookConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "bookConfig");
      final int _cursorIndexOfResNum = CursorUtil.getColumnIndexOrThrow(_cursor, "resNum");
      final int _cursorIndexOfUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "url1");
      final int _cursorIndexOfUrl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "url2");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      // List capacity taken from the matched row count.
      final List<com.tencent.southpole.common.model.vo.AdvResItem> _result = new ArrayList<com.tencent.southpole.common.model.vo.AdvResItem>(_cursor.getCount());
      // Builds one new item per matching row, copying all 27 columns.
      while (_cursor.moveToNext()) {
        final com.tencent.southpole.common.model.vo.AdvResItem _item;
        _item = new com.tencent.southpole.common.model.vo.AdvResItem();
        if (_cursor.isNull(_cursorIndexOfAdPosIdAndResId)) {
          _item.adPosIdAndResId = null;
        } else {
          _item.adPosIdAndResId = _cursor.getString(_cursorIndexOfAdPosIdAndResId);
        }
        _item.adPosId = _cursor.getInt(_cursorIndexOfAdPosId);
        _item.resId = _cursor.getLong(_cursorIndexOfResId);
        _item.resType = _cursor.getInt(_cursorIndexOfResType);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfJumpUrl)) {
          _item.jumpUrl = null;
        } else {
          _item.jumpUrl = _cursor.getString(_cursorIndexOfJumpUrl);
        }
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _item.pkgName = null;
        } else {
          _item.pkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item.url = null;
        } else {
          _item.url = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.startTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.endTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.pos = _cursor.getInt(_cursorIndexOfPos);
        _item.countdown = _cursor.getInt(_cursorIndexOfCountdown);
        _item.showCount = _cursor.getInt(_cursorIndexOfShowCount);
        _item.isClicked = _cursor.getInt(_cursorIndexOfIsClicked);
        if (_cursor.isNull(_cursorIndexOfFuncUrl)) {
          _item.funcUrl = null;
        } else {
          _item.funcUrl = _cursor.getString(_cursorIndexOfFuncUrl);
        }
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _item.appName = null;
        } else {
          _item.appName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.betaSubStatus = _cursor.getInt(_cursorIndexOfBetaSubStatus);
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _item.iconUrl = null;
        } else {
          _item.iconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        if (_cursor.isNull(_cursorIndexOfEditorIntro)) {
          _item.editorIntro = null;
        } else {
          _item.editorIntro = _cursor.getString(_cursorIndexOfEditorIntro);
        }
        if (_cursor.isNull(_cursorIndexOfResName)) {
          _item.resName = null;
        } else {
          _item.resName = _cursor.getString(_cursorIndexOfResName);
        }
        _item.installConfig = _cursor.getInt(_cursorIndexOfInstallConfig);
        _item.downloadConfig = _cursor.getInt(_cursorIndexOfDownloadConfig);
        _item.bookConfig = _cursor.getInt(_cursorIndexOfBookConfig);
        _item.resNum = _cursor.getInt(_cursorIndexOfResNum);
        if (_cursor.isNull(_cursorIndexOfUrl1)) {
          _item.url1 = null;
        } else {
          _item.url1 = _cursor.getString(_cursorIndexOfUrl1);
        }
        if (_cursor.isNull(_cursorIndexOfUrl2)) {
          _item.url2 = null;
        } else {
          _item.url2 = _cursor.getString(_cursorIndexOfUrl2);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        _result.add(_item);
      }
      // Every matching row is returned, including clicked ones and ones outside their time window.
      return _result;
    } finally {
      // Cursor closed and pooled query released whether or not mapping succeeded.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a single row by its key and returns it, or null when nothing matches.
   */
  @Override
  public com.tencent.southpole.common.model.vo.AdvResItem getAdvResListForPosAndResId(
      final String adPosIdAndResId) {
    // Exact match on the key string; a different case or extra spaces give no match.
    final String _sql = "SELECT * from adv_res WHERE adPosIdAndResId = ?";
    // Pooled query with one argument slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key is bound as SQL NULL, which matches no row, so the method then returns null.
    if (adPosIdAndResId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, adPosIdAndResId);
    }
    __db.assertNotSuspendingTransaction();
    // Same cursor handling as the list queries: no copy, no cancellation, closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookup throws if the result lacks a column, before any field is read.
      final int _cursorIndexOfAdPosIdAndResId = CursorUtil.getColumnIndexOrThrow(_cursor, "adPosIdAndResId");
      final int _cursorIndexOfAdPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "adPosId");
      final int _cursorIndexOfResId = CursorUtil.getColumnIndexOrThrow(_cursor, "resId");
      final int _cursorIndexOfResType = CursorUtil.getColumnIndexOrThrow(_cursor, "resType");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfJumpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpUrl");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "pos");
      final int _cursorIndexOfCountdown = CursorUtil.getColumnIndexOrThrow(_cursor, "countdown");
      final int _cursorIndexOfShowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "showCount");
      final int _cursorIndexOfIsClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "isClicked");
      final int _cursorIndexOfFuncUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "funcUrl");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfBetaSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "betaSubStatus");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfEditorIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "editorIntro");
      final int _cursorIndexOfResName = CursorUtil.getColumnIndexOrThrow(_cursor, "resName");
      final int _cursorIndexOfInstallConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "installConfig");
      final int _cursorIndexOfDownloadConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadConfig");
      final int _cursorIndexOfBookConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "bookConfig");
      final int _cursorIndexOfResNum = CursorUtil.getColumnIndexOrThrow(_cursor, "resNum");
      final int _cursorIndexOfUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "url1");
      final int _cursorIndexOfUrl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "url2");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final com.tencent.southpole.common.model.vo.AdvResItem _result;
      // Only the first row is mapped; if more than one row shared the key, the later ones are
      // ignored.
      if (_cursor.moveToFirst()) {
        _result = new com.tencent.southpole.common.model.vo.AdvResItem();
        if (_cursor.isNull(_cursorIndexOfAdPosIdAndResId)) {
          _result.adPosIdAndResId = null;
        } else {
          _result.adPosIdAndResId = _cursor.getString(_cursorIndexOfAdPosIdAndResId);
        }
        _result.adPosId = _cursor.getInt(_cursorIndexOfAdPosId);
        _result.resId = _cursor.getLong(_cursorIndexOfResId);
        _result.resType = _cursor.getInt(_cursorIndexOfResType);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfJumpUrl)) {
          _result.jumpUrl = null;
        } else {
          _result.jumpUrl = _cursor.getString(_cursorIndexOfJumpUrl);
        }
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _result.pkgName = null;
        } else {
          _result.pkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _result.url = null;
        } else {
          _result.url = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.startTime = _cursor.getLong(_cursorIndexOfStartTime);
        _result.endTime = _cursor.getLong(_cursorIndexOfEndTime);
        _result.pos = _cursor.getInt(_cursorIndexOfPos);
        _result.countdown = _cursor.getInt(_cursorIndexOfCountdown);
        _result.showCount = _cursor.getInt(_cursorIndexOfShowCount);
        _result.isClicked = _cursor.getInt(_cursorIndexOfIsClicked);
        if (_cursor.isNull(_cursorIndexOfFuncUrl)) {
          _result.funcUrl = null;
        } else {
          _result.funcUrl = _cursor.getString(_cursorIndexOfFuncUrl);
        }
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _result.appName = null;
        } else {
          _result.appName = _cursor.getString(_cursorIndexOfAppName);
        }
        _result.betaSubStatus = _cursor.getInt(_cursorIndexOfBetaSubStatus);
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _result.iconUrl = null;
        } else {
          _result.iconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        if (_cursor.isNull(_cursorIndexOfEditorIntro)) {
          _result.editorIntro = null;
        } else {
          _result.editorIntro = _cursor.getString(_cursorIndexOfEditorIntro);
        }
        if (_cursor.isNull(_cursorIndexOfResName)) {
          _result.resName = null;
        } else {
          _result.resName = _cursor.getString(_cursorIndexOfResName);
        }
        _result.installConfig = _cursor.getInt(_cursorIndexOfInstallConfig);
        _result.downloadConfig = _cursor.getInt(_cursorIndexOfDownloadConfig);
        _result.bookConfig = _cursor.getInt(_cursorIndexOfBookConfig);
        _result.resNum = _cursor.getInt(_cursorIndexOfResNum);
        if (_cursor.isNull(_cursorIndexOfUrl1)) {
          _result.url1 = null;
        } else {
          _result.url1 = _cursor.getString(_cursorIndexOfUrl1);
        }
        if (_cursor.isNull(_cursorIndexOfUrl2)) {
          _result.url2 = null;
        } else {
          _result.url2 = _cursor.getString(_cursorIndexOfUrl2);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _result.content = null;
        } else {
          _result.content = _cursor.getString(_cursorIndexOfContent);
        }
      } else {
        // Reached when the cursor is empty, so callers must handle a null item.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the rows for one position whose time window strictly contains the given instant and that
   * have not been clicked, least-shown first.
   */
  @Override
  public List<com.tencent.southpole.common.model.vo.AdvResItem> getValidAdvResListForPosId(
      final int adPosId, final long startTime) {
    // With t as the bound instant, a row passes when startTime < t and endTime > t, both strict;
    // rows with equal showCount have no fixed relative order.
    final String _sql = "SELECT * from adv_res WHERE adPosId = ? AND startTime<? AND endTime >? AND isClicked =0 ORDER BY  showCount ASC";
    // Pooled query sized for three arguments, though only two distinct values are bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Placeholder 1 is the position id.
    _statement.bindLong(_argIndex, adPosId);
    _argIndex = 2;
    // Placeholders 2 and 3 both receive the same instant: one is compared with startTime and the
    // other with endTime.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    // Worked example with t = 100: a row with start 50 and end 200 passes, a row with start 100
    // fails because 100 < 100 is false, and a row with end 100 fails for the same reason.
    _statement.bindLong(_argIndex, startTime);
    __db.assertNotSuspendingTransaction();
    // Runs the bound query; the cursor is closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions resolved once by name; a missing column throws here.
      final int _cursorIndexOfAdPosIdAndResId = CursorUtil.getColumnIndexOrThrow(_cursor, "adPosIdAndResId");
      final int _cursorIndexOfAdPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "adPosId");
      final int _cursorIndexOfResId = CursorUtil.getColumnIndexOrThrow(_cursor, "resId");
      final int _cursorIndexOfResType = CursorUtil.getColumnIndexOrThrow(_cursor, "resType");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfJumpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpUrl");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "pos");
      final int _cursorIndexOfCountdown = CursorUtil.getColumnIndexOrThrow(_cursor, "countdown");
      final int _cursorIndexOfShowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "showCount");
      final int _cursorIndexOfIsClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "isClicked");
      final int _cursorIndexOfFuncUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "funcUrl");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfBetaSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "betaSubStatus");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfEditorIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "editorIntro");
      final int _cursorIndexOfResName = CursorUtil.getColumnIndexOrThrow(_cursor, "resName");
      final int _cursorIndexOfInstallConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "installConfig");
      final int _cursorIndexOfDownloadConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadConfig");
      final int _cursorIndexOfBookConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "bookConfig");
      final int _cursorIndexOfResNum = CursorUtil.getColumnIndexOrThrow(_cursor, "resNum");
      final int _cursorIndexOfUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "url1");
      final int _cursorIndexOfUrl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "url2");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      // Capacity from the row count; rows are added in ascending showCount order as the query
      // returns them.
      final List<com.tencent.southpole.common.model.vo.AdvResItem> _result = new ArrayList<com.tencent.southpole.common.model.vo.AdvResItem>(_cursor.getCount());
      // Each updateShowCount call on a returned row raises its count, so on the next call that row
      // sorts behind rows that still have a lower count.
      while (_cursor.moveToNext()) {
        final com.tencent.southpole.common.model.vo.AdvResItem _item;
        _item = new com.tencent.southpole.common.model.vo.AdvResItem();
        if (_cursor.isNull(_cursorIndexOfAdPosIdAndResId)) {
          _item.adPosIdAndResId = null;
        } else {
          _item.adPosIdAndResId = _cursor.getString(_cursorIndexOfAdPosIdAndResId);
        }
        _item.adPosId = _cursor.getInt(_cursorIndexOfAdPosId);
        _item.resId = _cursor.getLong(_cursorIndexOfResId);
        _item.resType = _cursor.getInt(_cursorIndexOfResType);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfJumpUrl)) {
          _item.jumpUrl = null;
        } else {
          _item.jumpUrl = _cursor.getString(_cursorIndexOfJumpUrl);
        }
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _item.pkgName = null;
        } else {
          _item.pkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item.url = null;
        } else {
          _item.url = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.startTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.endTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.pos = _cursor.getInt(_cursorIndexOfPos);
        _item.countdown = _cursor.getInt(_cursorIndexOfCountdown);
        _item.showCount = _cursor.getInt(_cursorIndexOfShowCount);
        _item.isClicked = _cursor.getInt(_cursorIndexOfIsClicked);
        if (_cursor.isNull(_cursorIndexOfFuncUrl)) {
          _item.funcUrl = null;
        } else {
          _item.funcUrl = _cursor.getString(_cursorIndexOfFuncUrl);
        }
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _item.appName = null;
        } else {
          _item.appName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.betaSubStatus = _cursor.getInt(_cursorIndexOfBetaSubStatus);
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _item.iconUrl = null;
        } else {
          _item.iconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        if (_cursor.isNull(_cursorIndexOfEditorIntro)) {
          _item.editorIntro = null;
        } else {
          _item.editorIntro = _cursor.getString(_cursorIndexOfEditorIntro);
        }
        if (_cursor.isNull(_cursorIndexOfResName)) {
          _item.resName = null;
        } else {
          _item.resName = _cursor.getString(_cursorIndexOfResName);
        }
        _item.installConfig = _cursor.getInt(_cursorIndexOfInstallConfig);
        _item.downloadConfig = _cursor.getInt(_cursorIndexOfDownloadConfig);
        _item.bookConfig = _cursor.getInt(_cursorIndexOfBookConfig);
        _item.resNum = _cursor.getInt(_cursorIndexOfResNum);
        if (_cursor.isNull(_cursorIndexOfUrl1)) {
          _item.url1 = null;
        } else {
          _item.url1 = _cursor.getString(_cursorIndexOfUrl1);
        }
        if (_cursor.isNull(_cursorIndexOfUrl2)) {
          _item.url2 = null;
        } else {
          _item.url2 = _cursor.getString(_cursorIndexOfUrl2);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        _result.add(_item);
      }
      // An empty list means no unclicked row for this position has a window around the instant.
      return _result;
    } finally {
      // Cursor closed and pooled query released on every path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same position, time-window and click filter as the ordered query above, limited to rows whose
   * showCount is still 0.
   */
  @Override
  public List<com.tencent.southpole.common.model.vo.AdvResItem> getValidAdvResListForPosIdNoCircle(
      final int adPosId, final long startTime) {
    // showCount = 0 drops a row once updateShowCount has raised its count, and it stays out until
    // the two-argument updateShowCount sets it back to 0; there is no ORDER BY, so row order is
    // not fixed.
    final String _sql = "SELECT * from adv_res WHERE adPosId = ? AND startTime<? AND endTime >? AND isClicked =0 AND showCount=0";
    // Pooled query with three argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, adPosId);
    _argIndex = 2;
    // The same instant fills both time placeholders, giving the strict window startTime < t <
    // endTime.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, startTime);
    __db.assertNotSuspendingTransaction();
    // Runs the bound query; the cursor is closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions resolved once by name; a missing column throws here.
      final int _cursorIndexOfAdPosIdAndResId = CursorUtil.getColumnIndexOrThrow(_cursor, "adPosIdAndResId");
      final int _cursorIndexOfAdPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "adPosId");
      final int _cursorIndexOfResId = CursorUtil.getColumnIndexOrThrow(_cursor, "resId");
      final int _cursorIndexOfResType = CursorUtil.getColumnIndexOrThrow(_cursor, "resType");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfJumpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpUrl");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "pos");
      final int _cursorIndexOfCountdown = CursorUtil.getColumnIndexOrThrow(_cursor, "countdown");
      final int _cursorIndexOfShowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "showCount");
      final int _cursorIndexOfIsClicked = CursorUtil.getColumnIndexOrThrow(_cursor, "isClicked");
      final int _cursorIndexOfFuncUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "funcUrl");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfBetaSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "betaSubStatus");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfEditorIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "editorIntro");
      final int _cursorIndexOfResName = CursorUtil.getColumnIndexOrThrow(_cursor, "resName");
      final int _cursorIndexOfInstallConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "installConfig");
      final int _cursorIndexOfDownloadConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadConfig");
      final int _cursorIndexOfBookConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "bookConfig");
      final int _cursorIndexOfResNum = CursorUtil.getColumnIndexOrThrow(_cursor, "resNum");
      final int _cursorIndexOfUrl1 = CursorUtil.getColumnIndexOrThrow(_cursor, "url1");
      final int _cursorIndexOfUrl2 = CursorUtil.getColumnIndexOrThrow(_cursor, "url2");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      // Capacity from the number of matching rows.
      final List<com.tencent.southpole.common.model.vo.AdvResItem> _result = new ArrayList<com.tencent.southpole.common.model.vo.AdvResItem>(_cursor.getCount());
      // Builds one item per row that passed all five conditions.
      while (_cursor.moveToNext()) {
        final com.tencent.southpole.common.model.vo.AdvResItem _item;
        _item = new com.tencent.southpole.common.model.vo.AdvResItem();
        if (_cursor.isNull(_cursorIndexOfAdPosIdAndResId)) {
          _item.adPosIdAndResId = null;
        } else {
          _item.adPosIdAndResId = _cursor.getString(_cursorIndexOfAdPosIdAndResId);
        }
        _item.adPosId = _cursor.getInt(_cursorIndexOfAdPosId);
        _item.resId = _cursor.getLong(_cursorIndexOfResId);
        _item.resType = _cursor.getInt(_cursorIndexOfResType);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfJumpUrl)) {
          _item.jumpUrl = null;
        } else {
          _item.jumpUrl = _cursor.getString(_cursorIndexOfJumpUrl);
        }
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _item.pkgName = null;
        } else {
          _item.pkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item.url = null;
        } else {
          _item.url = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.startTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.endTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.pos = _cursor.getInt(_cursorIndexOfPos);
        _item.countdown = _cursor.getInt(_cursorIndexOfCountdown);
        _item.showCount = _cursor.getInt(_cursorIndexOfShowCount);
        _item.isClicked = _cursor.getInt(_cursorIndexOfIsClicked);
        if (_cursor.isNull(_cursorIndexOfFuncUrl)) {
          _item.funcUrl = null;
        } else {
          _item.funcUrl = _cursor.getString(_cursorIndexOfFuncUrl);
        }
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _item.appName = null;
        } else {
          _item.appName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.betaSubStatus = _cursor.getInt(_cursorIndexOfBetaSubStatus);
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _item.iconUrl = null;
        } else {
          _item.iconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        if (_cursor.isNull(_cursorIndexOfEditorIntro)) {
          _item.editorIntro = null;
        } else {
          _item.editorIntro = _cursor.getString(_cursorIndexOfEditorIntro);
        }
        if (_cursor.isNull(_cursorIndexOfResName)) {
          _item.resName = null;
        } else {
          _item.resName = _cursor.getString(_cursorIndexOfResName);
        }
        _item.installConfig = _cursor.getInt(_cursorIndexOfInstallConfig);
        _item.downloadConfig = _cursor.getInt(_cursorIndexOfDownloadConfig);
        _item.bookConfig = _cursor.getInt(_cursorIndexOfBookConfig);
        _item.resNum = _cursor.getInt(_cursorIndexOfResNum);
        if (_cursor.isNull(_cursorIndexOfUrl1)) {
          _item.url1 = null;
        } else {
          _item.url1 = _cursor.getString(_cursorIndexOfUrl1);
        }
        if (_cursor.isNull(_cursorIndexOfUrl2)) {
          _item.url2 = null;
        } else {
          _item.url2 = _cursor.getString(_cursorIndexOfUrl2);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        _result.add(_item);
      }
      // An empty list means every candidate has been shown, clicked or is outside its window.
      return _result;
    } finally {
      // Cursor closed and pooled query released on every path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that this DAO needs no type converters, since every column it reads or writes is a
   * String or an integer type bound and read directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
