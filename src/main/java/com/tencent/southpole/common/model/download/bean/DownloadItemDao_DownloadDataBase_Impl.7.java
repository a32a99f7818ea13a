package com.tencent.southpole.common.model.download.bean;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation for the download table. Each query turns every result row into a new
 * DownloadItem by copying each column into the matching field.
 */
public final class DownloadItemDao_DownloadDataBase_Impl implements DownloadItemDao {
    private final RoomDatabase __db;

    @Override
    public List<DownloadItem> getNoTrafficDownloadTasks() {
        // Selects rows where allow is 0 and status is strictly between 15 and 21, so only status
        // values 16 through 20 match. Changing either bound, or switching to inclusive
        // comparisons, changes which stored status codes this method returns.
        final String _sql = "SELECT * from download where allow = 0 AND status > 15 AND status < 21";
        // The 0 is the number of bind arguments, because the SQL has no ? placeholders. If a
        // placeholder is added, this count must be raised and each argument bound before the query
        // runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room throws here when it is called inside a transaction that belongs to a suspending
        // call. This keeps blocking work out of a coroutine transaction.
        __db.assertNotSuspendingTransaction();
        // The false means no cancellation signal and no copying of the cursor into memory. The
        // cursor reads from the database as rows are stepped, so it must stay open until the loop
        // ends.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, rather than for every
            // row. Every name here must match a column that SELECT * returns. If any is missing,
            // getColumnIndexOrThrow throws, which closes the cursor through the finally block, and
            // no partial list is returned.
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
            // getCount only sizes the list's starting capacity. An empty result still returns an
            // empty list, never null.
            final List<DownloadItem> _result = new ArrayList<DownloadItem>(_cursor.getCount());
            // Each pass of the loop builds a fresh DownloadItem, so items in the list never share
            // state. Rows keep the order the database gives them, because the SQL has no ORDER BY.
            while(_cursor.moveToNext()) {
                final DownloadItem _item;
                _item = new DownloadItem();
                final int _tmpId;
                // id is the only field set through a setter. Every other column is written
                // straight to a public field.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                // Text columns are checked with isNull first, so a SQL NULL becomes a Java null.
                // Each such field has to be a nullable reference type.
                if (_cursor.isNull(_cursorIndexOfPkgName)) {
                    _item.pkgName = null;
                } else {
                    _item.pkgName = _cursor.getString(_cursorIndexOfPkgName);
                }
                // Numeric columns are read with no null check, so a SQL NULL stored in one of them
                // comes back as 0 from getInt or getLong. A caller cannot tell a stored 0 from a
                // missing value.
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
                // external is kept as an int rather than a boolean, so any nonzero value is
                // preserved exactly as stored.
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
                // size, speed and receivedLength are read as long, so values above the int range
                // survive. Reading them with getInt would cut off large byte counts.
                _item.size = _cursor.getLong(_cursorIndexOfSize);
                _item.speed = _cursor.getLong(_cursorIndexOfSpeed);
                _item.receivedLength = _cursor.getLong(_cursorIndexOfReceivedLength);
                // Every row here has allow equal to 0, because the WHERE clause filters on it. The
                // field is still copied so each item reflects its row in full.
                _item.allow = _cursor.getInt(_cursorIndexOfAllow);
                _item.autostop = _cursor.getInt(_cursorIndexOfAutostop);
                _item.versionCode = _cursor.getInt(_cursorIndexOfVersionCode);
                // lastActionTimestamp is read as a long. An int would overflow on
                // millisecond-scale epoch values.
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
                // The old, new and diff file sizes are longs for the same reason as size: large
                // byte counts must not be cut off.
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
                // The column is named diffApkUr in the schema, and the field uses the same name.
                // Renaming only one side breaks the lookup above at runtime.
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
                // The item is added only after every field has been set. An exception partway
                // through a row leaves that row out of the list and ends the query.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor comes before releasing the statement. Both happen whether the
            // method returns normally or throws.
            _cursor.close();
            // The statement goes back to Room's shared pool for reuse. It must not be touched
            // after this call.
            _statement.release();
        }
    }
}
