package com.tencent.southpole.common.model.download.bean;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Implements the DownloadItemDao queries against the "download" table held by __db. findItem maps
 * a single row into a DownloadItem. The two cursor methods hand back a raw Cursor that the caller
 * must close.
 */
@SuppressWarnings("unchecked")
public final class DownloadItemDao_PendingDownloadDataBase_Impl implements DownloadItemDao {
  private final RoomDatabase __db;

  /**
   * Returns the first row whose pkgName matches, or null when no row matches. The match uses LIKE,
   * not equality. A '%' or '_' inside pkgName therefore acts as a wildcard and can match other
   * packages. SQLite's LIKE is also case-insensitive for ASCII letters by default. When several
   * rows match, only the first row the cursor yields is returned, and the rest are ignored.
   */
  @Override
  public DownloadItem findItem(final String pkgName) {
    final String _sql = "SELECT * from download WHERE pkgName like ?";
    // The second argument is the number of '?' placeholders in _sql. It must change if parameters
    // are added or removed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind indexes are 1-based, so the single placeholder is index 1.
    int _argIndex = 1;
    // A null pkgName binds SQL NULL. "pkgName like NULL" is never true, so no row matches and the
    // method returns null.
    if (pkgName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkgName);
    }
    // Throws if the current thread is inside a suspending transaction. That blocking query would
    // otherwise run outside that transaction.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory, and null means no cancellation signal is
    // used. The cursor stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws IllegalArgumentException when the column is missing from the result. A
      // schema that drops or renames any listed column makes findItem fail even when no row
      // matches. The indexes are resolved once, before reading any row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfBetaStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "betaSubStatus");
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
      // moveToFirst is false on an empty result, which is the only way findItem returns null apart
      // from an exception.
      if(_cursor.moveToFirst()) {
        _result = new DownloadItem();
        // Integer and long columns are read without a null check. A NULL stored in one of them
        // comes back as 0 from the Android cursor, so "unset" and "zero" cannot be told apart in
        // those fields.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpPkgName;
        // String columns are checked with isNull first, so a NULL column becomes a null field
        // rather than depending on what getString returns for NULL.
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _tmpPkgName = null;
        } else {
          _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        _result.pkgName = _tmpPkgName;
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
        // The index variable is named BetaStatus, but it reads the betaSubStatus column. Keep the
        // two in step if either is renamed.
        _result.betaSubStatus = _cursor.getInt(_cursorIndexOfBetaStatus);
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
        // size, speed, receivedLength, lastActionTimestamp and the old, new and diff file sizes
        // are read as long. The remaining numeric columns are read as int, and getInt on a value
        // beyond the int range does not keep the stored number.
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
        // Column and field are both spelled diffApkUr. A rename must change the column name used
        // above as well as this field.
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
        _result = null;
      }
      // The return value is computed before the finally block runs, so closing the cursor does not
      // affect the item already built.
      return _result;
    } finally {
      // The cursor is closed before the statement is released back to RoomSQLiteQuery's pool. A
      // released statement may be reused by another query.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose status is one of 16–21, 23 or 24. Status 22 and any value outside
   * those listed are excluded. The caller owns the returned cursor and must close it.
   */
  @Override
  public Cursor getAllCursor() {
    final String _sql = "SELECT * from download WHERE status == 16 OR status == 17 OR status == 18 OR status == 19 OR status == 20 OR status == 21 OR status == 23 OR status == 24";
    // There are no placeholders, so the argument count is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs through __db.query, and the cursor is returned open. Nothing here closes it
    // or releases _statement, and no transaction assertion is made, unlike findItem.
    final Cursor _cursor = this.__db.query(_statement);
    return _cursor;
  }

  /**
   * Same LIKE match as findItem, with the same wildcard, case and null behaviour, but it returns
   * all matching rows as an open cursor. The caller must close the cursor.
   */
  @Override
  public Cursor getPkgCursor(final String pkgName) {
    // "like?" without a space parses the same as "like ?".
    final String _sql = "SELECT * from download WHERE pkgName like?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pkgName binds NULL, which matches no row, so the cursor is empty rather than null.
    if (pkgName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pkgName);
    }
    // The statement is not released here, and no transaction assertion is made before the query
    // runs.
    final Cursor _cursor = this.__db.query(_statement);
    return _cursor;
  }
}
