/*
 * Concrete binding for card_10006 with six view slots and no variables or expressions. mapBindings
 * fills slots 2 to 5 from the id table, and slots 0 and 1 with a LinearLayout and a FrameLayout
 * that are not in that table. The private constructor passes the id-mapped views to the parent and
 * keeps the other two in private fields. mDirtyFlags alone tracks rebind state across
 * invalidateAll, executeBindings and hasPendingBindings.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.View;

import com.tencent.southpole.appstore.R;

public class Card10006BindingImpl extends Card10006Binding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Id slots start at 2 because slots 0 and 1 hold the two views reached without an id
        // entry.
        sViewsWithIds.put(R.id.item_more, 2);
        sViewsWithIds.put(androidx.media.R.id.title, 3);
        sViewsWithIds.put(R.id.ext_title, 4);
        sViewsWithIds.put(R.id.recycleView, 5);
    }

    private long mDirtyFlags = -1L;

    private final android.widget.LinearLayout mboundView0;
    /**
     * Held only so its tag can be cleared; no public field exposes it.
     */
    private final android.widget.FrameLayout mboundView1;

    public Card10006BindingImpl(
            @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private Card10006BindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (android.widget.TextView) bindings[4],
                (android.view.View) bindings[2],
                (androidx.recyclerview.widget.RecyclerView) bindings[5],
                (android.widget.TextView) bindings[3]
        );
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        // These calls clear the plain tags mapBindings used to find the two views. setRootTag then
        // records the binding on the root.
        mboundView0.setTag(null);
        mboundView1 = (android.widget.FrameLayout) bindings[1];
        mboundView1.setTag(null);
        setRootTag(root);
        // Starts the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a rebind does. hasPendingBindings then returns false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
