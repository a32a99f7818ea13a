/*
 * Concrete binding for activity_first_necessary that looks up its views once and hands them to the
 * abstract superclass. A static table maps each view id to a slot in the array that mapBindings
 * fills, and the constructor casts each slot to the expected view type. With no variables in the
 * layout, the dirty-flag bookkeeping only records that a rebind is pending, and executeBindings
 * just clears it.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityFirstNecessaryBindingImpl extends ActivityFirstNecessaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Values are slot indexes into the bindings array; slot 0 is the root view, so ids start at 1
     * and the array needs 10 entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
            sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(com.tencent.southpole.appstore.R.id.actionbar, 1);
            sViewsWithIds.put(com.tencent.qqmini.ad.R.id.tv_title, 2);
            sViewsWithIds.put(com.tencent.southpole.appstore.R.id.close, 3);
            sViewsWithIds.put(com.tencent.southpole.appstore.R.id.custom_action_bar, 4);
            sViewsWithIds.put(com.tencent.southpole.appstore.R.id.app_list_recycler_view, 5);
            sViewsWithIds.put(com.tencent.southpole.appstore.R.id.tv_recommend_type, 6);
            sViewsWithIds.put(com.tencent.southpole.appstore.R.id.recommend_type_recycler_view, 7);
            sViewsWithIds.put(com.tencent.southpole.appstore.R.id.install, 8);
            sViewsWithIds.put(com.tencent.southpole.appstore.R.id.south_layout, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityFirstNecessaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the views in the slots given by
        // sViewsWithIds; 10 covers slot 0 plus the nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFirstNecessaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields; slots are passed in the superclass parameter order, not
        // slot order, so bindings[5] is the app list and bindings[2] is the title.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (com.tencent.southpole.widgets.actionbar.CustomActionBar) bindings[4]
            , (com.tencent.southpole.common.ui.widget.button.CustomLoadingButton) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, then setRootTag associates this binding with the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and ignored, and success is reported.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so executing only clears the pending flags.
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
