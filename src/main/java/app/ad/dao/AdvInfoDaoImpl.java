/*
 * Stores AdStatus records in the adv_info table through Room and reads them back. The constructor
 * builds three statement adapters on one shared RoomDatabase: an insert that replaces a row with
 * the same key, and a delete and a full-row update that both find their row by adPosId. insert,
 * update and delete each run their adapter inside a transaction that commits only if the adapter
 * returns normally. findByAdPosId and getAll run a pooled query, copy each cursor row into a new
 * AdStatus, and close the cursor and release the query before returning.
 */
package app.ad.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ad.model.AdStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO over the adv_info table, keyed by adPosId. Each AdStatus field maps to one column, and
 * the write adapters and the readers must keep the same pairing.
 */
public final class AdvInfoDaoImpl implements AdvInfoDao {
    public final RoomDatabase __db;
    public final EntityDeletionOrUpdateAdapter<AdStatus> __deletionAdapterOfAdStatus;
    /**
     * Writes all six columns; because its SQL uses OR REPLACE, it is also the way an existing row
     * gets overwritten.
     */
    public final EntityInsertionAdapter<AdStatus> __insertionAdapterOfAdStatus;
    public final EntityDeletionOrUpdateAdapter<AdStatus> __updateAdapterOfAdStatus;


    /**
     * Only builds the three adapters on the given database; nothing is read or written until one
     * of the methods below is called.
     */
    public AdvInfoDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfAdStatus = new EntityInsertionAdapter<AdStatus>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a second insert with the same key overwrite the first:
                // inserting {adPosId 5, ver 1} and then {adPosId 5, ver 2} leaves one row with ver
                // 2 instead of failing.
                return "INSERT OR REPLACE INTO `adv_info`(`adPosId`,`startTime`,`endTime`,`browserRule`,`resourcesId`,`ver`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, AdStatus adStatus) {
                // Statement positions start at 1 and follow the column list in createQuery(), so
                // adPosId, startTime, endTime and browserRule fill positions 1 to 4.
                supportSQLiteStatement.bindLong(1, adStatus.adPosId);
                supportSQLiteStatement.bindLong(2, adStatus.startTime);
                supportSQLiteStatement.bindLong(3, adStatus.endTime);
                supportSQLiteStatement.bindLong(4, adStatus.browserRule);
                // A null resourcesId is stored as SQL NULL; reading it back with getString yields null
                // again.
                if (adStatus.resourcesId == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, adStatus.resourcesId);
                }
                // Position 6 is the ver column, so ver must stay last to match the column order
                // in createQuery().
                supportSQLiteStatement.bindLong(6, adStatus.ver);
            }
        };
        this.__deletionAdapterOfAdStatus = new EntityDeletionOrUpdateAdapter<AdStatus>(roomDatabase) {
            @Override
            public String createQuery() {
                // Matches on adPosId alone, so the other fields of the passed object do not affect
                // which row is removed.
                return "DELETE FROM `adv_info` WHERE `adPosId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, AdStatus adStatus) {
                supportSQLiteStatement.bindLong(1, adStatus.adPosId);
            }
        };
        this.__updateAdapterOfAdStatus = new EntityDeletionOrUpdateAdapter<AdStatus>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR ABORT means a constraint failure stops this statement and throws; when no row
                // has the given adPosId, the statement succeeds and changes nothing.
                return "UPDATE OR ABORT `adv_info` SET `adPosId` = ?,`startTime` = ?,`endTime` = ?,`browserRule` = ?,`resourcesId` = ?,`ver` = ? WHERE `adPosId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, AdStatus adStatus) {
                // Positions 1 to 6 repeat the insert adapter's order, and positions 1 and 7 both
                // take adPosId, so the SET clause writes the key back unchanged; update cannot
                // move a row to a new adPosId, which takes a delete followed by an insert.
                supportSQLiteStatement.bindLong(1, adStatus.adPosId);
                supportSQLiteStatement.bindLong(2, adStatus.startTime);
                supportSQLiteStatement.bindLong(3, adStatus.endTime);
                supportSQLiteStatement.bindLong(4, adStatus.browserRule);
                if (adStatus.resourcesId == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, adStatus.resourcesId);
                }
                supportSQLiteStatement.bindLong(6, adStatus.ver);
                // WHERE clause key
                supportSQLiteStatement.bindLong(7, adStatus.adPosId);
            }
        };
    }


    /**
     * If the adapter throws, setTransactionSuccessful is skipped, endTransaction in the finally
     * block rolls back, and the exception reaches the caller.
     */
    public void insert(AdStatus adStatus) {
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfAdStatus.insert(adStatus);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }


    /**
     * handle returns the number of rows changed, and that count is dropped here, so updating an
     * adPosId that is not stored is silent.
     */
    public void update(AdStatus adStatus) {
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfAdStatus.handle(adStatus);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }


    /**
     * As with update, removing an adPosId that is not stored changes nothing and reports nothing.
     */
    public void delete(AdStatus adStatus) {
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfAdStatus.handle(adStatus);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }


    /**
     * Returns the stored row for adPosId, or null when there is none; the read runs without an
     * explicit transaction.
     */
    public AdStatus findByAdPosId(int adPosId) {
        AdStatus adStatus;
        // The 1 is the number of bind arguments and must match the single placeholder; the
        // acquired object comes from a shared pool and is handed back in the finally block.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from adv_info WHERE adPosId = ?", 1);
        acquire.bindLong(1, adPosId);
        Cursor query = this.__db.query(acquire);
        try {
            // Indexes are looked up by name because SELECT * fixes no column order here;
            // getColumnIndexOrThrow throws if the table lacks any of the six columns.
            int _cursorIndexOfAdPosId = query.getColumnIndexOrThrow("adPosId");
            int _cursorIndexOfStartTime = query.getColumnIndexOrThrow("startTime");
            int _cursorIndexOfEndTime = query.getColumnIndexOrThrow("endTime");
            int _cursorIndexOfBrowserRule = query.getColumnIndexOrThrow("browserRule");
            int _cursorIndexOfResourcesId = query.getColumnIndexOrThrow("resourcesId");
            int _cursorIndexOfVer = query.getColumnIndexOrThrow("ver");
            // An empty result leaves moveToFirst false and the method returns null; with a row,
            // each field is read back from the same column it was bound to.
            if (query.moveToFirst()) {
                adStatus = new AdStatus();
                adStatus.adPosId = query.getInt(_cursorIndexOfAdPosId);
                adStatus.startTime = query.getLong(_cursorIndexOfStartTime);
                adStatus.endTime = query.getLong(_cursorIndexOfEndTime);
                adStatus.browserRule = query.getInt(_cursorIndexOfBrowserRule);
                adStatus.resourcesId = query.getString(_cursorIndexOfResourcesId);
                adStatus.ver = query.getInt(_cursorIndexOfVer);
            } else {
                adStatus = null;
            }
            return adStatus;
        } finally {
            // The cursor is closed before the query object is released back to the pool, on both
            // the return and the exception path.
            query.close();
            acquire.release();
        }
    }


    /**
     * Reads every row in the table in cursor order; an empty table gives an empty list, never
     * null.
     */
    public List<AdStatus> getAll() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from adv_info", 0);
        Cursor query = this.__db.query(acquire);
        try {
            int _cursorIndexOfAdPosId = query.getColumnIndexOrThrow("adPosId");
            int _cursorIndexOfStartTime = query.getColumnIndexOrThrow("startTime");
            int _cursorIndexOfEndTime = query.getColumnIndexOrThrow("endTime");
            int _cursorIndexOfBrowserRule = query.getColumnIndexOrThrow("browserRule");
            int _cursorIndexOfResourcesId = query.getColumnIndexOrThrow("resourcesId");
            int _cursorIndexOfVer = query.getColumnIndexOrThrow("ver");
            ArrayList<AdStatus> arrayList = new ArrayList<>(query.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once,
            // including the first.
            while (query.moveToNext()) {
                AdStatus adStatus = new AdStatus();
                adStatus.adPosId = query.getInt(_cursorIndexOfAdPosId);
                adStatus.startTime = query.getLong(_cursorIndexOfStartTime);
                adStatus.endTime = query.getLong(_cursorIndexOfEndTime);
                adStatus.browserRule = query.getInt(_cursorIndexOfBrowserRule);
                adStatus.resourcesId = query.getString(_cursorIndexOfResourcesId);
                adStatus.ver = query.getInt(_cursorIndexOfVer);
                arrayList.add(adStatus);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
