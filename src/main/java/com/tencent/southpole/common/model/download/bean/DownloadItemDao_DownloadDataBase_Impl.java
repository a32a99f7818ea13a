/*
 * Keeps download records in the `download` table and reads them back as DownloadItem objects
 * through Room. The constructor builds three statement adapters once, for insert, delete by id and
 * update by id, on the one RoomDatabase it is given. Each write method wraps its adapter call in a
 * transaction that commits only when the call returns normally. Each read method runs one fixed
 * SELECT, looks up every column position by name, copies each row into a new DownloadItem, then
 * closes the cursor and releases the pooled query. The reads differ only in their WHERE filters,
 * and two of them hand an open cursor to the caller instead.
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

// Room DAO implementation for DownloadItem rows in the `download` table.
/**
 * Room-generated DAO implementation for download items: removing and updating a single item
 * inside a transaction, and reading every stored download task back into a list.
 */
/**
 * Room DAO implementation for the download table. Each query turns every result row into a new
 * DownloadItem by copying each column into the matching field.
 */
// Room implementation of the download item DAO; getDownloadingTasks reads the download items
// currently in progress and maps each row to a DownloadItem.
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadItemDao_DownloadDataBase_Impl implements DownloadItemDao {
  // The single database every adapter and every query in this class runs against; it is final, so
  // it is fixed for the life of the DAO.
  private final RoomDatabase __db;

  // Holds the INSERT text and the binding for one item. Both insert overloads share it, so a
  // column change has to be made here once for both.
  private final EntityInsertionAdapter<DownloadItem> __insertionAdapterOfDownloadItem;

  // Binds only the item's id, so a delete finds its row by id alone, and every other field of the
  // item passed in is ignored.
  private final EntityDeletionOrUpdateAdapter<DownloadItem> __deletionAdapterOfDownloadItem;

  // Rewrites all 58 columns of the row whose id matches the item's id. Only update uses it, and it
  // leaves the row count unchanged.
  private final EntityDeletionOrUpdateAdapter<DownloadItem> __updateAdapterOfDownloadItem;

  // Builds the three adapters against the same database. Each one takes its SQL from createQuery
  // and fills the placeholders in bind, so the order of columns in each SQL string must match the
  // bind positions one for one.
  public DownloadItemDao_DownloadDataBase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadItem = new EntityInsertionAdapter<DownloadItem>(__db) {
      @Override
      public String createQuery() {
        // Names 58 columns for 58 placeholders. The first placeholder goes through nullif(?, 0):
        // an id of 0 becomes NULL and any other id is stored as given. OR ABORT makes a constraint
        // conflict stop this statement with an exception; it does not replace the existing row.
        return "INSERT OR ABORT INTO `download` (`id`,`pkgName`,`status`,`betaSubStatus`,`isBeta`,`progress`,`path`,`url`,`apkName`,`external`,`appName`,`iconUrl`,`version`,`size`,`speed`,`receivedLength`,`allow`,`autostop`,`versionCode`,`lastActionTimestamp`,`channelId`,`appId`,`failedReason`,`fromWelfare`,`halleyFailCode`,`failCount`,`reason`,`md5`,`rc`,`apkId`,`source`,`sourceStack`,`cardId`,`position`,`cardPos`,`appSource`,`downType`,`algo`,`algoVersion`,`oldVersionCode`,`oldVerifyType`,`oldVerifyCode`,`oldFileSize`,`newVersionCode`,`newVerifyType`,`newVerifyCode`,`newFileSize`,`diffFileSize`,`diffApkUr`,`diffVerifyType`,`diffVerifyCode`,`patchPath`,`oldApkPath`,`newApkPath`,`showAdFlag`,`isYybAd`,`amsAdJsonStr`,`iconUri`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadItem value) {
        // Position 1 feeds the nullif in the SQL. For example, getId() returning 0 binds 0 and
        // nullif stores NULL, while getId() returning 7 binds 7 and stores 7.
        stmt.bindLong(1, value.getId());
        // A null String is bound with bindNull because the platform statement rejects a null
        // passed to bindString. The same null check repeats for each of the 26 text columns below,
        // so a null field is stored as SQL NULL.
        if (value.pkgName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.pkgName);
        }
        // Integer fields need no null check. Each one is widened to long for bindLong, so status,
        // betaSubStatus, isBeta and progress fill positions 3 to 6 exactly as they are held.
        stmt.bindLong(3, value.status);
        stmt.bindLong(4, value.betaSubStatus);
        stmt.bindLong(5, value.isBeta);
        stmt.bindLong(6, value.progress);
        if (value.path == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.path);
        }
        if (value.url == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.url);
        }
        if (value.apkName == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.apkName);
        }
        // external sits at position 10, between apkName and appName, in step with the column list.
        // Adding a column in the middle of the SQL would shift every later position here and in
        // the update binding.
        stmt.bindLong(10, value.external);
        if (value.appName == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.appName);
        }
        if (value.iconUrl == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.iconUrl);
        }
        if (value.version == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.version);
        }
        // size, speed and receivedLength are long-typed fields, and the queries read them back
        // with getLong. A value above the int range, such as 3000000000, therefore keeps its full
        // value through the round trip.
        stmt.bindLong(14, value.size);
        stmt.bindLong(15, value.speed);
        stmt.bindLong(16, value.receivedLength);
        stmt.bindLong(17, value.allow);
        stmt.bindLong(18, value.autostop);
        // versionCode is read back with getInt, while lastActionTimestamp at position 20 is
        // long-typed and read back with getLong. The numeric width in this binding and in the
        // queries must agree for each column.
        stmt.bindLong(19, value.versionCode);
        stmt.bindLong(20, value.lastActionTimestamp);
        // channelId and appId, at positions 21 and 22, are nullable text. A null field here is
        // stored as SQL NULL and read back as null.
        if (value.channelId == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.channelId);
        }
        if (value.appId == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.appId);
        }
        // Five integer columns, failedReason through reason, fill positions 23 to 27 with no null
        // handling.
        stmt.bindLong(23, value.failedReason);
        stmt.bindLong(24, value.fromWelfare);
        stmt.bindLong(25, value.halleyFailCode);
        stmt.bindLong(26, value.failCount);
        stmt.bindLong(27, value.reason);
        // md5, rc, apkId, source, sourceStack and cardId take positions 28 to 33 as six nullable
        // text columns. The apkId value stored at position 30 is the one getAdByTaskId matches
        // against.
        if (value.md5 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.md5);
        }
        if (value.rc == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.rc);
        }
        if (value.apkId == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.apkId);
        }
        if (value.source == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.source);
        }
        if (value.sourceStack == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.sourceStack);
        }
        if (value.cardId == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.cardId);
        }
        // position and cardPos are plain integer columns at 34 and 35. appSource follows at 36 as
        // nullable text.
        stmt.bindLong(34, value.position);
        stmt.bindLong(35, value.cardPos);
        if (value.appSource == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.appSource);
        }
        // downType is an integer column at 37. algo follows at 38 as nullable text.
        stmt.bindLong(37, value.downType);
        if (value.algo == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.algo);
        }
        // algoVersion, oldVersionCode and oldVerifyType fill positions 39 to 41 as integers.
        // oldVerifyCode at 42 is text.
        stmt.bindLong(39, value.algoVersion);
        stmt.bindLong(40, value.oldVersionCode);
        stmt.bindLong(41, value.oldVerifyType);
        if (value.oldVerifyCode == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.oldVerifyCode);
        }
        // oldFileSize is long-typed. newVersionCode and newVerifyType are integers at 44 and 45,
        // which keeps the old and new groups laid out in parallel.
        stmt.bindLong(43, value.oldFileSize);
        stmt.bindLong(44, value.newVersionCode);
        stmt.bindLong(45, value.newVerifyType);
        if (value.newVerifyCode == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.newVerifyCode);
        }
        // newFileSize and diffFileSize at positions 47 and 48 are both long-typed and read back
        // with getLong.
        stmt.bindLong(47, value.newFileSize);
        stmt.bindLong(48, value.diffFileSize);
        // diffApkUr is spelled the same way in the SQL, in the field and in every query's column
        // lookup. Renaming any one of them alone would make getColumnIndexOrThrow fail.
        if (value.diffApkUr == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.diffApkUr);
        }
        stmt.bindLong(50, value.diffVerifyType);
        if (value.diffVerifyCode == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.diffVerifyCode);
        }
        // patchPath, oldApkPath and newApkPath take positions 52 to 54 as nullable text.
        if (value.patchPath == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.patchPath);
        }
        if (value.oldApkPath == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.oldApkPath);
        }
        if (value.newApkPath == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.newApkPath);
        }
        // showAdFlag and isYybAd are integer columns at 55 and 56. Like the other numeric fields
        // they are never bound as NULL.
        stmt.bindLong(55, value.showAdFlag);
        stmt.bindLong(56, value.isYybAd);
        // getAdTasks returns only rows where this column is neither NULL nor the empty string. An
        // item with a null amsAdJsonStr is therefore stored but left out of that query.
        if (value.amsAdJsonStr == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.amsAdJsonStr);
        }
        // iconUri takes position 58, the last placeholder. The highest position bound must equal
        // the number of question marks in the INSERT text.
        if (value.iconUri == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.iconUri);
        }
      }
    };
    // This adapter deletes one row per handled item, keyed on id.
    this.__deletionAdapterOfDownloadItem = new EntityDeletionOrUpdateAdapter<DownloadItem>(__db) {
      @Override
      public String createQuery() {
        // A DELETE whose id matches no row changes nothing and raises no error. The row count it
        // produces is not passed on by delete.
        return "DELETE FROM `download` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadItem value) {
        // The id is bound as is, with no nullif. An item whose id is 0 deletes a stored row with
        // id 0, if there is one.
        stmt.bindLong(1, value.getId());
      }
    };
    // This adapter updates one row per handled item, keyed on the id the item currently holds.
    this.__updateAdapterOfDownloadItem = new EntityDeletionOrUpdateAdapter<DownloadItem>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is set from the item, and the WHERE clause picks the row by
        // id. An item whose id matches no row updates nothing. OR ABORT stops the statement with
        // an exception on a constraint conflict.
        return "UPDATE OR ABORT `download` SET `id` = ?,`pkgName` = ?,`status` = ?,`betaSubStatus` = ?,`isBeta` = ?,`progress` = ?,`path` = ?,`url` = ?,`apkName` = ?,`external` = ?,`appName` = ?,`iconUrl` = ?,`version` = ?,`size` = ?,`speed` = ?,`receivedLength` = ?,`allow` = ?,`autostop` = ?,`versionCode` = ?,`lastActionTimestamp` = ?,`channelId` = ?,`appId` = ?,`failedReason` = ?,`fromWelfare` = ?,`halleyFailCode` = ?,`failCount` = ?,`reason` = ?,`md5` = ?,`rc` = ?,`apkId` = ?,`source` = ?,`sourceStack` = ?,`cardId` = ?,`position` = ?,`cardPos` = ?,`appSource` = ?,`downType` = ?,`algo` = ?,`algoVersion` = ?,`oldVersionCode` = ?,`oldVerifyType` = ?,`oldVerifyCode` = ?,`oldFileSize` = ?,`newVersionCode` = ?,`newVerifyType` = ?,`newVerifyCode` = ?,`newFileSize` = ?,`diffFileSize` = ?,`diffApkUr` = ?,`diffVerifyType` = ?,`diffVerifyCode` = ?,`patchPath` = ?,`oldApkPath` = ?,`newApkPath` = ?,`showAdFlag` = ?,`isYybAd` = ?,`amsAdJsonStr` = ?,`iconUri` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadItem value) {
        // Position 1 writes back the same id that position 59 selects on, so the key stays the
        // same. Unlike insert there is no nullif, so an id of 0 is written as 0.
        stmt.bindLong(1, value.getId());
        // Positions 2 to 58 repeat the insert binding one for one. When a column is added or
        // moved, both bind methods have to change together.
        if (value.pkgName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.pkgName);
        }
        stmt.bindLong(3, value.status);
        stmt.bindLong(4, value.betaSubStatus);
        stmt.bindLong(5, value.isBeta);
        stmt.bindLong(6, value.progress);
        if (value.path == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.path);
        }
        if (value.url == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.url);
        }
        if (value.apkName == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.apkName);
        }
        stmt.bindLong(10, value.external);
        if (value.appName == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.appName);
        }
        if (value.iconUrl == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.iconUrl);
        }
        if (value.version == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.version);
        }
        stmt.bindLong(14, value.size);
        stmt.bindLong(15, value.speed);
        stmt.bindLong(16, value.receivedLength);
        stmt.bindLong(17, value.allow);
        stmt.bindLong(18, value.autostop);
        stmt.bindLong(19, value.versionCode);
        stmt.bindLong(20, value.lastActionTimestamp);
        if (value.channelId == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.channelId);
        }
        if (value.appId == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.appId);
        }
        stmt.bindLong(23, value.failedReason);
        stmt.bindLong(24, value.fromWelfare);
        stmt.bindLong(25, value.halleyFailCode);
        stmt.bindLong(26, value.failCount);
        stmt.bindLong(27, value.reason);
        if (value.md5 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.md5);
        }
        if (value.rc == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.rc);
        }
        if (value.apkId == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.apkId);
        }
        if (value.source == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.source);
        }
        if (value.sourceStack == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.sourceStack);
        }
        if (value.cardId == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.cardId);
        }
        stmt.bindLong(34, value.position);
        stmt.bindLong(35, value.cardPos);
        if (value.appSource == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.appSource);
        }
        stmt.bindLong(37, value.downType);
        if (value.algo == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.algo);
        }
        stmt.bindLong(39, value.algoVersion);
        stmt.bindLong(40, value.oldVersionCode);
        stmt.bindLong(41, value.oldVerifyType);
        if (value.oldVerifyCode == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.oldVerifyCode);
        }
        stmt.bindLong(43, value.oldFileSize);
        stmt.bindLong(44, value.newVersionCode);
        stmt.bindLong(45, value.newVerifyType);
        if (value.newVerifyCode == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.newVerifyCode);
        }
        stmt.bindLong(47, value.newFileSize);
        stmt.bindLong(48, value.diffFileSize);
        if (value.diffApkUr == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.diffApkUr);
        }
        stmt.bindLong(50, value.diffVerifyType);
        if (value.diffVerifyCode == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.diffVerifyCode);
        }
        if (value.patchPath == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.patchPath);
        }
        if (value.oldApkPath == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.oldApkPath);
        }
        if (value.newApkPath == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.newApkPath);
        }
        stmt.bindLong(55, value.showAdFlag);
        stmt.bindLong(56, value.isYybAd);
        if (value.amsAdJsonStr == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.amsAdJsonStr);
        }
        if (value.iconUri == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.iconUri);
        }
        // The 59th placeholder is the WHERE id. It reads the same getId() as position 1, so the
        // row that is found is also the row whose id is kept.
        stmt.bindLong(59, value.getId());
      }
    };
  }

  // Inserts the whole list in one transaction. If any row throws, setTransactionSuccessful is
  // skipped and endTransaction rolls back the rows already written from this list. An empty list
  // runs no statement and commits an empty transaction.
  @Override
  public void insert(final List<DownloadItem> datas) {
    // Room's check that this blocking call is not running inside a suspending transaction. When it
    // fails it throws before the transaction begins.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadItem.insert(datas);
      // Marks the transaction for commit. This is reached only if every insert returned, so a
      // thrown conflict leaves it unmarked.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is always ended: it commits if marked, and otherwise rolls
      // back and lets the exception carry on to the caller.
      __db.endTransaction();
    }
  }

  // Inserts one item inside its own transaction. The method returns nothing, so a key the database
  // picks for an id of 0 is not reported back to the caller.
  @Override
  public void insert(final DownloadItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose id equals appTask's id. The count that handle returns is discarded, so
  // deleting a missing row gives no sign of it.
  @Override
  public void delete(final DownloadItem appTask) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDownloadItem.handle(appTask);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the stored row that has appTask's id with all of appTask's fields, inside a
  // transaction. If no row has that id, nothing changes and no error is raised.
  @Override
  public void update(final DownloadItem appTask) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDownloadItem.handle(appTask);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row, with no filter and no ORDER BY, so the list order is whatever SQLite
  // yields. An empty table gives an empty list, never null.
  @Override
  public List<DownloadItem> getAllTasks() {
    final String _sql = "SELECT * from download";
    // Takes a query from Room's shared pool with zero arguments to bind. It has to be released
    // exactly once, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory first, and null gives no cancellation
    // signal, so the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up by name once, before the loop, and the lookups throw if
      // a column is missing. A schema that no longer matches these names therefore fails here,
      // before any item is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBetaSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "betaSubStatus");
      final int _cursorIndexOfIsBeta = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeta");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfApkName = CursorUtil.getColumnIndexOrThrow(_cursor, "apkName");
      final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfReceivedLength = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedLength");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfAutostop = CursorUtil.getColumnIndexOrThrow(_cursor, "autostop");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfLastActionTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActionTimestamp");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfFailedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "failedReason");
      final int _cursorIndexOfFromWelfare = CursorUtil.getColumnIndexOrThrow(_cursor, "fromWelfare");
      final int _cursorIndexOfHalleyFailCode = CursorUtil.getColumnIndexOrThrow(_cursor, "halleyFailCode");
      final int _cursorIndexOfFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "failCount");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfRc = CursorUtil.getColumnIndexOrThrow(_cursor, "rc");
      final int _cursorIndexOfApkId = CursorUtil.getColumnIndexOrThrow(_cursor, "apkId");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfSourceStack = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceStack");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfCardPos = CursorUtil.getColumnIndexOrThrow(_cursor, "cardPos");
      final int _cursorIndexOfAppSource = CursorUtil.getColumnIndexOrThrow(_cursor, "appSource");
      final int _cursorIndexOfDownType = CursorUtil.getColumnIndexOrThrow(_cursor, "downType");
      final int _cursorIndexOfAlgo = CursorUtil.getColumnIndexOrThrow(_cursor, "algo");
      final int _cursorIndexOfAlgoVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "algoVersion");
      final int _cursorIndexOfOldVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVersionCode");
      final int _cursorIndexOfOldVerifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVerifyType");
      final int _cursorIndexOfOldVerifyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVerifyCode");
      final int _cursorIndexOfOldFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "oldFileSize");
      final int _cursorIndexOfNewVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "newVersionCode");
      final int _cursorIndexOfNewVerifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "newVerifyType");
      final int _cursorIndexOfNewVerifyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "newVerifyCode");
      final int _cursorIndexOfNewFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "newFileSize");
      final int _cursorIndexOfDiffFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "diffFileSize");
      final int _cursorIndexOfDiffApkUr = CursorUtil.getColumnIndexOrThrow(_cursor, "diffApkUr");
      final int _cursorIndexOfDiffVerifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "diffVerifyType");
      final int _cursorIndexOfDiffVerifyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "diffVerifyCode");
      final int _cursorIndexOfPatchPath = CursorUtil.getColumnIndexOrThrow(_cursor, "patchPath");
      final int _cursorIndexOfOldApkPath = CursorUtil.getColumnIndexOrThrow(_cursor, "oldApkPath");
      final int _cursorIndexOfNewApkPath = CursorUtil.getColumnIndexOrThrow(_cursor, "newApkPath");
      final int _cursorIndexOfShowAdFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "showAdFlag");
      final int _cursorIndexOfIsYybAd = CursorUtil.getColumnIndexOrThrow(_cursor, "isYybAd");
      final int _cursorIndexOfAmsAdJsonStr = CursorUtil.getColumnIndexOrThrow(_cursor, "amsAdJsonStr");
      final int _cursorIndexOfIconUri = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUri");
      // The list is sized to the row count because each row adds exactly one item, so the list
      // never has to grow.
      final List<DownloadItem> _result = new ArrayList<DownloadItem>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext visits each row once, the first
      // included. It returns false after the last row, which ends the loop.
      while(_cursor.moveToNext()) {
        final DownloadItem _item;
        _item = new DownloadItem();
        final int _tmpId;
        // id is read with getInt and stored through setId. getId() returns this same value when
        // the item is later passed to update or delete.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPkgName;
        // Text columns are checked for NULL first, so a stored NULL comes back as a Java null in
        // the item.
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _tmpPkgName = null;
        } else {
          _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        _item.pkgName = _tmpPkgName;
        final int _tmpStatus;
        // Numeric columns are read without a NULL check. The binders in this class always use
        // bindLong for them, so rows written here never hold NULL in these columns.
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.status = _tmpStatus;
        final int _tmpBetaSubStatus;
        _tmpBetaSubStatus = _cursor.getInt(_cursorIndexOfBetaSubStatus);
        _item.betaSubStatus = _tmpBetaSubStatus;
        final int _tmpIsBeta;
        _tmpIsBeta = _cursor.getInt(_cursorIndexOfIsBeta);
        _item.isBeta = _tmpIsBeta;
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _item.progress = _tmpProgress;
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _item.path = _tmpPath;
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.url = _tmpUrl;
        final String _tmpApkName;
        if (_cursor.isNull(_cursorIndexOfApkName)) {
          _tmpApkName = null;
        } else {
          _tmpApkName = _cursor.getString(_cursorIndexOfApkName);
        }
        _item.apkName = _tmpApkName;
        final int _tmpExternal;
        _tmpExternal = _cursor.getInt(_cursorIndexOfExternal);
        _item.external = _tmpExternal;
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.appName = _tmpAppName;
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        _item.iconUrl = _tmpIconUrl;
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.version = _tmpVersion;
        final long _tmpSize;
        // size is read with getLong to match its long field. Reading it with getInt would not hold
        // a value such as 3000000000.
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        _item.size = _tmpSize;
        final long _tmpSpeed;
        _tmpSpeed = _cursor.getLong(_cursorIndexOfSpeed);
        _item.speed = _tmpSpeed;
        final long _tmpReceivedLength;
        _tmpReceivedLength = _cursor.getLong(_cursorIndexOfReceivedLength);
        _item.receivedLength = _tmpReceivedLength;
        final int _tmpAllow;
        _tmpAllow = _cursor.getInt(_cursorIndexOfAllow);
        _item.allow = _tmpAllow;
        final int _tmpAutostop;
        _tmpAutostop = _cursor.getInt(_cursorIndexOfAutostop);
        _item.autostop = _tmpAutostop;
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _item.versionCode = _tmpVersionCode;
        final long _tmpLastActionTimestamp;
        _tmpLastActionTimestamp = _cursor.getLong(_cursorIndexOfLastActionTimestamp);
        _item.lastActionTimestamp = _tmpLastActionTimestamp;
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        _item.channelId = _tmpChannelId;
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.appId = _tmpAppId;
        final int _tmpFailedReason;
        _tmpFailedReason = _cursor.getInt(_cursorIndexOfFailedReason);
        _item.failedReason = _tmpFailedReason;
        final int _tmpFromWelfare;
        _tmpFromWelfare = _cursor.getInt(_cursorIndexOfFromWelfare);
        _item.fromWelfare = _tmpFromWelfare;
        final int _tmpHalleyFailCode;
        _tmpHalleyFailCode = _cursor.getInt(_cursorIndexOfHalleyFailCode);
        _item.halleyFailCode = _tmpHalleyFailCode;
        final int _tmpFailCount;
        _tmpFailCount = _cursor.getInt(_cursorIndexOfFailCount);
        _item.failCount = _tmpFailCount;
        final int _tmpReason;
        _tmpReason = _cursor.getInt(_cursorIndexOfReason);
        _item.reason = _tmpReason;
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        _item.md5 = _tmpMd5;
        final String _tmpRc;
        if (_cursor.isNull(_cursorIndexOfRc)) {
          _tmpRc = null;
        } else {
          _tmpRc = _cursor.getString(_cursorIndexOfRc);
        }
        _item.rc = _tmpRc;
        final String _tmpApkId;
        if (_cursor.isNull(_cursorIndexOfApkId)) {
          _tmpApkId = null;
        } else {
          _tmpApkId = _cursor.getString(_cursorIndexOfApkId);
        }
        _item.apkId = _tmpApkId;
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.source = _tmpSource;
        final String _tmpSourceStack;
        if (_cursor.isNull(_cursorIndexOfSourceStack)) {
          _tmpSourceStack = null;
        } else {
          _tmpSourceStack = _cursor.getString(_cursorIndexOfSourceStack);
        }
        _item.sourceStack = _tmpSourceStack;
        final String _tmpCardId;
        if (_cursor.isNull(_cursorIndexOfCardId)) {
          _tmpCardId = null;
        } else {
          _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
        }
        _item.cardId = _tmpCardId;
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.position = _tmpPosition;
        final int _tmpCardPos;
        _tmpCardPos = _cursor.getInt(_cursorIndexOfCardPos);
        _item.cardPos = _tmpCardPos;
        final String _tmpAppSource;
        if (_cursor.isNull(_cursorIndexOfAppSource)) {
          _tmpAppSource = null;
        } else {
          _tmpAppSource = _cursor.getString(_cursorIndexOfAppSource);
        }
        _item.appSource = _tmpAppSource;
        final int _tmpDownType;
        _tmpDownType = _cursor.getInt(_cursorIndexOfDownType);
        _item.downType = _tmpDownType;
        final String _tmpAlgo;
        if (_cursor.isNull(_cursorIndexOfAlgo)) {
          _tmpAlgo = null;
        } else {
          _tmpAlgo = _cursor.getString(_cursorIndexOfAlgo);
        }
        _item.algo = _tmpAlgo;
        final int _tmpAlgoVersion;
        _tmpAlgoVersion = _cursor.getInt(_cursorIndexOfAlgoVersion);
        _item.algoVersion = _tmpAlgoVersion;
        final int _tmpOldVersionCode;
        _tmpOldVersionCode = _cursor.getInt(_cursorIndexOfOldVersionCode);
        _item.oldVersionCode = _tmpOldVersionCode;
        final int _tmpOldVerifyType;
        _tmpOldVerifyType = _cursor.getInt(_cursorIndexOfOldVerifyType);
        _item.oldVerifyType = _tmpOldVerifyType;
        final String _tmpOldVerifyCode;
        if (_cursor.isNull(_cursorIndexOfOldVerifyCode)) {
          _tmpOldVerifyCode = null;
        } else {
          _tmpOldVerifyCode = _cursor.getString(_cursorIndexOfOldVerifyCode);
        }
        _item.oldVerifyCode = _tmpOldVerifyCode;
        final long _tmpOldFileSize;
        _tmpOldFileSize = _cursor.getLong(_cursorIndexOfOldFileSize);
        _item.oldFileSize = _tmpOldFileSize;
        final int _tmpNewVersionCode;
        _tmpNewVersionCode = _cursor.getInt(_cursorIndexOfNewVersionCode);
        _item.newVersionCode = _tmpNewVersionCode;
        final int _tmpNewVerifyType;
        _tmpNewVerifyType = _cursor.getInt(_cursorIndexOfNewVerifyType);
        _item.newVerifyType = _tmpNewVerifyType;
        final String _tmpNewVerifyCode;
        if (_cursor.isNull(_cursorIndexOfNewVerifyCode)) {
          _tmpNewVerifyCode = null;
        } else {
          _tmpNewVerifyCode = _cursor.getString(_cursorIndexOfNewVerifyCode);
        }
        _item.newVerifyCode = _tmpNewVerifyCode;
        final long _tmpNewFileSize;
        _tmpNewFileSize = _cursor.getLong(_cursorIndexOfNewFileSize);
        _item.newFileSize = _tmpNewFileSize;
        final long _tmpDiffFileSize;
        _tmpDiffFileSize = _cursor.getLong(_cursorIndexOfDiffFileSize);
        _item.diffFileSize = _tmpDiffFileSize;
        final String _tmpDiffApkUr;
        if (_cursor.isNull(_cursorIndexOfDiffApkUr)) {
          _tmpDiffApkUr = null;
        } else {
          _tmpDiffApkUr = _cursor.getString(_cursorIndexOfDiffApkUr);
        }
        _item.diffApkUr = _tmpDiffApkUr;
        final int _tmpDiffVerifyType;
        _tmpDiffVerifyType = _cursor.getInt(_cursorIndexOfDiffVerifyType);
        _item.diffVerifyType = _tmpDiffVerifyType;
        final String _tmpDiffVerifyCode;
        if (_cursor.isNull(_cursorIndexOfDiffVerifyCode)) {
          _tmpDiffVerifyCode = null;
        } else {
          _tmpDiffVerifyCode = _cursor.getString(_cursorIndexOfDiffVerifyCode);
        }
        _item.diffVerifyCode = _tmpDiffVerifyCode;
        final String _tmpPatchPath;
        if (_cursor.isNull(_cursorIndexOfPatchPath)) {
          _tmpPatchPath = null;
        } else {
          _tmpPatchPath = _cursor.getString(_cursorIndexOfPatchPath);
        }
        _item.patchPath = _tmpPatchPath;
        final String _tmpOldApkPath;
        if (_cursor.isNull(_cursorIndexOfOldApkPath)) {
          _tmpOldApkPath = null;
        } else {
          _tmpOldApkPath = _cursor.getString(_cursorIndexOfOldApkPath);
        }
        _item.oldApkPath = _tmpOldApkPath;
        final String _tmpNewApkPath;
        if (_cursor.isNull(_cursorIndexOfNewApkPath)) {
          _tmpNewApkPath = null;
        } else {
          _tmpNewApkPath = _cursor.getString(_cursorIndexOfNewApkPath);
        }
        _item.newApkPath = _tmpNewApkPath;
        final int _tmpShowAdFlag;
        _tmpShowAdFlag = _cursor.getInt(_cursorIndexOfShowAdFlag);
        _item.showAdFlag = _tmpShowAdFlag;
        final int _tmpIsYybAd;
        _tmpIsYybAd = _cursor.getInt(_cursorIndexOfIsYybAd);
        _item.isYybAd = _tmpIsYybAd;
        final String _tmpAmsAdJsonStr;
        if (_cursor.isNull(_cursorIndexOfAmsAdJsonStr)) {
          _tmpAmsAdJsonStr = null;
        } else {
          _tmpAmsAdJsonStr = _cursor.getString(_cursorIndexOfAmsAdJsonStr);
        }
        _item.amsAdJsonStr = _tmpAmsAdJsonStr;
        final String _tmpIconUri;
        if (_cursor.isNull(_cursorIndexOfIconUri)) {
          _tmpIconUri = null;
        } else {
          _tmpIconUri = _cursor.getString(_cursorIndexOfIconUri);
        }
        _item.iconUri = _tmpIconUri;
        // The item is added only after all 58 columns are copied into it, so the list never holds
        // a half-filled item.
        _result.add(_item);
      }
      // The list is returned from inside try; the finally block still runs after it, so the cursor
      // is closed before the caller gets the list.
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even if a column lookup throws. The
      // released query goes back to the pool and is not used again here.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows whose status is exactly 20, in no set order. The mapping below writes
  // straight into the fields without temporaries, but copies the same columns the same way as
  // getAllTasks.
  @Override
  public List<DownloadItem> getFailedTasks() {
    // The status value is fixed in the SQL, so the query binds no arguments, as the count of 0
    // passed to acquire shows.
    final String _sql = "SELECT * from download where status = 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal, the same as the
    // other list reads.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same 58 name lookups as getAllTasks. A column renamed in the table must be renamed in
      // this block too.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBetaSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "betaSubStatus");
      final int _cursorIndexOfIsBeta = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeta");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfApkName = CursorUtil.getColumnIndexOrThrow(_cursor, "apkName");
      final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfReceivedLength = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedLength");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfAutostop = CursorUtil.getColumnIndexOrThrow(_cursor, "autostop");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfLastActionTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActionTimestamp");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfFailedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "failedReason");
      final int _cursorIndexOfFromWelfare = CursorUtil.getColumnIndexOrThrow(_cursor, "fromWelfare");
      final int _cursorIndexOfHalleyFailCode = CursorUtil.getColumnIndexOrThrow(_cursor, "halleyFailCode");
      final int _cursorIndexOfFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "failCount");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfRc = CursorUtil.getColumnIndexOrThrow(_cursor, "rc");
      final int _cursorIndexOfApkId = CursorUtil.getColumnIndexOrThrow(_cursor, "apkId");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfSourceStack = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceStack");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfCardPos = CursorUtil.getColumnIndexOrThrow(_cursor, "cardPos");
      final int _cursorIndexOfAppSource = CursorUtil.getColumnIndexOrThrow(_cursor, "appSource");
      final int _cursorIndexOfDownType = CursorUtil.getColumnIndexOrThrow(_cursor, "downType");
      final int _cursorIndexOfAlgo = CursorUtil.getColumnIndexOrThrow(_cursor, "algo");
      final int _cursorIndexOfAlgoVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "algoVersion");
      final int _cursorIndexOfOldVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVersionCode");
      final int _cursorIndexOfOldVerifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVerifyType");
      final int _cursorIndexOfOldVerifyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVerifyCode");
      final int _cursorIndexOfOldFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "oldFileSize");
      final int _cursorIndexOfNewVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "newVersionCode");
      final int _cursorIndexOfNewVerifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "newVerifyType");
      final int _cursorIndexOfNewVerifyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "newVerifyCode");
      final int _cursorIndexOfNewFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "newFileSize");
      final int _cursorIndexOfDiffFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "diffFileSize");
      final int _cursorIndexOfDiffApkUr = CursorUtil.getColumnIndexOrThrow(_cursor, "diffApkUr");
      final int _cursorIndexOfDiffVerifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "diffVerifyType");
      final int _cursorIndexOfDiffVerifyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "diffVerifyCode");
      final int _cursorIndexOfPatchPath = CursorUtil.getColumnIndexOrThrow(_cursor, "patchPath");
      final int _cursorIndexOfOldApkPath = CursorUtil.getColumnIndexOrThrow(_cursor, "oldApkPath");
      final int _cursorIndexOfNewApkPath = CursorUtil.getColumnIndexOrThrow(_cursor, "newApkPath");
      final int _cursorIndexOfShowAdFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "showAdFlag");
      final int _cursorIndexOfIsYybAd = CursorUtil.getColumnIndexOrThrow(_cursor, "isYybAd");
      final int _cursorIndexOfAmsAdJsonStr = CursorUtil.getColumnIndexOrThrow(_cursor, "amsAdJsonStr");
      final int _cursorIndexOfIconUri = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUri");
      // Sized to the number of rows with status 20. If none match, the list is empty, not null.
      final List<DownloadItem> _result = new ArrayList<DownloadItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadItem _item;
        _item = new DownloadItem();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // The id comes first so the item can be passed straight to update or delete by the caller.
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _item.pkgName = null;
        } else {
          _item.pkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        // Every row here holds 20, because the WHERE clause admits no other status.
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.betaSubStatus = _cursor.getInt(_cursorIndexOfBetaSubStatus);
        _item.isBeta = _cursor.getInt(_cursorIndexOfIsBeta);
        _item.progress = _cursor.getInt(_cursorIndexOfProgress);
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _item.path = null;
        } else {
          _item.path = _cursor.getString(_cursorIndexOfPath);
        }
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item.url = null;
        } else {
          _item.url = _cursor.getString(_cursorIndexOfUrl);
        }
        if (_cursor.isNull(_cursorIndexOfApkName)) {
          _item.apkName = null;
        } else {
          _item.apkName = _cursor.getString(_cursorIndexOfApkName);
        }
        _item.external = _cursor.getInt(_cursorIndexOfExternal);
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _item.appName = null;
        } else {
          _item.appName = _cursor.getString(_cursorIndexOfAppName);
        }
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _item.iconUrl = null;
        } else {
          _item.iconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _item.version = null;
        } else {
          _item.version = _cursor.getString(_cursorIndexOfVersion);
        }
        // The three long-typed columns are read with getLong, and the integer columns around them
        // with getInt, matching the widths used on write.
        _item.size = _cursor.getLong(_cursorIndexOfSize);
        _item.speed = _cursor.getLong(_cursorIndexOfSpeed);
        _item.receivedLength = _cursor.getLong(_cursorIndexOfReceivedLength);
        _item.allow = _cursor.getInt(_cursorIndexOfAllow);
        _item.autostop = _cursor.getInt(_cursorIndexOfAutostop);
        _item.versionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _item.lastActionTimestamp = _cursor.getLong(_cursorIndexOfLastActionTimestamp);
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _item.channelId = null;
        } else {
          _item.channelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _item.appId = null;
        } else {
          _item.appId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.failedReason = _cursor.getInt(_cursorIndexOfFailedReason);
        _item.fromWelfare = _cursor.getInt(_cursorIndexOfFromWelfare);
        _item.halleyFailCode = _cursor.getInt(_cursorIndexOfHalleyFailCode);
        _item.failCount = _cursor.getInt(_cursorIndexOfFailCount);
        _item.reason = _cursor.getInt(_cursorIndexOfReason);
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _item.md5 = null;
        } else {
          _item.md5 = _cursor.getString(_cursorIndexOfMd5);
        }
        if (_cursor.isNull(_cursorIndexOfRc)) {
          _item.rc = null;
        } else {
          _item.rc = _cursor.getString(_cursorIndexOfRc);
        }
        if (_cursor.isNull(_cursorIndexOfApkId)) {
          _item.apkId = null;
        } else {
          _item.apkId = _cursor.getString(_cursorIndexOfApkId);
        }
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _item.source = null;
        } else {
          _item.source = _cursor.getString(_cursorIndexOfSource);
        }
        if (_cursor.isNull(_cursorIndexOfSourceStack)) {
          _item.sourceStack = null;
        } else {
          _item.sourceStack = _cursor.getString(_cursorIndexOfSourceStack);
        }
        if (_cursor.isNull(_cursorIndexOfCardId)) {
          _item.cardId = null;
        } else {
          _item.cardId = _cursor.getString(_cursorIndexOfCardId);
        }
        _item.position = _cursor.getInt(_cursorIndexOfPosition);
        _item.cardPos = _cursor.getInt(_cursorIndexOfCardPos);
        if (_cursor.isNull(_cursorIndexOfAppSource)) {
          _item.appSource = null;
        } else {
          _item.appSource = _cursor.getString(_cursorIndexOfAppSource);
        }
        _item.downType = _cursor.getInt(_cursorIndexOfDownType);
        if (_cursor.isNull(_cursorIndexOfAlgo)) {
          _item.algo = null;
        } else {
          _item.algo = _cursor.getString(_cursorIndexOfAlgo);
        }
        _item.algoVersion = _cursor.getInt(_cursorIndexOfAlgoVersion);
        _item.oldVersionCode = _cursor.getInt(_cursorIndexOfOldVersionCode);
        _item.oldVerifyType = _cursor.getInt(_cursorIndexOfOldVerifyType);
        if (_cursor.isNull(_cursorIndexOfOldVerifyCode)) {
          _item.oldVerifyCode = null;
        } else {
          _item.oldVerifyCode = _cursor.getString(_cursorIndexOfOldVerifyCode);
        }
        _item.oldFileSize = _cursor.getLong(_cursorIndexOfOldFileSize);
        _item.newVersionCode = _cursor.getInt(_cursorIndexOfNewVersionCode);
        _item.newVerifyType = _cursor.getInt(_cursorIndexOfNewVerifyType);
        if (_cursor.isNull(_cursorIndexOfNewVerifyCode)) {
          _item.newVerifyCode = null;
        } else {
          _item.newVerifyCode = _cursor.getString(_cursorIndexOfNewVerifyCode);
        }
        _item.newFileSize = _cursor.getLong(_cursorIndexOfNewFileSize);
        _item.diffFileSize = _cursor.getLong(_cursorIndexOfDiffFileSize);
        if (_cursor.isNull(_cursorIndexOfDiffApkUr)) {
          _item.diffApkUr = null;
        } else {
          _item.diffApkUr = _cursor.getString(_cursorIndexOfDiffApkUr);
        }
        _item.diffVerifyType = _cursor.getInt(_cursorIndexOfDiffVerifyType);
        if (_cursor.isNull(_cursorIndexOfDiffVerifyCode)) {
          _item.diffVerifyCode = null;
        } else {
          _item.diffVerifyCode = _cursor.getString(_cursorIndexOfDiffVerifyCode);
        }
        if (_cursor.isNull(_cursorIndexOfPatchPath)) {
          _item.patchPath = null;
        } else {
          _item.patchPath = _cursor.getString(_cursorIndexOfPatchPath);
        }
        if (_cursor.isNull(_cursorIndexOfOldApkPath)) {
          _item.oldApkPath = null;
        } else {
          _item.oldApkPath = _cursor.getString(_cursorIndexOfOldApkPath);
        }
        if (_cursor.isNull(_cursorIndexOfNewApkPath)) {
          _item.newApkPath = null;
        } else {
          _item.newApkPath = _cursor.getString(_cursorIndexOfNewApkPath);
        }
        _item.showAdFlag = _cursor.getInt(_cursorIndexOfShowAdFlag);
        _item.isYybAd = _cursor.getInt(_cursorIndexOfIsYybAd);
        if (_cursor.isNull(_cursorIndexOfAmsAdJsonStr)) {
          _item.amsAdJsonStr = null;
        } else {
          _item.amsAdJsonStr = _cursor.getString(_cursorIndexOfAmsAdJsonStr);
        }
        if (_cursor.isNull(_cursorIndexOfIconUri)) {
          _item.iconUri = null;
        } else {
          _item.iconUri = _cursor.getString(_cursorIndexOfIconUri);
        }
        // One item per cursor row, added in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is always closed and the pooled query always
      // released.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows that carry ad data in amsAdJsonStr, in no set order.
  @Override
  public List<DownloadItem> getAdTasks() {
    // A row passes only if amsAdJsonStr is both non-NULL and unequal to the empty string. A NULL
    // value fails the first test and an empty string fails the second.
    final String _sql = "SELECT * from download where amsAdJsonStr IS NOT NULL and amsAdJsonStr != ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Opens the cursor without copying it, like the other reads.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBetaSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "betaSubStatus");
      final int _cursorIndexOfIsBeta = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeta");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfApkName = CursorUtil.getColumnIndexOrThrow(_cursor, "apkName");
      final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfReceivedLength = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedLength");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfAutostop = CursorUtil.getColumnIndexOrThrow(_cursor, "autostop");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfLastActionTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActionTimestamp");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfFailedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "failedReason");
      final int _cursorIndexOfFromWelfare = CursorUtil.getColumnIndexOrThrow(_cursor, "fromWelfare");
      final int _cursorIndexOfHalleyFailCode = CursorUtil.getColumnIndexOrThrow(_cursor, "halleyFailCode");
      final int _cursorIndexOfFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "failCount");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfRc = CursorUtil.getColumnIndexOrThrow(_cursor, "rc");
      final int _cursorIndexOfApkId = CursorUtil.getColumnIndexOrThrow(_cursor, "apkId");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfSourceStack = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceStack");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfCardPos = CursorUtil.getColumnIndexOrThrow(_cursor, "cardPos");
      final int _cursorIndexOfAppSource = CursorUtil.getColumnIndexOrThrow(_cursor, "appSource");
      final int _cursorIndexOfDownType = CursorUtil.getColumnIndexOrThrow(_cursor, "downType");
      final int _cursorIndexOfAlgo = CursorUtil.getColumnIndexOrThrow(_cursor, "algo");
      final int _cursorIndexOfAlgoVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "algoVersion");
      final int _cursorIndexOfOldVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVersionCode");
      final int _cursorIndexOfOldVerifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVerifyType");
      final int _cursorIndexOfOldVerifyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVerifyCode");
      final int _cursorIndexOfOldFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "oldFileSize");
      final int _cursorIndexOfNewVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "newVersionCode");
      final int _cursorIndexOfNewVerifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "newVerifyType");
      final int _cursorIndexOfNewVerifyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "newVerifyCode");
      final int _cursorIndexOfNewFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "newFileSize");
      final int _cursorIndexOfDiffFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "diffFileSize");
      final int _cursorIndexOfDiffApkUr = CursorUtil.getColumnIndexOrThrow(_cursor, "diffApkUr");
      final int _cursorIndexOfDiffVerifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "diffVerifyType");
      final int _cursorIndexOfDiffVerifyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "diffVerifyCode");
      final int _cursorIndexOfPatchPath = CursorUtil.getColumnIndexOrThrow(_cursor, "patchPath");
      final int _cursorIndexOfOldApkPath = CursorUtil.getColumnIndexOrThrow(_cursor, "oldApkPath");
      final int _cursorIndexOfNewApkPath = CursorUtil.getColumnIndexOrThrow(_cursor, "newApkPath");
      final int _cursorIndexOfShowAdFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "showAdFlag");
      final int _cursorIndexOfIsYybAd = CursorUtil.getColumnIndexOrThrow(_cursor, "isYybAd");
      final int _cursorIndexOfAmsAdJsonStr = CursorUtil.getColumnIndexOrThrow(_cursor, "amsAdJsonStr");
      final int _cursorIndexOfIconUri = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUri");
      // Sized to the number of rows that passed the amsAdJsonStr filter.
      final List<DownloadItem> _result = new ArrayList<DownloadItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadItem _item;
        _item = new DownloadItem();
        final int _tmpId;
        // The id is read into a temporary and set through setId, just as in getAllTasks.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPkgName;
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _tmpPkgName = null;
        } else {
          _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        _item.pkgName = _tmpPkgName;
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.status = _tmpStatus;
        final int _tmpBetaSubStatus;
        _tmpBetaSubStatus = _cursor.getInt(_cursorIndexOfBetaSubStatus);
        _item.betaSubStatus = _tmpBetaSubStatus;
        final int _tmpIsBeta;
        _tmpIsBeta = _cursor.getInt(_cursorIndexOfIsBeta);
        _item.isBeta = _tmpIsBeta;
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _item.progress = _tmpProgress;
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _item.path = _tmpPath;
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.url = _tmpUrl;
        final String _tmpApkName;
        if (_cursor.isNull(_cursorIndexOfApkName)) {
          _tmpApkName = null;
        } else {
          _tmpApkName = _cursor.getString(_cursorIndexOfApkName);
        }
        _item.apkName = _tmpApkName;
        final int _tmpExternal;
        _tmpExternal = _cursor.getInt(_cursorIndexOfExternal);
        _item.external = _tmpExternal;
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.appName = _tmpAppName;
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        _item.iconUrl = _tmpIconUrl;
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.version = _tmpVersion;
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        _item.size = _tmpSize;
        final long _tmpSpeed;
        _tmpSpeed = _cursor.getLong(_cursorIndexOfSpeed);
        _item.speed = _tmpSpeed;
        final long _tmpReceivedLength;
        _tmpReceivedLength = _cursor.getLong(_cursorIndexOfReceivedLength);
        _item.receivedLength = _tmpReceivedLength;
        final int _tmpAllow;
        _tmpAllow = _cursor.getInt(_cursorIndexOfAllow);
        _item.allow = _tmpAllow;
        final int _tmpAutostop;
        _tmpAutostop = _cursor.getInt(_cursorIndexOfAutostop);
        _item.autostop = _tmpAutostop;
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _item.versionCode = _tmpVersionCode;
        final long _tmpLastActionTimestamp;
        _tmpLastActionTimestamp = _cursor.getLong(_cursorIndexOfLastActionTimestamp);
        _item.lastActionTimestamp = _tmpLastActionTimestamp;
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        _item.channelId = _tmpChannelId;
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.appId = _tmpAppId;
        final int _tmpFailedReason;
        _tmpFailedReason = _cursor.getInt(_cursorIndexOfFailedReason);
        _item.failedReason = _tmpFailedReason;
        final int _tmpFromWelfare;
        _tmpFromWelfare = _cursor.getInt(_cursorIndexOfFromWelfare);
        _item.fromWelfare = _tmpFromWelfare;
        final int _tmpHalleyFailCode;
        _tmpHalleyFailCode = _cursor.getInt(_cursorIndexOfHalleyFailCode);
        _item.halleyFailCode = _tmpHalleyFailCode;
        final int _tmpFailCount;
        _tmpFailCount = _cursor.getInt(_cursorIndexOfFailCount);
        _item.failCount = _tmpFailCount;
        final int _tmpReason;
        _tmpReason = _cursor.getInt(_cursorIndexOfReason);
        _item.reason = _tmpReason;
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        // md5 is mapped like every other text column: NULL stays null and any other value is
        // copied as it is.
        _item.md5 = _tmpMd5;
        final String _tmpRc;
        if (_cursor.isNull(_cursorIndexOfRc)) {
          _tmpRc = null;
        } else {
          _tmpRc = _cursor.getString(_cursorIndexOfRc);
        }
        _item.rc = _tmpRc;
        final String _tmpApkId;
        if (_cursor.isNull(_cursorIndexOfApkId)) {
          _tmpApkId = null;
        } else {
          _tmpApkId = _cursor.getString(_cursorIndexOfApkId);
        }
        _item.apkId = _tmpApkId;
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.source = _tmpSource;
        final String _tmpSourceStack;
        if (_cursor.isNull(_cursorIndexOfSourceStack)) {
          _tmpSourceStack = null;
        } else {
          _tmpSourceStack = _cursor.getString(_cursorIndexOfSourceStack);
        }
        _item.sourceStack = _tmpSourceStack;
        final String _tmpCardId;
        if (_cursor.isNull(_cursorIndexOfCardId)) {
          _tmpCardId = null;
        } else {
          _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
        }
        _item.cardId = _tmpCardId;
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.position = _tmpPosition;
        final int _tmpCardPos;
        _tmpCardPos = _cursor.getInt(_cursorIndexOfCardPos);
        _item.cardPos = _tmpCardPos;
        final String _tmpAppSource;
        if (_cursor.isNull(_cursorIndexOfAppSource)) {
          _tmpAppSource = null;
        } else {
          _tmpAppSource = _cursor.getString(_cursorIndexOfAppSource);
        }
        _item.appSource = _tmpAppSource;
        final int _tmpDownType;
        _tmpDownType = _cursor.getInt(_cursorIndexOfDownType);
        _item.downType = _tmpDownType;
        final String _tmpAlgo;
        if (_cursor.isNull(_cursorIndexOfAlgo)) {
          _tmpAlgo = null;
        } else {
          _tmpAlgo = _cursor.getString(_cursorIndexOfAlgo);
        }
        _item.algo = _tmpAlgo;
        final int _tmpAlgoVersion;
        _tmpAlgoVersion = _cursor.getInt(_cursorIndexOfAlgoVersion);
        _item.algoVersion = _tmpAlgoVersion;
        final int _tmpOldVersionCode;
        _tmpOldVersionCode = _cursor.getInt(_cursorIndexOfOldVersionCode);
        _item.oldVersionCode = _tmpOldVersionCode;
        final int _tmpOldVerifyType;
        _tmpOldVerifyType = _cursor.getInt(_cursorIndexOfOldVerifyType);
        _item.oldVerifyType = _tmpOldVerifyType;
        final String _tmpOldVerifyCode;
        if (_cursor.isNull(_cursorIndexOfOldVerifyCode)) {
          _tmpOldVerifyCode = null;
        } else {
          _tmpOldVerifyCode = _cursor.getString(_cursorIndexOfOldVerifyCode);
        }
        _item.oldVerifyCode = _tmpOldVerifyCode;
        final long _tmpOldFileSize;
        _tmpOldFileSize = _cursor.getLong(_cursorIndexOfOldFileSize);
        _item.oldFileSize = _tmpOldFileSize;
        final int _tmpNewVersionCode;
        _tmpNewVersionCode = _cursor.getInt(_cursorIndexOfNewVersionCode);
        _item.newVersionCode = _tmpNewVersionCode;
        final int _tmpNewVerifyType;
        _tmpNewVerifyType = _cursor.getInt(_cursorIndexOfNewVerifyType);
        _item.newVerifyType = _tmpNewVerifyType;
        final String _tmpNewVerifyCode;
        if (_cursor.isNull(_cursorIndexOfNewVerifyCode)) {
          _tmpNewVerifyCode = null;
        } else {
          _tmpNewVerifyCode = _cursor.getString(_cursorIndexOfNewVerifyCode);
        }
        _item.newVerifyCode = _tmpNewVerifyCode;
        final long _tmpNewFileSize;
        _tmpNewFileSize = _cursor.getLong(_cursorIndexOfNewFileSize);
        _item.newFileSize = _tmpNewFileSize;
        final long _tmpDiffFileSize;
        _tmpDiffFileSize = _cursor.getLong(_cursorIndexOfDiffFileSize);
        _item.diffFileSize = _tmpDiffFileSize;
        final String _tmpDiffApkUr;
        if (_cursor.isNull(_cursorIndexOfDiffApkUr)) {
          _tmpDiffApkUr = null;
        } else {
          _tmpDiffApkUr = _cursor.getString(_cursorIndexOfDiffApkUr);
        }
        _item.diffApkUr = _tmpDiffApkUr;
        final int _tmpDiffVerifyType;
        _tmpDiffVerifyType = _cursor.getInt(_cursorIndexOfDiffVerifyType);
        _item.diffVerifyType = _tmpDiffVerifyType;
        final String _tmpDiffVerifyCode;
        if (_cursor.isNull(_cursorIndexOfDiffVerifyCode)) {
          _tmpDiffVerifyCode = null;
        } else {
          _tmpDiffVerifyCode = _cursor.getString(_cursorIndexOfDiffVerifyCode);
        }
        _item.diffVerifyCode = _tmpDiffVerifyCode;
        final String _tmpPatchPath;
        if (_cursor.isNull(_cursorIndexOfPatchPath)) {
          _tmpPatchPath = null;
        } else {
          _tmpPatchPath = _cursor.getString(_cursorIndexOfPatchPath);
        }
        _item.patchPath = _tmpPatchPath;
        final String _tmpOldApkPath;
        if (_cursor.isNull(_cursorIndexOfOldApkPath)) {
          _tmpOldApkPath = null;
        } else {
          _tmpOldApkPath = _cursor.getString(_cursorIndexOfOldApkPath);
        }
        _item.oldApkPath = _tmpOldApkPath;
        final String _tmpNewApkPath;
        if (_cursor.isNull(_cursorIndexOfNewApkPath)) {
          _tmpNewApkPath = null;
        } else {
          _tmpNewApkPath = _cursor.getString(_cursorIndexOfNewApkPath);
        }
        _item.newApkPath = _tmpNewApkPath;
        final int _tmpShowAdFlag;
        _tmpShowAdFlag = _cursor.getInt(_cursorIndexOfShowAdFlag);
        _item.showAdFlag = _tmpShowAdFlag;
        final int _tmpIsYybAd;
        _tmpIsYybAd = _cursor.getInt(_cursorIndexOfIsYybAd);
        _item.isYybAd = _tmpIsYybAd;
        final String _tmpAmsAdJsonStr;
        if (_cursor.isNull(_cursorIndexOfAmsAdJsonStr)) {
          _tmpAmsAdJsonStr = null;
        } else {
          // Because of the WHERE clause this branch is the one taken for every row here, so
          // amsAdJsonStr is never null in the returned items.
          _tmpAmsAdJsonStr = _cursor.getString(_cursorIndexOfAmsAdJsonStr);
        }
        _item.amsAdJsonStr = _tmpAmsAdJsonStr;
        final String _tmpIconUri;
        if (_cursor.isNull(_cursorIndexOfIconUri)) {
          _tmpIconUri = null;
        } else {
          _tmpIconUri = _cursor.getString(_cursorIndexOfIconUri);
        }
        _item.iconUri = _tmpIconUri;
        _result.add(_item);
      }
      // An empty list means no row holds non-empty ad data.
      return _result;
    } finally {
      // Releases the cursor and the pooled query on every path, including an exception during
      // mapping.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a single download record by task ID, reading each column of the result row
  // into a DownloadItem.
  @Override
  public DownloadItem getAdByTaskId(final String taskId) {
    // Matches apkId with LIKE rather than =. SQLite's LIKE ignores ASCII letter case and treats %
    // and _ in taskId as wildcards, so "ab_1" matches "AB_1" and also "abX1".
    final String _sql = "SELECT * from download where apkId like ?";
    // One argument slot for the taskId bound below; slots are counted from 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null taskId binds SQL NULL. apkId LIKE NULL is never true, so no row matches and the
    // method returns null.
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    __db.assertNotSuspendingTransaction();
    // Opens the cursor without copying, even though at most one row is read from it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBetaSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "betaSubStatus");
      final int _cursorIndexOfIsBeta = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeta");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfApkName = CursorUtil.getColumnIndexOrThrow(_cursor, "apkName");
      final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfReceivedLength = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedLength");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfAutostop = CursorUtil.getColumnIndexOrThrow(_cursor, "autostop");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfLastActionTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActionTimestamp");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfFailedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "failedReason");
      final int _cursorIndexOfFromWelfare = CursorUtil.getColumnIndexOrThrow(_cursor, "fromWelfare");
      final int _cursorIndexOfHalleyFailCode = CursorUtil.getColumnIndexOrThrow(_cursor, "halleyFailCode");
      final int _cursorIndexOfFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "failCount");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfRc = CursorUtil.getColumnIndexOrThrow(_cursor, "rc");
      final int _cursorIndexOfApkId = CursorUtil.getColumnIndexOrThrow(_cursor, "apkId");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfSourceStack = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceStack");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfCardPos = CursorUtil.getColumnIndexOrThrow(_cursor, "cardPos");
      final int _cursorIndexOfAppSource = CursorUtil.getColumnIndexOrThrow(_cursor, "appSource");
      final int _cursorIndexOfDownType = CursorUtil.getColumnIndexOrThrow(_cursor, "downType");
      final int _cursorIndexOfAlgo = CursorUtil.getColumnIndexOrThrow(_cursor, "algo");
      final int _cursorIndexOfAlgoVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "algoVersion");
      final int _cursorIndexOfOldVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVersionCode");
      final int _cursorIndexOfOldVerifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVerifyType");
      final int _cursorIndexOfOldVerifyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVerifyCode");
      final int _cursorIndexOfOldFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "oldFileSize");
      final int _cursorIndexOfNewVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "newVersionCode");
      final int _cursorIndexOfNewVerifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "newVerifyType");
      final int _cursorIndexOfNewVerifyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "newVerifyCode");
      final int _cursorIndexOfNewFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "newFileSize");
      final int _cursorIndexOfDiffFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "diffFileSize");
      final int _cursorIndexOfDiffApkUr = CursorUtil.getColumnIndexOrThrow(_cursor, "diffApkUr");
      final int _cursorIndexOfDiffVerifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "diffVerifyType");
      final int _cursorIndexOfDiffVerifyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "diffVerifyCode");
      final int _cursorIndexOfPatchPath = CursorUtil.getColumnIndexOrThrow(_cursor, "patchPath");
      final int _cursorIndexOfOldApkPath = CursorUtil.getColumnIndexOrThrow(_cursor, "oldApkPath");
      final int _cursorIndexOfNewApkPath = CursorUtil.getColumnIndexOrThrow(_cursor, "newApkPath");
      final int _cursorIndexOfShowAdFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "showAdFlag");
      final int _cursorIndexOfIsYybAd = CursorUtil.getColumnIndexOrThrow(_cursor, "isYybAd");
      final int _cursorIndexOfAmsAdJsonStr = CursorUtil.getColumnIndexOrThrow(_cursor, "amsAdJsonStr");
      final int _cursorIndexOfIconUri = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUri");
      // The result stays null unless a first row exists.
      final DownloadItem _result;
      // Only the first matching row is mapped. With no ORDER BY, which row comes first when
      // several match is unspecified.
      if(_cursor.moveToFirst()) {
        _result = new DownloadItem();
        // setId gets the int id straight from the cursor, with no temporary.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _result.pkgName = null;
        } else {
          _result.pkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.betaSubStatus = _cursor.getInt(_cursorIndexOfBetaSubStatus);
        _result.isBeta = _cursor.getInt(_cursorIndexOfIsBeta);
        _result.progress = _cursor.getInt(_cursorIndexOfProgress);
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _result.path = null;
        } else {
          _result.path = _cursor.getString(_cursorIndexOfPath);
        }
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _result.url = null;
        } else {
          _result.url = _cursor.getString(_cursorIndexOfUrl);
        }
        if (_cursor.isNull(_cursorIndexOfApkName)) {
          _result.apkName = null;
        } else {
          _result.apkName = _cursor.getString(_cursorIndexOfApkName);
        }
        _result.external = _cursor.getInt(_cursorIndexOfExternal);
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _result.appName = null;
        } else {
          _result.appName = _cursor.getString(_cursorIndexOfAppName);
        }
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _result.iconUrl = null;
        } else {
          _result.iconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _result.version = null;
        } else {
          _result.version = _cursor.getString(_cursorIndexOfVersion);
        }
        _result.size = _cursor.getLong(_cursorIndexOfSize);
        _result.speed = _cursor.getLong(_cursorIndexOfSpeed);
        _result.receivedLength = _cursor.getLong(_cursorIndexOfReceivedLength);
        _result.allow = _cursor.getInt(_cursorIndexOfAllow);
        _result.autostop = _cursor.getInt(_cursorIndexOfAutostop);
        _result.versionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _result.lastActionTimestamp = _cursor.getLong(_cursorIndexOfLastActionTimestamp);
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _result.channelId = null;
        } else {
          _result.channelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _result.appId = null;
        } else {
          _result.appId = _cursor.getString(_cursorIndexOfAppId);
        }
        _result.failedReason = _cursor.getInt(_cursorIndexOfFailedReason);
        _result.fromWelfare = _cursor.getInt(_cursorIndexOfFromWelfare);
        _result.halleyFailCode = _cursor.getInt(_cursorIndexOfHalleyFailCode);
        _result.failCount = _cursor.getInt(_cursorIndexOfFailCount);
        _result.reason = _cursor.getInt(_cursorIndexOfReason);
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _result.md5 = null;
        } else {
          _result.md5 = _cursor.getString(_cursorIndexOfMd5);
        }
        if (_cursor.isNull(_cursorIndexOfRc)) {
          _result.rc = null;
        } else {
          _result.rc = _cursor.getString(_cursorIndexOfRc);
        }
        // apkId is copied back as stored, which may differ in letter case from the taskId that
        // matched it.
        if (_cursor.isNull(_cursorIndexOfApkId)) {
          _result.apkId = null;
        } else {
          _result.apkId = _cursor.getString(_cursorIndexOfApkId);
        }
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _result.source = null;
        } else {
          _result.source = _cursor.getString(_cursorIndexOfSource);
        }
        if (_cursor.isNull(_cursorIndexOfSourceStack)) {
          _result.sourceStack = null;
        } else {
          _result.sourceStack = _cursor.getString(_cursorIndexOfSourceStack);
        }
        if (_cursor.isNull(_cursorIndexOfCardId)) {
          _result.cardId = null;
        } else {
          _result.cardId = _cursor.getString(_cursorIndexOfCardId);
        }
        _result.position = _cursor.getInt(_cursorIndexOfPosition);
        _result.cardPos = _cursor.getInt(_cursorIndexOfCardPos);
        if (_cursor.isNull(_cursorIndexOfAppSource)) {
          _result.appSource = null;
        } else {
          _result.appSource = _cursor.getString(_cursorIndexOfAppSource);
        }
        _result.downType = _cursor.getInt(_cursorIndexOfDownType);
        if (_cursor.isNull(_cursorIndexOfAlgo)) {
          _result.algo = null;
        } else {
          _result.algo = _cursor.getString(_cursorIndexOfAlgo);
        }
        _result.algoVersion = _cursor.getInt(_cursorIndexOfAlgoVersion);
        _result.oldVersionCode = _cursor.getInt(_cursorIndexOfOldVersionCode);
        _result.oldVerifyType = _cursor.getInt(_cursorIndexOfOldVerifyType);
        if (_cursor.isNull(_cursorIndexOfOldVerifyCode)) {
          _result.oldVerifyCode = null;
        } else {
          _result.oldVerifyCode = _cursor.getString(_cursorIndexOfOldVerifyCode);
        }
        _result.oldFileSize = _cursor.getLong(_cursorIndexOfOldFileSize);
        _result.newVersionCode = _cursor.getInt(_cursorIndexOfNewVersionCode);
        _result.newVerifyType = _cursor.getInt(_cursorIndexOfNewVerifyType);
        if (_cursor.isNull(_cursorIndexOfNewVerifyCode)) {
          _result.newVerifyCode = null;
        } else {
          _result.newVerifyCode = _cursor.getString(_cursorIndexOfNewVerifyCode);
        }
        _result.newFileSize = _cursor.getLong(_cursorIndexOfNewFileSize);
        _result.diffFileSize = _cursor.getLong(_cursorIndexOfDiffFileSize);
        if (_cursor.isNull(_cursorIndexOfDiffApkUr)) {
          _result.diffApkUr = null;
        } else {
          _result.diffApkUr = _cursor.getString(_cursorIndexOfDiffApkUr);
        }
        _result.diffVerifyType = _cursor.getInt(_cursorIndexOfDiffVerifyType);
        if (_cursor.isNull(_cursorIndexOfDiffVerifyCode)) {
          _result.diffVerifyCode = null;
        } else {
          _result.diffVerifyCode = _cursor.getString(_cursorIndexOfDiffVerifyCode);
        }
        if (_cursor.isNull(_cursorIndexOfPatchPath)) {
          _result.patchPath = null;
        } else {
          _result.patchPath = _cursor.getString(_cursorIndexOfPatchPath);
        }
        if (_cursor.isNull(_cursorIndexOfOldApkPath)) {
          _result.oldApkPath = null;
        } else {
          _result.oldApkPath = _cursor.getString(_cursorIndexOfOldApkPath);
        }
        if (_cursor.isNull(_cursorIndexOfNewApkPath)) {
          _result.newApkPath = null;
        } else {
          _result.newApkPath = _cursor.getString(_cursorIndexOfNewApkPath);
        }
        _result.showAdFlag = _cursor.getInt(_cursorIndexOfShowAdFlag);
        _result.isYybAd = _cursor.getInt(_cursorIndexOfIsYybAd);
        if (_cursor.isNull(_cursorIndexOfAmsAdJsonStr)) {
          _result.amsAdJsonStr = null;
        } else {
          _result.amsAdJsonStr = _cursor.getString(_cursorIndexOfAmsAdJsonStr);
        }
        if (_cursor.isNull(_cursorIndexOfIconUri)) {
          _result.iconUri = null;
        } else {
          _result.iconUri = _cursor.getString(_cursorIndexOfIconUri);
        }
      } else {
        // No matching row: the caller gets null rather than an empty item.
        _result = null;
      }
      // Returns either one fully mapped item or null; the cursor is closed in finally either way.
      return _result;
    } finally {
      // Closing here covers every path, including an exception from the column lookups above.
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the download tasks that are allowed to run and maps each row to a DownloadItem.
  @Override
  public List<DownloadItem> getTrafficDownloadTasks() {
    // allow = 1 is the only filter, so rows of any status with allow set to 1 are returned, unlike
    // the status-bounded queries further down.
    final String _sql = "SELECT * from download where allow = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same column lookups again; a missing column throws before any rows are read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBetaSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "betaSubStatus");
      final int _cursorIndexOfIsBeta = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeta");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfApkName = CursorUtil.getColumnIndexOrThrow(_cursor, "apkName");
      final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfReceivedLength = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedLength");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfAutostop = CursorUtil.getColumnIndexOrThrow(_cursor, "autostop");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfLastActionTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActionTimestamp");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfFailedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "failedReason");
      final int _cursorIndexOfFromWelfare = CursorUtil.getColumnIndexOrThrow(_cursor, "fromWelfare");
      final int _cursorIndexOfHalleyFailCode = CursorUtil.getColumnIndexOrThrow(_cursor, "halleyFailCode");
      final int _cursorIndexOfFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "failCount");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfRc = CursorUtil.getColumnIndexOrThrow(_cursor, "rc");
      final int _cursorIndexOfApkId = CursorUtil.getColumnIndexOrThrow(_cursor, "apkId");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfSourceStack = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceStack");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfCardPos = CursorUtil.getColumnIndexOrThrow(_cursor, "cardPos");
      final int _cursorIndexOfAppSource = CursorUtil.getColumnIndexOrThrow(_cursor, "appSource");
      final int _cursorIndexOfDownType = CursorUtil.getColumnIndexOrThrow(_cursor, "downType");
      final int _cursorIndexOfAlgo = CursorUtil.getColumnIndexOrThrow(_cursor, "algo");
      final int _cursorIndexOfAlgoVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "algoVersion");
      final int _cursorIndexOfOldVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVersionCode");
      final int _cursorIndexOfOldVerifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVerifyType");
      final int _cursorIndexOfOldVerifyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVerifyCode");
      final int _cursorIndexOfOldFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "oldFileSize");
      final int _cursorIndexOfNewVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "newVersionCode");
      final int _cursorIndexOfNewVerifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "newVerifyType");
      final int _cursorIndexOfNewVerifyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "newVerifyCode");
      final int _cursorIndexOfNewFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "newFileSize");
      final int _cursorIndexOfDiffFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "diffFileSize");
      final int _cursorIndexOfDiffApkUr = CursorUtil.getColumnIndexOrThrow(_cursor, "diffApkUr");
      final int _cursorIndexOfDiffVerifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "diffVerifyType");
      final int _cursorIndexOfDiffVerifyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "diffVerifyCode");
      final int _cursorIndexOfPatchPath = CursorUtil.getColumnIndexOrThrow(_cursor, "patchPath");
      final int _cursorIndexOfOldApkPath = CursorUtil.getColumnIndexOrThrow(_cursor, "oldApkPath");
      final int _cursorIndexOfNewApkPath = CursorUtil.getColumnIndexOrThrow(_cursor, "newApkPath");
      final int _cursorIndexOfShowAdFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "showAdFlag");
      final int _cursorIndexOfIsYybAd = CursorUtil.getColumnIndexOrThrow(_cursor, "isYybAd");
      final int _cursorIndexOfAmsAdJsonStr = CursorUtil.getColumnIndexOrThrow(_cursor, "amsAdJsonStr");
      final int _cursorIndexOfIconUri = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUri");
      // Sized to the number of rows with allow equal to 1.
      final List<DownloadItem> _result = new ArrayList<DownloadItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadItem _item;
        _item = new DownloadItem();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _item.pkgName = null;
        } else {
          _item.pkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.betaSubStatus = _cursor.getInt(_cursorIndexOfBetaSubStatus);
        _item.isBeta = _cursor.getInt(_cursorIndexOfIsBeta);
        _item.progress = _cursor.getInt(_cursorIndexOfProgress);
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _item.path = null;
        } else {
          _item.path = _cursor.getString(_cursorIndexOfPath);
        }
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item.url = null;
        } else {
          _item.url = _cursor.getString(_cursorIndexOfUrl);
        }
        if (_cursor.isNull(_cursorIndexOfApkName)) {
          _item.apkName = null;
        } else {
          _item.apkName = _cursor.getString(_cursorIndexOfApkName);
        }
        _item.external = _cursor.getInt(_cursorIndexOfExternal);
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _item.appName = null;
        } else {
          _item.appName = _cursor.getString(_cursorIndexOfAppName);
        }
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _item.iconUrl = null;
        } else {
          _item.iconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _item.version = null;
        } else {
          _item.version = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.size = _cursor.getLong(_cursorIndexOfSize);
        _item.speed = _cursor.getLong(_cursorIndexOfSpeed);
        _item.receivedLength = _cursor.getLong(_cursorIndexOfReceivedLength);
        // allow reads back as 1 for every row returned here.
        _item.allow = _cursor.getInt(_cursorIndexOfAllow);
        _item.autostop = _cursor.getInt(_cursorIndexOfAutostop);
        _item.versionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _item.lastActionTimestamp = _cursor.getLong(_cursorIndexOfLastActionTimestamp);
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _item.channelId = null;
        } else {
          _item.channelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _item.appId = null;
        } else {
          _item.appId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.failedReason = _cursor.getInt(_cursorIndexOfFailedReason);
        _item.fromWelfare = _cursor.getInt(_cursorIndexOfFromWelfare);
        _item.halleyFailCode = _cursor.getInt(_cursorIndexOfHalleyFailCode);
        _item.failCount = _cursor.getInt(_cursorIndexOfFailCount);
        _item.reason = _cursor.getInt(_cursorIndexOfReason);
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _item.md5 = null;
        } else {
          _item.md5 = _cursor.getString(_cursorIndexOfMd5);
        }
        if (_cursor.isNull(_cursorIndexOfRc)) {
          _item.rc = null;
        } else {
          _item.rc = _cursor.getString(_cursorIndexOfRc);
        }
        if (_cursor.isNull(_cursorIndexOfApkId)) {
          _item.apkId = null;
        } else {
          _item.apkId = _cursor.getString(_cursorIndexOfApkId);
        }
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _item.source = null;
        } else {
          _item.source = _cursor.getString(_cursorIndexOfSource);
        }
        if (_cursor.isNull(_cursorIndexOfSourceStack)) {
          _item.sourceStack = null;
        } else {
          _item.sourceStack = _cursor.getString(_cursorIndexOfSourceStack);
        }
        if (_cursor.isNull(_cursorIndexOfCardId)) {
          _item.cardId = null;
        } else {
          _item.cardId = _cursor.getString(_cursorIndexOfCardId);
        }
        _item.position = _cursor.getInt(_cursorIndexOfPosition);
        _item.cardPos = _cursor.getInt(_cursorIndexOfCardPos);
        if (_cursor.isNull(_cursorIndexOfAppSource)) {
          _item.appSource = null;
        } else {
          _item.appSource = _cursor.getString(_cursorIndexOfAppSource);
        }
        _item.downType = _cursor.getInt(_cursorIndexOfDownType);
        if (_cursor.isNull(_cursorIndexOfAlgo)) {
          _item.algo = null;
        } else {
          _item.algo = _cursor.getString(_cursorIndexOfAlgo);
        }
        _item.algoVersion = _cursor.getInt(_cursorIndexOfAlgoVersion);
        _item.oldVersionCode = _cursor.getInt(_cursorIndexOfOldVersionCode);
        _item.oldVerifyType = _cursor.getInt(_cursorIndexOfOldVerifyType);
        if (_cursor.isNull(_cursorIndexOfOldVerifyCode)) {
          _item.oldVerifyCode = null;
        } else {
          _item.oldVerifyCode = _cursor.getString(_cursorIndexOfOldVerifyCode);
        }
        _item.oldFileSize = _cursor.getLong(_cursorIndexOfOldFileSize);
        _item.newVersionCode = _cursor.getInt(_cursorIndexOfNewVersionCode);
        _item.newVerifyType = _cursor.getInt(_cursorIndexOfNewVerifyType);
        if (_cursor.isNull(_cursorIndexOfNewVerifyCode)) {
          _item.newVerifyCode = null;
        } else {
          _item.newVerifyCode = _cursor.getString(_cursorIndexOfNewVerifyCode);
        }
        _item.newFileSize = _cursor.getLong(_cursorIndexOfNewFileSize);
        _item.diffFileSize = _cursor.getLong(_cursorIndexOfDiffFileSize);
        if (_cursor.isNull(_cursorIndexOfDiffApkUr)) {
          _item.diffApkUr = null;
        } else {
          _item.diffApkUr = _cursor.getString(_cursorIndexOfDiffApkUr);
        }
        _item.diffVerifyType = _cursor.getInt(_cursorIndexOfDiffVerifyType);
        if (_cursor.isNull(_cursorIndexOfDiffVerifyCode)) {
          _item.diffVerifyCode = null;
        } else {
          _item.diffVerifyCode = _cursor.getString(_cursorIndexOfDiffVerifyCode);
        }
        if (_cursor.isNull(_cursorIndexOfPatchPath)) {
          _item.patchPath = null;
        } else {
          _item.patchPath = _cursor.getString(_cursorIndexOfPatchPath);
        }
        if (_cursor.isNull(_cursorIndexOfOldApkPath)) {
          _item.oldApkPath = null;
        } else {
          _item.oldApkPath = _cursor.getString(_cursorIndexOfOldApkPath);
        }
        if (_cursor.isNull(_cursorIndexOfNewApkPath)) {
          _item.newApkPath = null;
        } else {
          _item.newApkPath = _cursor.getString(_cursorIndexOfNewApkPath);
        }
        _item.showAdFlag = _cursor.getInt(_cursorIndexOfShowAdFlag);
        _item.isYybAd = _cursor.getInt(_cursorIndexOfIsYybAd);
        if (_cursor.isNull(_cursorIndexOfAmsAdJsonStr)) {
          _item.amsAdJsonStr = null;
        } else {
          _item.amsAdJsonStr = _cursor.getString(_cursorIndexOfAmsAdJsonStr);
        }
        if (_cursor.isNull(_cursorIndexOfIconUri)) {
          _item.iconUri = null;
        } else {
          _item.iconUri = _cursor.getString(_cursorIndexOfIconUri);
        }
        _result.add(_item);
      }
      // An empty list means no row has allow equal to 1.
      return _result;
    } finally {
      // Cursor and query are released whatever happens in the loop.
      _cursor.close();
      _statement.release();
    }
  }

    @Override
    public List<DownloadItem> getNoTrafficDownloadTasks() {
        // allow = 0 with status strictly between 15 and 21, which admits 16, 17, 18, 19 and 20.
        // For example, status 21 with allow 0 is left out, and so is status 17 with allow 1.
        final String _sql = "SELECT * from download where allow = 0 AND status > 15 AND status < 21";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // This method is indented differently, but its column lookups are identical to the
            // other reads.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfBetaSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "betaSubStatus");
            final int _cursorIndexOfIsBeta = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeta");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfApkName = CursorUtil.getColumnIndexOrThrow(_cursor, "apkName");
            final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
            final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
            final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
            final int _cursorIndexOfReceivedLength = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedLength");
            final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
            final int _cursorIndexOfAutostop = CursorUtil.getColumnIndexOrThrow(_cursor, "autostop");
            final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
            final int _cursorIndexOfLastActionTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActionTimestamp");
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
            final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
            final int _cursorIndexOfFailedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "failedReason");
            final int _cursorIndexOfFromWelfare = CursorUtil.getColumnIndexOrThrow(_cursor, "fromWelfare");
            final int _cursorIndexOfHalleyFailCode = CursorUtil.getColumnIndexOrThrow(_cursor, "halleyFailCode");
            final int _cursorIndexOfFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "failCount");
            final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
            final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
            final int _cursorIndexOfRc = CursorUtil.getColumnIndexOrThrow(_cursor, "rc");
            final int _cursorIndexOfApkId = CursorUtil.getColumnIndexOrThrow(_cursor, "apkId");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfSourceStack = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceStack");
            final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfCardPos = CursorUtil.getColumnIndexOrThrow(_cursor, "cardPos");
            final int _cursorIndexOfAppSource = CursorUtil.getColumnIndexOrThrow(_cursor, "appSource");
            final int _cursorIndexOfDownType = CursorUtil.getColumnIndexOrThrow(_cursor, "downType");
            final int _cursorIndexOfAlgo = CursorUtil.getColumnIndexOrThrow(_cursor, "algo");
            final int _cursorIndexOfAlgoVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "algoVersion");
            final int _cursorIndexOfOldVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVersionCode");
            final int _cursorIndexOfOldVerifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVerifyType");
            final int _cursorIndexOfOldVerifyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVerifyCode");
            final int _cursorIndexOfOldFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "oldFileSize");
            final int _cursorIndexOfNewVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "newVersionCode");
            final int _cursorIndexOfNewVerifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "newVerifyType");
            final int _cursorIndexOfNewVerifyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "newVerifyCode");
            final int _cursorIndexOfNewFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "newFileSize");
            final int _cursorIndexOfDiffFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "diffFileSize");
            final int _cursorIndexOfDiffApkUr = CursorUtil.getColumnIndexOrThrow(_cursor, "diffApkUr");
            final int _cursorIndexOfDiffVerifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "diffVerifyType");
            final int _cursorIndexOfDiffVerifyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "diffVerifyCode");
            final int _cursorIndexOfPatchPath = CursorUtil.getColumnIndexOrThrow(_cursor, "patchPath");
            final int _cursorIndexOfOldApkPath = CursorUtil.getColumnIndexOrThrow(_cursor, "oldApkPath");
            final int _cursorIndexOfNewApkPath = CursorUtil.getColumnIndexOrThrow(_cursor, "newApkPath");
            final int _cursorIndexOfShowAdFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "showAdFlag");
            final int _cursorIndexOfIsYybAd = CursorUtil.getColumnIndexOrThrow(_cursor, "isYybAd");
            final int _cursorIndexOfAmsAdJsonStr = CursorUtil.getColumnIndexOrThrow(_cursor, "amsAdJsonStr");
            final int _cursorIndexOfIconUri = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUri");
            // Sized to the number of rows that met both the allow test and the status test.
            final List<DownloadItem> _result = new ArrayList<DownloadItem>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DownloadItem _item;
                _item = new DownloadItem();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                if (_cursor.isNull(_cursorIndexOfPkgName)) {
                    _item.pkgName = null;
                } else {
                    _item.pkgName = _cursor.getString(_cursorIndexOfPkgName);
                }
                // Every status copied here is between 16 and 20 inclusive.
                _item.status = _cursor.getInt(_cursorIndexOfStatus);
                _item.betaSubStatus = _cursor.getInt(_cursorIndexOfBetaSubStatus);
                _item.isBeta = _cursor.getInt(_cursorIndexOfIsBeta);
                _item.progress = _cursor.getInt(_cursorIndexOfProgress);
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _item.path = null;
                } else {
                    _item.path = _cursor.getString(_cursorIndexOfPath);
                }
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _item.url = null;
                } else {
                    _item.url = _cursor.getString(_cursorIndexOfUrl);
                }
                if (_cursor.isNull(_cursorIndexOfApkName)) {
                    _item.apkName = null;
                } else {
                    _item.apkName = _cursor.getString(_cursorIndexOfApkName);
                }
                _item.external = _cursor.getInt(_cursorIndexOfExternal);
                if (_cursor.isNull(_cursorIndexOfAppName)) {
                    _item.appName = null;
                } else {
                    _item.appName = _cursor.getString(_cursorIndexOfAppName);
                }
                if (_cursor.isNull(_cursorIndexOfIconUrl)) {
                    _item.iconUrl = null;
                } else {
                    _item.iconUrl = _cursor.getString(_cursorIndexOfIconUrl);
                }
                if (_cursor.isNull(_cursorIndexOfVersion)) {
                    _item.version = null;
                } else {
                    _item.version = _cursor.getString(_cursorIndexOfVersion);
                }
                _item.size = _cursor.getLong(_cursorIndexOfSize);
                _item.speed = _cursor.getLong(_cursorIndexOfSpeed);
                _item.receivedLength = _cursor.getLong(_cursorIndexOfReceivedLength);
                // allow reads back as 0 for every row returned.
                _item.allow = _cursor.getInt(_cursorIndexOfAllow);
                _item.autostop = _cursor.getInt(_cursorIndexOfAutostop);
                _item.versionCode = _cursor.getInt(_cursorIndexOfVersionCode);
                _item.lastActionTimestamp = _cursor.getLong(_cursorIndexOfLastActionTimestamp);
                if (_cursor.isNull(_cursorIndexOfChannelId)) {
                    _item.channelId = null;
                } else {
                    _item.channelId = _cursor.getString(_cursorIndexOfChannelId);
                }
                if (_cursor.isNull(_cursorIndexOfAppId)) {
                    _item.appId = null;
                } else {
                    _item.appId = _cursor.getString(_cursorIndexOfAppId);
                }
                _item.failedReason = _cursor.getInt(_cursorIndexOfFailedReason);
                _item.fromWelfare = _cursor.getInt(_cursorIndexOfFromWelfare);
                _item.halleyFailCode = _cursor.getInt(_cursorIndexOfHalleyFailCode);
                _item.failCount = _cursor.getInt(_cursorIndexOfFailCount);
                _item.reason = _cursor.getInt(_cursorIndexOfReason);
                if (_cursor.isNull(_cursorIndexOfMd5)) {
                    _item.md5 = null;
                } else {
                    _item.md5 = _cursor.getString(_cursorIndexOfMd5);
                }
                if (_cursor.isNull(_cursorIndexOfRc)) {
                    _item.rc = null;
                } else {
                    _item.rc = _cursor.getString(_cursorIndexOfRc);
                }
                if (_cursor.isNull(_cursorIndexOfApkId)) {
                    _item.apkId = null;
                } else {
                    _item.apkId = _cursor.getString(_cursorIndexOfApkId);
                }
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _item.source = null;
                } else {
                    _item.source = _cursor.getString(_cursorIndexOfSource);
                }
                if (_cursor.isNull(_cursorIndexOfSourceStack)) {
                    _item.sourceStack = null;
                } else {
                    _item.sourceStack = _cursor.getString(_cursorIndexOfSourceStack);
                }
                if (_cursor.isNull(_cursorIndexOfCardId)) {
                    _item.cardId = null;
                } else {
                    _item.cardId = _cursor.getString(_cursorIndexOfCardId);
                }
                _item.position = _cursor.getInt(_cursorIndexOfPosition);
                _item.cardPos = _cursor.getInt(_cursorIndexOfCardPos);
                if (_cursor.isNull(_cursorIndexOfAppSource)) {
                    _item.appSource = null;
                } else {
                    _item.appSource = _cursor.getString(_cursorIndexOfAppSource);
                }
                _item.downType = _cursor.getInt(_cursorIndexOfDownType);
                if (_cursor.isNull(_cursorIndexOfAlgo)) {
                    _item.algo = null;
                } else {
                    _item.algo = _cursor.getString(_cursorIndexOfAlgo);
                }
                _item.algoVersion = _cursor.getInt(_cursorIndexOfAlgoVersion);
                _item.oldVersionCode = _cursor.getInt(_cursorIndexOfOldVersionCode);
                _item.oldVerifyType = _cursor.getInt(_cursorIndexOfOldVerifyType);
                if (_cursor.isNull(_cursorIndexOfOldVerifyCode)) {
                    _item.oldVerifyCode = null;
                } else {
                    _item.oldVerifyCode = _cursor.getString(_cursorIndexOfOldVerifyCode);
                }
                _item.oldFileSize = _cursor.getLong(_cursorIndexOfOldFileSize);
                _item.newVersionCode = _cursor.getInt(_cursorIndexOfNewVersionCode);
                _item.newVerifyType = _cursor.getInt(_cursorIndexOfNewVerifyType);
                if (_cursor.isNull(_cursorIndexOfNewVerifyCode)) {
                    _item.newVerifyCode = null;
                } else {
                    _item.newVerifyCode = _cursor.getString(_cursorIndexOfNewVerifyCode);
                }
                _item.newFileSize = _cursor.getLong(_cursorIndexOfNewFileSize);
                _item.diffFileSize = _cursor.getLong(_cursorIndexOfDiffFileSize);
                if (_cursor.isNull(_cursorIndexOfDiffApkUr)) {
                    _item.diffApkUr = null;
                } else {
                    _item.diffApkUr = _cursor.getString(_cursorIndexOfDiffApkUr);
                }
                _item.diffVerifyType = _cursor.getInt(_cursorIndexOfDiffVerifyType);
                if (_cursor.isNull(_cursorIndexOfDiffVerifyCode)) {
                    _item.diffVerifyCode = null;
                } else {
                    _item.diffVerifyCode = _cursor.getString(_cursorIndexOfDiffVerifyCode);
                }
                if (_cursor.isNull(_cursorIndexOfPatchPath)) {
                    _item.patchPath = null;
                } else {
                    _item.patchPath = _cursor.getString(_cursorIndexOfPatchPath);
                }
                if (_cursor.isNull(_cursorIndexOfOldApkPath)) {
                    _item.oldApkPath = null;
                } else {
                    _item.oldApkPath = _cursor.getString(_cursorIndexOfOldApkPath);
                }
                if (_cursor.isNull(_cursorIndexOfNewApkPath)) {
                    _item.newApkPath = null;
                } else {
                    _item.newApkPath = _cursor.getString(_cursorIndexOfNewApkPath);
                }
                _item.showAdFlag = _cursor.getInt(_cursorIndexOfShowAdFlag);
                _item.isYybAd = _cursor.getInt(_cursorIndexOfIsYybAd);
                if (_cursor.isNull(_cursorIndexOfAmsAdJsonStr)) {
                    _item.amsAdJsonStr = null;
                } else {
                    _item.amsAdJsonStr = _cursor.getString(_cursorIndexOfAmsAdJsonStr);
                }
                if (_cursor.isNull(_cursorIndexOfIconUri)) {
                    _item.iconUri = null;
                } else {
                    _item.iconUri = _cursor.getString(_cursorIndexOfIconUri);
                }
                _result.add(_item);
            }
            // An empty list means no row has allow 0 with status 16 to 20.
            return _result;
        } finally {
            // Same cleanup as the other reads: close the cursor, then return the query to the
            // pool.
            _cursor.close();
            _statement.release();
        }
    }

  @Override
  public List<DownloadItem> getNoStopTasks() {
    // Admits only status 21 or 20. Rows with status 20 also appear in getFailedTasks, so the two
    // lists can share items.
    final String _sql = "SELECT * from download where status = 21 OR status = 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per call.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBetaSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "betaSubStatus");
      final int _cursorIndexOfIsBeta = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeta");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfApkName = CursorUtil.getColumnIndexOrThrow(_cursor, "apkName");
      final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfReceivedLength = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedLength");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfAutostop = CursorUtil.getColumnIndexOrThrow(_cursor, "autostop");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfLastActionTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActionTimestamp");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfFailedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "failedReason");
      final int _cursorIndexOfFromWelfare = CursorUtil.getColumnIndexOrThrow(_cursor, "fromWelfare");
      final int _cursorIndexOfHalleyFailCode = CursorUtil.getColumnIndexOrThrow(_cursor, "halleyFailCode");
      final int _cursorIndexOfFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "failCount");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfRc = CursorUtil.getColumnIndexOrThrow(_cursor, "rc");
      final int _cursorIndexOfApkId = CursorUtil.getColumnIndexOrThrow(_cursor, "apkId");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfSourceStack = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceStack");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfCardPos = CursorUtil.getColumnIndexOrThrow(_cursor, "cardPos");
      final int _cursorIndexOfAppSource = CursorUtil.getColumnIndexOrThrow(_cursor, "appSource");
      final int _cursorIndexOfDownType = CursorUtil.getColumnIndexOrThrow(_cursor, "downType");
      final int _cursorIndexOfAlgo = CursorUtil.getColumnIndexOrThrow(_cursor, "algo");
      final int _cursorIndexOfAlgoVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "algoVersion");
      final int _cursorIndexOfOldVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVersionCode");
      final int _cursorIndexOfOldVerifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVerifyType");
      final int _cursorIndexOfOldVerifyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVerifyCode");
      final int _cursorIndexOfOldFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "oldFileSize");
      final int _cursorIndexOfNewVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "newVersionCode");
      final int _cursorIndexOfNewVerifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "newVerifyType");
      final int _cursorIndexOfNewVerifyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "newVerifyCode");
      final int _cursorIndexOfNewFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "newFileSize");
      final int _cursorIndexOfDiffFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "diffFileSize");
      final int _cursorIndexOfDiffApkUr = CursorUtil.getColumnIndexOrThrow(_cursor, "diffApkUr");
      final int _cursorIndexOfDiffVerifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "diffVerifyType");
      final int _cursorIndexOfDiffVerifyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "diffVerifyCode");
      final int _cursorIndexOfPatchPath = CursorUtil.getColumnIndexOrThrow(_cursor, "patchPath");
      final int _cursorIndexOfOldApkPath = CursorUtil.getColumnIndexOrThrow(_cursor, "oldApkPath");
      final int _cursorIndexOfNewApkPath = CursorUtil.getColumnIndexOrThrow(_cursor, "newApkPath");
      final int _cursorIndexOfShowAdFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "showAdFlag");
      final int _cursorIndexOfIsYybAd = CursorUtil.getColumnIndexOrThrow(_cursor, "isYybAd");
      final int _cursorIndexOfAmsAdJsonStr = CursorUtil.getColumnIndexOrThrow(_cursor, "amsAdJsonStr");
      final int _cursorIndexOfIconUri = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUri");
      // Sized to the number of rows with status 20 or 21.
      final List<DownloadItem> _result = new ArrayList<DownloadItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadItem _item;
        _item = new DownloadItem();
        // The id is read and set in one step, without the temporary other methods use; the stored
        // value is the same.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _item.pkgName = null;
        } else {
          _item.pkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        // status is either 20 or 21 here, because of the OR in the WHERE clause.
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.betaSubStatus = _cursor.getInt(_cursorIndexOfBetaSubStatus);
        _item.isBeta = _cursor.getInt(_cursorIndexOfIsBeta);
        _item.progress = _cursor.getInt(_cursorIndexOfProgress);
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _item.path = null;
        } else {
          _item.path = _cursor.getString(_cursorIndexOfPath);
        }
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item.url = null;
        } else {
          _item.url = _cursor.getString(_cursorIndexOfUrl);
        }
        if (_cursor.isNull(_cursorIndexOfApkName)) {
          _item.apkName = null;
        } else {
          _item.apkName = _cursor.getString(_cursorIndexOfApkName);
        }
        _item.external = _cursor.getInt(_cursorIndexOfExternal);
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _item.appName = null;
        } else {
          _item.appName = _cursor.getString(_cursorIndexOfAppName);
        }
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _item.iconUrl = null;
        } else {
          _item.iconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _item.version = null;
        } else {
          _item.version = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.size = _cursor.getLong(_cursorIndexOfSize);
        _item.speed = _cursor.getLong(_cursorIndexOfSpeed);
        _item.receivedLength = _cursor.getLong(_cursorIndexOfReceivedLength);
        _item.allow = _cursor.getInt(_cursorIndexOfAllow);
        _item.autostop = _cursor.getInt(_cursorIndexOfAutostop);
        _item.versionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _item.lastActionTimestamp = _cursor.getLong(_cursorIndexOfLastActionTimestamp);
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _item.channelId = null;
        } else {
          _item.channelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _item.appId = null;
        } else {
          _item.appId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.failedReason = _cursor.getInt(_cursorIndexOfFailedReason);
        _item.fromWelfare = _cursor.getInt(_cursorIndexOfFromWelfare);
        _item.halleyFailCode = _cursor.getInt(_cursorIndexOfHalleyFailCode);
        _item.failCount = _cursor.getInt(_cursorIndexOfFailCount);
        _item.reason = _cursor.getInt(_cursorIndexOfReason);
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _item.md5 = null;
        } else {
          _item.md5 = _cursor.getString(_cursorIndexOfMd5);
        }
        if (_cursor.isNull(_cursorIndexOfRc)) {
          _item.rc = null;
        } else {
          _item.rc = _cursor.getString(_cursorIndexOfRc);
        }
        if (_cursor.isNull(_cursorIndexOfApkId)) {
          _item.apkId = null;
        } else {
          _item.apkId = _cursor.getString(_cursorIndexOfApkId);
        }
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _item.source = null;
        } else {
          _item.source = _cursor.getString(_cursorIndexOfSource);
        }
        if (_cursor.isNull(_cursorIndexOfSourceStack)) {
          _item.sourceStack = null;
        } else {
          _item.sourceStack = _cursor.getString(_cursorIndexOfSourceStack);
        }
        if (_cursor.isNull(_cursorIndexOfCardId)) {
          _item.cardId = null;
        } else {
          _item.cardId = _cursor.getString(_cursorIndexOfCardId);
        }
        _item.position = _cursor.getInt(_cursorIndexOfPosition);
        _item.cardPos = _cursor.getInt(_cursorIndexOfCardPos);
        if (_cursor.isNull(_cursorIndexOfAppSource)) {
          _item.appSource = null;
        } else {
          _item.appSource = _cursor.getString(_cursorIndexOfAppSource);
        }
        _item.downType = _cursor.getInt(_cursorIndexOfDownType);
        if (_cursor.isNull(_cursorIndexOfAlgo)) {
          _item.algo = null;
        } else {
          _item.algo = _cursor.getString(_cursorIndexOfAlgo);
        }
        _item.algoVersion = _cursor.getInt(_cursorIndexOfAlgoVersion);
        _item.oldVersionCode = _cursor.getInt(_cursorIndexOfOldVersionCode);
        _item.oldVerifyType = _cursor.getInt(_cursorIndexOfOldVerifyType);
        if (_cursor.isNull(_cursorIndexOfOldVerifyCode)) {
          _item.oldVerifyCode = null;
        } else {
          _item.oldVerifyCode = _cursor.getString(_cursorIndexOfOldVerifyCode);
        }
        _item.oldFileSize = _cursor.getLong(_cursorIndexOfOldFileSize);
        _item.newVersionCode = _cursor.getInt(_cursorIndexOfNewVersionCode);
        _item.newVerifyType = _cursor.getInt(_cursorIndexOfNewVerifyType);
        if (_cursor.isNull(_cursorIndexOfNewVerifyCode)) {
          _item.newVerifyCode = null;
        } else {
          _item.newVerifyCode = _cursor.getString(_cursorIndexOfNewVerifyCode);
        }
        _item.newFileSize = _cursor.getLong(_cursorIndexOfNewFileSize);
        _item.diffFileSize = _cursor.getLong(_cursorIndexOfDiffFileSize);
        if (_cursor.isNull(_cursorIndexOfDiffApkUr)) {
          _item.diffApkUr = null;
        } else {
          _item.diffApkUr = _cursor.getString(_cursorIndexOfDiffApkUr);
        }
        _item.diffVerifyType = _cursor.getInt(_cursorIndexOfDiffVerifyType);
        if (_cursor.isNull(_cursorIndexOfDiffVerifyCode)) {
          _item.diffVerifyCode = null;
        } else {
          _item.diffVerifyCode = _cursor.getString(_cursorIndexOfDiffVerifyCode);
        }
        if (_cursor.isNull(_cursorIndexOfPatchPath)) {
          _item.patchPath = null;
        } else {
          _item.patchPath = _cursor.getString(_cursorIndexOfPatchPath);
        }
        if (_cursor.isNull(_cursorIndexOfOldApkPath)) {
          _item.oldApkPath = null;
        } else {
          _item.oldApkPath = _cursor.getString(_cursorIndexOfOldApkPath);
        }
        if (_cursor.isNull(_cursorIndexOfNewApkPath)) {
          _item.newApkPath = null;
        } else {
          _item.newApkPath = _cursor.getString(_cursorIndexOfNewApkPath);
        }
        _item.showAdFlag = _cursor.getInt(_cursorIndexOfShowAdFlag);
        _item.isYybAd = _cursor.getInt(_cursorIndexOfIsYybAd);
        if (_cursor.isNull(_cursorIndexOfAmsAdJsonStr)) {
          _item.amsAdJsonStr = null;
        } else {
          _item.amsAdJsonStr = _cursor.getString(_cursorIndexOfAmsAdJsonStr);
        }
        if (_cursor.isNull(_cursorIndexOfIconUri)) {
          _item.iconUri = null;
        } else {
          _item.iconUri = _cursor.getString(_cursorIndexOfIconUri);
        }
        _result.add(_item);
      }
      // Rows with both statuses come back mixed, in no set order.
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the auto-stop download rows and maps each row to a DownloadItem.
  @Override
  public List<DownloadItem> getAutoStopTasks() {
    // autostop = 1 with status from 16 to 21. Compared with getNoTrafficDownloadTasks, the upper
    // bound < 22 also admits 21, and allow is not tested.
    final String _sql = "SELECT * from download where autostop = 1 AND status > 15 AND status < 22";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same 58 lookups; keep them in step with the table's column names.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBetaSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "betaSubStatus");
      final int _cursorIndexOfIsBeta = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeta");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfApkName = CursorUtil.getColumnIndexOrThrow(_cursor, "apkName");
      final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfReceivedLength = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedLength");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfAutostop = CursorUtil.getColumnIndexOrThrow(_cursor, "autostop");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfLastActionTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActionTimestamp");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfFailedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "failedReason");
      final int _cursorIndexOfFromWelfare = CursorUtil.getColumnIndexOrThrow(_cursor, "fromWelfare");
      final int _cursorIndexOfHalleyFailCode = CursorUtil.getColumnIndexOrThrow(_cursor, "halleyFailCode");
      final int _cursorIndexOfFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "failCount");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfRc = CursorUtil.getColumnIndexOrThrow(_cursor, "rc");
      final int _cursorIndexOfApkId = CursorUtil.getColumnIndexOrThrow(_cursor, "apkId");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfSourceStack = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceStack");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfCardPos = CursorUtil.getColumnIndexOrThrow(_cursor, "cardPos");
      final int _cursorIndexOfAppSource = CursorUtil.getColumnIndexOrThrow(_cursor, "appSource");
      final int _cursorIndexOfDownType = CursorUtil.getColumnIndexOrThrow(_cursor, "downType");
      final int _cursorIndexOfAlgo = CursorUtil.getColumnIndexOrThrow(_cursor, "algo");
      final int _cursorIndexOfAlgoVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "algoVersion");
      final int _cursorIndexOfOldVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVersionCode");
      final int _cursorIndexOfOldVerifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVerifyType");
      final int _cursorIndexOfOldVerifyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVerifyCode");
      final int _cursorIndexOfOldFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "oldFileSize");
      final int _cursorIndexOfNewVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "newVersionCode");
      final int _cursorIndexOfNewVerifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "newVerifyType");
      final int _cursorIndexOfNewVerifyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "newVerifyCode");
      final int _cursorIndexOfNewFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "newFileSize");
      final int _cursorIndexOfDiffFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "diffFileSize");
      final int _cursorIndexOfDiffApkUr = CursorUtil.getColumnIndexOrThrow(_cursor, "diffApkUr");
      final int _cursorIndexOfDiffVerifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "diffVerifyType");
      final int _cursorIndexOfDiffVerifyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "diffVerifyCode");
      final int _cursorIndexOfPatchPath = CursorUtil.getColumnIndexOrThrow(_cursor, "patchPath");
      final int _cursorIndexOfOldApkPath = CursorUtil.getColumnIndexOrThrow(_cursor, "oldApkPath");
      final int _cursorIndexOfNewApkPath = CursorUtil.getColumnIndexOrThrow(_cursor, "newApkPath");
      final int _cursorIndexOfShowAdFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "showAdFlag");
      final int _cursorIndexOfIsYybAd = CursorUtil.getColumnIndexOrThrow(_cursor, "isYybAd");
      final int _cursorIndexOfAmsAdJsonStr = CursorUtil.getColumnIndexOrThrow(_cursor, "amsAdJsonStr");
      final int _cursorIndexOfIconUri = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUri");
      // Sized to the number of rows with autostop 1 and status 16 to 21.
      final List<DownloadItem> _result = new ArrayList<DownloadItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadItem _item;
        _item = new DownloadItem();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _item.pkgName = null;
        } else {
          _item.pkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        // status falls between 16 and 21 inclusive for each row here.
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.betaSubStatus = _cursor.getInt(_cursorIndexOfBetaSubStatus);
        _item.isBeta = _cursor.getInt(_cursorIndexOfIsBeta);
        _item.progress = _cursor.getInt(_cursorIndexOfProgress);
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _item.path = null;
        } else {
          _item.path = _cursor.getString(_cursorIndexOfPath);
        }
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item.url = null;
        } else {
          _item.url = _cursor.getString(_cursorIndexOfUrl);
        }
        if (_cursor.isNull(_cursorIndexOfApkName)) {
          _item.apkName = null;
        } else {
          _item.apkName = _cursor.getString(_cursorIndexOfApkName);
        }
        _item.external = _cursor.getInt(_cursorIndexOfExternal);
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _item.appName = null;
        } else {
          _item.appName = _cursor.getString(_cursorIndexOfAppName);
        }
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _item.iconUrl = null;
        } else {
          _item.iconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _item.version = null;
        } else {
          _item.version = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.size = _cursor.getLong(_cursorIndexOfSize);
        _item.speed = _cursor.getLong(_cursorIndexOfSpeed);
        _item.receivedLength = _cursor.getLong(_cursorIndexOfReceivedLength);
        _item.allow = _cursor.getInt(_cursorIndexOfAllow);
        // autostop reads back as 1 for every row returned.
        _item.autostop = _cursor.getInt(_cursorIndexOfAutostop);
        _item.versionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _item.lastActionTimestamp = _cursor.getLong(_cursorIndexOfLastActionTimestamp);
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _item.channelId = null;
        } else {
          _item.channelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _item.appId = null;
        } else {
          _item.appId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.failedReason = _cursor.getInt(_cursorIndexOfFailedReason);
        _item.fromWelfare = _cursor.getInt(_cursorIndexOfFromWelfare);
        _item.halleyFailCode = _cursor.getInt(_cursorIndexOfHalleyFailCode);
        _item.failCount = _cursor.getInt(_cursorIndexOfFailCount);
        _item.reason = _cursor.getInt(_cursorIndexOfReason);
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _item.md5 = null;
        } else {
          _item.md5 = _cursor.getString(_cursorIndexOfMd5);
        }
        if (_cursor.isNull(_cursorIndexOfRc)) {
          _item.rc = null;
        } else {
          _item.rc = _cursor.getString(_cursorIndexOfRc);
        }
        if (_cursor.isNull(_cursorIndexOfApkId)) {
          _item.apkId = null;
        } else {
          _item.apkId = _cursor.getString(_cursorIndexOfApkId);
        }
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _item.source = null;
        } else {
          _item.source = _cursor.getString(_cursorIndexOfSource);
        }
        if (_cursor.isNull(_cursorIndexOfSourceStack)) {
          _item.sourceStack = null;
        } else {
          _item.sourceStack = _cursor.getString(_cursorIndexOfSourceStack);
        }
        if (_cursor.isNull(_cursorIndexOfCardId)) {
          _item.cardId = null;
        } else {
          _item.cardId = _cursor.getString(_cursorIndexOfCardId);
        }
        _item.position = _cursor.getInt(_cursorIndexOfPosition);
        _item.cardPos = _cursor.getInt(_cursorIndexOfCardPos);
        if (_cursor.isNull(_cursorIndexOfAppSource)) {
          _item.appSource = null;
        } else {
          _item.appSource = _cursor.getString(_cursorIndexOfAppSource);
        }
        _item.downType = _cursor.getInt(_cursorIndexOfDownType);
        if (_cursor.isNull(_cursorIndexOfAlgo)) {
          _item.algo = null;
        } else {
          _item.algo = _cursor.getString(_cursorIndexOfAlgo);
        }
        _item.algoVersion = _cursor.getInt(_cursorIndexOfAlgoVersion);
        _item.oldVersionCode = _cursor.getInt(_cursorIndexOfOldVersionCode);
        _item.oldVerifyType = _cursor.getInt(_cursorIndexOfOldVerifyType);
        if (_cursor.isNull(_cursorIndexOfOldVerifyCode)) {
          _item.oldVerifyCode = null;
        } else {
          _item.oldVerifyCode = _cursor.getString(_cursorIndexOfOldVerifyCode);
        }
        _item.oldFileSize = _cursor.getLong(_cursorIndexOfOldFileSize);
        _item.newVersionCode = _cursor.getInt(_cursorIndexOfNewVersionCode);
        _item.newVerifyType = _cursor.getInt(_cursorIndexOfNewVerifyType);
        if (_cursor.isNull(_cursorIndexOfNewVerifyCode)) {
          _item.newVerifyCode = null;
        } else {
          _item.newVerifyCode = _cursor.getString(_cursorIndexOfNewVerifyCode);
        }
        _item.newFileSize = _cursor.getLong(_cursorIndexOfNewFileSize);
        _item.diffFileSize = _cursor.getLong(_cursorIndexOfDiffFileSize);
        if (_cursor.isNull(_cursorIndexOfDiffApkUr)) {
          _item.diffApkUr = null;
        } else {
          _item.diffApkUr = _cursor.getString(_cursorIndexOfDiffApkUr);
        }
        _item.diffVerifyType = _cursor.getInt(_cursorIndexOfDiffVerifyType);
        if (_cursor.isNull(_cursorIndexOfDiffVerifyCode)) {
          _item.diffVerifyCode = null;
        } else {
          _item.diffVerifyCode = _cursor.getString(_cursorIndexOfDiffVerifyCode);
        }
        if (_cursor.isNull(_cursorIndexOfPatchPath)) {
          _item.patchPath = null;
        } else {
          _item.patchPath = _cursor.getString(_cursorIndexOfPatchPath);
        }
        if (_cursor.isNull(_cursorIndexOfOldApkPath)) {
          _item.oldApkPath = null;
        } else {
          _item.oldApkPath = _cursor.getString(_cursorIndexOfOldApkPath);
        }
        if (_cursor.isNull(_cursorIndexOfNewApkPath)) {
          _item.newApkPath = null;
        } else {
          _item.newApkPath = _cursor.getString(_cursorIndexOfNewApkPath);
        }
        _item.showAdFlag = _cursor.getInt(_cursorIndexOfShowAdFlag);
        _item.isYybAd = _cursor.getInt(_cursorIndexOfIsYybAd);
        if (_cursor.isNull(_cursorIndexOfAmsAdJsonStr)) {
          _item.amsAdJsonStr = null;
        } else {
          _item.amsAdJsonStr = _cursor.getString(_cursorIndexOfAmsAdJsonStr);
        }
        if (_cursor.isNull(_cursorIndexOfIconUri)) {
          _item.iconUri = null;
        } else {
          _item.iconUri = _cursor.getString(_cursorIndexOfIconUri);
        }
        _result.add(_item);
      }
      // Rows come back in no set order.
      return _result;
    } finally {
      // Cleanup runs on both normal return and exception.
      _cursor.close();
      _statement.release();
    }
  }

  // Finds the first row whose pkgName matches packageName, or returns null.
  @Override
  public DownloadItem findItem(String packageName) {
    // LIKE without % matches the whole value but ignores ASCII case, so "Com.Example" matches
    // "com.example". An _ in packageName matches any single character, while a dot matches only
    // itself.
    final String _sql = "SELECT * from download WHERE pkgName like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null packageName binds NULL, which matches no row, so the result is null.
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    __db.assertNotSuspendingTransaction();
    // Opens the cursor without copying it; only the first row is read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBetaSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "betaSubStatus");
      final int _cursorIndexOfIsBeta = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeta");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfApkName = CursorUtil.getColumnIndexOrThrow(_cursor, "apkName");
      final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfReceivedLength = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedLength");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfAutostop = CursorUtil.getColumnIndexOrThrow(_cursor, "autostop");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfLastActionTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActionTimestamp");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfFailedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "failedReason");
      final int _cursorIndexOfFromWelfare = CursorUtil.getColumnIndexOrThrow(_cursor, "fromWelfare");
      final int _cursorIndexOfHalleyFailCode = CursorUtil.getColumnIndexOrThrow(_cursor, "halleyFailCode");
      final int _cursorIndexOfFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "failCount");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfRc = CursorUtil.getColumnIndexOrThrow(_cursor, "rc");
      final int _cursorIndexOfApkId = CursorUtil.getColumnIndexOrThrow(_cursor, "apkId");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfSourceStack = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceStack");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfCardPos = CursorUtil.getColumnIndexOrThrow(_cursor, "cardPos");
      final int _cursorIndexOfAppSource = CursorUtil.getColumnIndexOrThrow(_cursor, "appSource");
      final int _cursorIndexOfDownType = CursorUtil.getColumnIndexOrThrow(_cursor, "downType");
      final int _cursorIndexOfAlgo = CursorUtil.getColumnIndexOrThrow(_cursor, "algo");
      final int _cursorIndexOfAlgoVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "algoVersion");
      final int _cursorIndexOfOldVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVersionCode");
      final int _cursorIndexOfOldVerifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVerifyType");
      final int _cursorIndexOfOldVerifyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVerifyCode");
      final int _cursorIndexOfOldFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "oldFileSize");
      final int _cursorIndexOfNewVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "newVersionCode");
      final int _cursorIndexOfNewVerifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "newVerifyType");
      final int _cursorIndexOfNewVerifyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "newVerifyCode");
      final int _cursorIndexOfNewFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "newFileSize");
      final int _cursorIndexOfDiffFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "diffFileSize");
      final int _cursorIndexOfDiffApkUr = CursorUtil.getColumnIndexOrThrow(_cursor, "diffApkUr");
      final int _cursorIndexOfDiffVerifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "diffVerifyType");
      final int _cursorIndexOfDiffVerifyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "diffVerifyCode");
      final int _cursorIndexOfPatchPath = CursorUtil.getColumnIndexOrThrow(_cursor, "patchPath");
      final int _cursorIndexOfOldApkPath = CursorUtil.getColumnIndexOrThrow(_cursor, "oldApkPath");
      final int _cursorIndexOfNewApkPath = CursorUtil.getColumnIndexOrThrow(_cursor, "newApkPath");
      final int _cursorIndexOfShowAdFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "showAdFlag");
      final int _cursorIndexOfIsYybAd = CursorUtil.getColumnIndexOrThrow(_cursor, "isYybAd");
      final int _cursorIndexOfAmsAdJsonStr = CursorUtil.getColumnIndexOrThrow(_cursor, "amsAdJsonStr");
      final int _cursorIndexOfIconUri = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUri");
      final DownloadItem _result;
      // When several rows match, only the first the cursor yields is mapped, and without ORDER BY
      // that choice is unspecified.
      if(_cursor.moveToFirst()) {
        _result = new DownloadItem();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _result.pkgName = null;
        } else {
          // pkgName comes back as stored, which may differ in letter case from the argument.
          _result.pkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.betaSubStatus = _cursor.getInt(_cursorIndexOfBetaSubStatus);
        _result.isBeta = _cursor.getInt(_cursorIndexOfIsBeta);
        _result.progress = _cursor.getInt(_cursorIndexOfProgress);
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _result.path = null;
        } else {
          _result.path = _cursor.getString(_cursorIndexOfPath);
        }
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _result.url = null;
        } else {
          _result.url = _cursor.getString(_cursorIndexOfUrl);
        }
        if (_cursor.isNull(_cursorIndexOfApkName)) {
          _result.apkName = null;
        } else {
          _result.apkName = _cursor.getString(_cursorIndexOfApkName);
        }
        _result.external = _cursor.getInt(_cursorIndexOfExternal);
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _result.appName = null;
        } else {
          _result.appName = _cursor.getString(_cursorIndexOfAppName);
        }
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _result.iconUrl = null;
        } else {
          _result.iconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _result.version = null;
        } else {
          _result.version = _cursor.getString(_cursorIndexOfVersion);
        }
        _result.size = _cursor.getLong(_cursorIndexOfSize);
        _result.speed = _cursor.getLong(_cursorIndexOfSpeed);
        _result.receivedLength = _cursor.getLong(_cursorIndexOfReceivedLength);
        _result.allow = _cursor.getInt(_cursorIndexOfAllow);
        _result.autostop = _cursor.getInt(_cursorIndexOfAutostop);
        _result.versionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _result.lastActionTimestamp = _cursor.getLong(_cursorIndexOfLastActionTimestamp);
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _result.channelId = null;
        } else {
          _result.channelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _result.appId = null;
        } else {
          _result.appId = _cursor.getString(_cursorIndexOfAppId);
        }
        _result.failedReason = _cursor.getInt(_cursorIndexOfFailedReason);
        _result.fromWelfare = _cursor.getInt(_cursorIndexOfFromWelfare);
        _result.halleyFailCode = _cursor.getInt(_cursorIndexOfHalleyFailCode);
        _result.failCount = _cursor.getInt(_cursorIndexOfFailCount);
        _result.reason = _cursor.getInt(_cursorIndexOfReason);
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _result.md5 = null;
        } else {
          _result.md5 = _cursor.getString(_cursorIndexOfMd5);
        }
        if (_cursor.isNull(_cursorIndexOfRc)) {
          _result.rc = null;
        } else {
          _result.rc = _cursor.getString(_cursorIndexOfRc);
        }
        if (_cursor.isNull(_cursorIndexOfApkId)) {
          _result.apkId = null;
        } else {
          _result.apkId = _cursor.getString(_cursorIndexOfApkId);
        }
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _result.source = null;
        } else {
          _result.source = _cursor.getString(_cursorIndexOfSource);
        }
        if (_cursor.isNull(_cursorIndexOfSourceStack)) {
          _result.sourceStack = null;
        } else {
          _result.sourceStack = _cursor.getString(_cursorIndexOfSourceStack);
        }
        if (_cursor.isNull(_cursorIndexOfCardId)) {
          _result.cardId = null;
        } else {
          _result.cardId = _cursor.getString(_cursorIndexOfCardId);
        }
        _result.position = _cursor.getInt(_cursorIndexOfPosition);
        _result.cardPos = _cursor.getInt(_cursorIndexOfCardPos);
        if (_cursor.isNull(_cursorIndexOfAppSource)) {
          _result.appSource = null;
        } else {
          _result.appSource = _cursor.getString(_cursorIndexOfAppSource);
        }
        _result.downType = _cursor.getInt(_cursorIndexOfDownType);
        if (_cursor.isNull(_cursorIndexOfAlgo)) {
          _result.algo = null;
        } else {
          _result.algo = _cursor.getString(_cursorIndexOfAlgo);
        }
        _result.algoVersion = _cursor.getInt(_cursorIndexOfAlgoVersion);
        _result.oldVersionCode = _cursor.getInt(_cursorIndexOfOldVersionCode);
        _result.oldVerifyType = _cursor.getInt(_cursorIndexOfOldVerifyType);
        if (_cursor.isNull(_cursorIndexOfOldVerifyCode)) {
          _result.oldVerifyCode = null;
        } else {
          _result.oldVerifyCode = _cursor.getString(_cursorIndexOfOldVerifyCode);
        }
        _result.oldFileSize = _cursor.getLong(_cursorIndexOfOldFileSize);
        _result.newVersionCode = _cursor.getInt(_cursorIndexOfNewVersionCode);
        _result.newVerifyType = _cursor.getInt(_cursorIndexOfNewVerifyType);
        if (_cursor.isNull(_cursorIndexOfNewVerifyCode)) {
          _result.newVerifyCode = null;
        } else {
          _result.newVerifyCode = _cursor.getString(_cursorIndexOfNewVerifyCode);
        }
        _result.newFileSize = _cursor.getLong(_cursorIndexOfNewFileSize);
        _result.diffFileSize = _cursor.getLong(_cursorIndexOfDiffFileSize);
        if (_cursor.isNull(_cursorIndexOfDiffApkUr)) {
          _result.diffApkUr = null;
        } else {
          _result.diffApkUr = _cursor.getString(_cursorIndexOfDiffApkUr);
        }
        _result.diffVerifyType = _cursor.getInt(_cursorIndexOfDiffVerifyType);
        if (_cursor.isNull(_cursorIndexOfDiffVerifyCode)) {
          _result.diffVerifyCode = null;
        } else {
          _result.diffVerifyCode = _cursor.getString(_cursorIndexOfDiffVerifyCode);
        }
        if (_cursor.isNull(_cursorIndexOfPatchPath)) {
          _result.patchPath = null;
        } else {
          _result.patchPath = _cursor.getString(_cursorIndexOfPatchPath);
        }
        if (_cursor.isNull(_cursorIndexOfOldApkPath)) {
          _result.oldApkPath = null;
        } else {
          _result.oldApkPath = _cursor.getString(_cursorIndexOfOldApkPath);
        }
        if (_cursor.isNull(_cursorIndexOfNewApkPath)) {
          _result.newApkPath = null;
        } else {
          _result.newApkPath = _cursor.getString(_cursorIndexOfNewApkPath);
        }
        _result.showAdFlag = _cursor.getInt(_cursorIndexOfShowAdFlag);
        _result.isYybAd = _cursor.getInt(_cursorIndexOfIsYybAd);
        if (_cursor.isNull(_cursorIndexOfAmsAdJsonStr)) {
          _result.amsAdJsonStr = null;
        } else {
          _result.amsAdJsonStr = _cursor.getString(_cursorIndexOfAmsAdJsonStr);
        }
        if (_cursor.isNull(_cursorIndexOfIconUri)) {
          _result.iconUri = null;
        } else {
          _result.iconUri = _cursor.getString(_cursorIndexOfIconUri);
        }
      } else {
        // No row matched the pattern: null is returned.
        _result = null;
      }
      // The item, or null, is returned after the column lookups have succeeded.
      return _result;
    } finally {
      // The cursor is always closed here, and the pooled query released.
      _cursor.close();
      _statement.release();
    }
  }

  // Hands back a raw cursor over rows in a fixed set of statuses instead of mapped items.
  @Override
  public Cursor getAllCursor() {
    // Lists statuses 16 to 21 plus 23 and 24 one by one; 22 and anything below 16 or above 24 are
    // left out. In SQLite, == is the same equality test as =.
    final String _sql = "SELECT * from download WHERE status == 16 OR status == 17 OR status == 18 OR status == 19 OR status == 20 OR status == 21 OR status == 23 OR status == 24";
    // Acquires a query with no bound arguments, as the other no-argument reads do.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Returns the cursor open. Nothing in this method closes it, so the caller owns it and must
    // close it.
    final Cursor _result = __db.query(_statement);
    return _result;
  }

  // Returns an open cursor over every row whose pkgName matches, rather than only the first as
  // findItem does.
  @Override
  public Cursor getPkgCursor(String packageName) {
    // "like?" with no space is valid SQL and matches just as findItem does: ASCII case is ignored
    // and % or _ act as wildcards.
    final String _sql = "SELECT * from download WHERE pkgName like?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null packageName binds NULL, so the returned cursor has no rows.
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    // The cursor goes back open; the caller must close it when done.
    final Cursor _result = __db.query(_statement);
    return _result;
  }

  /**
   * Reads the allowed download tasks whose status lies between 15 and 19 (exclusive)
   * and maps each row to a DownloadItem.
   */
  @Override
  public List<DownloadItem> getDownloadingTrafficTasks() {
    // Admits statuses 16, 17 and 18 with allow equal to 1. This is the allow = 1 part of what
    // getDownloadingTasks returns.
    final String _sql = "SELECT * from download where allow = 1 AND status > 15 AND status < 19";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same lookup block; any mismatch with the table throws before rows are read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBetaSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "betaSubStatus");
      final int _cursorIndexOfIsBeta = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeta");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfApkName = CursorUtil.getColumnIndexOrThrow(_cursor, "apkName");
      final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfReceivedLength = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedLength");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfAutostop = CursorUtil.getColumnIndexOrThrow(_cursor, "autostop");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfLastActionTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActionTimestamp");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfFailedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "failedReason");
      final int _cursorIndexOfFromWelfare = CursorUtil.getColumnIndexOrThrow(_cursor, "fromWelfare");
      final int _cursorIndexOfHalleyFailCode = CursorUtil.getColumnIndexOrThrow(_cursor, "halleyFailCode");
      final int _cursorIndexOfFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "failCount");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfRc = CursorUtil.getColumnIndexOrThrow(_cursor, "rc");
      final int _cursorIndexOfApkId = CursorUtil.getColumnIndexOrThrow(_cursor, "apkId");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfSourceStack = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceStack");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfCardPos = CursorUtil.getColumnIndexOrThrow(_cursor, "cardPos");
      final int _cursorIndexOfAppSource = CursorUtil.getColumnIndexOrThrow(_cursor, "appSource");
      final int _cursorIndexOfDownType = CursorUtil.getColumnIndexOrThrow(_cursor, "downType");
      final int _cursorIndexOfAlgo = CursorUtil.getColumnIndexOrThrow(_cursor, "algo");
      final int _cursorIndexOfAlgoVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "algoVersion");
      final int _cursorIndexOfOldVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVersionCode");
      final int _cursorIndexOfOldVerifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVerifyType");
      final int _cursorIndexOfOldVerifyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVerifyCode");
      final int _cursorIndexOfOldFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "oldFileSize");
      final int _cursorIndexOfNewVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "newVersionCode");
      final int _cursorIndexOfNewVerifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "newVerifyType");
      final int _cursorIndexOfNewVerifyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "newVerifyCode");
      final int _cursorIndexOfNewFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "newFileSize");
      final int _cursorIndexOfDiffFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "diffFileSize");
      final int _cursorIndexOfDiffApkUr = CursorUtil.getColumnIndexOrThrow(_cursor, "diffApkUr");
      final int _cursorIndexOfDiffVerifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "diffVerifyType");
      final int _cursorIndexOfDiffVerifyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "diffVerifyCode");
      final int _cursorIndexOfPatchPath = CursorUtil.getColumnIndexOrThrow(_cursor, "patchPath");
      final int _cursorIndexOfOldApkPath = CursorUtil.getColumnIndexOrThrow(_cursor, "oldApkPath");
      final int _cursorIndexOfNewApkPath = CursorUtil.getColumnIndexOrThrow(_cursor, "newApkPath");
      final int _cursorIndexOfShowAdFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "showAdFlag");
      final int _cursorIndexOfIsYybAd = CursorUtil.getColumnIndexOrThrow(_cursor, "isYybAd");
      final int _cursorIndexOfAmsAdJsonStr = CursorUtil.getColumnIndexOrThrow(_cursor, "amsAdJsonStr");
      final int _cursorIndexOfIconUri = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUri");
      // Sized to the number of allowed rows with status 16 to 18.
      final List<DownloadItem> _result = new ArrayList<DownloadItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadItem _item;
        _item = new DownloadItem();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPkgName;
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _tmpPkgName = null;
        } else {
          _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        _item.pkgName = _tmpPkgName;
        final int _tmpStatus;
        // Each status here is 16, 17 or 18.
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.status = _tmpStatus;
        final int _tmpBetaSubStatus;
        _tmpBetaSubStatus = _cursor.getInt(_cursorIndexOfBetaSubStatus);
        _item.betaSubStatus = _tmpBetaSubStatus;
        final int _tmpIsBeta;
        _tmpIsBeta = _cursor.getInt(_cursorIndexOfIsBeta);
        _item.isBeta = _tmpIsBeta;
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _item.progress = _tmpProgress;
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _item.path = _tmpPath;
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.url = _tmpUrl;
        final String _tmpApkName;
        if (_cursor.isNull(_cursorIndexOfApkName)) {
          _tmpApkName = null;
        } else {
          _tmpApkName = _cursor.getString(_cursorIndexOfApkName);
        }
        _item.apkName = _tmpApkName;
        final int _tmpExternal;
        _tmpExternal = _cursor.getInt(_cursorIndexOfExternal);
        _item.external = _tmpExternal;
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.appName = _tmpAppName;
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        _item.iconUrl = _tmpIconUrl;
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.version = _tmpVersion;
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        _item.size = _tmpSize;
        final long _tmpSpeed;
        _tmpSpeed = _cursor.getLong(_cursorIndexOfSpeed);
        _item.speed = _tmpSpeed;
        final long _tmpReceivedLength;
        _tmpReceivedLength = _cursor.getLong(_cursorIndexOfReceivedLength);
        _item.receivedLength = _tmpReceivedLength;
        final int _tmpAllow;
        // allow reads back as 1 for every row returned here.
        _tmpAllow = _cursor.getInt(_cursorIndexOfAllow);
        _item.allow = _tmpAllow;
        final int _tmpAutostop;
        _tmpAutostop = _cursor.getInt(_cursorIndexOfAutostop);
        _item.autostop = _tmpAutostop;
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _item.versionCode = _tmpVersionCode;
        final long _tmpLastActionTimestamp;
        _tmpLastActionTimestamp = _cursor.getLong(_cursorIndexOfLastActionTimestamp);
        _item.lastActionTimestamp = _tmpLastActionTimestamp;
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        _item.channelId = _tmpChannelId;
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.appId = _tmpAppId;
        final int _tmpFailedReason;
        _tmpFailedReason = _cursor.getInt(_cursorIndexOfFailedReason);
        _item.failedReason = _tmpFailedReason;
        final int _tmpFromWelfare;
        _tmpFromWelfare = _cursor.getInt(_cursorIndexOfFromWelfare);
        _item.fromWelfare = _tmpFromWelfare;
        final int _tmpHalleyFailCode;
        _tmpHalleyFailCode = _cursor.getInt(_cursorIndexOfHalleyFailCode);
        _item.halleyFailCode = _tmpHalleyFailCode;
        final int _tmpFailCount;
        _tmpFailCount = _cursor.getInt(_cursorIndexOfFailCount);
        _item.failCount = _tmpFailCount;
        final int _tmpReason;
        _tmpReason = _cursor.getInt(_cursorIndexOfReason);
        _item.reason = _tmpReason;
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        _item.md5 = _tmpMd5;
        final String _tmpRc;
        if (_cursor.isNull(_cursorIndexOfRc)) {
          _tmpRc = null;
        } else {
          _tmpRc = _cursor.getString(_cursorIndexOfRc);
        }
        _item.rc = _tmpRc;
        final String _tmpApkId;
        if (_cursor.isNull(_cursorIndexOfApkId)) {
          _tmpApkId = null;
        } else {
          _tmpApkId = _cursor.getString(_cursorIndexOfApkId);
        }
        _item.apkId = _tmpApkId;
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item.source = _tmpSource;
        final String _tmpSourceStack;
        if (_cursor.isNull(_cursorIndexOfSourceStack)) {
          _tmpSourceStack = null;
        } else {
          _tmpSourceStack = _cursor.getString(_cursorIndexOfSourceStack);
        }
        _item.sourceStack = _tmpSourceStack;
        final String _tmpCardId;
        if (_cursor.isNull(_cursorIndexOfCardId)) {
          _tmpCardId = null;
        } else {
          _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
        }
        _item.cardId = _tmpCardId;
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.position = _tmpPosition;
        final int _tmpCardPos;
        _tmpCardPos = _cursor.getInt(_cursorIndexOfCardPos);
        _item.cardPos = _tmpCardPos;
        final String _tmpAppSource;
        if (_cursor.isNull(_cursorIndexOfAppSource)) {
          _tmpAppSource = null;
        } else {
          _tmpAppSource = _cursor.getString(_cursorIndexOfAppSource);
        }
        _item.appSource = _tmpAppSource;
        final int _tmpDownType;
        _tmpDownType = _cursor.getInt(_cursorIndexOfDownType);
        _item.downType = _tmpDownType;
        final String _tmpAlgo;
        if (_cursor.isNull(_cursorIndexOfAlgo)) {
          _tmpAlgo = null;
        } else {
          _tmpAlgo = _cursor.getString(_cursorIndexOfAlgo);
        }
        _item.algo = _tmpAlgo;
        final int _tmpAlgoVersion;
        _tmpAlgoVersion = _cursor.getInt(_cursorIndexOfAlgoVersion);
        _item.algoVersion = _tmpAlgoVersion;
        final int _tmpOldVersionCode;
        _tmpOldVersionCode = _cursor.getInt(_cursorIndexOfOldVersionCode);
        _item.oldVersionCode = _tmpOldVersionCode;
        final int _tmpOldVerifyType;
        _tmpOldVerifyType = _cursor.getInt(_cursorIndexOfOldVerifyType);
        _item.oldVerifyType = _tmpOldVerifyType;
        final String _tmpOldVerifyCode;
        if (_cursor.isNull(_cursorIndexOfOldVerifyCode)) {
          _tmpOldVerifyCode = null;
        } else {
          _tmpOldVerifyCode = _cursor.getString(_cursorIndexOfOldVerifyCode);
        }
        _item.oldVerifyCode = _tmpOldVerifyCode;
        final long _tmpOldFileSize;
        _tmpOldFileSize = _cursor.getLong(_cursorIndexOfOldFileSize);
        _item.oldFileSize = _tmpOldFileSize;
        final int _tmpNewVersionCode;
        _tmpNewVersionCode = _cursor.getInt(_cursorIndexOfNewVersionCode);
        _item.newVersionCode = _tmpNewVersionCode;
        final int _tmpNewVerifyType;
        _tmpNewVerifyType = _cursor.getInt(_cursorIndexOfNewVerifyType);
        _item.newVerifyType = _tmpNewVerifyType;
        final String _tmpNewVerifyCode;
        if (_cursor.isNull(_cursorIndexOfNewVerifyCode)) {
          _tmpNewVerifyCode = null;
        } else {
          _tmpNewVerifyCode = _cursor.getString(_cursorIndexOfNewVerifyCode);
        }
        _item.newVerifyCode = _tmpNewVerifyCode;
        final long _tmpNewFileSize;
        _tmpNewFileSize = _cursor.getLong(_cursorIndexOfNewFileSize);
        _item.newFileSize = _tmpNewFileSize;
        final long _tmpDiffFileSize;
        _tmpDiffFileSize = _cursor.getLong(_cursorIndexOfDiffFileSize);
        _item.diffFileSize = _tmpDiffFileSize;
        final String _tmpDiffApkUr;
        if (_cursor.isNull(_cursorIndexOfDiffApkUr)) {
          _tmpDiffApkUr = null;
        } else {
          _tmpDiffApkUr = _cursor.getString(_cursorIndexOfDiffApkUr);
        }
        _item.diffApkUr = _tmpDiffApkUr;
        final int _tmpDiffVerifyType;
        _tmpDiffVerifyType = _cursor.getInt(_cursorIndexOfDiffVerifyType);
        _item.diffVerifyType = _tmpDiffVerifyType;
        final String _tmpDiffVerifyCode;
        if (_cursor.isNull(_cursorIndexOfDiffVerifyCode)) {
          _tmpDiffVerifyCode = null;
        } else {
          _tmpDiffVerifyCode = _cursor.getString(_cursorIndexOfDiffVerifyCode);
        }
        _item.diffVerifyCode = _tmpDiffVerifyCode;
        final String _tmpPatchPath;
        if (_cursor.isNull(_cursorIndexOfPatchPath)) {
          _tmpPatchPath = null;
        } else {
          _tmpPatchPath = _cursor.getString(_cursorIndexOfPatchPath);
        }
        _item.patchPath = _tmpPatchPath;
        final String _tmpOldApkPath;
        if (_cursor.isNull(_cursorIndexOfOldApkPath)) {
          _tmpOldApkPath = null;
        } else {
          _tmpOldApkPath = _cursor.getString(_cursorIndexOfOldApkPath);
        }
        _item.oldApkPath = _tmpOldApkPath;
        final String _tmpNewApkPath;
        if (_cursor.isNull(_cursorIndexOfNewApkPath)) {
          _tmpNewApkPath = null;
        } else {
          _tmpNewApkPath = _cursor.getString(_cursorIndexOfNewApkPath);
        }
        _item.newApkPath = _tmpNewApkPath;
        final int _tmpShowAdFlag;
        _tmpShowAdFlag = _cursor.getInt(_cursorIndexOfShowAdFlag);
        _item.showAdFlag = _tmpShowAdFlag;
        final int _tmpIsYybAd;
        _tmpIsYybAd = _cursor.getInt(_cursorIndexOfIsYybAd);
        _item.isYybAd = _tmpIsYybAd;
        final String _tmpAmsAdJsonStr;
        if (_cursor.isNull(_cursorIndexOfAmsAdJsonStr)) {
          _tmpAmsAdJsonStr = null;
        } else {
          _tmpAmsAdJsonStr = _cursor.getString(_cursorIndexOfAmsAdJsonStr);
        }
        _item.amsAdJsonStr = _tmpAmsAdJsonStr;
        final String _tmpIconUri;
        if (_cursor.isNull(_cursorIndexOfIconUri)) {
          _tmpIconUri = null;
        } else {
          _tmpIconUri = _cursor.getString(_cursorIndexOfIconUri);
        }
        _item.iconUri = _tmpIconUri;
        _result.add(_item);
      }
      // Rows come back in no set order.
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool, whatever the outcome.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows with status 16, 17 or 18, whatever their allow value.
  @Override
  public List<DownloadItem> getDownloadingTasks() {
    // The same status window as getDownloadingTrafficTasks without the allow test, so that
    // method's result is a subset of this one's.
    final String _sql = "SELECT * from download where status > 15 AND status < 19";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No copy and no cancellation, as in the other list reads.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBetaSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "betaSubStatus");
      final int _cursorIndexOfIsBeta = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeta");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfApkName = CursorUtil.getColumnIndexOrThrow(_cursor, "apkName");
      final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfReceivedLength = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedLength");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfAutostop = CursorUtil.getColumnIndexOrThrow(_cursor, "autostop");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfLastActionTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActionTimestamp");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfFailedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "failedReason");
      final int _cursorIndexOfFromWelfare = CursorUtil.getColumnIndexOrThrow(_cursor, "fromWelfare");
      final int _cursorIndexOfHalleyFailCode = CursorUtil.getColumnIndexOrThrow(_cursor, "halleyFailCode");
      final int _cursorIndexOfFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "failCount");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfRc = CursorUtil.getColumnIndexOrThrow(_cursor, "rc");
      final int _cursorIndexOfApkId = CursorUtil.getColumnIndexOrThrow(_cursor, "apkId");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfSourceStack = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceStack");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfCardPos = CursorUtil.getColumnIndexOrThrow(_cursor, "cardPos");
      final int _cursorIndexOfAppSource = CursorUtil.getColumnIndexOrThrow(_cursor, "appSource");
      final int _cursorIndexOfDownType = CursorUtil.getColumnIndexOrThrow(_cursor, "downType");
      final int _cursorIndexOfAlgo = CursorUtil.getColumnIndexOrThrow(_cursor, "algo");
      final int _cursorIndexOfAlgoVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "algoVersion");
      final int _cursorIndexOfOldVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVersionCode");
      final int _cursorIndexOfOldVerifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVerifyType");
      final int _cursorIndexOfOldVerifyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVerifyCode");
      final int _cursorIndexOfOldFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "oldFileSize");
      final int _cursorIndexOfNewVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "newVersionCode");
      final int _cursorIndexOfNewVerifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "newVerifyType");
      final int _cursorIndexOfNewVerifyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "newVerifyCode");
      final int _cursorIndexOfNewFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "newFileSize");
      final int _cursorIndexOfDiffFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "diffFileSize");
      final int _cursorIndexOfDiffApkUr = CursorUtil.getColumnIndexOrThrow(_cursor, "diffApkUr");
      final int _cursorIndexOfDiffVerifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "diffVerifyType");
      final int _cursorIndexOfDiffVerifyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "diffVerifyCode");
      final int _cursorIndexOfPatchPath = CursorUtil.getColumnIndexOrThrow(_cursor, "patchPath");
      final int _cursorIndexOfOldApkPath = CursorUtil.getColumnIndexOrThrow(_cursor, "oldApkPath");
      final int _cursorIndexOfNewApkPath = CursorUtil.getColumnIndexOrThrow(_cursor, "newApkPath");
      final int _cursorIndexOfShowAdFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "showAdFlag");
      final int _cursorIndexOfIsYybAd = CursorUtil.getColumnIndexOrThrow(_cursor, "isYybAd");
      final int _cursorIndexOfAmsAdJsonStr = CursorUtil.getColumnIndexOrThrow(_cursor, "amsAdJsonStr");
      final int _cursorIndexOfIconUri = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUri");
      // Sized to the number of rows with status 16 to 18.
      final List<DownloadItem> _result = new ArrayList<DownloadItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadItem _item;
        _item = new DownloadItem();
        // The id is read and set in one call, with the same effect as the temporary used
        // elsewhere.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _item.pkgName = null;
        } else {
          _item.pkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        // Each status copied here is 16, 17 or 18.
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.betaSubStatus = _cursor.getInt(_cursorIndexOfBetaSubStatus);
        _item.isBeta = _cursor.getInt(_cursorIndexOfIsBeta);
        _item.progress = _cursor.getInt(_cursorIndexOfProgress);
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _item.path = null;
        } else {
          _item.path = _cursor.getString(_cursorIndexOfPath);
        }
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item.url = null;
        } else {
          _item.url = _cursor.getString(_cursorIndexOfUrl);
        }
        if (_cursor.isNull(_cursorIndexOfApkName)) {
          _item.apkName = null;
        } else {
          _item.apkName = _cursor.getString(_cursorIndexOfApkName);
        }
        _item.external = _cursor.getInt(_cursorIndexOfExternal);
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _item.appName = null;
        } else {
          _item.appName = _cursor.getString(_cursorIndexOfAppName);
        }
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _item.iconUrl = null;
        } else {
          _item.iconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _item.version = null;
        } else {
          _item.version = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.size = _cursor.getLong(_cursorIndexOfSize);
        _item.speed = _cursor.getLong(_cursorIndexOfSpeed);
        _item.receivedLength = _cursor.getLong(_cursorIndexOfReceivedLength);
        // allow is copied as stored and may be 0 or 1 here, since it is not filtered.
        _item.allow = _cursor.getInt(_cursorIndexOfAllow);
        _item.autostop = _cursor.getInt(_cursorIndexOfAutostop);
        _item.versionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _item.lastActionTimestamp = _cursor.getLong(_cursorIndexOfLastActionTimestamp);
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _item.channelId = null;
        } else {
          _item.channelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _item.appId = null;
        } else {
          _item.appId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.failedReason = _cursor.getInt(_cursorIndexOfFailedReason);
        _item.fromWelfare = _cursor.getInt(_cursorIndexOfFromWelfare);
        _item.halleyFailCode = _cursor.getInt(_cursorIndexOfHalleyFailCode);
        _item.failCount = _cursor.getInt(_cursorIndexOfFailCount);
        _item.reason = _cursor.getInt(_cursorIndexOfReason);
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _item.md5 = null;
        } else {
          _item.md5 = _cursor.getString(_cursorIndexOfMd5);
        }
        if (_cursor.isNull(_cursorIndexOfRc)) {
          _item.rc = null;
        } else {
          _item.rc = _cursor.getString(_cursorIndexOfRc);
        }
        if (_cursor.isNull(_cursorIndexOfApkId)) {
          _item.apkId = null;
        } else {
          _item.apkId = _cursor.getString(_cursorIndexOfApkId);
        }
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _item.source = null;
        } else {
          _item.source = _cursor.getString(_cursorIndexOfSource);
        }
        if (_cursor.isNull(_cursorIndexOfSourceStack)) {
          _item.sourceStack = null;
        } else {
          _item.sourceStack = _cursor.getString(_cursorIndexOfSourceStack);
        }
        if (_cursor.isNull(_cursorIndexOfCardId)) {
          _item.cardId = null;
        } else {
          _item.cardId = _cursor.getString(_cursorIndexOfCardId);
        }
        _item.position = _cursor.getInt(_cursorIndexOfPosition);
        _item.cardPos = _cursor.getInt(_cursorIndexOfCardPos);
        if (_cursor.isNull(_cursorIndexOfAppSource)) {
          _item.appSource = null;
        } else {
          _item.appSource = _cursor.getString(_cursorIndexOfAppSource);
        }
        _item.downType = _cursor.getInt(_cursorIndexOfDownType);
        if (_cursor.isNull(_cursorIndexOfAlgo)) {
          _item.algo = null;
        } else {
          _item.algo = _cursor.getString(_cursorIndexOfAlgo);
        }
        _item.algoVersion = _cursor.getInt(_cursorIndexOfAlgoVersion);
        _item.oldVersionCode = _cursor.getInt(_cursorIndexOfOldVersionCode);
        _item.oldVerifyType = _cursor.getInt(_cursorIndexOfOldVerifyType);
        if (_cursor.isNull(_cursorIndexOfOldVerifyCode)) {
          _item.oldVerifyCode = null;
        } else {
          _item.oldVerifyCode = _cursor.getString(_cursorIndexOfOldVerifyCode);
        }
        _item.oldFileSize = _cursor.getLong(_cursorIndexOfOldFileSize);
        _item.newVersionCode = _cursor.getInt(_cursorIndexOfNewVersionCode);
        _item.newVerifyType = _cursor.getInt(_cursorIndexOfNewVerifyType);
        if (_cursor.isNull(_cursorIndexOfNewVerifyCode)) {
          _item.newVerifyCode = null;
        } else {
          _item.newVerifyCode = _cursor.getString(_cursorIndexOfNewVerifyCode);
        }
        _item.newFileSize = _cursor.getLong(_cursorIndexOfNewFileSize);
        _item.diffFileSize = _cursor.getLong(_cursorIndexOfDiffFileSize);
        if (_cursor.isNull(_cursorIndexOfDiffApkUr)) {
          _item.diffApkUr = null;
        } else {
          _item.diffApkUr = _cursor.getString(_cursorIndexOfDiffApkUr);
        }
        _item.diffVerifyType = _cursor.getInt(_cursorIndexOfDiffVerifyType);
        if (_cursor.isNull(_cursorIndexOfDiffVerifyCode)) {
          _item.diffVerifyCode = null;
        } else {
          _item.diffVerifyCode = _cursor.getString(_cursorIndexOfDiffVerifyCode);
        }
        if (_cursor.isNull(_cursorIndexOfPatchPath)) {
          _item.patchPath = null;
        } else {
          _item.patchPath = _cursor.getString(_cursorIndexOfPatchPath);
        }
        if (_cursor.isNull(_cursorIndexOfOldApkPath)) {
          _item.oldApkPath = null;
        } else {
          _item.oldApkPath = _cursor.getString(_cursorIndexOfOldApkPath);
        }
        if (_cursor.isNull(_cursorIndexOfNewApkPath)) {
          _item.newApkPath = null;
        } else {
          _item.newApkPath = _cursor.getString(_cursorIndexOfNewApkPath);
        }
        _item.showAdFlag = _cursor.getInt(_cursorIndexOfShowAdFlag);
        _item.isYybAd = _cursor.getInt(_cursorIndexOfIsYybAd);
        if (_cursor.isNull(_cursorIndexOfAmsAdJsonStr)) {
          _item.amsAdJsonStr = null;
        } else {
          _item.amsAdJsonStr = _cursor.getString(_cursorIndexOfAmsAdJsonStr);
        }
        if (_cursor.isNull(_cursorIndexOfIconUri)) {
          _item.iconUri = null;
        } else {
          _item.iconUri = _cursor.getString(_cursorIndexOfIconUri);
        }
        _result.add(_item);
      }
      // An empty list means no row has status 16, 17 or 18.
      return _result;
    } finally {
      // Cleanup runs on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows that pass the auto-stop filter and also have allow equal to 1.
  @Override
  public List<DownloadItem> getAutoStopTraffic() {
    // getAutoStopTasks narrowed to allow equal to 1, with status 16 to 21. The == and = in the SQL
    // compare the same way.
    final String _sql = "SELECT * from download where autostop = 1 AND allow == 1 AND status > 15 AND status < 22";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same column lookups as every other list read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBetaSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "betaSubStatus");
      final int _cursorIndexOfIsBeta = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeta");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfApkName = CursorUtil.getColumnIndexOrThrow(_cursor, "apkName");
      final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfReceivedLength = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedLength");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfAutostop = CursorUtil.getColumnIndexOrThrow(_cursor, "autostop");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfLastActionTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActionTimestamp");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfFailedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "failedReason");
      final int _cursorIndexOfFromWelfare = CursorUtil.getColumnIndexOrThrow(_cursor, "fromWelfare");
      final int _cursorIndexOfHalleyFailCode = CursorUtil.getColumnIndexOrThrow(_cursor, "halleyFailCode");
      final int _cursorIndexOfFailCount = CursorUtil.getColumnIndexOrThrow(_cursor, "failCount");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfRc = CursorUtil.getColumnIndexOrThrow(_cursor, "rc");
      final int _cursorIndexOfApkId = CursorUtil.getColumnIndexOrThrow(_cursor, "apkId");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfSourceStack = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceStack");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfCardPos = CursorUtil.getColumnIndexOrThrow(_cursor, "cardPos");
      final int _cursorIndexOfAppSource = CursorUtil.getColumnIndexOrThrow(_cursor, "appSource");
      final int _cursorIndexOfDownType = CursorUtil.getColumnIndexOrThrow(_cursor, "downType");
      final int _cursorIndexOfAlgo = CursorUtil.getColumnIndexOrThrow(_cursor, "algo");
      final int _cursorIndexOfAlgoVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "algoVersion");
      final int _cursorIndexOfOldVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVersionCode");
      final int _cursorIndexOfOldVerifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVerifyType");
      final int _cursorIndexOfOldVerifyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "oldVerifyCode");
      final int _cursorIndexOfOldFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "oldFileSize");
      final int _cursorIndexOfNewVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "newVersionCode");
      final int _cursorIndexOfNewVerifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "newVerifyType");
      final int _cursorIndexOfNewVerifyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "newVerifyCode");
      final int _cursorIndexOfNewFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "newFileSize");
      final int _cursorIndexOfDiffFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "diffFileSize");
      final int _cursorIndexOfDiffApkUr = CursorUtil.getColumnIndexOrThrow(_cursor, "diffApkUr");
      final int _cursorIndexOfDiffVerifyType = CursorUtil.getColumnIndexOrThrow(_cursor, "diffVerifyType");
      final int _cursorIndexOfDiffVerifyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "diffVerifyCode");
      final int _cursorIndexOfPatchPath = CursorUtil.getColumnIndexOrThrow(_cursor, "patchPath");
      final int _cursorIndexOfOldApkPath = CursorUtil.getColumnIndexOrThrow(_cursor, "oldApkPath");
      final int _cursorIndexOfNewApkPath = CursorUtil.getColumnIndexOrThrow(_cursor, "newApkPath");
      final int _cursorIndexOfShowAdFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "showAdFlag");
      final int _cursorIndexOfIsYybAd = CursorUtil.getColumnIndexOrThrow(_cursor, "isYybAd");
      final int _cursorIndexOfAmsAdJsonStr = CursorUtil.getColumnIndexOrThrow(_cursor, "amsAdJsonStr");
      final int _cursorIndexOfIconUri = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUri");
      // Sized to the number of rows meeting all three tests.
      final List<DownloadItem> _result = new ArrayList<DownloadItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadItem _item;
        _item = new DownloadItem();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _item.pkgName = null;
        } else {
          _item.pkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        // Each status copied here is between 16 and 21 inclusive.
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.betaSubStatus = _cursor.getInt(_cursorIndexOfBetaSubStatus);
        _item.isBeta = _cursor.getInt(_cursorIndexOfIsBeta);
        _item.progress = _cursor.getInt(_cursorIndexOfProgress);
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _item.path = null;
        } else {
          _item.path = _cursor.getString(_cursorIndexOfPath);
        }
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _item.url = null;
        } else {
          _item.url = _cursor.getString(_cursorIndexOfUrl);
        }
        if (_cursor.isNull(_cursorIndexOfApkName)) {
          _item.apkName = null;
        } else {
          _item.apkName = _cursor.getString(_cursorIndexOfApkName);
        }
        _item.external = _cursor.getInt(_cursorIndexOfExternal);
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _item.appName = null;
        } else {
          _item.appName = _cursor.getString(_cursorIndexOfAppName);
        }
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _item.iconUrl = null;
        } else {
          _item.iconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _item.version = null;
        } else {
          _item.version = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.size = _cursor.getLong(_cursorIndexOfSize);
        _item.speed = _cursor.getLong(_cursorIndexOfSpeed);
        _item.receivedLength = _cursor.getLong(_cursorIndexOfReceivedLength);
        // allow reads back as 1 for every row here.
        _item.allow = _cursor.getInt(_cursorIndexOfAllow);
        // autostop reads back as 1 for every row here too, so both flags are fixed by the query.
        _item.autostop = _cursor.getInt(_cursorIndexOfAutostop);
        _item.versionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _item.lastActionTimestamp = _cursor.getLong(_cursorIndexOfLastActionTimestamp);
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _item.channelId = null;
        } else {
          _item.channelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _item.appId = null;
        } else {
          _item.appId = _cursor.getString(_cursorIndexOfAppId);
        }
        _item.failedReason = _cursor.getInt(_cursorIndexOfFailedReason);
        _item.fromWelfare = _cursor.getInt(_cursorIndexOfFromWelfare);
        _item.halleyFailCode = _cursor.getInt(_cursorIndexOfHalleyFailCode);
        _item.failCount = _cursor.getInt(_cursorIndexOfFailCount);
        _item.reason = _cursor.getInt(_cursorIndexOfReason);
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _item.md5 = null;
        } else {
          _item.md5 = _cursor.getString(_cursorIndexOfMd5);
        }
        if (_cursor.isNull(_cursorIndexOfRc)) {
          _item.rc = null;
        } else {
          _item.rc = _cursor.getString(_cursorIndexOfRc);
        }
        if (_cursor.isNull(_cursorIndexOfApkId)) {
          _item.apkId = null;
        } else {
          _item.apkId = _cursor.getString(_cursorIndexOfApkId);
        }
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _item.source = null;
        } else {
          _item.source = _cursor.getString(_cursorIndexOfSource);
        }
        if (_cursor.isNull(_cursorIndexOfSourceStack)) {
          _item.sourceStack = null;
        } else {
          _item.sourceStack = _cursor.getString(_cursorIndexOfSourceStack);
        }
        if (_cursor.isNull(_cursorIndexOfCardId)) {
          _item.cardId = null;
        } else {
          _item.cardId = _cursor.getString(_cursorIndexOfCardId);
        }
        _item.position = _cursor.getInt(_cursorIndexOfPosition);
        _item.cardPos = _cursor.getInt(_cursorIndexOfCardPos);
        if (_cursor.isNull(_cursorIndexOfAppSource)) {
          _item.appSource = null;
        } else {
          _item.appSource = _cursor.getString(_cursorIndexOfAppSource);
        }
        _item.downType = _cursor.getInt(_cursorIndexOfDownType);
        if (_cursor.isNull(_cursorIndexOfAlgo)) {
          _item.algo = null;
        } else {
          _item.algo = _cursor.getString(_cursorIndexOfAlgo);
        }
        _item.algoVersion = _cursor.getInt(_cursorIndexOfAlgoVersion);
        _item.oldVersionCode = _cursor.getInt(_cursorIndexOfOldVersionCode);
        _item.oldVerifyType = _cursor.getInt(_cursorIndexOfOldVerifyType);
        if (_cursor.isNull(_cursorIndexOfOldVerifyCode)) {
          _item.oldVerifyCode = null;
        } else {
          _item.oldVerifyCode = _cursor.getString(_cursorIndexOfOldVerifyCode);
        }
        _item.oldFileSize = _cursor.getLong(_cursorIndexOfOldFileSize);
        _item.newVersionCode = _cursor.getInt(_cursorIndexOfNewVersionCode);
        _item.newVerifyType = _cursor.getInt(_cursorIndexOfNewVerifyType);
        if (_cursor.isNull(_cursorIndexOfNewVerifyCode)) {
          _item.newVerifyCode = null;
        } else {
          _item.newVerifyCode = _cursor.getString(_cursorIndexOfNewVerifyCode);
        }
        _item.newFileSize = _cursor.getLong(_cursorIndexOfNewFileSize);
        _item.diffFileSize = _cursor.getLong(_cursorIndexOfDiffFileSize);
        if (_cursor.isNull(_cursorIndexOfDiffApkUr)) {
          _item.diffApkUr = null;
        } else {
          _item.diffApkUr = _cursor.getString(_cursorIndexOfDiffApkUr);
        }
        _item.diffVerifyType = _cursor.getInt(_cursorIndexOfDiffVerifyType);
        if (_cursor.isNull(_cursorIndexOfDiffVerifyCode)) {
          _item.diffVerifyCode = null;
        } else {
          _item.diffVerifyCode = _cursor.getString(_cursorIndexOfDiffVerifyCode);
        }
        if (_cursor.isNull(_cursorIndexOfPatchPath)) {
          _item.patchPath = null;
        } else {
          _item.patchPath = _cursor.getString(_cursorIndexOfPatchPath);
        }
        if (_cursor.isNull(_cursorIndexOfOldApkPath)) {
          _item.oldApkPath = null;
        } else {
          _item.oldApkPath = _cursor.getString(_cursorIndexOfOldApkPath);
        }
        if (_cursor.isNull(_cursorIndexOfNewApkPath)) {
          _item.newApkPath = null;
        } else {
          _item.newApkPath = _cursor.getString(_cursorIndexOfNewApkPath);
        }
        _item.showAdFlag = _cursor.getInt(_cursorIndexOfShowAdFlag);
        _item.isYybAd = _cursor.getInt(_cursorIndexOfIsYybAd);
        if (_cursor.isNull(_cursorIndexOfAmsAdJsonStr)) {
          _item.amsAdJsonStr = null;
        } else {
          _item.amsAdJsonStr = _cursor.getString(_cursorIndexOfAmsAdJsonStr);
        }
        if (_cursor.isNull(_cursorIndexOfIconUri)) {
          _item.iconUri = null;
        } else {
          _item.iconUri = _cursor.getString(_cursorIndexOfIconUri);
        }
        _result.add(_item);
      }
      // Rows come back in no set order; an empty list means no row passed all three tests.
      return _result;
    } finally {
      // The cursor is closed here and the pooled query released even if mapping failed.
      _cursor.close();
      _statement.release();
    }
  }

  // Every column maps to an int, long or String field that is read and written directly, so no
  // type converters are listed. Collections.emptyList returns a shared list that cannot be
  // changed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
