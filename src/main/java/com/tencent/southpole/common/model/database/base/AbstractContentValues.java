/*
 * Accumulates column values in one ContentValues and sends them to the table's content URI in a
 * single insert; insert returns whatever URI the provider gives back for the new row.
 */
package com.tencent.southpole.common.model.database.base;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

/**
 * Collects column values for one insert or update through a content provider; subclasses add
 * typed put methods and name the table's content URI.
 */
public abstract class AbstractContentValues<T extends AbstractContentValues<?>> {
    /**
     * Every put in a subclass writes to this map and it is never cleared, so calling insert twice
     * sends the same values again.
     */
    protected final ContentValues mContentValues = new ContentValues();

    /**
     * The content URI of the table these values go to.
     */
    protected abstract Uri baseUri();

    public Uri uri() {
        return baseUri();
    }

    public ContentValues values() {
        return mContentValues;
    }

    public Uri insert(ContentResolver contentResolver) {
        return contentResolver.insert(uri(), values());
    }

    public Uri insert(Context context) {
        return insert(context.getContentResolver());
    }
}
