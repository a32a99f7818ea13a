/*
 * Names the settings table, its content URI and its three columns, and tests whether a projection
 * requests a non-key column.
 */
package com.tencent.southpole.common.model.database.settings;

import android.net.Uri;
import android.provider.BaseColumns;

public class SettingsColumns implements BaseColumns {
    public static final String TABLE_NAME = "settings";
    public static final Uri CONTENT_URI = Uri.parse(
            "content://com.tencent.southpole.common.settings.authority/settings");

    /**
     * Primary key.
     */
    public static final String _ID = "_id";

    public static final String SETTINGSKEY = "settingsKey";

    public static final String SETTINGSVALUE = "settingsValue";

    public static final String DEFAULT_ORDER = TABLE_NAME + "." + SETTINGSKEY + " DESC";

    // @formatter:off
    public static final String[] ALL_COLUMNS = new String[]{
            _ID,
            SETTINGSKEY,
            SETTINGSVALUE
    };
    // @formatter:on

    public static boolean hasColumns(String[] projection) {
        // A null projection means all columns, so it counts as a match. Only settingsKey or
        // settingsValue, bare or qualified such as settings.settingsKey, return true, so a
        // projection of just _id returns false.
        if (projection == null) return true;
        for (String c : projection) {
            if (c.equals(SETTINGSKEY) || c.contains("." + SETTINGSKEY)) return true;
            if (c.equals(SETTINGSVALUE) || c.contains("." + SETTINGSVALUE)) return true;
        }
        return false;
    }

}
