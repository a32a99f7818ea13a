/*
 * Stores and reads PreDownloadItem records in the predownload_info SQLite table using Room's
 * runtime helpers. The constructor prepares one reusable statement holder per kind of write, and
 * every write method wraps its statement in beginTransaction, setTransactionSuccessful and
 * endTransaction, so an exception before the success mark rolls that write back. Read methods bind
 * their arguments into a pooled RoomSQLiteQuery and run it without copying the cursor. They look
 * up each column index by name once, copy every row into a new PreDownloadItem, and in finally
 * close the cursor and return the query to the pool. Each instance method calls
 * assertNotSuspendingTransaction before it touches the database.
 */
package com.tencent.southpole.common.model.predownload.bean;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds no cached rows, only the database handle and its statement holders, so every read below
 * queries the table afresh rather than serving an earlier result.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PreDownloadDao_DownloadDataBase_Impl implements PreDownloadDao {
  // Database that compiles every statement and owns every transaction opened here. The write
  // methods call beginTransaction on it themselves, so a caller that already holds a transaction
  // on this database nests the write inside it, and the work is committed only when that outer
  // transaction ends successfully.
  private final RoomDatabase __db;

  // Insert holder whose SQL uses OR ABORT. Only insert(List) uses it, so a key clash there raises
  // an exception instead of overwriting the stored row.
  private final EntityInsertionAdapter<PreDownloadItem> __insertionAdapterOfPreDownloadItem;

  // Second insert holder for the same table, whose SQL uses OR REPLACE. insert(PreDownloadItem)
  // and insertDatas both go through it, so an item whose key already exists replaces the stored
  // row.
  private final EntityInsertionAdapter<PreDownloadItem> __insertionAdapterOfPreDownloadItem_1;

  // Delete holder that matches rows by the id column alone, so every other field of the item
  // passed in is ignored when the row to remove is chosen.
  private final EntityDeletionOrUpdateAdapter<PreDownloadItem> __deletionAdapterOfPreDownloadItem;

  // Update holder that rewrites all twenty columns of the row whose id equals the item's id.
  private final EntityDeletionOrUpdateAdapter<PreDownloadItem> __updateAdapterOfPreDownloadItem;

  // Shared statement behind updateTime. acquire hands out the compiled statement, and a release
  // must follow so that later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTime;

  // Shared statement behind deleteByPackageAndRes, which matches on the pair of package name and
  // resource name.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPackageAndRes;

  // Shared statement behind deleteByState, which removes rows by the status column alone,
  // regardless of package.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByState;

  // Shared statement behind deleteByPackageAndState, which limits the status match to a single
  // package.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPackageAndState;

  // Only stores the database and creates the statement holders. Each holder compiles its SQL the
  // first time it is acquired, so building this object does not run any SQL.
  public PreDownloadDao_DownloadDataBase_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Aborting insert adapter. Its bind method fills the twenty placeholders from one item, and
    // when the adapter is handed a list it executes the statement once per item.
    this.__insertionAdapterOfPreDownloadItem = new EntityInsertionAdapter<PreDownloadItem>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder numbers used in bind below: position 1 is
        // id, position 9 is resMd5 and position 20 is currentLength. Adding or reordering a column
        // means changing this list and every bind index together.
        return "INSERT OR ABORT INTO `predownload_info` (`id`,`pkgName`,`channelId`,`pkgVersion`,`path`,`resName`,`resVersion`,`resUrl`,`resMd5`,`resIndex`,`resStatus`,`resRetCode`,`status`,`beginTime`,`endTime`,`expTime`,`subStatus`,`notified`,`totalLength`,`currentLength`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreDownloadItem value) {
        // id is a boxed Integer and may be null. A null id is bound as NULL, which leaves it to
        // the table's key definition to supply a value; a non-null id is widened to long.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Each of the nine text columns is checked for null separately, because Android's
        // bindString rejects null. A null field is stored as SQL NULL.
        if (value.getPkgName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPkgName());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChannelId());
        }
        if (value.getPkgVersion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPkgVersion());
        }
        if (value.getPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPath());
        }
        if (value.getResName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getResName());
        }
        if (value.getResVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getResVersion());
        }
        if (value.getResUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getResUrl());
        }
        if (value.getResMd5() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getResMd5());
        }
        // The remaining eleven fields are bound without a null check, since their getters feed
        // bindLong directly. Int values widen to long, so a resIndex of 3 is bound as 3L.
        stmt.bindLong(10, value.getResIndex());
        stmt.bindLong(11, value.getResStatus());
        stmt.bindLong(12, value.getResRetCode());
        stmt.bindLong(13, value.getStatus());
        stmt.bindLong(14, value.getBeginTime());
        stmt.bindLong(15, value.getEndTime());
        stmt.bindLong(16, value.getExpTime());
        stmt.bindLong(17, value.getSubStatus());
        stmt.bindLong(18, value.getNotified());
        stmt.bindLong(19, value.getTotalLength());
        stmt.bindLong(20, value.getCurrentLength());
      }
    };
    // Replacing insert adapter. Its bind body matches the aborting adapter above, so both write
    // the same column layout; only the conflict clause in createQuery differs.
    this.__insertionAdapterOfPreDownloadItem_1 = new EntityInsertionAdapter<PreDownloadItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite delete any existing row that clashes on a unique or primary key
        // before it inserts. Re-inserting an item with a stored id therefore overwrites all of
        // that row's columns instead of failing.
        return "INSERT OR REPLACE INTO `predownload_info` (`id`,`pkgName`,`channelId`,`pkgVersion`,`path`,`resName`,`resVersion`,`resUrl`,`resMd5`,`resIndex`,`resStatus`,`resRetCode`,`status`,`beginTime`,`endTime`,`expTime`,`subStatus`,`notified`,`totalLength`,`currentLength`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreDownloadItem value) {
        // The binding mirrors the aborting adapter slot for slot. If the two drift apart, the same
        // item would be stored differently depending on which insert method was called.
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
        if (value.getChannelId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChannelId());
        }
        if (value.getPkgVersion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPkgVersion());
        }
        if (value.getPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPath());
        }
        if (value.getResName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getResName());
        }
        if (value.getResVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getResVersion());
        }
        if (value.getResUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getResUrl());
        }
        if (value.getResMd5() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getResMd5());
        }
        // Numeric slots 10 to 20 follow the column list of the REPLACE statement in the same order
        // as the aborting one.
        stmt.bindLong(10, value.getResIndex());
        stmt.bindLong(11, value.getResStatus());
        stmt.bindLong(12, value.getResRetCode());
        stmt.bindLong(13, value.getStatus());
        stmt.bindLong(14, value.getBeginTime());
        stmt.bindLong(15, value.getEndTime());
        stmt.bindLong(16, value.getExpTime());
        stmt.bindLong(17, value.getSubStatus());
        stmt.bindLong(18, value.getNotified());
        stmt.bindLong(19, value.getTotalLength());
        stmt.bindLong(20, value.getCurrentLength());
      }
    };
    // Delete adapter. handle runs the statement for one item and returns the number of rows
    // removed; handleMultiple adds these counts up for delete(PreDownloadItem...).
    this.__deletionAdapterOfPreDownloadItem = new EntityDeletionOrUpdateAdapter<PreDownloadItem>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id only, the primary key that Room uses for delete and update
        // adapters.
        return "DELETE FROM `predownload_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreDownloadItem value) {
        // A null id binds NULL, and id = NULL is never true in SQL, so deleting an item that was
        // never given an id removes nothing and reports 0 rows.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Update adapter. It binds twenty-one values: the first twenty are the new column values and
    // the last is the WHERE key.
    this.__updateAdapterOfPreDownloadItem = new EntityDeletionOrUpdateAdapter<PreDownloadItem>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT sets every column, id included, and fails the statement on a constraint
        // clash instead of replacing another row. Because all columns are written, updating with
        // an item read earlier overwrites any column that another write changed in between.
        return "UPDATE OR ABORT `predownload_info` SET `id` = ?,`pkgName` = ?,`channelId` = ?,`pkgVersion` = ?,`path` = ?,`resName` = ?,`resVersion` = ?,`resUrl` = ?,`resMd5` = ?,`resIndex` = ?,`resStatus` = ?,`resRetCode` = ?,`status` = ?,`beginTime` = ?,`endTime` = ?,`expTime` = ?,`subStatus` = ?,`notified` = ?,`totalLength` = ?,`currentLength` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreDownloadItem value) {
        // Slot 1 holds the new id value for the SET clause; the same getter supplies slot 21
        // below.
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
        if (value.getChannelId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChannelId());
        }
        if (value.getPkgVersion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPkgVersion());
        }
        if (value.getPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPath());
        }
        if (value.getResName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getResName());
        }
        if (value.getResVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getResVersion());
        }
        if (value.getResUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getResUrl());
        }
        if (value.getResMd5() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getResMd5());
        }
        stmt.bindLong(10, value.getResIndex());
        stmt.bindLong(11, value.getResStatus());
        stmt.bindLong(12, value.getResRetCode());
        stmt.bindLong(13, value.getStatus());
        stmt.bindLong(14, value.getBeginTime());
        stmt.bindLong(15, value.getEndTime());
        stmt.bindLong(16, value.getExpTime());
        stmt.bindLong(17, value.getSubStatus());
        stmt.bindLong(18, value.getNotified());
        stmt.bindLong(19, value.getTotalLength());
        stmt.bindLong(20, value.getCurrentLength());
        // Slot 21 is the WHERE key. It comes from the same getId call as slot 1, so the row keeps
        // its id, and a null id matches no row and leaves the table unchanged.
        if (value.getId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getId());
        }
      }
    };
    // Holder for updateTime. Its two placeholders take the new expTime first and the package name
    // second, which matches the bind order in updateTime.
    this.__preparedStmtOfUpdateTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row whose pkgName matches is changed, so all resources of one package get the same
        // expTime in a single statement.
        final String _query = "update predownload_info set expTime= ? where pkgName = ?";
        return _query;
      }
    };
    // Holder for deleteByPackageAndRes. Placeholder 1 is the package name and placeholder 2 the
    // resource name.
    this.__preparedStmtOfDeleteByPackageAndRes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold, so a row of the same package with a different resName
        // survives.
        final String _query = "delete from predownload_info where pkgName = ? and resName = ?";
        return _query;
      }
    };
    // Holder for deleteByState, with a single integer placeholder.
    this.__preparedStmtOfDeleteByState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches status across all packages at once. For example, deleteByState(3) removes every
        // row whose status is 3, whatever its pkgName.
        final String _query = "delete from predownload_info where status = ?";
        return _query;
      }
    };
    // Holder for deleteByPackageAndState. The package name binds first and the status second.
    this.__preparedStmtOfDeleteByPackageAndState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from predownload_info where pkgName = ? and status = ?";
        return _query;
      }
    };
  }

  // Inserts a whole list in one transaction through the OR ABORT adapter. Take three items whose
  // second has an id that is already stored: the second insert throws, setTransactionSuccessful is
  // skipped, and endTransaction also rolls back the first insert, so the table ends as it began.
  // An empty list executes no statement and commits an empty transaction.
  @Override
  public void insert(final List<PreDownloadItem> datas) {
    // Room guard that throws IllegalStateException if this blocking call is made while a
    // suspending transaction is in progress in the calling context.
    __db.assertNotSuspendingTransaction();
    // Opened before the insert so that all rows of the list commit together or not at all.
    __db.beginTransaction();
    try {
      // The adapter binds and executes once per element and reuses the one compiled statement for
      // the whole list.
      __insertionAdapterOfPreDownloadItem.insert(datas);
      // Reached only if every insert succeeded. Without this mark, endTransaction would roll the
      // inserts back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on exception alike. It commits when the success mark was set and rolls
      // back otherwise, and it has to run so that the transaction does not stay open.
      __db.endTransaction();
    }
  }

  // Inserts one item with OR REPLACE, so unlike insert(List) a clash on the key overwrites the
  // stored row. An item with a stored id of 5, for example, replaces row 5 entirely.
  @Override
  public void insert(final PreDownloadItem item) {
    __db.assertNotSuspendingTransaction();
    // Even a single statement runs in a transaction here, which gives it the same commit and
    // rollback handling as the batch methods and lets it join a caller's outer transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPreDownloadItem_1.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List insert with OR REPLACE. Given the same three items as in the insert(List) example, the
  // clashing second item overwrites its stored row and all three end up in the table, committed
  // together in one transaction.
  @Override
  public void insertDatas(final List<PreDownloadItem> datas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same replacing adapter as insert(PreDownloadItem), here executed once per list
      // element.
      __insertionAdapterOfPreDownloadItem_1.insert(datas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose id equals the item's id. handle reports the affected-row count, but it
  // is dropped, so the caller cannot tell whether a row existed.
  @Override
  public void delete(final PreDownloadItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPreDownloadItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes several items in one transaction and returns how many rows were removed. With three
  // items of which two are stored, handleMultiple runs the statement three times and returns 2; an
  // empty array returns 0. If one delete throws, the earlier ones roll back and no count is
  // returned.
  @Override
  public int delete(final PreDownloadItem... preDownloadItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Starts at zero and takes the adapter's total. The count is read before endTransaction runs
      // in finally, so it reports the rows deleted by this call even though the commit happens
      // afterwards.
      int _total = 0;
      _total += __deletionAdapterOfPreDownloadItem.handleMultiple(preDownloadItems);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the stored row that has the item's id with every field of the item. When no row has
  // that id, or the id is null, nothing is written; the item is not inserted.
  @Override
  public void update(final PreDownloadItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows updated, at most 1 because the match is on the primary
      // key, but the value is dropped, so a missing row goes unreported.
      __updateAdapterOfPreDownloadItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets expTime to current on every row of packageName. For updateTime("pkg", 1000) the effect is
  // update predownload_info set expTime = 1000 where pkgName = 'pkg', which changes all of that
  // package's resources. A null packageName binds NULL, which equals nothing, so no row changes.
  @Override
  public void updateTime(final String packageName, final long current) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. The matching release in finally is required; without
    // it, every later call would compile a new statement instead of reusing this one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTime.acquire();
    // Placeholder order follows the SQL: the expTime value goes first and the package name second.
    _stmt.bindLong(1, current);
    if (packageName == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, packageName);
    }
    // Arguments are bound before the transaction opens; only the execution happens inside it.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of changed rows, but that number is not passed back
      // to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, so the statement becomes reusable even when the update throws.
      __preparedStmtOfUpdateTime.release(_stmt);
    }
  }

  // Deletes every row that matches both pkgname and resname, including duplicates of the pair, in
  // one transaction. A null for either argument binds NULL and so deletes nothing.
  @Override
  public void deleteByPackageAndRes(final String pkgname, final String resname) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPackageAndRes.acquire();
    if (pkgname == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, pkgname);
    }
    if (resname == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, resname);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPackageAndRes.release(_stmt);
    }
  }

  // Deletes every row whose status equals status, across all packages, inside its own transaction.
  // The shared statement is acquired before and released after, as in updateTime.
  @Override
  public void deleteByState(final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByState.acquire();
    // status is an int widened to long for binding, so there is no null case here.
    _stmt.bindLong(1, status);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByState.release(_stmt);
    }
  }

  // Deletes the rows of one package that are in one status. For pkgname "p" and status 2, the rows
  // of "p" with status 2 go and the rows of "p" with other statuses stay. A null pkgname matches
  // no row.
  @Override
  public void deleteByPackageAndState(final String pkgname, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPackageAndState.acquire();
    if (pkgname == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, pkgname);
    }
    _stmt.bindLong(2, status);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPackageAndState.release(_stmt);
    }
  }

  // Reads every row of predownload_info into a new list. The query has no ORDER BY, so callers
  // must not rely on the order in which SQLite returns rows. An empty table yields an empty list
  // rather than null.
  @Override
  public List<PreDownloadItem> getAllPreDownloadInfo() {
    final String _sql = "select * from predownload_info";
    // Borrows a query object from Room's pool, sized for zero arguments; the release in finally
    // gives it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used directly rather than copied into memory, so it must be
    // closed, which the finally block does. null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once by column name before the loop, so the mapping holds whatever
      // column order select * returns. getColumnIndexOrThrow throws IllegalArgumentException if a
      // column is missing from the table.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfPkgVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgVersion");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfResName = CursorUtil.getColumnIndexOrThrow(_cursor, "resName");
      final int _cursorIndexOfResVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "resVersion");
      final int _cursorIndexOfResUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resUrl");
      final int _cursorIndexOfResMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "resMd5");
      final int _cursorIndexOfResIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "resIndex");
      final int _cursorIndexOfResStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resStatus");
      final int _cursorIndexOfResRetCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resRetCode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfExpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expTime");
      final int _cursorIndexOfSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subStatus");
      final int _cursorIndexOfNotified = CursorUtil.getColumnIndexOrThrow(_cursor, "notified");
      final int _cursorIndexOfTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLength");
      final int _cursorIndexOfCurrentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLength");
      // The list is presized to the row count so that adding rows does not make it grow again.
      final List<PreDownloadItem> _result = new ArrayList<PreDownloadItem>(_cursor.getCount());
      // The cursor starts before the first row, so this loop visits each row once and stops after
      // the last; with no rows the body never runs.
      while(_cursor.moveToNext()) {
        final PreDownloadItem _item;
        final Integer _tmpId;
        // id becomes a nullable Integer read through getInt, so a stored key comes back unchanged
        // only while it fits in an int.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpPkgName;
        // Text columns are checked with isNull first, so a NULL column becomes a null field of the
        // item.
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _tmpPkgName = null;
        } else {
          _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        final String _tmpPkgVersion;
        if (_cursor.isNull(_cursorIndexOfPkgVersion)) {
          _tmpPkgVersion = null;
        } else {
          _tmpPkgVersion = _cursor.getString(_cursorIndexOfPkgVersion);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpResName;
        if (_cursor.isNull(_cursorIndexOfResName)) {
          _tmpResName = null;
        } else {
          _tmpResName = _cursor.getString(_cursorIndexOfResName);
        }
        final String _tmpResVersion;
        if (_cursor.isNull(_cursorIndexOfResVersion)) {
          _tmpResVersion = null;
        } else {
          _tmpResVersion = _cursor.getString(_cursorIndexOfResVersion);
        }
        final String _tmpResUrl;
        if (_cursor.isNull(_cursorIndexOfResUrl)) {
          _tmpResUrl = null;
        } else {
          _tmpResUrl = _cursor.getString(_cursorIndexOfResUrl);
        }
        final String _tmpResMd5;
        if (_cursor.isNull(_cursorIndexOfResMd5)) {
          _tmpResMd5 = null;
        } else {
          _tmpResMd5 = _cursor.getString(_cursorIndexOfResMd5);
        }
        // Numeric columns are read without a null check. Android's SQLite cursor returns 0 for
        // NULL, so a NULL status, for example, would reach the item as 0.
        final int _tmpResIndex;
        _tmpResIndex = _cursor.getInt(_cursorIndexOfResIndex);
        final int _tmpResStatus;
        _tmpResStatus = _cursor.getInt(_cursorIndexOfResStatus);
        final int _tmpResRetCode;
        _tmpResRetCode = _cursor.getInt(_cursorIndexOfResRetCode);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpBeginTime;
        _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final long _tmpExpTime;
        _tmpExpTime = _cursor.getLong(_cursorIndexOfExpTime);
        final int _tmpSubStatus;
        _tmpSubStatus = _cursor.getInt(_cursorIndexOfSubStatus);
        final int _tmpNotified;
        _tmpNotified = _cursor.getInt(_cursorIndexOfNotified);
        final long _tmpTotalLength;
        _tmpTotalLength = _cursor.getLong(_cursorIndexOfTotalLength);
        final long _tmpCurrentLength;
        _tmpCurrentLength = _cursor.getLong(_cursorIndexOfCurrentLength);
        // Constructor arguments follow the entity's parameter order. Swapping two arguments of the
        // same type, such as beginTime and endTime, would not be caught by the type checker, so
        // this order must be checked against PreDownloadItem whenever either of them changes.
        _item = new PreDownloadItem(_tmpId,_tmpPkgName,_tmpChannelId,_tmpPkgVersion,_tmpPath,_tmpResName,_tmpResVersion,_tmpResUrl,_tmpResMd5,_tmpResIndex,_tmpResStatus,_tmpResRetCode,_tmpStatus,_tmpBeginTime,_tmpEndTime,_tmpExpTime,_tmpSubStatus,_tmpNotified,_tmpTotalLength,_tmpCurrentLength);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on the normal path and the
      // exception path alike.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row matching both pkgname and resname, or null when none matches. The SQL is
  // the same as in getAllPreDownloadInfoByPackageAndRes, but only moveToFirst is read. If the pair
  // is duplicated, the query has no ORDER BY, so SQLite decides which row is returned.
  @Override
  public PreDownloadItem getPreDownloadInfoByPackageAndResName(final String pkgname,
      final String resname) {
    final String _sql = "select * from predownload_info where pkgName = ? and resName = ?";
    // Pooled query sized for two arguments; the count must equal the number of placeholders in
    // _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Each argument is bound by position. A null name binds NULL, which no row equals, so the
    // method then returns null.
    if (pkgname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkgname);
    }
    _argIndex = 2;
    if (resname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resname);
    }
    __db.assertNotSuspendingTransaction();
    // All arguments must be bound before this point, because the query object applies them to the
    // compiled statement when it runs.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Index lookups happen even when no row matches, so a renamed column makes this method throw
      // on an empty result as well.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfPkgVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgVersion");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfResName = CursorUtil.getColumnIndexOrThrow(_cursor, "resName");
      final int _cursorIndexOfResVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "resVersion");
      final int _cursorIndexOfResUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resUrl");
      final int _cursorIndexOfResMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "resMd5");
      final int _cursorIndexOfResIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "resIndex");
      final int _cursorIndexOfResStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resStatus");
      final int _cursorIndexOfResRetCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resRetCode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfExpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expTime");
      final int _cursorIndexOfSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subStatus");
      final int _cursorIndexOfNotified = CursorUtil.getColumnIndexOrThrow(_cursor, "notified");
      final int _cursorIndexOfTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLength");
      final int _cursorIndexOfCurrentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLength");
      final PreDownloadItem _result;
      // moveToFirst returns false on an empty result, which takes the null branch below. Any
      // further matching rows are never read.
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
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        final String _tmpPkgVersion;
        if (_cursor.isNull(_cursorIndexOfPkgVersion)) {
          _tmpPkgVersion = null;
        } else {
          _tmpPkgVersion = _cursor.getString(_cursorIndexOfPkgVersion);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpResName;
        if (_cursor.isNull(_cursorIndexOfResName)) {
          _tmpResName = null;
        } else {
          _tmpResName = _cursor.getString(_cursorIndexOfResName);
        }
        final String _tmpResVersion;
        if (_cursor.isNull(_cursorIndexOfResVersion)) {
          _tmpResVersion = null;
        } else {
          _tmpResVersion = _cursor.getString(_cursorIndexOfResVersion);
        }
        final String _tmpResUrl;
        if (_cursor.isNull(_cursorIndexOfResUrl)) {
          _tmpResUrl = null;
        } else {
          _tmpResUrl = _cursor.getString(_cursorIndexOfResUrl);
        }
        final String _tmpResMd5;
        if (_cursor.isNull(_cursorIndexOfResMd5)) {
          _tmpResMd5 = null;
        } else {
          _tmpResMd5 = _cursor.getString(_cursorIndexOfResMd5);
        }
        final int _tmpResIndex;
        _tmpResIndex = _cursor.getInt(_cursorIndexOfResIndex);
        final int _tmpResStatus;
        _tmpResStatus = _cursor.getInt(_cursorIndexOfResStatus);
        final int _tmpResRetCode;
        _tmpResRetCode = _cursor.getInt(_cursorIndexOfResRetCode);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpBeginTime;
        _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final long _tmpExpTime;
        _tmpExpTime = _cursor.getLong(_cursorIndexOfExpTime);
        final int _tmpSubStatus;
        _tmpSubStatus = _cursor.getInt(_cursorIndexOfSubStatus);
        final int _tmpNotified;
        _tmpNotified = _cursor.getInt(_cursorIndexOfNotified);
        final long _tmpTotalLength;
        _tmpTotalLength = _cursor.getLong(_cursorIndexOfTotalLength);
        final long _tmpCurrentLength;
        _tmpCurrentLength = _cursor.getLong(_cursorIndexOfCurrentLength);
        // Built only when a row exists; its id can still be null if the stored id is NULL.
        _result = new PreDownloadItem(_tmpId,_tmpPkgName,_tmpChannelId,_tmpPkgVersion,_tmpPath,_tmpResName,_tmpResVersion,_tmpResUrl,_tmpResMd5,_tmpResIndex,_tmpResStatus,_tmpResRetCode,_tmpStatus,_tmpBeginTime,_tmpEndTime,_tmpExpTime,_tmpSubStatus,_tmpNotified,_tmpTotalLength,_tmpCurrentLength);
      } else {
        // No match is signalled by null rather than by an exception, so callers must check the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same filter as getPreDownloadInfoByPackageAndResName but returns every matching row,
  // so all duplicates of a package and resource pair show up here. No match gives an empty list.
  @Override
  public List<PreDownloadItem> getAllPreDownloadInfoByPackageAndRes(final String pkgname,
      final String resname) {
    final String _sql = "select * from predownload_info where pkgName = ? and resName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The binding mirrors the single-row lookup above. The two methods must keep the same SQL and
    // argument order to agree on which rows match.
    if (pkgname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkgname);
    }
    _argIndex = 2;
    if (resname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resname);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfPkgVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgVersion");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfResName = CursorUtil.getColumnIndexOrThrow(_cursor, "resName");
      final int _cursorIndexOfResVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "resVersion");
      final int _cursorIndexOfResUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resUrl");
      final int _cursorIndexOfResMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "resMd5");
      final int _cursorIndexOfResIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "resIndex");
      final int _cursorIndexOfResStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resStatus");
      final int _cursorIndexOfResRetCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resRetCode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfExpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expTime");
      final int _cursorIndexOfSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subStatus");
      final int _cursorIndexOfNotified = CursorUtil.getColumnIndexOrThrow(_cursor, "notified");
      final int _cursorIndexOfTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLength");
      final int _cursorIndexOfCurrentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLength");
      final List<PreDownloadItem> _result = new ArrayList<PreDownloadItem>(_cursor.getCount());
      // Unlike the single-row variant, this loop collects every match instead of stopping after
      // the first.
      while(_cursor.moveToNext()) {
        final PreDownloadItem _item;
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
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        final String _tmpPkgVersion;
        if (_cursor.isNull(_cursorIndexOfPkgVersion)) {
          _tmpPkgVersion = null;
        } else {
          _tmpPkgVersion = _cursor.getString(_cursorIndexOfPkgVersion);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpResName;
        if (_cursor.isNull(_cursorIndexOfResName)) {
          _tmpResName = null;
        } else {
          _tmpResName = _cursor.getString(_cursorIndexOfResName);
        }
        final String _tmpResVersion;
        if (_cursor.isNull(_cursorIndexOfResVersion)) {
          _tmpResVersion = null;
        } else {
          _tmpResVersion = _cursor.getString(_cursorIndexOfResVersion);
        }
        final String _tmpResUrl;
        if (_cursor.isNull(_cursorIndexOfResUrl)) {
          _tmpResUrl = null;
        } else {
          _tmpResUrl = _cursor.getString(_cursorIndexOfResUrl);
        }
        final String _tmpResMd5;
        if (_cursor.isNull(_cursorIndexOfResMd5)) {
          _tmpResMd5 = null;
        } else {
          _tmpResMd5 = _cursor.getString(_cursorIndexOfResMd5);
        }
        final int _tmpResIndex;
        _tmpResIndex = _cursor.getInt(_cursorIndexOfResIndex);
        final int _tmpResStatus;
        _tmpResStatus = _cursor.getInt(_cursorIndexOfResStatus);
        final int _tmpResRetCode;
        _tmpResRetCode = _cursor.getInt(_cursorIndexOfResRetCode);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpBeginTime;
        _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final long _tmpExpTime;
        _tmpExpTime = _cursor.getLong(_cursorIndexOfExpTime);
        final int _tmpSubStatus;
        _tmpSubStatus = _cursor.getInt(_cursorIndexOfSubStatus);
        final int _tmpNotified;
        _tmpNotified = _cursor.getInt(_cursorIndexOfNotified);
        final long _tmpTotalLength;
        _tmpTotalLength = _cursor.getLong(_cursorIndexOfTotalLength);
        final long _tmpCurrentLength;
        _tmpCurrentLength = _cursor.getLong(_cursorIndexOfCurrentLength);
        _item = new PreDownloadItem(_tmpId,_tmpPkgName,_tmpChannelId,_tmpPkgVersion,_tmpPath,_tmpResName,_tmpResVersion,_tmpResUrl,_tmpResMd5,_tmpResIndex,_tmpResStatus,_tmpResRetCode,_tmpStatus,_tmpBeginTime,_tmpEndTime,_tmpExpTime,_tmpSubStatus,_tmpNotified,_tmpTotalLength,_tmpCurrentLength);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor in finally frees it even if mapping a row throws partway through the
      // loop.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row of one package, for example all resources recorded for pkgname "p", whatever
  // their status. A null pkgname matches nothing and yields an empty list.
  @Override
  public List<PreDownloadItem> getPreDownloadInfoForPackage(final String pkgname) {
    final String _sql = "select * from predownload_info where pkgName = ?";
    // Sized for one argument, matching the single placeholder in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pkgname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkgname);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfPkgVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgVersion");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfResName = CursorUtil.getColumnIndexOrThrow(_cursor, "resName");
      final int _cursorIndexOfResVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "resVersion");
      final int _cursorIndexOfResUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resUrl");
      final int _cursorIndexOfResMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "resMd5");
      final int _cursorIndexOfResIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "resIndex");
      final int _cursorIndexOfResStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resStatus");
      final int _cursorIndexOfResRetCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resRetCode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfExpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expTime");
      final int _cursorIndexOfSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subStatus");
      final int _cursorIndexOfNotified = CursorUtil.getColumnIndexOrThrow(_cursor, "notified");
      final int _cursorIndexOfTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLength");
      final int _cursorIndexOfCurrentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLength");
      final List<PreDownloadItem> _result = new ArrayList<PreDownloadItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PreDownloadItem _item;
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
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        final String _tmpPkgVersion;
        if (_cursor.isNull(_cursorIndexOfPkgVersion)) {
          _tmpPkgVersion = null;
        } else {
          _tmpPkgVersion = _cursor.getString(_cursorIndexOfPkgVersion);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpResName;
        if (_cursor.isNull(_cursorIndexOfResName)) {
          _tmpResName = null;
        } else {
          _tmpResName = _cursor.getString(_cursorIndexOfResName);
        }
        final String _tmpResVersion;
        if (_cursor.isNull(_cursorIndexOfResVersion)) {
          _tmpResVersion = null;
        } else {
          _tmpResVersion = _cursor.getString(_cursorIndexOfResVersion);
        }
        final String _tmpResUrl;
        if (_cursor.isNull(_cursorIndexOfResUrl)) {
          _tmpResUrl = null;
        } else {
          _tmpResUrl = _cursor.getString(_cursorIndexOfResUrl);
        }
        final String _tmpResMd5;
        if (_cursor.isNull(_cursorIndexOfResMd5)) {
          _tmpResMd5 = null;
        } else {
          _tmpResMd5 = _cursor.getString(_cursorIndexOfResMd5);
        }
        final int _tmpResIndex;
        _tmpResIndex = _cursor.getInt(_cursorIndexOfResIndex);
        final int _tmpResStatus;
        _tmpResStatus = _cursor.getInt(_cursorIndexOfResStatus);
        final int _tmpResRetCode;
        _tmpResRetCode = _cursor.getInt(_cursorIndexOfResRetCode);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpBeginTime;
        _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final long _tmpExpTime;
        _tmpExpTime = _cursor.getLong(_cursorIndexOfExpTime);
        final int _tmpSubStatus;
        _tmpSubStatus = _cursor.getInt(_cursorIndexOfSubStatus);
        final int _tmpNotified;
        _tmpNotified = _cursor.getInt(_cursorIndexOfNotified);
        final long _tmpTotalLength;
        _tmpTotalLength = _cursor.getLong(_cursorIndexOfTotalLength);
        final long _tmpCurrentLength;
        _tmpCurrentLength = _cursor.getLong(_cursorIndexOfCurrentLength);
        _item = new PreDownloadItem(_tmpId,_tmpPkgName,_tmpChannelId,_tmpPkgVersion,_tmpPath,_tmpResName,_tmpResVersion,_tmpResUrl,_tmpResMd5,_tmpResIndex,_tmpResStatus,_tmpResRetCode,_tmpStatus,_tmpBeginTime,_tmpEndTime,_tmpExpTime,_tmpSubStatus,_tmpNotified,_tmpTotalLength,_tmpCurrentLength);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Four-way filter: package, status, subStatus and notified must all equal the arguments. With
  // ("p", 2, 1, 0), only rows of "p" whose three integer columns are exactly 2, 1 and 0 are
  // returned. It differs from the three-argument overload only in also testing notified.
  @Override
  public List<PreDownloadItem> getPreDownloadInfoByStates(final String pkgname, final int status,
      final int subStatus, final int notified) {
    final String _sql = "select * from predownload_info where pkgName = ? and status = ? and subStatus = ? and notified = ?";
    // Sized for four arguments, which are bound in placeholder order: name, status, subStatus,
    // notified.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (pkgname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkgname);
    }
    _argIndex = 2;
    // The integer filters widen to long. They cannot be null, so only pkgname has a null branch.
    _statement.bindLong(_argIndex, status);
    _argIndex = 3;
    _statement.bindLong(_argIndex, subStatus);
    _argIndex = 4;
    _statement.bindLong(_argIndex, notified);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfPkgVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgVersion");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfResName = CursorUtil.getColumnIndexOrThrow(_cursor, "resName");
      final int _cursorIndexOfResVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "resVersion");
      final int _cursorIndexOfResUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resUrl");
      final int _cursorIndexOfResMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "resMd5");
      final int _cursorIndexOfResIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "resIndex");
      final int _cursorIndexOfResStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resStatus");
      final int _cursorIndexOfResRetCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resRetCode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfExpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expTime");
      final int _cursorIndexOfSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subStatus");
      final int _cursorIndexOfNotified = CursorUtil.getColumnIndexOrThrow(_cursor, "notified");
      final int _cursorIndexOfTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLength");
      final int _cursorIndexOfCurrentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLength");
      final List<PreDownloadItem> _result = new ArrayList<PreDownloadItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PreDownloadItem _item;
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
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        final String _tmpPkgVersion;
        if (_cursor.isNull(_cursorIndexOfPkgVersion)) {
          _tmpPkgVersion = null;
        } else {
          _tmpPkgVersion = _cursor.getString(_cursorIndexOfPkgVersion);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpResName;
        if (_cursor.isNull(_cursorIndexOfResName)) {
          _tmpResName = null;
        } else {
          _tmpResName = _cursor.getString(_cursorIndexOfResName);
        }
        final String _tmpResVersion;
        if (_cursor.isNull(_cursorIndexOfResVersion)) {
          _tmpResVersion = null;
        } else {
          _tmpResVersion = _cursor.getString(_cursorIndexOfResVersion);
        }
        final String _tmpResUrl;
        if (_cursor.isNull(_cursorIndexOfResUrl)) {
          _tmpResUrl = null;
        } else {
          _tmpResUrl = _cursor.getString(_cursorIndexOfResUrl);
        }
        final String _tmpResMd5;
        if (_cursor.isNull(_cursorIndexOfResMd5)) {
          _tmpResMd5 = null;
        } else {
          _tmpResMd5 = _cursor.getString(_cursorIndexOfResMd5);
        }
        final int _tmpResIndex;
        _tmpResIndex = _cursor.getInt(_cursorIndexOfResIndex);
        final int _tmpResStatus;
        _tmpResStatus = _cursor.getInt(_cursorIndexOfResStatus);
        final int _tmpResRetCode;
        _tmpResRetCode = _cursor.getInt(_cursorIndexOfResRetCode);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpBeginTime;
        _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final long _tmpExpTime;
        _tmpExpTime = _cursor.getLong(_cursorIndexOfExpTime);
        final int _tmpSubStatus;
        _tmpSubStatus = _cursor.getInt(_cursorIndexOfSubStatus);
        final int _tmpNotified;
        _tmpNotified = _cursor.getInt(_cursorIndexOfNotified);
        final long _tmpTotalLength;
        _tmpTotalLength = _cursor.getLong(_cursorIndexOfTotalLength);
        final long _tmpCurrentLength;
        _tmpCurrentLength = _cursor.getLong(_cursorIndexOfCurrentLength);
        _item = new PreDownloadItem(_tmpId,_tmpPkgName,_tmpChannelId,_tmpPkgVersion,_tmpPath,_tmpResName,_tmpResVersion,_tmpResUrl,_tmpResMd5,_tmpResIndex,_tmpResStatus,_tmpResRetCode,_tmpStatus,_tmpBeginTime,_tmpEndTime,_tmpExpTime,_tmpSubStatus,_tmpNotified,_tmpTotalLength,_tmpCurrentLength);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Three-argument overload. It behaves like the four-argument one without the notified test, so
  // rows in any notified state come back.
  @Override
  public List<PreDownloadItem> getPreDownloadInfoByStates(final String pkgname, final int status,
      final int subStatus) {
    final String _sql = "select * from predownload_info where pkgName = ? and status = ? and subStatus = ?";
    // Three arguments match the three placeholders; changing the SQL means changing this count
    // too.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (pkgname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkgname);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, status);
    _argIndex = 3;
    _statement.bindLong(_argIndex, subStatus);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfPkgVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgVersion");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfResName = CursorUtil.getColumnIndexOrThrow(_cursor, "resName");
      final int _cursorIndexOfResVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "resVersion");
      final int _cursorIndexOfResUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resUrl");
      final int _cursorIndexOfResMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "resMd5");
      final int _cursorIndexOfResIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "resIndex");
      final int _cursorIndexOfResStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resStatus");
      final int _cursorIndexOfResRetCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resRetCode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfExpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expTime");
      final int _cursorIndexOfSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subStatus");
      final int _cursorIndexOfNotified = CursorUtil.getColumnIndexOrThrow(_cursor, "notified");
      final int _cursorIndexOfTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLength");
      final int _cursorIndexOfCurrentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLength");
      final List<PreDownloadItem> _result = new ArrayList<PreDownloadItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PreDownloadItem _item;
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
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        final String _tmpPkgVersion;
        if (_cursor.isNull(_cursorIndexOfPkgVersion)) {
          _tmpPkgVersion = null;
        } else {
          _tmpPkgVersion = _cursor.getString(_cursorIndexOfPkgVersion);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpResName;
        if (_cursor.isNull(_cursorIndexOfResName)) {
          _tmpResName = null;
        } else {
          _tmpResName = _cursor.getString(_cursorIndexOfResName);
        }
        final String _tmpResVersion;
        if (_cursor.isNull(_cursorIndexOfResVersion)) {
          _tmpResVersion = null;
        } else {
          _tmpResVersion = _cursor.getString(_cursorIndexOfResVersion);
        }
        final String _tmpResUrl;
        if (_cursor.isNull(_cursorIndexOfResUrl)) {
          _tmpResUrl = null;
        } else {
          _tmpResUrl = _cursor.getString(_cursorIndexOfResUrl);
        }
        final String _tmpResMd5;
        if (_cursor.isNull(_cursorIndexOfResMd5)) {
          _tmpResMd5 = null;
        } else {
          _tmpResMd5 = _cursor.getString(_cursorIndexOfResMd5);
        }
        final int _tmpResIndex;
        _tmpResIndex = _cursor.getInt(_cursorIndexOfResIndex);
        final int _tmpResStatus;
        _tmpResStatus = _cursor.getInt(_cursorIndexOfResStatus);
        final int _tmpResRetCode;
        _tmpResRetCode = _cursor.getInt(_cursorIndexOfResRetCode);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpBeginTime;
        _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final long _tmpExpTime;
        _tmpExpTime = _cursor.getLong(_cursorIndexOfExpTime);
        final int _tmpSubStatus;
        _tmpSubStatus = _cursor.getInt(_cursorIndexOfSubStatus);
        final int _tmpNotified;
        _tmpNotified = _cursor.getInt(_cursorIndexOfNotified);
        final long _tmpTotalLength;
        _tmpTotalLength = _cursor.getLong(_cursorIndexOfTotalLength);
        final long _tmpCurrentLength;
        _tmpCurrentLength = _cursor.getLong(_cursorIndexOfCurrentLength);
        _item = new PreDownloadItem(_tmpId,_tmpPkgName,_tmpChannelId,_tmpPkgVersion,_tmpPath,_tmpResName,_tmpResVersion,_tmpResUrl,_tmpResMd5,_tmpResIndex,_tmpResStatus,_tmpResRetCode,_tmpStatus,_tmpBeginTime,_tmpEndTime,_tmpExpTime,_tmpSubStatus,_tmpNotified,_tmpTotalLength,_tmpCurrentLength);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up rows by resource name and status across every package, so two packages that share a
  // resName both appear in the result.
  @Override
  public List<PreDownloadItem> getPreDownloadInfoByFileNameAndState(final String resname,
      final int status) {
    // The extra space after where has no effect on the query.
    final String _sql = "select * from predownload_info where  resName = ? and status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (resname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resname);
    }
    _argIndex = 2;
    // status takes slot 2, after the resource name in slot 1, in the order the placeholders
    // appear.
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfPkgVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgVersion");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfResName = CursorUtil.getColumnIndexOrThrow(_cursor, "resName");
      final int _cursorIndexOfResVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "resVersion");
      final int _cursorIndexOfResUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resUrl");
      final int _cursorIndexOfResMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "resMd5");
      final int _cursorIndexOfResIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "resIndex");
      final int _cursorIndexOfResStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resStatus");
      final int _cursorIndexOfResRetCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resRetCode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfExpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expTime");
      final int _cursorIndexOfSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subStatus");
      final int _cursorIndexOfNotified = CursorUtil.getColumnIndexOrThrow(_cursor, "notified");
      final int _cursorIndexOfTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLength");
      final int _cursorIndexOfCurrentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLength");
      final List<PreDownloadItem> _result = new ArrayList<PreDownloadItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PreDownloadItem _item;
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
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        final String _tmpPkgVersion;
        if (_cursor.isNull(_cursorIndexOfPkgVersion)) {
          _tmpPkgVersion = null;
        } else {
          _tmpPkgVersion = _cursor.getString(_cursorIndexOfPkgVersion);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpResName;
        if (_cursor.isNull(_cursorIndexOfResName)) {
          _tmpResName = null;
        } else {
          _tmpResName = _cursor.getString(_cursorIndexOfResName);
        }
        final String _tmpResVersion;
        if (_cursor.isNull(_cursorIndexOfResVersion)) {
          _tmpResVersion = null;
        } else {
          _tmpResVersion = _cursor.getString(_cursorIndexOfResVersion);
        }
        final String _tmpResUrl;
        if (_cursor.isNull(_cursorIndexOfResUrl)) {
          _tmpResUrl = null;
        } else {
          _tmpResUrl = _cursor.getString(_cursorIndexOfResUrl);
        }
        final String _tmpResMd5;
        if (_cursor.isNull(_cursorIndexOfResMd5)) {
          _tmpResMd5 = null;
        } else {
          _tmpResMd5 = _cursor.getString(_cursorIndexOfResMd5);
        }
        final int _tmpResIndex;
        _tmpResIndex = _cursor.getInt(_cursorIndexOfResIndex);
        final int _tmpResStatus;
        _tmpResStatus = _cursor.getInt(_cursorIndexOfResStatus);
        final int _tmpResRetCode;
        _tmpResRetCode = _cursor.getInt(_cursorIndexOfResRetCode);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpBeginTime;
        _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final long _tmpExpTime;
        _tmpExpTime = _cursor.getLong(_cursorIndexOfExpTime);
        final int _tmpSubStatus;
        _tmpSubStatus = _cursor.getInt(_cursorIndexOfSubStatus);
        final int _tmpNotified;
        _tmpNotified = _cursor.getInt(_cursorIndexOfNotified);
        final long _tmpTotalLength;
        _tmpTotalLength = _cursor.getLong(_cursorIndexOfTotalLength);
        final long _tmpCurrentLength;
        _tmpCurrentLength = _cursor.getLong(_cursorIndexOfCurrentLength);
        _item = new PreDownloadItem(_tmpId,_tmpPkgName,_tmpChannelId,_tmpPkgVersion,_tmpPath,_tmpResName,_tmpResVersion,_tmpResUrl,_tmpResMd5,_tmpResIndex,_tmpResStatus,_tmpResRetCode,_tmpStatus,_tmpBeginTime,_tmpEndTime,_tmpExpTime,_tmpSubStatus,_tmpNotified,_tmpTotalLength,_tmpCurrentLength);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Rows of one package in one status. This is the three-argument getPreDownloadInfoByStates
  // without the subStatus test, so rows with any subStatus are included.
  @Override
  public List<PreDownloadItem> getPreDownloadInfoByPackageAndState(final String pkgname,
      final int status) {
    final String _sql = "select * from predownload_info where  pkgName = ? and status = ?";
    // Two arguments: the text package name, then the integer status.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (pkgname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkgname);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfPkgVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgVersion");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfResName = CursorUtil.getColumnIndexOrThrow(_cursor, "resName");
      final int _cursorIndexOfResVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "resVersion");
      final int _cursorIndexOfResUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resUrl");
      final int _cursorIndexOfResMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "resMd5");
      final int _cursorIndexOfResIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "resIndex");
      final int _cursorIndexOfResStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resStatus");
      final int _cursorIndexOfResRetCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resRetCode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfExpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expTime");
      final int _cursorIndexOfSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subStatus");
      final int _cursorIndexOfNotified = CursorUtil.getColumnIndexOrThrow(_cursor, "notified");
      final int _cursorIndexOfTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLength");
      final int _cursorIndexOfCurrentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLength");
      final List<PreDownloadItem> _result = new ArrayList<PreDownloadItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PreDownloadItem _item;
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
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        final String _tmpPkgVersion;
        if (_cursor.isNull(_cursorIndexOfPkgVersion)) {
          _tmpPkgVersion = null;
        } else {
          _tmpPkgVersion = _cursor.getString(_cursorIndexOfPkgVersion);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpResName;
        if (_cursor.isNull(_cursorIndexOfResName)) {
          _tmpResName = null;
        } else {
          _tmpResName = _cursor.getString(_cursorIndexOfResName);
        }
        final String _tmpResVersion;
        if (_cursor.isNull(_cursorIndexOfResVersion)) {
          _tmpResVersion = null;
        } else {
          _tmpResVersion = _cursor.getString(_cursorIndexOfResVersion);
        }
        final String _tmpResUrl;
        if (_cursor.isNull(_cursorIndexOfResUrl)) {
          _tmpResUrl = null;
        } else {
          _tmpResUrl = _cursor.getString(_cursorIndexOfResUrl);
        }
        final String _tmpResMd5;
        if (_cursor.isNull(_cursorIndexOfResMd5)) {
          _tmpResMd5 = null;
        } else {
          _tmpResMd5 = _cursor.getString(_cursorIndexOfResMd5);
        }
        final int _tmpResIndex;
        _tmpResIndex = _cursor.getInt(_cursorIndexOfResIndex);
        final int _tmpResStatus;
        _tmpResStatus = _cursor.getInt(_cursorIndexOfResStatus);
        final int _tmpResRetCode;
        _tmpResRetCode = _cursor.getInt(_cursorIndexOfResRetCode);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpBeginTime;
        _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final long _tmpExpTime;
        _tmpExpTime = _cursor.getLong(_cursorIndexOfExpTime);
        final int _tmpSubStatus;
        _tmpSubStatus = _cursor.getInt(_cursorIndexOfSubStatus);
        final int _tmpNotified;
        _tmpNotified = _cursor.getInt(_cursorIndexOfNotified);
        final long _tmpTotalLength;
        _tmpTotalLength = _cursor.getLong(_cursorIndexOfTotalLength);
        final long _tmpCurrentLength;
        _tmpCurrentLength = _cursor.getLong(_cursorIndexOfCurrentLength);
        _item = new PreDownloadItem(_tmpId,_tmpPkgName,_tmpChannelId,_tmpPkgVersion,_tmpPath,_tmpResName,_tmpResVersion,_tmpResUrl,_tmpResMd5,_tmpResIndex,_tmpResStatus,_tmpResRetCode,_tmpStatus,_tmpBeginTime,_tmpEndTime,_tmpExpTime,_tmpSubStatus,_tmpNotified,_tmpTotalLength,_tmpCurrentLength);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every row with the given resName, in any package and any status. A null resname returns an
  // empty list because NULL equals nothing.
  @Override
  public List<PreDownloadItem> getPreDownloadInfoByFileName(final String resname) {
    final String _sql = "select * from predownload_info where  resName = ?";
    // Sized for the single resName placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (resname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resname);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfPkgVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgVersion");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfResName = CursorUtil.getColumnIndexOrThrow(_cursor, "resName");
      final int _cursorIndexOfResVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "resVersion");
      final int _cursorIndexOfResUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resUrl");
      final int _cursorIndexOfResMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "resMd5");
      final int _cursorIndexOfResIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "resIndex");
      final int _cursorIndexOfResStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resStatus");
      final int _cursorIndexOfResRetCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resRetCode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfExpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expTime");
      final int _cursorIndexOfSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subStatus");
      final int _cursorIndexOfNotified = CursorUtil.getColumnIndexOrThrow(_cursor, "notified");
      final int _cursorIndexOfTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLength");
      final int _cursorIndexOfCurrentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLength");
      final List<PreDownloadItem> _result = new ArrayList<PreDownloadItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PreDownloadItem _item;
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
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        final String _tmpPkgVersion;
        if (_cursor.isNull(_cursorIndexOfPkgVersion)) {
          _tmpPkgVersion = null;
        } else {
          _tmpPkgVersion = _cursor.getString(_cursorIndexOfPkgVersion);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpResName;
        if (_cursor.isNull(_cursorIndexOfResName)) {
          _tmpResName = null;
        } else {
          _tmpResName = _cursor.getString(_cursorIndexOfResName);
        }
        final String _tmpResVersion;
        if (_cursor.isNull(_cursorIndexOfResVersion)) {
          _tmpResVersion = null;
        } else {
          _tmpResVersion = _cursor.getString(_cursorIndexOfResVersion);
        }
        final String _tmpResUrl;
        if (_cursor.isNull(_cursorIndexOfResUrl)) {
          _tmpResUrl = null;
        } else {
          _tmpResUrl = _cursor.getString(_cursorIndexOfResUrl);
        }
        final String _tmpResMd5;
        if (_cursor.isNull(_cursorIndexOfResMd5)) {
          _tmpResMd5 = null;
        } else {
          _tmpResMd5 = _cursor.getString(_cursorIndexOfResMd5);
        }
        final int _tmpResIndex;
        _tmpResIndex = _cursor.getInt(_cursorIndexOfResIndex);
        final int _tmpResStatus;
        _tmpResStatus = _cursor.getInt(_cursorIndexOfResStatus);
        final int _tmpResRetCode;
        _tmpResRetCode = _cursor.getInt(_cursorIndexOfResRetCode);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpBeginTime;
        _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final long _tmpExpTime;
        _tmpExpTime = _cursor.getLong(_cursorIndexOfExpTime);
        final int _tmpSubStatus;
        _tmpSubStatus = _cursor.getInt(_cursorIndexOfSubStatus);
        final int _tmpNotified;
        _tmpNotified = _cursor.getInt(_cursorIndexOfNotified);
        final long _tmpTotalLength;
        _tmpTotalLength = _cursor.getLong(_cursorIndexOfTotalLength);
        final long _tmpCurrentLength;
        _tmpCurrentLength = _cursor.getLong(_cursorIndexOfCurrentLength);
        _item = new PreDownloadItem(_tmpId,_tmpPkgName,_tmpChannelId,_tmpPkgVersion,_tmpPath,_tmpResName,_tmpResVersion,_tmpResUrl,_tmpResMd5,_tmpResIndex,_tmpResStatus,_tmpResRetCode,_tmpStatus,_tmpBeginTime,_tmpEndTime,_tmpExpTime,_tmpSubStatus,_tmpNotified,_tmpTotalLength,_tmpCurrentLength);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Matches on the stored resMd5 text together with status, across all packages. Rows whose resMd5
  // is NULL never match, even when resmd5 is null.
  @Override
  public List<PreDownloadItem> getPreDownloadInfoByFileMd5AndState(final String resmd5,
      final int status) {
    final String _sql = "select * from predownload_info where  resMd5 = ? and status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (resmd5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resmd5);
    }
    _argIndex = 2;
    // status goes into slot 2, after the digest text in slot 1.
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfPkgVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgVersion");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfResName = CursorUtil.getColumnIndexOrThrow(_cursor, "resName");
      final int _cursorIndexOfResVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "resVersion");
      final int _cursorIndexOfResUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resUrl");
      final int _cursorIndexOfResMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "resMd5");
      final int _cursorIndexOfResIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "resIndex");
      final int _cursorIndexOfResStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resStatus");
      final int _cursorIndexOfResRetCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resRetCode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfExpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expTime");
      final int _cursorIndexOfSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subStatus");
      final int _cursorIndexOfNotified = CursorUtil.getColumnIndexOrThrow(_cursor, "notified");
      final int _cursorIndexOfTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLength");
      final int _cursorIndexOfCurrentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLength");
      final List<PreDownloadItem> _result = new ArrayList<PreDownloadItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PreDownloadItem _item;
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
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        final String _tmpPkgVersion;
        if (_cursor.isNull(_cursorIndexOfPkgVersion)) {
          _tmpPkgVersion = null;
        } else {
          _tmpPkgVersion = _cursor.getString(_cursorIndexOfPkgVersion);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpResName;
        if (_cursor.isNull(_cursorIndexOfResName)) {
          _tmpResName = null;
        } else {
          _tmpResName = _cursor.getString(_cursorIndexOfResName);
        }
        final String _tmpResVersion;
        if (_cursor.isNull(_cursorIndexOfResVersion)) {
          _tmpResVersion = null;
        } else {
          _tmpResVersion = _cursor.getString(_cursorIndexOfResVersion);
        }
        final String _tmpResUrl;
        if (_cursor.isNull(_cursorIndexOfResUrl)) {
          _tmpResUrl = null;
        } else {
          _tmpResUrl = _cursor.getString(_cursorIndexOfResUrl);
        }
        final String _tmpResMd5;
        if (_cursor.isNull(_cursorIndexOfResMd5)) {
          _tmpResMd5 = null;
        } else {
          _tmpResMd5 = _cursor.getString(_cursorIndexOfResMd5);
        }
        final int _tmpResIndex;
        _tmpResIndex = _cursor.getInt(_cursorIndexOfResIndex);
        final int _tmpResStatus;
        _tmpResStatus = _cursor.getInt(_cursorIndexOfResStatus);
        final int _tmpResRetCode;
        _tmpResRetCode = _cursor.getInt(_cursorIndexOfResRetCode);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpBeginTime;
        _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final long _tmpExpTime;
        _tmpExpTime = _cursor.getLong(_cursorIndexOfExpTime);
        final int _tmpSubStatus;
        _tmpSubStatus = _cursor.getInt(_cursorIndexOfSubStatus);
        final int _tmpNotified;
        _tmpNotified = _cursor.getInt(_cursorIndexOfNotified);
        final long _tmpTotalLength;
        _tmpTotalLength = _cursor.getLong(_cursorIndexOfTotalLength);
        final long _tmpCurrentLength;
        _tmpCurrentLength = _cursor.getLong(_cursorIndexOfCurrentLength);
        _item = new PreDownloadItem(_tmpId,_tmpPkgName,_tmpChannelId,_tmpPkgVersion,_tmpPath,_tmpResName,_tmpResVersion,_tmpResUrl,_tmpResMd5,_tmpResIndex,_tmpResStatus,_tmpResRetCode,_tmpStatus,_tmpBeginTime,_tmpEndTime,_tmpExpTime,_tmpSubStatus,_tmpNotified,_tmpTotalLength,_tmpCurrentLength);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The narrowest file lookup: resName, resMd5 and status must all match, so a row whose name
  // matches but whose stored digest differs is left out.
  @Override
  public List<PreDownloadItem> getPreDownloadInfoByFileInfoAndState(final String resname,
      final String resmd5, final int status) {
    final String _sql = "select * from predownload_info where  resName = ? and resMd5 = ? and status = ?";
    // Three placeholders: two text values, then the integer status.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (resname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resname);
    }
    _argIndex = 2;
    // resmd5 gets its own null branch, separate from resname. Either one being null binds NULL and
    // empties the result.
    if (resmd5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resmd5);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfPkgVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgVersion");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfResName = CursorUtil.getColumnIndexOrThrow(_cursor, "resName");
      final int _cursorIndexOfResVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "resVersion");
      final int _cursorIndexOfResUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resUrl");
      final int _cursorIndexOfResMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "resMd5");
      final int _cursorIndexOfResIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "resIndex");
      final int _cursorIndexOfResStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resStatus");
      final int _cursorIndexOfResRetCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resRetCode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfExpTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expTime");
      final int _cursorIndexOfSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subStatus");
      final int _cursorIndexOfNotified = CursorUtil.getColumnIndexOrThrow(_cursor, "notified");
      final int _cursorIndexOfTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLength");
      final int _cursorIndexOfCurrentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLength");
      final List<PreDownloadItem> _result = new ArrayList<PreDownloadItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PreDownloadItem _item;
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
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        final String _tmpPkgVersion;
        if (_cursor.isNull(_cursorIndexOfPkgVersion)) {
          _tmpPkgVersion = null;
        } else {
          _tmpPkgVersion = _cursor.getString(_cursorIndexOfPkgVersion);
        }
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        final String _tmpResName;
        if (_cursor.isNull(_cursorIndexOfResName)) {
          _tmpResName = null;
        } else {
          _tmpResName = _cursor.getString(_cursorIndexOfResName);
        }
        final String _tmpResVersion;
        if (_cursor.isNull(_cursorIndexOfResVersion)) {
          _tmpResVersion = null;
        } else {
          _tmpResVersion = _cursor.getString(_cursorIndexOfResVersion);
        }
        final String _tmpResUrl;
        if (_cursor.isNull(_cursorIndexOfResUrl)) {
          _tmpResUrl = null;
        } else {
          _tmpResUrl = _cursor.getString(_cursorIndexOfResUrl);
        }
        final String _tmpResMd5;
        if (_cursor.isNull(_cursorIndexOfResMd5)) {
          _tmpResMd5 = null;
        } else {
          _tmpResMd5 = _cursor.getString(_cursorIndexOfResMd5);
        }
        final int _tmpResIndex;
        _tmpResIndex = _cursor.getInt(_cursorIndexOfResIndex);
        final int _tmpResStatus;
        _tmpResStatus = _cursor.getInt(_cursorIndexOfResStatus);
        final int _tmpResRetCode;
        _tmpResRetCode = _cursor.getInt(_cursorIndexOfResRetCode);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final long _tmpBeginTime;
        _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final long _tmpExpTime;
        _tmpExpTime = _cursor.getLong(_cursorIndexOfExpTime);
        final int _tmpSubStatus;
        _tmpSubStatus = _cursor.getInt(_cursorIndexOfSubStatus);
        final int _tmpNotified;
        _tmpNotified = _cursor.getInt(_cursorIndexOfNotified);
        final long _tmpTotalLength;
        _tmpTotalLength = _cursor.getLong(_cursorIndexOfTotalLength);
        final long _tmpCurrentLength;
        _tmpCurrentLength = _cursor.getLong(_cursorIndexOfCurrentLength);
        _item = new PreDownloadItem(_tmpId,_tmpPkgName,_tmpChannelId,_tmpPkgVersion,_tmpPath,_tmpResName,_tmpResVersion,_tmpResUrl,_tmpResMd5,_tmpResIndex,_tmpResStatus,_tmpResRetCode,_tmpStatus,_tmpBeginTime,_tmpEndTime,_tmpExpTime,_tmpSubStatus,_tmpNotified,_tmpTotalLength,_tmpCurrentLength);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes every row whose pkgName is in the given list, in one transaction. The SQL is built on
  // each call with one placeholder per element: for ["a", "b", "c"] it becomes delete from
  // predownload_info where pkgName in (?,?,?), with a, b and c bound to slots 1 to 3. A null list
  // throws at size().
  @Override
  public void deleteAllByPackages(final List<String> name) {
    __db.assertNotSuspendingTransaction();
    // The statement text depends on the list size, so it cannot use a shared holder and is
    // compiled fresh on each call.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from predownload_info where pkgName in (");
    final int _inputSize = name.size();
    // Appends _inputSize comma-separated question marks. For a size of 0 nothing is appended,
    // which gives in (); SQLite accepts that and it matches no row. SQLite limits how many
    // placeholders one statement may hold, so a very long list fails when the statement is
    // compiled.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled outside the transaction. The binds below must fill exactly _inputSize slots.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds in list order, starting at slot 1. A null element binds NULL, which matches no row,
    // while the other elements still delete theirs. A duplicated name only repeats a value in the
    // IN list.
    for (String _item : name) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Only the execution is transactional; the whole IN delete commits or rolls back as one
    // statement.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Room asks for the type converters this DAO needs. Every column here maps directly to a SQLite
  // integer or text value through the cursor and bind calls above, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
