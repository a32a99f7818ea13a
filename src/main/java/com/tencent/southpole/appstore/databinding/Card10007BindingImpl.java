/*
 * Concrete binding for card_10007 with five view slots and no variables or expressions.
 * mapBindings places the LinearLayout and FrameLayout that lack id entries at slots 0 and 1, and
 * the three id-mapped views at slots 2 to 4. The private constructor hands the id views to the
 * parent and clears the tags on the other two. mDirtyFlags is the only state that changes
 * afterwards: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.View;

import com.tencent.southpole.appstore.R;

public class Card10007BindingImpl extends Card10007Binding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1 are taken by views reached without ids, so id entries start at 2.
        sViewsWithIds.put(R.id.item_more, 2);
        sViewsWithIds.put(androidx.media.R.id.title, 3);
        sViewsWithIds.put(R.id.recycleView, 4);
    }

    private long mDirtyFlags = -1L;

    private final android.widget.LinearLayout mboundView0;
    private final android.widget.FrameLayout mboundView1;

    public Card10007BindingImpl(
            @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private Card10007BindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 0 declares no observable fields, which is why onFieldChange can always return false.
        super(
                bindingComponent,
                root,
                0,
                (android.view.View) bindings[2],
                (androidx.recyclerview.widget.RecyclerView) bindings[4],
                (android.widget.TextView) bindings[3]
        );
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (android.widget.FrameLayout) bindings[1];
        // Clears the tags mapBindings used to find these views before setRootTag records the
        // binding on the root.
        mboundView1.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested, so hasPendingBindings is true until
        // executeBindings runs.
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
            // A rebind only resets the flag, because the layout carries no expressions.
            mDirtyFlags = 0;
        }
    }
}
