/*
 * Builds filters and sort orders on the settings table by chaining column methods, each adding a
 * clause through the inherited AbstractSelection helpers, and then runs the result. The query
 * overloads and getCursorLoader all read the accumulated uri(), sel(), args() and order(). They
 * wrap the returned Cursor in a SettingsCursor, so rows are read through the SettingsModel
 * getters.
 */
package com.tencent.southpole.common.model.database.settings;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.CursorLoader;

import com.selrevo.method.call.lib.SensitiveInfoHookUtils;
import com.tencent.southpole.common.model.database.base.AbstractSelection;

/**
 * Selection for the {@code settings} table.
 */
public class SettingsSelection extends AbstractSelection<SettingsSelection> {
    @Override
    protected Uri baseUri() {
        return SettingsColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code SettingsCursor} object, which is positioned before the first entry, or null.
     */
    public SettingsCursor query(ContentResolver contentResolver, String[] projection) {
        // Routes the query through SensitiveInfoHookUtils.invokeQuery with the resolver, the built
        // clauses and a fixed string naming this method, instead of calling the resolver directly.
        Cursor cursor = SensitiveInfoHookUtils.invokeQuery(contentResolver, uri(), projection, sel(), args(), order(), "com.tencent.southpole.common.model.database.settings.SettingsSelection.query");
        // A null cursor is passed on as null rather than wrapped.
        if (cursor == null) return null;
        return new SettingsCursor(cursor);
    }

    /**
     * Equivalent to calling {@code query(contentResolver, null)}.
     */
    public SettingsCursor query(ContentResolver contentResolver) {
        return query(contentResolver, null);
    }

    /**
     * Same as the ContentResolver overload, taking the resolver from the context.
     */
    public SettingsCursor query(Context context, String[] projection) {
        Cursor cursor = SensitiveInfoHookUtils.invokeQuery(context.getContentResolver(), uri(), projection, sel(), args(), order(), "com.tencent.southpole.common.model.database.settings.SettingsSelection.query");
        if (cursor == null) return null;
        return new SettingsCursor(cursor);
    }

    public SettingsCursor query(Context context) {
        return query(context, null);
    }

    @Override
    public CursorLoader getCursorLoader(Context context, String[] projection) {
        // Anonymous subclass, so each background load hands back a SettingsCursor instead of a
        // plain Cursor and loader callbacks can use the typed getters.
        return new CursorLoader(context, uri(), projection, sel(), args(), order()) {
            @Override
            public Cursor loadInBackground() {
                return new SettingsCursor(super.loadInBackground());
            }
        };
    }

    public SettingsSelection id(long... value) {
        // The id column is qualified as settings._id, unlike the key and value filters, which use
        // the bare column name. The long varargs are boxed into an object array by toObjectArray
        // before being handed to addEquals.
        addEquals("settings." + SettingsColumns._ID, toObjectArray(value));
        return this;
    }

    public SettingsSelection idNot(long... value) {
        addNotEquals("settings." + SettingsColumns._ID, toObjectArray(value));
        return this;
    }

    public SettingsSelection orderById(boolean desc) {
        orderBy("settings." + SettingsColumns._ID, desc);
        return this;
    }

    public SettingsSelection orderById() {
        return orderById(false);
    }

    /**
     * Passes all given values to addEquals in a single call on the unqualified settingsKey column.
     */
    public SettingsSelection settingskey(String... value) {
        addEquals(SettingsColumns.SETTINGSKEY, value);
        return this;
    }

    public SettingsSelection settingskeyNot(String... value) {
        addNotEquals(SettingsColumns.SETTINGSKEY, value);
        return this;
    }

    /**
     * The Like, Contains, StartsWith and EndsWith variants differ only in the base-class helper
     * they call; the values pass through unchanged.
     */
    public SettingsSelection settingskeyLike(String... value) {
        addLike(SettingsColumns.SETTINGSKEY, value);
        return this;
    }

    public SettingsSelection settingskeyContains(String... value) {
        addContains(SettingsColumns.SETTINGSKEY, value);
        return this;
    }

    public SettingsSelection settingskeyStartsWith(String... value) {
        addStartsWith(SettingsColumns.SETTINGSKEY, value);
        return this;
    }

    public SettingsSelection settingskeyEndsWith(String... value) {
        addEndsWith(SettingsColumns.SETTINGSKEY, value);
        return this;
    }

    public SettingsSelection orderBySettingskey(boolean desc) {
        orderBy(SettingsColumns.SETTINGSKEY, desc);
        return this;
    }

    /**
     * Calls orderBy directly with desc false rather than delegating to
     * orderBySettingskey(boolean), with the same effect.
     */
    public SettingsSelection orderBySettingskey() {
        orderBy(SettingsColumns.SETTINGSKEY, false);
        return this;
    }

    /**
     * The value filters mirror the key filters one for one, swapping in the settingsValue column.
     */
    public SettingsSelection settingsvalue(String... value) {
        addEquals(SettingsColumns.SETTINGSVALUE, value);
        return this;
    }

    public SettingsSelection settingsvalueNot(String... value) {
        addNotEquals(SettingsColumns.SETTINGSVALUE, value);
        return this;
    }

    public SettingsSelection settingsvalueLike(String... value) {
        addLike(SettingsColumns.SETTINGSVALUE, value);
        return this;
    }

    public SettingsSelection settingsvalueContains(String... value) {
        addContains(SettingsColumns.SETTINGSVALUE, value);
        return this;
    }

    public SettingsSelection settingsvalueStartsWith(String... value) {
        addStartsWith(SettingsColumns.SETTINGSVALUE, value);
        return this;
    }

    public SettingsSelection settingsvalueEndsWith(String... value) {
        addEndsWith(SettingsColumns.SETTINGSVALUE, value);
        return this;
    }

    public SettingsSelection orderBySettingsvalue(boolean desc) {
        orderBy(SettingsColumns.SETTINGSVALUE, desc);
        return this;
    }

    /**
     * Passes desc as false, as the other no-argument order methods do.
     */
    public SettingsSelection orderBySettingsvalue() {
        orderBy(SettingsColumns.SETTINGSVALUE, false);
        return this;
    }
}
