/*
 * Accumulates conditions in a StringBuilder, each followed by a trailing AND, and appends their
 * values to an argument list in the same order as their placeholders. Subclasses expose typed,
 * chainable methods that call the protected add methods. sel(), args() and order() then read the
 * finished parts for a ContentResolver query or the CursorLoader. Nothing is ever removed, so one
 * instance describes one query.
 */
package com.tencent.southpole.common.model.database.base;

import android.content.Context;
import android.net.Uri;

import androidx.loader.content.CursorLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the WHERE clause, its bound arguments and the ORDER BY of a content-provider query.
 * Several values for one column are OR-ed; successive conditions are AND-ed. Values always go in
 * as arguments, never into the SQL text.
 */
public abstract class AbstractSelection<T extends AbstractSelection<?>> {
    private static final String EQ = "=?";
    private static final String PAREN_OPEN = "(";
    private static final String PAREN_CLOSE = ")";
    private static final String AND = " AND ";
    private static final String OR = " OR ";
    private static final String IS_NULL = " IS NULL";
    private static final String IS_NOT_NULL = " IS NOT NULL";
    private static final String NOT_EQ = "<>?";
    private static final String LIKE = " LIKE ?";
    private static final String CONTAIN = " LIKE '%' || ? || '%'";
    private static final String STARTS = " LIKE ? || '%'";
    private static final String ENDS = " LIKE '%' || ?";
    private static final String DESC = " DESC";
    private static final String GT = ">?";
    private static final String GT_EQ = ">=?";
    private static final String LT = "<?";
    private static final String LT_EQ = "<=?";

    private final StringBuilder mSelection = new StringBuilder();
    /**
     * Grows in step with the ? placeholders in mSelection. The two must stay aligned, because the
     * provider binds arguments by position.
     */
    private final List<String> mSelectionArgs = new ArrayList<>(5);
    private final StringBuilder mOrderBy = new StringBuilder();

    /**
     * The content URI of the table this selection queries.
     */
    protected abstract Uri baseUri();

    /**
     * A loader running this selection's query in the background.
     */
    public abstract CursorLoader getCursorLoader(Context context, String[] projection);

    /**
     * A null array, or a one-element array holding null, gives IS NULL. Several values are OR-ed,
     * and a null among them becomes IS NULL. Example: column a with {1, null, 3} appends (a=? OR a
     * IS NULL OR a=?) AND and adds the args 1 and 3.
     */
    protected void addEquals(String column, Object[] value) {
        mSelection.append(PAREN_OPEN);
        if (value == null) {
            mSelection.append(column).append(IS_NULL);
        } else if (value.length > 1) {
            for (int i = 0; i < value.length; i++) {
                if (i > 0) mSelection.append(OR);
                if (value[i] == null) {
                    mSelection.append(column).append(IS_NULL);
                } else {
                    mSelection.append(column).append(EQ);
                    mSelectionArgs.add(valueOf(value[i]));
                }
            }
        } else {
            // An empty array is treated like null, so it matches rows where the column is NULL
            // rather than matching no rows.
            if (value.length == 0 || value[0] == null) {
                mSelection.append(column).append(IS_NULL);
            } else {
                mSelection.append(column).append(EQ);
                mSelectionArgs.add(valueOf(value[0]));
            }
        }
        mSelection.append(PAREN_CLOSE);
        mSelection.append(AND);
    }

    /**
     * Each value excludes one match, so the terms are AND-ed: {1, 2} gives (a<>? AND a<>?). A null
     * array or a null element gives IS NOT NULL.
     */
    protected void addNotEquals(String column, Object[] value) {
        mSelection.append(PAREN_OPEN);
        if (value == null) {
            mSelection.append(column).append(IS_NOT_NULL);
        } else {
            for (int i = 0; i < value.length; i++) {
                if (i > 0) mSelection.append(AND);
                if (value[i] == null) {
                    mSelection.append(column).append(IS_NOT_NULL);
                } else {
                    mSelection.append(column).append(NOT_EQ);
                    mSelectionArgs.add(valueOf(value[i]));
                }
            }
            // With no values the loop appends nothing, so IS NOT NULL fills the otherwise empty
            // parentheses.
            if (value.length == 0) {
                mSelection.append(column).append(IS_NOT_NULL);
            }
        }
        mSelection.append(PAREN_CLOSE);
        mSelection.append(AND);
    }

    protected void addLike(String column, String[] values) {
        addMatch(column, values, LIKE);
    }

    protected void addContains(String column, String[] values) {
        addMatch(column, values, CONTAIN);
    }

    protected void addStartsWith(String column, String[] values) {
        addMatch(column, values, STARTS);
    }

    protected void addEndsWith(String column, String[] values) {
        addMatch(column, values, ENDS);
    }

    protected void addGreaterThan(String column, Object value) {
        addCompare(column, value, GT);
    }

    protected void addGreaterThanOrEquals(String column, Object value) {
        addCompare(column, value, GT_EQ);
    }

    protected void addLessThan(String column, Object value) {
        addCompare(column, value, LT);
    }

    protected void addLessThanOrEquals(String column, Object value) {
        addCompare(column, value, LT_EQ);
    }

    /**
     * Takes a single value and adds no parentheses, since one comparison needs no grouping against
     * the ANDs around it.
     */
    private void addCompare(String column, Object value, String operator) {
        mSelection.append(column).append(operator);
        mSelectionArgs.add(valueOf(value));
        mSelection.append(AND);
    }

    /**
     * The % wildcards for contains, starts-with and ends-with are added in SQL by concatenation,
     * so callers pass the bare text. Any % or _ inside that text still acts as a LIKE wildcard.
     */
    private void addMatch(String column, String[] values, String operator) {
        mSelection.append(PAREN_OPEN);
        for (int i = 0; i < values.length; i++) {
            if (i > 0) mSelection.append(OR);
            mSelection.append(column).append(operator);
            mSelectionArgs.add(values[i]);
        }
        mSelection.append(PAREN_CLOSE);
        mSelection.append(AND);
    }

    /**
     * Every argument is bound as a string, so numbers reach the query in their toString form.
     */
    private String valueOf(Object obj) {
        if (obj instanceof Boolean) {
            // Booleans are stored as 0 and 1.
            return (Boolean) obj ? "1" : "0";
        }
        return obj.toString();
    }

    /**
     * Boxes longs so that id arrays can go through addEquals and addNotEquals.
     */
    protected Object[] toObjectArray(long... array) {
        Object[] res = new Object[array.length];
        for (int i = 0; i < array.length; i++) {
            res[i] = array[i];
        }
        return res;
    }

    /**
     * Adds an ORDER BY term; terms added later sort within the earlier ones.
     */
    @SuppressWarnings("unchecked")
    public T orderBy(String column, boolean desc) {
        if (mOrderBy.length() > 0) mOrderBy.append(",");
        mOrderBy.append(column);
        if (desc) mOrderBy.append(DESC);
        // The unchecked cast holds only when a subclass passes itself as T. That is what lets
        // orderBy chain with the subclass's own methods.
        return (T) this;
    }

    /**
     * The WHERE clause built so far, or null when nothing was added (all rows).
     */
    public String sel() {
        // Example: after addEquals(a, {1}) and addGreaterThan(b, 5), the builder holds (a=?) AND
        // b>? AND, and this returns (a=?) AND b>?.
        if (mSelection.length() == 0) return null;
        // Drop the trailing " AND ".
        return mSelection.substring(0, mSelection.length() - AND.length());
    }

    public String[] args() {
        int size = mSelectionArgs.size();
        // Returns null rather than an empty array when no values were added, matching a selection
        // with no placeholders.
        if (size == 0) return null;
        return mSelectionArgs.toArray(new String[size]);
    }

    public String order() {
        // Returns null when no term was added, so no ORDER BY is requested.
        return mOrderBy.length() > 0 ? mOrderBy.toString() : null;
    }

    public Uri uri() {
        return baseUri();
    }
}
