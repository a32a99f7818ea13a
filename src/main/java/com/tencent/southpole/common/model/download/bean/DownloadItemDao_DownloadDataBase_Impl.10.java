package com.tencent.southpole.common.model.download.bean;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings("unchecked")
public final class DownloadItemDao_DownloadDataBase_Impl implements DownloadItemDao {
  private final RoomDatabase __db;

  @Override
  public DownloadItem findItem(String packageName) {
    // LIKE, not '=', so '%' and '_' in packageName act as wildcards, and matching is
    // case-insensitive for ASCII letters. A name such as "com.a_b" also matches "com.aXb". Only
    // the first matching row is returned, so which row comes back is not fixed when several match.
    final String _sql = "SELECT * from download WHERE pkgName like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding null makes the predicate "pkgName LIKE NULL", which is never true, so a null
    // packageName always yields no row and the method returns null.
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    // Room throws here if the calling thread is inside a suspending transaction, because this
    // blocking read would run outside that transaction's connection.
    __db.assertNotSuspendingTransaction();
    // The cursor is opened before the try block; if the query itself throws, the statement is not
    // released by the finally clause below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // The cursor and pooled statement must be closed and released on every path, including when
    // getColumnIndexOrThrow finds a missing column and throws.
    try {
      // Column indexes are resolved by name once, before reading rows, so a schema change that
      // drops or renames any of these columns fails here with an exception, not later with wrong
      // data.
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
      // Only the first row is mapped; an empty result set leaves _result null, which is the "not
      // found" signal callers get.
      if(_cursor.moveToFirst()) {
        _result = new DownloadItem();
        // The id is read with getInt and no null check; a NULL id comes back as 0.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        // String columns are null-checked so a SQL NULL stays a Java null; numeric columns below
        // are read directly, and SQLite returns 0 for NULL through getInt and getLong, so a NULL
        // status, size or timestamp is indistinguishable from 0.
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
        // size, speed, receivedLength and the other length and timestamp fields are read as long,
        // so values above 2147483647 keep their full range; the int columns would be truncated if
        // they ever held such values.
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
        _result = null;
      }
      // The return sits inside try, so the finally block closes the cursor and releases the
      // statement after the value is fixed and before the caller sees it.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Cursor getAllCursor() {
    // Only rows whose status is one of 16 to 21, 23 or 24 are returned; 22 and every other status
    // are excluded. Any new status that should be listed has to be added to this literal.
    final String _sql = "SELECT * from download WHERE status == 16 OR status == 17 OR status == 18 OR status == 19 OR status == 20 OR status == 21 OR status == 23 OR status == 24";
    // No arguments are bound, and unlike findItem this method neither checks for a suspending
    // transaction nor closes anything.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The returned cursor is owned by the caller, who must close it. The statement is not released
    // here, so it does not go back to Room's pool.
    final Cursor _result = __db.query(_statement);
    return _result;
  }

  @Override
  public Cursor getPkgCursor(String packageName) {
    // Same LIKE matching as findItem, so wildcards in packageName apply, matching is
    // case-insensitive for ASCII, and a null argument matches nothing. Unlike findItem, every
    // matching row is returned, not just the first.
    final String _sql = "SELECT * from download WHERE pkgName like?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    // The cursor is returned open and unread; the caller owns it and must close it. Column
    // positions are not checked here, so a missing column only shows up when the caller looks it
    // up.
    final Cursor _result = __db.query(_statement);
    return _result;
  }
}
