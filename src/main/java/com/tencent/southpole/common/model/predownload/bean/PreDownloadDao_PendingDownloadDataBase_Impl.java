/*
 * Stores and reads PreDownloadItem records in the predownload_info table of a Room database,
 * mapping each object's 20 properties to 20 columns by position. The constructor builds eight
 * reusable statement holders: two insert adapters that differ only in conflict policy, a
 * delete-by-id adapter, a full-row update adapter, and four shared SQL statements for fixed
 * deletes and one column update. Write methods bind their arguments and then run the statement
 * inside a database transaction that commits only if no exception escapes. Read methods bind a
 * pooled query, resolve column positions by name, and build a new PreDownloadItem from each cursor
 * row through its positional constructor. Each pooled query and each cursor is given back in a
 * finally block, so a failed call does not leave a resource marked as in use.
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
 * Silences unchecked and deprecation warnings for the whole class. It has no effect at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PreDownloadDao_PendingDownloadDataBase_Impl implements PreDownloadDao {
  // Database that every operation runs against. It opens and ends transactions, compiles the SQL
  // of every adapter and shared statement, and runs the read queries through DBUtil.
  private final RoomDatabase __db;

  // Insert adapter whose SQL uses OR ABORT. Only insert(List) uses it, so only that method rejects
  // a row that conflicts with a stored one instead of overwriting it.
  private final EntityInsertionAdapter<PreDownloadItem> __insertionAdapterOfPreDownloadItem;

  // Insert adapter with the same column list and binding as the one above but with OR REPLACE.
  // Both insert(PreDownloadItem) and insertDatas use it, so a conflicting row is replaced rather
  // than rejected.
  private final EntityInsertionAdapter<PreDownloadItem> __insertionAdapterOfPreDownloadItem_1;

  // Delete adapter keyed only on id. Both delete overloads share it; the other properties of the
  // passed item play no part in which row goes.
  private final EntityDeletionOrUpdateAdapter<PreDownloadItem> __deletionAdapterOfPreDownloadItem;

  // Update adapter that rewrites all 20 columns of the row whose id matches. Only
  // update(PreDownloadItem) uses it.
  private final EntityDeletionOrUpdateAdapter<PreDownloadItem> __updateAdapterOfPreDownloadItem;

  // Shared statement for updateTime; despite that name, the SQL changes only the expTime column of
  // one package's rows.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTime;

  // Shared statement for deleteByPackageAndRes, which removes rows matching both a package and a
  // resource name.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPackageAndRes;

  // Shared statement for deleteByState, which removes rows by status across all packages.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByState;

  // Shared statement for deleteByPackageAndState, which removes rows of one package that have one
  // status.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPackageAndState;

  // Only builds the holders; none of their SQL is compiled here. Each holder compiles its
  // createQuery text when first acquired, so a malformed query would surface at the first call of
  // the method that uses it, not at construction.
  public PreDownloadDao_PendingDownloadDataBase_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each adapter keeps the database reference so it can compile its own statement on demand and
    // reuse it across calls.
    this.__insertionAdapterOfPreDownloadItem = new EntityInsertionAdapter<PreDownloadItem>(__db) {
      @Override
      public String createQuery() {
        // The column order in this list fixes the placeholder numbers used in bind: position 1 is
        // id and position 20 is currentLength. Under OR ABORT, a constraint conflict stops this
        // statement and raises an exception, which the caller's transaction then rolls back.
        return "INSERT OR ABORT INTO `predownload_info` (`id`,`pkgName`,`channelId`,`pkgVersion`,`path`,`resName`,`resVersion`,`resUrl`,`resMd5`,`resIndex`,`resStatus`,`resRetCode`,`status`,`beginTime`,`endTime`,`expTime`,`subStatus`,`notified`,`totalLength`,`currentLength`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per item on a statement reused across items. Every call rebinds all 20
      // positions, so no value from the previous item can carry over into the next row.
      @Override
      public void bind(SupportSQLiteStatement stmt, PreDownloadItem value) {
        // id is an Integer; passing a null to bindLong would unbox it and throw
        // NullPointerException. A missing id is therefore bound as SQL NULL, and the eight string
        // properties below follow the same null check.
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
        // From resIndex onward the properties are primitives, so they are bound without null
        // checks and always carry a value. Positions 10 to 20 follow the column list one to one; a
        // totalLength of 5000000, for example, lands on placeholder 19.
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
    // Second insert adapter; only its SQL differs from the first. Calls that go through it succeed
    // on a uniqueness conflict instead of throwing.
    this.__insertionAdapterOfPreDownloadItem_1 = new EntityInsertionAdapter<PreDownloadItem>(__db) {
      @Override
      public String createQuery() {
        // On a uniqueness conflict, SQLite removes the existing conflicting row and inserts this
        // one. The call succeeds and the stored row takes every value from the new item, including
        // fields the caller left at defaults.
        return "INSERT OR REPLACE INTO `predownload_info` (`id`,`pkgName`,`channelId`,`pkgVersion`,`path`,`resName`,`resVersion`,`resUrl`,`resMd5`,`resIndex`,`resStatus`,`resRetCode`,`status`,`beginTime`,`endTime`,`expTime`,`subStatus`,`notified`,`totalLength`,`currentLength`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreDownloadItem value) {
        // This binding mirrors the ABORT adapter exactly. A column added to one adapter must be
        // added to both at the same position, or the two insert paths will store different data
        // for the same item.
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
      }
    };
    // Delete adapter used by both delete overloads. It reads nothing from the item except its id.
    this.__deletionAdapterOfPreDownloadItem = new EntityDeletionOrUpdateAdapter<PreDownloadItem>(__db) {
      @Override
      public String createQuery() {
        // Only id identifies the row. An item whose other fields are out of date still deletes the
        // stored row with the same id.
        return "DELETE FROM `predownload_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreDownloadItem value) {
        // A null id binds NULL, and id = NULL is never true in SQL, so such an item deletes
        // nothing and counts as zero rows removed.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Update adapter used by update(PreDownloadItem). Through its handle call it reports how many
    // rows changed, which that method drops.
    this.__updateAdapterOfPreDownloadItem = new EntityDeletionOrUpdateAdapter<PreDownloadItem>(__db) {
      @Override
      public String createQuery() {
        // Sets all 20 columns, id included, and then matches the row by id, giving 21 placeholders
        // in all. OR ABORT makes a constraint conflict throw instead of leaving the row partly
        // changed.
        return "UPDATE OR ABORT `predownload_info` SET `id` = ?,`pkgName` = ?,`channelId` = ?,`pkgVersion` = ?,`path` = ?,`resName` = ?,`resVersion` = ?,`resUrl` = ?,`resMd5` = ?,`resIndex` = ?,`resStatus` = ?,`resRetCode` = ?,`status` = ?,`beginTime` = ?,`endTime` = ?,`expTime` = ?,`subStatus` = ?,`notified` = ?,`totalLength` = ?,`currentLength` = ? WHERE `id` = ?";
      }

      // Binds the same 20 values in the same order as the insert adapters, then binds id once more
      // for the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, PreDownloadItem value) {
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
        // Placeholder 21 is the WHERE id. It repeats the value bound at position 1, so the row
        // keeps its key. An item with a null id matches no row and the update changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getId());
        }
      }
    };
    // Shared statement for updateTime. Placeholder 1 is the new expTime and placeholder 2 is the
    // package name, in the order they appear in the SQL.
    this.__preparedStmtOfUpdateTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row of the given package receives the same expTime value; no other column changes.
        final String _query = "update predownload_info set expTime= ? where pkgName = ?";
        return _query;
      }
    };
    // Shared statement for deleteByPackageAndRes; both placeholders are text comparisons.
    this.__preparedStmtOfDeleteByPackageAndRes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row goes only when both its package and its resource name match. Rows of the same
        // package with other resource names stay.
        final String _query = "delete from predownload_info where pkgName = ? and resName = ?";
        return _query;
      }
    };
    // Shared statement for deleteByState; one integer placeholder.
    this.__preparedStmtOfDeleteByState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The filter is status alone, so rows of every package with that status go in one call.
        final String _query = "delete from predownload_info where status = ?";
        return _query;
      }
    };
    // Shared statement for deleteByPackageAndState; the package is bound first and the status
    // second.
    this.__preparedStmtOfDeleteByPackageAndState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Narrower than the status-only delete: a row needs both the package and the status to
        // match.
        final String _query = "delete from predownload_info where pkgName = ? and status = ?";
        return _query;
      }
    };
  }

  // Runs the ABORT adapter over the list inside one transaction, so either every item is stored or
  // none is. Example: with three items where the second has an id already stored, the second
  // insert throws, setTransactionSuccessful is skipped, and endTransaction rolls back the first
  // one, leaving the table unchanged.
  @Override
  public void insert(final List<PreDownloadItem> datas) {
    // Throws IllegalStateException when this thread carries the context of a coroutine-based
    // transaction but is not itself inside it, so blocking work here cannot escape that
    // transaction.
    __db.assertNotSuspendingTransaction();
    // Opening the transaction before the adapter call makes the batch atomic and lets SQLite
    // commit once for the whole list rather than once per row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPreDownloadItem.insert(datas);
      // Reached only if every insert returned normally. Without this mark, endTransaction would
      // roll back the inserts even on success.
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not insert threw. It commits when the transaction was marked successful
      // and rolls back otherwise, so the database is never left with an open transaction.
      __db.endTransaction();
    }
  }

  // Uses the REPLACE adapter, unlike the list overload with the same name. Inserting an item whose
  // id is already stored overwrites that row instead of throwing.
  @Override
  public void insert(final PreDownloadItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The single-item insert acquires the shared statement, binds this one item, executes it and
      // releases the statement.
      __insertionAdapterOfPreDownloadItem_1.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same REPLACE policy as the single-item insert, applied to a whole list in one transaction.
  // Items that conflict with each other are stored in list order, so the later one replaces the
  // earlier one; an empty list commits a transaction that writes nothing.
  @Override
  public void insertDatas(final List<PreDownloadItem> datas) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This is the only difference from insert(List): the REPLACE adapter instead of the ABORT
      // one.
      __insertionAdapterOfPreDownloadItem_1.insert(datas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row with the item's id and discards the count that handle returns. Callers that
  // need to know whether a row was actually removed can use the varargs overload.
  @Override
  public void delete(final PreDownloadItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle acquires the delete statement, binds the id, runs the delete and releases the
      // statement, returning the number of rows removed.
      __deletionAdapterOfPreDownloadItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows were removed in total. Example: three items of which two have ids
  // present in the table give 2, and an empty array gives 0 without touching any row. Under Java's
  // overload rules, a call with exactly one item argument resolves to the void overload; pass an
  // array to get a count.
  @Override
  public int delete(final PreDownloadItem... preDownloadItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // _total starts at 0 and is returned only after setTransactionSuccessful. If a delete
      // throws, the exception propagates, no count is returned and the whole batch rolls back.
      int _total = 0;
      // handleMultiple runs the delete once per item on the same statement and sums the rows each
      // run removed.
      _total += __deletionAdapterOfPreDownloadItem.handleMultiple(preDownloadItems);
      __db.setTransactionSuccessful();
      // The return value is fixed here, but the finally block still runs endTransaction first, so
      // the caller receives the count only after the deletes are committed.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Matches by id and overwrites every column. The changed-row count is dropped, so updating an
  // item whose id is not stored completes silently with no effect.
  @Override
  public void update(final PreDownloadItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all 21 values from the item and executes the update inside the open
      // transaction.
      __updateAdapterOfPreDownloadItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets expTime to current for every row whose pkgName equals packageName. Example: three rows
  // for one package and updateTime(pkg, 1700) leave all three with expTime 1700, while rows of
  // other packages are untouched.
  @Override
  public void updateTime(final String packageName, final long current) {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the cached compiled statement if no other caller holds it and compiles a
    // fresh one otherwise, so concurrent calls do not overwrite each other's bindings.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTime.acquire();
    int _argIndex = 1;
    // Arguments are bound in the order of the placeholders in the SQL: expTime first, package
    // second. Swapping these indexes would put the time into the pkgName comparison and the name
    // into expTime.
    _stmt.bindLong(_argIndex, current);
    _argIndex = 2;
    // A null packageName binds NULL. pkgName = NULL is never true, so the update then changes no
    // rows.
    if (packageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, packageName);
    }
    // Binding happens before the transaction opens; only the execution runs inside it.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of changed rows; this method ignores it and returns
      // nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and sits in finally, so the shared statement is handed
      // back even when execution threw. Skipping it would leave the statement marked in use and
      // force every later call to compile a new one.
      __preparedStmtOfUpdateTime.release(_stmt);
    }
  }

  // Removes every row with this package and resource name, however many there are. If either
  // argument is null nothing is deleted, since the equality test against NULL fails.
  @Override
  public void deleteByPackageAndRes(final String pkgname, final String resname) {
    __db.assertNotSuspendingTransaction();
    // Holds the shared statement for this delete until the finally block releases it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPackageAndRes.acquire();
    int _argIndex = 1;
    // The package goes to placeholder 1 and the resource name to placeholder 2, matching the
    // column order in the WHERE clause.
    if (pkgname == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pkgname);
    }
    _argIndex = 2;
    if (resname == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, resname);
    }
    __db.beginTransaction();
    try {
      // The count of removed rows is not returned, so a call that matched nothing looks the same
      // to the caller as one that removed rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Handed back after the transaction ends, on success or failure, so the next call can reuse
      // the compiled statement.
      __preparedStmtOfDeleteByPackageAndRes.release(_stmt);
    }
  }

  // Clears every row with the given status across all packages. status is an int, so there is no
  // null case; a status that no row has makes the call a no-op that still opens and commits a
  // transaction.
  @Override
  public void deleteByState(final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByState.acquire();
    int _argIndex = 1;
    // The int is widened to a long for binding; every int value converts exactly.
    _stmt.bindLong(_argIndex, status);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByState.release(_stmt);
    }
  }

  // Narrower than deleteByState: only rows of this package with this status are removed. Example:
  // package A has rows with status 1, 1 and 2; deleteByPackageAndState(A, 1) leaves only the
  // status 2 row.
  @Override
  public void deleteByPackageAndState(final String pkgname, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPackageAndState.acquire();
    int _argIndex = 1;
    // A null package binds NULL, so no row matches whatever the status.
    if (pkgname == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pkgname);
    }
    _argIndex = 2;
    // The status is bound second because it is the second placeholder in the SQL.
    _stmt.bindLong(_argIndex, status);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the shared statement is never handed back while its
      // execution might still be in progress.
      __preparedStmtOfDeleteByPackageAndState.release(_stmt);
    }
  }

  // Reads the whole table into one list in memory. With no ORDER BY, row order is whatever SQLite
  // returns and should not be relied on; an empty table gives an empty list, never null.
  @Override
  public List<PreDownloadItem> getAllPreDownloadInfo() {
    final String _sql = "select * from predownload_info";
    // The second argument is the number of bind arguments, zero here. The query object comes from
    // a shared pool and must be released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal. Passing false means the cursor is not first
    // copied into memory, so rows are read straight from the database cursor while it stays open.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop, so the column order that
      // select * produces does not matter. A missing column throws IllegalArgumentException before
      // any row is read.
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
      // getCount sizes the list up front, so adding the rows never has to grow its backing array.
      final List<PreDownloadItem> _result = new ArrayList<PreDownloadItem>(_cursor.getCount());
      // moveToNext starts before the first row, so the first call lands on row one and the loop
      // ends after the last row.
      while(_cursor.moveToNext()) {
        final PreDownloadItem _item;
        final Integer _tmpId;
        // id is read into a nullable Integer, mirroring the bindNull path used on write. The eight
        // string columns below take the same isNull check.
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
        // The remaining columns feed primitive int and long properties and are read without an
        // isNull check, so the built item always holds a number for them, never null.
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
        // Arguments follow the table's column order. The constructor is positional, so adding or
        // reordering a column means changing this call in every read method of the class.
        _item = new PreDownloadItem(_tmpId,_tmpPkgName,_tmpChannelId,_tmpPkgVersion,_tmpPath,_tmpResName,_tmpResVersion,_tmpResUrl,_tmpResMd5,_tmpResIndex,_tmpResStatus,_tmpResRetCode,_tmpStatus,_tmpBeginTime,_tmpEndTime,_tmpExpTime,_tmpSubStatus,_tmpNotified,_tmpTotalLength,_tmpCurrentLength);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to its pool, whether the rows were read
      // fully or a column lookup or row read threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns only the first matching row, or null if none match. If several rows share the package
  // and resource name, which one comes first is not fixed without ORDER BY;
  // getAllPreDownloadInfoByPackageAndRes runs the same SQL and returns them all.
  @Override
  public PreDownloadItem getPreDownloadInfoByPackageAndResName(final String pkgname, final String resname) {
    final String _sql = "select * from predownload_info where pkgName = ? and resName = ?";
    // 2 matches the two placeholders in the SQL; the argument indexes below are 1-based.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null package or resource name binds NULL, which guarantees an empty result and therefore a
    // null return.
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
    // The guard runs after binding and before the query executes, so a wrong-context call throws
    // before any cursor exists.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 20 column positions are resolved even though at most one row is read, because the
      // single returned item still needs every field.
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
      // moveToFirst returns false on an empty result, which leads to the null branch. Rows after
      // the first, if any, are never visited.
      if (_cursor.moveToFirst()) {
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
        // Built the same way as in the list methods, from the first row only.
        _result = new PreDownloadItem(_tmpId,_tmpPkgName,_tmpChannelId,_tmpPkgVersion,_tmpPath,_tmpResName,_tmpResVersion,_tmpResUrl,_tmpResMd5,_tmpResIndex,_tmpResStatus,_tmpResRetCode,_tmpStatus,_tmpBeginTime,_tmpEndTime,_tmpExpTime,_tmpSubStatus,_tmpNotified,_tmpTotalLength,_tmpCurrentLength);
      } else {
        // null, not an empty item, signals no match; callers must check for it before use.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed even when a row was found, so no result set stays open after
      // returning.
      _cursor.close();
      _statement.release();
    }
  }

  // Same SQL and bindings as getPreDownloadInfoByPackageAndResName but collects every match; an
  // empty list means no match. Example: with two rows sharing package and resource name, this
  // returns both while the single-row method returns only one of them.
  @Override
  public List<PreDownloadItem> getAllPreDownloadInfoByPackageAndRes(final String pkgname,
      final String resname) {
    final String _sql = "select * from predownload_info where pkgName = ? and resName = ?";
    // Pooled query with two bind arguments, released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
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
      // Sized from the match count, which is usually small for a package and resource name pair.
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
      // The list is never null: with no match, it is simply empty.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every row for one package, across all resources and statuses. A null package yields an empty
  // list.
  @Override
  public List<PreDownloadItem> getPreDownloadInfoForPackage(final String pkgname) {
    final String _sql = "select * from predownload_info where pkgName = ?";
    // One bind argument for the single placeholder.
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
      // Holds one item per stored row of this package, in no guaranteed order.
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

  // A row must match all four conditions at once. Example: for package P with status 2, subStatus
  // 0 and notified 1, a row of P whose notified is 0 is left out, while the three-argument
  // overload would include it.
  @Override
  public List<PreDownloadItem> getPreDownloadInfoByStates(final String pkgname, final int status,
      final int subStatus, final int notified) {
    final String _sql = "select * from predownload_info where pkgName = ? and status = ? and subStatus = ? and notified = ?";
    // 4 matches the four placeholders; a mismatch between this count and the SQL would leave a
    // placeholder unbound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (pkgname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkgname);
    }
    _argIndex = 2;
    // The three int filters are bound as longs to placeholders 2 to 4 in the order of the SQL.
    // What their values stand for is defined by the calling code, not by this class.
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
      // Rows that pass all four filters, each built into a separate item.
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

  // Same as the four-argument overload without the notified filter, so rows with any notified
  // value qualify. Both overloads share a name and differ only in argument count.
  @Override
  public List<PreDownloadItem> getPreDownloadInfoByStates(final String pkgname, final int status,
      final int subStatus) {
    final String _sql = "select * from predownload_info where pkgName = ? and status = ? and subStatus = ?";
    // Three bind arguments: the package, then status, then subStatus.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (pkgname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkgname);
    }
    _argIndex = 2;
    // status and subStatus are bound to placeholders 2 and 3 in the same order as the SQL.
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
      // Holds every row of the package with this status pair, in no guaranteed order.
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

  // Filters by resource name and status regardless of package, so the same resource name under
  // several packages returns one row for each.
  @Override
  public List<PreDownloadItem> getPreDownloadInfoByFileNameAndState(final String resname,
      final int status) {
    final String _sql = "select * from predownload_info where  resName = ? and status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // A null resource name binds NULL, so the result is empty whatever the status.
    int _argIndex = 1;
    if (resname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resname);
    }
    _argIndex = 2;
    // The status is the second placeholder, after the resource name.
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
      // May hold rows from several packages, since no package filter applies.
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

  // Read counterpart of deleteByPackageAndState: given the same arguments and no writes in
  // between, it selects exactly the rows that call would remove.
  @Override
  public List<PreDownloadItem> getPreDownloadInfoByPackageAndState(final String pkgname,
      final int status) {
    final String _sql = "select * from predownload_info where  pkgName = ? and status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (pkgname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkgname);
    }
    _argIndex = 2;
    // status is placeholder 2, after the package at placeholder 1.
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
      // Each item here carries the status passed in, since the WHERE clause required it.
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

  // Every row with this resource name, in any package and any status. A null name matches nothing.
  @Override
  public List<PreDownloadItem> getPreDownloadInfoByFileName(final String resname) {
    final String _sql = "select * from predownload_info where  resName = ?";
    // One bind argument for the resource name.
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
      // One item per row with this resource name; it may span several packages.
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

  // Matches resMd5 by exact text equality together with status. Rows from any package or resource
  // name qualify, so entries whose stored checksum text is the same come back together even under
  // different names.
  @Override
  public List<PreDownloadItem> getPreDownloadInfoByFileMd5AndState(final String resmd5,
      final int status) {
    final String _sql = "select * from predownload_info where  resMd5 = ? and status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null checksum binds NULL, so nothing matches and the list is empty.
    if (resmd5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resmd5);
    }
    _argIndex = 2;
    // The status is bound after the checksum, matching the placeholder order in the SQL.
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
      // Rows that share this checksum text and this status.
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

  // The strictest of the resource lookups: name, checksum and status must all match. A null name
  // or checksum makes the result empty, since either equality against NULL fails.
  @Override
  public List<PreDownloadItem> getPreDownloadInfoByFileInfoAndState(final String resname,
      final String resmd5, final int status) {
    final String _sql = "select * from predownload_info where  resName = ? and resMd5 = ? and status = ?";
    // Three bind arguments: resource name, checksum, then status.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (resname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resname);
    }
    _argIndex = 2;
    if (resmd5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resmd5);
    }
    _argIndex = 3;
    // The status goes last, at placeholder 3.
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
      // Rows matching name, checksum and status together; usually fewer than the name-only or
      // checksum-only lookups return.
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

  // Deletes rows for every package in the list with one statement. The SQL text depends on the
  // list size, so it cannot use a shared statement and is compiled on each call. A null list
  // throws NullPointerException at size() before any SQL is built.
  @Override
  public void deleteAllByPackages(final List<String> name) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from predownload_info where pkgName in (");
    final int _inputSize = name.size();
    // Appends one placeholder per element, comma-separated. For three names the SQL becomes delete
    // from predownload_info where pkgName in (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled outside the transaction, so an error while compiling throws before any transaction
    // opens.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds in list order to placeholders 1 to n. A null element binds NULL, which never matches
    // within IN, and a duplicate name simply repeats a value without deleting anything twice.
    for (String _item : name) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      // Advances to the next placeholder; after the loop it equals the list size plus one, so
      // every placeholder is bound.
      _argIndex ++;
    }
    // The delete runs inside a transaction, so rows of all listed packages go together or not at
    // all.
    __db.beginTransaction();
    try {
      // The removed-row count is ignored; a list of packages with no stored rows completes without
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list because every column here is read and written as a plain String,
  // Integer, int or long, so no type converters are involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
