/*
 * Builds a filter and sort order over the sysuseraction table and runs it as a content-provider
 * query. Each column method records one condition or sort key through an inherited
 * AbstractSelection helper and returns the same instance, so calls chain and build up state in
 * that one object. The query overloads and getCursorLoader read that state back through uri(),
 * sel(), args() and order(), and wrap the result in a SysuseractionCursor. Conditions must be
 * chained before a query or loader is created, because both read the accumulated values at that
 * moment.
 */
package com.tencent.mia.reportservice.api.sysuseraction;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.CursorLoader;

import com.selrevo.method.call.lib.SensitiveInfoHookUtils;
import com.tencent.southpole.common.model.database.base.AbstractSelection;

/**
 * 用户行为上报
 */
public class SysuseractionSelection extends AbstractSelection<SysuseractionSelection> {
    /**
     * Supplies this table's content URI to the base class.
     */
    @Override
    protected Uri baseUri() {
        return SysuseractionColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code SysuseractionCursor} object, which is positioned before the first entry, or null.
     */
    public SysuseractionCursor query(ContentResolver contentResolver, String[] projection) {
        // The query goes through SensitiveInfoHookUtils.invokeQuery rather than straight to the
        // resolver, with this method's fully qualified name as the last argument; selection,
        // arguments and sort order are whatever has been chained onto this object so far.
        Cursor cursor = SensitiveInfoHookUtils.invokeQuery(contentResolver, uri(), projection, sel(), args(), order(),
                "com.tencent.mia.reportservice.api.sysuseraction.SysuseractionSelection.query");
        // A null cursor is passed straight back, so callers must check for null before reading
        // rows; a non-null one is wrapped so its columns can be read through SysuseractionCursor.
        if (cursor == null) return null;
        return new SysuseractionCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code SysuseractionCursor} object, which is positioned before the first entry, or null.
     */
    public SysuseractionCursor query(ContentResolver contentResolver) {
        return query(contentResolver, null);
    }


    /**
     * Query the content resolver of the given context using this selection.
     */
    public SysuseractionCursor query(Context context, String[] projection) {
        // Same path as the ContentResolver overload but using the context's resolver, and passing
        // the same tag string to invokeQuery.
        Cursor cursor = SensitiveInfoHookUtils.invokeQuery(context.getContentResolver(), uri(), projection, sel(), args(), order(),
                "com.tencent.mia.reportservice.api.sysuseraction.SysuseractionSelection.query");
        if (cursor == null) return null;
        return new SysuseractionCursor(cursor);
    }


    /**
     * Equivalent of calling {@code query(context, null)}.
     */
    public SysuseractionCursor query(Context context) {
        return query(context, null);
    }


    /**
     * Unlike the query methods, the loader reaches the resolver through CursorLoader itself, not
     * through invokeQuery. It takes the URI, selection, arguments and order when it is
     * constructed, so conditions chained afterwards do not reach it.
     */
    @Override
    public CursorLoader getCursorLoader(Context context, String[] projection) {
        return new CursorLoader(context, uri(), projection, sel(), args(), order()) {
            @Override
            public Cursor loadInBackground() {
                // Runs on the loader's worker thread; the base loader's cursor is wrapped there,
                // so whoever consumes the loader receives a SysuseractionCursor.
                Cursor cursor = super.loadInBackground();
                return new SysuseractionCursor(cursor);
            }
        };
    }

    /**
     * Matches rows whose _id is any of the given values. The column is qualified with the table
     * name, unlike every other column here, and the long varargs are converted through
     * toObjectArray first, while the String and Integer arrays below are handed over as they are.
     */
    public SysuseractionSelection id(long... value) {
        addEquals("sysuseraction._id", toObjectArray(value));
        return this;
    }

    public SysuseractionSelection idNot(long... value) {
        addNotEquals("sysuseraction._id", toObjectArray(value));
        return this;
    }

    /**
     * The no-argument overload below passes false for desc.
     */
    public SysuseractionSelection orderById(boolean desc) {
        orderBy("sysuseraction._id", desc);
        return this;
    }

    public SysuseractionSelection orderById() {
        return orderById(false);
    }

    /**
     * eventName gets six string filters (exact match, exclusion, LIKE pattern, substring, prefix,
     * suffix), each taking several values; every call records one more condition on this same
     * object.
     */
    public SysuseractionSelection eventname(String... value) {
        addEquals("eventName", value);
        return this;
    }

    public SysuseractionSelection eventnameNot(String... value) {
        addNotEquals("eventName", value);
        return this;
    }

    public SysuseractionSelection eventnameLike(String... value) {
        addLike("eventName", value);
        return this;
    }

    public SysuseractionSelection eventnameContains(String... value) {
        addContains("eventName", value);
        return this;
    }

    public SysuseractionSelection eventnameStartsWith(String... value) {
        addStartsWith("eventName", value);
        return this;
    }

    public SysuseractionSelection eventnameEndsWith(String... value) {
        addEndsWith("eventName", value);
        return this;
    }

    public SysuseractionSelection orderByEventname(boolean desc) {
        orderBy("eventName", desc);
        return this;
    }

    /**
     * From here on, the no-argument sort methods call orderBy with false directly instead of
     * delegating to their boolean overload as orderById() does; the effect is the same.
     */
    public SysuseractionSelection orderByEventname() {
        orderBy("eventName", false);
        return this;
    }

    /**
     * eid gets the same six string filters and two sort methods as eventName; only the column name
     * differs.
     */
    public SysuseractionSelection eid(String... value) {
        addEquals("eid", value);
        return this;
    }

    public SysuseractionSelection eidNot(String... value) {
        addNotEquals("eid", value);
        return this;
    }

    public SysuseractionSelection eidLike(String... value) {
        addLike("eid", value);
        return this;
    }

    public SysuseractionSelection eidContains(String... value) {
        addContains("eid", value);
        return this;
    }

    public SysuseractionSelection eidStartsWith(String... value) {
        addStartsWith("eid", value);
        return this;
    }

    public SysuseractionSelection eidEndsWith(String... value) {
        addEndsWith("eid", value);
        return this;
    }

    public SysuseractionSelection orderByEid(boolean desc) {
        orderBy("eid", desc);
        return this;
    }

    public SysuseractionSelection orderByEid() {
        orderBy("eid", false);
        return this;
    }

    /**
     * Same filter and sort pattern, applied to the params column.
     */
    public SysuseractionSelection params(String... value) {
        addEquals("params", value);
        return this;
    }

    public SysuseractionSelection paramsNot(String... value) {
        addNotEquals("params", value);
        return this;
    }

    public SysuseractionSelection paramsLike(String... value) {
        addLike("params", value);
        return this;
    }

    public SysuseractionSelection paramsContains(String... value) {
        addContains("params", value);
        return this;
    }

    public SysuseractionSelection paramsStartsWith(String... value) {
        addStartsWith("params", value);
        return this;
    }

    public SysuseractionSelection paramsEndsWith(String... value) {
        addEndsWith("params", value);
        return this;
    }

    public SysuseractionSelection orderByParams(boolean desc) {
        orderBy("params", desc);
        return this;
    }

    public SysuseractionSelection orderByParams() {
        orderBy("params", false);
        return this;
    }

    /**
     * Same filter and sort pattern, applied to the version column.
     */
    public SysuseractionSelection version(String... value) {
        addEquals("version", value);
        return this;
    }

    public SysuseractionSelection versionNot(String... value) {
        addNotEquals("version", value);
        return this;
    }

    public SysuseractionSelection versionLike(String... value) {
        addLike("version", value);
        return this;
    }

    public SysuseractionSelection versionContains(String... value) {
        addContains("version", value);
        return this;
    }

    public SysuseractionSelection versionStartsWith(String... value) {
        addStartsWith("version", value);
        return this;
    }

    public SysuseractionSelection versionEndsWith(String... value) {
        addEndsWith("version", value);
        return this;
    }

    public SysuseractionSelection orderByVersion(boolean desc) {
        orderBy("version", desc);
        return this;
    }

    public SysuseractionSelection orderByVersion() {
        orderBy("version", false);
        return this;
    }

    /**
     * reportStrategy is numeric, so equality and exclusion take boxed Integer values while the
     * range filters each take one primitive int.
     */
    public SysuseractionSelection reportstrategy(Integer... value) {
        addEquals("reportStrategy", value);
        return this;
    }

    public SysuseractionSelection reportstrategyNot(Integer... value) {
        addNotEquals("reportStrategy", value);
        return this;
    }

    /**
     * For example, reportstrategyGt(1) names the strict comparison with 1, while
     * reportstrategyGtEq(1) below also covers the value 1 itself.
     */
    public SysuseractionSelection reportstrategyGt(int value) {
        addGreaterThan("reportStrategy", value);
        return this;
    }

    public SysuseractionSelection reportstrategyGtEq(int value) {
        addGreaterThanOrEquals("reportStrategy", value);
        return this;
    }

    public SysuseractionSelection reportstrategyLt(int value) {
        addLessThan("reportStrategy", value);
        return this;
    }

    public SysuseractionSelection reportstrategyLtEq(int value) {
        addLessThanOrEquals("reportStrategy", value);
        return this;
    }

    public SysuseractionSelection orderByReportstrategy(boolean desc) {
        orderBy("reportStrategy", desc);
        return this;
    }

    public SysuseractionSelection orderByReportstrategy() {
        orderBy("reportStrategy", false);
        return this;
    }

    /**
     * imei uses the same string operators as the other text columns.
     */
    public SysuseractionSelection imei(String... value) {
        addEquals("imei", value);
        return this;
    }

    public SysuseractionSelection imeiNot(String... value) {
        addNotEquals("imei", value);
        return this;
    }

    public SysuseractionSelection imeiLike(String... value) {
        addLike("imei", value);
        return this;
    }

    public SysuseractionSelection imeiContains(String... value) {
        addContains("imei", value);
        return this;
    }

    public SysuseractionSelection imeiStartsWith(String... value) {
        addStartsWith("imei", value);
        return this;
    }

    public SysuseractionSelection imeiEndsWith(String... value) {
        addEndsWith("imei", value);
        return this;
    }

    public SysuseractionSelection orderByImei(boolean desc) {
        orderBy("imei", desc);
        return this;
    }

    public SysuseractionSelection orderByImei() {
        orderBy("imei", false);
        return this;
    }

    /**
     * sn uses the same string operators as the other text columns.
     */
    public SysuseractionSelection sn(String... value) {
        addEquals("sn", value);
        return this;
    }

    public SysuseractionSelection snNot(String... value) {
        addNotEquals("sn", value);
        return this;
    }

    public SysuseractionSelection snLike(String... value) {
        addLike("sn", value);
        return this;
    }

    public SysuseractionSelection snContains(String... value) {
        addContains("sn", value);
        return this;
    }

    public SysuseractionSelection snStartsWith(String... value) {
        addStartsWith("sn", value);
        return this;
    }

    public SysuseractionSelection snEndsWith(String... value) {
        addEndsWith("sn", value);
        return this;
    }

    /**
     * As with the other columns, the no-argument overload below fixes desc to false.
     */
    public SysuseractionSelection orderBySn(boolean desc) {
        orderBy("sn", desc);
        return this;
    }

    public SysuseractionSelection orderBySn() {
        orderBy("sn", false);
        return this;
    }
}
