/*
 * Stores and reads notification-center messages in the SQLite table notify_center_msg through
 * Room, implementing the NotifyCenterMsgDao interface. The constructor builds one insertion
 * adapter and four shared update/delete statements over the same RoomDatabase, and every write
 * method follows one pattern: acquire the statement, bind its arguments, run it inside a
 * transaction, then end the transaction and release the statement in a finally block. Read methods
 * instead acquire a one-off RoomSQLiteQuery, run it through DBUtil, and either map every row into
 * a NotifyCenterMsg using the same 31 columns the insert writes, or read a single COUNT value. All
 * methods are blocking, so callers must stay off any suspending transaction.
 */
package com.tencent.southpole.common.model.notify;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every query here names notify_center_msg and its columns as literal strings, so a renamed column
 * or table must be changed in the insert SQL, the bind indices, the update SQL, both row-mapping
 * loops and the constructor call together.
 */
public final class NotifyCenterMsgDao_Impl implements NotifyCenterMsgDao {
  /**
   * Database all statements are compiled against; it also owns the transactions each write method
   * begins and ends.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole NotifyCenterMsg rows; shared by insert and insertAll so both use the same
   * conflict rule and column binding.
   */
  private final EntityInsertionAdapter<NotifyCenterMsg> __insertionAdapterOfNotifyCenterMsg;

  /**
   * Reusable delete-by-age statement; it must be released after each use so a later call can
   * acquire it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteInvalidMsg;

  /**
   * Reusable statement that flips the read flag of one row chosen by id.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetReadState;

  /**
   * Reusable statement with no arguments that marks every unread row as read.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetAllReaded;

  /**
   * Reusable statement that rewrites the app-related columns of every row sharing one pkgName.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAppInfo;

  /**
   * Only builds the adapter and statement objects; the SQL text is supplied through createQuery
   * when a statement is first acquired.
   */
  public NotifyCenterMsgDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotifyCenterMsg = new EntityInsertionAdapter<NotifyCenterMsg>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes with an existing row's key or unique
        // constraint replaces that row instead of failing. The 31 placeholders are numbered 1 to
        // 31 in this column order, and bind below relies on that exact order.
        return "INSERT OR REPLACE INTO `notify_center_msg` (`id`,`msgId`,`msgType`,`msgTypeName`,`msgTypeIconUrl`,`msgStyle`,`msgTitle`,`msgContent`,`msgPubDate`,`msgImgUrl`,`msgJumpUrl`,`msgIsRead`,`showRedDot`,`appName`,`appDesc`,`pkgName`,`logoUrl`,`apkUrl`,`fileSize`,`versionName`,`versionCode`,`apkMd5`,`betaSubStatus`,`isBeta`,`betaAppActionType`,`isBooking`,`appId`,`rc`,`channelId`,`apkId`,`source`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one entity into the 31 placeholders; each nullable reference field binds SQL NULL
      // when absent, because binding a null string directly would fail.
      @Override
      public void bind(SupportSQLiteStatement stmt, NotifyCenterMsg value) {
        // A null id is stored as NULL rather than skipped, so the column position stays fixed at
        // 1.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getMsgId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMsgId());
        }
        // msgType comes back as a primitive, so it is bound without a null check; the same holds
        // for every bindLong with no preceding if.
        stmt.bindLong(3, value.getMsgType());
        if (value.getMsgTypeName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMsgTypeName());
        }
        if (value.getMsgTypeIconUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMsgTypeIconUrl());
        }
        stmt.bindLong(6, value.getMsgStyle());
        if (value.getMsgTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMsgTitle());
        }
        if (value.getMsgContent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMsgContent());
        }
        // msgPubDate is bound as a long; deleteInvalidMsg later compares this stored value against
        // its cutoff.
        stmt.bindLong(9, value.getMsgPubDate());
        if (value.getMsgImgUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMsgImgUrl());
        }
        if (value.getMsgJumpUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMsgJumpUrl());
        }
        // The boolean read flag is stored as 1 or 0; the readers turn any non-zero value back into
        // true, and setAllReaded and the count queries test for exactly 0.
        final int _tmp;
        _tmp = value.getMsgIsRead() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        // showRedDot is stored as a plain integer; getShowRedNum counts only rows where it equals
        // exactly 1.
        stmt.bindLong(13, value.getShowRedDot());
        if (value.getAppName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAppName());
        }
        if (value.getAppDesc() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAppDesc());
        }
        if (value.getPkgName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPkgName());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLogoUrl());
        }
        if (value.getApkUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getApkUrl());
        }
        // fileSize is a long, so file sizes beyond the int range are kept whole.
        stmt.bindLong(19, value.getFileSize());
        if (value.getVersionName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getVersionName());
        }
        stmt.bindLong(21, value.getVersionCode());
        if (value.getApkMd5() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getApkMd5());
        }
        stmt.bindLong(23, value.getBetaSubStatus());
        // isBeta and isBooking are bound as integers, not converted from booleans, so whatever
        // numeric value the entity holds is stored unchanged.
        stmt.bindLong(24, value.isBeta());
        stmt.bindLong(25, value.getBetaAppActionType());
        stmt.bindLong(26, value.isBooking());
        // appId is bound as a long here and read back with getLong, matching the long parameter of
        // the entity constructor.
        stmt.bindLong(27, value.getAppId());
        if (value.getRc() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getRc());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getChannelId());
        }
        if (value.getApkId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getApkId());
        }
        // source is the last placeholder, index 31; a column added to the INSERT list needs a
        // matching bind and index here.
        if (value.getSource() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getSource());
        }
      }
    };
    // Deletes rows strictly older than the bound cutoff: with a cutoff of 1000, a row with
    // msgPubDate 999 is removed and one with exactly 1000 is kept.
    this.__preparedStmtOfDeleteInvalidMsg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from notify_center_msg where msgPubDate < ?";
        return _query;
      }
    };
    // Placeholder 1 is the read flag and placeholder 2 the row id; setReadState binds them in that
    // order.
    this.__preparedStmtOfSetReadState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update notify_center_msg set msgIsRead = ? where id = ?";
        return _query;
      }
    };
    // Only rows currently holding 0 are rewritten, so the count this update returns equals the
    // number of rows that were unread before the call.
    this.__preparedStmtOfSetAllReaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update notify_center_msg set msgIsRead = 1 where msgIsRead = 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAppInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 15 are the new values and 16 is the pkgName filter; msg fields, isBeta
        // and betaAppActionType are never touched by this update. Since SQL equality never matches
        // NULL, a null pkgName updates no rows.
        final String _query = "update notify_center_msg set appName = ?, appDesc = ?, logoUrl = ?, apkUrl = ?, fileSize = ?, versionName = ?, versionCode = ?, apkMd5 = ?, betaSubStatus = ?, isBooking = ?, appId = ?, rc = ?, channelId = ?, apkId = ?, source = ? where pkgName = ?";
        return _query;
      }
    };
  }

  /**
   * Wraps a single insert in a transaction; if the adapter throws, setTransactionSuccessful is
   * skipped and endTransaction rolls the write back.
   */
  @Override
  public void insert(final NotifyCenterMsg item) {
    // Blocking DAO calls are not allowed inside a suspending Room transaction, so every method
    // checks this before touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotifyCenterMsg.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All items are written in one transaction, so a failure partway through rolls back every row of
   * the batch; an empty list commits with no rows written.
   */
  @Override
  public void insertAll(final List<NotifyCenterMsg> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each item goes through the same INSERT OR REPLACE, so two items with the same key leave
      // only the later one in the table.
      __insertionAdapterOfNotifyCenterMsg.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows were removed; 0 when no row is older than the cutoff.
   */
  @Override
  public int deleteInvalidMsg(final long time) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts, and released only in the
    // finally block so it returns to the shared pool even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInvalidMsg.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, time);
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports the number of rows changed, which becomes the method's return
      // value.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction; calling it earlier would let another caller rebind the
      // statement while this one may still be running.
      __preparedStmtOfDeleteInvalidMsg.release(_stmt);
    }
  }

  /**
   * Returns 1 when a row with this id exists and 0 otherwise, since id is compared by equality.
   */
  @Override
  public int setReadState(final int id, final boolean isRead) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetReadState.acquire();
    int _argIndex = 1;
    final int _tmp;
    // The flag is turned into 1 or 0 here, the same encoding the insert adapter uses for
    // msgIsRead.
    _tmp = isRead ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetReadState.release(_stmt);
    }
  }

  /**
   * Returns the number of rows changed from unread to read; calling it twice in a row returns 0
   * the second time.
   */
  @Override
  public int setAllReaded() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAllReaded.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetAllReaded.release(_stmt);
    }
  }

  /**
   * Updates every row whose pkgName matches, so one package's app details are refreshed across all
   * of its messages at once. The affected-row count is discarded, so callers cannot tell whether
   * any row matched.
   */
  @Override
  public void updateAppInfo(final String appName, final String appDesc, final String pkgName,
      final String logoUrl, final String apkUrl, final long fileSize, final String versionName,
      final int versionCode, final String apkMd5, final int betaSubStatus, final int isBooking,
      final int appId, final String rc, final String channelId, final String apkId,
      final String source) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAppInfo.acquire();
    // Arguments are bound in SQL placeholder order, not in parameter order: pkgName is the third
    // parameter but is bound last as the WHERE value.
    int _argIndex = 1;
    if (appName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, appName);
    }
    _argIndex = 2;
    if (appDesc == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, appDesc);
    }
    _argIndex = 3;
    if (logoUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, logoUrl);
    }
    _argIndex = 4;
    if (apkUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, apkUrl);
    }
    _argIndex = 5;
    // fileSize is primitive and bound without a null check, like versionCode, betaSubStatus,
    // isBooking and appId below.
    _stmt.bindLong(_argIndex, fileSize);
    _argIndex = 6;
    if (versionName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, versionName);
    }
    _argIndex = 7;
    _stmt.bindLong(_argIndex, versionCode);
    _argIndex = 8;
    if (apkMd5 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, apkMd5);
    }
    _argIndex = 9;
    _stmt.bindLong(_argIndex, betaSubStatus);
    _argIndex = 10;
    _stmt.bindLong(_argIndex, isBooking);
    _argIndex = 11;
    _stmt.bindLong(_argIndex, appId);
    _argIndex = 12;
    if (rc == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, rc);
    }
    _argIndex = 13;
    if (channelId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelId);
    }
    _argIndex = 14;
    if (apkId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, apkId);
    }
    _argIndex = 15;
    if (source == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, source);
    }
    // Index 16 is the WHERE clause; binding pkgName at any other index would overwrite a data
    // column and filter on the wrong value.
    _argIndex = 16;
    if (pkgName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pkgName);
    }
    __db.beginTransaction();
    try {
      // No affected-row count is kept here, unlike the other update methods.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAppInfo.release(_stmt);
    }
  }

  /**
   * Loads the whole table with no ORDER BY, so the list order is whatever SQLite returns, and an
   * empty table yields an empty list, not null.
   */
  @Override
  public List<NotifyCenterMsg> getAllMsg() {
    final String _sql = "select * from notify_center_msg";
    // Zero arguments are declared because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor must be closed in the finally block below, since it holds database resources
    // until then.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query rather than per row;
      // getColumnIndexOrThrow throws if a named column is absent from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
      final int _cursorIndexOfMsgTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTypeName");
      final int _cursorIndexOfMsgTypeIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTypeIconUrl");
      final int _cursorIndexOfMsgStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "msgStyle");
      final int _cursorIndexOfMsgTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTitle");
      final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
      final int _cursorIndexOfMsgPubDate = CursorUtil.getColumnIndexOrThrow(_cursor, "msgPubDate");
      final int _cursorIndexOfMsgImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "msgImgUrl");
      final int _cursorIndexOfMsgJumpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "msgJumpUrl");
      final int _cursorIndexOfMsgIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "msgIsRead");
      final int _cursorIndexOfShowRedDot = CursorUtil.getColumnIndexOrThrow(_cursor, "showRedDot");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "appDesc");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfApkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "apkUrl");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfApkMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "apkMd5");
      final int _cursorIndexOfBetaSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "betaSubStatus");
      final int _cursorIndexOfIsBeta = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeta");
      final int _cursorIndexOfBetaAppActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "betaAppActionType");
      final int _cursorIndexOfIsBooking = CursorUtil.getColumnIndexOrThrow(_cursor, "isBooking");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfRc = CursorUtil.getColumnIndexOrThrow(_cursor, "rc");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfApkId = CursorUtil.getColumnIndexOrThrow(_cursor, "apkId");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      // The list is pre-sized from the cursor's row count, so adding every row needs no regrowth.
      final List<NotifyCenterMsg> _result = new ArrayList<NotifyCenterMsg>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NotifyCenterMsg _item;
        final Integer _tmpId;
        // id is nullable, so a NULL id becomes a null Integer instead of the 0 that getInt would
        // produce.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpMsgId;
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _tmpMsgId = null;
        } else {
          _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
        }
        final int _tmpMsgType;
        // Primitive columns such as msgType are read without an isNull check, so the entity's
        // primitive field receives whatever getInt returns for that cell.
        _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
        final String _tmpMsgTypeName;
        if (_cursor.isNull(_cursorIndexOfMsgTypeName)) {
          _tmpMsgTypeName = null;
        } else {
          _tmpMsgTypeName = _cursor.getString(_cursorIndexOfMsgTypeName);
        }
        final String _tmpMsgTypeIconUrl;
        if (_cursor.isNull(_cursorIndexOfMsgTypeIconUrl)) {
          _tmpMsgTypeIconUrl = null;
        } else {
          _tmpMsgTypeIconUrl = _cursor.getString(_cursorIndexOfMsgTypeIconUrl);
        }
        final int _tmpMsgStyle;
        _tmpMsgStyle = _cursor.getInt(_cursorIndexOfMsgStyle);
        final String _tmpMsgTitle;
        if (_cursor.isNull(_cursorIndexOfMsgTitle)) {
          _tmpMsgTitle = null;
        } else {
          _tmpMsgTitle = _cursor.getString(_cursorIndexOfMsgTitle);
        }
        final String _tmpMsgContent;
        if (_cursor.isNull(_cursorIndexOfMsgContent)) {
          _tmpMsgContent = null;
        } else {
          _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
        }
        final long _tmpMsgPubDate;
        _tmpMsgPubDate = _cursor.getLong(_cursorIndexOfMsgPubDate);
        final String _tmpMsgImgUrl;
        if (_cursor.isNull(_cursorIndexOfMsgImgUrl)) {
          _tmpMsgImgUrl = null;
        } else {
          _tmpMsgImgUrl = _cursor.getString(_cursorIndexOfMsgImgUrl);
        }
        final String _tmpMsgJumpUrl;
        if (_cursor.isNull(_cursorIndexOfMsgJumpUrl)) {
          _tmpMsgJumpUrl = null;
        } else {
          _tmpMsgJumpUrl = _cursor.getString(_cursorIndexOfMsgJumpUrl);
        }
        final boolean _tmpMsgIsRead;
        final int _tmp;
        // Any non-zero stored value reads as true: 1 gives true, 0 gives false, and 2 would also
        // give true.
        _tmp = _cursor.getInt(_cursorIndexOfMsgIsRead);
        _tmpMsgIsRead = _tmp != 0;
        final int _tmpShowRedDot;
        _tmpShowRedDot = _cursor.getInt(_cursorIndexOfShowRedDot);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        final String _tmpAppDesc;
        if (_cursor.isNull(_cursorIndexOfAppDesc)) {
          _tmpAppDesc = null;
        } else {
          _tmpAppDesc = _cursor.getString(_cursorIndexOfAppDesc);
        }
        final String _tmpPkgName;
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _tmpPkgName = null;
        } else {
          _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        final String _tmpLogoUrl;
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        final String _tmpApkUrl;
        if (_cursor.isNull(_cursorIndexOfApkUrl)) {
          _tmpApkUrl = null;
        } else {
          _tmpApkUrl = _cursor.getString(_cursorIndexOfApkUrl);
        }
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        final String _tmpVersionName;
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _tmpVersionName = null;
        } else {
          _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        final String _tmpApkMd5;
        if (_cursor.isNull(_cursorIndexOfApkMd5)) {
          _tmpApkMd5 = null;
        } else {
          _tmpApkMd5 = _cursor.getString(_cursorIndexOfApkMd5);
        }
        final int _tmpBetaSubStatus;
        _tmpBetaSubStatus = _cursor.getInt(_cursorIndexOfBetaSubStatus);
        final int _tmpIsBeta;
        _tmpIsBeta = _cursor.getInt(_cursorIndexOfIsBeta);
        final int _tmpBetaAppActionType;
        _tmpBetaAppActionType = _cursor.getInt(_cursorIndexOfBetaAppActionType);
        final int _tmpIsBooking;
        _tmpIsBooking = _cursor.getInt(_cursorIndexOfIsBooking);
        final long _tmpAppId;
        // appId is read with getLong to match the long constructor parameter, although
        // updateAppInfo binds it from an int.
        _tmpAppId = _cursor.getLong(_cursorIndexOfAppId);
        final String _tmpRc;
        if (_cursor.isNull(_cursorIndexOfRc)) {
          _tmpRc = null;
        } else {
          _tmpRc = _cursor.getString(_cursorIndexOfRc);
        }
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        final String _tmpApkId;
        if (_cursor.isNull(_cursorIndexOfApkId)) {
          _tmpApkId = null;
        } else {
          _tmpApkId = _cursor.getString(_cursorIndexOfApkId);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        // Arguments are passed positionally, so their order must match the NotifyCenterMsg
        // constructor exactly; two adjacent String fields swapped here would compile and silently
        // mix up the data.
        _item = new NotifyCenterMsg(_tmpId,_tmpMsgId,_tmpMsgType,_tmpMsgTypeName,_tmpMsgTypeIconUrl,_tmpMsgStyle,_tmpMsgTitle,_tmpMsgContent,_tmpMsgPubDate,_tmpMsgImgUrl,_tmpMsgJumpUrl,_tmpMsgIsRead,_tmpShowRedDot,_tmpAppName,_tmpAppDesc,_tmpPkgName,_tmpLogoUrl,_tmpApkUrl,_tmpFileSize,_tmpVersionName,_tmpVersionCode,_tmpApkMd5,_tmpBetaSubStatus,_tmpIsBeta,_tmpBetaAppActionType,_tmpIsBooking,_tmpAppId,_tmpRc,_tmpChannelId,_tmpApkId,_tmpSource);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the query runs even if row mapping throws, so
      // neither resource is left open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only rows whose msgStyle is 3; the row mapping that follows is identical to getAllMsg.
   */
  @Override
  public List<NotifyCenterMsg> getAppMsg() {
    // The style value 3 is written into the SQL itself, so selecting a different style needs a new
    // query, not an argument.
    final String _sql = "select * from notify_center_msg where msgStyle = 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
      final int _cursorIndexOfMsgTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTypeName");
      final int _cursorIndexOfMsgTypeIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTypeIconUrl");
      final int _cursorIndexOfMsgStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "msgStyle");
      final int _cursorIndexOfMsgTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTitle");
      final int _cursorIndexOfMsgContent = CursorUtil.getColumnIndexOrThrow(_cursor, "msgContent");
      final int _cursorIndexOfMsgPubDate = CursorUtil.getColumnIndexOrThrow(_cursor, "msgPubDate");
      final int _cursorIndexOfMsgImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "msgImgUrl");
      final int _cursorIndexOfMsgJumpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "msgJumpUrl");
      final int _cursorIndexOfMsgIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "msgIsRead");
      final int _cursorIndexOfShowRedDot = CursorUtil.getColumnIndexOrThrow(_cursor, "showRedDot");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "appDesc");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfApkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "apkUrl");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfApkMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "apkMd5");
      final int _cursorIndexOfBetaSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "betaSubStatus");
      final int _cursorIndexOfIsBeta = CursorUtil.getColumnIndexOrThrow(_cursor, "isBeta");
      final int _cursorIndexOfBetaAppActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "betaAppActionType");
      final int _cursorIndexOfIsBooking = CursorUtil.getColumnIndexOrThrow(_cursor, "isBooking");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfRc = CursorUtil.getColumnIndexOrThrow(_cursor, "rc");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfApkId = CursorUtil.getColumnIndexOrThrow(_cursor, "apkId");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      // An empty match yields an empty list with capacity 0.
      final List<NotifyCenterMsg> _result = new ArrayList<NotifyCenterMsg>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NotifyCenterMsg _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpMsgId;
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _tmpMsgId = null;
        } else {
          _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
        }
        final int _tmpMsgType;
        _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
        final String _tmpMsgTypeName;
        if (_cursor.isNull(_cursorIndexOfMsgTypeName)) {
          _tmpMsgTypeName = null;
        } else {
          _tmpMsgTypeName = _cursor.getString(_cursorIndexOfMsgTypeName);
        }
        final String _tmpMsgTypeIconUrl;
        if (_cursor.isNull(_cursorIndexOfMsgTypeIconUrl)) {
          _tmpMsgTypeIconUrl = null;
        } else {
          _tmpMsgTypeIconUrl = _cursor.getString(_cursorIndexOfMsgTypeIconUrl);
        }
        final int _tmpMsgStyle;
        _tmpMsgStyle = _cursor.getInt(_cursorIndexOfMsgStyle);
        final String _tmpMsgTitle;
        if (_cursor.isNull(_cursorIndexOfMsgTitle)) {
          _tmpMsgTitle = null;
        } else {
          _tmpMsgTitle = _cursor.getString(_cursorIndexOfMsgTitle);
        }
        final String _tmpMsgContent;
        if (_cursor.isNull(_cursorIndexOfMsgContent)) {
          _tmpMsgContent = null;
        } else {
          _tmpMsgContent = _cursor.getString(_cursorIndexOfMsgContent);
        }
        final long _tmpMsgPubDate;
        _tmpMsgPubDate = _cursor.getLong(_cursorIndexOfMsgPubDate);
        final String _tmpMsgImgUrl;
        if (_cursor.isNull(_cursorIndexOfMsgImgUrl)) {
          _tmpMsgImgUrl = null;
        } else {
          _tmpMsgImgUrl = _cursor.getString(_cursorIndexOfMsgImgUrl);
        }
        final String _tmpMsgJumpUrl;
        if (_cursor.isNull(_cursorIndexOfMsgJumpUrl)) {
          _tmpMsgJumpUrl = null;
        } else {
          _tmpMsgJumpUrl = _cursor.getString(_cursorIndexOfMsgJumpUrl);
        }
        final boolean _tmpMsgIsRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMsgIsRead);
        _tmpMsgIsRead = _tmp != 0;
        final int _tmpShowRedDot;
        _tmpShowRedDot = _cursor.getInt(_cursorIndexOfShowRedDot);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        final String _tmpAppDesc;
        if (_cursor.isNull(_cursorIndexOfAppDesc)) {
          _tmpAppDesc = null;
        } else {
          _tmpAppDesc = _cursor.getString(_cursorIndexOfAppDesc);
        }
        final String _tmpPkgName;
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _tmpPkgName = null;
        } else {
          _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        }
        final String _tmpLogoUrl;
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        final String _tmpApkUrl;
        if (_cursor.isNull(_cursorIndexOfApkUrl)) {
          _tmpApkUrl = null;
        } else {
          _tmpApkUrl = _cursor.getString(_cursorIndexOfApkUrl);
        }
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        final String _tmpVersionName;
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _tmpVersionName = null;
        } else {
          _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        final String _tmpApkMd5;
        if (_cursor.isNull(_cursorIndexOfApkMd5)) {
          _tmpApkMd5 = null;
        } else {
          _tmpApkMd5 = _cursor.getString(_cursorIndexOfApkMd5);
        }
        final int _tmpBetaSubStatus;
        _tmpBetaSubStatus = _cursor.getInt(_cursorIndexOfBetaSubStatus);
        final int _tmpIsBeta;
        _tmpIsBeta = _cursor.getInt(_cursorIndexOfIsBeta);
        final int _tmpBetaAppActionType;
        _tmpBetaAppActionType = _cursor.getInt(_cursorIndexOfBetaAppActionType);
        final int _tmpIsBooking;
        _tmpIsBooking = _cursor.getInt(_cursorIndexOfIsBooking);
        final long _tmpAppId;
        _tmpAppId = _cursor.getLong(_cursorIndexOfAppId);
        final String _tmpRc;
        if (_cursor.isNull(_cursorIndexOfRc)) {
          _tmpRc = null;
        } else {
          _tmpRc = _cursor.getString(_cursorIndexOfRc);
        }
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        final String _tmpApkId;
        if (_cursor.isNull(_cursorIndexOfApkId)) {
          _tmpApkId = null;
        } else {
          _tmpApkId = _cursor.getString(_cursorIndexOfApkId);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        // Same positional constructor call as in getAllMsg; any change to the entity constructor
        // must be made in both places.
        _item = new NotifyCenterMsg(_tmpId,_tmpMsgId,_tmpMsgType,_tmpMsgTypeName,_tmpMsgTypeIconUrl,_tmpMsgStyle,_tmpMsgTitle,_tmpMsgContent,_tmpMsgPubDate,_tmpMsgImgUrl,_tmpMsgJumpUrl,_tmpMsgIsRead,_tmpShowRedDot,_tmpAppName,_tmpAppDesc,_tmpPkgName,_tmpLogoUrl,_tmpApkUrl,_tmpFileSize,_tmpVersionName,_tmpVersionCode,_tmpApkMd5,_tmpBetaSubStatus,_tmpIsBeta,_tmpBetaAppActionType,_tmpIsBooking,_tmpAppId,_tmpRc,_tmpChannelId,_tmpApkId,_tmpSource);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows whose read flag is exactly 0, the same rows setAllReaded would change.
   */
  @Override
  public int getUnreadNum() {
    final String _sql = "select COUNT(*) from notify_center_msg where msgIsRead = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always returns one row, so the 0 fallback only applies if the cursor unexpectedly
      // has no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows that are unread and also have showRedDot equal to 1; an unread row with showRedDot
   * 0 or 2 is not counted, so this never exceeds getUnreadNum.
   */
  @Override
  public int getShowRedNum() {
    final String _sql = "select COUNT(*) from notify_center_msg where msgIsRead = 0 and showRedDot = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps to a primitive, a String or a boolean stored
   * as an integer, so no type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
