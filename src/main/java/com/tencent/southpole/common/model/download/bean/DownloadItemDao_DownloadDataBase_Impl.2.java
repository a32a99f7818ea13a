package com.tencent.southpole.common.model.download.bean;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-generated DAO implementation for download items: removing and updating a single item
 * inside a transaction, and reading every stored download task back into a list.
 */
public final class DownloadItemDao_DownloadDataBase_Impl implements DownloadItemDao {
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<DownloadItem> __deletionAdapterOfDownloadItem;

  private final EntityDeletionOrUpdateAdapter<DownloadItem> __updateAdapterOfDownloadItem;

  @Override
  public void delete(final DownloadItem appTask) {
    // Blocking DAO calls refuse to run while a coroutine-suspending transaction is open on this
    // thread; this call must come before beginTransaction so the check happens before any lock is
    // taken.
    __db.assertNotSuspendingTransaction();
    // The adapter call runs inside its own transaction; if handle throws, setTransactionSuccessful
    // is skipped and endTransaction rolls the delete back.
    __db.beginTransaction();
    try {
      __deletionAdapterOfDownloadItem.handle(appTask);
      // Marks the delete for commit; it must stay after handle so a failure inside handle leaves
      // the transaction uncommitted.
      __db.setTransactionSuccessful();
    } finally {
      // Always paired with beginTransaction, whether or not the delete succeeded; leaving it out
      // would keep the database locked for this thread.
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DownloadItem appTask) {
    // Same ordering rule as delete: the suspending-transaction check has to run before the
    // blocking transaction begins.
    __db.assertNotSuspendingTransaction();
    // Any exception from the adapter skips setTransactionSuccessful, so endTransaction discards
    // the partial update.
    __db.beginTransaction();
    try {
      __updateAdapterOfDownloadItem.handle(appTask);
      // Commits only when handle returned normally.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path so the transaction opened above is always closed.
      __db.endTransaction();
    }
  }

  @Override
  public List<DownloadItem> getAllTasks() {
    final String _sql = "SELECT * from download";
    // Acquired with zero bind arguments because the query has no placeholders; the statement comes
    // from a shared pool and must be released after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reads are also rejected inside a suspending transaction on this thread, checked before the
    // cursor is opened.
    __db.assertNotSuspendingTransaction();
    // Passing false means the cursor is not copied into a fresh window first, and the null
    // cancellation signal means the query cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before the loop, rather than per row; if any
      // named column is missing from the table, getColumnIndexOrThrow throws and no items are
      // returned.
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
      // The column name is spelled diffApkUr, and the item field uses the same spelling; renaming
      // either one breaks the match with getColumnIndexOrThrow.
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
      // Sized from getCount(), which reports every row the query matched, so the list is allocated
      // once; an empty table yields an empty list, never null.
      final List<DownloadItem> _result = new ArrayList<DownloadItem>(_cursor.getCount());
      // Each row becomes one new DownloadItem; the cursor starts before the first row, so
      // moveToNext both advances and ends the loop when rows run out.
      while(_cursor.moveToNext()) {
        final DownloadItem _item;
        _item = new DownloadItem();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // The id is set through a setter, while every other column is written straight to a public
        // field.
        _item.setId(_tmpId);
        final String _tmpPkgName;
        // Text columns are checked with isNull first so a SQL NULL reaches the item as a Java null
        // rather than being read through getString.
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _tmpPkgName = null;
        } else {
          _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        _item.pkgName = _tmpPkgName;
        final int _tmpStatus;
        // Numeric columns are read without a null check, so a NULL stored in any int or long
        // column comes back as 0 and cannot be told apart from a stored zero.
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
        // Size, speed, received length and the timestamp are read with getLong to keep values
        // above the int range.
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
        // Items are added in cursor order; the query has no ORDER BY, so that order is whatever
        // SQLite returns and is not guaranteed to be stable.
        _result.add(_item);
      }
      // The returned list is a new ArrayList owned by the caller and holds no link to the cursor,
      // which is closed before the caller can use it.
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released in the finally block, so both
      // happen even if a column lookup throws partway through mapping.
      _cursor.close();
      _statement.release();
    }
  }
}
