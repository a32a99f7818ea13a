package com.tencent.southpole.common.model.download.bean;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation that turns rows of the download table back into DownloadItem objects.
 * Each column is read by its name, so adding or renaming a column on the entity means this mapping
 * has to change with it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadItemDao_PendingDownloadDataBase_Impl implements DownloadItemDao {
  private final RoomDatabase __db;



  // Reads all download tasks with status 20 and maps each row to a DownloadItem.
  @Override
  public List<DownloadItem> getFailedTasks() {
    // Only rows whose status equals exactly 20 are returned. Every column is selected, so the
    // column names looked up below must all be present in the table.
    final String _sql = "SELECT * from download where status = 20";
    // There are no bind arguments, so the statement is acquired with zero parameters. It comes
    // from a shared pool and has to be released exactly once, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This call must not run inside a transaction that is held by a suspending coroutine. In that
    // situation Room throws here, before any query is issued.
    __db.assertNotSuspendingTransaction();
    // This is a blocking query, so it belongs on a background thread. The false argument means no
    // cancellation signal or extra transaction wrapping is added.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once, before the loop, rather than once per row. If a named
      // column is missing, getColumnIndexOrThrow throws an IllegalArgumentException, and the
      // finally block still closes the cursor.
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
      // The list is sized to the row count in advance. When nothing has status 20, the method
      // returns an empty list, never null.
      final List<DownloadItem> _result = new ArrayList<DownloadItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadItem _item;
        _item = new DownloadItem();
        // The id is set through a setter, while every other field is assigned directly.
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        // Nullable TEXT columns are checked with isNull first, so that SQL NULL becomes a Java
        // null instead of whatever getString would return for it. The same pattern is repeated for
        // every String field below.
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _item.pkgName = null;
        } else {
          _item.pkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        // Integer and long columns are read without any null check. A NULL in one of these columns
        // comes back from getInt or getLong as 0.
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
        // Size, speed, received length and the timestamp are read as long, so byte counts larger
        // than 2^31 minus 1 do not overflow. For example, a 3 GB file is 3221225472 bytes, which
        // fits in a long but not in an int.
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
        // The failure-related fields (failedReason, halleyFailCode, failCount, reason) are copied
        // here exactly as stored. No filtering or defaulting happens on them.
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
        // oldFileSize, newFileSize and diffFileSize are read as long, following the same reasoning
        // as the size fields above.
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
        // The column name is diffApkUr, and it must match the entity field name exactly as
        // written. Using a different spelling here would make the lookup above throw.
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
      // The result is fully built before the cursor is closed. Nothing that is returned still
      // depends on the open cursor.
      return _result;
    } finally {
      // The cursor is closed before the statement is released. Both steps run even if mapping
      // throws partway through, so neither the pooled statement nor the cursor is leaked.
      _cursor.close();
      _statement.release();
    }
  }

}
