/*
 * Reads columns by name, resolving each name to an index on first use and reusing that index for
 * every later row; a SQL NULL comes back as a Java null instead of a default value.
 */
package com.tencent.southpole.common.model.database.base;

import android.database.Cursor;
import android.database.CursorWrapper;

import androidx.annotation.Nullable;

import java.util.HashMap;

/**
 * A cursor over one table with nullable typed getters by column name; column indexes are looked up
 * once and cached.
 */
public abstract class AbstractCursor extends CursorWrapper {
    private final HashMap<String, Integer> mColumnIndexes;

    public AbstractCursor(Cursor cursor) {
        super(cursor);
        // The capacity keeps all columns below the 0.75 load factor without rehashing: 6 columns
        // give 6 * 4 / 3 = 8 buckets, and 8 * 0.75 = 6 entries.
        mColumnIndexes = new HashMap<>(cursor.getColumnCount() * 4 / 3, .75f);
    }

    protected int getCachedColumnIndexOrThrow(String colName) {
        Integer index = mColumnIndexes.get(colName);
        if (index == null) {
            // Throws IllegalArgumentException for a column that is not in the projection. A failed
            // lookup is not cached, so it throws again on the next call.
            index = getColumnIndexOrThrow(colName);
            mColumnIndexes.put(colName, index);
        }
        return index;
    }

    @Nullable
    public String getStringOrNull(String colName) {
        int index = getCachedColumnIndexOrThrow(colName);
        // Checked first because getString, getInt and getLong cannot report NULL on their own.
        if (isNull(index)) return null;
        return getString(index);
    }

    @Nullable
    public Integer getIntegerOrNull(String colName) {
        int index = getCachedColumnIndexOrThrow(colName);
        if (isNull(index)) return null;
        return getInt(index);
    }

    @Nullable
    public Long getLongOrNull(String colName) {
        int index = getCachedColumnIndexOrThrow(colName);
        if (isNull(index)) return null;
        return getLong(index);
    }
}
