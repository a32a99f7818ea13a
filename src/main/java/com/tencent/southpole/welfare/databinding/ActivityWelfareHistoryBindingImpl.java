/*
 * Finds the root and six views of activity_welfare_history in one pass over the tree, passes them
 * to the abstract parent, and then queues one binding run. There are no variables and no observed
 * values, so the dirty flags only record that a rebind was requested. executeBindings simply
 * clears them.
 */
package com.tencent.southpole.welfare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.R;

/**
 * Binding for activity_welfare_history; it has no variables, so it only hands out its views.
 */
public class ActivityWelfareHistoryBindingImpl extends ActivityWelfareHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
        // slots 1 to 6 and mapBindings is asked for 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.custom_action_bar, 1);
        sViewsWithIds.put(R.id.enable_welfare, 2);
        sViewsWithIds.put(R.id.loading_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.welfare_disable_frame, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWelfareHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWelfareHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tencent.southpole.widgets.actionbar.CustomActionBar) bindings[1]
            , (android.view.View) bindings[2]
            , (com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout uses to mark bound views, which leaves the root's tag free for
        // other use.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already set every flag. This call narrows them to flag 0 and
        // queues the first rebind.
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
        // There are no variables to store, and any id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the only work done here. After it, hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
