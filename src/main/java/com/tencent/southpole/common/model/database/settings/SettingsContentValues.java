package com.tencent.southpole.common.model.database.settings;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.tencent.southpole.common.model.database.base.AbstractContentValues;

/**
 * Content values wrapper for the {@code settings} table.
 */
public class SettingsContentValues extends AbstractContentValues<SettingsContentValues>{
    @Override
    protected Uri baseUri() {
        return SettingsColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where The selection to use (can be {@code null}).
     */
    public int update(ContentResolver contentResolver, @Nullable SettingsSelection where) {
        // A null selection passes null selection and arguments, which makes the update apply to
        // every row.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    /**
     * Same as the resolver overload, using the resolver of the given context.
     */
    public int update(Context context, @Nullable SettingsSelection where) {
        return context.getContentResolver().update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    public SettingsContentValues putSettingskey(String value) {
        mContentValues.put(SettingsColumns.SETTINGSKEY, value);
        return this;
    }

    /**
     * Stores an explicit SQL NULL, unlike leaving the key out, which leaves the column unchanged
     * on update.
     */
    public SettingsContentValues putSettingskeyNull() {
        mContentValues.putNull(SettingsColumns.SETTINGSKEY);
        return this;
    }

    public SettingsContentValues putSettingsvalue(String value) {
        mContentValues.put(SettingsColumns.SETTINGSVALUE, value);
        return this;
    }

    public SettingsContentValues putSettingsvalueNull() {
        mContentValues.putNull(SettingsColumns.SETTINGSVALUE);
        return this;
    }

}
