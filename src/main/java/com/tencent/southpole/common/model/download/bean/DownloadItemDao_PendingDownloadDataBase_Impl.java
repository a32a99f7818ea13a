package com.tencent.southpole.common.model.download.bean;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.List;

/*
 * Room DAO for pending download items: holds the database handle and the adapters
 * for inserting, deleting and updating rows of the `download` table.
 */
public final class DownloadItemDao_PendingDownloadDataBase_Impl implements DownloadItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DownloadItem> __insertionAdapterOfDownloadItem;

  private final EntityDeletionOrUpdateAdapter<DownloadItem> __deletionAdapterOfDownloadItem;

  private final EntityDeletionOrUpdateAdapter<DownloadItem> __updateAdapterOfDownloadItem;

  /**
   * All three adapters are built once against the same database handle and reuse compiled
   * statements across calls.
   */
  public DownloadItemDao_PendingDownloadDataBase_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter: maps every persisted DownloadItem field to the `download` columns by
    // position.
    this.__insertionAdapterOfDownloadItem = new EntityInsertionAdapter<DownloadItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an item whose id is still 0 gets a new key
        // from SQLite, while a nonzero id is inserted as given. The column list and placeholder
        // count (58) must match the bind indexes below one for one, or values land in the wrong
        // columns.
        return "INSERT OR ABORT INTO `download` (`id`,`pkgName`,`status`,`betaSubStatus`,`isBeta`,`progress`,`path`,`url`,`apkName`,`external`,`appName`,`iconUrl`,`version`,`size`,`speed`,`receivedLength`,`allow`,`autostop`,`versionCode`,`lastActionTimestamp`,`channelId`,`appId`,`failedReason`,`fromWelfare`,`halleyFailCode`,`failCount`,`reason`,`md5`,`rc`,`apkId`,`source`,`sourceStack`,`cardId`,`position`,`cardPos`,`appSource`,`downType`,`algo`,`algoVersion`,`oldVersionCode`,`oldVerifyType`,`oldVerifyCode`,`oldFileSize`,`newVersionCode`,`newVerifyType`,`newVerifyCode`,`newFileSize`,`diffFileSize`,`diffApkUr`,`diffVerifyType`,`diffVerifyCode`,`patchPath`,`oldApkPath`,`newApkPath`,`showAdFlag`,`isYybAd`,`amsAdJsonStr`,`iconUri`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadItem value) {
        // The id is bound as is here; the nullif in the SQL, not this code, decides whether 0
        // means "assign a new key".
        stmt.bindLong(1, value.getId());
        // Every String field follows this pattern: a null field is bound as SQL NULL, because
        // bindString does not accept null. The primitive fields use bindLong, so booleans or ints
        // stored in them become integers.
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
      }
    };
    // Delete adapter keyed on `id` alone.
    this.__deletionAdapterOfDownloadItem = new EntityDeletionOrUpdateAdapter<DownloadItem>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by `id`; the other fields of the passed item are not compared, so
        // a stale copy still deletes the current row.
        return "DELETE FROM `download` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadItem value) {
        // Only the key is bound, so deleting an item with id 0 that was never inserted matches no
        // row.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter: rewrites every column of the row whose `id` matches.
    this.__updateAdapterOfDownloadItem = new EntityDeletionOrUpdateAdapter<DownloadItem>(__db) {
      @Override
      public String createQuery() {
        // The SET list binds parameters 1 to 58 in the same order as the insert, and parameter 59
        // is the WHERE key. OR ABORT means a constraint violation rolls back this statement and
        // raises an exception instead of silently skipping the row.
        return "UPDATE OR ABORT `download` SET `id` = ?,`pkgName` = ?,`status` = ?,`betaSubStatus` = ?,`isBeta` = ?,`progress` = ?,`path` = ?,`url` = ?,`apkName` = ?,`external` = ?,`appName` = ?,`iconUrl` = ?,`version` = ?,`size` = ?,`speed` = ?,`receivedLength` = ?,`allow` = ?,`autostop` = ?,`versionCode` = ?,`lastActionTimestamp` = ?,`channelId` = ?,`appId` = ?,`failedReason` = ?,`fromWelfare` = ?,`halleyFailCode` = ?,`failCount` = ?,`reason` = ?,`md5` = ?,`rc` = ?,`apkId` = ?,`source` = ?,`sourceStack` = ?,`cardId` = ?,`position` = ?,`cardPos` = ?,`appSource` = ?,`downType` = ?,`algo` = ?,`algoVersion` = ?,`oldVersionCode` = ?,`oldVerifyType` = ?,`oldVerifyCode` = ?,`oldFileSize` = ?,`newVersionCode` = ?,`newVerifyType` = ?,`newVerifyCode` = ?,`newFileSize` = ?,`diffFileSize` = ?,`diffApkUr` = ?,`diffVerifyType` = ?,`diffVerifyCode` = ?,`patchPath` = ?,`oldApkPath` = ?,`newApkPath` = ?,`showAdFlag` = ?,`isYybAd` = ?,`amsAdJsonStr` = ?,`iconUri` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadItem value) {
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
        // The old id is bound again here for the WHERE clause. Because parameter 1 also writes
        // `id`, an update always keeps the row's key unchanged rather than moving it.
        stmt.bindLong(59, value.getId());
      }
    };
  }

  @Override
  public void insert(final List<DownloadItem> datas) {
    // Room refuses to run this blocking call inside a suspending (coroutine) transaction on the
    // same thread, which could otherwise deadlock; it throws instead.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction, so either every item is inserted or, if any
    // insert aborts, none are.
    __db.beginTransaction();
    try {
      // An empty list runs no statements and commits an empty transaction. A duplicate key raises
      // an exception from OR ABORT, which skips setTransactionSuccessful and so rolls the batch
      // back.
      __insertionAdapterOfDownloadItem.insert(datas);
      // Marks the transaction to commit; without this call endTransaction would roll everything
      // back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both paths, so a failed insert never leaves the transaction open on the database.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final DownloadItem item) {
    // Same guard as the list overload: a blocking insert is not allowed inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // A single insert is also wrapped in a transaction so that it nests cleanly inside a caller's
    // outer transaction and shares its commit or rollback.
    __db.beginTransaction();
    try {
      // A conflicting id throws here, and the finally block then rolls back.
      __insertionAdapterOfDownloadItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

}
