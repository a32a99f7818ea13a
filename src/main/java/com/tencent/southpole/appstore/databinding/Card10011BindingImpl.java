/*
 * Concrete binding for card_10011 that locates the title and RecyclerView once, when constructed,
 * and then only tracks a dirty flag. mapBindings returns a three-slot array: root LinearLayout at
 * 0, title at 1, RecyclerView at 2. The private constructor spreads that array over the parent
 * fields and mboundView0. invalidateAll sets mDirtyFlags and requests a rebind, hasPendingBindings
 * reports it, and executeBindings clears it; all three touch the flag only while holding the lock
 * on this.
 */
package com.tencent.southpole.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.R;

public class Card10011BindingImpl extends Card10011Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because mapBindings puts the root at slot 0.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.recycleView, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public Card10011BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 counts the root plus the two ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private Card10011BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are swapped relative to the parent's parameter order: slot 2 becomes recycleView
        // and slot 1 becomes title.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass is scheduled so the binding starts out pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flag is taken and zeroed together under the lock. The copy is not used because
            // nothing is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
