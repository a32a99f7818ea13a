/*
 * Concrete binding for detail_activity. mapBindings puts the three id-only views in slots 1 to 3
 * and the root FrameLayout in slot 0, and the constructor passes them to the superclass. The two
 * setters only store their values, and executeBindings only clears the dirty bits, so this class
 * updates no view from appDetail or netstate.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DetailActivityBindingImpl extends DetailActivityBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids; values are slot indices in the four-slot bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.loading_layout, 1);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.action_bar, 2);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.container, 3);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.tencent.southpole.widgets.actionbar.CustomActionBar) bindings[2]
                , (android.widget.FrameLayout) bindings[3]
                , (com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout) bindings[1]
        );
        // Only the root has its tag cleared; no other view here carries one.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // invalidateAll is the only place that sets a bit, always 0x4; it keeps
            // hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Ids 39 and 3 select netstate and appDetail; any other id returns false.
        if (39 == variableId) {
            setNetstate((com.tencent.southpole.common.utils.NetworkState) variable);
        } else if (3 == variableId) {
            setAppDetail((jce.southpole.SouthAppDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNetstate(@Nullable com.tencent.southpole.common.utils.NetworkState Netstate) {
        this.mNetstate = Netstate;
    }

    @Override
    public void setAppDetail(@Nullable jce.southpole.SouthAppDetail AppDetail) {
        this.mAppDetail = AppDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
