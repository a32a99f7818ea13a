/*
 * Gathers values for the seven non-id sysuseraction columns and applies them with a
 * ContentResolver update on the table's content URI, optionally filtered by a
 * SysuseractionSelection. Each put method stores into the base class's value map and returns this,
 * so values are chained first and update is called last.
 */
package com.tencent.mia.reportservice.api.sysuseraction;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.tencent.southpole.common.model.database.base.AbstractContentValues;

public class SysuseractionContentValues extends AbstractContentValues<SysuseractionContentValues> {
    @Override
    protected Uri baseUri() {
        return SysuseractionColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where The selection to use (can be null).
     */
    public int update(ContentResolver contentResolver, @Nullable SysuseractionSelection where) {
        // With a null where both selection and arguments are null, so the provider gets no filter;
        // otherwise the selection text and its bind arguments are passed together. The result is
        // the row count the resolver reports.
        return contentResolver.update(
                uri(),
                values(),
                where == null ? null : where.sel(),
                where == null ? null : where.args());
    }

    public int update(Context context, @Nullable SysuseractionSelection where) {
        // Same update as the overload above, reaching the resolver through the given Context.
        return context.getContentResolver().update(
                uri(),
                values(),
                where == null ? null : where.sel(),
                where == null ? null : where.args());
    }

    /**
     * Storing null here has the same effect as putEventnameNull; the same holds for each put
     * method and its Null variant below.
     */
    public SysuseractionContentValues putEventname(@Nullable String value) {
        mContentValues.put(SysuseractionColumns.EVENTNAME, value);
        return this;
    }

    public SysuseractionContentValues putEventnameNull() {
        mContentValues.putNull(SysuseractionColumns.EVENTNAME);
        return this;
    }
    public SysuseractionContentValues putEid(@Nullable String value) {
        mContentValues.put(SysuseractionColumns.EID, value);
        return this;
    }

    public SysuseractionContentValues putEidNull() {
        mContentValues.putNull(SysuseractionColumns.EID);
        return this;
    }
    public SysuseractionContentValues putParams(@Nullable String value) {
        mContentValues.put(SysuseractionColumns.PARAMS, value);
        return this;
    }

    public SysuseractionContentValues putParamsNull() {
        mContentValues.putNull(SysuseractionColumns.PARAMS);
        return this;
    }
    public SysuseractionContentValues putVersion(@Nullable String value) {
        mContentValues.put(SysuseractionColumns.VERSION, value);
        return this;
    }

    public SysuseractionContentValues putVersionNull() {
        mContentValues.putNull(SysuseractionColumns.VERSION);
        return this;
    }
    public SysuseractionContentValues putReportstrategy(@Nullable Integer value) {
        // Uses the Integer overload of ContentValues.put, so the column receives an integer value
        // or null.
        mContentValues.put(SysuseractionColumns.REPORTSTRATEGY, value);
        return this;
    }

    public SysuseractionContentValues putReportstrategyNull() {
        mContentValues.putNull(SysuseractionColumns.REPORTSTRATEGY);
        return this;
    }
    public SysuseractionContentValues putImei(@Nullable String value) {
        mContentValues.put(SysuseractionColumns.IMEI, value);
        return this;
    }

    public SysuseractionContentValues putImeiNull() {
        mContentValues.putNull(SysuseractionColumns.IMEI);
        return this;
    }
    public SysuseractionContentValues putSn(@Nullable String value) {
        mContentValues.put(SysuseractionColumns.SN, value);
        return this;
    }

    /**
     * The value map is keyed by column name, so putting one column twice keeps only the last
     * value, null or not.
     */
    public SysuseractionContentValues putSnNull() {
        mContentValues.putNull(SysuseractionColumns.SN);
        return this;
    }
}
