package com.tencent.southpole.common.model.download.bean;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.List;

// Room DAO implementation for DownloadItem rows in the `download` table.
public final class DownloadItemDao_DownloadDataBase_Impl implements DownloadItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DownloadItem> __insertionAdapterOfDownloadItem;

  private final EntityDeletionOrUpdateAdapter<DownloadItem> __deletionAdapterOfDownloadItem;

  private final EntityDeletionOrUpdateAdapter<DownloadItem> __updateAdapterOfDownloadItem;

  public DownloadItemDao_DownloadDataBase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadItem = new EntityInsertionAdapter<DownloadItem>(__db) {
      @Override
      public String createQuery() {
        // The first value is wrapped in nullif(?, 0), so an id of 0 is stored as NULL and SQLite
        // assigns a new rowid; any other id is inserted as given. A row whose id already exists
        // makes OR ABORT fail the statement and roll back the enclosing transaction.
        return "INSERT OR ABORT INTO `download` (`id`,`pkgName`,`status`,`betaSubStatus`,`isBeta`,`progress`,`path`,`url`,`apkName`,`external`,`appName`,`iconUrl`,`version`,`size`,`speed`,`receivedLength`,`allow`,`autostop`,`versionCode`,`lastActionTimestamp`,`channelId`,`appId`,`failedReason`,`fromWelfare`,`halleyFailCode`,`failCount`,`reason`,`md5`,`rc`,`apkId`,`source`,`sourceStack`,`cardId`,`position`,`cardPos`,`appSource`,`downType`,`algo`,`algoVersion`,`oldVersionCode`,`oldVerifyType`,`oldVerifyCode`,`oldFileSize`,`newVersionCode`,`newVerifyType`,`newVerifyCode`,`newFileSize`,`diffFileSize`,`diffApkUr`,`diffVerifyType`,`diffVerifyCode`,`patchPath`,`oldApkPath`,`newApkPath`,`showAdFlag`,`isYybAd`,`amsAdJsonStr`,`iconUri`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadItem value) {
        // Placeholders are 1-based and follow the column list in the INSERT text exactly; adding,
        // removing or reordering a column means shifting every later index here and in the update
        // binder.
        stmt.bindLong(1, value.getId());
        // String columns bind NULL explicitly when the field is null, because bindString does not
        // accept null; primitive fields such as status are always bound as integers.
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
    // Delete matches on id alone, so only the primary key of the passed item matters; other field
    // values are ignored.
    this.__deletionAdapterOfDownloadItem = new EntityDeletionOrUpdateAdapter<DownloadItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `download` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadItem value) {
        // An item whose id was never assigned (0) matches no row, and the delete removes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    // The update rewrites every column, including id, from the item; fields left at default values
    // in the object overwrite what is stored.
    this.__updateAdapterOfDownloadItem = new EntityDeletionOrUpdateAdapter<DownloadItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure, such as setting id to a value another row already
        // holds, abort this statement rather than replace the other row.
        return "UPDATE OR ABORT `download` SET `id` = ?,`pkgName` = ?,`status` = ?,`betaSubStatus` = ?,`isBeta` = ?,`progress` = ?,`path` = ?,`url` = ?,`apkName` = ?,`external` = ?,`appName` = ?,`iconUrl` = ?,`version` = ?,`size` = ?,`speed` = ?,`receivedLength` = ?,`allow` = ?,`autostop` = ?,`versionCode` = ?,`lastActionTimestamp` = ?,`channelId` = ?,`appId` = ?,`failedReason` = ?,`fromWelfare` = ?,`halleyFailCode` = ?,`failCount` = ?,`reason` = ?,`md5` = ?,`rc` = ?,`apkId` = ?,`source` = ?,`sourceStack` = ?,`cardId` = ?,`position` = ?,`cardPos` = ?,`appSource` = ?,`downType` = ?,`algo` = ?,`algoVersion` = ?,`oldVersionCode` = ?,`oldVerifyType` = ?,`oldVerifyCode` = ?,`oldFileSize` = ?,`newVersionCode` = ?,`newVerifyType` = ?,`newVerifyCode` = ?,`newFileSize` = ?,`diffFileSize` = ?,`diffApkUr` = ?,`diffVerifyType` = ?,`diffVerifyCode` = ?,`patchPath` = ?,`oldApkPath` = ?,`newApkPath` = ?,`showAdFlag` = ?,`isYybAd` = ?,`amsAdJsonStr` = ?,`iconUri` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadItem value) {
        // Indices 1 to 58 mirror the insert binder one for one, so the two must change together.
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
        // Parameter 59 is the WHERE key; it reuses getId(), so the row is matched by the same id
        // it is written with and an update never moves a row to a new id.
        stmt.bindLong(59, value.getId());
      }
    };
  }

  /**
   * Inserts the whole list inside one transaction, so if any row fails, for example on a duplicate
   * id, none of the list is kept.
   */
  @Override
  public void insert(final List<DownloadItem> datas) {
    // Room rejects this blocking call while a coroutine-suspending transaction is open on the
    // calling thread, instead of letting it deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadItem.insert(datas);
      // The transaction commits only if this is reached; an exception from the adapter skips it
      // and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction is always closed, committed or rolled
      // back, even when the insert throws.
      __db.endTransaction();
    }
  }

  /**
   * Single-item insert follows the same transaction pattern; an existing id throws rather than
   * overwriting the stored row.
   */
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

}
