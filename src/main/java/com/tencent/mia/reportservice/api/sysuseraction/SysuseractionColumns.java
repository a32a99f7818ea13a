/*
 * Defines the sysuseraction table name, its content URI, eight column names and a default order,
 * and checks whether a projection selects any column other than _id. The stored names eventName
 * and reportStrategy use camel case while the constant names do not.
 */
package com.tencent.mia.reportservice.api.sysuseraction;

import android.net.Uri;
import android.provider.BaseColumns;

public class SysuseractionColumns implements BaseColumns {
    public static final String TABLE_NAME = "sysuseraction";
    public static final Uri CONTENT_URI = Uri.parse("content://com.tencent.mia.reportservice.api.authority/" + TABLE_NAME);

    public static final String _ID = "_id";

    public static final String EVENTNAME = "eventName";

    public static final String EID = "eid";

    public static final String PARAMS = "params";

    public static final String VERSION = "version";

    public static final String REPORTSTRATEGY = "reportStrategy";

    public static final String IMEI = "imei";

    public static final String SN = "sn";

    /**
     * Expands to "sysuseraction.eid DESC".
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." + EID + " DESC";

    // @formatter:off
    public static final String[] ALL_COLUMNS = new String[] {
            _ID,
            EVENTNAME,
            EID,
            PARAMS,
            VERSION,
            REPORTSTRATEGY,
            IMEI,
            SN
    };
    // @formatter:on

    /**
     * Whether the given list of projections contains any of this table's non-id columns
     * (a null list counts as all columns).
     */
    public static boolean hasColumns(String[] columns) {
        // A null projection counts as all columns; an empty array, or one holding only "_id",
        // returns false.
        if (columns == null) return true;
        for (String column:columns) {
            // Each column matches exactly or as a qualified name with a dot before it, such as
            // "sysuseraction.eventName"; the loop returns at the first hit, and a null element
            // throws NullPointerException at contains.
            if (EVENTNAME.equals(column) || column.contains("." + EVENTNAME)){
                return true;
            }
            if (EID.equals(column) || column.contains("." + EID)){
                return true;
            }
            if (PARAMS.equals(column) || column.contains("." + PARAMS)){
                return true;
            }
            if (VERSION.equals(column) || column.contains("." + VERSION)){
                return true;
            }
            if (REPORTSTRATEGY.equals(column) || column.contains("." + REPORTSTRATEGY)){
                return true;
            }
            if (IMEI.equals(column) || column.contains("." + IMEI)){
                return true;
            }
            if (SN.equals(column) || column.contains("." + SN)){
                return true;
            }
        }
        return false;
    }
}
