/*
 * Names the spaction table, its content URI, its three columns and a default order, and tests
 * whether a projection selects any non-id column.
 */
package com.tencent.mia.reportservice.api.spaction;

import android.net.Uri;
import android.provider.BaseColumns;

public class SpactionColumns implements BaseColumns {
    public static final String TABLE_NAME = "spaction";
    public static final Uri CONTENT_URI = Uri.parse("content://com.tencent.mia.reportservice.api.authority/" + TABLE_NAME);

    public static final String _ID = "_id";

    public static final String PATH = "path";

    public static final String PARAMS = "params";

    /**
     * Expands to "spaction.path DESC", qualified with the table name.
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." + PATH + " DESC";

    // @formatter:off
    public static final String[] ALL_COLUMNS = new String[] {
            _ID,
            PATH,
            PARAMS
    };
    // @formatter:on

    /**
     * Whether the given list of projections contains any of this table's non-id columns
     * (a null list counts as all columns).
     */
    public static boolean hasColumns(String[] columns) {
        // A null projection counts as all columns; an empty array or one holding only "_id"
        // returns false.
        if (columns == null) return true;
        for (String column:columns) {
            // A name matches exactly or as a qualified name such as "spaction.path"; a null
            // element throws NullPointerException at contains.
            if (PATH.equals(column) || column.contains("." + PATH)){
                return true;
            }
            if (PARAMS.equals(column) || column.contains("." + PARAMS)){
                return true;
            }
        }
        return false;
    }
}
