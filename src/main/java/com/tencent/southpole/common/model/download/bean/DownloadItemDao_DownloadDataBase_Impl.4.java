package com.tencent.southpole.common.model.download.bean;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style data access for the download table, reading rows straight into DownloadItem objects.
 * Each query maps columns by name, so the entity fields and table column names must stay in step
 * for these reads to work.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadItemDao_DownloadDataBase_Impl implements DownloadItemDao {
  // Every query in this class goes through this database; its thread and transaction checks apply
  // to all reads here.
  private final RoomDatabase __db;

  // Returns every stored download that carries an ad JSON payload. Rows come back in whatever
  // order the table scan yields, since the query has no ORDER BY.
  @Override
  public List<DownloadItem> getAdTasks() {
    // Rows whose amsAdJsonStr is SQL NULL or the empty string are both left out, so every item
    // returned holds a non-empty ad JSON string. In SQL a NULL compared with != '' is not true, so
    // the IS NOT NULL test states the NULL exclusion outright rather than relying on that rule.
    final String _sql = "SELECT * from download where amsAdJsonStr IS NOT NULL and amsAdJsonStr != ''";
    // The query takes no bind arguments, so the statement is acquired with a count of 0. Adding a
    // ? placeholder to the SQL would also mean raising this count and binding the value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws here if the call is made while a suspending transaction is open on this thread.
    // Keep this before the query so a blocking read is never run inside a coroutine transaction.
    __db.assertNotSuspendingTransaction();
    // The read runs directly against this database with no cancellation signal, so it can't be
    // stopped part way through once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All column indexes are looked up once, before the loop, so each row only does cheap
      // positional reads. getColumnIndexOrThrow fails with an exception if a column is absent.
      // Renaming or dropping any of these columns therefore breaks this query at run time, not at
      // compile time.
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
      // The list is sized from the row count before iterating. With no matching rows the method
      // returns an empty list, never null.
      final List<DownloadItem> _result = new ArrayList<DownloadItem>(_cursor.getCount());
      // A fresh cursor starts before the first row, so moveToNext both advances and reports
      // whether a row exists. No separate moveToFirst is needed.
      while(_cursor.moveToNext()) {
        final DownloadItem _item;
        // Each row gets a new DownloadItem built with the no-argument constructor and then filled
        // field by field. Fields with no matching column keep whatever default the constructor
        // sets.
        _item = new DownloadItem();
        final int _tmpId;
        // Primitive columns are read without a null check. On an Android cursor a NULL read
        // through getInt or getLong comes back as 0, so a NULL in any numeric column becomes 0 in
        // the item and can't be told apart from a stored 0.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // The id goes through its setter while every other column is written straight to a public
        // field. Any logic inside setId therefore runs for id alone.
        _item.setId(_tmpId);
        final String _tmpPkgName;
        // Text columns are checked for NULL first, so a missing value stays null in the item
        // instead of being turned into a string. A stored empty string comes through as "", which
        // is distinct from null.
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
        // Sizes, speed, received length and timestamps are read as long. Switching any of them to
        // getInt would cut off values above 2147483647, for example a file of 3000000000 bytes.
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
        // Because of the WHERE clause, this value is never null or empty for items from this
        // query. The null branch exists only to match the shape of the other text reads.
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
