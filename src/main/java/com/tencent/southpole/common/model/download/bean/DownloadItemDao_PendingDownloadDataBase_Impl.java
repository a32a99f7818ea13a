/*
 * Stores DownloadItem objects as rows of the SQLite table `download` and reads them back. The
 * constructor builds adapters that bind an item's fields to numbered parameters for insert, delete
 * by id and update by id; the four write methods each run one adapter in its own transaction. Most
 * read methods run a SELECT * with their own WHERE clause, or none, resolve every column index by
 * name and copy each row into a new DownloadItem. Two return the open Cursor instead, which the
 * caller then owns. Every method works through the one RoomDatabase handle given to the
 * constructor.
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

/*
 * Room DAO for pending download items: holds the database handle and the adapters
 * for inserting, deleting and updating rows of the `download` table.
 */
/**
 * Room implementation of {@link DownloadItemDao} for the pending download database.
 */
/**
 * Room-generated DAO implementation for the download table. Query rows are mapped
 * onto DownloadItem objects.
 */
/**
 * Holds the query that reads the download items with allow = 0 and a status between
 * 16 and 20, mapping each row of the cursor onto a DownloadItem.
 */
/**
 * Generated DAO implementation. Holds the query that reads auto-stop traffic download items
 * from the database, mapping each row onto a DownloadItem, and the list of required type converters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadItemDao_PendingDownloadDataBase_Impl implements DownloadItemDao {
  // Single database handle shared by every method and by the three adapters below. It supplies the
  // transactions that wrap each write and executes the queries for every read, so all work this
  // class does on the `download` table goes through this one object.
  private final RoomDatabase __db;

  // Reusable INSERT statement for DownloadItem rows. It is created once in the constructor and
  // shared by both insert overloads, which wrap each use in a transaction. Its SQL is compiled on
  // first use, and its bind method runs once per item before each execution.
  private final EntityInsertionAdapter<DownloadItem> __insertionAdapterOfDownloadItem;

  // Reusable DELETE statement keyed only on the row id. Every other field of the item passed in is
  // ignored when deciding which row to remove.
  private final EntityDeletionOrUpdateAdapter<DownloadItem> __deletionAdapterOfDownloadItem;

  // Reusable UPDATE statement that rewrites every column of the row whose id equals the item's id,
  // including writing that same id back into the id column.
  private final EntityDeletionOrUpdateAdapter<DownloadItem> __updateAdapterOfDownloadItem;

  // Only stores the handle and builds the three adapters; no SQL runs here. Each adapter receives
  // the constructor parameter, which is the same object as the field, so the order of these
  // assignments does not change which database the adapters use.
  public DownloadItemDao_PendingDownloadDataBase_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter: createQuery supplies the SQL text and bind fills its 58 placeholders from
    // one item. The positions used in bind must follow the column list in createQuery exactly;
    // inserting a new column in the middle of the list shifts every later index and would write
    // values into the wrong columns without any error.
    this.__insertionAdapterOfDownloadItem = new EntityInsertionAdapter<DownloadItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a second row with an id that already
        // exists, fail this statement with an exception instead of replacing or skipping the row.
        // The first value passes through nullif(?, 0), so an id of 0 is written as NULL and the
        // database assigns the key, while any other id is stored exactly as given.
        return "INSERT OR ABORT INTO `download` (`id`,`pkgName`,`status`,`betaSubStatus`,`isBeta`,`progress`,`path`,`url`,`apkName`,`external`,`appName`,`iconUrl`,`version`,`size`,`speed`,`receivedLength`,`allow`,`autostop`,`versionCode`,`lastActionTimestamp`,`channelId`,`appId`,`failedReason`,`fromWelfare`,`halleyFailCode`,`failCount`,`reason`,`md5`,`rc`,`apkId`,`source`,`sourceStack`,`cardId`,`position`,`cardPos`,`appSource`,`downType`,`algo`,`algoVersion`,`oldVersionCode`,`oldVerifyType`,`oldVerifyCode`,`oldFileSize`,`newVersionCode`,`newVerifyType`,`newVerifyCode`,`newFileSize`,`diffFileSize`,`diffApkUr`,`diffVerifyType`,`diffVerifyCode`,`patchPath`,`oldApkPath`,`newApkPath`,`showAdFlag`,`isYybAd`,`amsAdJsonStr`,`iconUri`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadItem value) {
        // The id is read through its getter and bound as a long. Worked case: an unsaved item with
        // id 0 becomes NULL through nullif and receives a new key; an item with id 7 is stored
        // under 7, and if a row with id 7 already exists the OR ABORT clause throws and nothing is
        // written.
        stmt.bindLong(1, value.getId());
        // Text fields are checked for null first because bindString rejects a null argument with
        // an IllegalArgumentException; bindNull stores SQL NULL instead, which the read methods
        // turn back into a Java null.
        if (value.pkgName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.pkgName);
        }
        // Primitive int fields need no null check. bindLong widens each int to a long, and SQLite
        // stores the value as an INTEGER, so the readers can fetch it again with getInt.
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
        // size, speed and receivedLength are long fields bound directly; the read methods fetch
        // these three with getLong, so values above the int range round-trip intact.
        stmt.bindLong(14, value.size);
        stmt.bindLong(15, value.speed);
        stmt.bindLong(16, value.receivedLength);
        // allow and autostop are stored as plain integers. Several read methods filter on them
        // with exact values such as allow = 1, allow = 0 or autostop = 1, so a row holding any
        // other value, for example allow = 2, appears in none of the allow-based lists.
        stmt.bindLong(17, value.allow);
        stmt.bindLong(18, value.autostop);
        stmt.bindLong(19, value.versionCode);
        // lastActionTimestamp is bound as a long and read back with getLong, so the full 64-bit
        // value is kept.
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
        // failedReason, fromWelfare, halleyFailCode, failCount and reason are plain ints bound
        // without a null check; none of the queries in this class filter on them.
        stmt.bindLong(23, value.failedReason);
        stmt.bindLong(24, value.fromWelfare);
        stmt.bindLong(25, value.halleyFailCode);
        stmt.bindLong(26, value.failCount);
        stmt.bindLong(27, value.reason);
        // md5 through cardId are six text columns bound with the same null handling. apkId matters
        // elsewhere because getAdByTaskId matches it with LIKE.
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
        // position and cardPos are ints placed between the text columns cardId and appSource,
        // which is why their placeholders are 34 and 35.
        stmt.bindLong(34, value.position);
        stmt.bindLong(35, value.cardPos);
        if (value.appSource == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.appSource);
        }
        // downType is an int bound directly; algo at position 38 is text and may be bound as NULL.
        stmt.bindLong(37, value.downType);
        if (value.algo == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.algo);
        }
        stmt.bindLong(39, value.algoVersion);
        // The old, new and diff groups each pair an int verify type with a nullable text verify
        // code: the types go through bindLong, the codes through the null check.
        stmt.bindLong(40, value.oldVersionCode);
        stmt.bindLong(41, value.oldVerifyType);
        if (value.oldVerifyCode == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.oldVerifyCode);
        }
        // oldFileSize, newFileSize and diffFileSize are long fields, bound here and read back with
        // getLong in every reader.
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
        // diffApkUr is written to a column of the same spelling. Renaming the field requires
        // changing the column name in this SQL, the update SQL and every getColumnIndexOrThrow
        // lookup together, or the mapping breaks.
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
        // showAdFlag and isYybAd are ints at positions 55 and 56, bound unconditionally like the
        // other primitives.
        stmt.bindLong(55, value.showAdFlag);
        stmt.bindLong(56, value.isYybAd);
        // amsAdJsonStr is text: a null field is stored as NULL and an empty Java string as '', and
        // getAdTasks leaves out rows of both kinds.
        if (value.amsAdJsonStr == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.amsAdJsonStr);
        }
        // iconUri fills the 58th and last placeholder, matching the 58th column of the INSERT
        // list; a new column has to be appended to both the column list and this bind method
        // together.
        if (value.iconUri == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.iconUri);
        }
      }
    };
    // Deletion adapter: binds only the id, so the item passed in only needs a correct id; the
    // values of all its other fields have no effect on which row is removed.
    this.__deletionAdapterOfDownloadItem = new EntityDeletionOrUpdateAdapter<DownloadItem>(__db) {
      @Override
      public String createQuery() {
        // Room keys delete and update adapters on the entity's primary key, so id is that key here
        // and at most one row matches; if no row has that id the statement changes nothing and
        // raises no error.
        return "DELETE FROM `download` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadItem value) {
        // Unlike the insert, the id is bound raw without nullif, so deleting an item whose id is
        // still 0 matches only a row that actually has id 0.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter: binds the 58 column values in the same order as the insertion adapter, then
    // the id once more for the WHERE clause, 59 placeholders in total.
    this.__updateAdapterOfDownloadItem = new EntityDeletionOrUpdateAdapter<DownloadItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT turns a constraint violation raised by the new values into an exception that
        // cancels this statement. Because the SET list includes id and is bound to the same value
        // as the WHERE clause, this adapter never changes a row's key.
        return "UPDATE OR ABORT `download` SET `id` = ?,`pkgName` = ?,`status` = ?,`betaSubStatus` = ?,`isBeta` = ?,`progress` = ?,`path` = ?,`url` = ?,`apkName` = ?,`external` = ?,`appName` = ?,`iconUrl` = ?,`version` = ?,`size` = ?,`speed` = ?,`receivedLength` = ?,`allow` = ?,`autostop` = ?,`versionCode` = ?,`lastActionTimestamp` = ?,`channelId` = ?,`appId` = ?,`failedReason` = ?,`fromWelfare` = ?,`halleyFailCode` = ?,`failCount` = ?,`reason` = ?,`md5` = ?,`rc` = ?,`apkId` = ?,`source` = ?,`sourceStack` = ?,`cardId` = ?,`position` = ?,`cardPos` = ?,`appSource` = ?,`downType` = ?,`algo` = ?,`algoVersion` = ?,`oldVersionCode` = ?,`oldVerifyType` = ?,`oldVerifyCode` = ?,`oldFileSize` = ?,`newVersionCode` = ?,`newVerifyType` = ?,`newVerifyCode` = ?,`newFileSize` = ?,`diffFileSize` = ?,`diffApkUr` = ?,`diffVerifyType` = ?,`diffVerifyCode` = ?,`patchPath` = ?,`oldApkPath` = ?,`newApkPath` = ?,`showAdFlag` = ?,`isYybAd` = ?,`amsAdJsonStr` = ?,`iconUri` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadItem value) {
        // The SET bindings from position 1 to 58 mirror the insertion adapter one for one; any
        // change to one bind list has to be made to the other as well, or the update writes fields
        // into the wrong columns.
        stmt.bindLong(1, value.getId());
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
        // Position 59 fills the WHERE clause with the same id. Worked case: for an item with id 5
        // the statement becomes SET id = 5, ... WHERE id = 5, so row 5 is overwritten in place; an
        // item with id 9 when no row 9 exists updates nothing.
        stmt.bindLong(59, value.getId());
      }
    };
  }

  // Inserts the whole list in one transaction, so either every item is written or none are. Worked
  // case: with three items where the second reuses an existing id, the OR ABORT failure throws
  // before setTransactionSuccessful, endTransaction rolls back the first insert, and the exception
  // reaches the caller. An empty list runs an empty transaction that commits.
  @Override
  public void insert(final List<DownloadItem> datas) {
    // Room's guard that throws IllegalStateException when this blocking call is made from a
    // coroutine context inherited from a suspending transaction, a context this method must not
    // use.
    __db.assertNotSuspendingTransaction();
    // Opens the transaction before any row is written, so the inserts below commit or roll back as
    // one unit.
    __db.beginTransaction();
    try {
      // Binds and executes the one compiled statement once per element, reusing it across the
      // whole list instead of compiling per item.
      __insertionAdapterOfDownloadItem.insert(datas);
      // Marks the transaction for commit; it is reached only when every insert succeeded, because
      // any exception skips this line.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike: it commits when the transaction was marked successful
      // and rolls back otherwise, and it always closes the transaction so the calling thread is
      // not left inside it.
      __db.endTransaction();
    }
  }

  // Single-item variant with the same transaction wrapper; an id conflict throws from OR ABORT and
  // leaves the table unchanged.
  @Override
  public void insert(final DownloadItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same adapter and compiled statement as the list variant, executed once for this
      // item.
      __insertionAdapterOfDownloadItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose id matches the item, inside its own transaction. handle returns the
  // affected-row count, but this method discards it, so a caller cannot tell whether a row
  // existed; a missing id is not an error.
  @Override
  public void delete(final DownloadItem downloadDataBase) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle calls the deletion adapter's bind with this item, then executes the DELETE once.
      __deletionAdapterOfDownloadItem.handle(downloadDataBase);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the stored row with every field of the item, selected by id. Fields never set on
  // the item are written too, so passing a partly filled item replaces the stored values with that
  // item's defaults rather than leaving them alone.
  @Override
  public void update(final DownloadItem downloadDataBase) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Executes the UPDATE once; as in delete, the affected-row count is dropped, so an item
      // whose id has no row produces no change and no signal.
      __updateAdapterOfDownloadItem.handle(downloadDataBase);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row of the table, with no filter and no ORDER BY, so the order is whatever
  // SQLite yields. An empty table gives an empty list, never null.
  @Override
  public List<DownloadItem> getAllTasks() {
    final String _sql = "SELECT * from download";
    // Takes a statement object from Room's pool with zero bind arguments; it has to be handed back
    // with release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor into memory, the false flag, and without a
    // cancellation signal, the null; the loop below then reads from this cursor directly.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, because SELECT * returns
      // columns in table order. getColumnIndexOrThrow raises IllegalArgumentException if a column
      // is missing from the table, so a schema that lacks any of these 58 columns fails here
      // before any row is read.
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
      // Sized to the matched row count up front, so adding one item per row never grows the
      // backing array.
      final List<DownloadItem> _result = new ArrayList<DownloadItem>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext both advances and reports whether
      // a row exists; the loop ends on the first false.
      while(_cursor.moveToNext()) {
        final DownloadItem _item;
        // Each row gets its own new DownloadItem; no object is shared between rows, so callers may
        // keep or change items independently.
        _item = new DownloadItem();
        // The id is read with getInt and stored through the setter, while every other field is
        // assigned directly.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        // Text columns test isNull first, so a stored NULL becomes a Java null while a stored
        // empty string stays an empty string.
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _item.pkgName = null;
        } else {
          _item.pkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        // Numeric columns are read without a null check; for a NULL value Android's SQLite cursor
        // returns 0 from getInt and getLong, so such a field reads as 0.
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
        // These three are read with getLong to match their long fields; reading them with getInt
        // would keep only the low 32 bits of larger values.
        _item.size = _cursor.getLong(_cursorIndexOfSize);
        _item.speed = _cursor.getLong(_cursorIndexOfSpeed);
        _item.receivedLength = _cursor.getLong(_cursorIndexOfReceivedLength);
        _item.allow = _cursor.getInt(_cursorIndexOfAllow);
        _item.autostop = _cursor.getInt(_cursorIndexOfAutostop);
        _item.versionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        // lastActionTimestamp is read with getLong as well; no query in this class sorts or
        // filters by it.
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
        // The five failure-related ints are copied without null checks, so a NULL in any of them
        // arrives as 0.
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
        // oldVersionCode and oldVerifyType are ints read directly; oldVerifyCode below is text and
        // keeps the null check.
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
        // patchPath, oldApkPath and newApkPath are independent nullable strings; any of them can
        // be null on a returned item.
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
        // iconUri is the last column mapped, matching its last position in the insert and update
        // column lists.
        if (_cursor.isNull(_cursorIndexOfIconUri)) {
          _item.iconUri = null;
        } else {
          _item.iconUri = _cursor.getString(_cursorIndexOfIconUri);
        }
        // Items are added in cursor order, so the list order matches the order in which SQLite
        // returned the rows.
        _result.add(_item);
      }
      // Returning inside try still runs the finally block, so the cursor is closed and the
      // statement released before the caller gets the list; the items hold values read out of the
      // cursor, not references into it.
      return _result;
    } finally {
      // Closing the cursor frees its window and database resources, and sits in finally so that
      // happens even when mapping throws midway.
      _cursor.close();
      // Hands the statement back to Room's pool; it comes after close and must not be touched
      // afterwards, since another query may take it from the pool.
      _statement.release();
    }
  }

  // Reads all download tasks with status 20 and maps each row to a DownloadItem.
  @Override
  public List<DownloadItem> getFailedTasks() {
    // The filter is an exact match on status 20, so a row with 19 or 21 is left out. The same rows
    // also appear in getNoStopTasks, and in getNoTrafficDownloadTasks when their allow is 0.
    final String _sql = "SELECT * from download where status = 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Executes the filtered query; when no row matches, the cursor has no rows and the method
    // returns an empty list.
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
      final List<DownloadItem> _result = new ArrayList<DownloadItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadItem _item;
        _item = new DownloadItem();
        // The id passes through a local before the setter; this stores the same value as reading
        // it straight into setId, as getAllTasks does.
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _item.pkgName = null;
        } else {
          _item.pkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        // status is copied as read; because of the WHERE clause every item returned by this method
        // has status 20.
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
        // md5 is text and keeps a NULL as null, so code comparing checksums on these items has to
        // allow for a missing value.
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
      // An empty list, not null, when no row has status 20.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the download rows which carry a non-empty advertisement payload and maps
   * each row onto a DownloadItem.
   */
  @Override
  public List<DownloadItem> getAdTasks() {
    // Either test alone already excludes NULL, since NULL != '' yields NULL, which WHERE treats as
    // false; the != '' test additionally drops empty strings. Worked case: rows holding NULL, ''
    // and 'x' in amsAdJsonStr give a result with only the third row.
    final String _sql = "SELECT * from download where amsAdJsonStr IS NOT NULL and amsAdJsonStr != ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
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
      final List<DownloadItem> _result = new ArrayList<DownloadItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadItem _item;
        _item = new DownloadItem();
        // Here the id goes straight into setId without a temporary, the same result as the
        // variants that use _tmpId.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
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
        // The null branch is never taken for rows of this query, because the WHERE clause already
        // excludes NULL, so every item returned here has a non-empty amsAdJsonStr.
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
      // Row order is not defined without ORDER BY; callers that need a stable order have to sort
      // the list themselves.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a single download item whose apkId matches the task id and copies the row's columns into a DownloadItem.
  @Override
  public DownloadItem getAdByTaskId(final String taskId) {
    // Matches apkId with LIKE rather than =, so % and _ inside taskId act as wildcards and ASCII
    // letters compare case-insensitively by SQLite's default. Worked case: taskId 'a_1' also
    // matches an apkId of 'ab1', and 'A%' matches any apkId beginning with a or A.
    final String _sql = "SELECT * from download where apkId like ?";
    // One bind argument, for the LIKE pattern.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null taskId is bound as SQL NULL; apkId LIKE NULL evaluates to NULL for every row, so
    // nothing matches and the method returns null.
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Bound as a parameter, so the text is never spliced into the SQL; only LIKE's own wildcard
      // rules apply to it.
      _statement.bindString(_argIndex, taskId);
    }
    __db.assertNotSuspendingTransaction();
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
      // Declared final and assigned on exactly one branch below, which the compiler enforces.
      final DownloadItem _result;
      // Only the first matching row is read. If several apkId values match the pattern, which one
      // comes first is up to SQLite because there is no ORDER BY, and the others are ignored.
      if (_cursor.moveToFirst()) {
        _result = new DownloadItem();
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
        // No row matched, so the caller receives null rather than an empty item.
        _result = null;
      }
      // Returned after the finally block closes the cursor, which is fine because _result holds
      // values already read out of it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * 获取允许在流量下下载的任务
   *
   * @return 任务列表
   */
  @Override
  public List<DownloadItem> getTrafficDownloadTasks() {
    // Filters only on allow = 1 with no status limit, so rows in any status are included. Worked
    // case: rows with allow 1 and status 16, allow 1 and status 24, and allow 0 and status 16 give
    // a result with the first two.
    final String _sql = "SELECT * from download where allow = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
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
      final List<DownloadItem> _result = new ArrayList<DownloadItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadItem _item;
        _item = new DownloadItem();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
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
        // allow is copied as read, so every item returned by this method has allow equal to 1.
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows with allow = 0 whose status lies between 16 and 20 inclusive; the strict bounds >
  // 15 and < 21 make 16 the lowest and 20 the highest accepted value.
  @Override
  public List<DownloadItem> getNoTrafficDownloadTasks() {
    // Worked case: with allow 0, status 15 is excluded, 16 through 20 are included and 21 is
    // excluded; a row with allow 1 is excluded at any status.
    final String _sql = "SELECT * from download where allow = 0 AND status > 15 AND status < 21";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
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
      final List<DownloadItem> _result = new ArrayList<DownloadItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadItem _item;
        _item = new DownloadItem();
        final int _tmpId;
        // The id again passes through a temporary before setId; the effect matches the direct form
        // used elsewhere.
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
        // Because of the WHERE clause, allow is 0 on every item in this result.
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose status is 20 or 21, whatever their allow or autostop values; its rows with
  // status 20 are exactly the rows getFailedTasks returns.
  @Override
  public List<DownloadItem> getNoStopTasks() {
    // OR joins two equality tests, so no range is involved. Worked case: rows with status 19, 20,
    // 21 and 22 give a result with only the middle two.
    final String _sql = "SELECT * from download where status = 21 OR status = 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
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
        _item.allow = _cursor.getInt(_cursorIndexOfAllow);
        // autostop is copied as read; this query does not constrain it, so items with autostop 0
        // and 1 can both appear here.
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * 获取允许自动停止的下载项
   */
  @Override
  public List<DownloadItem> getAutoStopTasks() {
    // Rows need autostop = 1 and a status from 16 to 21 inclusive. The upper bound is one higher
    // than in getNoTrafficDownloadTasks, so status 21 is accepted here. Worked case: autostop 1
    // with status 21 is returned, with status 22 it is not, and autostop 0 is never returned.
    final String _sql = "SELECT * from download where autostop = 1 AND status > 15 AND status < 22";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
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
        // allow is not filtered here, so items with allow 0 and allow 1 both appear;
        // getAutoStopTraffic narrows this same set to allow 1.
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one row by package name and returns it, or null when none matches.
  @Override
  public DownloadItem findItem(final String pkgName) {
    // LIKE makes the match case-insensitive for ASCII letters and treats % and _ in pkgName as
    // wildcards. Worked case: com.example.app also finds a stored COM.EXAMPLE.APP, and com.my_app
    // would match a stored com.myXapp.
    final String _sql = "SELECT * from download WHERE pkgName like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pkgName binds SQL NULL, which no row can match under LIKE, so the result is null.
    if (pkgName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkgName);
    }
    __db.assertNotSuspendingTransaction();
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
      // Only the first row is mapped; with no ORDER BY, which of several matching rows that is
      // depends on SQLite.
      if(_cursor.moveToFirst()) {
        _result = new DownloadItem();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        // This method reads each text column into a final local before assigning it; the stored
        // values are the same as with the direct assignments used by the list readers.
        final String _tmpPkgName;
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _tmpPkgName = null;
        } else {
          _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        _result.pkgName = _tmpPkgName;
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.betaSubStatus = _cursor.getInt(_cursorIndexOfBetaSubStatus);
        _result.isBeta = _cursor.getInt(_cursorIndexOfIsBeta);
        _result.progress = _cursor.getInt(_cursorIndexOfProgress);
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _result.path = _tmpPath;
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.url = _tmpUrl;
        final String _tmpApkName;
        if (_cursor.isNull(_cursorIndexOfApkName)) {
          _tmpApkName = null;
        } else {
          _tmpApkName = _cursor.getString(_cursorIndexOfApkName);
        }
        _result.apkName = _tmpApkName;
        _result.external = _cursor.getInt(_cursorIndexOfExternal);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _result.appName = _tmpAppName;
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        _result.iconUrl = _tmpIconUrl;
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _result.version = _tmpVersion;
        _result.size = _cursor.getLong(_cursorIndexOfSize);
        _result.speed = _cursor.getLong(_cursorIndexOfSpeed);
        _result.receivedLength = _cursor.getLong(_cursorIndexOfReceivedLength);
        _result.allow = _cursor.getInt(_cursorIndexOfAllow);
        _result.autostop = _cursor.getInt(_cursorIndexOfAutostop);
        _result.versionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _result.lastActionTimestamp = _cursor.getLong(_cursorIndexOfLastActionTimestamp);
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        _result.channelId = _tmpChannelId;
        final String _tmpAppId;
        if (_cursor.isNull(_cursorIndexOfAppId)) {
          _tmpAppId = null;
        } else {
          _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        }
        _result.appId = _tmpAppId;
        _result.failedReason = _cursor.getInt(_cursorIndexOfFailedReason);
        _result.fromWelfare = _cursor.getInt(_cursorIndexOfFromWelfare);
        _result.halleyFailCode = _cursor.getInt(_cursorIndexOfHalleyFailCode);
        _result.failCount = _cursor.getInt(_cursorIndexOfFailCount);
        _result.reason = _cursor.getInt(_cursorIndexOfReason);
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        _result.md5 = _tmpMd5;
        final String _tmpRc;
        if (_cursor.isNull(_cursorIndexOfRc)) {
          _tmpRc = null;
        } else {
          _tmpRc = _cursor.getString(_cursorIndexOfRc);
        }
        _result.rc = _tmpRc;
        final String _tmpApkId;
        if (_cursor.isNull(_cursorIndexOfApkId)) {
          _tmpApkId = null;
        } else {
          _tmpApkId = _cursor.getString(_cursorIndexOfApkId);
        }
        _result.apkId = _tmpApkId;
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _result.source = _tmpSource;
        final String _tmpSourceStack;
        if (_cursor.isNull(_cursorIndexOfSourceStack)) {
          _tmpSourceStack = null;
        } else {
          _tmpSourceStack = _cursor.getString(_cursorIndexOfSourceStack);
        }
        _result.sourceStack = _tmpSourceStack;
        final String _tmpCardId;
        if (_cursor.isNull(_cursorIndexOfCardId)) {
          _tmpCardId = null;
        } else {
          _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
        }
        _result.cardId = _tmpCardId;
        _result.position = _cursor.getInt(_cursorIndexOfPosition);
        _result.cardPos = _cursor.getInt(_cursorIndexOfCardPos);
        final String _tmpAppSource;
        if (_cursor.isNull(_cursorIndexOfAppSource)) {
          _tmpAppSource = null;
        } else {
          _tmpAppSource = _cursor.getString(_cursorIndexOfAppSource);
        }
        _result.appSource = _tmpAppSource;
        _result.downType = _cursor.getInt(_cursorIndexOfDownType);
        final String _tmpAlgo;
        if (_cursor.isNull(_cursorIndexOfAlgo)) {
          _tmpAlgo = null;
        } else {
          _tmpAlgo = _cursor.getString(_cursorIndexOfAlgo);
        }
        _result.algo = _tmpAlgo;
        _result.algoVersion = _cursor.getInt(_cursorIndexOfAlgoVersion);
        _result.oldVersionCode = _cursor.getInt(_cursorIndexOfOldVersionCode);
        _result.oldVerifyType = _cursor.getInt(_cursorIndexOfOldVerifyType);
        final String _tmpOldVerifyCode;
        if (_cursor.isNull(_cursorIndexOfOldVerifyCode)) {
          _tmpOldVerifyCode = null;
        } else {
          _tmpOldVerifyCode = _cursor.getString(_cursorIndexOfOldVerifyCode);
        }
        _result.oldVerifyCode = _tmpOldVerifyCode;
        _result.oldFileSize = _cursor.getLong(_cursorIndexOfOldFileSize);
        _result.newVersionCode = _cursor.getInt(_cursorIndexOfNewVersionCode);
        _result.newVerifyType = _cursor.getInt(_cursorIndexOfNewVerifyType);
        final String _tmpNewVerifyCode;
        if (_cursor.isNull(_cursorIndexOfNewVerifyCode)) {
          _tmpNewVerifyCode = null;
        } else {
          _tmpNewVerifyCode = _cursor.getString(_cursorIndexOfNewVerifyCode);
        }
        _result.newVerifyCode = _tmpNewVerifyCode;
        _result.newFileSize = _cursor.getLong(_cursorIndexOfNewFileSize);
        _result.diffFileSize = _cursor.getLong(_cursorIndexOfDiffFileSize);
        final String _tmpDiffApkUr;
        if (_cursor.isNull(_cursorIndexOfDiffApkUr)) {
          _tmpDiffApkUr = null;
        } else {
          _tmpDiffApkUr = _cursor.getString(_cursorIndexOfDiffApkUr);
        }
        _result.diffApkUr = _tmpDiffApkUr;
        _result.diffVerifyType = _cursor.getInt(_cursorIndexOfDiffVerifyType);
        final String _tmpDiffVerifyCode;
        if (_cursor.isNull(_cursorIndexOfDiffVerifyCode)) {
          _tmpDiffVerifyCode = null;
        } else {
          _tmpDiffVerifyCode = _cursor.getString(_cursorIndexOfDiffVerifyCode);
        }
        _result.diffVerifyCode = _tmpDiffVerifyCode;
        final String _tmpPatchPath;
        if (_cursor.isNull(_cursorIndexOfPatchPath)) {
          _tmpPatchPath = null;
        } else {
          _tmpPatchPath = _cursor.getString(_cursorIndexOfPatchPath);
        }
        _result.patchPath = _tmpPatchPath;
        final String _tmpOldApkPath;
        if (_cursor.isNull(_cursorIndexOfOldApkPath)) {
          _tmpOldApkPath = null;
        } else {
          _tmpOldApkPath = _cursor.getString(_cursorIndexOfOldApkPath);
        }
        _result.oldApkPath = _tmpOldApkPath;
        final String _tmpNewApkPath;
        if (_cursor.isNull(_cursorIndexOfNewApkPath)) {
          _tmpNewApkPath = null;
        } else {
          _tmpNewApkPath = _cursor.getString(_cursorIndexOfNewApkPath);
        }
        _result.newApkPath = _tmpNewApkPath;
        _result.showAdFlag = _cursor.getInt(_cursorIndexOfShowAdFlag);
        _result.isYybAd = _cursor.getInt(_cursorIndexOfIsYybAd);
        final String _tmpAmsAdJsonStr;
        if (_cursor.isNull(_cursorIndexOfAmsAdJsonStr)) {
          _tmpAmsAdJsonStr = null;
        } else {
          _tmpAmsAdJsonStr = _cursor.getString(_cursorIndexOfAmsAdJsonStr);
        }
        _result.amsAdJsonStr = _tmpAmsAdJsonStr;
        final String _tmpIconUri;
        if (_cursor.isNull(_cursorIndexOfIconUri)) {
          _tmpIconUri = null;
        } else {
          _tmpIconUri = _cursor.getString(_cursorIndexOfIconUri);
        }
        _result.iconUri = _tmpIconUri;
      } else {
        // Null result when the cursor has no rows.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the raw cursor over the matching rows without mapping them; the caller owns it and has
  // to close it, since nothing in this method does.
  @Override
  public Cursor getAllCursor() {
    // Accepts status 16 through 21 plus 23 and 24, so 22 is the one value inside that span that is
    // left out. Worked case: rows with status 22 and 25 are absent, a row with status 23 is
    // present.
    final String _sql = "SELECT * from download WHERE status == 16 OR status == 17 OR status == 18 OR status == 19 OR status == 20 OR status == 21 OR status == 23 OR status == 24";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike the list readers, this calls the database's query directly, without the transaction
    // guard and without a try/finally, so column lookup and cleanup are left to the caller.
    final Cursor _cursor = this.__db.query(_statement);
    return _cursor;
  }

  // Cursor form of findItem: the same LIKE match on pkgName, but every matching row stays
  // available and the caller has to close the cursor.
  @Override
  public Cursor getPkgCursor(final String pkgName) {
    // like? with no space still parses as LIKE followed by a placeholder.
    final String _sql = "SELECT * from download WHERE pkgName like?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pkgName is bound as SQL NULL, which yields an empty cursor rather than a null return.
    if (pkgName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkgName);
    }
    // The cursor is returned open; reading its columns by name, as the list readers here do, keeps
    // the caller independent of the table's column order.
    final Cursor _cursor = this.__db.query(_statement);
    return _cursor;
  }

  // Rows need allow = 1 and a status from 16 to 18 inclusive, so the result is the intersection of
  // getTrafficDownloadTasks and getDownloadingTasks.
  @Override
  public List<DownloadItem> getDownloadingTrafficTasks() {
    // Worked case: allow 1 with status 18 is returned, allow 1 with status 19 is not, and allow 0
    // with status 17 is not.
    final String _sql = "SELECT * from download where allow = 1 AND status > 15 AND status < 19";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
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
      final List<DownloadItem> _result = new ArrayList<DownloadItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

    // Rows with status 16, 17 or 18, whatever their allow or autostop values.
    @Override
    public List<DownloadItem> getDownloadingTasks() {
        // > 15 AND < 19 on an integer column admits exactly 16, 17 and 18.
        final String _sql = "SELECT * from download where status > 15 AND status < 19";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            // This local's name differs in case from the other methods, but it looks up the
            // betaSubStatus column and feeds the betaSubStatus field, so the mapping is unchanged.
            final int _cursorIndexOfBetaSubstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "betaSubStatus");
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
                _item.betaSubStatus = _cursor.getInt(_cursorIndexOfBetaSubstatus);
                // Several int fields here go through final locals before assignment; the stored
                // values are the same as with direct assignment.
                final int _tmpIsBeta;
                _tmpIsBeta = _cursor.getInt(_cursorIndexOfIsBeta);
                _item.isBeta = _tmpIsBeta;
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
                final int _tmpAutostop;
                _tmpAutostop = _cursor.getInt(_cursorIndexOfAutostop);
                _item.autostop = _tmpAutostop;
                final int _tmpVersionCode;
                _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
                _item.versionCode = _tmpVersionCode;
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
                final int _tmpFromWelfare;
                _tmpFromWelfare = _cursor.getInt(_cursorIndexOfFromWelfare);
                _item.fromWelfare = _tmpFromWelfare;
                _item.halleyFailCode = _cursor.getInt(_cursorIndexOfHalleyFailCode);
                final int _tmpFailCount;
                _tmpFailCount = _cursor.getInt(_cursorIndexOfFailCount);
                _item.failCount = _tmpFailCount;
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
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

  // Narrows getAutoStopTasks to rows with allow 1: autostop 1, allow 1 and status 16 to 21
  // inclusive.
  @Override
  public List<DownloadItem> getAutoStopTraffic() {
    // == is SQLite's alias for =, so allow == 1 and allow = 1 behave alike. Worked case: autostop
    // 1, allow 1 and status 21 is returned; the same row with allow 0, or with status 22, is not.
    final String _sql = "SELECT * from download where autostop = 1 AND allow == 1 AND status > 15 AND status < 22";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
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
      final List<DownloadItem> _result = new ArrayList<DownloadItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadItem _item;
        _item = new DownloadItem();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports the type-converter classes this DAO depends on. The list is empty because every column
  // binds as a primitive or a String, so no conversion classes are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
