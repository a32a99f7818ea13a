/*
 * Concrete binding for card_10008 that finds its views once at construction and has no values to
 * push into them. mapBindings fills a two-slot array, with the root LinearLayout in slot 0 and the
 * RecyclerView in slot 1 per sViewsWithIds. The private constructor splits that array between the
 * parent's recycleView field and mboundView0. The dirty flag in mDirtyFlags, guarded by
 * synchronized (this), is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings.
 */
package com.tencent.southpole.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.appstore.R;

public class Card10008BindingImpl extends Card10008Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only recycleView gets a slot; slot 0 is left for the root.
        sViewsWithIds.put(R.id.recycleView, 1);
    }

    /**
     * The root view is kept here because the parent exposes only the RecyclerView.
     */
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public Card10008BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the root plus the one id in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private Card10008BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first pass right after construction.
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
            // Reset under the lock so the next invalidateAll starts a new pass. Nothing else
            // happens because no view here depends on data.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
