/*
 * Binds the activity_update_app layout, a LinearLayout root with an action bar, a text view and
 * two RecyclerViews, to ActivityUpdateAppBinding. The public constructor has mapBindings fill a
 * five-slot array from the id table. The private constructor casts slots 1 to 4 into the parent's
 * views and keeps slot 0 as the root. The layout binds no variables, so invalidateAll sets one
 * dirty bit and executeBindings clears it.
 */
package com.tencent.southpole.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;

public class ActivityUpdateAppBindingImpl extends ActivityUpdateAppBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Gives each named view its slot in the mapBindings array. updatelist takes slot 3 and
        // updatedlist slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.custom_action_bar, 1);
        sViewsWithIds.put(R.id.textView, 2);
        sViewsWithIds.put(R.id.updatelist, 3);
        sViewsWithIds.put(R.id.updatedlist, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUpdateAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root at 0 and the four id-mapped views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects updatedlist before updatelist, so slot 4 is passed ahead of slot 3 to
        // match the table above. Reordering these arguments would swap the two lists.
        super(bindingComponent, root, 0
            , (com.tencent.southpole.widgets.actionbar.CustomActionBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass has no expressions to evaluate, so it only zeroes mDirtyFlags, ending the pending
        // state that the constructor's invalidateAll set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
