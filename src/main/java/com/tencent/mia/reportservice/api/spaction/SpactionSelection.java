package com.tencent.mia.reportservice.api.spaction;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.CursorLoader;

import com.selrevo.method.call.lib.SensitiveInfoHookUtils;
import com.tencent.southpole.common.model.database.base.AbstractSelection;

public class SpactionSelection extends AbstractSelection<SpactionSelection> {
    @Override
    protected Uri baseUri() {
        return SpactionColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code SpactionCursor} object, which is positioned before the first entry, or null.
     */
    public SpactionCursor query(ContentResolver contentResolver, String[] projection) {
        // Routed through the hook utility rather than ContentResolver.query directly; the last
        // argument names this method as the call site.
        Cursor cursor = SensitiveInfoHookUtils.invokeQuery(contentResolver,
                uri(),
                projection,
                sel(),
                args(),
                order(),
                "com.tencent.mia.reportservice.api.spaction.SpactionSelection.query");
        // The resolver may return null, for example when the provider is unavailable, so callers
        // must check for null as well.
        if (cursor == null) {
            return null;
        }
        return new SpactionCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code SpactionCursor} object, which is positioned before the first entry, or null.
     */
    public SpactionCursor query(ContentResolver contentResolver) {
        return query(contentResolver, null);
    }


    /**
     * Query the given context using this selection.
     *
     * @param context The context to query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code SpactionCursor} object, which is positioned before the first entry, or null.
     */
    public SpactionCursor query(Context context, String[] projection) {
        // Same path as the ContentResolver overload, with the resolver taken from the context.
        Cursor cursor = SensitiveInfoHookUtils.invokeQuery(context.getContentResolver(),
                uri(),
                projection,
                sel(),
                args(),
                order(),
                "com.tencent.mia.reportservice.api.spaction.SpactionSelection.query");
        if (cursor == null) {
            return null;
        }
        return new SpactionCursor(cursor);
    }

    /**
     * Query the given context using this selection.
     *
     * @param context The context to query.
     * @return A {@code SpactionCursor} object, which is positioned before the first entry, or null.
     */
    public SpactionCursor query(Context context) {
        return query(context, null);

    }

    /**
     * Creates a {@code CursorLoader} for querying the given context using this selection.
     * The loaded cursor is wrapped in a {@code SpactionCursor}.
     *
     * @param context The context to query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code CursorLoader} object.
     */
    @Override
    public CursorLoader getCursorLoader(Context context, String[] projection) {
        // Wraps the loaded cursor so loader consumers get typed getters.
        return new CursorLoader(context, uri(), projection, sel(), args(), order()) {
            @Override
            public Cursor loadInBackground() {
                // The loaded cursor is wrapped without a null check.
                return new SpactionCursor(super.loadInBackground());
            }
        };
    }

    public SpactionSelection id(long... value) {
        // The id is table-qualified, unlike path and params, so the filter stays unambiguous in
        // joined queries; the long varargs are boxed because the base class takes objects.
        addEquals("spaction." + SpactionColumns._ID, toObjectArray(value));
        return this;
    }

    public SpactionSelection idNot(long... value) {
        addNotEquals("spaction." + SpactionColumns._ID, toObjectArray(value));
        return this;
    }
    /**
     * Sorts ascending when desc is false; the no-argument overload below uses ascending.
     */
    public SpactionSelection orderById(boolean desc) {
        orderBy("spaction." + SpactionColumns._ID, desc);
        return this;
    }

    public SpactionSelection orderById() {
        return orderById(false);
    }
    /**
     * Several values are passed to the base addEquals together; how they combine is decided there.
     */
    public SpactionSelection path(String... value) {
        addEquals(SpactionColumns.PATH, value);
        return this;
    }

    public SpactionSelection pathNot(String... value) {
        addNotEquals(SpactionColumns.PATH, value);
        return this;
    }

    /**
     * The value is handed to addLike unchanged, so any wildcards have to be supplied by the
     * caller.
     */
    public SpactionSelection pathLike(String... value) {
        addLike(SpactionColumns.PATH, value);
        return this;
    }

    public SpactionSelection pathContains(String... value) {
        addContains(SpactionColumns.PATH, value);
        return this;
    }

    public SpactionSelection pathStartsWith(String... value) {
        addStartsWith(SpactionColumns.PATH, value);
        return this;
    }

    public SpactionSelection pathEndsWith(String... value) {
        addEndsWith(SpactionColumns.PATH, value);
        return this;
    }
    public SpactionSelection orderByPath(boolean desc) {
        orderBy(SpactionColumns.PATH, desc);
        return this;
    }

    public SpactionSelection orderByPath() {
        orderBy(SpactionColumns.PATH, false);
        return this;
    }    public SpactionSelection params(String... value) {
        addEquals(SpactionColumns.PARAMS, value);
        return this;
    }

    public SpactionSelection paramsNot(String... value) {
        addNotEquals(SpactionColumns.PARAMS, value);
        return this;
    }

    public SpactionSelection paramsLike(String... value) {
        addLike(SpactionColumns.PARAMS, value);
        return this;
    }

    public SpactionSelection paramsContains(String... value) {
        addContains(SpactionColumns.PARAMS, value);
        return this;
    }

    public SpactionSelection paramsStartsWith(String... value) {
        addStartsWith(SpactionColumns.PARAMS, value);
        return this;
    }

    public SpactionSelection paramsEndsWith(String... value) {
        addEndsWith(SpactionColumns.PARAMS, value);
        return this;
    }
    public SpactionSelection orderByParams(boolean desc) {
        orderBy(SpactionColumns.PARAMS, desc);
        return this;
    }

    public SpactionSelection orderByParams() {
        orderBy(SpactionColumns.PARAMS, false);
        return this;
    }
}
