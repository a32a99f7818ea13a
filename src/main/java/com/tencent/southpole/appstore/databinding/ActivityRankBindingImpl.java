/*
 * Binds the rank screen's layout to the fields of ActivityRankBinding: a LinearLayout root holding
 * a custom action bar, a sliding tab layout and a view pager. The public constructor has
 * mapBindings fill a four-slot view array from the id table. The private constructor passes slots
 * 1 to 3 to the parent and keeps slot 0 as the root. The layout declares no variables, so the
 * dirty flags only record that a rebind was asked for, and executeBindings just clears them.
 */
package com.tencent.southpole.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;

public class ActivityRankBindingImpl extends ActivityRankBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the array that mapBindings returns. Slot 0 is
        // always the root and needs no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.custom_action_bar, 1);
        sViewsWithIds.put(2131363541, 2);
        sViewsWithIds.put(2131363256, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 gives slots 0 to 3, the highest index the private constructor reads from
        // bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, because this layout watches nothing for
        // changes.
        super(bindingComponent, root, 0
            , (com.tencent.southpole.widgets.actionbar.CustomActionBar) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (com.tencent.tablayout.SlidingTabLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single pending bit and requests a pass, so the binding starts out with work
        // scheduled.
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
        // mDirtyFlags starts with every bit set, but the constructor's invalidateAll overwrites it
        // with 0x1. A pass has no expressions to evaluate, so resetting the flags to zero is all
        // it does, and after it hasPendingBindings reports false.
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
