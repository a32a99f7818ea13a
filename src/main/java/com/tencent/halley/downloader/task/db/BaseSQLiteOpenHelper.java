/*
 * Keeps a single SQLite table whose name, create SQL and expected version come from subclasses.
 * onCreate creates the table. onOpen reads the stored database version and, when it is nonzero and
 * differs from getDbVersion(), calls onUpgrade or onDowngrade. Both of those drop the table and
 * run the create SQL again, so stored rows are discarded rather than migrated.
 */
package com.tencent.halley.downloader.task.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class BaseSQLiteOpenHelper extends SQLiteOpenHelper {
    public BaseSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    protected abstract String getTableName();

    protected abstract int getDbVersion();

    protected abstract String getCreateTableSql();

    public void onCreate(SQLiteDatabase db) {
        createTable(db);
    }

    // An existing database whose version differs from getDbVersion() gets its table recreated.
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        try {
            int oldVersion = db.getVersion();
            // A stored version of 0 is skipped here, and the table for a brand-new database comes
            // from onCreate instead.
            if (oldVersion != 0) {
                if (oldVersion < getDbVersion()) {
                    onUpgrade(db, oldVersion, getDbVersion());
                } else if (oldVersion > getDbVersion()) {
                    onDowngrade(db, oldVersion, getDbVersion());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // dropTable only logs its own SQLException, so the create step still runs after a
            // failed drop.
            dropTable(db);
            createTable(db);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            dropTable(db);
            createTable(db);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dropTable(SQLiteDatabase database) {
        try {
            database.execSQL("DROP TABLE IF EXISTS " + getTableName());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void createTable(SQLiteDatabase database) {
        try {
            database.execSQL(getCreateTableSql());
        } catch (SQLException e) {
            // Create failures propagate, so onCreate fails outright, while onUpgrade and
            // onDowngrade catch and log them.
            throw e;
        }
    }
}
