/*
 * Stores AdInfo records in the adv_res table through Room and reads them back, using the string in
 * adInfo.adId as the row key in the adPosIdAndResId column. The constructor builds three statement
 * adapters on one shared RoomDatabase: an insert that fails rather than overwrite, and a delete
 * and a full-row update that both find their row by that key. insert, update and delete wrap their
 * adapter in a transaction that commits only when the adapter returns normally. The two finders,
 * one by key and one by adPosId, copy each cursor row into a new AdInfo through the same
 * field-to-column mapping that both write adapters use.
 */
package app.ad.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ad.model.AdInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The write and read sides must agree on which AdInfo field each of the twenty columns carries,
 * since several fields sit in columns with different names.
 */
public final class AdvResDaoImpl implements AdvResDao {
    public final RoomDatabase __db;
    /**
     * Key-only delete adapter, used only by delete.
     */
    public final EntityDeletionOrUpdateAdapter<AdInfo> __deletionAdapterOfAdInfo;
    /**
     * Insert adapter whose SQL aborts on conflict, used only by insert.
     */
    public final EntityInsertionAdapter<AdInfo> __insertionAdapterOfAdInfo;
    /**
     * Full-row update adapter keyed by adPosIdAndResId, used only by update.
     */
    public final EntityDeletionOrUpdateAdapter<AdInfo> __updateAdapterOfAdInfo;


    /**
     * Only builds the adapters on the given database; nothing is read or written until one of the
     * methods below runs.
     */
    public AdvResDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfAdInfo = new EntityInsertionAdapter<AdInfo>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR ABORT, unlike the replacing insert used for adv_info, makes an insert that a
                // table constraint rejects throw instead of overwriting, so changing a stored row
                // has to go through update.
                return "INSERT OR ABORT INTO `adv_res`(`adPosIdAndResId`,`adPosId`,`resId`,`resType`,`title`,`jumpUrl`,`pkgName`,`url`,`startTime`,`endTime`,`pos`,`countdown`,`showCount`,`isClicked`,`funcUrl`,`appName`,`betaSubStatus`,`iconUrl`,`editorIntro`,`resName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, AdInfo adInfo) {
                // Nullable strings bind as SQL NULL; adId supplies the adPosIdAndResId key column,
                // and posId, next, supplies the adPosId column.
                if (adInfo.adId == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, adInfo.adId);
                }
                supportSQLiteStatement.bindLong(2, adInfo.posId);
                supportSQLiteStatement.bindLong(3, adInfo.resId);
                supportSQLiteStatement.bindLong(4, adInfo.resType);
                if (adInfo.title == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, adInfo.title);
                }
                // clickUrl goes to jumpUrl, deepLink to pkgName and imageUrl to url; the finders
                // read them back from the same columns, so any change here must be made there too.
                if (adInfo.clickUrl == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, adInfo.clickUrl);
                }
                if (adInfo.deepLink == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, adInfo.deepLink);
                }
                if (adInfo.imageUrl == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, adInfo.imageUrl);
                }
                // Positions 9 to 14 take the numeric fields in column-list order, each passed
                // through bindLong.
                supportSQLiteStatement.bindLong(9, adInfo.startTime);
                supportSQLiteStatement.bindLong(10, adInfo.endTime);
                supportSQLiteStatement.bindLong(11, adInfo.pos);
                supportSQLiteStatement.bindLong(12, adInfo.countdown);
                supportSQLiteStatement.bindLong(13, adInfo.showCount);
                supportSQLiteStatement.bindLong(14, adInfo.isClicked);
                // reportUrl goes to funcUrl, desc to appName, tag to iconUrl, and iconUrl to
                // resName. The read side in the finder methods uses the same mapping.
                if (adInfo.reportUrl == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, adInfo.reportUrl);
                }
                if (adInfo.desc == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, adInfo.desc);
                }
                // betaSubStatus sits at 17, between desc and tag, because the column list puts
                // betaSubStatus before iconUrl.
                supportSQLiteStatement.bindLong(17, adInfo.betaSubStatus);
                if (adInfo.tag == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, adInfo.tag);
                }
                // editorIntro keeps its own name at 19, while iconUrl lands in resName at 20,
                // after the iconUrl column has already taken tag at 18.
                if (adInfo.editorIntro == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindString(19, adInfo.editorIntro);
                }
                if (adInfo.iconUrl == null) {
                    supportSQLiteStatement.bindNull(20);
                } else {
                    supportSQLiteStatement.bindString(20, adInfo.iconUrl);
                }
            }
        };
        this.__deletionAdapterOfAdInfo = new EntityDeletionOrUpdateAdapter<AdInfo>(roomDatabase) {
            @Override
            public String createQuery() {
                // The key is the only match condition, so every other field of the passed AdInfo
                // is ignored.
                return "DELETE FROM `adv_res` WHERE `adPosIdAndResId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, AdInfo adInfo) {
                // A null adId binds NULL, which equals no stored key, so deleting such an object
                // removes nothing.
                if (adInfo.adId == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, adInfo.adId);
                }
            }
        };
        this.__updateAdapterOfAdInfo = new EntityDeletionOrUpdateAdapter<AdInfo>(roomDatabase) {
            @Override
            public String createQuery() {
                // Rewrites all twenty columns of the row whose key matches; no match means no
                // change and no error, and a constraint failure aborts and throws.
                return "UPDATE OR ABORT `adv_res` SET `adPosIdAndResId` = ?,`adPosId` = ?,`resId` = ?,`resType` = ?,`title` = ?,`jumpUrl` = ?,`pkgName` = ?,`url` = ?,`startTime` = ?,`endTime` = ?,`pos` = ?,`countdown` = ?,`showCount` = ?,`isClicked` = ?,`funcUrl` = ?,`appName` = ?,`betaSubStatus` = ?,`iconUrl` = ?,`editorIntro` = ?,`resName` = ? WHERE `adPosIdAndResId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, AdInfo adInfo) {
                // Positions 1 to 20 repeat the insert adapter's bind order exactly; the two blocks
                // must be edited together, or columns would receive the wrong fields.
                if (adInfo.adId == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, adInfo.adId);
                }
                supportSQLiteStatement.bindLong(2, adInfo.posId);
                supportSQLiteStatement.bindLong(3, adInfo.resId);
                supportSQLiteStatement.bindLong(4, adInfo.resType);
                if (adInfo.title == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, adInfo.title);
                }
                if (adInfo.clickUrl == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, adInfo.clickUrl);
                }
                if (adInfo.deepLink == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, adInfo.deepLink);
                }
                if (adInfo.imageUrl == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, adInfo.imageUrl);
                }
                supportSQLiteStatement.bindLong(9, adInfo.startTime);
                supportSQLiteStatement.bindLong(10, adInfo.endTime);
                supportSQLiteStatement.bindLong(11, adInfo.pos);
                supportSQLiteStatement.bindLong(12, adInfo.countdown);
                supportSQLiteStatement.bindLong(13, adInfo.showCount);
                supportSQLiteStatement.bindLong(14, adInfo.isClicked);
                // Same cross-name mapping as the insert: reportUrl to funcUrl and desc to appName.
                if (adInfo.reportUrl == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, adInfo.reportUrl);
                }
                if (adInfo.desc == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, adInfo.desc);
                }
                supportSQLiteStatement.bindLong(17, adInfo.betaSubStatus);
                if (adInfo.tag == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, adInfo.tag);
                }
                if (adInfo.editorIntro == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindString(19, adInfo.editorIntro);
                }
                if (adInfo.iconUrl == null) {
                    supportSQLiteStatement.bindNull(20);
                } else {
                    supportSQLiteStatement.bindString(20, adInfo.iconUrl);
                }
                // WHERE clause key
                if (adInfo.adId == null) {
                    // A null adId leaves position 21 NULL, so the update matches no row and
                    // nothing changes; otherwise the key equals position 1, and the row keeps its
                    // key.
                    supportSQLiteStatement.bindNull(21);
                } else {
                    supportSQLiteStatement.bindString(21, adInfo.adId);
                }
            }
        };
    }


    /**
     * Commits only if the insert returns normally; a rejected insert throws, endTransaction rolls
     * back, and the exception reaches the caller.
     */
    public void insert(AdInfo adInfo) {
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfAdInfo.insert(adInfo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }


    /**
     * The changed-row count from handle is dropped, so updating a key that is not stored is
     * silent.
     */
    public void update(AdInfo adInfo) {
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfAdInfo.handle(adInfo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }


    /**
     * Removing a key that is not stored likewise changes nothing and reports nothing.
     */
    public void delete(AdInfo adInfo) {
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfAdInfo.handle(adInfo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }


    /**
     * Looks up one row by its composite key and returns null when it is missing. A null key is
     * bound as NULL, which never equals a stored key, so a null argument always returns null.
     */
    public AdInfo findByAdPosIdAndResId(String adPosIdAndResId) {
        AdInfo adInfo;
        // One bind argument for the single placeholder; the pooled query object is released in the
        // finally block.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from adv_res WHERE adPosIdAndResId = ?", 1);
        // A null key takes bindNull, since bindString does not accept null.
        if (adPosIdAndResId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, adPosIdAndResId);
        }
        // Reads outside any explicit transaction.
        Cursor query = this.__db.query(acquire);
        try {
            // All twenty indexes are looked up by name, since SELECT * fixes no order here; a
            // missing column makes getColumnIndexOrThrow throw before any row is read.
            int _cursorIndexOfAdPosIdAndResId = query.getColumnIndexOrThrow("adPosIdAndResId");
            int _cursorIndexOfAdPosId = query.getColumnIndexOrThrow("adPosId");
            int _cursorIndexOfResId = query.getColumnIndexOrThrow("resId");
            int _cursorIndexOfResType = query.getColumnIndexOrThrow("resType");
            int _cursorIndexOfTitle = query.getColumnIndexOrThrow("title");
            int _cursorIndexOfJumpUrl = query.getColumnIndexOrThrow("jumpUrl");
            int _cursorIndexOfPkgName = query.getColumnIndexOrThrow("pkgName");
            int _cursorIndexOfUrl = query.getColumnIndexOrThrow("url");
            int _cursorIndexOfStartTime = query.getColumnIndexOrThrow("startTime");
            int _cursorIndexOfEndTime = query.getColumnIndexOrThrow("endTime");
            int _cursorIndexOfPos = query.getColumnIndexOrThrow("pos");
            int _cursorIndexOfCountdown = query.getColumnIndexOrThrow("countdown");
            int _cursorIndexOfShowCount = query.getColumnIndexOrThrow("showCount");
            int _cursorIndexOfIsClicked = query.getColumnIndexOrThrow("isClicked");
            int _cursorIndexOfFuncUrl = query.getColumnIndexOrThrow("funcUrl");
            int _cursorIndexOfAppName = query.getColumnIndexOrThrow("appName");
            int _cursorIndexOfBetaSubStatus = query.getColumnIndexOrThrow("betaSubStatus");
            int _cursorIndexOfIconUrl = query.getColumnIndexOrThrow("iconUrl");
            int _cursorIndexOfEditorIntro = query.getColumnIndexOrThrow("editorIntro");
            int _cursorIndexOfResName = query.getColumnIndexOrThrow("resName");
            // Only the first row is used; an empty result returns null.
            if (query.moveToFirst()) {
                adInfo = new AdInfo();
                // Field assignments reverse the bind mapping column by column. For example, the
                // jumpUrl column fills clickUrl and resName fills iconUrl.
                adInfo.adId = query.getString(_cursorIndexOfAdPosIdAndResId);
                adInfo.posId = query.getInt(_cursorIndexOfAdPosId);
                adInfo.resId = query.getLong(_cursorIndexOfResId);
                adInfo.resType = query.getInt(_cursorIndexOfResType);
                adInfo.title = query.getString(_cursorIndexOfTitle);
                adInfo.clickUrl = query.getString(_cursorIndexOfJumpUrl);
                adInfo.deepLink = query.getString(_cursorIndexOfPkgName);
                adInfo.imageUrl = query.getString(_cursorIndexOfUrl);
                adInfo.startTime = query.getLong(_cursorIndexOfStartTime);
                adInfo.endTime = query.getLong(_cursorIndexOfEndTime);
                adInfo.pos = query.getInt(_cursorIndexOfPos);
                adInfo.countdown = query.getInt(_cursorIndexOfCountdown);
                adInfo.showCount = query.getInt(_cursorIndexOfShowCount);
                adInfo.isClicked = query.getInt(_cursorIndexOfIsClicked);
                adInfo.reportUrl = query.getString(_cursorIndexOfFuncUrl);
                adInfo.desc = query.getString(_cursorIndexOfAppName);
                adInfo.betaSubStatus = query.getInt(_cursorIndexOfBetaSubStatus);
                // The iconUrl column fills tag, not iconUrl; pairing fields with columns by name
                // alone would swap the values of tag and iconUrl.
                adInfo.tag = query.getString(_cursorIndexOfIconUrl);
                adInfo.editorIntro = query.getString(_cursorIndexOfEditorIntro);
                adInfo.iconUrl = query.getString(_cursorIndexOfResName);
            } else {
                adInfo = null;
            }
            return adInfo;
        } finally {
            // The cursor is closed first, then the query object goes back to the pool, on both the
            // return and the exception path.
            query.close();
            acquire.release();
        }
    }


    /**
     * Returns every row whose adPosId matches, in cursor order; no match gives an empty list,
     * never null.
     */
    public List<AdInfo> findByAdPosId(int adPosId) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from adv_res WHERE adPosId = ?", 1);
        acquire.bindLong(1, adPosId);
        Cursor query = this.__db.query(acquire);
        try {
            int _cursorIndexOfAdPosIdAndResId = query.getColumnIndexOrThrow("adPosIdAndResId");
            int _cursorIndexOfAdPosId = query.getColumnIndexOrThrow("adPosId");
            int _cursorIndexOfResId = query.getColumnIndexOrThrow("resId");
            int _cursorIndexOfResType = query.getColumnIndexOrThrow("resType");
            int _cursorIndexOfTitle = query.getColumnIndexOrThrow("title");
            int _cursorIndexOfJumpUrl = query.getColumnIndexOrThrow("jumpUrl");
            int _cursorIndexOfPkgName = query.getColumnIndexOrThrow("pkgName");
            int _cursorIndexOfUrl = query.getColumnIndexOrThrow("url");
            int _cursorIndexOfStartTime = query.getColumnIndexOrThrow("startTime");
            int _cursorIndexOfEndTime = query.getColumnIndexOrThrow("endTime");
            int _cursorIndexOfPos = query.getColumnIndexOrThrow("pos");
            int _cursorIndexOfCountdown = query.getColumnIndexOrThrow("countdown");
            int _cursorIndexOfShowCount = query.getColumnIndexOrThrow("showCount");
            int _cursorIndexOfIsClicked = query.getColumnIndexOrThrow("isClicked");
            int _cursorIndexOfFuncUrl = query.getColumnIndexOrThrow("funcUrl");
            int _cursorIndexOfAppName = query.getColumnIndexOrThrow("appName");
            int _cursorIndexOfBetaSubStatus = query.getColumnIndexOrThrow("betaSubStatus");
            int _cursorIndexOfIconUrl = query.getColumnIndexOrThrow("iconUrl");
            int _cursorIndexOfEditorIntro = query.getColumnIndexOrThrow("editorIntro");
            int _cursorIndexOfResName = query.getColumnIndexOrThrow("resName");
            // Presized to the row count; the cursor starts before the first row, so moveToNext
            // visits each row once.
            ArrayList<AdInfo> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                AdInfo adInfo = new AdInfo();
                // Each row is copied with the same column-to-field mapping as
                // findByAdPosIdAndResId; both finders and both write adapters must change
                // together.
                adInfo.adId = query.getString(_cursorIndexOfAdPosIdAndResId);
                adInfo.posId = query.getInt(_cursorIndexOfAdPosId);
                adInfo.resId = query.getLong(_cursorIndexOfResId);
                adInfo.resType = query.getInt(_cursorIndexOfResType);
                adInfo.title = query.getString(_cursorIndexOfTitle);
                adInfo.clickUrl = query.getString(_cursorIndexOfJumpUrl);
                adInfo.deepLink = query.getString(_cursorIndexOfPkgName);
                adInfo.imageUrl = query.getString(_cursorIndexOfUrl);
                adInfo.startTime = query.getLong(_cursorIndexOfStartTime);
                adInfo.endTime = query.getLong(_cursorIndexOfEndTime);
                adInfo.pos = query.getInt(_cursorIndexOfPos);
                adInfo.countdown = query.getInt(_cursorIndexOfCountdown);
                adInfo.showCount = query.getInt(_cursorIndexOfShowCount);
                adInfo.isClicked = query.getInt(_cursorIndexOfIsClicked);
                adInfo.reportUrl = query.getString(_cursorIndexOfFuncUrl);
                adInfo.desc = query.getString(_cursorIndexOfAppName);
                adInfo.betaSubStatus = query.getInt(_cursorIndexOfBetaSubStatus);
                adInfo.tag = query.getString(_cursorIndexOfIconUrl);
                adInfo.editorIntro = query.getString(_cursorIndexOfEditorIntro);
                adInfo.iconUrl = query.getString(_cursorIndexOfResName);
                arrayList.add(adInfo);
            }
            return arrayList;
        } finally {
            // Same cleanup order as findByAdPosIdAndResId, also on the exception path.
            query.close();
            acquire.release();
        }
    }
}
