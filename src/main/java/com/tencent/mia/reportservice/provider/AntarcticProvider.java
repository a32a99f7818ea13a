/*
 * Fills in the hooks of BaseReportContentProvider: no database helper, the debug flag from the api
 * BuildConfig, no MIME type, and query parameters chosen by table.
 */
package com.tencent.mia.reportservice.provider;

import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.BaseColumns;

import com.tencent.mia.reportservice.api.BuildConfig;
import com.tencent.mia.reportservice.api.spaction.SpactionColumns;
import com.tencent.mia.reportservice.api.sysuseraction.SysuseractionColumns;

/**
 * The report provider of authority com.tencent.mia.reportservice.api.authority. Records inserted
 * at /spaction go to SpReportManager and those at /sysuseraction to Beacon (see
 * BaseReportContentProvider.insert); nothing is stored, so no database is opened.
 */
public class AntarcticProvider extends BaseReportContentProvider {

    @Override
    protected SQLiteOpenHelper createSqLiteOpenHelper() {
        return null;
    }

    @Override
    protected boolean hasDebug() {
        // BuildConfig.DEBUG is false in this build, so this provider always reports debug as off.
        return BuildConfig.DEBUG;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    protected QueryParams getQueryParams(Uri uri, String selection, String[] projection) {
        QueryParams res = new QueryParams();
        // The table is the URI's last path segment; only SpactionColumns.TABLE_NAME and
        // SysuseractionColumns.TABLE_NAME are accepted, and each brings its own default sort
        // order.
        String table = uri.getLastPathSegment();
        if (SpactionColumns.TABLE_NAME.equals(table)) {
            res.orderBy = SpactionColumns.DEFAULT_ORDER;
        } else if (SysuseractionColumns.TABLE_NAME.equals(table)) {
            res.orderBy = SysuseractionColumns.DEFAULT_ORDER;
        } else {
            // Any other table is rejected here, before a query can use it.
            throw new IllegalArgumentException("The uri '" + uri + "' is not supported by this ContentProvider");
        }
        res.table = table;
        // There are no joins, so the joined-table expression is just the table itself.
        res.tablesWithJoins = table;
        res.idColumn = BaseColumns._ID;
        res.selection = selection;
        return res;
    }
}
