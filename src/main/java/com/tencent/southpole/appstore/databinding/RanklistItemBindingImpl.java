/*
 * Maps an inflated rank-list item into a 7-slot array. Slots 1–6 go to the superclass as its typed
 * views, and slot 0, the root RelativeLayout, is kept privately. The layout has no variables or
 * observable fields, so onFieldChange always returns false and executeBindings only clears the
 * dirty flag that invalidateAll set.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.southpole.appstore.R;

public class RanklistItemBindingImpl extends RanklistItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.num, 1);
        // icon and info use ids from the androidx.media R class, while the other four use the
        // app's own R. Each key must equal the id on the matching view in the layout, or
        // mapBindings will not place that view in its slot.
        sViewsWithIds.put(androidx.media.R.id.icon, 2);
        sViewsWithIds.put(R.id.app_name, 3);
        sViewsWithIds.put(androidx.media.R.id.info, 4);
        sViewsWithIds.put(R.id.size, 5);
        sViewsWithIds.put(R.id.download_button, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public RanklistItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RanklistItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order (appName, downloadButton, icon,
        // info, num, size), not slot order. This is why the slot indices jump around.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.tencent.southpole.common.ui.widget.download.DownloadButton) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Sets the single dirty bit and requests a rebind, so the binding reports pending work
        // until the first executeBindings zeroes the flag.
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
        // The superclass was given zero local fields, so nothing is ever observed and no change is
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
