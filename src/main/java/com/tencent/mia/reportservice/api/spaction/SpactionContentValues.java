/*
 * Collects path and params values for the spaction table and sends them as a ContentResolver
 * update against the table's content URI, optionally filtered by a SpactionSelection. The put
 * methods write into the base class's value map and return this, so values are chained first and
 * update is called last.
 */
package com.tencent.mia.reportservice.api.spaction;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.tencent.southpole.common.model.database.base.AbstractContentValues;

public class SpactionContentValues extends AbstractContentValues<SpactionContentValues> {
    @Override
    protected Uri baseUri() {
        return SpactionColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where The selection to use (can be null).
     */
    public int update(ContentResolver contentResolver, @Nullable SpactionSelection where) {
        // A null where sends null selection and arguments, so the provider gets no filter; the
        // result is the updated row count the resolver reports.
        return contentResolver.update(
                uri(),
                values(),
                where == null ? null : where.sel(),
                where == null ? null : where.args());
    }

    /**
     * Same update as the overload above, reaching the resolver through the given Context.
     */
    public int update(Context context, @Nullable SpactionSelection where) {
        return context.getContentResolver().update(
                uri(),
                values(),
                where == null ? null : where.sel(),
                where == null ? null : where.args());
    }

    /**
     * Passing null stores a null value just as putPathNull does; the same holds for putParams.
     */
    public SpactionContentValues putPath(@Nullable String value) {
        mContentValues.put(SpactionColumns.PATH, value);
        return this;
    }

    public SpactionContentValues putPathNull() {
        mContentValues.putNull(SpactionColumns.PATH);
        return this;
    }
    public SpactionContentValues putParams(@Nullable String value) {
        mContentValues.put(SpactionColumns.PARAMS, value);
        return this;
    }

    public SpactionContentValues putParamsNull() {
        mContentValues.putNull(SpactionColumns.PARAMS);
        return this;
    }
}
