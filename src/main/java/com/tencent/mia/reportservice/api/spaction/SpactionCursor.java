package com.tencent.mia.reportservice.api.spaction;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.tencent.southpole.common.model.database.base.AbstractCursor;

import java.util.Objects;

/**
 * Cursor wrapper for the {@code spaction} table.
 */
public class SpactionCursor extends AbstractCursor implements SpactionModel {
    public SpactionCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Primary key.
     */
    @Override
    public long getId() {
        // The id is read as a nullable Long first so that a missing value fails with a clear
        // message instead of silently becoming 0.
        Long res = getLongOrNull(SpactionColumns._ID);
        Objects.requireNonNull(res, "The value of '_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code path} value.
     * Can be {@code null}.
     */
    @Override
    @Nullable
    public String getPath() {
        String res = getStringOrNull(SpactionColumns.PATH);
        return res;
    }

    /**
     * Get the {@code params} value.
     * Can be {@code null}.
     */
    @Override
    @Nullable
    public String getParams() {
        String res = getStringOrNull(SpactionColumns.PARAMS);
        return res;
    }
}
