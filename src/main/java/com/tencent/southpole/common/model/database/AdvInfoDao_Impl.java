/*
 * Stores and reads AdvInfoItem rows in the adv_info table through Room, using adPosId as the key
 * for deletes and updates. The constructor compiles every write statement once. insert, delete and
 * update each wrap one of those adapters in a transaction that commits only if
 * setTransactionSuccessful is reached, and endTransaction in finally rolls back on an exception.
 * updateShowTime rewrites a single column through a shared pooled statement. The three reads bind
 * their arguments into a pooled RoomSQLiteQuery, copy each cursor row field by field into a new
 * AdvInfoItem, and then close the cursor and release the query.
 */
package com.tencent.southpole.common.model.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tencent.southpole.common.model.vo.AdvInfoItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every adapter and the shared statement are built once against the RoomDatabase passed in and
 * reused by all later calls, so an instance only ever works with that one database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AdvInfoDao_Impl implements AdvInfoDao {
  private final RoomDatabase db;

  // Backs the list insert. Its OR ABORT clause makes a constraint conflict on any item throw, and
  // because insert(List) then never reaches setTransactionSuccessful, rows already written from
  // the same list are rolled back too.
  private final EntityInsertionAdapter<AdvInfoItem> __insertionAdapterOfAdvInfoItem;

  // Backs the single-item insert. OR REPLACE removes a conflicting row and writes the new one, so
  // inserting an existing adPosId again overwrites all its columns instead of failing.
  private final EntityInsertionAdapter<AdvInfoItem> __insertionAdapterOfAdvInfoItem_1;

  private final EntityDeletionOrUpdateAdapter<AdvInfoItem> __deletionAdapterOfAdvInfoItem;

  private final EntityDeletionOrUpdateAdapter<AdvInfoItem> __updateAdapterOfAdvInfoItem;

  // One compiled statement shared across calls. It must be acquired, bound, executed and released
  // in that order, which updateShowTime does.
  private final SharedSQLiteStatement __preparedStmtOfUpdateShowTime;

  public AdvInfoDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfAdvInfoItem = new EntityInsertionAdapter<AdvInfoItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `adv_info` (`adPosId`,`startTime`,`endTime`,`showOrder`,`showRate`,`isCircle`,`showTime`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdvInfoItem value) {
        // Placeholder positions follow the column list in createQuery, so adding or reordering a
        // column means changing the SQL and these indexes together.
        stmt.bindLong(1, value.adPosId);
        stmt.bindLong(2, value.startTime);
        stmt.bindLong(3, value.endTime);
        stmt.bindLong(4, value.showOrder);
        stmt.bindLong(5, value.showRate);
        stmt.bindLong(6, value.isCircle);
        stmt.bindLong(7, value.showTime);
      }
    };
    this.__insertionAdapterOfAdvInfoItem_1 = new EntityInsertionAdapter<AdvInfoItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `adv_info` (`adPosId`,`startTime`,`endTime`,`showOrder`,`showRate`,`isCircle`,`showTime`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdvInfoItem value) {
        stmt.bindLong(1, value.adPosId);
        stmt.bindLong(2, value.startTime);
        stmt.bindLong(3, value.endTime);
        stmt.bindLong(4, value.showOrder);
        stmt.bindLong(5, value.showRate);
        stmt.bindLong(6, value.isCircle);
        stmt.bindLong(7, value.showTime);
      }
    };
    this.__deletionAdapterOfAdvInfoItem = new EntityDeletionOrUpdateAdapter<AdvInfoItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `adv_info` WHERE `adPosId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdvInfoItem value) {
        // Only adPosId is bound, so the other fields of the item passed to delete have no say in
        // which row is removed.
        stmt.bindLong(1, value.adPosId);
      }
    };
    this.__updateAdapterOfAdvInfoItem = new EntityDeletionOrUpdateAdapter<AdvInfoItem>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `adv_info` SET `adPosId` = ?,`startTime` = ?,`endTime` = ?,`showOrder` = ?,`showRate` = ?,`isCircle` = ?,`showTime` = ? WHERE `adPosId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdvInfoItem value) {
        stmt.bindLong(1, value.adPosId);
        stmt.bindLong(2, value.startTime);
        stmt.bindLong(3, value.endTime);
        stmt.bindLong(4, value.showOrder);
        stmt.bindLong(5, value.showRate);
        stmt.bindLong(6, value.isCircle);
        stmt.bindLong(7, value.showTime);
        // The eighth placeholder is the WHERE key, bound from the same adPosId as the first.
        // Update therefore rewrites the row whose adPosId equals the item's own and cannot move a
        // row to a new id.
        stmt.bindLong(8, value.adPosId);
      }
    };
    this.__preparedStmtOfUpdateShowTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new showTime and placeholder 2 is the adPosId, matching the binding
        // order in updateShowTime.
        final String _query = "UPDATE adv_info SET showTime= ? WHERE adPosId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<AdvInfoItem> datas) {
    // All items are written in one transaction, so the list is stored entirely or not at all. An
    // empty list runs no inserts.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfAdvInfoItem.insert(datas);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(final AdvInfoItem data) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfAdvInfoItem_1.insert(data);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final AdvInfoItem info) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The DELETE runs once for this item. If no row has its adPosId, nothing changes and no
      // error is raised.
      __deletionAdapterOfAdvInfoItem.handle(info);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final AdvInfoItem info) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // If no row has the item's adPosId, the UPDATE touches zero rows and returns quietly without
      // inserting. OR ABORT makes a constraint conflict throw and roll back.
      __updateAdapterOfAdvInfoItem.handle(info);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateShowTime(final int adPosId, final long showTime) {
    db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens. It is released only after
    // endTransaction in the finally block, so it goes back to the pool even when the update
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShowTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, showTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, adPosId);
    db.beginTransaction();
    try {
      // The affected-row count is discarded, so an unknown adPosId is a silent no-op.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfUpdateShowTime.release(_stmt);
    }
  }

  @Override
  public List<AdvInfoItem> getAllAdvInfo() {
    final String _sql = "SELECT * from adv_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // The finally block below closes this cursor and releases the pooled query even if a column
    // lookup throws.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Each column is resolved by name once, before the loop, and the lookup throws if the result
      // lacks one of these columns.
      final int _cursorIndexOfAdPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "adPosId");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfShowOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "showOrder");
      final int _cursorIndexOfShowRate = CursorUtil.getColumnIndexOrThrow(_cursor, "showRate");
      final int _cursorIndexOfIsCircle = CursorUtil.getColumnIndexOrThrow(_cursor, "isCircle");
      final int _cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "showTime");
      // The list is presized from the row count. With no rows the loop never runs and an empty
      // list, not null, is returned.
      final List<AdvInfoItem> _result = new ArrayList<AdvInfoItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AdvInfoItem _item;
        _item = new AdvInfoItem();
        _item.adPosId = _cursor.getInt(_cursorIndexOfAdPosId);
        _item.startTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.endTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.showOrder = _cursor.getInt(_cursorIndexOfShowOrder);
        _item.showRate = _cursor.getInt(_cursorIndexOfShowRate);
        _item.isCircle = _cursor.getInt(_cursorIndexOfIsCircle);
        _item.showTime = _cursor.getLong(_cursorIndexOfShowTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AdvInfoItem getAdvInfoForPosId(final int adPosId) {
    final String _sql = "SELECT * from adv_info WHERE adPosId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, adPosId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfAdPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "adPosId");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfShowOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "showOrder");
      final int _cursorIndexOfShowRate = CursorUtil.getColumnIndexOrThrow(_cursor, "showRate");
      final int _cursorIndexOfIsCircle = CursorUtil.getColumnIndexOrThrow(_cursor, "isCircle");
      final int _cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "showTime");
      final AdvInfoItem _result;
      // Only the first matching row is read. When no row has this adPosId the method returns null,
      // so callers must check.
      if(_cursor.moveToFirst()) {
        _result = new AdvInfoItem();
        _result.adPosId = _cursor.getInt(_cursorIndexOfAdPosId);
        _result.startTime = _cursor.getLong(_cursorIndexOfStartTime);
        _result.endTime = _cursor.getLong(_cursorIndexOfEndTime);
        _result.showOrder = _cursor.getInt(_cursorIndexOfShowOrder);
        _result.showRate = _cursor.getInt(_cursorIndexOfShowRate);
        _result.isCircle = _cursor.getInt(_cursorIndexOfIsCircle);
        _result.showTime = _cursor.getLong(_cursorIndexOfShowTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AdvInfoItem getValidAdvInfoForPosId(final int adPosId, final long time) {
    // A row matches when time lies strictly between startTime and endTime and time minus showTime
    // exceeds showRate*3600000. Example: time=10,000,000, startTime=0, endTime=20,000,000,
    // showTime=2,000,000 and showRate=2 gives 8,000,000 > 7,200,000, so the row matches. With
    // showRate=3 the bound is 10,800,000 and it does not. A time equal to startTime or endTime
    // also excludes the row.
    final String _sql = "SELECT * from adv_info WHERE adPosId = ? AND startTime<? AND endTime >? AND (?-showTime)>showRate*3600000";
    // Four arguments are needed because time fills three placeholders after adPosId: the start
    // check, the end check and the showTime gap.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, adPosId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, time);
    _argIndex = 3;
    _statement.bindLong(_argIndex, time);
    _argIndex = 4;
    _statement.bindLong(_argIndex, time);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfAdPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "adPosId");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfShowOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "showOrder");
      final int _cursorIndexOfShowRate = CursorUtil.getColumnIndexOrThrow(_cursor, "showRate");
      final int _cursorIndexOfIsCircle = CursorUtil.getColumnIndexOrThrow(_cursor, "isCircle");
      final int _cursorIndexOfShowTime = CursorUtil.getColumnIndexOrThrow(_cursor, "showTime");
      final AdvInfoItem _result;
      // Only the first qualifying row is taken, and the result is null when no row passes the
      // window and interval checks.
      if(_cursor.moveToFirst()) {
        _result = new AdvInfoItem();
        _result.adPosId = _cursor.getInt(_cursorIndexOfAdPosId);
        _result.startTime = _cursor.getLong(_cursorIndexOfStartTime);
        _result.endTime = _cursor.getLong(_cursorIndexOfEndTime);
        _result.showOrder = _cursor.getInt(_cursorIndexOfShowOrder);
        _result.showRate = _cursor.getInt(_cursorIndexOfShowRate);
        _result.isCircle = _cursor.getInt(_cursorIndexOfIsCircle);
        _result.showTime = _cursor.getLong(_cursorIndexOfShowTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every column here is bound and read as a plain integer or long, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
