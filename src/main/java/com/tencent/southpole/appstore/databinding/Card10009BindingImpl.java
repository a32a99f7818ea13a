/*
 * Concrete binding for card_10009 with five view slots and no variables or expressions.
 * mapBindings puts the root at slot 0 and the four id-mapped views at slots 1 to 4. The private
 * constructor exposes the root as cardLayout, so this layout has no private bound views.
 * mDirtyFlags is set by invalidateAll, cleared by executeBindings and read by hasPendingBindings.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.View;

import androidx.media.R;

public class Card10009BindingImpl extends Card10009Binding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The unqualified R here is androidx.media.R because of the import, so only title uses
        // that class. Every other id is written with the app's full R name.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.change_data, 2);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.change, 3);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.recycleView, 4);
    }

    private long mDirtyFlags = -1L;


    public Card10009BindingImpl(
            @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private Card10009BindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 0 declares no observable fields. Slot 0, the root, becomes cardLayout.
        super(
                bindingComponent,
                root,
                0,
                (android.widget.LinearLayout) bindings[0],
                (android.widget.TextView) bindings[3],
                (android.widget.ImageView) bindings[2],
                (androidx.recyclerview.widget.RecyclerView) bindings[4],
                (android.widget.TextView) bindings[1]
        );
        // Clears the tag mapBindings used to recognise the root. setRootTag then records this
        // binding on the root.
        this.cardLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit and asks the library to schedule executeBindings.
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
            // The only work a rebind does here is resetting the flag.
            mDirtyFlags = 0;
        }
    }
}
