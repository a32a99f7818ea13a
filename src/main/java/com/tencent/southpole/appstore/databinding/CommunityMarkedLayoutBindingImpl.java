/*
 * Binds the community_marked_layout view tree to a binding object that has no data variables, so
 * its only work is finding views and managing dirty state. The constructor walks the root with
 * mapBindings into a twelve-slot array, using the static id-to-slot table. It then hands the typed
 * views up to the superclass, tags the root and marks everything dirty. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under a lock on this object, and
 * executeBindings only resets the flags because no expression reads a variable.
 */
package com.tencent.southpole.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.tpns.R;

public class CommunityMarkedLayoutBindingImpl extends CommunityMarkedLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout and slots 1 to 11 are views found by id. The array size
        // passed to mapBindings must be at least one more than the largest slot used here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.view_loading_layout, 2);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.refresh_layout, 3);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.common_svr_refresh_header, 4);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.community_list, 5);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.list_lottie, 6);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.more_scroll_view, 7);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.list_loading_layout, 8);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.more_layout, 9);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.more_title, 10);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.more_community_list, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CommunityMarkedLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root at 0 plus the eleven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CommunityMarkedLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so onFieldChange never has a field to track. The cast
        // order must match the superclass constructor's parameter order, and each index must match
        // the table above; for example, slot 1 is the action bar and slot 3 is the refresh layout.
        super(bindingComponent, root, 0
            , (com.tencent.southpole.widgets.actionbar.CustomActionBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (com.tencent.southpole.widgets.refresh.SpRefreshHeader) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the root no longer carries
        // that marker.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and requests a rebind, so executeBindings runs once after construction.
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
        // mDirtyFlags starts with every bit set, so this reports true until the first
        // executeBindings clears it to zero.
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
            // Nothing is written to the views, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
