package com.tencent.southpole.common.model.download.bean;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of DownloadItemDao backed by a single RoomDatabase; each query maps every column
 * of the download table onto a new DownloadItem.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadItemDao_PendingDownloadDataBase_Impl implements DownloadItemDao {
  private final RoomDatabase __db;

  // Returns rows with allow = 1 whose status is 16, 17 or 18, assuming status holds whole numbers.
  // Returns an empty list, never null, when nothing matches.
  @Override
  public List<DownloadItem> getDownloadingTrafficTasks() {
    // Both status bounds are strict, so 15 and 19 are excluded. Changing either comparison to >=
    // or <= widens the set of returned tasks.
    final String _sql = "SELECT * from download where allow = 1 AND status > 15 AND status < 19";
    // The query takes no bind arguments, so the pooled statement is acquired with zero argument
    // slots. It must be given back through release() once reading is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking reads are rejected while a suspending transaction is active on this thread. This
    // keeps the call from running on a thread that transaction may be holding.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is returned as is, not copied into memory first. null means the query
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name once, before the loop, so column order in the table does not
      // matter. A missing column fails here with an exception, before any row is read.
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
      // The list is presized to the row count, so adding rows never grows it.
      final List<DownloadItem> _result = new ArrayList<DownloadItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DownloadItem _item;
        _item = new DownloadItem();
        final int _tmpId;
        // id is set through its setter, while every other column is written straight to the field.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        // Text columns are checked for SQL NULL first so a NULL stays null on the item rather than
        // depending on what getString returns.
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _item.pkgName = null;
        } else {
          _item.pkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        // Numeric columns are read without a NULL check. On Android's SQLite cursors a NULL
        // integer reads as 0, so NULL and 0 cannot be told apart on the item.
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
        // Sizes, speed and received length are read as long, so values beyond the int range are
        // kept intact.
        _item.size = _cursor.getLong(_cursorIndexOfSize);
        _item.speed = _cursor.getLong(_cursorIndexOfSpeed);
        _item.receivedLength = _cursor.getLong(_cursorIndexOfReceivedLength);
        _item.allow = _cursor.getInt(_cursorIndexOfAllow);
        _item.autostop = _cursor.getInt(_cursorIndexOfAutostop);
        _item.versionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        // The timestamp is a long as well. Reading it with getInt would cut off the high bits.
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
        // failedReason, halleyFailCode, failCount and reason are all plain ints, so a missing
        // value shows up as 0.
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
        // algoVersion is numeric, but algo just above is text and may be null.
        _item.algoVersion = _cursor.getInt(_cursorIndexOfAlgoVersion);
        _item.oldVersionCode = _cursor.getInt(_cursorIndexOfOldVersionCode);
        _item.oldVerifyType = _cursor.getInt(_cursorIndexOfOldVerifyType);
        if (_cursor.isNull(_cursorIndexOfOldVerifyCode)) {
          _item.oldVerifyCode = null;
        } else {
          _item.oldVerifyCode = _cursor.getString(_cursorIndexOfOldVerifyCode);
        }
        // The old, new and diff file sizes are all longs, like size.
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
        // The column and field are both named diffApkUr. Renaming one without the other breaks the
        // lookup by name above.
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
        // amsAdJsonStr is copied as raw text and is not parsed here.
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
      // The cursor is closed before the statement goes back to the pool. A released statement may
      // be reacquired and overwritten by another query.
      _cursor.close();
      _statement.release();
    }
  }
}
