/*
 * Database lifecycle hooks with empty bodies, so a subclass overrides only the create, open or
 * upgrade steps it needs.
 */
package com.tencent.southpole.common.model.database.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Database lifecycle callbacks; every hook does nothing by default.
 */
public class BaseSQLiteOpenHelperCallbacks {

    private static final String TAG = BaseSQLiteOpenHelperCallbacks.class.getSimpleName();

    public void onPreCreate(Context context, final SQLiteDatabase db) {
    }

    public void onPostCreate(Context context, final SQLiteDatabase db) {
    }

    public void onOpen(Context context, final SQLiteDatabase db) {
    }

    /**
     * Receives both schema version numbers; because the body is empty, an upgrade changes nothing
     * unless a subclass overrides this.
     */
    public void onUpgrade(final Context context, final SQLiteDatabase db, final int oldVersion, final int newVersion) {
    }
}
