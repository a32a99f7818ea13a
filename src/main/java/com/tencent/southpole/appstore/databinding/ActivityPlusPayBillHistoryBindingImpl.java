/*
 * Binds the bill-history layout to one adapter variable. The constructor reads the layout's views
 * into a seven-slot array. Setting the adapter or invalidating sets a dirty bit under this
 * object's lock and requests a rebind. Each executeBindings pass then copies and clears the bits
 * under the same lock, and installs the current adapter on the RecyclerView if any bit was set.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityPlusPayBillHistoryBindingImpl extends ActivityPlusPayBillHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no binding expression get fixed slots 2 to 6. Slots 0 and 1 are not
        // listed here; they hold the root LinearLayout and the RecyclerView that the constructor
        // reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.customActionBar, 2);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.loadingLayout, 3);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.empty, 4);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.refreshLayout, 5);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.loading, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPlusPayBillHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 covers the highest slot index used, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPlusPayBillHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because no observable value is watched, which is why onFieldChange
        // always returns false. The casts follow the parent constructor's parameter order, not
        // slot order.
        super(bindingComponent, root, 0
            , (com.tencent.southpole.widgets.actionbar.CustomActionBar) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycle.setTag(null);
        setRootTag(root);
        // Forces a first bind, so the adapter is applied even if it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone is enough because executeBindings tests
                // the mask 0x3, which includes it.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setAdapter((com.tencent.southpole.appstore.adapter.PlusPayBillHistoryAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable com.tencent.southpole.appstore.adapter.PlusPayBillHistoryAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tencent.southpole.appstore.adapter.PlusPayBillHistoryAdapter adapter = mAdapter;
        // 0x3 is the adapter bit 0x1 plus the invalidate bit 0x2. For example, after setAdapter
        // only 0x1 is set, and the adapter is still installed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.recycle.setAdapter(adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
