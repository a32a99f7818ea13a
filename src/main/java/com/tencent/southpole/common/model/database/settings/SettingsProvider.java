/*
 * Serves every query, insert, update and delete from one table in settings.db, whatever URI is
 * given, and hands the selection, arguments and sort order straight to SQLiteDatabase.
 */
package com.tencent.southpole.common.model.database.settings;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The provider behind {@link SettingsColumns#CONTENT_URI}: one key/value table, a key stored again
 * replaces its row. Callers notify observers themselves, with the key as the URI fragment.
 */
public class SettingsProvider extends ContentProvider {
    /**
     * ON CONFLICT REPLACE on the unique key makes an insert with an existing key delete the old
     * row and add a new one with a new _id, so there is at most one row per key.
     */
    private static final String SQL_CREATE_TABLE_SETTINGS = "CREATE TABLE IF NOT EXISTS "
            + SettingsColumns.TABLE_NAME + " ( "
            + SettingsColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + SettingsColumns.SETTINGSKEY + " TEXT UNIQUE ON CONFLICT REPLACE, "
            + SettingsColumns.SETTINGSVALUE + " TEXT )";

    private SQLiteOpenHelper mHelper;

    @Override
    public boolean onCreate() {
        // The file opens on the first getReadableDatabase or getWritableDatabase call, which also
        // creates the table. At version 1, onUpgrade has nothing to do.
        mHelper = new SQLiteOpenHelper(getContext(), "settings.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL(SQL_CREATE_TABLE_SETTINGS);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The uri argument is ignored here and in the other operations, so every URI addresses the
        // same table.
        return mHelper.getReadableDatabase().query(SettingsColumns.TABLE_NAME, projection, selection,
                selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The returned URI carries the row id of the inserted or replacing row.
        // SQLiteDatabase.insert gives -1 when the insert fails, and that value is appended as
        // well.
        long id = mHelper.getWritableDatabase().insert(SettingsColumns.TABLE_NAME, null, values);
        return ContentUris.withAppendedId(SettingsColumns.CONTENT_URI, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return mHelper.getWritableDatabase().delete(SettingsColumns.TABLE_NAME, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return mHelper.getWritableDatabase().update(SettingsColumns.TABLE_NAME, values, selection, selectionArgs);
    }
}
