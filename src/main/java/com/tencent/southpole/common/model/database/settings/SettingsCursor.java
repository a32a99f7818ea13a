package com.tencent.southpole.common.model.database.settings;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.tencent.southpole.common.model.database.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code settings} table.
 */
public class SettingsCursor extends AbstractCursor implements SettingsModel {
    /**
     * Wraps the given cursor without moving it; reads use its current position.
     */
    public SettingsCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Primary key.
     * Cannot be {@code null}.
     */
    public long getId() {
        // The id is read as a nullable Long, so a NULL stored in the column is reported here
        // rather than turning into 0.
        Long res = getLongOrNull(SettingsColumns._ID);
        if (res == null)
            throw new NullPointerException("The value of '_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Can be {@code null}.
     */
    @Nullable
    public String getSettingskey() {
        return getStringOrNull(SettingsColumns.SETTINGSKEY);
    }

    /**
     * Can be {@code null}.
     */
    @Nullable
    public String getSettingsvalue() {
        return getStringOrNull(SettingsColumns.SETTINGSVALUE);
    }
}
