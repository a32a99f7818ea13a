/*
 * Concrete binding for activity_more, with no variables and no expressions. The constructor maps
 * the view hierarchy into an array and hands the views to ActivityMoreBinding. Dirty-flag handling
 * is reduced to one bit, which invalidateAll sets and executeBindings clears. No LiveData or
 * observable is watched, so only invalidateAll schedules a rebind.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.southpole.appstore.R;

public class ActivityMoreBindingImpl extends ActivityMoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 of the bindings array hold the views found by these ids, and slot 0 is the
        // root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.custom_action_bar, 1);
        sViewsWithIds.put(R.id.south_layout, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recyview, 4);
        sViewsWithIds.put(R.id.loading, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;
    public ActivityMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Six slots: the root plus the five views listed in sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.tencent.southpole.widgets.actionbar.CustomActionBar) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so that it is not treated as an unbound view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. It keeps hasPendingBindings true until executeBindings
                // runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings clears the flag.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
